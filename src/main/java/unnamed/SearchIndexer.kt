package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.SearchDocEntity
import tv.solvirio.core.database.entity.SyncMarkEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.ChannelDao as AppDatabase
import unnamed.DatabaseHolder as ContentSource
import unnamed.ImportProgress as ProgressSink
import unnamed.ImportStage as ImportLegacyPhase
import unnamed.PlaybackImportGate as BatchWriter
import unnamed.SearchDocDao as SearchBackend
import unnamed.SearchDocDao as SearchDocumentIndex

/**
 * Builds the unified search index ([SearchDocEntity] rows written through a backend) from the
 * channel, movie and series tables.
 *
 * Pipeline:
 *  1. [rebuildIfStale] asks [SyncMarkChecker] whether a rebuild is needed. If not, it skips.
 *  2. [indexAll] clears each type's rows, then reads items in batches of
 *     [BatchWriter.batchSize], normalises titles via [TextNormalizer.toSearchKey] and
 *     inserts [SearchDocEntity] rows via [SearchBackend].
 *  3. Writes an `index:built` [SyncMarkEntity] with the version code.
 *
 * Progress reporting: [indexAll] reports progress after every batch. Pass [progressScope]
 * = null (default) to skip progress reports entirely.
 */
class SearchIndexer(
    private val database: AppDatabase,
    private val contentSource: ContentSource,
    private val searchBackend: SearchBackend,
    private val batchWriter: BatchWriter,
    private val indexState: SyncMarkChecker,
    /** Dispatcher the index build runs on. */
    private val ioDispatcher: CoroutineDispatcher,
) {

    private val lock = Mutex()

    /**
     * Force a full rebuild on [ioDispatcher].
     *
     * Returns the number of documents indexed.
     */
    suspend fun runRebuild(progressScope: ProgressSink? = null): Int {
        // withContext suspends until indexAll finishes and returns its count.
        return withContext(ioDispatcher) {
            lock.withLock { indexAll(progressScope) }
        }
    }

    /**
     * Rebuild only when [SyncMarkChecker.needsRebuild] says so. Returns the number of
     * documents indexed (0 if no rebuild was needed).
     */
    suspend fun rebuildIfStale(progressScope: ProgressSink? = null): Int {
        // needsRebuild runs on the caller's context. Only the rebuild itself is moved to
        // ioDispatcher.
        val needs = indexState.isIndexCurrent()
        if (!needs) {
            AppLogger.log(LogLevel.INFO, "[search] index is current; not rebuilding", null)
            return 0
        }
        return runRebuild(progressScope)
    }

    /**
     * Core bulk-insert. Reads the channel, movie and series tables in batches, writes via
     * [SearchBackend]. Returns the total number of rows written.
     */
    private suspend fun indexAll(progressScope: ProgressSink?): Int {
        val batchSize = batchWriter.batchSize
        val startMs = CursorUtil.nowMillis()
        if (progressScope != null) {
            progressScope.reportAllStages(subPhase = ImportLegacyPhase.INDEXING)
        }
        val totalIndexed = Counter()

        // ── Channels ──
        val channelDocIndex = searchBackend as SearchDocumentIndex
        // Clears all rows of this type so the rebuild starts from scratch.
        channelDocIndex.deleteByType("CHANNEL")
        var cursor = ""
        var indexed = 0
        while (true) {
            // Fetch the next batch after the last processed id. An empty batch, or one
            // smaller than batchSize, ends the table.
            val rows = database.loadChannelsAfter(cursor, batchSize)
            val docs = ArrayList<SearchDocEntity>(rows.size)
            for (ch in rows) {
                // A blank title falls back to name, so titleRaw and sortKey never come from an
                // empty title.
                val rawTitle = ch.cleanName.takeIf { it.isNotBlank() } ?: ch.name
                val titleNorm = TextNormalizer.toSearchKey(rawTitle)
                // Null group or number is dropped before joining. When both are null the key is
                // built from an empty string.
                val genreText = TextNormalizer.toSearchKey(listOfNotNull(ch.groupTitle, ch.number?.toString()).joinToString(" "))
                // sortKey zero-pads sortOrder to eight digits so string order matches numeric
                // order: 42 becomes "00000042" and sorts before 100 ("00000100").
                docs.add(
                    SearchDocEntity(
                        itemId = ch.id,
                        kind = "CHANNEL",
                        title = rawTitle,
                        normalized = titleNorm,
                        keywords = genreText,
                        subtitle = ch.groupTitle ?: "",
                        imageUrl = ch.logoUrl ?: "",
                        sortKey = String.format("%08d", ch.sortOrder),
                        country = ch.country ?: "",
                        adult = ch.isAdult,
                    ),
                )
            }
            // lastId is the id of the last loaded row, and the cursor moves to it so the next call
            // fetches rows after it. The 0L fallback only occurs for an empty batch, which the
            // next line exits on.
            val batch = Batch(docs, rows.lastOrNull()?.id ?: "")

            // An empty batch ends the loop before beforeBatch or insertAll run, so a table with no
            // more rows triggers no write.
            if (batch.docs.isEmpty()) break
            batchWriter.beforeBatch()
            channelDocIndex.insertAll(batch.docs)
            indexed += batch.docs.size
            cursor = batch.lastId
            if (progressScope != null) {
                progressScope.reportAllStages(
                    subPhase = ImportLegacyPhase.INDEXING,
                    progress = null,
                    matched = indexed,
                )
            }
            // A short batch means the table is exhausted, which saves one more query. For example,
            // with batchSize 500 and 1200 rows the batches are 500, 500 and 200, so the loop stops
            // after three loads. With exactly 1000 rows, a third, empty load ends it instead.
            if (batch.docs.size < batchSize) break
        }
        totalIndexed.count += indexed

        // ── Movies ──
        channelDocIndex.deleteByType("MOVIE")
        cursor = ""
        // indexed restarts at 0 for each type, so the matched count in per-batch progress reports
        // counts only the current type, not the running total.
        indexed = 0
        while (true) {
            val rows = contentSource.loadMoviesAfter(cursor, batchSize)
            val docs = ArrayList<SearchDocEntity>(rows.size)
            for (m in rows) {
                val rawTitle = m.cleanName.takeIf { it.isNotBlank() } ?: m.name
                val titleNorm = TextNormalizer.toSearchKey(rawTitle)
                val genreText = TextNormalizer.toSearchKey(
                    listOfNotNull(m.genres, m.castNames).joinToString(" "),
                )
                // sortKey is lowercased with Locale.ROOT, so the sort order does not depend on the
                // device locale.
                docs.add(
                    SearchDocEntity(
                        itemId = m.id,
                        kind = "MOVIE",
                        title = rawTitle,
                        normalized = titleNorm,
                        keywords = genreText,
                        subtitle = m.year?.toString() ?: "",
                        imageUrl = m.posterUrl ?: "",
                        sortKey = rawTitle.lowercase(Locale.ROOT),
                        country = m.country ?: "",
                        adult = m.isAdult,
                        language = m.language ?: "",
                    ),
                )
            }
            val batch = Batch(docs, rows.lastOrNull()?.id ?: "")

            if (batch.docs.isEmpty()) break
            batchWriter.beforeBatch()
            channelDocIndex.insertAll(batch.docs)
            indexed += batch.docs.size
            cursor = batch.lastId
            if (progressScope != null) {
                progressScope.reportAllStages(
                    subPhase = ImportLegacyPhase.INDEXING,
                    progress = null,
                    matched = indexed,
                )
            }
            if (batch.docs.size < batchSize) break
        }
        totalIndexed.count += indexed

        // ── Series ──
        channelDocIndex.deleteByType("SERIES")
        cursor = ""
        indexed = 0
        while (true) {
            val rows = contentSource.loadSeriesAfter(cursor, batchSize)
            val docs = ArrayList<SearchDocEntity>(rows.size)
            for (s in rows) {
                val rawTitle = s.cleanName.takeIf { it.isNotBlank() } ?: s.name
                val titleNorm = TextNormalizer.toSearchKey(rawTitle)
                val genreText = TextNormalizer.toSearchKey(
                    listOfNotNull(s.genres, s.castNames).joinToString(" "),
                )
                docs.add(
                    SearchDocEntity(
                        itemId = s.id,
                        kind = "SERIES",
                        title = rawTitle,
                        normalized = titleNorm,
                        keywords = genreText,
                        subtitle = s.year?.toString() ?: "",
                        imageUrl = s.posterUrl ?: "",
                        sortKey = rawTitle.lowercase(Locale.ROOT),
                        country = s.country ?: "",
                        adult = s.isAdult,
                        language = s.language ?: "",
                    ),
                )
            }
            val batch = Batch(docs, rows.lastOrNull()?.id ?: "")

            if (batch.docs.isEmpty()) break
            batchWriter.beforeBatch()
            channelDocIndex.insertAll(batch.docs)
            indexed += batch.docs.size
            cursor = batch.lastId
            if (progressScope != null) {
                progressScope.reportAllStages(
                    subPhase = ImportLegacyPhase.INDEXING,
                    progress = null,
                    matched = indexed,
                )
            }
            if (batch.docs.size < batchSize) break
        }
        totalIndexed.count += indexed

        // ── Stamp version ──
        val mark = SyncMarkEntity(
            name = "index:built",
            sourceId = null,
            fingerprint = indexState.versionCode.toString(),
            completedAt = startMs,
        )
        indexState.dataStore.upsert(mark)

        // The duration covers clearing, all three types and the sync mark upsert, all measured
        // from startMs.
        AppLogger.log(LogLevel.INFO, "[search] indexed ${totalIndexed.count} documents in ${CursorUtil.now() - startMs}ms", null)

        // This final report passes the total across all three types and a progress of 1.0. The
        // per-batch reports pass progress as null.
        if (progressScope != null) {
            // Final report marks indexing as complete (1.0 == 100%).
            progressScope.reportAllStages(
                subPhase = ImportLegacyPhase.INDEXING,
                progress = 1.0f,
                matched = totalIndexed.count,
            )
        }

        return totalIndexed.count
    }

}

/** One page of search rows and the id of the last source row read, where the next page starts. */
private class Batch(val docs: List<SearchDocEntity>, val lastId: String)
