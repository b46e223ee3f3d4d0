package unnamed

import unnamed.ImportCounts as SyncCounts
import unnamed.ChannelDao as AppDatabase
import unnamed.DatabaseHolder as ContentSource
import unnamed.PlaybackImportGate as BatchWriter
import unnamed.SyncMarkChecker as ImportSettings
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import okio.buffer
import okio.source
import tv.solvirio.core.database.entity.SyncMarkEntity
import unnamed.PlaylistConfig as XtreamAccount

/**
 * Fetches playlist bodies from local files or over HTTP (honoring conditional-GET
 * validators) and collects the content counts stored for a source.
 */
class PlaylistFetcher(
    private val httpClient: HttpClient,
    val channelDao: AppDatabase,
    val vodDao: ContentSource,
    val batchGate: BatchWriter,
    val syncMarks: ImportSettings,
    private val parser: PlaylistParser,
    val dispatcher: CoroutineDispatcher
) {
    /** [batchGate] under the name ContentParser reads it by. */
    val settings: BatchWriter get() = batchGate

    /**
     * Fetch the playlist body from a local file or the network, honoring
     * conditional-GET validators. Returns `null` when the playlist is unchanged
     * since [mark] (same local file stamp, or a 304 reply to a conditional request).
     * Throws when the local file is missing or the server answers with an error status.
     */
    suspend fun download(account: XtreamAccount, mark: SyncMarkEntity?): ParsedPlaylist? {
        val source = account.url.trim()
        if (source.startsWith("/") || source.startsWith("file://")) {
            val path = source.removePrefix("file://")
            val file = File(path)
            if (!file.exists()) throw SyncException(ManifestException("Playlist file not found"))
            // Local files use their size and modification time as the validator.
            val etag = "file:${file.length()}:${file.lastModified()}"
            // An unchanged stamp returns before the file is opened, so no stream is left to close.
            if (mark?.etag == etag) return null
            return ParsedPlaylist(
                source = file.inputStream().source().buffer().gunzipIfCompressed(),
                etag = etag,
                lastModified = null
            )
        }
        // Validators are added only when the previous mark has them, so a first sync sends an
        // unconditional request.
        val request = HttpRequestData.Builder()
            .also { it.url(source) }
            .also { it.header("X-SolviRio-UA", account.userAgent) }
            .also { if (account.referer != null) it.header("Referer", account.referer) }
            .also { builder -> mark?.etag?.let { builder.header("If-None-Match", it) } }
            .also { builder -> mark?.lastModified?.let { builder.header("If-Modified-Since", it) } }
            .build()

        val result = httpClient.execute(request)
        // A 304 means "unchanged" only when a mark exists. Without one, it goes through the
        // success check like any other reply.
        if (result.status == 304 && mark != null) {
            result.close()
            return null
        }
        if (!result.isSuccessful) {
            // Closed before throwing because no caller receives this response.
            result.close()
            throw SyncException(mapHttpError(result))
        }
        // The response stays open: the returned source is read by the caller.
        val body = result.body.source().gunzipIfCompressed()
        // Either header may be absent, giving null. The next request then omits that validator.
        val etag = result.header("ETag")
        val finalLastModified = result.header("Last-Modified")
        return ParsedPlaylist(
            source = body,
            etag = etag,
            lastModified = finalLastModified
        )
    }

    /**
     * Collects the content counts stored for [account].
     */
    suspend fun currentCounts(
        account: XtreamAccount,
    ): SyncCounts {
        val channelCount = channelDao.countChannels(account.id)
        val movieCount = vodDao.countMovies(account.id)
        val seriesCount = vodDao.countSeries(account.id)
        return SyncCounts(channelCount, movieCount, seriesCount)
    }

    companion object {
        /**
         * A null mark or null detail gives an empty list. Blank lines, including a trailing one,
         * are dropped.
         */
        fun warningsOf(mark: SyncMarkEntity?): List<String> {
            return mark?.detail
                ?.split('\n')
                ?.filter { it.isNotBlank() }
                ?: emptyList()
        }

        /**
         * Seasons match one or two digits and episodes one to three, as in "S01E102".
         */
        @JvmField val SEASON_REGEX = NameMatchers("S(\\d{1,2})", 0)
        @JvmField val EPISODE_REGEX = NameMatchers("E(\\d{1,3})", 0)
    }
}
