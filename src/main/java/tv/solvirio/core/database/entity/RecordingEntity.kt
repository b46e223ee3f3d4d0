/*
 * Defines the Room table of recordings: one row per recording, holding its channel, time window,
 * padding, state and output file.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The composite index puts state first and startAt second, so queries can filter by state and then
 * range or sort by start time; channelId has its own index.
 */
@Entity(
    tableName = "recordings",
    indices = [Index("state", "startAt"), Index("channelId")]
)
/**
 * Padding defaults to 60 seconds before and 180 seconds after the slot. State is kept as free
 * text, and fileSizeBytes and createdAt default to 0.
 */
data class RecordingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val sourceId: Long,
    val channelId: String,
    val channelName: String,
    val title: String,
    val description: String? = null,
    val posterUrl: String? = null,
    val startAt: Long,
    val endAt: Long,
    val padStartSeconds: Int = 60,
    val padEndSeconds: Int = 180,
    val state: String,
    val filePath: String? = null,
    val fileSizeBytes: Long = 0,
    val errorMessage: String? = null,
    val seriesRuleId: Long? = null,
    val createdAt: Long = 0
)
