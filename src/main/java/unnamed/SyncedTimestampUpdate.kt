package unnamed

import androidx.sqlite.SQLiteConnection

/** Runs [sql] (EpisodeDao.markGenresSynced; DatabaseOpsKt calls it SyncedAtUpdateBlock): binds [syncedAt] first, then each id of [ids]. */
class SyncedTimestampUpdate(private val sql: String, private val syncedAt: Long, private val ids: List<*>) : (SQLiteConnection) -> Any? {
    /** DatabaseOpsKt's order (syncMovies kind 2, syncSeries kind 1); the kind picks nothing, the [sql] names the table. */
    constructor(sql: String, syncedAt: Long, ids: List<*>, kind: Int) : this(sql, syncedAt, ids)

    override fun invoke(connection: SQLiteConnection): Any? {
        connection.prepare(sql).use { statement ->
            statement.bindLong(1, syncedAt)
            ids.forEachIndexed { index, id -> statement.bindText(index + 2, id as String) }
            statement.step()
        }
        return Unit
    }
}
