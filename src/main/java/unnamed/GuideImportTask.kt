package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.SyncMarkEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import unnamed.PlaylistConfig as XtreamAccount

/**
 * Imports the guide at one XMLTV [url] for [account] (one pass of EpgSyncer.syncGuides). The
 * download is conditional (If-None-Match / If-Modified-Since from the last import's
 * mark) when that import was for the same window ([windowParams]) on the same day: a 304 keeps the stored programmes. Otherwise
 * the guide is downloaded (gzip or plain) and parsed on the syncer's dispatcher, and the
 * programmes of known channels ([channelIds]) that overlap [pastCutoff, futureCutoff] are written
 * batch by batch, with their descriptions only when they start by [descriptionCutoff]. The result
 * is the number of programmes written.
 */
class GuideImportTask(
    private val account: XtreamAccount,
    private val url: String,
    private val syncer: EpgSyncer,
    private val progress: ImportProgress,
    private val written: Counter,
    private val windowParams: String,
    private val pastCutoff: Long,
    private val futureCutoff: Long,
    private val channelIds: Set<String>,
    private val descriptionCutoff: Long,
) : suspend (CoroutineScope) -> ImportResult<Int>, EpgImporter {

    override suspend fun invoke(scope: CoroutineScope): ImportResult<Int> {
        val key = "epg:" + account.id + ":" + url
        // Validators are only sent when the stored programmes cover the same window, cut on the same day.
        val mark = syncer.counters.findFreshMark(account, key, Long.MAX_VALUE)
            ?.takeIf { it.detail == windowParams && it.completedAt / 86_400_000L == CursorUtil.now() / 86_400_000L }

        val response = try {
            withContext(syncer.dispatcherProvider) { open(mark) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: SyncException) {
            return ImportFailure(e.error)
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "[epg] download of $url failed", e)
            return ImportFailure(ErrorResult.from(e))
        }
        if (response == null) {
            AppLogger.log(LogLevel.INFO, "[epg] $url unchanged since the last import; skipping", null)
            syncer.counters.recordSyncMark(account, key, mark?.etag, mark?.lastModified, windowParams)
            return ImportSuccess(0)
        }
        val source = response.body.source().gunzipIfCompressed()

        // The parser hands over batches of up to 2000 programmes and waits while two are queued.
        val batches = Channel<Collection<ParsedProgramme>>(2)
        val parse = scope.async(syncer.dispatcherProvider) {
            try {
                source.use { syncer.preferences.importXmltv(it, ParseCallback(batches), pastCutoff, futureCutoff) }
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e
            } finally {
                batches.close()
            }
        }

        val toRow = DatabaseQuery2(this, descriptionCutoff)
        var count = 0
        // Leaving early (cancelled, or a write that fails) cancels the queue, so the parser's waiting send ends too.
        batches.consumeEach { batch ->
            val rows = batch.filter { it.channelEpgId in channelIds }.map { toRow.invoke(it) as ProgrammeEntity }
            for (chunk in rows.chunked(syncer.batchWriter.batchSize)) {
                syncer.batchWriter.await()
                syncer.programRepository.upsertAll(chunk)
                count += chunk.size
                progress.reportAllStages(ImportStage.EPG, null, written.count + count)
            }
        }
        val failure = parse.await()
        if (failure != null) {
            AppLogger.log(LogLevel.WARN, "[epg] parsing $url failed after $count programmes", failure)
            if (count == 0) return ImportFailure(ErrorResult.from(failure))
        } else {
            syncer.counters.recordSyncMark(account, key, response.header("ETag"), response.header("Last-Modified"), windowParams)
        }
        return ImportSuccess(count)
    }

    /**
     * Sends the request on the calling thread, conditional on [mark]'s validators. Null when the
     * server answers 304; otherwise the response, whose body stays open for the parser.
     */
    private fun open(mark: SyncMarkEntity?): HttpResponse? {
        val request = HttpRequestData.Builder()
            .also { it.url(url) }
            .also { it.header("X-SolviRio-UA", account.userAgent) }
            .also { builder -> mark?.etag?.let { builder.header("If-None-Match", it) } }
            .also { builder -> mark?.lastModified?.let { builder.header("If-Modified-Since", it) } }
            .build()
        val result = syncer.xmltvSource.execute(request)
        if (result.status == 304 && mark != null) {
            result.close()
            return null
        }
        if (!result.isSuccessful) {
            result.close()
            throw SyncException(result.mapHttpError())
        }
        return result
    }
}
