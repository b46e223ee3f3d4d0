package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Per-item log of when an item was last shown and how often.
 */
@Entity(
    tableName = "item_impressions",
    indices = [Index("itemId")],
)
/**
 * One row per itemId, holding the latest showing time and count.
 */
data class ItemImpressionEntity(
    @PrimaryKey val itemId: String,
    val shownAt: Long,
    val shownCount: Int,
)
