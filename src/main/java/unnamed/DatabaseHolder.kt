package unnamed

import kotlinx.coroutines.flow.Flow
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.ItemGenreEntity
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

    /*
     * Import runs stamp every row they write with the run's id (its start time, kept in syncedAt);
     * rows of a source that the run did not stamp are stale. [links] are the item_genres rows of the
     * items written (see categoryLinks).
     */

    /** Upserts [movies] and their [links] stamped with [runId]; returns how many rows are new or changed. */
    suspend fun upsertMovies(movies: List<MovieEntity>, links: List<ItemGenreEntity>, runId: Long): Int

    /** Upserts [series] and their [links] stamped with [runId]; returns how many rows are new or changed. */
    suspend fun upsertSeries(series: List<SeriesEntity>, links: List<ItemGenreEntity>, runId: Long): Int

    /** [upsertMovies] and [upsertSeries] under the names EntityCategoryBatcher calls. */
    suspend fun saveMoviesWithCategories(movies: List<MovieEntity>, links: List<ItemGenreEntity>, runId: Long): Int = upsertMovies(movies, links, runId)

    suspend fun saveSeriesWithCategories(series: List<SeriesEntity>, links: List<ItemGenreEntity>, runId: Long): Int = upsertSeries(series, links, runId)

    /** Inserts or updates [episodes] by id (their series must already be stored). */
    suspend fun upsertEpisodes(episodes: List<EpisodeEntity>)

    /** Sets the season and episode counts of the series of [sourceId] stamped by [runId] from their episodes. */
    suspend fun refreshSeries(runId: Long, sourceId: Long)

    /** Deletes the movies of [sourceId] not stamped by [runId]; returns how many went. */
    suspend fun deleteStaleMovies(sourceId: Long, runId: Long): Int

    /** Deletes the series of [sourceId] not stamped by [runId] (their episodes go with them); returns how many went. */
    suspend fun deleteStaleSeries(sourceId: Long, runId: Long): Int

    /** Deletes the item_genres links of one [kind] of [sourceId] not stamped by [runId]. */
    suspend fun deleteStaleLinks(sourceId: Long, kind: String, runId: Long)

    /** The movie with this row id, or null ([findById] under the name the catalogue uses). */
    suspend fun findByKey(itemId: String): MovieEntity?

    /** The series with this row id, or null. */
    suspend fun findByName(itemId: String): SeriesEntity?

    /** One page of a catalogue query over movies: [sql] selects movie rows, with one "?" per value of [args]. */
    suspend fun queryMoviesPage(sql: String, args: List<Any?>): List<MovieEntity>

    /** One page of a catalogue query over series: [sql] selects series rows, with one "?" per value of [args]. */
    suspend fun querySeriesPage(sql: String, args: List<Any?>): List<SeriesEntity>

    /** The episodes of the series with these row ids, by series, season and episode number. */
    suspend fun getEpisodesForSeries(seriesRowIds: List<String>): List<EpisodeEntity>

    /** The episodes of one series by season and episode number, emitted again when episodes change. */
    fun observeEpisodes(seriesRowId: String): Flow<List<EpisodeEntity>>

    /** Deletes the episodes of one series. */
    suspend fun deleteEpisodesForSeries(seriesRowId: String)

    /** Stores the details a series' info call returned; null values keep what is stored. */
    suspend fun updateSeriesDetails(seriesRowId: String, posterUrl: String?, backdropUrl: String?, plot: String?, genres: String?, castNames: String?, year: Int?, rating: Float?)

    /** Replaces the genre rows (item_genres) of one title with [rows]. */
    suspend fun replaceSearchRows(itemId: String, rows: List<ItemGenreEntity>)

    /** Marks a series' episodes as loaded at [loadedAt], with its season and episode counts. */
    suspend fun markEpisodesLoaded(seriesRowId: String, seasonCount: Int, episodeCount: Int, loadedAt: Long)

    /** The movie with this row id, or null. */
    suspend fun getMovie(id: String): MovieEntity?

    /** The series with this row id, or null. */
    suspend fun getSeries(id: String): SeriesEntity?

    /** The episode with this row id, or null. */
    suspend fun getEpisode(id: String): EpisodeEntity?

    /** The series sharing [stitchKey], in playlist order; adult series only when [includeAdult]. */
    suspend fun findByStitchKey(stitchKey: String, includeAdult: Boolean): List<SeriesEntity>

    /** The genre names (item_genres) of these titles, one per title and genre. */
    suspend fun getGenresForItems(itemIds: List<String>): List<String?>

    /** Records that these items were shown at [shownAt] (item_impressions), counting each showing. */
    suspend fun touchAll(itemIds: List<String>, shownAt: Long)

    /** Drops the impressions last shown before [cutoff]. */
    suspend fun deleteUntouchedBefore(cutoff: Long)
}

/** The VOD DAO under the name EpisodeDao implements and its callers cast to. */
interface QueryDatabase : DatabaseHolder
