package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.solvirio.core.database.entity.CategoryEntity

/**
 * The pick of the movie grid: the categories with items, the chosen category ("__all__" for all),
 * the offered genres with the chosen one, and the sort.
 */
data class CatalogFilter(
    val categories: List<CategoryEntity>,
    val selectedCategoryId: String,
    val genres: GenreSelection,
    val sorter: Sorter,
)

/** What the paged movie query needs (MovieListViewModel.moviesFlow). */
data class RecentItemsOptions(
    val items: List<String>,
    val allCategories: Boolean,
    val includeAdult: Boolean,
    val language: LanguageFilter,
    val sorter: Sorter,
    val genre: GenreSelector?,
)

/** The steps of the movie list view model's flows (MovieListViewModel). */
object MovieListSteps {
    /** The category-count query's inputs: whether adult titles are hidden, and the languages. */
    @JvmField
    val filters: suspend (Boolean, LanguageFilter) -> Pair<Boolean, LanguageFilter> = { hidden, languages -> hidden to languages }

    /** Keeps the chosen category while it still has items; otherwise "__all__". */
    @JvmField
    val selectCategory: suspend (List<CategoryEntity>, String) -> Pair<List<CategoryEntity>, String> = { categories, id ->
        categories to if (id == "__all__" || categories.none { it.id == id }) "__all__" else id
    }

    /** The genre-count query's inputs: the chosen category (null for all), adult hidden, the languages. */
    @JvmField
    val genreQuery: suspend (Pair<List<CategoryEntity>, String>, Boolean, LanguageFilter) -> Triple<List<String>?, Boolean, LanguageFilter> =
        { selection, hidden, languages ->
            Triple(if (selection.second == "__all__") null else listOf(selection.second), hidden, languages)
        }

    /** Keeps the chosen genre while it is still offered; otherwise none. */
    @JvmField
    val selectGenre: suspend (List<GenreSelector>, GenreSelector?) -> GenreSelection = { genres, current ->
        GenreSelection(genres, if (current != null && current in genres) current else null)
    }

    /** Under "__all__" no genre is picked: the grid disables its genre column there (the first commit's catalogGrid). */
    @JvmField
    val catalogFilter: suspend (Pair<List<CategoryEntity>, String>, GenreSelection, Sorter) -> CatalogFilter = { selection, genres, sorter ->
        CatalogFilter(selection.first, selection.second, if (selection.second == "__all__") GenreSelection(genres.offered, null) else genres, sorter)
    }

    /** The paged query's inputs from the pick, adult hidden and the languages. */
    @JvmField
    val pageQuery: suspend (CatalogFilter, Boolean, LanguageFilter) -> RecentItemsOptions = { filter, hidden, languages ->
        val all = filter.selectedCategoryId == "__all__"
        RecentItemsOptions(if (all) emptyList() else listOf(filter.selectedCategoryId), all, !hidden, languages, filter.sorter, filter.genres.selected)
    }

    /** The active profile's id, 0 while none is active. */
    @JvmStatic
    fun profileId(profile: Flow<Profile?>): Flow<Long> = profile.map { it?.id ?: 0L }

    /**
     * The grid's state: the pick, whether a language filter applies, the focused film's details,
     * the favourite ids, and per film the watched share (progress) and the films watched to the end
     * (WatchProgress.isCompleted, 92% or more). The tags are the year, the length and the first two genres as one.
     */
    @JvmField
    val uiState: suspend (CatalogFilter, LanguageFilter, Movie?, Set<String>, Map<String, WatchProgress>) -> VodUiState =
        { filter, languages, focused, favorites, progress ->
            val shares = LinkedHashMap<String, Float>()
            for ((id, p) in progress) {
                if (p.durationMs > 0) shares[id] = (p.positionMs.toFloat() / p.durationMs).coerceIn(0f, 1f)
            }
            val meta = ArrayList<String>()
            if (focused != null) {
                focused.year?.let { meta.add(it.toString()) }
                if (focused.durationSeconds > 0) meta.add("${focused.durationSeconds / 60} min")
                (focused.genres as List<*>?)?.take(2)?.joinToString(", ")?.takeIf { it.isNotBlank() }?.let { meta.add(it) }
            }
            VodUiState(
                filter.categories, filter.selectedCategoryId, filter.genres.offered, filter.genres.selected,
                filter.sorter, Sorter.options, focused?.name, focused?.backdropUrl ?: focused?.posterUrl, focused?.plot, meta, focused?.rating,
                favorites, shares, progress.filterValues { it.isCompleted() }.keys, languages.selected.isNotEmpty(), 0,
            )
        }
}
