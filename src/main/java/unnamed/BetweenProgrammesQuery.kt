package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.ProgrammeEntity

/** ProgrammeDao's guide window query: [sql] with [channelIds] bound first (there are [count]), then [start] and [end]. */
class BetweenProgrammesQuery(
    private val sql: String,
    private val channelIds: List<String>,
    private val count: Int,
    private val start: Long,
    private val end: Long,
) : (SQLiteConnection) -> List<ProgrammeEntity> {
    override fun invoke(connection: SQLiteConnection): List<ProgrammeEntity> =
        connection.prepare(sql).use {
            channelIds.forEachIndexed { index, id -> it.bindText(index + 1, id) }
            it.bindLong(count + 1, start)
            it.bindLong(count + 2, end)
            readProgrammeEntity(it)
        }
}
