package unnamed

import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/** The catalogue rows as the app models them (VodModelMappers), under the names ContentListQuery calls. */
object EntityMappers {
    @JvmStatic
    fun toMovie(entity: MovieEntity): Movie = entity.toMovieModel()

    @JvmStatic
    fun toSeries(entity: SeriesEntity): SeriesItem = entity.toSeriesModel()
}
