package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(
    val upstream: Flow<Set<String>>,
    val enabled: Boolean
) : EmitterScope {
    override suspend fun collect(collector: FlowCollector<*>) {
        // Each collect call collects upstream anew, through a wrapper that carries enabled.
        upstream.collect(ProgrammeMappingFlow(collector, enabled))
    }
}
