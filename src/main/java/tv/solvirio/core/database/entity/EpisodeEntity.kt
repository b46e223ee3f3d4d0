/*
 * Defines the Room table of episodes, where each row points at a row of the series table through
 * seriesRowId, and deleting that series row deletes its episodes too.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on sourceId and streamId allows one row per stream of a source, so inserting
 * the same pair again conflicts.
 */
@Entity(
    tableName = "episodes",
    foreignKeys = [ForeignKey(
        entity = SeriesEntity::class,
        parentColumns = ["id"],
        childColumns = ["seriesRowId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("seriesRowId"), Index(value = ["sourceId", "streamId"], unique = true)],
)
/**
 * When not given, durationSeconds is 0, containerExtension is "mp4", and the nullable fields stay
 * null.
 */
data class EpisodeEntity(
    @PrimaryKey val id: String,
    val seriesRowId: String,
    val sourceId: Long,
    val streamId: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val title: String,
    val plot: String? = null,
    val stillUrl: String? = null,
    val durationSeconds: Int = 0,
    val containerExtension: String = "mp4",
    val url: String? = null,
    val cmd: String? = null,
    val airDate: Long? = null,
    val rating: Float? = null,
)
