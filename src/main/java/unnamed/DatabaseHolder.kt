package unnamed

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
}
