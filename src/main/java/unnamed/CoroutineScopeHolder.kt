package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import tv.solvirio.core.database.entity.FavoriteEntity

/**
 * The favourites repository ("My List" and favourite channels). Favourites are stored through the
 * playback DAO ([dao]: the favorites table, beside watch progress); channels and films or series
 * resolve through the catalog DAOs and the channel repository. Built by RecordingRepositoryFactory;
 * the favourite reads and writes run on [dispatcher].
 */
class CoroutineScopeHolder(
    val dao: DbHolder,
    val channelDao: ChannelDao,
    val vodDao: DatabaseHolder,
    val channelRepository: ChannelRepository,
    val dispatcher: CoroutineDispatcher,
) {
    private val database: RoomDatabase get() = (dao as RoomDb).database

    /**
     * The profile's favourites of every kind (kind, then list order), without the adult ones while the profile hides
     * adult content, and how many of them point at a channel, film or series the catalogue no longer holds; re-read
     * whenever one of those tables, or the profile, changes.
     */
    fun observeFavorites(profileId: Long): Flow<FavoriteSnapshot> =
        createFlow(database, false, arrayOf("favorites", "channels", "movies", "series", "profiles")) { connection ->
            val items = connection.prepare("SELECT * FROM favorites WHERE profileId = ? AND NOT ($ADULT_HIDDEN) ORDER BY kind ASC, sortOrder ASC, addedAt ASC").use {
                it.bindLong(1, profileId)
                val profile = getColumnIndexOrThrow(it, "profileId")
                val item = getColumnIndexOrThrow(it, "itemId")
                val kind = getColumnIndexOrThrow(it, "kind")
                val order = getColumnIndexOrThrow(it, "sortOrder")
                val added = getColumnIndexOrThrow(it, "addedAt")
                val list = ArrayList<FavoriteEntity>()
                while (it.step()) {
                    list.add(FavoriteEntity(it.getLong(profile), it.getText(item), it.getText(kind), it.getLong(order).toInt(), it.getLong(added)))
                }
                list
            }
            val missing = connection.prepare("SELECT COUNT(*) FROM favorites WHERE profileId = ? AND $GONE").use {
                it.bindLong(1, profileId)
                if (it.step()) it.getLong(0).toInt() else 0
            }
            FavoriteSnapshot(items, missing)
        }.flowOn(dispatcher)

    /** Puts a removed favourite back as it was (same sort order and date). */
    suspend fun restore(favorite: FavoriteEntity) = dao.addFavorite(favorite)

    suspend fun remove(favorite: FavoriteEntity) = dao.removeFavorite(favorite.profileId, favorite.itemId)

    /** Removes the profile's favourites of [kind] ("LIVE", "MOVIE", "SERIES"), or all of them when null; not the adult ones [observeFavorites] leaves out. */
    suspend fun clear(profileId: Long, kind: String?) = write {
        val sql = (if (kind == null) "DELETE FROM favorites WHERE profileId = ?" else "DELETE FROM favorites WHERE profileId = ? AND kind = ?") + " AND NOT ($ADULT_HIDDEN)"
        it.prepare(sql).use { statement ->
            statement.bindLong(1, profileId)
            if (kind != null) statement.bindText(2, kind)
            statement.step()
        }
    }

    /** Removes the profile's favourites whose channel, film or series is no longer in the catalogue. */
    suspend fun removeMissing(profileId: Long) = write {
        it.prepare("DELETE FROM favorites WHERE profileId = ? AND $GONE").use { statement ->
            statement.bindLong(1, profileId)
            statement.step()
        }
    }

    private suspend fun write(block: (SQLiteConnection) -> Unit) {
        performSuspending(database, false, true) { block(it) }
    }

    /** The ids of the profile's favourites of [type], again whenever the favorites table changes. */
    fun observeByIdAndType(profileId: Long, type: ItemType): Flow<Set<String>> =
        createFlow(database, false, arrayOf("favorites")) { connection ->
            connection.prepare("SELECT itemId FROM favorites WHERE profileId = ? AND kind = ?").use {
                it.bindLong(1, profileId)
                it.bindText(2, type.name)
                val ids = LinkedHashSet<String>()
                while (it.step()) ids.add(it.getText(0))
                ids as Set<String>
            }
        }.flowOn(dispatcher)

    private companion object {
        /** The favourite row names no live channel, film or series that still exists. */
        const val GONE = "NOT EXISTS (SELECT 1 FROM channels AS c WHERE favorites.kind = 'LIVE' AND c.id = favorites.itemId) " +
            "AND NOT EXISTS (SELECT 1 FROM movies AS m WHERE favorites.kind = 'MOVIE' AND m.id = favorites.itemId) " +
            "AND NOT EXISTS (SELECT 1 FROM series AS s WHERE favorites.kind = 'SERIES' AND s.id = favorites.itemId)"

        /** The favourite names an adult channel, film or series, and its profile does not show adult content. */
        const val ADULT_HIDDEN = "NOT EXISTS (SELECT 1 FROM profiles AS p WHERE p.id = favorites.profileId AND p.hideAdultContent = 0) " +
            "AND (EXISTS (SELECT 1 FROM channels AS c WHERE favorites.kind = 'LIVE' AND c.id = favorites.itemId AND c.isAdult = 1) " +
            "OR EXISTS (SELECT 1 FROM movies AS m WHERE favorites.kind = 'MOVIE' AND m.id = favorites.itemId AND m.isAdult = 1) " +
            "OR EXISTS (SELECT 1 FROM series AS s WHERE favorites.kind = 'SERIES' AND s.id = favorites.itemId AND s.isAdult = 1))"
    }
}
