/*
 * run works in a fixed order: login through the genre list, LIVE categories, channel pages, then
 * importVod for movies and series. session records each finished phase, so a later run resumes
 * after it. Channel rows are written batch by batch as each page arrives. VOD pages go through
 * VodItemMapper into buffers and counters shared across genres. Counts taken before writing are
 * compared with what the portal sent to decide pruning. When nothing is pruned, the stored counts
 * are read back and reported instead.
 */
package unnamed

import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import kotlin.jvm.internal.Ref
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.network.stalker.StalkerChannel
import tv.solvirio.core.network.stalker.StalkerProfileConfig

/**
 * The catalogue of a Stalker (MAG) portal: its genres become the source's LIVE categories
 * and the channel pages of [fetcher] its channels; each VOD category becomes a MOVIE and a SERIES
 * category, and its VOD pages movies and series (VodItemMapper, ChannelVodImporter). Rows are
 * written in batches stamped with the run [runId]. Rows the portal no longer lists are removed only
 * when it sent a complete list (SyncMarkChecker.compactIfNeeded, as in the Xtream import). A row
 * keeps the portal's `cmd`; its stream link is created at play time. A failed VOD listing is only
 * logged.
 */
internal class StalkerImporter(
    private val account: PlaylistConfig,
    private val progress: ImportProgress,
    private val fetcher: PageFetcher,
    private val channelDao: ChannelDao,
    private val syncMarks: SyncMarkChecker,
    private val session: SectionSyncStore,
    private val runId: Long,
    private val dispatcher: IoDispatcher,
) {
    /**
     * Returns ImportFailure only at the config and genre steps. Later, a broken listing only makes
     * the result incomplete, and the outcome is still ImportSuccess.
     */
    suspend fun run(): ImportResult<ImportCounts> {
        val config = account.toStalkerConfig()
            ?: return ImportFailure(InvalidCredentials("This portal is missing its address or MAC address"))
        ImportProgressUtils.setStage(progress, ImportStage.AUTHENTICATING)
        // The genre list is the first portal call: a failed login or handshake ends the import here.
        val genres = when (val listed = fetcher.client.genres(config)) {
            is ImportFailure -> return listed
            is ImportSuccess -> listed.value
        }
        // A resumed run whose channel phase finished earlier skips categories and channels. It
        // reports the stored channel count and only the VOD changes.
        if (session.isDone(ImportPhase.CHANNELS)) {
            val doneVod = if (session.isDone(ImportPhase.MOVIES)) {
                // importVod marks both VOD phases done together, so MOVIES alone stands for both
                // here.
                ImportCounts(movies = fetcher.repository.countMovies(account.id), series = fetcher.repository.countSeries(account.id))
            } else {
                importVod(config)
            }
            return ImportSuccess(ImportCounts(channelDao.countChannels(account.id), doneVod.movies, doneVod.series, doneVod.changes))
        }
        ImportProgressUtils.setStage(progress, ImportStage.CATEGORIES)
        // The index comes from the full genre list, so dropped genres leave gaps: genres [A,
        // blank, C] get sortOrder 0 and 2. A genre is dropped when its trimmed title is null or
        // empty, or when cacheKey gives no id.
        val categories = genres.mapIndexedNotNull { index, genre ->
            val title = genre.title?.trim()?.takeIf { it.isNotEmpty() } ?: return@mapIndexedNotNull null
            val id = AdultContentFilter.cacheKey(account, genre.id) ?: return@mapIndexedNotNull null
            CategoryEntity(
                id, account.id, ItemType.LIVE.name, title,
                sortOrder = index,
                isAdult = genre.censored == 1 || AdultContentFilter.containsAdultKeyword(title),
                syncedAt = runId,
            )
        }
        if (categories.isNotEmpty()) channelDao.upsertCategories(categories)
        // A genre list that came back empty keeps the stored genres, and the channels their categories and adult flag (as XtreamImporter keeps a kind's).
        val known = categories.ifEmpty { channelDao.getCategories(ItemType.LIVE.name).filter { it.sourceId == account.id } }
        // These two lookups serve every channel page: the name becomes a channel's group title,
        // and the id set decides its adult flag.
        val categoryNames = known.associate { it.id to it.name }
        val adultCategoryIds = known.filter { it.isAdult }.mapTo(HashSet()) { it.id }

        ImportProgressUtils.setStage(progress, ImportStage.CHANNELS)
        // Taken before any channel is written, so compactIfNeeded compares the portal's count with
        // what earlier runs stored.
        val existing = channelDao.countChannels(account.id)
        var sent = 0
        var changes = 0
        val complete = fetcher.fetchChannelPages(config) { page ->
            val rows = page.mapIndexedNotNull { index, it -> it.toChannelEntity(categoryNames, adultCategoryIds, sent + index + 1) }
            // sent counts what the portal listed, including rows toChannelEntity rejected, and
            // this is the figure used for pruning.
            sent += page.size
            for (batch in rows.chunked(fetcher.cache.batchSize)) {
                // Each batch waits on fetcher.cache before it is written. changes grows by the
                // size of the list upsertChannels returns.
                fetcher.cache.await()
                changes += channelDao.upsertChannels(batch, runId).size
            }
            ImportProgressUtils.setStage(progress, ImportStage.CHANNELS, itemsFetched = sent)
        }
        var channelCount = sent
        // A listing that broke off at a failed page is not the portal's whole list: nothing is pruned after it.
        if (complete && syncMarks.compactIfNeeded(account, ImportPhase.CHANNELS, sent, existing)) {
            changes += channelDao.deleteStaleChannels(account.id, runId)
            // Skipped when the genre list was empty, so the stored genres kept by the fallback
            // above are not touched.
            if (categories.isNotEmpty()) channelDao.deleteStaleCategories(ItemType.LIVE.name, account.id, runId)
        } else {
            AppLogger.log(LogLevel.WARN, "[stalker] portal sent $sent channels against $existing; keeping the rest", null)
            // Nothing was pruned, so the reported count is what the table now holds, old rows
            // included, not what this run sent.
            channelCount = channelDao.countChannels(account.id)
        }
        // Marked only after pruning or keeping. A run that stops before this point does the whole
        // channel phase again next time.
        session.markDone(ImportPhase.CHANNELS)
        ImportProgressUtils.setStage(progress, ImportStage.CHANNELS, 1.0f, itemsFetched = channelCount, itemsTotal = channelCount)
        val vod = if (session.isDone(ImportPhase.MOVIES)) {
            ImportCounts(movies = fetcher.repository.countMovies(account.id), series = fetcher.repository.countSeries(account.id))
        } else {
            importVod(config)
        }
        // changes adds the channel writes and deletions to what importVod reports.
        return ImportSuccess(ImportCounts(channelCount, vod.movies, vod.series, changes + vod.changes))
    }

    private suspend fun importVod(config: StalkerProfileConfig): ImportCounts {
        val vodDao = fetcher.repository
        ImportProgressUtils.setStage(progress, ImportStage.MOVIES)
        // On failure this returns the stored counts without marking either VOD phase done, so a
        // resumed run tries VOD again.
        val genres = when (val listed = fetcher.client.vodCategories(config)) {
            is ImportFailure -> {
                AppLogger.log(LogLevel.WARN, "[stalker] no VOD categories: ${listed.error.displayMessage()}", null)
                return ImportCounts(movies = vodDao.countMovies(account.id), series = vodDao.countSeries(account.id))
            }
            is ImportSuccess -> listed.value.filter { !it.id.isNullOrBlank() && !it.title.isNullOrBlank() }
        }
        // Each VOD genre gives a MOVIE and a SERIES category with the same title, sortOrder and
        // adult flag. The filter above kept only genres with a non-blank id and title, so the !!
        // here never see null.
        val categories = genres.flatMapIndexed { index, genre ->
            val title = genre.title!!.trim()
            val adult = genre.censored == 1 || AdultContentFilter.containsAdultKeyword(title)
            listOf(
                CategoryEntity(ImportHelpers.movieCategoryId(account, genre.id!!), account.id, ItemType.MOVIE.name, title,
                    sortOrder = index, isAdult = adult, syncedAt = runId),
                CategoryEntity(ImportHelpers.seriesCategoryId(account, genre.id), account.id, ItemType.SERIES.name, title,
                    sortOrder = index, isAdult = adult, syncedAt = runId),
            )
        }
        // Portals that list series apart give them their own categories and pages.
        val seriesGenres = when (val listed = fetcher.client.seriesCategories(config)) {
            is ImportFailure -> emptyList()
            is ImportSuccess -> listed.value.filter { !it.id.isNullOrBlank() && !it.title.isNullOrBlank() }
        }
        // Series-only categories sort after the shared ones: with 5 VOD genres, the first series
        // genre gets sortOrder 5. A failed series category call leaves this list empty.
        val seriesCategories = seriesGenres.mapIndexed { index, genre ->
            val title = genre.title!!.trim()
            CategoryEntity(ImportHelpers.seriesCategoryId(account, genre.id!!), account.id, ItemType.SERIES.name, title,
                sortOrder = genres.size + index,
                isAdult = genre.censored == 1 || AdultContentFilter.containsAdultKeyword(title), syncedAt = runId)
        }
        // associateBy keeps the last entry for each id, so a series-only category whose id equals
        // one built from a VOD genre replaces it.
        val allCategories = (categories + seriesCategories).associateBy { it.id }.values.toList()
        if (allCategories.isNotEmpty()) channelDao.upsertCategories(allCategories)
        val categoryNames = HashMap(allCategories.associate { it.id to it.name })
        val adultCategoryIds = allCategories.filter { it.isAdult }.mapTo(HashSet()) { it.id }
        // Counted before any VOD row is written, for compactIfNeeded.
        val existingMovies = vodDao.countMovies(account.id)
        val existingSeries = vodDao.countSeries(account.id)
        // These counters and the two buffers are shared by every VodItemMapper below, so totals
        // and pending rows carry on across genres and both loops.
        val totalMovies = Ref.IntRef()
        val totalSeries = Ref.IntRef()
        val changed = Ref.IntRef()
        val movies = ArrayList<MovieEntity>()
        val series = ArrayList<SeriesEntity>()
        // A listing that broke off at a failed page is not the portal's whole list: no film or series is pruned after it.
        var complete = true
        for (genre in genres) {
            val mapper = VodItemMapper(
                totalSeries, series, account, genre.id!!, "stalker", false, "", runId, categoryNames,
                totalMovies, movies, fetcher, changed, dispatcher, adultCategoryIds,
            )
            // The fetch comes first in the &&, so every genre is still fetched after an earlier
            // one broke off. complete stays false once any listing has broken off.
            complete = fetcher.fetchVodPages(config, genre.id, mapper::map) && complete
            ImportProgressUtils.setStage(progress, ImportStage.MOVIES, itemsFetched = totalMovies.element + totalSeries.element)
        }
        for (genre in seriesGenres) {
            val mapper = VodItemMapper(
                totalSeries, series, account, genre.id!!, "stalker", false, "", runId, categoryNames,
                totalMovies, movies, fetcher, changed, dispatcher, adultCategoryIds,
            )
            // A series listing that breaks off here also keeps films from being pruned, since
            // complete is one flag for both loops.
            complete = fetcher.fetchVodPages(config, genre.id, mapper::map, "series") && complete
            ImportProgressUtils.setStage(progress, ImportStage.SERIES, itemsFetched = totalMovies.element + totalSeries.element)
        }
        // Runs once more over the shared buffers and counters after both loops, before the totals
        // are read.
        ChannelVodImporter.flushVodBatch(
            movies, fetcher, series, changed, runId, dispatcher, totalMovies, totalSeries, account, categoryNames, true,
        )
        var movieCount = totalMovies.element
        // Stale films, their links and, only if VOD genres came back, MOVIE categories are pruned
        // together.
        if (complete && syncMarks.compactIfNeeded(account, ImportPhase.MOVIES, movieCount, existingMovies)) {
            changed.element += vodDao.deleteStaleMovies(account.id, runId)
            vodDao.deleteStaleLinks(account.id, ItemType.MOVIE.name, runId)
            if (genres.isNotEmpty()) channelDao.deleteStaleCategories(ItemType.MOVIE.name, account.id, runId)
        } else {
            AppLogger.log(LogLevel.WARN, "[stalker] portal sent $movieCount films against $existingMovies; keeping the rest", null)
            // Nothing was pruned, so the stored film count, old rows included, is reported.
            movieCount = vodDao.countMovies(account.id)
        }
        var seriesCount = totalSeries.element
        if (complete && syncMarks.compactIfNeeded(account, ImportPhase.SERIES, seriesCount, existingSeries)) {
            changed.element += vodDao.deleteStaleSeries(account.id, runId)
            vodDao.deleteStaleLinks(account.id, ItemType.SERIES.name, runId)
            // SERIES categories come from both lists, so either list being non-empty allows their
            // pruning.
            if (genres.isNotEmpty() || seriesGenres.isNotEmpty()) channelDao.deleteStaleCategories(ItemType.SERIES.name, account.id, runId)
        } else {
            AppLogger.log(LogLevel.WARN, "[stalker] portal sent $seriesCount series against $existingSeries; keeping the rest", null)
            seriesCount = vodDao.countSeries(account.id)
        }
        // Runs after both kinds have been pruned or kept.
        channelDao.removeOrphans()
        // Both phases are marked at once, which is why run checks only MOVIES.
        session.markDone(ImportPhase.MOVIES)
        session.markDone(ImportPhase.SERIES)
        return ImportCounts(movies = movieCount, series = seriesCount, changes = changed.element)
    }

    /** [position] is the channel's place in the portal's listing, its sort order when the portal gives it no number. */
    private fun StalkerChannel.toChannelEntity(categoryNames: Map<String, String>, adultCategoryIds: Set<String>, position: Int): ChannelEntity? {
        // A channel with a blank id or name yields null and is skipped, though it is still counted
        // in sent.
        val channelId = id?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        val title = name?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // A genre outside categoryNames leaves the channel with no category, no group title and no
        // category-based adult flag.
        val category = AdultContentFilter.cacheKey(account, genreId)?.takeIf { it in categoryNames }
        // The key joins the source id and the portal id, so the same portal id in two sources
        // stays distinct: source 3, channel 17 gives "3:17". With archive on, archive_range 36
        // gives (36 + 23) / 24 = 2 days, 24 gives 1, and no range gives 0. sortOrder falls back to
        // position when number is null.
        return TitleTags.keyed(ChannelEntity(
            "${account.id}:$channelId", account.id, channelId, title, TitleNormalizer.normalize(title),
            number = number,
            logoUrl = logo?.takeIf { it.isNotBlank() },
            categoryId = category,
            groupTitle = category?.let { categoryNames[it] },
            epgChannelId = xmltvId?.takeIf { it.isNotBlank() },
            country = CountryCodeUtils.resolveCountryCode(null, category?.let { categoryNames[it] }, title),
            cmd = cmd,
            // The portal gives archive_range in hours; a part of a day counts as a day.
            archiveDays = if (archive) ((archiveRange ?: 0) + 23) / 24 else 0,
            isAdult = censored == 1 || category in adultCategoryIds,
            sortOrder = number ?: position,
            syncedAt = runId,
            userAgent = account.userAgent,
        ))
    }
}
