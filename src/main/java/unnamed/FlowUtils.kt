package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** The collector a flow step emits into (ChannelCountSuspendLambda's count steps). */
typealias ValueCollector = FlowCollector<Any?>

/** The flow helpers the count steps call. */
object FlowUtils {
    /** Emits every value of [flow] into [collector]. */
    suspend fun emitAll(collector: ValueCollector, flow: Flow<*>) = collector.emitAll(flow)
}
