/*
 * Consumes parsed playlist entries from a buffer that a producer coroutine fills, and turns each
 * entry into a live channel, a movie, or a series episode row. Along the way it creates one
 * category per (type, group) pair and writes each new category to the database at once. Channel,
 * movie, series and episode rows collect in lists and counters that the caller passes in and
 * shares with BatchWriter.flush, which writes them every batchSize entries. The producer starts
 * before the loop reads anything. It is joined at the end, and only then is the helper coroutine
 * that cancels the buffer stopped.
 */
package unnamed

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import unnamed.ImportProgress as CoroutineScope2
import unnamed.ItemQueue as Buffer3
import unnamed.Launcher as TaskRunner
import unnamed.M3uPlaylistImporter as BatchWriter
import unnamed.PlaylistConfig as XtreamAccount
import unnamed.PlaylistLoader as ParseProducer
import unnamed.QueueFactory as BufferFactory
import unnamed.QueueIterator as BufferIterator

public class ContentParser(
    private val fetcher: PlaylistFetcher,
    private val status: CoroutineScope2,
    private val parsedCount: Counter,
    private val categories: LinkedHashMap<Any, Any?>,
    private val source: XtreamAccount,
    private val categoryNames: HashMap<String, String>,
    private val runId: Long,
    private val channels: ArrayList<Any?>,
    private val liveCount: Counter,
    private val movies: ArrayList<Any?>,
    private val movieCount: Counter,
    private val seriesIds: HashSet<String>,
    private val series: ArrayList<Any?>,
    private val episodes: ArrayList<Any?>,
    private val batchSize: Int,
    private val channelCount: Counter,
    private val download: ParsedPlaylist,
    private val failure: ChunkInfo,
    private val guideUrls: ChunkInfo,
    private val changes: Counter,
    private val channelHashes: HashSet<Any?>,
    private val duplicateHashes: HashSet<Any?>,
    private val returnedIds: HashSet<Any?>,
) {
    /**
     * Returns nothing; all results land in the constructor's collections, counters and the
     * database. It returns only after the producer job has finished.
     */
    public suspend fun run(scope: CoroutineScope): Unit {
        // This one buffer is handed to both the producer and the iterator below, so entries reach
        // the loop in the producer's order.
        val buffer: Buffer3 = BufferFactory.newBuffer(fetcher.settings.bufferSize, 6, null)
        // CoroutineStart.ATOMIC means the producer cannot be cancelled before it begins running,
        // so it always gets to run its body against the buffer.
        val producerJob = TaskRunner.start(
            scope,
            fetcher.dispatcher,
            CoroutineStart.ATOMIC,
            ParseProducer(download, failure, buffer, guideUrls, fetcher, null),
        )
        // The import cancelled (Setup's Cancel) gives up the buffer, so a producer waiting on a full one stops and this
        // scope, and with it the sync's lock, can end (else the next import waits on "Starting" for ever).
        val reader = scope.launch(start = CoroutineStart.UNDISPATCHED) { try { awaitCancellation() } finally { buffer.cancel() } }
        // First progress report, sent before any entry is read, with both counts at zero.
        SharedUtils.reportProgress(status, ImportStage.CHANNELS, null, null, 0, 0, 30)
        val entries = BufferIterator(buffer)

        while (entries.hasNext()) {
            val entry = entries.next() as M3uEntry
            // Counted before any other use, so the first entry is 1; this value is also the live
            // fallback number and drives the batch cadence below.
            parsedCount.count++
            val rawGroup = entry.groupTitle
            val title = entry.title
            val url = entry.url
            val tvgId = entry.tvgId
            var duration = entry.duration
            // The group is trimmed, and a blank group becomes null, so such entries get no
            // category and no category id.
            var groupName: String? = if (rawGroup == null) null else TextOps.trimmed(rawGroup).toString()
            if (groupName != null && groupName.isEmpty()) {
                groupName = null
            }

            // Series by URL or episode pattern; movies by URL or a positive duration; everything else is live.
            val classification = if (!TextOps.containsText(url, "/series/", true) &&
                !M3uEntry.EPISODE_PATTERN.pattern.matcher(title).find()
            ) {
                // Reached only when the URL lacks "/series/" and the title has no episode pattern.
                // For example, a live-looking URL with duration 5400 becomes MOVIE, and a URL
                // without "/movie/" whose duration is -1 becomes LIVE.
                if (!TextOps.containsText(url, "/movie/", true) &&
                    !TextOps.containsText(url, "/series/", true) &&
                    duration <= 0
                ) {
                    ItemType.LIVE
                } else {
                    ItemType.MOVIE
                }
            } else {
                ItemType.SERIES
            }

            // There is one category per (type, group) pair, so the same group under live and movie
            // gets two categories. The sort order is categories.size before the insert, so the
            // first category gets 0.
            if (groupName != null && !categories.containsKey(Pair(classification, groupName))) {
                // The id joins the account id, the lowercase type name and the group's slug:
                // account 7, LIVE, "News" gives "7:g:live:" followed by the slug of "News".
                val accountId = source.id
                val group = classification.name.lowercase()
                val categoryId = "$accountId:g:$group:${KeyUtils.slug(groupName)}"
                // categoryNames maps each category id back to its group name.
                categoryNames[categoryId] = groupName
                val key = Pair(classification, groupName)
                categories[key] = CategoryEntity(
                    categoryId,
                    source.id,
                    classification.name,
                    groupName,
                    null,
                    0,
                    categories.size,
                    false,
                    AdultContentFilter.isAdult(groupName),
                    runId,
                )
                // Stored at once: the rows that name it can only be written after it (foreign key).
                fetcher.channelDao.upsertCategories(listOf(categories[key] as CategoryEntity))
            }
            // Looks up the category the block above may just have created; entries without a group
            // stay uncategorized (null).
            val categoryId: String? = if (groupName != null) {
                (categories[Pair(classification, groupName)] as CategoryEntity?)?.id
            } else {
                null
            }
            // The adult flag depends only on the group name, so every entry in a group shares it.
            val adult = if (groupName != null) {
                AdultContentFilter.isAdult(groupName)
            } else {
                false
            }
            // normalizedTitle is used by every item type, while titleTag goes only to movie and
            // series rows.
            val normalizedTitle = MatchGroups.classify(entry.kind, groupName, title)
            val titleTag = TagResolver.resolve(groupName, title)

            when (classification) {
                ItemType.LIVE -> {
                    // The fallback comes from all entries read, not just live ones: a live entry
                    // without a channel number that is the third entry overall gets number 3, even
                    // if it is the first live channel.
                    val fallbackNumber = parsedCount.count
                    val number = entry.channelNumber
                    // A tvgId takes priority over the URL slug, so two live entries with the same
                    // tvgId get the same channel id and stream key.
                    val channelId = "${source.id}:${tvgId ?: KeyUtils.slug(url)}"
                    val streamKey = tvgId ?: KeyUtils.slug(url)
                    val displayName = TitleNormalizer.normalize(title)
                    // The same resolved number is passed again further down the constructor
                    // arguments. The user agent and referer fall back to the source's values when
                    // the entry has none.
                    val channelNumber: Int = number ?: fallbackNumber
                    channels.add(
                        EntityEnricher.enrichChannel(
                            ChannelEntity(
                                channelId,
                                source.id,
                                streamKey,
                                title,
                                displayName,
                                channelNumber,
                                entry.logo,
                                categoryId,
                                entry.groupTitle,
                                entry.tvgId,
                                normalizedTitle,
                                url,
                                null,
                                entry.catchupDays,
                                entry.catchupType,
                                entry.catchupSource,
                                adult,
                                SharedUtils.isFlaggedName(title),
                                TitleTags.label(title),
                                TitleTags.rank(title),
                                TitleTags.tag(title),
                                TitleLanguage.detect(title),
                                number ?: fallbackNumber,
                                0L,
                                runId,
                                entry.userAgent ?: source.userAgent,
                                entry.referer ?: source.referer,
                                0,
                            ),
                        ),
                    )
                    liveCount.count++
                }
                ItemType.MOVIE -> {
                    // splitTitle yields the bare title and an optional year; the bare title feeds
                    // the display name, while the id and stream key come from the URL slug.
                    val parts = TitleNormalizer.splitTitle(title)
                    val movieTitle = parts.first as String
                    val year = parts.second as Int?
                    val movieId = "${source.id}:m:${KeyUtils.slug(url)}"
                    val streamKey = KeyUtils.slug(url)
                    val displayName = TitleNormalizer.normalize(movieTitle)
                    // A negative duration, such as -1 for an unknown length, is stored as 0.
                    if (duration < 0) {
                        duration = 0
                    }
                    // The extension is taken after the URL's last '.', with "mp4" as the fallback,
                    // and then clipped with a length of 4.
                    val extension = TextOps.clip(4, TextOps.afterLast('.', url, "mp4"))
                    movies.add(
                        EntityEnricher.enrichMovie(
                            MovieEntity(
                                movieId,
                                source.id,
                                streamKey,
                                movieTitle,
                                displayName,
                                year,
                                entry.logo,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                duration,
                                extension,
                                categoryId,
                                normalizedTitle,
                                url,
                                null,
                                null,
                                adult,
                                titleTag,
                                0L,
                                runId,
                                0,
                            ),
                            groupName,
                        ),
                    )
                    movieCount.count++
                }
                ItemType.SERIES -> {
                    // A series found only by its URL has no episode match, so it becomes season 1,
                    // episode 1, with the whole trimmed title as the series title.
                    val match = TextPattern.find(M3uEntry.EPISODE_PATTERN, title)
                    val parts = if (match == null) {
                        Triple(TextOps.trimmed(title).toString(), 1, 1)
                    } else {
                        val matched = match.matcher.group()
                        // Season and episode are read from group 1 of their regexes, applied to
                        // the matched fragment only. A missing group or an unparsable number falls
                        // back to 1.
                        val seasonMatch = TextPattern.find(PlaylistFetcher.SEASON_REGEX, matched)
                        val seasonText = seasonMatch?.let { it.groups().get(1) }
                        val season = seasonText?.let { NumberParsing.parseIntOrNull(it) } ?: 1
                        val episodeMatch = TextPattern.find(PlaylistFetcher.EPISODE_REGEX, matched)
                        val episodeText = episodeMatch?.let { it.groups().get(1) }
                        val episode = episodeText?.let { NumberParsing.parseIntOrNull(it) } ?: 1
                        // The matched fragment is cut out, and the rest is trimmed and stripped of
                        // '-', '.' and ':' at its ends. If nothing remains, the full trimmed title
                        // is used instead.
                        var cleanTitle = TextOps.trimmed(
                            TextOps.trimChars(
                                TextOps.trimmed(TextOps.removeRange(title, match.range()).toString()).toString(),
                                '-',
                                '.',
                                ':',
                            ),
                        ).toString()
                        if (cleanTitle.isEmpty()) {
                            cleanTitle = TextOps.trimmed(title).toString()
                        }
                        Triple(cleanTitle, season, episode)
                    }
                    val seriesTitle = parts.first as String
                    val season = (parts.second as Number).toInt()
                    val episode = (parts.third as Number).toInt()
                    // The key is lowercased, so titles that differ only in case share one series.
                    // seriesIds keeps keys for the whole run, so only the first entry's logo,
                    // category and group go into the series row.
                    val seriesKey = seriesTitle.lowercase()
                    val seriesId = "${source.id}:s:${KeyUtils.slug(seriesKey)}"
                    if (seriesIds.add(seriesKey)) {
                        series.add(
                            EntityEnricher.enrichSeries(
                                SeriesEntity(
                                    seriesId,
                                    source.id,
                                    KeyUtils.slug(seriesKey),
                                    seriesTitle,
                                    TitleNormalizer.normalize(seriesTitle),
                                    null,
                                    entry.logo,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    categoryId,
                                    normalizedTitle,
                                    0,
                                    0,
                                    null,
                                    adult,
                                    titleTag,
                                    TitleTags.seriesTag(null, seriesTitle),
                                    0L,
                                    runId,
                                    null,
                                    null,
                                    0,
                                    0L,
                                ),
                                groupName,
                            ),
                        )
                    }
                    // An episode row is added for every series entry. Its id is
                    // "<seriesId>:<season>x<episode>": season 2, episode 5 gives "…:2x5". Entries
                    // with the same series key, season and episode therefore share an id. The
                    // extension is fixed at "mp4".
                    episodes.add(
                        EpisodeEntity(
                            "$seriesId:${season}x$episode",
                            seriesId,
                            source.id,
                            KeyUtils.slug(url),
                            season,
                            episode,
                            title,
                            null,
                            entry.logo,
                            if (duration < 0) 0 else duration,
                            "mp4",
                            url,
                            null,
                            null,
                            null,
                        ),
                    )
                }
            }

            // Every batchSize entries the collected rows are written and progress is reported.
            if (parsedCount.count % batchSize == 0) {
                // batchSize must be non-zero, since Int % 0 throws. The cadence counts entries
                // read, not rows built. Rows collected after the last full multiple remain in the
                // lists when run returns.
                BatchWriter.flush(
                    series,
                    channels,
                    batchSize,
                    movies,
                    episodes,
                    fetcher,
                    changes,
                    runId,
                    channelHashes,
                    channelCount,
                    source,
                    categoryNames,
                    duplicateHashes,
                    returnedIds,
                    false,
                )
                // Progress is reported only after a flush, with the entry count and channelCount.count.
                SharedUtils.reportProgress(
                    status,
                    ImportStage.CHANNELS,
                    null,
                    null,
                    parsedCount.count,
                    channelCount.count,
                    4,
                )
            }
        }
        // The producer is joined first. Cancelling the reader afterwards runs its finally block,
        // which cancels the buffer once every entry has been consumed.
        producerJob.join()
        reader.cancel()
    }
}
