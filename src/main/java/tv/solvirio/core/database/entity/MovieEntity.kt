package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A VOD movie of a source. Deleting the source deletes its movies.
 */
@Entity(
    tableName = "movies",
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
data class MovieEntity(
    @PrimaryKey val id: String,
    val sourceId: Long,
    val streamId: String,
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
    val durationSeconds: Int = 0,
    val containerExtension: String = "mp4",
    val categoryId: String? = null,
    val country: String? = null,
    val url: String? = null,
    val cmd: String? = null,
    val trailerKey: String? = null,
    val isAdult: Boolean = false,
    val language: String? = null,
    val addedAt: Long = 0,
    val syncedAt: Long = 0,
    val contentHash: Int = 0,
)
