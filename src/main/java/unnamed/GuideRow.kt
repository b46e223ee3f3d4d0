package unnamed

import tv.solvirio.core.database.entity.ProgrammeEntity

/** A channel in the guide with the programme airing now and the one after it, when known. */
data class GuideRow(
    val channel: Channel2,
    val nowProgram: ProgrammeEntity? = null,
    val nextProgram: ProgrammeEntity? = null,
)
