/*
 * Defines the Room table of favorites per profile; a profile's rows are deleted along with its
 * profile row.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** Stores a favorite item for a profile.  Composite PK prevents duplicates. */
@Entity(
    tableName = "favorites",
    primaryKeys = ["profileId", "itemId", "kind"],
    foreignKeys = [ForeignKey(
        entity = ProfileEntity::class,
        parentColumns = ["id"],
        childColumns = ["profileId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("profileId")],
)
/**
 * One itemId may be stored once for each kind, because kind is part of the key; sortOrder and
 * addedAt default to 0.
 */
data class FavoriteEntity(
    val profileId: Long,
    val itemId: String,
    val kind: String,
    val sortOrder: Int = 0,
    val addedAt: Long = 0,
)
