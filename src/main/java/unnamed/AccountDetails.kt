package unnamed

/**
 * The provider account as the panel or portal reported it: its status, expiry and creation time in
 * milliseconds, the trial flag and the active and maximum connections. Any of them may be unknown.
 */
data class AccountDetails(
    @JvmField val status: String?,
    @JvmField val expiresAt: Long?,
    @JvmField val isTrial: Boolean,
    @JvmField val activeConnections: Int?,
    @JvmField val maxConnections: Int?,
    @JvmField val createdAt: Long?,
)
