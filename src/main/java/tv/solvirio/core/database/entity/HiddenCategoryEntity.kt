/*
 * Defines the Room table of categories hidden per profile; a profile's rows are deleted along with
 * its profile row.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/** Hides a category for a profile. Composite PK prevents duplicates. */
@Entity(
    tableName = "hidden_categories",
    primaryKeys = ["profileId", "categoryId"],
    foreignKeys = [ForeignKey(
        entity = ProfileEntity::class,
        parentColumns = ["id"],
        childColumns = ["profileId"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index("profileId")],
)
/**
 * Only the presence of a row marks the category hidden, since there is no flag column.
 */
data class HiddenCategoryEntity(
    val profileId: Long,
    val categoryId: String,
)
