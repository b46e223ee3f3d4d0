package unnamed

// The cases of SuspendBlockAdapter.kt that hand on to ChannelMappingFlow (out of the build: its cases need types
// declared nowhere); out of the build (README). Nothing built collects a SuspendBlockAdapter under ids 0 to 6.

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class SuspendBlockAdapterParked(private val delegate: Flow<Any?>) {
    suspend fun collect(collector: FlowCollector<Any?>, switchId: Int) {
        when (switchId) {
            0 -> delegate.collect(ChannelMappingFlow(collector, 0))
            1 -> delegate.collect(ChannelMappingFlow(collector, 10))
            2 -> delegate.collect(ChannelMappingFlow(collector, 15))
            3 -> delegate.collect(ChannelMappingFlow(collector, 16))
            4 -> delegate.collect(ChannelMappingFlow(collector, 17))
            5 -> delegate.collect(ChannelMappingFlow(collector, 23))
            6 -> delegate.collect(ChannelMappingFlow(collector, 27))
        }
    }
}
