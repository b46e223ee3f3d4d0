package unnamed

import kotlin.jvm.internal.Ref
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * Genera los vínculos de categoría de [entities] (películas o series según [isMovies])
 * a partir de su categoría y sus géneros, los guarda junto con las entidades y suma
 * el número devuelto por el repositorio a [totalCategoriesResolved].
 */
class EntityCategoryBatcher(
    private val totalCategoriesResolved: Ref.IntRef,
    private val importUseCase: ImportPlaylistUseCase,
    private val lastUpdated: Long,
    private val playlist: PlaylistConfig,
    private val catMap: Map<String, String>,
    private val isMovies: Boolean
) {
    suspend fun batch(entities: List<Any>) {
        if (isMovies) {
            // The cast is unchecked because of erasure, so the list must match isMovies. A wrong
            // element type fails only when an element is first read.
            @Suppress("UNCHECKED_CAST")
            val movies = entities as List<MovieEntity>
            // A missing categoryId, or one absent from catMap, passes null. The links for every
            // entity are flattened into one list and saved in a single call.
            val links = movies.flatMap { mov ->
                CategoryMapping.categoryLinks(
                    mov.id,
                    playlist.id,
                    ItemType.MOVIE,
                    mov.categoryId?.let { catMap[it] },
                    mov.genres,
                    lastUpdated
                )
            }
            // The repository is called even for an empty list. Its returned count is added to the
            // running total.
            totalCategoriesResolved.element += importUseCase.vodRepository.saveMoviesWithCategories(movies, links, lastUpdated)
        } else {
            @Suppress("UNCHECKED_CAST")
            val series = entities as List<SeriesEntity>
            val links = series.flatMap { ser ->
                CategoryMapping.categoryLinks(
                    ser.id,
                    playlist.id,
                    ItemType.SERIES,
                    ser.categoryId?.let { catMap[it] },
                    ser.genres,
                    lastUpdated
                )
            }
            totalCategoriesResolved.element += importUseCase.vodRepository.saveSeriesWithCategories(series, links, lastUpdated)
        }
    }
}
