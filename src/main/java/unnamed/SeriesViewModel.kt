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
import kotlinx.coroutines.flow.stateIn
import tv.solvirio.core.database.entity.CategoryEntity

/**
 * The series catalogue's view model, built like the movie list's (MovieListViewModel) from the
 * content, favourites, watch-progress and profile repositories: the chosen category ("__all__"),
 * genre and sort pick the paged [seriesFlow]; [uiState] holds the pick, the focused series and the
 * profile's saved series. Adult series follow the profile's setting, languages its selection.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SeriesViewModel(
    val repository: ContentRepository,
    val favorites: CoroutineScopeHolder,
    val progress: WatchProgressRepository,
    val profiles: ProfileRequest,
) : ViewModel() {
    /** The chosen category id, "__all__" for every category. */
    val category: MutableStateFlow<String> = MutableStateFlow("__all__")
    val genre: MutableStateFlow<GenreSelector?> = MutableStateFlow(null)
    val sort: MutableStateFlow<Sorter> = MutableStateFlow(Sorter.RECENT)
    /** The focused series, shown in the hero header. */
    val selectedItem: MutableStateFlow<SeriesItem?> = MutableStateFlow(null)

    private val adultAndLanguages = combine(profiles.itemsFlow(), profiles.settingsFlow, MovieListSteps.filters).distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    private val categories: Flow<Pair<List<CategoryEntity>, String>> = combine(
        adultAndLanguages.flatMapLatest { (hidden, languages) ->
            repository.observeCategoryCounts(ItemType.SERIES, !hidden, languages) as Flow<List<CategoryEntity>>
        },
        category,
        MovieListSteps.selectCategory,
    ).distinctUntilChanged()

    @Suppress("UNCHECKED_CAST")
    private val filter: Flow<CatalogFilter> = combine(
        categories,
        combine(
            combine(categories, profiles.itemsFlow(), profiles.settingsFlow, MovieListSteps.genreQuery).distinctUntilChanged()
                .flatMapLatest { (ids, hidden, languages) ->
                    repository.observeGenreCounts(ItemType.SERIES, !hidden, languages, ids) as Flow<List<GenreSelector>>
                },
            genre,
            MovieListSteps.selectGenre,
        ).distinctUntilChanged(),
        sort,
        MovieListSteps.catalogFilter,
    )

    /** The series of the pick, in pages. */
    @Suppress("UNCHECKED_CAST")
    val seriesFlow: Flow<Any?> = combine(filter, profiles.itemsFlow(), profiles.settingsFlow, MovieListSteps.pageQuery)
        .distinctUntilChanged()
        .flatMapLatest { o -> repository.pagedSeries(o.items, o.includeAdult, o.language, o.allCategories, o.genre, o.sorter.order) as Flow<PagingData<Any>> }
        .cachedIn(viewModelScope)

    private val saved = MovieListSteps.profileId(profiles.historyFlow())
        .flatMapLatest { favorites.observeByIdAndType(it, ItemType.SERIES) }

    /** The grid's state (as the movie grid's): the pick, the focused series' details and the saved ids. */
    val uiState: StateFlow<VodUiState> = combine(filter, profiles.settingsFlow, selectedItem, saved) { pick, languages, focused, ids ->
        val meta = ArrayList<String>()
        if (focused != null) {
            focused.year?.let { meta.add(it.toString()) }
            if (focused.seasonCount > 0) meta.add(if (focused.seasonCount == 1) "1 season" else "${focused.seasonCount} seasons")
            (focused.genres as List<*>?)?.take(2)?.joinToString(", ")?.takeIf { it.isNotBlank() }?.let { meta.add(it) }
        }
        VodUiState(
            pick.categories, pick.selectedCategoryId, pick.genres.offered, pick.genres.selected, pick.sorter, Sorter.options,
            focused?.name, focused?.backdropUrl ?: focused?.posterUrl, focused?.plot, meta, focused?.rating, ids, emptyMap<String, Float>(), emptySet<String>(),
            languages.selected.isNotEmpty(), 0,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, VodUiState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 32767))

    /** Saves a series to My List or takes it off (the grid's "hold OK to save"). */
    fun toggleSaved(id: String) = toggleSaved(progress, profiles, id, ItemType.SERIES)
}
