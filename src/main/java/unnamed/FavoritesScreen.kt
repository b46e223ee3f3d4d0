package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import tv.solvirio.core.database.entity.FavoriteEntity

/**
 * Favorites (route Favorites, "My List"): the active profile's favourite channels, films and
 * series from FavoriteViewModel (the graph's recordings key, built by SessionInfoProvider over the
 * favourites repository). The kind chips filter the list; "Remove N missing" drops favourites whose
 * item left the catalogue; Clear asks "Press again to clear" before it clears the shown kind; a
 * removal offers Undo. A channel plays at once ([onPlayLive]); films and series open their details.
 */
@Composable
fun FavoritesScreen(
    onOpenItem: (String, ItemType) -> Unit,
    onPlayLive: (String, String) -> Unit,
    onBrowseChannels: () -> Unit,
    entryToken: Long,
    viewModel: FavoriteViewModel = appViewModel(),
) {
    val stateHolder = viewModel.uiState.collectAsState()
    val snapshot by stateHolder
    val state = snapshot as FavoriteUiState
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val listState = rememberLazyListState()
    @Suppress("UNCHECKED_CAST")
    val filter = viewModel.itemState as MutableStateFlow<ItemType?>
    // Back from an item's page, the list keeps its place and the focus goes back to the row that was opened.
    val opened = rememberFocusMemory(entryToken) { listState.scrollToItem(0) }
    // Read again whenever the catalogue changes, so that a sync finishing while the page is shown renames or marks missing its rows.
    val titles by produceState(emptyMap<String, Pair<String, String?>>(), state.items) {
        (viewModel.repository.dao as RoomDb).database.invalidationTracker.createFlow("channels", "movies", "series").collect {
            value = state.items.associate { key(it) to (FavoriteFlows.titleOf(viewModel.repository, it) ?: (it.itemId to null)) }
        }
    }
    LazyColumn(
        // The page opens with the focus on its first row (or Browse channels) once My List is read, and takes it
        // back there when the undo bar goes, the list empties or fills, or "Remove N missing" comes or goes, unless the
        // focus is still on one of its rows (a removed row's or button's focus would fall onto the spine).
        Modifier.fillMaxSize().background(palette.background).focusToRemembered(opened)
            .focusOnOpen(Triple(entryToken, state.removedItem, (state.entries.count() == 0) to (state.entries.missingCount > 0)), !state.loading && state.removedItem == null, keepRow = true),
        state = listState,
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { AppText("My List", style = typography.headline) }
        val counts = state.entries
        if (!state.loading && counts.count() == 0) {
            item {
                LibraryEmpty("My List is empty", "Add channels, movies and TV series to My List and they will wait for you here.")
            }
            item { LibraryButton("Browse channels", onBrowseChannels) }
        }
        if (counts.count() > 0) {
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    FilterChip("All (${counts.count()})", state.filterType == null) { filter.value = null }
                    // The shown kind keeps its chip after its last title leaves (else no chip shows the filter of the empty list).
                    if (counts.channels > 0 || state.filterType == ItemType.LIVE) FilterChip("Channels (${counts.channels})", state.filterType == ItemType.LIVE) { filter.value = ItemType.LIVE }
                    if (counts.movies > 0 || state.filterType == ItemType.MOVIE) FilterChip("Movies (${counts.movies})", state.filterType == ItemType.MOVIE) { filter.value = ItemType.MOVIE }
                    if (counts.series > 0 || state.filterType == ItemType.SERIES) FilterChip("TV series (${counts.series})", state.filterType == ItemType.SERIES) { filter.value = ItemType.SERIES }
                }
            }
            item {
                // ComposeContentLambda case 6: "Remove N missing", then Clear with its label ("Press again to clear").
                val dimensions = LocalDimensions.current.values
                val actions = remember(dimensions, stateHolder, viewModel) { ComposeContentLambda(dimensions, stateHolder, viewModel, 6) }
                (actions as @Composable () -> Unit)()
            }
        }
        item {
            // ScreenContentLambda3 case 2: the undo bar after a removal.
            val dimensions = LocalDimensions.current.values
            val undoBar = remember(viewModel, dimensions, stateHolder) { ScreenContentLambda3(viewModel, dimensions, stateHolder) }
            Column { (undoBar as @Composable ColumnScope.() -> Unit)() }
        }
        items(state.items, key = { key(it) }) { favorite ->
            val type = runCatching { ItemType.valueOf(favorite.kind) }.getOrDefault(ItemType.LIVE)
            val (title, image) = titles[key(favorite)] ?: ("" to null)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                LibraryRow(title, kindLabel(type), {
                    opened.setTarget(key(favorite))
                    if (type == ItemType.LIVE) onPlayLive(favorite.itemId, title) else onOpenItem(favorite.itemId, type)
                }, ComposeHelpers.conditionalModifier(Modifier, opened, key(favorite)).weight(1f), image = image)
                LibraryButton("Remove", { viewModel.remove(favorite) })
            }
        }
    }
}

@Composable
private fun FilterChip(text: String, selected: Boolean, onClick: () -> Unit) =
    LibraryButton(text, onClick, if (selected) LocalPalette.current.accent else null)

private fun key(favorite: FavoriteEntity): String = favorite.kind + ":" + favorite.itemId

private fun kindLabel(type: ItemType): String = when (type) {
    ItemType.LIVE -> "Channel"
    ItemType.MOVIE -> "Movie"
    ItemType.SERIES -> "TV series"
}

/** The undo bar after a removal (ComposeUtilsKt.undoBar): what was removed, Undo and Dismiss; Undo takes the focus as it shows. */
@Composable
fun FavoritesUndoBar(title: String, onUndo: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    Row(modifier.focusOnOpen(title), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        AppText("Removed $title from My List", style = SolviRioTheme.typography.body)
        LibraryButton("Undo", onUndo)
        LibraryButton("Dismiss", onDismiss)
    }
}
