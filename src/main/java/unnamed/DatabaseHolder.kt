package unnamed

import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeasonEntity
import tv.solvirio.core.database.entity.SeriesEntity

/** The VOD DAO (SolviRioDatabase.vodDao): movies, series and their seasons. */
interface DatabaseHolder {
    suspend fun upsertMovies(movies: List<MovieEntity>)

    suspend fun upsertSeries(series: List<SeriesEntity>)

    suspend fun upsertSeasons(seasons: List<SeasonEntity>)

    suspend fun getSeasons(seriesRowId: String): List<SeasonEntity>

    suspend fun countMovies(sourceId: Long): Int

    suspend fun countSeries(sourceId: Long): Int

    /** Up to [limit] movies whose id sorts after [afterId], in id order (keyset paging). */
    suspend fun loadMoviesAfter(afterId: String, limit: Int): List<MovieEntity>

    /** Up to [limit] series whose id sorts after [afterId], in id order (keyset paging). */
    suspend fun loadSeriesAfter(afterId: String, limit: Int): List<SeriesEntity>

    /** Deletes the movies and series of one source. */
    suspend fun deleteVodBySource(sourceId: Long)

    /** One page of every movie in id order, with its category name and stored country. */
    suspend fun moviesForCountryBackfill(limit: Int, offset: Int): List<CountryCandidate>

    suspend fun setMovieCountry(id: String, country: String)

    /** One page of every series in id order, with its category name and stored country. */
    suspend fun seriesForCountryBackfill(limit: Int, offset: Int): List<CountryCandidate>

    suspend fun setSeriesCountry(id: String, country: String)

    /** One page of every movie in id order, with what the genre classifier reads. */
    suspend fun moviesForGenreBackfill(limit: Int, offset: Int): List<ChannelSeed>

    /** One page of every series in id order, with what the genre classifier reads. */
    suspend fun seriesForGenreBackfill(limit: Int, offset: Int): List<ChannelSeed>

    /** Stores genre rows (item_genres), each under the source of its movie or series. */
    suspend fun upsertVariants2(rows: List<GenreVariant>)

    /** One page of every movie in id order, with its language tag and category name. */
    suspend fun moviesForLanguageBackfill(limit: Int, offset: Int): List<LanguageCandidate>

    /** One page of every series in id order, with its language tag and category name. */
    suspend fun seriesForLanguageBackfill(limit: Int, offset: Int): List<LanguageCandidate>

    suspend fun setMovieLanguage(ids: List<String>, language: String)

    suspend fun setSeriesLanguage(ids: List<String>, language: String)

    /** The movie with this row id, or null. */
    suspend fun findById(movieId: String): MovieEntity?

    /** The episode with this row id, or null. */
    suspend fun findEpisodeById(episodeId: String): EpisodeEntity?
}
