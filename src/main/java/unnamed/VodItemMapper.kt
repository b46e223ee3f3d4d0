/*
 * Turns one page of Stalker VOD items into series or movie entities, appending them to batches and
 * counters that the caller owns and that this class mutates in place. Because of that, state
 * carries over between calls to map. Category ids come from ImportHelpers using the playlist and
 * the source category. catMap resolves those ids before CategoryMapping attaches the result to
 * each entity. After each accepted item, both batches and counters go to flushVodBatch together
 * with the page fetcher.
 */
package unnamed

import kotlin.jvm.internal.Ref
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.network.stalker.StalkerVodItem

/**
 * Recorre una página de ítems VOD de Stalker y reparte cada ítem válido entre
 * [seriesBatch] y [moviesBatch], incrementando el contador correspondiente
 * ([totalSeries]/[totalMovies]). Tras añadir cada ítem llama a
 * [ChannelVodImporter.flushVodBatch] con todos los lotes y contadores.
 */
internal class VodItemMapper(
    private val totalSeries: Ref.IntRef,
    private val seriesBatch: ArrayList<SeriesEntity>,
    private val playlist: PlaylistConfig,
    private val sourceCategoryId: String,
    private val origin: String,
    private val isStreamingMode: Boolean,
    private val parserVersion: String,
    private val lastUpdated: Long,
    private val catMap: HashMap<String, String>,
    private val totalMovies: Ref.IntRef,
    private val moviesBatch: ArrayList<MovieEntity>,
    private val fetchPage: PageFetcher,
    private val identifiedMoviesCount: Ref.IntRef,
    private val ioDispatcher: IoDispatcher,
    private val adultCategoryIds: Set<String>,
) {
    suspend fun map(pageItems: List<StalkerVodItem>) {
        for (item in pageItems) {
            // Items without an id are dropped before any counter changes.
            val itemId = item.id ?: continue
            // A null name becomes an empty string, so it is skipped just like a name made only of
            // spaces.
            val title = item.name?.trim() ?: ""
            if (title.isEmpty()) continue

            // A year found inside the title wins over the item's own year field; the title is kept
            // without that year.
            val (cleanTitle, guessedYear) = ImportHelpers.extractYear(title)
            // The fallback keeps only the first four characters, so "2019-05-01" gives 2019, while
            // a non-numeric value gives null.
            val itemYear = guessedYear ?: item.year?.take(4)?.toIntOrNull()

            // isSeries alone picks which batch, counter and id scheme the item goes to.
            if (item.isSeries) {
                // The counter rises for each accepted series item, before its entity is built.
                totalSeries.element++
                val seriesLocalId = "${playlist.id}:s:$itemId"
                // The ":s:" segment in the local id keeps a series apart from a movie that has the
                // same upstream id in the same playlist. Genres and actors are split on commas,
                // trimmed and emptied entries dropped, so "Drama, ,Crime" gives Drama and Crime.
                seriesBatch.add(
                    CategoryMapping.withSeriesCategory(
                        SeriesEntity(
                            id = seriesLocalId,
                            sourceId = playlist.id,
                            seriesId = itemId,
                            name = cleanTitle,
                            cleanName = TitleNormalizer.normalize(cleanTitle),
                            year = itemYear ?: item.year?.take(4)?.toIntOrNull(),
                            posterUrl = item.poster?.let { ImportHelpers.resolveImageUrl(it, playlist.url) },
                            plot = item.description,
                            genres = ListCodec.encode(item.genres_str?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()),
                            castNames = ListCodec.encode(item.actors?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()),
                            director = item.director,
                            rating = item.ratingImdb?.toFloatOrNull(),
                            categoryId = ImportHelpers.seriesCategoryId(playlist, sourceCategoryId),
                            episodeCount = item.seriesEpisodes.size,
                            isAdult = ImportHelpers.seriesCategoryId(playlist, sourceCategoryId) in adultCategoryIds,
                            syncedAt = lastUpdated
                        ),
                        catMap[ImportHelpers.seriesCategoryId(playlist, sourceCategoryId)]
                    )
                )
            } else {
                // Movie duration is taken as minutes times 60, so 95 gives 5700 seconds and a
                // missing time gives 0.
                totalMovies.element++

                val movieLocalId = "${playlist.id}:m:$itemId"
                // isAdult is true only when the computed movie category id is in adultCategoryIds;
                // a catMap miss passes null to withMovieCategory.
                moviesBatch.add(
                    CategoryMapping.withMovieCategory(
                        MovieEntity(
                            id = movieLocalId,
                            sourceId = playlist.id,
                            streamId = itemId,
                            name = cleanTitle,
                            cleanName = TitleNormalizer.normalize(cleanTitle),
                            year = itemYear,
                            posterUrl = item.poster?.let { ImportHelpers.resolveImageUrl(it, playlist.url) },
                            plot = item.description,
                            genres = ListCodec.encode(item.genres_str?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()),
                            castNames = ListCodec.encode(item.actors?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()),
                            director = item.director,
                            rating = item.ratingImdb?.toFloatOrNull(),
                            durationSeconds = (item.time ?: 0) * 60,
                            categoryId = ImportHelpers.movieCategoryId(playlist, sourceCategoryId),
                            cmd = item.cmd,
                            isAdult = ImportHelpers.movieCategoryId(playlist, sourceCategoryId) in adultCategoryIds,
                            syncedAt = lastUpdated
                        ),
                        catMap[ImportHelpers.movieCategoryId(playlist, sourceCategoryId)]
                    )
                )
            }

            // Runs once per accepted item inside the loop, so it sees the batches growing one
            // entry at a time; skipped items never reach it.
            ChannelVodImporter.flushVodBatch(
                moviesBatch,
                fetchPage,
                seriesBatch,
                identifiedMoviesCount,
                lastUpdated,
                ioDispatcher,
                totalMovies,
                totalSeries,
                playlist,
                catMap,
                false
            )
        }
    }
}
