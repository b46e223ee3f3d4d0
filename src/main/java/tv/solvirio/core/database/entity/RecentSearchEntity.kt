package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A search query run by a profile, with the time it was searched.
 */
@Entity(
    tableName = "recent_searches",
    indices = [Index(value = ["searchedAt"])],
    foreignKeys = [ForeignKey(
        entity = ProfileEntity::class,
        parentColumns = ["id"],
        childColumns = ["profileId"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Each profileId must match an existing profile row or the insert fails. Deleting that profile
 * also deletes its searches.
 */
data class RecentSearchEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val profileId: Long,
    val query: String,
    val searchedAt: Long,
)
