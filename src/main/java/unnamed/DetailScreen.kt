package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The detail page of a film or series (route Detail) over the VOD details view model
 * (MovieListViewModel2, state [DetailUiState]). The header is the first commit's EpisodeListContent
 * (case 0): backdrop, kind, title, tags, the rating line (ComposeLambda kind 9: rating, episode count,
 * "Joined from N playlists") and the action row (MovieActionsLambda), which plays a film ("Play", or
 * "Resume" and "Start over" while it is in progress) or the picked episode of a series ("Play S01E01"
 * / "Resume S01E02"), toggles My List and goes back. Below it come the synopsis and cast; a series
 * lists its seasons (two or more) and the chosen season's episodes (EpisodeListContent case 1), loaded
 * from the panel the first time the page opens. [onPlay] gets the item id, kind, series id, resume point
 * and title; [onOpenItem] opens another item's details (no section of this page links one).
 */
@Composable
fun DetailScreen(
    itemId: String,
    kind: ItemType,
    onBack: () -> Unit,
    onPlay: (String, ItemType, String?, Long, String) -> Unit,
    onOpenItem: (String, ItemType) -> Unit,
    viewModel: MovieListViewModel2 = appViewModel(),
) {
    LaunchedEffect(itemId, kind) {
        viewModel.load(itemId, kind)
        if (kind == ItemType.SERIES) VodDetailSteps.loadEpisodes(viewModel, itemId)
    }
    val stateHolder = viewModel.state.collectAsState()
    val state = stateHolder.value as DetailUiState
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val shown = state.movie != null || state.series != null
    if (!shown) {
        Column(Modifier.fillMaxSize().background(palette.background).padding(48.dp)) {
            AppText(if (state.isLoading) "Loading\u2026" else "This title is no longer in your playlists", style = typography.title)
            DetailButton("Back", primary = false, onClick = onBack)
        }
        return
    }
    // The header's first action takes the focus once the header is placed (focusOnOpen); the list may place it only
    // after the page's opening transition.
    var headerPlaced by remember { mutableStateOf(false) }
    // The play callback of the header's actions and the episode list: item id, kind, series id, resume point, title.
    val playClick = remember(onPlay) {
        ContentFunction5 { id, itemKind, seriesId, resumeMs, playTitle ->
            onPlay(id as String, itemKind as ItemType, seriesId as String?, resumeMs as Long, playTitle as String)
        }
    }
    val dimensions = ResponsiveTheme.smallStyle.current as Dimensions
    LazyColumn(
        Modifier.fillMaxSize().background(palette.background),
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        item(key = "hero") hero@{
            // The first commit's header (EpisodeListContent case 0): backdrop, kind, title, tags, the rating line
            // (ComposeLambda kind 9), the resume pick and the action row (MovieActionsLambda).
            val header = remember(kind, dimensions, stateHolder, playClick, itemId, viewModel, onBack) {
                EpisodeListContent(kind, dimensions, stateHolder, playClick, itemId, viewModel, onBack)
            }
            // The header's focus target (rememberCallback) only groups its actions: a request enters its first action, and
            // BACK (FocusDirection.Exit) finds no stop there, so it leaves Detail.
            Box(Modifier.onPlaced { headerPlaced = true }.focusOnOpen(Unit, headerPlaced).focusProperties { canFocus = false }) { (header as @Composable LazyItemScope.() -> Unit).invoke(this@hero) }
        }
        val synopsis = state.movie?.plot ?: state.series?.plot
        if (!synopsis.isNullOrBlank()) {
            item(key = "synopsis") { AppText(synopsis, style = typography.body, modifier = Modifier.widthIn(max = 900.dp)) }
        }
        @Suppress("UNCHECKED_CAST")
        val cast = (state.movie?.cast ?: state.series?.cast ?: emptyList<String>()) as List<Any?>
        if (cast.isNotEmpty()) {
            item(key = "cast") {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    AppText("Cast", style = typography.title)
                    AppText(cast.joinToString(", "), style = typography.bodySmall.copy(color = palette.textSecondary))
                }
            }
        }
        if (kind == ItemType.SERIES) {
            @Suppress("UNCHECKED_CAST")
            val seasons = (state.seasons as List<Season>?).orEmpty()
            if (seasons.size > 1) {
                item(key = "seasons") {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(seasons, key = { it.seasonNumber }) { season ->
                            CatalogChipButton(season.title, season.seasonNumber == state.selectedSeason) { viewModel.selectedItem.value = season.seasonNumber }
                        }
                    }
                }
            }
            // The first commit's episode list (EpisodeListContent case 1): the season's title and episode count over
            // its episodes (EpisodeClickCallback), a progress bar while they load, or "No episodes listed".
            item(key = "episodes") {
                val colors = ResponsiveTheme.largeStyle.current as ColorScheme
                val listState = rememberLazyListState()
                val itemBuilder = remember { ItemBuilder() }
                val list = remember(dimensions, listState, stateHolder, itemBuilder, playClick, itemId, colors) {
                    EpisodeListContent(dimensions, listState, stateHolder, itemBuilder, playClick, itemId, colors)
                }
                (list as @Composable LazyItemScope.() -> Unit).invoke(this)
            }
        }
    }
}

@Composable
internal fun DetailButton(text: String, primary: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .background(
                if (focused) palette.accent else if (primary) palette.onSurface.copy(alpha = 0.15f) else palette.surfaceRaised,
                RoundedCornerShape(24.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        AppText(text, style = typography.label.copy(color = if (focused) palette.background else palette.onSurface))
    }
}

/** A label of the detail header in [color] (a packed Color value; 0 = the accent colour): ComposeHelpers.drawLabel and ratingStars. */
@Composable
fun HeaderLabel(text: String, modifier: Modifier, color: Long) {
    val palette = LocalPalette.current
    AppText(text, style = SolviRioTheme.typography.bodySmall.copy(color = if (color == 0L) palette.accent else Color(color.toULong())), modifier = modifier)
}
