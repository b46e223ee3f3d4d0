/*
 * Adapts a collector of programme models so it accepts lists of database entities, converting
 * every entity with the same hasArchive flag before forwarding the list.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.core.database.entity.ProgrammeEntity
import unnamed.Programme as ProgrammeModel
import unnamed.toModel as toProgrammeModel

class ProgrammeMappingFlow(
    private val upstream: FlowCollector<List<ProgrammeModel>>,
    private val hasArchive: Boolean,
) : FlowCollector<List<ProgrammeEntity>> {
    override suspend fun emit(value: List<ProgrammeEntity>) {
        upstream.emit(value.map { entity -> entity.toProgrammeModel(hasArchive) })
    }
}
