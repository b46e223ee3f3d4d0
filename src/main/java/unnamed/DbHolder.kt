/*
 * Every call here suspends and needs a coroutine; favourites are addressed by profile id and item
 * id, while both listings also filter by a kind string.
 */
package unnamed

import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.WatchProgressEntity

/** The playback DAO (SolviRioDatabase.playbackDao): per-profile favourites and watch progress. */
interface DbHolder {
    suspend fun addFavorite(favorite: FavoriteEntity)

    suspend fun removeFavorite(profileId: Long, itemId: String)

    suspend fun isFavorite(profileId: Long, itemId: String): Boolean

    suspend fun getFavorites(profileId: Long, kind: String): List<FavoriteEntity>

    /**
     * Same filter as getFavorites, but yields only the item id strings.
     */
    suspend fun getFavoriteIds(profileId: Long, kind: String): List<String>

    suspend fun insert(progress: WatchProgressEntity)

    /**
     * The nullable result must be handled by callers.
     */
    suspend fun getProgress(profileId: Long, itemId: String): WatchProgressEntity?
}
