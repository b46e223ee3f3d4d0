package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.flow.first
import tv.solvirio.core.database.entity.CategoryEntity

/** One chip of the strip over a grid: a category, or "All" ("__all__"), or a media kind. */
data class CatalogChip(val id: String, val label: String)

/** What a grid tile shows of an item. */
data class CatalogTile(
    val key: String,
    val title: String,
    val subtitle: String?,
    val saved: Boolean = false,
    val progress: Float? = null,
    val watched: Boolean = false,
    val image: String? = null,
)

/** The Sort and Genre column at the grid's left (SharedRoutines.filterBar, drawn by SortAndGenreSection). */
class CatalogFilters(
    val sorts: List<Sorter>,
    val sort: Sorter,
    val onSort: (Sorter) -> Unit,
    val genres: List<GenreSelector>,
    val genre: GenreSelector?,
    val onGenre: (GenreSelector?) -> Unit,
    /** The genre column is disabled while the "__all__" category is picked. */
    val genreEnabled: Boolean,
)

/** A catalogue state's category chips, "All" ("__all__") first. */
@Suppress("UNCHECKED_CAST")
internal fun VodUiState.catalogChips(): List<CatalogChip> =
    listOf(CatalogChip("__all__", "All")) + (categories as List<CategoryEntity>).map { CatalogChip(it.id, it.name) }

/** A catalogue state's Sort and Genre column; the genres are disabled under "All". */
@Suppress("UNCHECKED_CAST")
internal fun VodUiState.catalogFilters(onSort: (Sorter) -> Unit, onGenre: (GenreSelector?) -> Unit) = CatalogFilters(
    sorts = sorts as List<Sorter>,
    sort = sort,
    onSort = onSort,
    genres = genres as List<GenreSelector>,
    genre = selectedGenre,
    onGenre = onGenre,
    genreEnabled = selectedCategoryId != "__all__",
)

/** The hero header over a grid: the focused title, its tags, synopsis and image (backdrop, else poster). */
class CatalogHero(val title: String?, val tags: List<String>, val text: String?, val image: String? = null)

/** The sort's label in the Sort column. */
fun sortLabel(sorter: Sorter): String = when (sorter) {
    Sorter.RECENT -> "Recently added"
    Sorter.YEAR -> "Year"
    Sorter.RATING -> "Rating"
    Sorter.NAME -> "Name"
}

/**
 * The catalogue grid the Movies, Series and Adult sections share (AppUtils2.catalogGrid): the hero
 * header of the focused item with the "hold OK to save" hint, the strip of chips, the Sort and
 * Genre column when [filters] are given, and the tiles of [pages] with the loading, error and empty
 * messages in their place.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CatalogGrid(
    title: String,
    pages: CatalogPages,
    chips: List<CatalogChip>,
    selectedChip: String,
    onChip: (String) -> Unit,
    hero: CatalogHero,
    filters: CatalogFilters?,
    languageFiltered: Boolean,
    tile: (Any) -> CatalogTile,
    onFocusItem: (Any) -> Unit,
    onOpen: (Any) -> Unit,
    onSave: (Any) -> Unit,
    entryToken: Long,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val gridState = rememberLazyGridState()
    val genre = filters?.genre
    // Scrolling goes back to the top when the category, genre or sort changes, or the section
    // is entered again from the spine; back from Detail, the grid keeps its place and the focus
    // returns to the tile last focused.
    val memory = rememberFocusMemory(listOf(selectedChip, genre?.label, filters?.sort, entryToken)) { gridState.scrollToItem(0) }
    // The saved place is an index into the list shown then; back from Detail the list read again may start at another
    // row (the pages around the row last read), so the grid goes back to the tile that was first in view, by its key.
    var topKey by rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(gridState) {
        val (start, offset) = gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset
        snapshotFlow { pages.items }.first { it.isNotEmpty() }
        val index = pages.items.indexOfFirst { tile(it).key == topKey }
        if (memory.currentKey.value != null && index >= 0 && index != start) gridState.scrollToItem(index, offset)
        snapshotFlow { pages.items.getOrNull(gridState.firstVisibleItemIndex) }.collect { item -> item?.let { topKey = tile(it).key } }
    }
    // A new sort shows the titles in another order, where the grid would keep the title that was at its top in
    // view: it goes to the top once the new order is loaded.
    var sortShown by remember { mutableStateOf(filters?.sort) }
    LaunchedEffect(pages.loads) { if (sortShown != filters?.sort) { sortShown = filters?.sort; gridState.scrollToItem(0) } }
    Row(Modifier.fillMaxSize().background(palette.background)) {
        if (filters != null) {
            SharedRoutines.filterBar(
                filters.genres, filters.genre, filters.onGenre, filters.sort, filters.onSort,
                Modifier.width(200.dp).fillMaxHeight().background(palette.surfaceRaised), filters.sorts, filters.genreEnabled,
            )
        }
        Column(Modifier.weight(1f).fillMaxHeight().padding(start = 24.dp, top = 24.dp, end = 24.dp)) {
            val hasContent = !pages.isLoading && pages.error == null && pages.items.isNotEmpty()
            Box(Modifier.widthIn(max = 900.dp).height(150.dp)) {
                // The focused title's image behind the header (the first commit's heroHeader), dimmed under its text.
                if (hasContent) hero.image?.let { AppUi.posterImage(it, null, Modifier.matchParentSize()) }
                Column(Modifier.fillMaxSize().background(palette.background.copy(alpha = 0.6f)), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    if (hasContent) {
                        AppText(hero.title ?: title, style = typography.headline)
                        AppText("$title  \u00b7  hold OK to save", style = typography.bodySmall.copy(color = palette.textSecondary))
                        if (hero.tags.isNotEmpty()) {
                            AppText(hero.tags.joinToString("  \u00b7  "), style = typography.label.copy(color = palette.textSecondary))
                        }
                        hero.text?.takeIf { it.isNotBlank() }?.let { AppText(it, style = typography.bodySmall) }
                    }
                }
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(vertical = 8.dp)) {
                items(chips, key = { it.id }) { chip ->
                    CatalogChipButton(chip.label, chip.id == selectedChip) { onChip(chip.id) }
                }
            }
            // The section opens with the focus on its first tile (or Try again) once the page is read.
            Box(
                Modifier.weight(1f).fillMaxWidth().focusToRemembered(memory).focusOnOpen(entryToken, pages.items.isNotEmpty() || pages.error != null),
            ) {
                LazyVerticalGrid(
                    GridCells.Adaptive(180.dp),
                    Modifier.fillMaxSize(),
                    state = gridState,
                    contentPadding = PaddingValues(top = 8.dp, bottom = 32.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    items(pages.items.size, key = { tile(pages.items[it]).key }) { index ->
                        val item = pages[index]
                        val shown = tile(item)
                        CatalogTileCard(
                            shown,
                            ComposeHelpers.conditionalModifier(Modifier, memory, shown.key),
                            onFocused = { memory.setTarget(shown.key); onFocusItem(item) },
                            onClick = { onOpen(item) },
                            onLongClick = { onSave(item) },
                        )
                    }
                }
                val lower = title.lowercase(Locale.ROOT)
                val error = pages.error
                when {
                    pages.isLoading -> CatalogMessage("Loading $lower\u2026", null, null, null)
                    error != null -> CatalogMessage(
                        "Could not load $title",
                        error.message ?: "Something went wrong reading the catalog.",
                        "Try again",
                        pages::retry,
                    )
                    pages.items.isEmpty() -> {
                        val body = when {
                            genre != null && selectedChip != "__all__" ->
                                "Nothing is both ${genre.label} and in this category. Clear one of the two \u2014 the genre column on the left, or the strip above."
                            genre != null ->
                                "Nothing in ${genre.label} here. Pick another genre, or All genres to see everything."
                            languageFiltered ->
                                "Nothing here in the languages you have chosen. Change them in Settings \u2192 Languages, or pick another category."
                            else -> "Nothing here yet. Try another category, or refresh the catalog in Settings."
                        }
                        CatalogMessage("No $lower found", body, null, null)
                    }
                }
            }
        }
    }
}

/** The Sort and Genre column's headings ("Sort", "Genre"; ResultKt.section). */
@Composable
fun FilterHeading(text: String) {
    AppText(text, style = SolviRioTheme.typography.title, modifier = Modifier.padding(top = 12.dp))
}

/** The Genre column's line while the catalogue has no genres (NoGenresContent). */
@Composable
fun NoGenresYet() {
    AppText("No genres yet", style = SolviRioTheme.typography.bodySmall.copy(color = LocalPalette.current.textSecondary))
}

@Composable
internal fun CatalogChipButton(text: String, selected: Boolean, enabled: Boolean = true, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    val fill = when {
        focused -> palette.accent
        selected -> palette.surfaceRaised
        else -> palette.background
    }
    Box(
        Modifier
            .onFocusChanged { focused = it.isFocused }
            .background(fill, RoundedCornerShape(20.dp))
            .border(1.dp, if (selected) palette.accent else palette.surfaceRaised, RoundedCornerShape(20.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
    ) {
        val color = when {
            focused -> palette.background
            enabled -> palette.onSurface
            else -> palette.textSecondary
        }
        AppText(text, style = typography.label.copy(color = color))
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun CatalogTileCard(tile: CatalogTile, modifier: Modifier, onFocused: () -> Unit, onClick: () -> Unit, onLongClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Column(
        modifier
            .height(220.dp)
            .focusOutline(onFocused)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The poster from the catalogue row (a placeholder until it loads, or without one).
        tile.image?.let { AppUi.posterImage(it, null, Modifier.fillMaxWidth().height(100.dp)) }
        AppText(tile.title, style = typography.label)
        tile.subtitle?.let { AppText(it, style = typography.bodySmall.copy(color = palette.textSecondary)) }
        val badges = buildList {
            if (tile.saved) add("In My List")
            if (tile.watched) add("Watched")
            else tile.progress?.takeIf { it > 0f }?.let { add("${(it * 100).toInt()}% watched") }
        }
        if (badges.isNotEmpty()) {
            AppText(badges.joinToString("  \u00b7  "), style = typography.bodySmall.copy(color = palette.accent))
        }
    }
}

/** A message in the grid's place: a heading, a body and an optional action. */
@Composable
private fun CatalogMessage(heading: String, body: String?, action: String?, onAction: (() -> Unit)?) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Column(Modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AppText(heading, style = typography.title)
        body?.let { AppText(it, style = typography.body.copy(color = palette.textSecondary)) }
        if (action != null && onAction != null) {
            CatalogChipButton(action, false, onClick = onAction)
        }
    }
}
