/*
 * Adapts a flow of programme entities into a flow of programmes by wrapping each downstream
 * collector in ProgrammeMappingFlow, which also receives the enabled flag.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.core.database.entity.ProgrammeEntity

class FilteredFlow(
    val upstream: Flow<List<ProgrammeEntity>>,
    val enabled: Boolean
) : Flow<List<Programme>> {
    override suspend fun collect(collector: FlowCollector<List<Programme>>) {
        upstream.collect(ProgrammeMappingFlow(collector, enabled))
    }
}
