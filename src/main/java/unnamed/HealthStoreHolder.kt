/*
 * Room data access for two tables, stream_health and watch_habits. Stream health rows are read by
 * item id and written through an insert-or-replace adapter. Watch habits are written through a
 * second such adapter and read as a Flow for one profile and daypart, which Room reruns whenever
 * watch_habits changes. pruneOrphanStreamHealth deletes health rows whose item is no longer a
 * channel, movie or episode.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tv.solvirio.core.database.entity.StreamHealthEntity
import tv.solvirio.core.database.entity.WatchHabitEntity

class HealthStoreHolder(val database: RoomDatabase) : ChannelSource {
    /** Stream health's insert adapter (InsertBlock kind 24). */
    internal val healthInsertAdapter = object : EntityInsertAdapter<StreamHealthEntity>() {
        // INSERT OR REPLACE deletes a row that clashes on a unique key before inserting, so
        // writing an item already present overwrites its counters.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `stream_health` (`itemId`,`successCount`,`failureCount`,`consecutiveFailures`,`lastSuccessAt`,`lastFailureAt`,`lastFailureReason`,`watchedMs`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Binds parameters 1 to 9 in the query's column order; the entity's lastError fills
        // lastFailureReason and checkedAt fills updatedAt.
        override fun bind(statement: SQLiteStatement, entity: StreamHealthEntity) {
            statement.bindText(1, entity.itemId)
            statement.bindLong(2, entity.successCount.toLong())
            statement.bindLong(3, entity.failureCount.toLong())
            statement.bindLong(4, entity.consecutiveFailures.toLong())
            val _v5 = entity.lastSuccessAt
            // Missing timestamps and a missing reason are stored as SQL NULL.
            if (_v5 == null) statement.bindNull(5) else statement.bindLong(5, _v5)
            val _v6 = entity.lastFailureAt
            if (_v6 == null) statement.bindNull(6) else statement.bindLong(6, _v6)
            val _v7 = entity.lastError
            if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
            statement.bindLong(8, entity.watchedMs)
            statement.bindLong(9, entity.checkedAt)
        }
    }

    /** Watch habits' insert adapter (InsertBlock kind 25). */
    internal val habitInsertAdapter = object : EntityInsertAdapter<WatchHabitEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `watch_habits` (`profileId`,`daypart`,`groupKey`,`plays`,`watchedMs`,`updatedAt`) VALUES (?,?,?,?,?,?)"

        // Binds the six columns in query order; daypart and plays widen from Int, and
        // lastWatchedAt fills updatedAt.
        override fun bind(statement: SQLiteStatement, entity: WatchHabitEntity) {
            statement.bindLong(1, entity.profileId)
            statement.bindLong(2, entity.daypart.toLong())
            statement.bindText(3, entity.groupKey)
            statement.bindLong(4, entity.plays.toLong())
            statement.bindLong(5, entity.watchedMs)
            statement.bindLong(6, entity.lastWatchedAt)
        }
    }

    /**
     * Runs read-only and outside a transaction; the block's result is cast to a nullable entity.
     */
    override suspend fun findStreamHealth(itemId: String): StreamHealthEntity? =
        performSuspending(database, true, false, DatabaseQuery(itemId, 19)) as StreamHealthEntity?

    override suspend fun upsertStreamHealth(health: StreamHealthEntity) {
        // Writes inside a transaction; the adapter's insert-or-replace makes this an upsert.
        performSuspending(database, false, true) { healthInsertAdapter.insert(it, health) }
    }

    /**
     * Room reruns the query and emits a new list each time watch_habits changes; no matching rows
     * give an empty list.
     */
    override fun watchHabitsFlow(profileId: Long, daypart: Int): Flow<List<WatchHabitEntity>> =
        createFlow(database, false, arrayOf("watch_habits")) { connection ->
            connection.prepare("SELECT * FROM watch_habits WHERE profileId = ? AND daypart = ?").use {
                it.bindLong(1, profileId)
                it.bindLong(2, daypart.toLong())
                val result = ArrayList<WatchHabitEntity>()
                // Columns are looked up by name for each row, so a missing column throws; integer
                // columns are read as Long and narrowed to Int.
                while (it.step()) {
                    result.add(
                        WatchHabitEntity(
                            it.getLong(getColumnIndexOrThrow(it, "profileId")),
                            it.getLong(getColumnIndexOrThrow(it, "daypart")).toInt(),
                            it.getText(getColumnIndexOrThrow(it, "groupKey")),
                            it.getLong(getColumnIndexOrThrow(it, "plays")).toInt(),
                            it.getLong(getColumnIndexOrThrow(it, "watchedMs")),
                            it.getLong(getColumnIndexOrThrow(it, "updatedAt")),
                        ),
                    )
                }
                result
            }
        }

    /**
     * Deletes, in a write transaction, each health row whose itemId matches no channel, movie or
     * episode id, and returns the number removed.
     */
    override suspend fun pruneOrphanStreamHealth(): Int =
        performSuspending(database, false, true) { connection ->
            connection.prepare(
                "\n        DELETE FROM stream_health WHERE itemId NOT IN (\n            SELECT id FROM channels\n            UNION ALL SELECT id FROM movies\n            UNION ALL SELECT id FROM episodes\n        )\n        ",
            ).use {
                it.step()
                // Read right after the single step, so the count is this DELETE's changes.
                getTotalChangedRows(connection)
            }
        }

    companion object {
        /**
         * These tables need no type converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
