package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import tv.solvirio.core.database.entity.CategoryEntity

/**
 * The adult catalogue's view model (AppUtils2.adultCatalogScreen; the graph's search key), built
 * like the movie list's from the content, favourites, watch-progress and profile repositories: the
 * films ([movies]) and series ([series]) of the categories marked adult, paged, one [mediaKind] at a
 * time, the focused item for the hero header and the profile's saved ids.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CatalogViewModel(
    val repository: ContentRepository,
    val favorites: CoroutineScopeHolder,
    val progress: WatchProgressRepository,
    val profiles: ProfileRequest,
) : ViewModel() {
    /** Films or series: the chips over the grid ("Movies", "TV Series"). */
    val mediaKind: MutableStateFlow<MediaKind> = MutableStateFlow(MediaKind.MOVIE)

    /** The focused film ([Movie]) or series ([SeriesItem]), shown in the hero header. */
    val focused: MutableStateFlow<Any?> = MutableStateFlow(null)

    /** The ids of the categories of [type] marked adult that have items. */
    @Suppress("UNCHECKED_CAST")
    private fun adultCategories(type: ItemType): Flow<List<String>> =
        (repository.observeCategoryCounts(type, true, LanguageFilter.ALL) as Flow<List<CategoryEntity>>)
            .map { categories -> categories.filter { it.isAdult }.map { it.id } }
            .distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    val movies: Flow<Any?> = adultCategories(ItemType.MOVIE)
        .flatMapLatest { ids -> repository.pagedMovies(ids, true, LanguageFilter.ALL, false) as Flow<PagingData<Any>> }
        .cachedIn(viewModelScope)

    @Suppress("UNCHECKED_CAST")
    val series: Flow<Any?> = adultCategories(ItemType.SERIES)
        .flatMapLatest { ids -> repository.pagedSeries(ids, true, LanguageFilter.ALL, false) as Flow<PagingData<Any>> }
        .cachedIn(viewModelScope)

    /** The ids of the active profile's saved films and series. */
    val saved: StateFlow<Set<String>> = MovieListSteps.profileId(profiles.historyFlow())
        .flatMapLatest { id ->
            combine(favorites.observeByIdAndType(id, ItemType.MOVIE), favorites.observeByIdAndType(id, ItemType.SERIES)) { a, b -> a + b }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /** The active profile's watch progress by item id: a film's share watched, or Watched (MediaItemMapper variant 0). */
    @Suppress("UNCHECKED_CAST")
    val watchProgress: StateFlow<Map<String, WatchProgress>> = MovieListSteps.profileId(profiles.historyFlow())
        .flatMapLatest { id -> progress.observeProgress(id) as Flow<Map<String, WatchProgress>> }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    fun onFocusMovie(movie: Movie) {
        focused.value = movie
    }

    fun onFocusSeries(series: SeriesItem) {
        focused.value = series
    }

    /** Shows films or series; the hero is cleared until an item of the new kind is focused. */
    fun selectKind(kind: MediaKind) {
        mediaKind.value = kind
        focused.value = null
    }

    /** Saves an item to My List or takes it off (the grid's "hold OK to save"). */
    fun toggleSaved(id: String, type: ItemType) = toggleSaved(progress, profiles, id, type)
}
