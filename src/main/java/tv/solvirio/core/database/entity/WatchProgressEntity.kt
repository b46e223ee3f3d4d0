package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Playback position of an item for a profile. One row per (profile, item, kind).
 */
@Entity(
    tableName = "watch_progress",
    primaryKeys = ["profileId", "itemId", "kind"],
    foreignKeys = [ForeignKey(
        entity = ProfileEntity::class,
        parentColumns = ["id"],
        childColumns = ["profileId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("profileId"), Index("updatedAt")],
)
data class WatchProgressEntity(
    val profileId: Long,
    val itemId: String,
    val kind: String,
    val positionMs: Long,
    val durationMs: Long,
    val updatedAt: Long,
    val seriesId: String? = null,
)
