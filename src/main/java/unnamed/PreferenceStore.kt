/*
 * Keeps a single state value in a MutableStateFlow, which observers collect and writers replace
 * through compare-and-set. The no-argument constructor starts at UnInitialized; the other starts
 * at an IntArray of the given size.
 */
package unnamed

class PreferenceStore {
    val state: MutableStateFlow<Any?>

    constructor() {
        state = MutableStateFlow<Any?>(UnInitialized)
    }

    constructor(size: Int) {
        state = MutableStateFlow<Any?>(IntArray(size))
    }

    /**
     * Unless the caller's frame is reused, the caller is wrapped in a new CollectContinuation.
     * Label 0 forwards the collector to the state flow, and a resume at label 1 ends through
     * Failures.nothingValue.
     */
    fun collect(collector: InvalidationCollector, continuation: ContinuationImpl) {
        val frame: CollectContinuation
        run resolved@{
            // Reuse the caller's frame when it is being resumed.
            if (continuation is CollectContinuation) {
                val pending = continuation.label
                if ((pending and Int.MIN_VALUE) != 0) {
                    continuation.label = pending - Int.MIN_VALUE
                    frame = continuation
                    return@resolved
                }
            }
            frame = CollectContinuation(this, continuation)
        }
        val outcome = frame.result
        val step = frame.label
        if (step != 0) {
            if (step != 1) {
                error("call to 'resume' before 'invoke' with coroutine")
            }
            outcome.throwOnFailure()
            Failures.nothingValue()
            return
        }
        outcome.throwOnFailure()
        frame.label = 1
        state.collect(collector, frame)
    }

    fun currentState(): State = state.value as State

    /**
     * Retries until compare-and-set succeeds against the value read. UnInitialized or a
     * ReadException is replaced outright. Data is replaced only by a strictly higher version, so
     * version 3 replaces 2 but 2 keeps the cached 2. Final is never replaced, and UnexpectedState
     * raises an error.
     */
    fun tryUpdate(newState: State) {
        var current: Any?
        var updated: State
        do {
            current = state.value
            val cached = current as State
            updated = when (cached) {
                is ReadException, UnInitialized -> newState
                is Data -> if (newState.version > cached.version) newState else cached
                is Final -> cached
                is UnexpectedState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
        } while (!state.compareAndSet(current, updated))
    }
}
