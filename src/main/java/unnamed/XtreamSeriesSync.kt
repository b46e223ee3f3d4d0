/*
 * Fetches a series' seasons and episodes from its Xtream source and stores them, returning how
 * many episodes it stored. Calling the object as a suspend function over a CoroutineScope just
 * delegates to run. Run finds the series by playlistId, then its source and credentials, and asks
 * the client for series info. It maps the DTOs to entities, replaces the stored rows, updates the
 * series details and search rows, and marks the episodes loaded last. A missing series, missing
 * source or unparseable credentials yield Success(0), while a non-Xtream source yields the stored
 * count.
 */
package unnamed

import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.SeasonEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.network.xtream.XtreamCredentials
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ImportFailure as Failure
import unnamed.ImportSuccess as Success
import unnamed.ItemType as ContentType

/**
 * Lädt für eine Serie die Staffeln + Episoden lazy nach (erster Aufruf nach
 * [SeriesEntity.episodesLoadedAt] == null), ersetzt vorhandene Episoden
 * und markiert die Serie als geladen. Für bereits geladene Serien
 * wird nur die gespeicherte Anzahl zurückgegeben.
 */
class XtreamSeriesSync(
    private val repository: ContentRepository,
    private val playlistId: String,
) : suspend (CoroutineScope) -> ImportResult<Int> {
    /** The form ContentRepository hands to withContext: the series sync run on the caller's dispatcher. */
    constructor(repository: ContentRepository, playlistId: String, completion: Continuation<*>?) : this(repository, playlistId)

    override suspend fun invoke(scope: CoroutineScope): ImportResult<Int> = run()

    suspend fun run(): ImportResult<Int> {
        // playlistId is used both as the lookup key and as the seriesRowId for every season,
        // episode and search row written below.
        val series = repository.database.findByName(playlistId)
            ?: return Success(0)
        if (series.episodesLoadedAt != null) return Success(series.episodeCount)

        val source = repository.sourceDao.findById(series.sourceId)
            ?: return Success(0)
        if (source.type != "XTREAM") return Success(series.episodeCount)

        val creds = XtreamCredentials.Companion.parse(source.url, source.username ?: "", source.password ?: "")
            ?: return Success(0)

        val info = when (val r = repository.client.seriesInfo(creds, source.userAgent, series.seriesId)) {
            is Failure -> {
                AppLogger.log(LogLevel.WARN, "[vod] episodes failed for '${series.name}': ${r.error.message}", null)
                // Returning the failure here, before any delete, leaves previously stored seasons
                // and episodes untouched.
                return r
            }
            is Success -> r.value
        }

        // Seasons without a number are dropped, and a blank or missing name becomes "Season N".
        val seasons = info.seasons.mapNotNull { dto ->
            val number = dto.seasonNumber ?: return@mapNotNull null
            SeasonEntity(
                id = "$playlistId:season:$number",
                seriesRowId = playlistId,
                number = number,
                name = dto.name?.ifBlank { null } ?: "Season $number",
                overview = dto.overview,
                posterUrl = dto.coverBig ?: dto.cover,
                episodeCount = dto.episodeCount ?: 0,
            )
        }
        val episodes = info.episodes.mapNotNull { dto ->
            val episodeId = dto.id ?: return@mapNotNull null
            // An episode with no season goes to season 1, while one with no id or episode number
            // is dropped; playlistId "p", season 2, episode 5 gives id "p:2:5".
            val season = dto.season ?: 1
            val number = dto.episodeNum ?: return@mapNotNull null
            val ext = dto.containerExtension ?: "mp4"
            EpisodeEntity(
                id = "$playlistId:$season:$number",
                seriesRowId = playlistId,
                sourceId = series.sourceId,
                streamId = episodeId,
                seasonNumber = season,
                episodeNumber = number,
                title = dto.title?.ifBlank { null } ?: "Episode $number",
                plot = dto.info?.plot,
                stillUrl = dto.info?.image,
                durationSeconds = dto.info?.durationSecs ?: 0,
                containerExtension = ext,
                url = creds.seriesUrl(episodeId, ext),
                rating = dto.info?.rating,
            )
        }

        // Alte Einträge der Serie entfernen, dann Staffeln und Episoden (in Blöcken zu 400) speichern.
        repository.database.deleteEpisodesForSeries(playlistId)
        if (seasons.isNotEmpty()) {
            repository.database.upsertSeasons(seasons)
        }
        for (chunk in episodes.chunked(400)) {
            repository.database.upsertEpisodes(chunk)
        }

        // If no season DTO had a number, the seasons are counted from the episodes instead;
        // seasons 1, 1 and 2 give a count of 2.
        val seasonCount = seasons.size.takeIf { it > 0 }
            ?: episodes.map { it.seasonNumber }.distinct().size

        // Seriendetails übernehmen und die Suchzeilen der Serie neu schreiben.
        info.info?.let { s ->
            repository.database.updateSeriesDetails(
                playlistId,
                s.cover,
                s.backdrop,
                s.plot,
                s.genre.joinedOrNull(),
                s.cast.joinedOrNull(),
                s.releaseDate?.take(4)?.toIntOrNull(),
                s.rating ?: s.rating5?.let { it * 2f },
            )
            // The year comes from the first four characters of releaseDate, so "2019-03-01" gives
            // 2019 and a non-numeric prefix gives null; a missing rating falls back to rating5
            // doubled, so 4.5 gives 9.0.
            val rows = buildSearchRows(
                playlistId,
                series.sourceId,
                ContentType.SERIES,
                null,
                s.genre.joinToString(", "),
                series.syncedAt,
            )
            // Search rows are rewritten only when the series info is present and buildSearchRows
            // returns rows.
            if (rows.isNotEmpty()) {
                repository.database.replaceSearchRows(playlistId, rows)
            }
        }

        // The episode count here and in the result counts only the episodes that survived the
        // mapping, not the raw DTOs.
        repository.database.markEpisodesLoaded(playlistId, seasonCount, episodes.size, CursorUtil.currentTimeMillis())
        return Success(episodes.size)
    }
}
