/*
 * Builds home-screen data from catalog lookups: it picks a featured hero from section rows, turns
 * watch-progress entries into content items paired with movie ids, and finds the most frequent
 * genre among such movie ids. resolveSeriesStitches merges series that share a stitch key, so
 * their episodes are reported under one series id. refreshDailyCatalog touches recently listed ids
 * at most once per UTC day and prunes entries left untouched for two weeks. Its only mutable state
 * is the last refreshed day index.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import unnamed.AccessGate as MoviesDao
import unnamed.ChannelDao as AppDatabase
import unnamed.ChannelRepository as SeriesDao
import unnamed.ContentSection as ContentGroup
import unnamed.DatabaseHolder as CatalogDao
import unnamed.DbHolder as FavoritesDao
import unnamed.GenreSelector as Genre
import unnamed.ItemType as ContentType
import unnamed.SeriesStitcher as SeriesGrouper
import unnamed.TimeAwareHabitRepository as EpisodesDao

/**
 * Assembles the data for the home screen: the featured hero, the
 * continue-watching items, the dominant genre among them and the daily
 * catalog bookkeeping.
 */
class HomeContentRepository(
    val database: AppDatabase,
    val catalogDao: CatalogDao,
    val favoritesDao: FavoritesDao,
    val seriesDao: SeriesDao,
    val moviesDao: MoviesDao,
    val episodesDao: EpisodesDao,
    val channelsDao: CoroutineDispatcher,
) {

    /** [catalogDao] under the name the top-movies query (MovieQueryCoroutine) reads. */
    val dao: CatalogDao get() = catalogDao

    /**
     * Day index of the last refresh. The start value -1 matches no day computed from a
     * non-negative time, so the first call always runs.
     */
    @Volatile
    private var lastRefreshDay: Long = -1L

    /**
     * Featured hero: the first item with a backdrop from the preferred sections,
     * falling back to the first item of the first row.
     */
    suspend fun buildFeaturedItem(rows: List<ContentGroup>): HomeFeaturedItem? {
        // The key order sets the priority, and keys missing from rows are skipped. The sequence is
        // lazy, so scanning stops at the first item whose backdrop is non-blank.
        val featured = listOf("continue", "new-movies", "new-series", "top-movies", "top-series")
            .asSequence()
            .mapNotNull { key -> rows.firstOrNull { it.key == key } }
            .flatMap { it.items }
            .firstOrNull { !it.backdropUrl.isNullOrBlank() }
        // The fallback item may have no backdrop. Null comes back only when rows is empty or its
        // first row has no items.
        val item = featured ?: rows.firstOrNull()?.items?.firstOrNull() ?: return null

        // Items without a plot take it from the stored movie or series.
        val plot = item.plot ?: when (item.type) {
            // The when is an expression with no else, so these three branches cover every
            // ContentType. Live items never trigger a catalog lookup.
            ContentType.LIVE -> null
            ContentType.MOVIE -> catalogDao.getMovie(item.id)?.plot
            ContentType.SERIES -> catalogDao.getSeries(item.id)?.plot
        }
        // Meta joins the non-null parts with " · ". For example, year 2021, rating 7.84 and no
        // badge give "2021 · 7.8". The %.1f format follows the default locale, so the decimal
        // separator can differ.
        return HomeFeaturedItem(
            item = item,
            backdropUrl = item.backdropUrl ?: item.posterUrl,
            logoUrl = item.logoUrl,
            synopsis = plot,
            meta = listOfNotNull(
                item.year?.toString(),
                item.rating?.let { "%.1f".format(it) },
                item.badge,
            ).joinToString(" · "),
            playLabel = if (item.isLive) "Watch live" else "Play",
        )
    }

    /**
     * Once per calendar day: records the snapshot's items with the current
     * time, then prunes entries older than two weeks.
     */
    suspend fun refreshDailyCatalog(snapshot: CatalogSnapshot, now: Long) {
        // Integer division by DAY_MS gives whole days since the epoch in UTC. For example, now =
        // 90,000,000 gives day 1.
        val day = now / DAY_MS
        if (day == lastRefreshDay) return
        // The day is marked before any database work, so a call that fails later in the same day
        // is not retried.
        lastRefreshDay = day

        // Ids appearing in more than one list are touched only once.
        val ids = (snapshot.newMovies + snapshot.newSeries + snapshot.topPicks).map { it.id }.distinct()
        if (ids.isNotEmpty()) {
            catalogDao.touchAll(ids, now)
        }

        // Pruning runs even when the snapshot has no ids. Rows touched in this call carry now, so
        // they survive the cutoff.
        val expiryCutoffMs = now - 14L * DAY_MS
        catalogDao.deleteUntouchedBefore(expiryCutoffMs)
    }

    /** Most frequent genre among the movies of [items], or null when none is known. */
    suspend fun dominantGenre(items: List<Pair<ContentItem, String?>>): Genre? {
        // Only the paired movie id is used. Episode entries carry null and drop out, and a null
        // result means no movie ids were given.
        val movieIds = items.mapNotNull { it.second }
        if (movieIds.isEmpty()) return null
        // Null genres and names unknown to GenreKeys.byName are dropped before counting.
        return catalogDao.getGenresForItems(movieIds)
            .mapNotNull { genre -> genre?.let { GenreKeys.byName[it] } }
            .groupingBy { it }
            .eachCount()
            .maxByOrNull { it.value }
            ?.key
    }

    /**
     * For each distinct seriesId, the method loads the series and every series sharing its stitch
     * key and adult flag, then groups them with SeriesGrouper. When nothing is stitched, the same
     * list is returned unchanged. Otherwise the result is renamed and re-sorted newest first.
     */
    suspend fun resolveSeriesStitches(
        ordered: ArrayList<WatchProgress>,
    ): List<WatchProgress> {
        // These are seriesId values, and they are passed to getSeries as ids.
        val distinctNames = ordered.mapNotNull { it.seriesId }.distinct()
        if (distinctNames.isEmpty()) return ordered

        val stitchedNames = HashMap<String, String>()
        // episodeId → seriesName for overriding after remapping
        val episodeToSeries = HashMap<String, String>()

        for (name in distinctNames) {
            val series = catalogDao.getSeries(name) ?: continue
            val stitchKey = series.stitchKey ?: continue

            val allSeries = catalogDao.findByStitchKey(stitchKey, series.isAdult)
            // Fewer than two matching series leaves nothing to merge.
            if (allSeries.size <= 1) continue

            val episodeOverrides = catalogDao.getEpisodesForSeries(allSeries.map { it.id })
            val groups = SeriesGrouper.groupBySeries(
                seriesName = name,
                seriesGroup = allSeries.map { it.toSeriesModel() },
                existingOverrides = emptyList(),
                episodesGroup = episodeOverrides.map { it.toEpisodeModel() },
            )
            // With putAll, a later series overwrites any alias key an earlier one produced.
            stitchedNames.putAll(groups.aliases)
            for (ep in groups.episodes) {
                episodeToSeries[ep.episodeId] = ep.seriesName
            }
        }

        if (stitchedNames.isEmpty()) return ordered

        // Apply: remap names and override seriesIds for stitched episodes
        return SeriesGrouper.keyByRenamedName(ordered, stitchedNames).values
            .map { item ->
                val newSeriesName = episodeToSeries[item.itemId]
                // Entries that match a grouped episode take its series name as seriesId, and all
                // other entries pass through unchanged.
                if (newSeriesName != null) item.copy(seriesId = newSeriesName) else item
            }
            .sortedByDescending { it.lastUpdated }
    }

    /**
     * Maps watch-progress entries to [ContentItem]s, each paired with the movie
     * id (null for episodes). Entries whose underlying metadata is missing are
     * skipped rather than rendered blank.
     */
    suspend fun mapToContentItems(
        ordered: List<WatchProgress>,
    ): List<Pair<ContentItem, String?>> {
        val items = mutableListOf<Pair<ContentItem, String?>>()
        for (entry in ordered) {
            val itemId = entry.itemId
            // Any entry whose movie, episode or parent series is missing maps to null and is
            // dropped. Surviving entries keep their input order.
            val mapped = when (entry.type) {
                ContentType.MOVIE -> {
                    val m = catalogDao.getMovie(itemId)
                    if (m == null) null else {
                        // The poster prefers the backdrop image and falls back to the poster only
                        // when no backdrop exists.
                        Pair(ContentItem(
                            id = m.id,
                            type = ContentType.MOVIE,
                            title = m.name,
                            subtitle = m.year?.toString(),
                            posterUrl = m.backdropUrl ?: m.posterUrl,
                            backdropUrl = m.backdropUrl,
                            progress = entry.progressFraction(),
                            positionMs = entry.positionMs,
                            resumeDuration = entry.durationMs,
                            plot = m.plot,
                        ), m.id)
                    }
                }
                ContentType.SERIES -> {
                    val ep = catalogDao.getEpisode(itemId)
                    val parent = entry.seriesId?.let { catalogDao.getSeries(it) }
                    // The parent comes from the entry's seriesId, not from the episode, so an
                    // entry without a seriesId is dropped.
                    if (ep == null || parent == null) null else {
                        // The subtitle pads numbers to two digits. Season 1, episode 5 titled
                        // "Pilot" gives "S01E05 · Pilot".
                        Pair(ContentItem(
                            id = ep.id,
                            type = ContentType.SERIES,
                            title = parent.name,
                            subtitle = "S%02dE%02d · %s".format(
                                ep.seasonNumber,
                                ep.episodeNumber,
                                ep.title,
                            ),
                            posterUrl = ep.stillUrl ?: parent.backdropUrl ?: parent.posterUrl,
                            backdropUrl = parent.backdropUrl,
                            progress = entry.progressFraction(),
                            positionMs = entry.positionMs,
                            resumeDuration = entry.durationMs,
                            browseKey = parent.id,
                            plot = ep.plot ?: parent.plot,
                        ), null)
                    }
                }
                else -> null // live channels are skipped
            }
            if (mapped != null) items += mapped
        }
        return items
    }

    companion object {
        /**
         * 86,400,000 milliseconds.
         */
        private const val DAY_MS = 24L * 60 * 60 * 1000
        val DEFAULT_CONFIG = ChannelFilter.DEFAULT

        /** [DEFAULT_CONFIG] (every country) under the name the top-movies query (MovieQueryCoroutine) reads. */
        val countryFilter: ChannelFilter get() = DEFAULT_CONFIG

        /**
         * The subtitle repeats the year as text, and plot is not copied from the summary.
         */
        fun toContentItem(content: ContentSummary, type: ContentType) = ContentItem(
            id = content.id,
            type = type,
            title = content.title,
            subtitle = content.year?.toString(),
            posterUrl = content.posterUrl,
            backdropUrl = content.backdropUrl,
            logoUrl = content.logoUrl,
            rating = content.rating,
            year = content.year,
        )
    }
}
