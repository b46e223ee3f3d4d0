/*
 * Fetches an XMLTV guide over HTTP and streams the body into a parser, reusing the previous sync's
 * ETag and Last-Modified to make the request conditional. Results come back through the holders:
 * notModified on a 304, an ErrorResult in holder on failure, and fresh validators on success. The
 * sink is closed on every path.
 */
package unnamed

// EpgGuideLoader's downloadGuide, parked out of the build (README): GuideSyncer, GuideSink, ValueHolder, FlagHolder,
// Account and ResultFailures exist nowhere in the tree, nor DatabaseWrapper's request builder (DatabaseWrapper(15),
// addHeader, createRequest) or the response's raw/openStream. GuideImportTask does the download meanwhile.

import kotlinx.coroutines.CancellationException
import tv.solvirio.core.database.entity.SyncMarkEntity

class EpgGuideLoaderParked {
    suspend fun downloadGuide(
        url: String,
        account: Account,
        syncer: GuideSyncer,
        holder: ValueHolder<Any?>,
        sink: GuideSink,
        marker: SyncMarkEntity?,
        notModified: FlagHolder,
        etag: ValueHolder<String?>,
        lastModified: ValueHolder<String?>,
        timeout: Long,
        channelIds: Long
    ) {
        try {
            val requestBuilder = DatabaseWrapper(15)
            requestBuilder.holder = url
            requestBuilder.addHeader("X-SolviRio-UA", account.userAgent)
            // Each header is sent only when the earlier sync stored that value; with no marker the
            // request is unconditional.
            marker?.etag?.let { requestBuilder.addHeader("If-None-Match", it) }
            marker?.lastModified?.let { requestBuilder.addHeader("If-Modified-Since", it) }
            
            val request = requestBuilder.createRequest()
            syncer.httpClient.execute(request).use { response ->
                val raw = response.raw
                
                // A 304 counts as unchanged only when validators were sent; with no marker it
                // falls through to the success check.
                if (raw.statusCode == 304 && marker != null) {
                    notModified.value = true
                    return
                }
                if (!response.isSuccessful()) {
                    holder.value = mapHttpError(response)
                    return
                }
                
                etag.value = raw.header("ETag")
                lastModified.value = raw.header("Last-Modified")
                // The validators are stored before parsing, so they stay set even if the parse
                // then throws.
                val stream = gunzipIfCompressed(response.body.openStream())
                stream.use { syncer.xmltvSource.syncGuides(it, ParseCallback(sink), timeout, channelIds) }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops; any other throwable is logged and
            // turned into an ErrorResult.
            if (e is CancellationException) throw e
            AppLogger.log(LogLevel.WARN, "[epg] " + ("guide download failed: " + url), e)
            holder.value = ResultFailures.fromThrowable(e)
        } finally {
            sink.close(null)
        }
    }
}
