/*
 * Loads the action's current data into a shared state, then runs the repository's pending
 * callbacks against a scope built on that state and drops them. It returns the final data with its
 * hash and the action's current version.
 */
package unnamed

class HashSuspendLambda(
    val action: RetryableAction,
    val repository: SectionSyncManager,
) {
    suspend fun invoke(): ScalarState {
        val mutex: SuspendLock = SimpleSuspendLock()
        val ref = Ref()
        val state = FlowState()
        state.value = action.readState(true).data
        val scope = CallbackScope(mutex, ref, state, action)
        val callbacks = repository.pendingCallbacks
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.invoke(scope)
            }
        }
        repository.pendingCallbacks = null
        // ref is set to true only while holding the lock that was handed to the callbacks' scope.
        mutex.lock()
        try {
            ref.value = true
        } finally {
            mutex.unlock(null)
        }
        val data = state.value // nullable
        // Null data hashes to 0.
        val hash: Int = data?.hashCode() ?: 0
        return ScalarState(data, hash, action.versionCounter().currentVersion())
    }
}
