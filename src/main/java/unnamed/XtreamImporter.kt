/*
 * Refreshes one Xtream account's catalogue in a fixed order. It checks credentials and logs in,
 * upserts live, movie and series categories, imports channels, movies and series, and finally
 * drops stale categories. Each stream phase fetches through mapper.importStreams, maps entries
 * with category lookups built once, and saves them in batches, with startTime as the cutoff for
 * stale deletion. A phase already marked done in flow is skipped and its count read from storage.
 * A channel failure aborts the run, while a movie or series failure is only logged.
 */
package unnamed

import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.network.xtream.XtreamCredentials
import tv.solvirio.core.network.xtream.XtreamLiveStream
import tv.solvirio.core.network.xtream.XtreamSeries
import tv.solvirio.core.network.xtream.XtreamVodStream
import unnamed.ImportProgress as ImportProgressState
import unnamed.SectionSyncStore as ImportFlags
import unnamed.ItemType as ContentType
import unnamed.PlaylistConfig as Account

/**
 * startTime is both the value handed to fetchers and savers and the cutoff for every stale
 * deletion, so it must stay fixed across all phases.
 */
class XtreamImporter(
    private val account: Account,
    private val scope: ImportProgressState,
    private val mapper: XtreamCategoryMapper,
    private val flow: ImportFlags,
    private val startTime: Long,
    private val sources: SourceDao,
) {
    /**
     * Returns ImportFailure for unparseable credentials, a failed login or a failed channel
     * import. Otherwise it returns ImportSuccess, whose counts are the stored totals when pruning
     * is refused or a phase is skipped.
     */
    suspend fun run(): ImportResult<ImportCounts> {
        // A null parse result ends the run with InvalidCredentials before anything is fetched or
        // written.
        val credentials = XtreamCredentials.parse(
            account.url,
            account.username.orEmpty(),
            account.password.orEmpty()
        ) ?: return ImportFailure(InvalidCredentials("This account is missing a username or password"))

        ImportProgressUtils.setStage(scope, ImportStage.AUTHENTICATING)
        // A failed login is returned as is, so nothing is written. On success the account details
        // are stored only when the panel sent user info.
        when (val authResult = mapper.client.authenticate(credentials, account.userAgent)) {
            is ImportFailure -> return authResult
            is ImportSuccess -> authResult.value.userInfo?.let { sources.updateAccount(account.id, it.toAccountDetails()) }
        }

        var counts = ImportCounts()

        ImportProgressUtils.setStage(scope, ImportStage.CATEGORIES)
        // All three kinds are fetched even when their stream phases are already done, so category
        // rows and the lookups below are rebuilt on every run that gets past login.
        val categories = buildList<CategoryEntity> {
            addAll(mapper.fetchCategories(account, credentials, ContentType.LIVE, startTime))
            addAll(mapper.fetchCategories(account, credentials, ContentType.MOVIE, startTime))
            addAll(mapper.fetchCategories(account, credentials, ContentType.SERIES, startTime))
        }
        // batchSize must be positive, or chunked throws IllegalArgumentException.
        for (batch in categories.chunked(mapper.settings.batchSize)) {
            mapper.categoryDao.upsertCategories(batch)
        }

        // Holds the kind of every category fetched this run. It decides which kinds fall back to
        // stored categories and which get stale categories deleted at the end.
        val kinds = categories.mapTo(HashSet()) { it.kind }
        // A kind whose category fetch came back empty keeps its stored categories, and its streams their links and adult flag.
        val known = categories + listOf(ContentType.LIVE, ContentType.MOVIE, ContentType.SERIES).filter { it.name !in kinds }
            .flatMap { kind -> mapper.categoryDao.getCategories(kind.name).filter { it.sourceId == account.id } }
        // These four lookups are keyed by category id and computed once, then shared by all three
        // stream phases.
        val adultCategoryIds = known.filter { it.isAdult }.mapTo(HashSet()) { it.id }
        val normalizedNames = known.associate { it.id to TitleNormalizer.normalize(it.name) }
        val cleanedNames = known.associate { it.id to CategoryNameCleaner.clean(it.name) }
        val categoryNames = known.associate { it.id to it.name }

        if (!flow.isDone(ImportPhase.CHANNELS)) {
            ImportProgressUtils.setStage(scope, ImportStage.CHANNELS)
            var droppedChannels = 0
            var removedChannels = 0
            // A channel the panel gives no number takes its place among the accepted ones as its number and sort order.
            var listed = 0
            // Read before the import so it reflects earlier runs rather than rows this run is
            // about to save, which is what the guard compares against.
            val existingChannels = mapper.categoryDao.countChannels(account.id)
            // listed counts only accepted channels. For example, A numbered 5, B unnumbered, C
            // rejected, D unnumbered gives A 5, B number and sortOrder 2, C counted as dropped,
            // and D 3.
            val channelResult = mapper.importStreams(
                fetch = { mapper.fetchStreams(credentials, account, ContentType.LIVE) },
                transform = { stream: XtreamLiveStream ->
                    val channel = stream.toChannelEntity(
                        account, credentials, adultCategoryIds, startTime, categoryNames, normalizedNames
                    )
                    if (channel == null) droppedChannels++
                    channel?.let { listed++; if (it.number == null) it.copy(number = listed, sortOrder = listed) else it }
                },
                store = { batch -> removedChannels += mapper.saveChannels(batch, startTime) },
                onProgress = { fetched, total ->
                    ImportProgressUtils.setStage(scope, ImportStage.CHANNELS, itemsFetched = fetched, itemsTotal = total)
                }
            )
            // Unlike movies and series, a channel failure ends the run, so the later phases and
            // the category cleanup do not run and this phase stays unmarked.
            if (channelResult is ImportFailure) return channelResult
            // The success value is read as the number of imported items. A non-numeric value would
            // throw ClassCastException.
            var channelCount = ((channelResult as ImportSuccess<*>).value as Number).toInt()
            // Stale rows are only pruned when the panel returned a complete list
            if (mapper.guard.compactIfNeeded(account, ImportPhase.CHANNELS, channelCount, existingChannels)) {
                // Whatever number deleteStaleChannels returns joins the change tally.
                removedChannels += mapper.categoryDao.deleteStaleChannels(account.id, startTime)
            } else {
                ImportProgressUtils.log(
                    LogLevel.WARN,
                    "[xtream] panel sent $channelCount channels against $existingChannels; keeping the rest",
                    null
                )
                // The count is re-read from storage, so it includes rows kept from earlier runs
                // instead of just the panel's list.
                channelCount = mapper.categoryDao.countChannels(account.id)
            }
            counts = counts.copy(channels = channelCount, changes = counts.changes + removedChannels)
            // Marked done only after saving and pruning, so a run interrupted before this point
            // redoes the channel phase.
            flow.markDone(ImportPhase.CHANNELS)
            ImportProgressUtils.setStage(
                scope, ImportStage.CHANNELS, 1.0f, itemsFetched = channelCount, itemsTotal = channelCount
            )
        } else {
            // A skipped phase reports the stored count and adds nothing to changes.
            val channelCount = mapper.categoryDao.countChannels(account.id)
            AppLog.log("[xtream] ", "channels already imported this run ($channelCount); skipping", LogLevel.INFO, null)
            counts = counts.copy(channels = channelCount)
            ImportProgressUtils.setStage(
                scope, ImportStage.CHANNELS, 1.0f, itemsFetched = channelCount, itemsTotal = channelCount
            )
        }

        if (!flow.isDone(ImportPhase.MOVIES)) {
            ImportProgressUtils.setStage(scope, ImportStage.MOVIES)
            var removedMovies = 0
            val existingMovies = mapper.streamDao.countMovies(account.id)
            val movieResult = mapper.importStreams(
                fetch = { mapper.fetchStreams(credentials, account, ContentType.MOVIE) },
                transform = { stream: XtreamVodStream ->
                    stream.toMovieEntity(
                        account, credentials, adultCategoryIds, startTime, categoryNames, normalizedNames, cleanedNames
                    )
                },
                store = { batch -> removedMovies += mapper.saveMovies(batch, account, categoryNames, startTime) },
                onProgress = { fetched, total ->
                    ImportProgressUtils.setStage(scope, ImportStage.MOVIES, itemsFetched = fetched, itemsTotal = total)
                }
            )
            // A movie failure is logged and the run goes on. counts.movies keeps its default
            // value, the phase stays unmarked, and stored movies are left untouched.
            when (movieResult) {
                is ImportFailure -> ImportProgressUtils.log(
                    LogLevel.WARN,
                    "[xtream] no movies: " + movieResult.error.displayMessage(),
                    null
                )
                is ImportSuccess -> {
                    var movieCount = (movieResult.value as Number).toInt()
                    if (mapper.guard.compactIfNeeded(account, ImportPhase.MOVIES, movieCount, existingMovies)) {
                        removedMovies += mapper.streamDao.deleteStaleMovies(account.id, startTime)
                        // Stale MOVIE links are cleared with the same cutoff, but their number is
                        // not added to changes.
                        mapper.streamDao.deleteStaleLinks(account.id, "MOVIE", startTime)
                    } else {
                        ImportProgressUtils.log(
                            LogLevel.WARN,
                            "[xtream] panel sent $movieCount films against $existingMovies; keeping the rest",
                            null
                        )
                        movieCount = mapper.streamDao.countMovies(account.id)
                    }
                    counts = counts.copy(movies = movieCount, changes = counts.changes + removedMovies)
                    flow.markDone(ImportPhase.MOVIES)
                    // Progress shows the panel's count rather than movieCount, and no total. After
                    // a refused prune the two can differ, for example 40 shown against 1000
                    // stored.
                    ImportProgressUtils.setStage(
                        scope, ImportStage.MOVIES, 1.0f, itemsFetched = (movieResult.value as Number).toInt()
                    )
                }
            }
        } else {
            counts = counts.copy(movies = mapper.streamDao.countMovies(account.id))
            AppLog.log(
                "[xtream] ",
                "films already imported this run (${counts.movies}); skipping",
                LogLevel.INFO,
                null
            )
        }

        if (!flow.isDone(ImportPhase.SERIES)) {
            ImportProgressUtils.setStage(scope, ImportStage.SERIES)
            var removedSeries = 0
            val existingSeries = mapper.streamDao.countSeries(account.id)
            val seriesResult = mapper.importStreams(
                fetch = { mapper.fetchStreams(credentials, account, ContentType.SERIES) },
                transform = { stream: XtreamSeries ->
                    stream.toSeriesEntity(
                        account, adultCategoryIds, startTime, categoryNames, normalizedNames, cleanedNames
                    )
                },
                store = { batch -> removedSeries += mapper.saveSeries(batch, account, categoryNames, startTime) },
                onProgress = { fetched, total ->
                    ImportProgressUtils.setStage(scope, ImportStage.SERIES, itemsFetched = fetched, itemsTotal = total)
                }
            )
            // Handled like movies: a failure is only logged, while success prunes or re-counts and
            // then marks the phase done.
            when (seriesResult) {
                is ImportFailure -> ImportProgressUtils.log(
                    LogLevel.WARN,
                    "[xtream] no series: " + seriesResult.error.displayMessage(),
                    null
                )
                is ImportSuccess -> {
                    var seriesCount = (seriesResult.value as Number).toInt()
                    if (mapper.guard.compactIfNeeded(account, ImportPhase.SERIES, seriesCount, existingSeries)) {
                        removedSeries += mapper.streamDao.deleteStaleSeries(account.id, startTime)
                        mapper.streamDao.deleteStaleLinks(account.id, "SERIES", startTime)
                    } else {
                        ImportProgressUtils.log(
                            LogLevel.WARN,
                            "[xtream] panel sent $seriesCount series against $existingSeries; keeping the rest",
                            null
                        )
                        seriesCount = mapper.streamDao.countSeries(account.id)
                    }
                    counts = counts.copy(series = seriesCount, changes = counts.changes + removedSeries)
                    flow.markDone(ImportPhase.SERIES)
                    ImportProgressUtils.setStage(
                        scope, ImportStage.SERIES, 1.0f, itemsFetched = (seriesResult.value as Number).toInt()
                    )
                }
            }
        } else {
            counts = counts.copy(series = mapper.streamDao.countSeries(account.id))
            AppLog.log(
                "[xtream] ",
                "series already imported this run (${counts.series}); skipping",
                LogLevel.INFO,
                null
            )
        }

        // Drop categories of each imported kind that were not refreshed in this run
        // Only kinds that returned at least one category this run are cleaned, so a kind whose
        // category fetch came back empty keeps its old categories.
        for (kind in kinds) {
            // The cutoff is the same startTime that was given to fetchCategories.
            mapper.categoryDao.deleteStaleCategories(kind, account.id, startTime)
        }
        // Runs last, after every stream phase and category deletion, so it works on this run's
        // final state.
        mapper.categoryDao.removeOrphans()
        // changes sums only the removal numbers from saves and stale stream deletes. Link and
        // category deletions are not included.
        return ImportSuccess(counts)
    }
}
