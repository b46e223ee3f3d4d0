package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/*
 * Helpers of the run-stamped import writes (ChannelDaoImpl, DatabaseHolderImpl).
 */

/** The stored (addedAt, contentHash) of the row [sql] selects by [id], or null when there is none. */
internal fun storedStamp(connection: SQLiteConnection, sql: String, id: String): Pair<Long, Int>? =
    connection.prepare(sql).use {
        it.bindText(1, id)
        if (it.step()) it.getLong(0) to it.getLong(1).toInt() else null
    }

/** How many rows the connection's last write changed. */
internal fun changedRows(connection: SQLiteConnection): Int =
    connection.prepare("SELECT changes()").use { if (it.step()) it.getLong(0).toInt() else 0 }

/** Deletes the rows of one source that the run [runId] did not stamp ([sql] binds sourceId, runId); returns how many. */
internal suspend fun deleteStale(database: RoomDatabase, sql: String, sourceId: Long, runId: Long): Int =
    performSuspending(database, false, true) { connection ->
        connection.prepare(sql).use {
            it.bindLong(1, sourceId)
            it.bindLong(2, runId)
            it.step()
        }
        changedRows(connection)
    }
