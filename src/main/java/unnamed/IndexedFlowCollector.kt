package unnamed

import kotlinx.coroutines.yield

class IndexedFlowCollector(
    private val delegate: Any?,
    private val index: Int,
    private val stateIndex: Int,
) : FlowCollector2 {
    override suspend fun emit(value: Any?) {
        // Any stateIndex other than 0 takes the else branch, where a value that is not a
        // PageResult throws ClassCastException.
        when (stateIndex) {
            0 -> {
                // Hands the value, tagged with its index, to the shared channel, then lets other producers run.
                val channel: SendPort = delegate as UpdateChannel
                channel.send(IndexedUpdate(index, value))
                yield()
            }
            else -> {
                val indexed = GenerationalViewportHint(index, value as PageResult)
                (delegate as FlowCollector2).emit(indexed)
            }
        }
    }
}
