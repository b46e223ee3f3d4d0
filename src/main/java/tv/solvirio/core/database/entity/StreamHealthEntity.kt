package tv.solvirio.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Per-stream record of playback successes and failures, keyed by item id.
 */
@Entity(tableName = "stream_health")
data class StreamHealthEntity(
    @PrimaryKey val itemId: String,
    val successCount: Int = 0,
    val failureCount: Int = 0,
    val consecutiveFailures: Int = 0,
    val lastSuccessAt: Long? = null,
    val lastFailureAt: Long? = null,
    @ColumnInfo(name = "lastFailureReason") val lastError: String? = null,
    /** Total time watched on this stream, in milliseconds. */
    val watchedMs: Long = 0,
    @ColumnInfo(name = "updatedAt") val checkedAt: Long = 0,
) {
    /**
     * Constants for this table; MIN_GOOD_PLAY_MS is 20_000 ms, which is 20 seconds, in the same
     * millisecond unit as watchedMs.
     */
    companion object {
        /** Minimum play time, in milliseconds, that counts as good playback. */
        const val MIN_GOOD_PLAY_MS: Long = 20_000L
    }
}
