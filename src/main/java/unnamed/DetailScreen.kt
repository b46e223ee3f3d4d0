package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The detail page of a film or series (route Detail) over the VOD details view model
 * (MovieListViewModel2, state [DetailUiState]). Its list is the first commit's ContentDetailsBuilder:
 * the header (EpisodeListContent case 0: backdrop, kind, title, tags, the rating line and the action
 * row, MovieActionsLambda, which plays a film or the picked episode of a series, toggles My List and
 * goes back), the synopsis, the cast, the season chips of a series with two or more seasons, the chosen
 * season's episodes (EpisodeListContent case 1), loaded from the panel the first time the page opens,
 * and the tail. [onPlay] gets the item id, kind, series id, resume point and title; [onOpenItem] opens
 * another item's details (no section of this page links one).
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
            // Its one action takes the focus (Detail opens on its first action), so the D-pad reaches it.
            DetailButton("Back", primary = false, modifier = Modifier.focusOnOpen(itemId), onClick = onBack)
        }
        return
    }
    // The play callback of the header's actions and the episode list: item id, kind, series id, resume point, title.
    val playClick = remember(onPlay) {
        ContentFunction5 { id, itemKind, seriesId, resumeMs, playTitle ->
            onPlay(id as String, itemKind as ItemType, seriesId as String?, resumeMs as Long, playTitle as String)
        }
    }
    val dimensions = ResponsiveTheme.smallStyle.current as Dimensions
    val colors = ResponsiveTheme.largeStyle.current as ColorScheme
    val episodeRow = rememberLazyListState()
    val itemBuilder = rememberFocusMemory(itemId) {}
    // The first commit's list content: the header, synopsis, cast, season chips, episode list and tail.
    val content = remember(kind, dimensions, stateHolder, playClick, itemId, viewModel, onBack, colors, episodeRow, itemBuilder) {
        ContentDetailsBuilder(kind, dimensions, stateHolder, playClick, itemId, viewModel, onBack, colors, episodeRow, itemBuilder)
    }
    // The header's first action takes the focus once the header is placed (focusOnOpen); the list may place it only
    // after the page's opening transition, and a series asks again once its episodes give the header its Play. The
    // header's focus target (rememberCallback) only groups its actions: a request enters its first action, and BACK
    // (FocusDirection.Exit) finds no stop there, so it leaves Detail. A return that finds the focus outside Detail asks
    // again: a player closed before the page's transition to it ended keeps this page composed, its request spent.
    var inDetail by remember { mutableStateOf(false) }
    val returns = rememberFocusReturns { inDetail }
    var headerPlaced by remember { mutableStateOf(false) }
    val header = Modifier.onPlaced { headerPlaced = true }.onFocusChanged { if (it.hasFocus) itemBuilder.currentKey.value = null }
        .focusOnOpen(state.episodes.isEmpty() to returns, headerPlaced && itemBuilder.currentKey.value == null).focusProperties { canFocus = false }
    // Back from an episode's player, the focus goes back to that episode (the episode list's ItemBuilder).
    LaunchedEffect(returns) { if (itemBuilder.currentKey.value != null) SeriesEpisodeLoader().requestFocusWithRetry(itemBuilder.focusRequester) }
    LazyColumn(
        Modifier.fillMaxSize().background(palette.background).onFocusChanged { inDetail = it.hasFocus },
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        content.invoke(HeaderFocusScope(this, header))
    }
}

/** The list scope that DetailScreen hands ContentDetailsBuilder: its "hero" item (the header) is drawn inside [header]. */
private class HeaderFocusScope(private val scope: LazyListScope, private val header: Modifier) : LazyListScope by scope {
    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        if (key != "hero") return scope.item(key, contentType, content)
        val modifier = header
        scope.item(key, contentType) { Box(modifier) { content() } }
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
