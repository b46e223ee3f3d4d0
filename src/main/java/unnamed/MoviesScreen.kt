package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * Movies (route Movies): the film grid of the movie list view model (MovieListViewModel, state
 * [VodUiState]; items are its paged [MovieListViewModel.moviesFlow], filtered by the profile's
 * adult setting and language selection). The strip picks a category ("All" first), the left column
 * the sort and genre. A focused film fills the hero header; OK opens its details ([onOpenItem]),
 * holding OK saves it to My List. [entryToken] changes when the section is entered from the spine.
 */
@Composable
fun MoviesScreen(
    onOpenItem: (String) -> Unit,
    entryToken: Long,
    viewModel: MovieListViewModel = appViewModel(),
) {
    val snapshot by viewModel.uiState.collectAsState()
    val state = snapshot as VodUiState
    val pages = rememberCatalogPages(viewModel.moviesFlow)
    val chips = state.catalogChips()
    val filters = state.catalogFilters(onSort = { viewModel.sortOrder.value = it }, onGenre = { viewModel.genreFilter.value = it })
    @Suppress("UNCHECKED_CAST")
    CatalogGrid(
        title = "Movies",
        pages = pages,
        chips = chips,
        selectedChip = state.selectedCategoryId,
        onChip = { viewModel.searchQuery.value = it },
        hero = CatalogHero(state.focusedTitle, state.focusedMeta as List<String>, state.focusedPlot, state.focusedBackdrop),
        filters = filters,
        languageFiltered = state.languageFiltered,
        tile = { item ->
            val movie = item as Movie
            CatalogTile(
                key = movie.id,
                title = movie.name,
                subtitle = movie.year?.toString(),
                saved = movie.id in (state.favoriteIds as Set<String>),
                progress = (state.progress as Map<String, Float>)[movie.id],
                watched = movie.id in (state.watchedIds as Set<String>),
                image = movie.posterUrl,
            )
        },
        onFocusItem = { viewModel.selectedItem.value = it },
        onOpen = { onOpenItem((it as Movie).id) },
        onSave = { viewModel.toggleSaved(viewModel.analytics, viewModel.savedState, (it as Movie).id, ItemType.MOVIE) },
        entryToken = entryToken,
    )
}
