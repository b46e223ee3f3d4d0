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
}
