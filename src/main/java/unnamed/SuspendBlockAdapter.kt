package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection builds a new wrapper, so wrapper state is never shared between collectors of one
 * adapter.
 */
class SuspendBlockAdapter(
    private val delegate: Flow<Any?>,
    private val switchId: Int
) : Flow<Any?> {
    // Wraps the downstream collector in the mapping collector selected by switchId.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // switchId is not the value handed to the wrapper; for example, 1 passes 10 to
        // ChannelMappingFlow. Any id outside 0..19, negatives included, falls to
        // MovieFlowCollector with 4. (Ids 0 to 6, to ChannelMappingFlow, stand in SuspendBlockAdapterParked.kt, out of
        // the build.)
        when (switchId) {
            // One value can reach different wrappers: 10 goes to ChannelMappingFlow for id 1 and
            // to FlowMapper for id 10.
            7 -> delegate.collect(FlowMapper(collector, 1))
            8 -> delegate.collect(FlowMapper(collector, 2))
            9 -> delegate.collect(FlowMapper(collector, 9))
            10 -> delegate.collect(FlowMapper(collector, 10))
            11 -> delegate.collect(FlowMapper(collector, 13))
            12 -> delegate.collect(FlowMapper(collector, 14))
            13 -> delegate.collect(FlowMapper(collector, 15))
            14 -> delegate.collect(FlowMapper(collector, 16))
            15 -> delegate.collect(FlowMapper(collector, 19))
            16 -> delegate.collect(FlowMapper(collector, 23))
            17 -> delegate.collect(FlowMapper(collector, 27))
            18 -> delegate.collect(MovieFlowCollector(collector, 1))
            19 -> delegate.collect(MovieFlowCollector(collector, 2))
            else -> delegate.collect(MovieFlowCollector(collector, 4))
        }
    }
}
