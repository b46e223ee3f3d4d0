/*
 * Converts Xtream live and VOD stream records into ChannelEntity and MovieEntity rows for one
 * playlist configuration. Records without a stream id, or whose trimmed name is empty, are dropped
 * by returning null. Each category id first passes through AdultContentFilter.cacheKey. The result
 * then drives the category name lookup, the hidden flag (membership in categoryFilter) and the
 * global category, which falls back to a guess from the name. The Counter passed to mapLive is
 * carried across calls and supplies channel numbers when the provider sends none.
 */
package unnamed

import java.util.HashSet
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.network.xtream.XtreamCredentials
import tv.solvirio.core.network.xtream.XtreamLiveStream
import tv.solvirio.core.network.xtream.XtreamVodStream

/** Маппинг Xtream-потоков в сущности базы данных с фильтрами/нормализацией. */
internal class StreamEntityMapper(
    private val config: PlaylistConfig,
    private val credentials: XtreamCredentials,
    private val categoryFilter: HashSet<String>,
    private val playlistId: Long,
    private val categoryNames: Map<String, String>,
    private val categoryImages: Map<String, String>,
) {
    /**
     * Returns a one-element list, or null for a rejected stream.
     */
    fun mapLive(stream: XtreamLiveStream, counter: Counter): List<ChannelEntity>? {
        val streamId = stream.streamId ?: return null
        val rawName = stream.name?.trim().orEmpty()
        // Because the name is trimmed first, a name made only of spaces is rejected as well.
        if (rawName.isEmpty()) return null
        // The counter is bumped only for accepted streams, so rejected ones use up no number.
        // Starting from 0, three accepted streams without num get floor and sort numbers 1, 2 and
        // 3.
        counter.value++
        val categoryId = AdultContentFilter.cacheKey(config, stream.categoryId)
        // When the stream has an archive but no day count, the EPG offset defaults to 7; without
        // an archive it is 0. The added time is multiplied by 1000, so added = 60 becomes 60000,
        // and a missing value gives 0.
        return listOf(
            ChannelEntity(
                id = "${config.id}:$streamId",
                profileId = config.id,
                streamId = streamId,
                name = rawName,
                normalized_name = TextNormalizer.normalize(rawName),
                floorNumber = stream.num ?: counter.value,
                icon = stream.icon,
                categoryId = categoryId,
                categoryName = categoryId?.let { categoryNames[it] },
                epgChannelId = stream.epgChannelId,
                globalCategory = categoryId?.let { categoryImages[it] }
                    ?: CountryCodeUtils.guessCategory(name = rawName),
                url = credentials.liveUrl(streamId),
                epgOffsetSeconds = if (stream.hasArchive) stream.archiveDays ?: 7 else 0,
                isHidden = categoryId in categoryFilter,
                isAdult = ChannelNameClassifier.isLanguage(rawName),
                country = TitleParser.parseCountry(rawName),
                quality = TitleParser.parseQuality(rawName),
                language = TitleParser.parseLanguage(rawName),
                entityName = ChannelNameMatcher.matchKey(rawName),
                sortOrder = stream.num ?: counter.value,
                addedTimestamp = (stream.added ?: 0L) * 1000L,
                playlistId = playlistId,
                showNotifications = config.showNotifications,
                showRecordingOption = config.showRecordingOption,
            )
        )
    }

    /**
     * Returns the movie paired with its category name, or null for a missing id or an empty name.
     */
    fun mapVod(stream: XtreamVodStream, images: Map<String, String>): Pair<MovieEntity, String?>? {
        val streamId = stream.streamId ?: return null
        val rawName = stream.name?.trim().orEmpty()
        if (rawName.isEmpty()) return null

        // название без года и год
        val (displayTitle, parsedYear) = TextNormalizer.splitTitleYear(rawName)
        val categoryId = AdultContentFilter.cacheKey(config, stream.categoryId)

        // The id adds an m segment, so a movie id never equals a channel id built from the same
        // config and stream id. Rating takes rating first and otherwise doubles rating5, so 4.5
        // becomes 9.0. The container extension and the URL both default to mp4. The global
        // category is looked up in the images argument, not in categoryImages.
        return MovieEntity(
            id = "${config.id}:m:$streamId",
            profileId = config.id,
            streamId = streamId,
            title = displayTitle,
            normalized_title = TextNormalizer.normalize(displayTitle),
            year = parsedYear,
            icon = stream.icon,
            rating = stream.rating ?: stream.rating5?.let { it * 2f },
            container_extension = stream.containerExtension ?: "mp4",
            categoryId = categoryId,
            categoryName = categoryId?.let { categoryNames[it] },
            url = credentials.movieUrl(streamId, stream.containerExtension ?: "mp4"),
            isHidden = categoryId in categoryFilter,
            globalCategory = categoryId?.let { images[it] }
                ?: LanguageUtils.guessCategory(title = displayTitle),
            createdAt = (stream.added ?: 0L) * 1000L,
            playlistId = playlistId,
        ) to categoryId?.let { categoryNames[it] }
    }
}
