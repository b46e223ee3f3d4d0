package unnamed

import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

// Entity -> model mappers of the movie and series catalogue, under the names the repositories
// call them by (AppUtilsKt's MovieEntity.toModel / SeriesEntity.toModel do the same). The title
// cleaners' patterns are blank in the first commit (README), so the stored name is shown as it is.

fun MovieEntity.toMovieModel(): Movie = Movie(
    id,
    sourceId,
    streamId,
    name,
    year,
    posterUrl,
    backdropUrl,
    logoUrl,
    rating,
    plot,
    genres.splitPipe(),
    castNames.splitPipe(),
    director,
    durationSeconds,
    containerExtension,
    categoryId,
    country,
    url,
    trailerKey,
    isAdult,
    addedAt,
)

fun SeriesEntity.toSeriesModel(): SeriesItem = SeriesItem(
    id,
    sourceId,
    seriesId,
    name,
    year,
    posterUrl,
    backdropUrl,
    logoUrl,
    rating,
    plot,
    genres.splitPipe(),
    castNames.splitPipe(),
    director,
    categoryId,
    country,
    seasonCount,
    episodeCount,
    trailerKey,
    isAdult,
    addedAt,
    lastAirDate,
    stitchKey,
)
