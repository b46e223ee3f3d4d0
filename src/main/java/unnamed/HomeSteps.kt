package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import tv.solvirio.core.database.entity.WatchProgressEntity

// The steps of the home view model (FlowViewModel): profile and languages -> Inputs -> rows and
// hero (HomeScope); HomeContentBuilder then builds HomeContent with the focused item and the greeting.

/**
 * Combines the active profile and its language filter into [Inputs] (MultiStepSuspendFn case 6).
 * Without an active profile: profile 0 and adult titles hidden.
 */
class HomeInputsStep : suspend (Profile?, LanguageFilter) -> Inputs {
    override suspend fun invoke(profile: Profile?, language: LanguageFilter): Inputs =
        Inputs(profile?.id ?: 0L, profile != null && !profile.hideAdultContent, language)
}

/**
 * Turns [Inputs] into the home rows (ContentSection, drawn by ChannelRowLambda case 1) (run by FlowMerger.merge, so new inputs cancel a running
 * load): "continue" from the profile's watch progress (series stitched), "on-now" (live channels), the day's catalogue
 * through the first commit's StatsRefreshContinuation ("new-movies" and "new-series" newest first (FilteredItemQuery),
 * "top-movies" from MovieQueryCoroutine: 24 films of the genre the profile watches most, picked unshown in the last two
 * weeks first, then by rating, shuffled by the day, and shown best rated first; no row while no genre is known;
 * recorded by refreshDailyCatalog) and
 * "top-series", within the profile's adult setting and languages. While a new load runs, the last rows are emitted
 * again marked refreshing. The rows are built again whenever watch_progress changes, and whenever the channels, films or series change
 * (a playlist disabled or removed takes its channels and titles away, as Channels shows).
 */
class HomeRowsStep(private val viewModel: FlowViewModel) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    private var last: HomeScope? = null

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val inputs = value as Inputs
        val repository = viewModel.repository
        last?.let { collector.emit(it.copy(refreshing = true)) }
        collector.emitAll(
            // "On now" comes through the ChannelRepository that the first commit hands HomeContentRepository, so it follows
            // the junk filter and Merge channel variants as Channels does (and is built again when they change).
            continueWatching(repository, inputs.profileId, inputs.includeAdult).combine(
                repository.seriesDao.observeChannels(null, inputs.includeAdult, HomeContentRepository.DEFAULT_CONFIG, FilteredItemQuery.ROW_SIZE),
            ) { watched, channels -> watched to channels }.map { (watched, channels) ->
                val topSeries = repository.catalogDao.querySeriesPage(
                    FilteredItemQuery.query("series", FilteredItemQuery.BEST_RATED, inputs.includeAdult, inputs.language),
                    FilteredItemQuery.args(inputs.includeAdult, inputs.language),
                ).map { HomeContentRepository.toContentItem(FilteredItemQuery.summary(it), ItemType.SERIES).copy(plot = it.plot) }
                // "On now": the live channels in list order, tiles that play at once (CategoryScorer ranks the row by the live kinds).
                val onNow = channels.map { it.channel }.map { ContentItem(it.id, ItemType.LIVE, it.name, posterUrl = it.logoUrl, logoUrl = it.logoUrl) }
                val genre = repository.dominantGenre(watched)
                val continueItems = watched.map { it.first }
                val snapshot = coroutineScope {
                    StatsRefreshContinuation(repository, continueItems, emptyList(), genre, inputs.includeAdult, inputs.language).run(this)
                }
                val newMovies = snapshot.newMovies.map { HomeContentRepository.toContentItem(it, ItemType.MOVIE) }
                val newSeries = snapshot.newSeries.map { HomeContentRepository.toContentItem(it, ItemType.SERIES) }
                val topMovies = snapshot.topPicks.map { HomeContentRepository.toContentItem(it, ItemType.MOVIE) }
                // Empty rows are left out; the others are ordered by the daypart's viewing habits
                // (CategoryScorer: "continue" first, then the kinds watched most; ties keep this order).
                val habits = repository.episodesDao.currentHabitState(inputs.profileId)
                val rows = listOf(
                    ContentSection("continue", "Continue watching", null, SectionUi.WIDE, ArrayList(continueItems)),
                    ContentSection("on-now", "On now", null, SectionUi.WIDE, ArrayList(onNow)),
                    ContentSection("new-movies", "New movies", null, SectionUi.POSTER, ArrayList(newMovies)),
                    ContentSection("new-series", "New series", null, SectionUi.POSTER, ArrayList(newSeries)),
                    ContentSection("top-movies", "Top movies", genre?.label, SectionUi.POSTER, ArrayList(topMovies)),
                    ContentSection("top-series", "Top series", null, SectionUi.POSTER, ArrayList(topSeries)),
                ).filter { it.channels.isNotEmpty() }.sortedByDescending { CategoryScorer.rowScore(it.id, habits) }
                HomeScope(rows, repository.buildFeaturedItem(rows), false).also { last = it }
            },
        )
    }

    /**
     * The profile's films and episodes in progress, newest first, as home tiles with their movie ids (an adult film or
     * series only while the profile shows adult content); emitted again when the channels, films or series change, so
     * that the rows are built again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun continueWatching(repository: HomeContentRepository, profileId: Long, includeAdult: Boolean): Flow<List<Pair<ContentItem, String?>>> {
        val database = (repository.favoritesDao as RoomDb).database
        return createFlow(database, false, arrayOf("watch_progress"), DatabaseQuery2(profileId, 14))
            .map { rows ->
                (rows as List<WatchProgressEntity>).map { it.toWatchProgressModel() }
                    .filter { it.isInProgress() }
                    .sortedByDescending { it.updatedAt }
            }
            .distinctUntilChanged()
            .combine(database.invalidationTracker.createFlow("channels", "movies", "series")) { progress, _ -> progress }
            .map { progress -> progress.filter { includeAdult || !repository.isAdult(it) } }
            .map { progress -> repository.mapToContentItems(repository.resolveSeriesStitches(ArrayList(progress))).take(FilteredItemQuery.ROW_SIZE) }
    }

    /** Whether the film, or the series of the episode, that [entry] tracks is marked adult. */
    private suspend fun HomeContentRepository.isAdult(entry: WatchProgress): Boolean =
        if (entry.kind == ItemType.MOVIE) catalogDao.getMovie(entry.itemId)?.isAdult == true
        else entry.seriesId?.let { catalogDao.getSeries(it) }?.isAdult == true
}
