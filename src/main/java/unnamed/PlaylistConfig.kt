package unnamed

import tv.solvirio.core.network.stalker.StalkerProfileConfig

/**
 * A source the user added, as the app works with it: SourceEntity with its type read as a
 * [SourceType] and the account columns gathered into [account] (see SourceEntity.toModel).
 */
data class PlaylistConfig(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val type: SourceType,
    @JvmField val url: String,
    @JvmField val username: String? = null,
    @JvmField val password: String? = null,
    @JvmField val macAddress: String? = null,
    @JvmField val serialNumber: String? = null,
    @JvmField val deviceId: String? = null,
    @JvmField val deviceId2: String? = null,
    @JvmField val signature: String? = null,
    @JvmField val epgUrl: String? = null,
    @JvmField val userAgent: String,
    @JvmField val referer: String? = null,
    @JvmField val enabled: Boolean = true,
    @JvmField val sortOrder: Int = 0,
    @JvmField val createdAt: Long = 0,
    @JvmField val lastSyncAt: Long? = null,
    @JvmField val lastSyncError: String? = null,
    @JvmField val account: AccountDetails? = null,
) {
    /**
     * How StalkerClient reaches this portal, or null when the portal address or the MAC address is
     * blank. Blank identity fields are sent empty.
     */
    fun toStalkerConfig(): StalkerProfileConfig? {
        val mac = macAddress
        if (url.isBlank() || mac.isNullOrBlank()) return null
        return StalkerProfileConfig(
            portalUrl = url,
            macAddress = mac,
            userAgent = userAgent,
            serialNumber = serialNumber.orEmpty(),
            deviceId = deviceId.orEmpty(),
            deviceId2 = deviceId2.orEmpty(),
            signature = signature.orEmpty(),
        )
    }

    /** The address the source was added with (playlist URL, Xtream panel or Stalker portal). */
    val host: String get() = url

    /** The Stalker portal config, as StreamLinkResolver names it: see [toStalkerConfig]. */
    fun toStalkerProfile(): StalkerProfileConfig? = toStalkerConfig()
}
