/*
 * Wraps Room queries on watch progress and favorites. Observable flows re-run when their named
 * tables change, and suspending one-shot loads map entities to models.
 */
package unnamed

import androidx.room.util.performSuspending

import androidx.room.coroutines.createFlow

import tv.solvirio.core.database.entity.WatchProgressEntity
import kotlinx.coroutines.CoroutineDispatcher
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class WatchProgressRepository(
    val database: RoomDb,
    val settings: PreferenceStore2,
    val habits: TimeAwareHabitRepository,
    scope: CoroutineDispatcher,
) {
    private companion object

    val preferences: DataStore<Preferences> = settings.dataStore

    fun observeProgress(mediaId: Long): Flow2 {
        // Re-queries whenever watch_progress is invalidated, runs outside a transaction, and wraps
        // the result in Flow2.
        val flow = createFlow(database.database, false, arrayOf("watch_progress"), DatabaseQuery2(mediaId, 14))
        return Flow2(flow, 8)
    }

    /**
     * Observes only the favorites table, so changes to watch progress alone do not make this flow
     * emit again.
     */
    fun observeFavorite(contentId: Long, contentType: String) = createFlow(database.database, false, arrayOf("favorites"), DatabaseQueryTask(8, contentId, contentType))

    /**
     * Returns null when no row matches; database is the RoomDb DAO implementation.
     */
    suspend fun loadProgress(contentId: Long, contentType: String): Any? =
        (performSuspending(database.database, true, false, DatabaseQueryTask(13, contentId, contentType)) as WatchProgressEntity?)
            ?.let { it.toWatchProgressModel() }

    /**
     * Uses the same read-only, non-transactional path as loadProgress with a different query task,
     * and maps the entity only when one is found.
     */
    suspend fun loadProgressSnapshot(contentId: Long, contentType: String): Any? =
        (performSuspending(database.database, true, false, DatabaseQueryTask(12, contentId, contentType)) as WatchProgressEntity?)
            ?.let { it.toWatchProgressModel() }

    fun observeProgressBySource(contentId: Long, contentType: String): Flow2 {
        val flow = createFlow(database.database, false, arrayOf("watch_progress"), DatabaseQueryTask(2, contentId, contentType))
        return Flow2(flow, 11)
    }

}
