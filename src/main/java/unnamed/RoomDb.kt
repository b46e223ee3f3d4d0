/*
 * Implements DbHolder over one RoomDatabase. Favourite and watch-progress writes go through two
 * insert adapters, which bind entity fields in column order into INSERT OR REPLACE statements.
 * Removals and reads are handed to DatabaseQueryTask objects, chosen by a numeric kind plus the
 * profile id and an item id or kind. Every call runs through Room's performSuspending: writes as
 * not read-only inside a transaction, and reads as read-only outside one. Untyped read results are
 * cast to the interface's return types.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.WatchProgressEntity

class RoomDb(val database: RoomDatabase) : DbHolder {
    /** [database] under the name RecentSearchesLoader reads. */
    val roomDatabase: RoomDatabase get() = database

    internal val favoriteInsertAdapter = object : EntityInsertAdapter<FavoriteEntity>() {
        // OR REPLACE makes a write that conflicts with an existing row's constraint replace that
        // row rather than fail, so re-adding a favourite overwrites it.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `favorites` (`profileId`,`itemId`,`kind`,`sortOrder`,`addedAt`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FavoriteEntity) {
            statement.bindLong(1, entity.profileId)
            statement.bindText(2, entity.itemId)
            statement.bindText(3, entity.kind)
            // sortOrder is widened with toLong() before it is bound to its integer column.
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
            // seriesId is nullable; a null is bound as SQL NULL, since bindText needs a non-null
            // string.
            if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
        }
    }

    override suspend fun addFavorite(favorite: FavoriteEntity) {
        // The lambda receives the connection that performSuspending provides, and the adapter runs
        // its insert statement on it.
        performSuspending(database, false, true) { favoriteInsertAdapter.insert(it, favorite) }
    }

    override suspend fun removeFavorite(profileId: Long, itemId: String) {
        performSuspending(database, false, true, DatabaseQueryTask(4, profileId, itemId))
    }

    /**
     * The result is cast to Boolean, so any other type returned by the task fails with
     * ClassCastException.
     */
    override suspend fun isFavorite(profileId: Long, itemId: String): Boolean =
        performSuspending(database, true, false, DatabaseQueryTask(9, profileId, itemId)) as Boolean

    /**
     * This is an unchecked cast: only the List itself is checked, so element types are not
     * verified until elements are read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getFavorites(profileId: Long, kind: String): List<FavoriteEntity> =
        performSuspending(database, true, false, DatabaseQueryTask(10, profileId, kind)) as List<FavoriteEntity>

    @Suppress("UNCHECKED_CAST")
    override suspend fun getFavoriteIds(profileId: Long, kind: String): List<String> =
        performSuspending(database, true, false, DatabaseQueryTask(11, profileId, kind)) as List<String>

    override suspend fun insert(progress: WatchProgressEntity) {
        performSuspending(database, false, true) { progressInsertAdapter.insert(it, progress) }
    }

    /**
     * The nullable cast lets a null result pass through as null.
     */
    override suspend fun getProgress(profileId: Long, itemId: String): WatchProgressEntity? =
        performSuspending(database, true, false, DatabaseQueryTask(12, profileId, itemId)) as WatchProgressEntity?

    companion object {
        // No type converters are required, so the list is empty.
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
