/*
 * Imports one M3U playlist source into the channel, movie, series and episode tables for a single
 * sync run. importPlaylistIfStale returns early when the session already finished the playlist
 * section or the download reports no change. Otherwise it runs ContentParser over the download.
 * The parser fills shared buffers, sets and counters, and calls flush as batches fill. Afterwards
 * it flushes what is left, writes categories, asks compactIfNeeded whether rows from earlier runs
 * may be deleted, and records the sync mark before marking the section done.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.coroutineScope
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SyncMarkEntity
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.ItemGenreEntity
import unnamed.ErrorResult as SyncError
import unnamed.ImportFailure as SyncFailure
import unnamed.ImportPhase as ContentSection
import unnamed.ImportProgress as SyncProgress
import unnamed.ImportStage as SyncPhase
import unnamed.ImportSuccess as SyncSuccess
import unnamed.ItemType as ContentType
import unnamed.PlaylistConfig as PlaylistSource
import unnamed.PlaylistFetcher as M3uRepository
import unnamed.PlaylistImportReport as ImportResult
import unnamed.SectionSyncStore as SyncSession

object M3uPlaylistImporter {

    /**
     * Marks whose completedAt is older than this (72 h, or 259,200,000 ms) are not passed to the
     * download as previousMark.
     */
    private const val DEFAULT_SKIP_MS = 72 * 60 * 60 * 1000L

    private fun nowMillis(): Long = CursorUtil.now()

    private fun log(level: LogLevel, message: String, error: Throwable?) = AppLogger.log(level, message, error)

    suspend fun importPlaylistIfStale(
        status: SyncProgress,
        source: PlaylistSource,
        repository: M3uRepository,
        session: SyncSession,
        runId: Long,
    ): Any {
        status.reportAllStages(SyncPhase.CONNECTING)
        val playlistKey = "playlist:" + source.id
        val mark = repository.syncMarks.findFreshMark(source, playlistKey, Long.MAX_VALUE)

        // A section already finished in this session returns the current table counts and the
        // stored mark's warnings without downloading again.
        if (session.isDone(ContentSection.PLAYLIST)) {
            log(LogLevel.INFO, "[m3u] playlist already imported this run; skipping", null)
            return SyncSuccess(ImportResult(repository.currentCounts(source), M3uRepository.warningsOf(mark)))
        }

        // The stored mark is only offered to the download when it is recent and earlier content is still there
        val previousMark: SyncMarkEntity? =
            if (mark != null && nowMillis() - mark.completedAt <= DEFAULT_SKIP_MS &&
                repository.currentCounts(source).let { it.channels + it.movies + it.series > 0 }
            ) mark else null

        // CancellationException is rethrown so coroutine cancellation still propagates. A
        // SyncException keeps its own error, and any other throwable is logged and wrapped through
        // SyncError.from.
        val download = try {
            repository.download(source, previousMark)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SyncException) {
            return SyncFailure(e.error)
        } catch (e: Throwable) {
            log(LogLevel.WARN, "[m3u] download failed", e)
            return SyncFailure(SyncError.from(e))
        }

        // A null download means, as the log says, the playlist is unchanged. The section is marked
        // done so later calls in this session take the early return above.
        if (download == null) {
            log(LogLevel.INFO, "[m3u] playlist unchanged since the last import; skipping", null)
            session.markDone(ContentSection.PLAYLIST)
            return SyncSuccess(ImportResult(repository.currentCounts(source), M3uRepository.warningsOf(previousMark)))
        }

        // These counts are read before any write, so the size comparison near the end sees the
        // totals from before this run.
        val previous = repository.currentCounts(source)
        val batchSize = repository.batchGate.batchSize
        val channels = ArrayList<ChannelEntity>(batchSize)
        val movies = ArrayList<MovieEntity>(batchSize)
        val episodes = ArrayList<EpisodeEntity>(batchSize)
        // Its size is used as the series count in sentTotal and in the reported counts.
        val seriesIds = HashSet<String>()
        val series = ArrayList<SeriesEntity>(batchSize)
        val categories = LinkedHashMap<Any, Any?>()
        val categoryNames = HashMap<String, String>()
        val liveCount = Counter()
        val channelCount = Counter()
        val movieCount = Counter()
        val parsedCount = Counter()
        var warnings: List<String> = emptyList()
        var error: SyncError? = null
        val changes = Counter()
        // flush fills these three sets across every batch, and the change count for channels is
        // worked out from them after parsing.
        val channelHashes = HashSet<Any?>()
        val duplicateHashes = HashSet<Any?>()
        val returnedIds = HashSet<Any?>()

        coroutineScope {
            // ContentParser parses on the fetcher's dispatcher and writes every batchSize entries through flush.
            val failure = ChunkInfo()
            val guideUrls = ChunkInfo()
            @Suppress("UNCHECKED_CAST")
            ContentParser(
                repository, status, parsedCount, categories, source, categoryNames, runId, channels as ArrayList<Any?>,
                liveCount, movies as ArrayList<Any?>, movieCount, seriesIds, series as ArrayList<Any?>,
                episodes as ArrayList<Any?>, batchSize, channelCount, download, failure, guideUrls, changes, channelHashes,
                duplicateHashes, returnedIds,
            ).run(this)
            // Warnings are taken from guideUrls and failure only after the parser has returned
            // inside this scope.
            warnings = (guideUrls.value as List<*>?)?.map { it.toString() } ?: emptyList()
            error = failure.value as SyncError?
        }

        // A parse failure returns before the final flush. Rows still buffered are not written, and
        // no sync mark is recorded.
        error?.let { return SyncFailure(it) }

        // isLast true writes the partial batches of channels, movies and episodes that the
        // batch-size threshold held back.
        flush(series, channels, batchSize, movies, episodes, repository, changes, runId, channelHashes, channelCount, source, categoryNames, duplicateHashes, returnedIds, true)

        if (categories.isNotEmpty()) {
            // Categories are upserted in chunks of batchSize, in the insertion order kept by the
            // LinkedHashMap.
            for (chunk in categories.values.chunked(batchSize)) {
                @Suppress("UNCHECKED_CAST")
                repository.channelDao.upsertCategories(chunk as List<CategoryEntity>)
            }
        }

        if (seriesIds.isNotEmpty()) {
            repository.vodDao.refreshSeries(runId, source.id)
        }

        // Each value returned by upsertChannels counts as one change unless its hash was seen more
        // than once among flushed channel ids. For example, returned {a, b, c} with b listed twice
        // adds 2.
        changes.count += returnedIds.count { it.hashCode() !in duplicateHashes }

        val sentTotal = liveCount.count + movieCount.count + seriesIds.size
        val previousTotal = previous.channels + previous.movies + previous.series
        // compactIfNeeded decides from the two totals whether stale rows may go. For example, 1200
        // live, 300 movies and 40 series give 1540 against an earlier 2000.
        val replace = repository.syncMarks.compactIfNeeded(source, ContentSection.PLAYLIST, sentTotal, previousTotal)

        if (replace) {
            // Stale rows are selected by source and runId. Deleted channels, movies and series add
            // to the change count, while link and category deletions do not.
            changes.count += repository.channelDao.deleteStaleChannels(source.id, runId)
            changes.count += repository.vodDao.deleteStaleMovies(source.id, runId)
            repository.vodDao.deleteStaleLinks(source.id, "MOVIE", runId)
            changes.count += repository.vodDao.deleteStaleSeries(source.id, runId)
            repository.vodDao.deleteStaleLinks(source.id, "SERIES", runId)
            repository.channelDao.deleteStaleCategories(source.id, runId)
        }
        // removeOrphans runs whether or not stale rows were deleted.
        repository.channelDao.removeOrphans()

        if (!replace) {
            log(
                LogLevel.WARN,
                "[m3u] " + "playlist sent ${liveCount.count}/${movieCount.count}/${seriesIds.size} against " +
                    "${previous.channels}/${previous.movies}/${previous.series}; keeping the rest",
                null
            )
        }

        // Without a replace the validators are dropped so the next run downloads again
        repository.syncMarks.recordSyncMark(
            source,
            playlistKey,
            if (replace) download.etag else null,
            if (replace) download.lastModified else null,
            warnings.joinToString("\n")
        )
        session.markDone(ContentSection.PLAYLIST)

        // With a replace, the parsed totals are reported. Otherwise older rows were kept, so the
        // counts are read again from the tables.
        val counts = if (replace) {
            ImportCounts(liveCount.count, movieCount.count, seriesIds.size, changes = changes.count)
        } else {
            repository.currentCounts(source).copy(changes = changes.count)
        }
        return SyncSuccess(ImportResult(counts, warnings))
    }

    /**
     * Writes the buffered rows; channels, movies and episodes wait for a full batch unless [isLast]. ContentParser
     * calls it every [batchSize] entries, importPlaylistIfStale once more at the end.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun flush(
        seriesRows: ArrayList<*>, channelRows: ArrayList<*>, batchSize: Int, movieRows: ArrayList<*>,
        episodeRows: ArrayList<*>, repository: M3uRepository, changed: Counter, runId: Long, channelHashes: HashSet<Any?>,
        written: Counter, source: PlaylistSource, categoryNames: HashMap<String, String>, duplicateHashes: HashSet<Any?>,
        returnedIds: HashSet<Any?>, isLast: Boolean,
    ) {
        val series = seriesRows as ArrayList<SeriesEntity>
        val channels = channelRows as ArrayList<ChannelEntity>
        val movies = movieRows as ArrayList<MovieEntity>
        val episodes = episodeRows as ArrayList<EpisodeEntity>
        var changes = 0
        var channelCount = 0
        // The finally block adds whatever was written to the shared counters, even when a later
        // write throws partway through.
        try {
            val hasSeries = series.isNotEmpty()
            // Series rows are written whenever any are buffered, while the other three need a full
            // batch or isLast. For example, batchSize 500 with 120 channels, 500 movies and 3
            // series writes only the movies and the series.
            val hasChannels = channels.isNotEmpty() && (isLast || channels.size >= batchSize)
            val hasMovies = movies.isNotEmpty() && (isLast || movies.size >= batchSize)
            val hasEpisodes = episodes.isNotEmpty() && (isLast || episodes.size >= batchSize)
            if (!hasSeries && !hasChannels && !hasMovies && !hasEpisodes) return
            // The gate is awaited only when at least one write is certain to follow.
            repository.batchGate.await()
            // Each title's genre rows, from the name of its playlist group and its genres (the cleaned
            // group name), as the Xtream import links them.
            fun genreLinks(items: List<Triple<String, String?, String?>>, type: ContentType) = items.flatMap { (id, categoryId, genres) ->
                categoryLinks(id, source.id, type, if (categoryId != null) categoryNames[categoryId] else null, genres, runId)
            }

            if (hasSeries) {
                // toList hands the DAO a separate list, so the buffer can be cleared after the
                // write.
                val batch = series.toList()
                // A series row comes once a run, before any of its episodes: the episodes the playlist
                // no longer lists go, and this run's are written after.
                batch.forEach { repository.vodDao.deleteEpisodesForSeries(it.id) }
                changes += repository.vodDao.upsertSeries(batch, genreLinks(batch.map { Triple(it.id, it.categoryId, it.genres) }, ContentType.SERIES), runId)
                series.clear()
            }

            if (hasChannels) {
                for (entity in channels) {
                    // An id whose hash is already in channelHashes, from this batch or an earlier
                    // one, is recorded in duplicateHashes for the count at the end of the import.
                    if (!channelHashes.add(entity.id.hashCode())) {
                        duplicateHashes.add(entity.id.hashCode())
                    }
                }
                returnedIds.addAll(repository.channelDao.upsertChannels(channels.toList(), runId))
                channelCount += channels.size
                channels.clear()
            }

            if (hasMovies) {
                val batch = movies.toList()
                // Movie upserts add to changes. The episode upserts below do not.
                changes += repository.vodDao.upsertMovies(batch, genreLinks(batch.map { Triple(it.id, it.categoryId, it.genres) }, ContentType.MOVIE), runId)
                movies.clear()
            }

            if (hasEpisodes) {
                repository.vodDao.upsertEpisodes(episodes.toList())
                episodes.clear()
            }
        } finally {
            // Both counters are shared with the caller and are only ever increased here.
            changed.count += changes
            written.count += channelCount
        }
    }
}
