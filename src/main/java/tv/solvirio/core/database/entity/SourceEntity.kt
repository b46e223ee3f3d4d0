package tv.solvirio.core.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A content source the user added, with its login details, request headers, sync state and
 * account information.
 */
@Entity(tableName = "sources")
data class SourceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val type: String,
    val url: String,
    val username: String? = null,
    val password: String? = null,
    // Device identity fields sent to the portal.
    val macAddress: String? = null,
    val serialNumber: String? = null,
    val deviceId: String? = null,
    val deviceId2: String? = null,
    val signature: String? = null,
    val epgUrl: String? = null,
    val userAgent: String,
    val referer: String? = null,
    val enabled: Boolean = true,
    val sortOrder: Int = 0,
    val createdAt: Long = 0,
    val lastSyncAt: Long? = null,
    val lastSyncError: String? = null,
    /** Account status reported by the source. */
    val accountStatus: String? = null,
    /** When the subscription expires, if known. */
    val accountExpiresAt: Long? = null,
    /** True if the subscription is on a trial. */
    val accountIsTrial: Boolean = false,
    /** Live connections in use right now. */
    val accountActiveConnections: Int? = null,
    /** Maximum concurrent connections allowed. */
    val accountMaxConnections: Int? = null,
    /** When the account was created, if known. */
    val accountCreatedAt: Long? = null,
)
