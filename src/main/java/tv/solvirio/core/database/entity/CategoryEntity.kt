/*
 * Room table of categories, indexed on sourceId for lookups by source. Each row has a string id,
 * an optional parent id, and defaulted counts, ordering, flags and sync time.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "categories", indices = [Index("sourceId")])
public data class CategoryEntity(
    @PrimaryKey val id: String,
    val sourceId: Long,
    val kind: String,
    val name: String,
    val parentId: String? = null,
    val itemCount: Int = 0,
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val isAdult: Boolean = false,
    val syncedAt: Long = 0,
)
