package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The last completed sync of a playlist or index, keyed by name. The fingerprint tells whether the
 * input changed since; sourceId is null for marks that belong to no source.
 */
@Entity(tableName = "sync_marks", indices = [Index("sourceId")])
data class SyncMarkEntity(
    @PrimaryKey val name: String,
    val sourceId: Long?,
    val fingerprint: String,
    val completedAt: Long,
    val etag: String? = null,
    val lastModified: String? = null,
    val detail: String? = null,
)
