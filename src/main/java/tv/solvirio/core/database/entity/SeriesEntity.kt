/*
 * Defines the Room table "series", one row per series, each owned by a SourceEntity row through
 * sourceId; most descriptive columns are nullable, while counts, timestamps and contentHash
 * default to zero.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a source row also deletes all its series rows through the cascade; the composite
 * sourceId/categoryId index covers queries filtering on both columns together.
 */
@Entity(
    tableName = "series",
    foreignKeys = [
        ForeignKey(
            entity = SourceEntity::class,
            parentColumns = ["id"],
            childColumns = ["sourceId"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
    indices = [
        Index("sourceId"),
        Index("categoryId"),
        Index("year"),
        Index("name"),
        Index("sourceId", "categoryId"),
        Index("cleanName"),
    ],
)
/**
 * Only id is unique, since no index here is declared unique, so two rows may share the same
 * seriesId.
 */
data class SeriesEntity(
    @PrimaryKey val id: String,
    val sourceId: Long,
    val seriesId: String,
    val name: String,
    val cleanName: String,
    val year: Int? = null,
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val logoUrl: String? = null,
    val rating: Float? = null,
    val plot: String? = null,
    val genres: String? = null,
    val castNames: String? = null,
    val director: String? = null,
    val categoryId: String? = null,
    val country: String? = null,
    val seasonCount: Int = 0,
    val episodeCount: Int = 0,
    val trailerKey: String? = null,
    val isAdult: Boolean = false,
    val language: String? = null,
    val stitchKey: String? = null,
    val addedAt: Long = 0,
    val syncedAt: Long = 0,
    val lastAirDate: Long? = null,
    val episodesLoadedAt: Long? = null,
    val contentHash: Int = 0,
    val firstSeenAt: Long = 0,
)
