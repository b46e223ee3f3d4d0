package unnamed

/**
 * The home catalogue of one refresh (StatsRefreshContinuation): the two lists it was built from, the new movies, the new
 * series, the genre the picks follow and the top picks. HomeContentRepository.refreshDailyCatalog
 * records the items of the last three lists.
 */
data class CatalogSnapshot(
    @JvmField val continueWatching: List<Any?>,
    @JvmField val recent: List<Any?>,
    @JvmField val newMovies: List<ContentSummary>,
    @JvmField val newSeries: List<ContentSummary>,
    @JvmField val genre: GenreSelector?,
    @JvmField val topPicks: List<ContentSummary>,
)
