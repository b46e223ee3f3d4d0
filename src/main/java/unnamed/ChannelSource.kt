package unnamed

import tv.solvirio.core.database.entity.StreamHealthEntity
import tv.solvirio.core.database.entity.WatchHabitEntity

/** The smart DAO (SolviRioDatabase.smartDao): stream health and viewing habits. */
interface ChannelSource {
    suspend fun findStreamHealth(itemId: String): StreamHealthEntity?

    suspend fun upsertStreamHealth(health: StreamHealthEntity)

    suspend fun findWatchHabit(profileId: Long, daypart: Int, groupKey: String): WatchHabitEntity?

    suspend fun upsertWatchHabit(habit: WatchHabitEntity)

    /** Deletes health rows of items no longer in channels, movies or episodes; returns the count. */
    suspend fun pruneOrphanStreamHealth(): Int
}
