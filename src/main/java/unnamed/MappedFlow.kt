/*
 * Exposes a StateFlow as a plain Flow whose values reach the downstream collector through a
 * ChannelMappingFlow wrapper, built with 18 for variant 0 and 20 for any other variant.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

private class MappedFlow(
    private val variant: Int,
    private val stateFlow: StateFlow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (variant) {
            0 -> stateFlow.collect(ChannelMappingFlow(collector, 18))
            else -> stateFlow.collect(ChannelMappingFlow(collector, 20))
        }
    }
}
