package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index

/**
 * Genre of an item — one row per (item, genre) pair.
 */
@Entity(
    tableName = "item_genres",
    primaryKeys = ["itemId", "kind", "genre"],
    indices = [Index("genre"), Index("sourceId")],
)
/**
 * No foreign key, so rows outlive deleted items and sources.
 */
data class ItemGenreEntity(
    val itemId: String,
    val sourceId: Long,
    val kind: String,
    val genre: String,
    val syncedAt: Long = 0,
)
