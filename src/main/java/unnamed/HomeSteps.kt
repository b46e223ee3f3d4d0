package unnamed

import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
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
 * load): "continue" from the profile's watch progress (series stitched), "on-now" (live channels), "new-movies" and
 * "new-series" (newest first), "top-movies" (best rated of the genre the profile watches most, or
 * of all movies) and "top-series", within the profile's adult setting and languages. While a new
 * load runs, the last rows are emitted again marked refreshing. The rows are built again whenever
 * watch_progress changes, and each build records the day's catalogue (refreshDailyCatalog).
 */
class HomeRowsStep(private val viewModel: FlowViewModel) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    private var last: HomeScope? = null

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val inputs = value as Inputs
        val repository = viewModel.repository
        val vod = repository.catalogDao
        last?.let { collector.emit(it.copy(refreshing = true)) }
        val newMovies = vod.queryMoviesPage(query("movies", null, NEWEST, inputs), args(null, "MOVIE", inputs)).map { movieItem(it) }
        val newSeries = vod.querySeriesPage(query("series", null, NEWEST, inputs), args(null, "SERIES", inputs)).map { seriesItem(it) }
        val topSeries = vod.querySeriesPage(query("series", null, BEST_RATED, inputs), args(null, "SERIES", inputs)).map { seriesItem(it) }
        // "On now": the live channels in list order, tiles that play at once (CategoryScorer ranks the row by the live kinds).
        val onNow = repository.database.filterChannels(inputs.includeAdult, false, true, emptyList(), true, ROW_SIZE, 0)
            .map { ContentItem(it.id, ItemType.LIVE, it.name, posterUrl = it.logoUrl, logoUrl = it.logoUrl) }
        collector.emitAll(
            continueWatching(repository, inputs.profileId).map { watched ->
                val genre = repository.dominantGenre(watched)
                val topMovies = vod.queryMoviesPage(query("movies", genre, BEST_RATED, inputs), args(genre, "MOVIE", inputs)).map { movieItem(it) }
                val continueItems = watched.map { it.first }
                repository.refreshDailyCatalog(
                    CatalogSnapshot(continueItems, emptyList(), newMovies, newSeries, genre, topMovies),
                    System.currentTimeMillis(),
                )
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

    /** The profile's films and episodes in progress, newest first, as home tiles with their movie ids. */
    @Suppress("UNCHECKED_CAST")
    private fun continueWatching(repository: HomeContentRepository, profileId: Long): Flow<List<Pair<ContentItem, String?>>> =
        createFlow((repository.favoritesDao as RoomDb).database, false, arrayOf("watch_progress"), DatabaseQuery2(profileId, 14))
            .map { rows ->
                (rows as List<WatchProgressEntity>).map { it.toWatchProgressModel() }
                    .filter { it.isInProgress() }
                    .sortedByDescending { it.updatedAt }
            }
            .distinctUntilChanged()
            .map { progress -> repository.mapToContentItems(repository.resolveSeriesStitches(ArrayList(progress))).take(ROW_SIZE) }

    private fun query(table: String, genre: GenreSelector?, order: String, inputs: Inputs): String {
        val sql = StringBuilder("SELECT t.* FROM ").append(table).append(" t")
        if (genre != null) sql.append(" JOIN item_genres g ON g.itemId = t.id AND g.kind = ? AND g.genre = ?")
        sql.append(" WHERE (? = 1 OR t.isAdult = 0)")
        if (!inputs.language.matchesAll()) {
            sql.append(" AND t.language IN (").append(inputs.language.getSelectedLanguages().joinToString(", ") { "?" }).append(")")
        }
        return sql.append(" ORDER BY ").append(order).append(" LIMIT ?").toString()
    }

    private fun args(genre: GenreSelector?, kind: String, inputs: Inputs): List<Any?> {
        val args = ArrayList<Any?>()
        if (genre != null) {
            args += kind
            args += genre.name
        }
        args += inputs.includeAdult
        if (!inputs.language.matchesAll()) args.addAll(inputs.language.getSelectedLanguages())
        args += ROW_SIZE
        return args
    }

    private fun movieItem(m: MovieEntity) = HomeContentRepository.toContentItem(
        ContentSummary(m.rating, m.year, m.id, m.name, m.cleanName, m.posterUrl, m.backdropUrl, m.logoUrl),
        ItemType.MOVIE,
    ).copy(plot = m.plot)

    private fun seriesItem(s: SeriesEntity) = HomeContentRepository.toContentItem(
        ContentSummary(s.rating, s.year, s.id, s.name, s.cleanName, s.posterUrl, s.backdropUrl, s.logoUrl),
        ItemType.SERIES,
    ).copy(plot = s.plot)

    private companion object {
        const val ROW_SIZE = 24
        const val NEWEST = "t.addedAt DESC, t.rowid DESC"
        const val BEST_RATED = "t.rating DESC, t.addedAt DESC, t.rowid DESC"
    }
}
