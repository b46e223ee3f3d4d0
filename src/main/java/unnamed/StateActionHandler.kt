/*
 * Wraps the downstream collector before collecting from source: sourceType 0 to 5 selects a
 * ChannelMappingFlow and 6 to 8 a CollectorWrapper, each with its own fixed number. Any other
 * value, negative ones included, falls to a CollectorWrapper with 28.
 */
package unnamed

internal class StateActionHandler(
    private val source: PagedFlow,
    private val sourceType: Int
) : EmitterScope {

    // The variant picks the wrapper type and wrapper mode handed to the source.
    override suspend fun collect(collector: FlowCollector2<Any?>) {
        // A new wrapper is built on every collect call.
        when (sourceType) {
            0 -> source.collect(ChannelMappingFlow(collector, 1))
            1 -> source.collect(ChannelMappingFlow(collector, 4))
            2 -> source.collect(ChannelMappingFlow(collector, 8))
            3 -> source.collect(ChannelMappingFlow(collector, 12))
            4 -> source.collect(ChannelMappingFlow(collector, 13))
            5 -> source.collect(ChannelMappingFlow(collector, 29))
            6 -> source.collect(CollectorWrapper(collector, 0))
            7 -> source.collect(CollectorWrapper(collector, 22))
            8 -> source.collect(CollectorWrapper(collector, 24))
            else -> source.collect(CollectorWrapper(collector, 28))
        }
    }

}
