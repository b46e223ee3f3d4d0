package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A null rowId gets its key assigned on insert; itemId and kind are indexed but not unique.
 */
@Entity(tableName = "docs", indices = [Index("itemId"), Index("kind")])
data class SearchDocEntity(
    @PrimaryKey(autoGenerate = true) val rowId: Long? = null,
    val itemId: String,
    val kind: String,
    val title: String,
    val normalized: String,
    val keywords: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    val sortKey: String = "",
    val country: String = "",
    val adult: Boolean = false,
    val language: String = "",
)
