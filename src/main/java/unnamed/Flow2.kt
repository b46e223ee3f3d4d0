package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the watch_progress rows emitted by [delegate] to models; [kind] picks the mapping.
 * 8 and 11 both key each WatchProgress by itemId.
 */
class Flow2(
    private val delegate: Flow<Any?>,
    private val kind: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            8 -> delegate.collect(FlowMapper(collector, 3))
            else -> delegate.collect(FlowMapper(collector, 6))
        }
    }
}
