package unnamed

/**
 * What the home rows step hands to the home content: the rows of the active profile, the hero
 * chosen from them and whether a reload for new inputs (profile, adult setting, languages) is
 * running.
 */
data class HomeScope(
    @JvmField val rows: List<ContentSection>,
    @JvmField val nowPlayingCard: HomeFeaturedItem?,
    @JvmField val refreshing: Boolean,
)
