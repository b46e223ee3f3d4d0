package unnamed

/**
 * The home screen's state (FlowViewModel.resultState): loading until the first rows arrive, the
 * hero card, the rows, the greeting of the time of day and the refresh flag.
 */
data class HomeContent(
    @JvmField val loading: Boolean,
    @JvmField val nowPlayingCard: HomeFeaturedItem?,
    @JvmField val rows: List<ContentSection>,
    @JvmField val greeting: String,
    @JvmField val refreshing: Boolean,
)
