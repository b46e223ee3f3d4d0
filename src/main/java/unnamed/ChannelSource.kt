package unnamed

import tv.solvirio.core.database.entity.StreamHealthEntity
import tv.solvirio.core.database.entity.WatchHabitEntity
import kotlinx.coroutines.flow.Flow

/** The smart DAO (SolviRioDatabase.smartDao): stream health and viewing habits. */
interface ChannelSource {
    suspend fun findStreamHealth(itemId: String): StreamHealthEntity?

    suspend fun upsertStreamHealth(health: StreamHealthEntity)

    /** A profile's habit rows for one daypart; emits again when watch_habits changes. */
    fun watchHabitsFlow(profileId: Long, daypart: Int): Flow<List<WatchHabitEntity>>

    /** Counts one more play of [groupKey] in [daypart], adding [watchedMs] and stamping [at]. */
    suspend fun recordHabit(profileId: Long, daypart: Int, groupKey: String, watchedMs: Long, at: Long) =
        updateWatchHabit(this, profileId, daypart, groupKey, watchedMs, at)

    /** Deletes health rows of items no longer in channels, movies or episodes; returns the count. */
    suspend fun pruneOrphanStreamHealth(): Int
}
