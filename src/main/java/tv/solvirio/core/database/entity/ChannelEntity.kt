/*
 * Room table row describing one channel that belongs to a source and may sit in a category.
 * Deleting a source removes its channels through the cascade, while deleting a category only sets
 * categoryId to null and keeps the channel. The indexes back lookups by source, category, EPG id,
 * stream, group title, clean name and the variant, event and network grouping keys.
 */
package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique (sourceId, streamId) index allows one row per stream within each source. The
 * composite index leads with sourceId, so filters on sourceId, or on sourceId plus isJunk, can use
 * it, but categoryId alone cannot.
 */
@Entity(
    tableName = "channels",
    foreignKeys = [
        ForeignKey(
            entity = SourceEntity::class,
            parentColumns = ["id"],
            childColumns = ["sourceId"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = CategoryEntity::class,
            parentColumns = ["id"],
            childColumns = ["categoryId"],
            onDelete = ForeignKey.SET_NULL,
        ),
    ],
    indices = [
        Index("sourceId"),
        Index("categoryId"),
        Index("epgChannelId"),
        Index("streamId"),
        Index("groupTitle"),
        Index("sourceId", "streamId", unique = true),
        // Composite indexes
        Index("sourceId", "isJunk", "categoryId"),
        Index("variantKey"),
        Index("eventKey"),
        Index("networkKey"),
        Index("cleanName"),
    ],
)
/**
 * The string id and the (sourceId, streamId) pair must each be unique, so two rows may not share
 * either one.
 */
data class ChannelEntity(
    @PrimaryKey val id: String,
    val sourceId: Long,
    val streamId: String,
    val name: String,
    val cleanName: String,
    val number: Int? = null,
    val logoUrl: String? = null,
    val categoryId: String? = null,
    val groupTitle: String? = null,
    val epgChannelId: String? = null,
    val country: String? = null,
    val url: String? = null,
    val cmd: String? = null,
    val archiveDays: Int = 0,
    val catchupMode: String? = null,
    val catchupSource: String? = null,
    /** Adult channel flag. Default false = not adult. */
    val isAdult: Boolean = false,
    /** Junk channel flag. Default false = not junk. */
    val isJunk: Boolean = false,
    /** Key grouping variants of the same channel. */
    val variantKey: String? = null,
    /** Rank within a variant group. */
    val variantRank: Int = 0,
    /** Key grouping channels showing the same event. */
    val eventKey: String? = null,
    /** Network/channel identity key. */
    val networkKey: String? = null,
    val sortOrder: Int = 0,
    val addedAt: Long = 0,
    val syncedAt: Long = 0,
    val userAgent: String? = null,
    val referer: String? = null,
    val contentHash: Int = 0,
)
