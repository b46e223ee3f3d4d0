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
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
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
    private val dispatcher: CoroutineDispatcher
) {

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
            throw SyncException(result.mapHttpError())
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

    /**
     * Parses a downloaded playlist into catalogue rows and hands each one to [onEntry], in playlist
     * order: a [ChannelEntity] for a live entry, a [MovieEntity] for a `/movie/` URL or an entry with
     * a positive duration, and for a `/series/` URL or an "S01E02" title a [SeriesEntity] (the first
     * time its show is seen) followed by an [EpisodeEntity]. Each (kind, group) pair gets one
     * category, added to [categories] and [categoryNames] and stored at once so the rows that name
     * it can be written. The parse runs on [dispatcher] while this consumer writes, at most
     * [BatchWriter.queueCapacity] entries behind. Returns the header's guide URLs and the error
     * that stopped the parse, if any (the rows handed on before it stay).
     */
    suspend fun parsePlaylist(
        playlist: ParsedPlaylist,
        progress: ImportProgress,
        account: XtreamAccount,
        categories: MutableMap<String, CategoryEntity>,
        categoryNames: MutableMap<String, String>,
        onEntry: suspend (Any) -> Unit,
    ): M3uParseResult = coroutineScope {
        val entries = Channel<Any?>(batchGate.queueCapacity)
        val parse = async(dispatcher) {
            // Caught here rather than thrown, so a failed parse does not cancel the writes around it.
            try {
                runCatching { PlaylistParser.parsePlaylist(playlist.source, ParseCallback(entries)) }
            } finally {
                entries.close()
            }
        }
        val stampedAt = CursorUtil.now()
        val showsSeen = HashMap<String, Int>()
        var position = 0
        // A failed write stops the parser too: its next send then fails.
        try { for (item in entries) {
            val entry = item as M3uEntry
            position++
            val title = entry.name
            val url = entry.url
            val group = entry.groupTitle?.trim()?.takeIf { it.isNotEmpty() }
            val episodeMatch = M3uEntry.seasonEpisodePattern.find(title)
            val kind = when {
                url.contains("/series/", ignoreCase = true) || episodeMatch != null -> ItemType.SERIES
                url.contains("/movie/", ignoreCase = true) || entry.durationSeconds > 0 -> ItemType.MOVIE
                else -> ItemType.LIVE
            }
            var categoryId: String? = null
            if (group != null) {
                val id = "${account.id}:g:${kind.name.lowercase(Locale.ROOT)}:${slug(group)}"
                if (id !in categories) {
                    val category = CategoryEntity(
                        id, account.id, kind.name, group,
                        sortOrder = categories.size,
                        isAdult = AdultContentFilter.containsAdultKeyword(group),
                        syncedAt = stampedAt,
                    )
                    categories[id] = category
                    categoryNames[id] = group
                    channelDao.upsertCategories(listOf(category))
                }
                categoryId = id
            }
            val adult = group != null && AdultContentFilter.containsAdultKeyword(group)
            val key = slug(url)
            when (kind) {
                ItemType.LIVE -> {
                    val streamId = entry.tvgId ?: key
                    onEntry(
                        ChannelEntity(
                            "${account.id}:$streamId", account.id, streamId, title, cleanTitle(title),
                            number = entry.channelNumber ?: position,
                            logoUrl = entry.logoUrl,
                            categoryId = categoryId,
                            groupTitle = entry.groupTitle,
                            epgChannelId = entry.tvgId,
                            country = CountryCodeUtils.resolveCountryCode(entry.country, group, title),
                            url = url,
                            archiveDays = entry.catchupDays,
                            catchupMode = entry.catchupMode,
                            catchupSource = entry.catchupSource,
                            isAdult = adult,
                            sortOrder = position,
                            userAgent = entry.userAgent ?: account.userAgent,
                            referer = entry.referer ?: account.referer,
                        ),
                    )
                }
                ItemType.MOVIE -> onEntry(
                    CategoryMapping.withMovieCategory(MovieEntity(
                        "${account.id}:m:$key", account.id, key, title, cleanTitle(title),
                        posterUrl = entry.logoUrl,
                        durationSeconds = entry.durationSeconds.coerceAtLeast(0),
                        containerExtension = extensionOf(url),
                        categoryId = categoryId,
                        country = entry.country,
                        url = url,
                        isAdult = adult,
                    ), group),
                )
                else -> {
                    // The show is the title before its "S01E02" tag; without a tag the whole title.
                    val show = (if (episodeMatch != null) title.substring(0, episodeMatch.range.first) else title)
                        .trim().trimEnd('-', '|', ':').trim().ifEmpty { title }
                    val showId = "${account.id}:s:${slug(show)}"
                    val seen = showsSeen[showId]
                    if (seen == null) {
                        onEntry(
                            CategoryMapping.withSeriesCategory(SeriesEntity(
                                showId, account.id, slug(show), show, cleanTitle(show),
                                posterUrl = entry.logoUrl,
                                categoryId = categoryId,
                                country = entry.country,
                                isAdult = adult,
                            ), group),
                        )
                    }
                    val number = (seen ?: 0) + 1
                    showsSeen[showId] = number
                    val tag = episodeMatch?.value
                    val season = tag?.let { seasonRegex.find(it)?.groupValues?.get(1)?.toIntOrNull() } ?: 1
                    val episode = tag?.let { episodeRegex.find(it)?.groupValues?.get(1)?.toIntOrNull() } ?: number
                    onEntry(
                        EpisodeEntity(
                            "${account.id}:e:$key", showId, account.id, key, season, episode, title,
                            stillUrl = entry.logoUrl,
                            durationSeconds = entry.durationSeconds.coerceAtLeast(0),
                            containerExtension = extensionOf(url),
                            url = url,
                        ),
                    )
                }
            }
            if (position % 500 == 0) progress.reportAllStages(ImportStage.CHANNELS, null, position)
        } } catch (e: Throwable) {
            entries.cancel()
            throw e
        }
        parse.await().fold(
            onSuccess = { result -> M3uParseResult(result.epgUrls.map { it.toString() }, null) },
            onFailure = { e ->
                if (e is CancellationException) throw e
                AppLogger.log(LogLevel.WARN, "[m3u] parse failed", e)
                M3uParseResult(emptyList(), ErrorResult.from(e))
            },
        )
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
        private val seasonRegex = Regex("S(\\d{1,2})")
        private val episodeRegex = Regex("E(\\d{1,3})")

        /** Lower-case letters and digits of [text], other runs joined by '-': ids built from names and URLs. */
        private fun slug(text: String): String =
            text.trim().lowercase(Locale.ROOT).replace(Regex("[^\\p{L}\\p{N}]+"), "-").trim('-')

        /**
         * The title with its runs of white space made single spaces (TextNormalizer.normalizeTitle
         * would be the fuller clean-up, but its patterns are missing from the tree).
         */
        private fun cleanTitle(title: String): String = title.trim().replace(Regex("\\s+"), " ")

        /** The URL's file extension (at most four characters), "mp4" when it has none. */
        private fun extensionOf(url: String): String =
            url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").takeIf { it.length in 1..4 } ?: "mp4"
    }
}
