package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

/**
 * Adult (route Adult; AppUtils2.adultCatalogScreen): the films and series of the categories marked
 * adult, over [CatalogViewModel]. The strip picks "Movies" or "TV Series" (no "All", no Sort and
 * Genre column); a focused item fills the hero header, OK opens its details ([onOpenItem], with
 * its kind), holding OK saves it to My List. The spine offers this section only while the profile
 * shows adult content.
 */
@Composable
fun AdultScreen(
    onOpenItem: (String, ItemType) -> Unit,
    entryToken: Long,
    viewModel: CatalogViewModel = appViewModel(),
) {
    val kind by viewModel.mediaKind.collectAsState()
    val focused by viewModel.focused.collectAsState()
    val saved by viewModel.saved.collectAsState()
    val watched by viewModel.watchProgress.collectAsState()
    val seriesShown = kind == MediaKind.SERIES
    val pages = rememberCatalogPages(if (seriesShown) viewModel.series else viewModel.movies)
    val hero = when (val item = focused) {
        is Movie -> CatalogHero(item.name, listOfNotNull(item.year?.toString(), item.durationSeconds.takeIf { it > 0 }?.let { "${it / 60} min" }), item.plot, item.backdropUrl ?: item.posterUrl)
        is SeriesItem -> CatalogHero(item.name, listOfNotNull(seriesSubtitle(item)), item.plot, item.backdropUrl ?: item.posterUrl)
        else -> CatalogHero(null, emptyList(), null)
    }
    CatalogGrid(
        title = "Adult",
        pages = pages,
        chips = listOf(CatalogChip("MOVIE", "Movies"), CatalogChip("SERIES", "TV Series")),
        selectedChip = kind.name,
        onChip = { viewModel.selectKind(MediaKind.valueOf(it)) },
        hero = hero,
        filters = null,
        languageFiltered = false,
        tile = { item ->
            when (item) {
                is SeriesItem -> CatalogTile(item.id, item.name, seriesSubtitle(item), saved = item.id in saved, image = item.posterUrl)
                else -> (item as Movie).let {
                    CatalogTile(it.id, it.name, it.year?.toString(), saved = it.id in saved, progress = watched[it.id]?.progressFraction(), watched = watched[it.id]?.isCompleted() == true, image = it.posterUrl)
                }
            }
        },
        onFocusItem = { item -> if (item is SeriesItem) viewModel.onFocusSeries(item) else viewModel.onFocusMovie(item as Movie) },
        onOpen = { item ->
            if (item is SeriesItem) onOpenItem(item.id, ItemType.SERIES) else onOpenItem((item as Movie).id, ItemType.MOVIE)
        },
        onSave = { item ->
            if (item is SeriesItem) viewModel.toggleSaved(item.id, ItemType.SERIES) else viewModel.toggleSaved((item as Movie).id, ItemType.MOVIE)
        },
        entryToken = entryToken,
    )
}
