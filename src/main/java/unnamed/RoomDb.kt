package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.WatchProgressEntity

class RoomDb(val database: RoomDatabase) : DbHolder {
    private val favoriteInsertAdapter = object : EntityInsertAdapter<FavoriteEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `favorites` (`profileId`,`itemId`,`kind`,`sortOrder`,`addedAt`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
            statement.bindLong(1, entity.profileId)
            statement.bindText(2, entity.itemId)
            statement.bindText(3, entity.kind)
            statement.bindLong(4, entity.sortOrder.toLong())
            statement.bindLong(5, entity.addedAt)
        }
    }

    private val progressInsertAdapter = object : EntityInsertAdapter<WatchProgressEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `watch_progress` (`profileId`,`itemId`,`kind`,`positionMs`,`durationMs`,`updatedAt`,`seriesId`) VALUES (?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: WatchProgressEntity) {
            statement.bindLong(1, entity.profileId)
            statement.bindText(2, entity.itemId)
            statement.bindText(3, entity.kind)
            statement.bindLong(4, entity.positionMs)
            statement.bindLong(5, entity.durationMs)
            statement.bindLong(6, entity.updatedAt)
            val _v7 = entity.seriesId
            if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
        }
    }

    override suspend fun addFavorite(favorite: FavoriteEntity) {
        performSuspending(database, false, true) { favoriteInsertAdapter.insert(it, favorite) }
    }

    override suspend fun removeFavorite(profileId: Long, itemId: String) {
        performSuspending(database, false, true) { connection ->
            connection.prepare("DELETE FROM favorites WHERE profileId = ? AND itemId = ?").use {
                it.bindLong(1, profileId)
                it.bindText(2, itemId)
                it.step()
            }
        }
    }

    override suspend fun isFavorite(profileId: Long, itemId: String): Boolean =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT EXISTS(SELECT 1 FROM favorites WHERE profileId = ? AND itemId = ?)").use {
                it.bindLong(1, profileId)
                it.bindText(2, itemId)
                it.step() && it.getLong(0).toInt() != 0
            }
        }

    override suspend fun getFavorites(profileId: Long, kind: String): List<FavoriteEntity> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("\n        SELECT * FROM favorites WHERE profileId = ? AND kind = ?\n        ORDER BY sortOrder ASC, addedAt ASC\n        ").use {
                it.bindLong(1, profileId)
                it.bindText(2, kind)
                readFavoriteEntity(it)
            }
        }

    override suspend fun getFavoriteIds(profileId: Long, kind: String): List<String> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT itemId FROM favorites WHERE profileId = ? AND kind = ? ORDER BY sortOrder ASC, addedAt ASC").use {
                it.bindLong(1, profileId)
                it.bindText(2, kind)
                val ids = ArrayList<String>()
                while (it.step()) ids.add(it.getText(0))
                ids
            }
        }

    override suspend fun nextFavoriteSortOrder(profileId: Long, kind: String): Int =
        performSuspending(database, true, false) { connection ->
            connection.prepare("\n        SELECT COALESCE(MAX(sortOrder), -1) + 1 FROM favorites\n        WHERE profileId = ? AND kind = ?\n        ").use {
                it.bindLong(1, profileId)
                it.bindText(2, kind)
                if (it.step()) it.getLong(0).toInt() else 0
            }
        }

    override suspend fun insert(progress: WatchProgressEntity) {
        performSuspending(database, false, true) { progressInsertAdapter.insert(it, progress) }
    }

    override suspend fun getProgress(profileId: Long, itemId: String): WatchProgressEntity? =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT * FROM watch_progress WHERE profileId = ? AND itemId = ?").use {
                it.bindLong(1, profileId)
                it.bindText(2, itemId)
                readWatchProgressEntity(it).firstOrNull()
            }
        }

    private fun readFavoriteEntity(statement: SQLiteStatement): List<FavoriteEntity> {
        val _profileId = getColumnIndexOrThrow(statement, "profileId")
        val _itemId = getColumnIndexOrThrow(statement, "itemId")
        val _kind = getColumnIndexOrThrow(statement, "kind")
        val _sortOrder = getColumnIndexOrThrow(statement, "sortOrder")
        val _addedAt = getColumnIndexOrThrow(statement, "addedAt")
        val result = ArrayList<FavoriteEntity>()
        while (statement.step()) {
            result.add(
                FavoriteEntity(
                    statement.getLong(_profileId),
                    statement.getText(_itemId),
                    statement.getText(_kind),
                    statement.getLong(_sortOrder).toInt(),
                    statement.getLong(_addedAt),
                ),
            )
        }
        return result
    }

    private fun readWatchProgressEntity(statement: SQLiteStatement): List<WatchProgressEntity> {
        val _profileId = getColumnIndexOrThrow(statement, "profileId")
        val _itemId = getColumnIndexOrThrow(statement, "itemId")
        val _kind = getColumnIndexOrThrow(statement, "kind")
        val _positionMs = getColumnIndexOrThrow(statement, "positionMs")
        val _durationMs = getColumnIndexOrThrow(statement, "durationMs")
        val _updatedAt = getColumnIndexOrThrow(statement, "updatedAt")
        val _seriesId = getColumnIndexOrThrow(statement, "seriesId")
        val result = ArrayList<WatchProgressEntity>()
        while (statement.step()) {
            result.add(
                WatchProgressEntity(
                    statement.getLong(_profileId),
                    statement.getText(_itemId),
                    statement.getText(_kind),
                    statement.getLong(_positionMs),
                    statement.getLong(_durationMs),
                    statement.getLong(_updatedAt),
                    if (statement.isNull(_seriesId)) null else statement.getText(_seriesId),
                ),
            )
        }
        return result
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
