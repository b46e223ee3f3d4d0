package tv.solvirio.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * How often a profile watched a group in a part of the day, and for how long.
 */
@Entity(tableName = "watch_habits", primaryKeys = ["profileId", "daypart", "groupKey"])
data class WatchHabitEntity(
    val profileId: Long,
    val daypart: Int,
    val groupKey: String,
    val plays: Int = 0,
    val watchedMs: Long = 0,
    @ColumnInfo(name = "updatedAt") val lastWatchedAt: Long = 0,
)
