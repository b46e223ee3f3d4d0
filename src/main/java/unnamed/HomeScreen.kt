package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

/**
 * Home (route Home): the greeting, the hero card of the featured or focused title and the rows of
 * tiles from the home view model (FlowViewModel, state [HomeContent]). A focused tile takes over
 * the hero (queryState). Live tiles play at once ([onPlayLive]), tiles with progress resume
 * ([onResume], with the series id for episodes and the player's title, an episode's with its tag:
 * "Northern Lines S01E02"), the others open their details ([onOpenItem]).
 */
@Composable
fun HomeScreen(
    onOpenItem: (String, ItemType) -> Unit,
    onPlayLive: (String, String) -> Unit,
    onResume: (String, ItemType, String?, Long, String) -> Unit,
    onOpenSearch: () -> Unit,
    viewModel: FlowViewModel = appViewModel(),
    entryToken: Long = 0L,
) {
    val snapshot by viewModel.resultState.collectAsState()
    val state = snapshot as HomeContent
    // The hero shows the focused tile's item (queryState, set as a tile takes the focus): when the rows are built again
    // (progress saved, a film finished) it takes that title's new item, or, once no row holds the title, the featured one.
    LaunchedEffect(state.rows) {
        val focused = viewModel.queryState.value as ContentItem? ?: return@LaunchedEffect
        val items = state.rows.flatMap { it.channels }
        viewModel.queryState.value = items.firstOrNull { it == focused } ?: items.firstOrNull { it.id == focused.id && it.type == focused.type }
    }
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    // The first commit's tile actions (DispatchRunnable tag 0): live tiles play with their title, tiles in progress
    // resume (the route also wants the series id and the player's title, an episode's with its tag), others open.
    val play = remember(onPlayLive) { { id: String, title: String -> onPlayLive(id, title) } }
    val open = remember(onOpenItem) { { id: String, type: ItemType -> onOpenItem(id, type) } }
    val resume = remember(state, onResume) { { id: String, type: ItemType, position: Long?, _: Long? ->
        val item = (state.rows.flatMap { it.channels } + listOfNotNull(state.nowPlayingCard?.item)).first { it.id == id && it.type == type }
        // An episode's subtitle starts with its tag ("S01E02 · Pilot").
        val tag = item.subtitle?.takeIf { item.type == ItemType.SERIES }?.substringBefore(" \u00b7 ")
        onResume(id, type, item.browseKey, position ?: 0L, listOfNotNull(item.title, tag).joinToString(" "))
    } }
    // Back from Detail or the player, Home keeps its scroll and each row's and the focus returns to the tile last
    // focused; a new visit (from the spine) starts at the top with the focus on the hero's play button.
    val listState = rememberLazyListState()
    val rowStates = rememberSaveable(saver = rowStatesSaver) { HashMap<String, Any>() }
    val itemBuilder = rememberFocusMemory(entryToken) { listState.scrollToItem(0); rowStates.clear() }
    // A focused tile that leaves the rows (its film finished) hands the focus to its row's first tile (else the first row's), not the spine.
    var inside by remember { mutableStateOf(itemBuilder.currentKey.value != null) }
    val hadFocus = remember(state.rows) { inside }
    LaunchedEffect(state.rows) {
        val key = itemBuilder.currentKey.value?.takeIf { key -> hadFocus && state.rows.none { row -> row.channels.any { row.id + it.id == key } } } ?: return@LaunchedEffect
        val row = state.rows.firstOrNull { key.startsWith(it.id) } ?: state.rows.firstOrNull() ?: return@LaunchedEffect
        itemBuilder.currentKey.value = row.id + row.channels.first().id
        SeriesEpisodeLoader().requestFocusWithRetry(itemBuilder.focusRequester)
    }
    val rows = ChannelRowLambda(state.rows, rowStates, itemBuilder, play, resume, open, viewModel, 1)
    // Home opens with focus on the hero's play button, as a TV home does; the D-pad moves on from there.
    var heroFocused by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { if (itemBuilder.currentKey.value != null) SeriesEpisodeLoader().requestFocusWithRetry(itemBuilder.focusRequester) }
    LazyColumn(
        Modifier.fillMaxSize().background(palette.background).onFocusChanged { inside = it.hasFocus },
        state = listState,
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // Keyed, so that the hero keeps its place (and its focus) while the items above it come and go.
        item(key = "greeting") {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                AppText(state.greeting.ifBlank { "Home" }, style = typography.headline)
                SetupButton("Search", onClick = onOpenSearch)
            }
        }
        if (state.loading) {
            item(key = "loading") { AppText("Loading…", style = typography.body) }
        }
        state.nowPlayingCard?.let { card ->
            item(key = "hero") { HeroCard(card, takeFocus = !heroFocused && itemBuilder.currentKey.value == null, onFocused = { heroFocused = true; itemBuilder.currentKey.value = null }) { DispatchRunnable(card.item, play, resume, open).invoke() } }
        }
        if (!state.loading && state.rows.isEmpty()) {
            item(key = "empty") { AppText("Nothing here yet", style = typography.body) }
        }
        // The rows: the first commit's ChannelRowLambda case 1 (each row, through BatchInsertAction opcode 0, its tiles).
        items(state.rows.size, key = { state.rows[it].id }, itemContent = rows as @Composable LazyItemScope.(Int) -> Unit)
        if (state.refreshing) {
            item(key = "refreshing") { AppText("Refreshing…", style = typography.bodySmall.copy(color = palette.textSecondary)) }
        }
    }
}

@Composable
private fun HeroCard(card: HomeFeaturedItem, takeFocus: Boolean, onFocused: () -> Unit, onPlay: () -> Unit) {
    // Requested once the card is composed, so that its button is in place.
    val focus = remember { FocusRequester() }
    if (takeFocus) {
        LaunchedEffect(Unit) {
            withFrameNanos { }
            runCatching { focus.requestFocus() }
        }
    }
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Box(Modifier.widthIn(max = 900.dp).fillMaxWidth()) {
        // The featured title's backdrop behind the card, dimmed under its text.
        AppUi.posterImage(card.backdropUrl, null, Modifier.matchParentSize(), RoundedCornerShape(12.dp))
        Column(
            Modifier
                .fillMaxWidth()
                .background(palette.surfaceRaised.copy(alpha = 0.7f), RoundedCornerShape(12.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            AppText(card.item.title, style = typography.headline)
            if (card.meta.isNotBlank()) AppText(card.meta, style = typography.label.copy(color = palette.textSecondary))
            card.synopsis?.takeIf { it.isNotBlank() }?.let { AppText(it, style = typography.body) }
            SetupButton(
                card.playLabel,
                Modifier.focusRequester(focus).onFocusChanged { if (it.isFocused) onFocused() },
                onClick = onPlay,
            )
        }
    }
}

/** A home tile (ComposeUtilsKt.renderItemByKind): a wide still with the progress, or a poster. */
@Composable
fun HomeTile(item: ContentItem, ui: SectionUi, onClick: () -> Unit, onFocused: () -> Unit, modifier: Modifier) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Box(
        modifier
            .width(if (ui == SectionUi.WIDE) 240.dp else 140.dp)
            .height(if (ui == SectionUi.WIDE) 135.dp else 200.dp)
            .focusOutline(onFocused)
            .clickable(onClick = onClick),
    ) {
        // The tile's artwork (a poster, an episode's still or a backdrop) inside the focus outline, dimmed under the text.
        AppUi.posterImage(item.posterUrl ?: item.backdropUrl, null, Modifier.matchParentSize().padding(2.dp), RoundedCornerShape(6.dp))
        Column(
            Modifier.matchParentSize().padding(2.dp).background(palette.background.copy(alpha = 0.55f), RoundedCornerShape(6.dp)).padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            AppText(item.title, style = typography.label)
            item.subtitle?.let { AppText(it, style = typography.bodySmall.copy(color = palette.textSecondary)) }
            item.progress?.takeIf { it > 0f }?.let {
                AppText("${(it * 100).toInt()}% watched", style = typography.bodySmall.copy(color = palette.accent))
            }
        }
    }
}

/** The rows' scroll places (section id -> first tile in view and its offset), kept while Detail or the player is open. */
private val rowStatesSaver = Saver<HashMap<String, Any>, HashMap<String, IntArray>>(
    { map -> HashMap(map.mapValues { (it.value as LazyListState).let { s -> intArrayOf(s.firstVisibleItemIndex, s.firstVisibleItemScrollOffset) } }) },
    { saved -> HashMap<String, Any>(saved.mapValues { LazyListState(it.value[0], it.value[1]) }) },
)
