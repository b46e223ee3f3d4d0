package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow of the one [value] ([kind] 5), what ProfileSyncCoroutine emits when there is nothing to follow. */
class InvalidSource(val kind: Int, val value: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = collector.emit(value)
}
