package unnamed

import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.network.xtream.XtreamCredentials
import tv.solvirio.core.network.xtream.XtreamLiveStream
import tv.solvirio.core.network.xtream.XtreamSeries
import tv.solvirio.core.network.xtream.XtreamUserInfo
import tv.solvirio.core.network.xtream.XtreamVodStream

/*
 * The catalogue rows of an Xtream panel's stream lists (XtreamImporter). Ids are scoped to the
 * source as in the M3U import; a category id is the panel's id scoped by AdultContentFilter.cacheKey
 * and is kept only when the panel listed that category ([categoryNames] holds the listed ones).
 * Items without an id or a name give no row.
 */

private fun scopedCategory(account: PlaylistConfig, raw: String?, categoryNames: Map<String, String>): String? =
    AdultContentFilter.cacheKey(account, raw)?.takeIf { it in categoryNames }

fun XtreamLiveStream.toChannelEntity(
    account: PlaylistConfig,
    credentials: XtreamCredentials,
    adultCategoryIds: Set<String>,
    syncedAt: Long,
    categoryNames: Map<String, String>,
    normalizedNames: Map<String, String>,
): ChannelEntity? {
    val id = streamId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val title = name?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val category = scopedCategory(account, categoryId, categoryNames)
    return TitleTags.keyed(ChannelEntity(
        "${account.id}:$id", account.id, id, title, TitleNormalizer.normalize(title),
        number = num,
        logoUrl = icon?.takeIf { it.isNotBlank() },
        categoryId = category,
        groupTitle = category?.let { categoryNames[it] },
        epgChannelId = epgChannelId?.takeIf { it.isNotBlank() },
        country = CountryCodeUtils.resolveCountryCode(null, category?.let { categoryNames[it] }, title),
        url = credentials.liveUrl(id),
        archiveDays = if (hasArchive) archiveDays ?: 7 else 0,
        isAdult = category in adultCategoryIds || AdultContentFilter.containsAdultKeyword(title),
        sortOrder = num ?: 0,
        addedAt = (added ?: 0L) * 1000L,
        syncedAt = syncedAt,
        userAgent = account.userAgent,
        referer = account.referer,
    ))
}

fun XtreamVodStream.toMovieEntity(
    account: PlaylistConfig,
    credentials: XtreamCredentials,
    adultCategoryIds: Set<String>,
    syncedAt: Long,
    categoryNames: Map<String, String>,
    normalizedNames: Map<String, String>,
    cleanedNames: Map<String, String>,
): MovieEntity? {
    val id = streamId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val title = name?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val category = scopedCategory(account, categoryId, categoryNames)
    val extension = containerExtension?.trim()?.takeIf { it.isNotEmpty() } ?: "mp4"
    // The name without its year, and that year ("The Long Road (2019)"), as the M3U import splits it.
    val (movieName, year) = TitleNormalizer.splitTitle(title)
    return CategoryMapping.withMovieCategory(MovieEntity(
        "${account.id}:m:$id", account.id, id, movieName, TitleNormalizer.normalize(movieName),
        year = year,
        posterUrl = icon?.takeIf { it.isNotBlank() },
        // A panel's rating out of five stands in for a rating it gives blank or unreadable, as the first commit's mapVod reads it.
        rating = rating ?: rating5?.let { it * 2f },
        genres = category?.let { cleanedNames[it] },
        containerExtension = extension,
        categoryId = category,
        url = credentials.movieUrl(id, extension),
        isAdult = category in adultCategoryIds,
        addedAt = (added ?: 0L) * 1000L,
        syncedAt = syncedAt,
    ), category?.let { categoryNames[it] })
}

fun XtreamSeries.toSeriesEntity(
    account: PlaylistConfig,
    adultCategoryIds: Set<String>,
    syncedAt: Long,
    categoryNames: Map<String, String>,
    normalizedNames: Map<String, String>,
    cleanedNames: Map<String, String>,
): SeriesEntity? {
    val id = seriesId?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val title = name?.trim()?.takeIf { it.isNotEmpty() } ?: return null
    val category = scopedCategory(account, categoryId, categoryNames)
    // The name without its year, and that year ("Harbour Lights (2020)"), as the first commit's Stalker import reads a series' name.
    val (seriesName, nameYear) = TitleNormalizer.splitTitle(title)
    return CategoryMapping.withSeriesCategory(SeriesEntity(
        "${account.id}:s:$id", account.id, id, seriesName, TitleNormalizer.normalize(seriesName),
        year = nameYear ?: releaseDate?.take(4)?.toIntOrNull(),
        posterUrl = cover?.takeIf { it.isNotBlank() },
        backdropUrl = backdrop?.takeIf { it.isNotBlank() },
        rating = rating ?: rating5?.let { it * 2f },
        plot = plot,
        genres = ListCodec.encode(genre) ?: category?.let { cleanedNames[it] }?.ifEmpty { null },
        castNames = ListCodec.encode(cast),
        categoryId = category,
        isAdult = category in adultCategoryIds,
        addedAt = (lastModified ?: 0L) * 1000L,
        syncedAt = syncedAt,
    ), category?.let { categoryNames[it] })
}

/** The account the panel reports at login; its times in milliseconds. */
fun XtreamUserInfo.toAccountDetails(): AccountDetails =
    AccountDetails(status, expDate?.let { it * 1000L }, isTrial, activeConnections, maxConnections, createdAt?.let { it * 1000L })
