/*
 * Stores seasons in Room, keyed by series row and season number, so each series holds at most one
 * row per number; deleting the parent series row deletes its seasons.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "seasons",
    primaryKeys = ["seriesRowId", "number"],
    foreignKeys = [ForeignKey(
        entity = SeriesEntity::class,
        parentColumns = ["id"],
        childColumns = ["seriesRowId"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [Index("seriesRowId")]
)
/**
 * The id field is not part of the key, so two rows may share it.
 */
data class SeasonEntity(
    val id: String,
    val seriesRowId: String,
    val number: Int,
    val name: String,
    val overview: String? = null,
    val posterUrl: String? = null,
    val episodeCount: Int = 0,
    val airDate: Long? = null,
)
