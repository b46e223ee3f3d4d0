package unnamed

/**
 * A playlist as typed in a form (the console's sourceAdd command). type is a PlaylistType name in
 * any case; fields left empty are "" rather than null.
 */
data class PlaylistForm(
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val url: String,
    @JvmField val username: String,
    @JvmField val password: String,
    @JvmField val macAddress: String,
    @JvmField val userAgent: String,
    @JvmField val epgUrl: String,
)
