package unnamed

/**
 * The Setup form as typed so far. Which fields apply depends on the source kind: M3U uses [url]
 * and [epgUrl], Xtream [url], [username] and [password], Stalker [url] and [macAddress]; [name] is
 * optional for all of them.
 */
data class ImportForm(
    @JvmField val name: String = "",
    @JvmField val url: String = "",
    @JvmField val username: String = "",
    @JvmField val password: String = "",
    @JvmField val macAddress: String = "",
    @JvmField val epgUrl: String = "",
) {
    /** The MAC address, as the remote form names it. */
    val mac: String get() = macAddress
}
