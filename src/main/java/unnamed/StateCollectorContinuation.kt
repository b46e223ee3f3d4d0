/*
 * Runs the stored block on a collector built from the state and the scope's context.
 */
package unnamed

class StateCollectorContinuation(private val block: suspend StateCollector.() -> Unit, private val state: StateHolder<Any?>, private val kind: Int) {

    suspend fun run(scope: CoroutineScope) {
        StateCollector(state, scope.coroutineContext).block()
    }
}
