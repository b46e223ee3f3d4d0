package unnamed

/** Tells channel names apart from the separator and banner rows some playlists list as channels. */
object ChannelNames {
    private val bannerPattern = Regex("^\\s*([#=*~_\\-|.•]{2,}|([^\\p{L}\\p{N}\\s])\\2+).*\\1\\s*$")

    /**
     * True for a name without any letter or digit ("-----", "★★★") and for a banner framed by
     * repeated marks ("#### SPORTS ####", "=== UK ===", "★★★ UK ★★★").
     */
    @JvmStatic
    fun isNonChannelName(name: String): Boolean {
        if (name.none { it.isLetterOrDigit() }) return true
        return bannerPattern.matches(name)
    }
}
