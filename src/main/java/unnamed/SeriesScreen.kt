package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * Series (route Series): the series grid of [SeriesViewModel] (state [VodUiState], items its paged
 * [SeriesViewModel.seriesFlow]), laid out as the movie grid: category strip, Sort and Genre column,
 * hero header of the focused series. OK opens the series' details ([onOpenItem]), where the copies
 * of one series from several playlists are joined; holding OK saves it to My List.
 */
@Composable
fun SeriesScreen(
    onOpenItem: (String) -> Unit,
    entryToken: Long,
    viewModel: SeriesViewModel = appViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val pages = rememberCatalogPages(viewModel.seriesFlow)
    val chips = state.catalogChips()
    val filters = state.catalogFilters(onSort = { viewModel.sort.value = it }, onGenre = { viewModel.genre.value = it })
    @Suppress("UNCHECKED_CAST")
    CatalogGrid(
        title = "Series",
        pages = pages,
        chips = chips,
        selectedChip = state.selectedCategoryId,
        onChip = { viewModel.category.value = it },
        hero = CatalogHero(state.focusedTitle, state.focusedMeta as List<String>, state.focusedPlot, state.focusedBackdrop),
        filters = filters,
        languageFiltered = state.languageFiltered,
        tile = { item ->
            val series = item as SeriesItem
            CatalogTile(
                key = series.id,
                title = series.name,
                subtitle = seriesSubtitle(series),
                saved = series.id in (state.favoriteIds as Set<String>),
                image = series.posterUrl,
            )
        },
        onFocusItem = { viewModel.selectedItem.value = it as SeriesItem },
        onOpen = { onOpenItem((it as SeriesItem).id) },
        onSave = { viewModel.toggleSaved((it as SeriesItem).id) },
        entryToken = entryToken,
    )
}

/** A series tile's second line: its year and season count. */
internal fun seriesSubtitle(series: SeriesItem): String? {
    val parts = ArrayList<String>()
    series.year?.let { parts.add(it.toString()) }
    if (series.seasonCount > 0) parts.add(if (series.seasonCount == 1) "1 season" else "${series.seasonCount} seasons")
    return parts.joinToString("  \u00b7  ").ifEmpty { null }
}
