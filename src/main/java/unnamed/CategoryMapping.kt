package unnamed

import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * What a VOD row takes from its category: the category's clean name as genre when the portal gave
 * none, and the country and language its category or title names when the row has none.
 */
object CategoryMapping {
    /** The top-level [unnamed.categoryLinks] under the name EntityCategoryBatcher calls. */
    fun categoryLinks(itemId: String, sourceId: Long, kind: ItemType, categoryName: String?, genres: String?, runId: Long) =
        unnamed.categoryLinks(itemId, sourceId, kind, categoryName, genres, runId)

    fun withSeriesCategory(series: SeriesEntity, categoryName: String?): SeriesEntity =
        (if (series.genres.isNullOrBlank() && categoryName != null) series.copy(genres = CategoryNameCleaner.clean(categoryName)) else series)
            .copy(
                country = series.country ?: CountryCodeUtils.resolveCountryCode(null, categoryName, series.name),
                language = series.language ?: LanguageUtils.resolveLanguage(categoryName, series.name),
            )

    fun withMovieCategory(movie: MovieEntity, categoryName: String?): MovieEntity =
        (if (movie.genres.isNullOrBlank() && categoryName != null) movie.copy(genres = CategoryNameCleaner.clean(categoryName)) else movie)
            .copy(
                country = movie.country ?: CountryCodeUtils.resolveCountryCode(null, categoryName, movie.name),
                language = movie.language ?: LanguageUtils.resolveLanguage(categoryName, movie.name),
            )
}
