package unnamed

import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/** What a VOD row takes from its category: the category's clean name as genre when the portal gave none. */
object CategoryMapping {
    fun withSeriesCategory(series: SeriesEntity, categoryName: String?): SeriesEntity =
        if (series.genres.isNullOrBlank() && categoryName != null) series.copy(genres = CategoryNameCleaner.clean(categoryName)) else series

    fun withMovieCategory(movie: MovieEntity, categoryName: String?): MovieEntity =
        if (movie.genres.isNullOrBlank() && categoryName != null) movie.copy(genres = CategoryNameCleaner.clean(categoryName)) else movie
}
