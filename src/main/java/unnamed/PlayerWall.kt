package unnamed

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.launch

// Multi-view (P3) and the player's extra controls (P2, P5) over the player view model
// (SearchViewModel): the layout panel, the wall of tiles, swapping and filling tiles, the source
// picker, Save to My List, the seek bar and the next episode. Texts from the first commit's
// PlayerScreenKt.kt (MultiViewPanel, InfoBar, NextEpisodeButton).

/**
 * How many videos this device decodes at once (the first commit's decoder budget): the smaller of
 * the highest AVC and HEVC decoder instance counts, within 1..4, and 2 when nothing is reported.
 */
val decoderBudget: Int by lazy {
    val reported = runCatching {
        val infos = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
        val avc = highestInstances(infos, "video/avc")
        val hevc = highestInstances(infos, "video/hevc")
        if (avc != null && hevc != null) minOf(avc, hevc) else avc
    }.getOrNull()
    val budget = (reported ?: 2).coerceIn(1, 4)
    AppLogger.log(LogLevel.INFO, "[player] decoder budget: " + budget + " concurrent video (reported " + (reported ?: "nothing") + ")", null)
    budget
}

private fun highestInstances(infos: Array<MediaCodecInfo>, mime: String): Int? = infos.asSequence()
    .filter { info -> !info.isEncoder && info.supportedTypes.any { it.equals(mime, true) } }
    .mapNotNull { info -> runCatching { info.getCapabilitiesForType(mime).maxSupportedInstances }.getOrNull()?.takeIf { it > 0 } }
    .maxOrNull()

/**
 * Switches the wall to [layout] (SearchViewModel.setLayout) and keeps it in the settings. Empty
 * tiles of a wall take the next channels of the list (fillEmptyTiles) and start; tiles already
 * playing go on. The tiles' items are saved too.
 */
fun SearchViewModel.chooseLayout(layout: PaneLayout) {
    if (state.value.layout == layout) return
    setLayout(layout)
    viewModelScope.launch {
        settingsRepository.setMultiViewLayout(layout)
        if (!layout.hasTiles()) return@launch
        val engine = playerHolder as PlayerPaneController
        @Suppress("UNCHECKED_CAST")
        val tiles = fillEmptyTiles(layout.tileCount) as List<TileUiState>
        state.value = state.value.copy(tiles = tiles)
        startTiles(tiles.take(layout.tileCount).filter { it.content != null && (engine.panes[it.index] as ExoPlaybackController).currentItem == null })
        saveTiles()
        refreshConnectionLimit()
    }
}

/** The visible tiles' items ("live:id", "film:id"...) as the settings keep them (multiViewChannels). */
suspend fun SearchViewModel.saveTiles() {
    val current = state.value
    settingsRepository.put(AppUi.multiviewChannelsKey, current.tiles.take(current.layout.tileCount).joinToString(",") { it.content?.storageKey ?: "" })
}

/** Arrows on the wall: the focus (and the audio) moves to the next tile; with a swap pending too. */
fun SearchViewModel.moveWallFocus(direction: Direction) {
    val pending = state.value.swapSource ?: return moveFocus(direction)
    // moveFocus ignores arrows while a swap is pending; the pending mark stays on its tile.
    state.value = state.value.copy(swapSource = null)
    moveFocus(direction)
    state.value = state.value.copy(swapSource = pending)
}

/**
 * OK on the wall while a swap is pending: the marked tile and the focused one change places and
 * both start again; OK on the marked tile itself opens the source picker for it.
 */
fun SearchViewModel.finishSwap() {
    val current = state.value
    val from = current.swapSource ?: return
    val to = current.focusedTile
    if (from == to) {
        state.value = current.copy(swapSource = null)
        openSources()
        return
    }
    val first = current.tiles[from]
    val second = current.tiles[to]
    val swapped = SearchViewModel.replaceTile(SearchViewModel.replaceTile(current, from, second.content, second.programme), to, first.content, first.programme)
    state.value = swapped.copy(swapSource = null, title = first.content?.title ?: "", subtitle = first.programme?.title ?: first.content?.subtitle ?: "")
    viewModelScope.launch {
        startTiles(state.value.tiles.filter { it.index == from || it.index == to })
        saveTiles()
    }
}

/** A source picker card chosen: the item plays in the focused tile; a series plays its next episode. */
fun SearchViewModel.chooseCard(card: PlaylistCard) {
    when (val action = card.action) {
        is PlayAction -> openItem(action.item)
        is OpenShowAction -> viewModelScope.launch {
            findNextEpisode(action.showId)?.let { openItem(EpisodeItem(it, action.title)) }
        }
    }
    viewModelScope.launch { saveTiles() }
}

/** Another tab of the source picker. */
fun SearchViewModel.openSourceTab(tab: LibraryTab) {
    state.value = state.value.copy(library = LibraryState(tab))
    launchTabLoad(tab)
}

/** What Save to My List keeps for the focused tile (its favourite key), or null. */
val PlayerWallState.saveTarget: Pair<String, ItemType>?
    get() = tiles.getOrNull(focusedTile)?.content?.rule()

suspend fun SearchViewModel.isSaved(target: Pair<String, ItemType>): Boolean =
    logger.dao.isFavorite(preferences.activeProfileId(), target.first)

/** Save to My List / Remove from My List for the focused tile; [onChanged] gets the new state. */
fun SearchViewModel.toggleFavorite(onChanged: (Boolean) -> Unit) {
    val target = state.value.saveTarget ?: return
    viewModelScope.launch {
        onChanged(logger.toggleFavorite(preferences.activeProfileId(), target.first, target.second))
    }
}

/** Plays the next episode (the "Next episode" prompt, or autoplay at the end of an episode). */
fun SearchViewModel.playNextEpisode() {
    val next = state.value.nextEpisode ?: return
    currentSeriesId = next.seriesId
    playSource(PlaybackRequest.Episode(0L, next.episodeId, next.seriesId, next.title), false)
}

/** Resize mode of a video view for the pane's aspect mode. */
fun AspectMode.resizeMode(): Int = when (this) {
    AspectMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
    AspectMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
}

/**
 * The wall: the visible tiles' videos, tile 0 left or on top, the focused tile outlined in the
 * accent colour and the tile marked for a swap in the attention colour, each with its title.
 */
@Composable
fun PlayerWall(state: PlayerWallState, panes: List<PlaybackState>, engine: PlayerPaneController, modifier: Modifier) {
    val tiles = state.tiles.take(state.layout.tileCount)
    @Composable
    fun Tile(index: Int, tileModifier: Modifier) {
        val palette = LocalPalette.current
        val tile = tiles.getOrNull(index) ?: return
        val pane = panes.getOrNull(index)
        val outline = when (index) {
            state.swapSource -> palette.attention
            state.focusedTile -> palette.accent
            else -> Color.Transparent
        }
        Box(tileModifier.padding(4.dp).border(3.dp, outline).background(Color.Black)) {
            AndroidView(
                factory = { context -> PlayerView(context).apply { useController = false } },
                modifier = Modifier.fillMaxSize(),
                // A tile that leaves the wall (full screen, fewer tiles) lets go of its player.
                onRelease = { view -> view.player = null },
                update = { view ->
                    val player = (engine.panes[index] as ExoPlaybackController).player
                    if (view.player !== player) view.player = player
                    view.resizeMode = (pane?.aspect ?: AspectMode.FIT).resizeMode()
                },
            )
            val title = tile.content?.title ?: "Choose what plays here"
            Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(12.dp)) {
                AppText(title, style = SolviRioTheme.typography.label)
                val subtitle = tile.programme?.title ?: tile.content?.subtitle
                if (!subtitle.isNullOrBlank()) {
                    AppText(subtitle, style = SolviRioTheme.typography.bodySmall.copy(color = palette.textSecondary))
                }
            }
        }
    }
    // Layout ordinals: 1 two side by side, 2 tile 0 left with 1 and 2 stacked right, 3 a 2x2 grid.
    Row(modifier.background(Color.Black)) {
        when (state.layout.ordinal) {
            1 -> {
                Tile(0, Modifier.weight(1f).fillMaxHeight())
                Tile(1, Modifier.weight(1f).fillMaxHeight())
            }
            2 -> {
                Tile(0, Modifier.weight(1f).fillMaxHeight())
                Column(Modifier.weight(1f).fillMaxHeight()) {
                    Tile(1, Modifier.weight(1f).fillMaxWidth())
                    Tile(2, Modifier.weight(1f).fillMaxWidth())
                }
            }
            else -> for (column in 0..1) {
                Column(Modifier.weight(1f).fillMaxHeight()) {
                    Tile(column, Modifier.weight(1f).fillMaxWidth())
                    Tile(column + 2, Modifier.weight(1f).fillMaxWidth())
                }
            }
        }
    }
}

/**
 * The multi-view panel (the first commit's MultiViewPanel): the four layouts, a note under each
 * that needs more decoders than the device reports, and on the wall the focused tile's actions:
 * change what it plays (toggleSwap: the source picker for an empty tile, else a swap), full screen,
 * and the connection-limit note.
 */
@Composable
fun MultiViewPanel(state: PlayerWallState, viewModel: SearchViewModel, fullscreen: Boolean, onToggleFullscreen: () -> Unit, modifier: Modifier) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { first.requestFocus() }
    val layout = state.layout
    Column(
        modifier
            .width(420.dp)
            .background(palette.surfaceRaised, RoundedCornerShape(topStart = 24.dp, bottomStart = 24.dp))
            .verticalScroll(rememberScrollState())
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText("Multi-view", style = typography.label.copy(color = palette.textSecondary))
        PaneLayout.entries.forEach { option ->
            val label = when (option.ordinal) {
                0 -> "Single"
                1 -> "Two streams"
                2 -> "Three streams"
                else -> "Four streams"
            }
            PanelOption(label, option == layout, if (option == layout) Modifier.focusRequester(first) else Modifier) {
                viewModel.chooseLayout(option)
            }
            if (option.tileCount > decoderBudget) {
                AppText("This device reports it can decode $decoderBudget at once", style = typography.bodySmall.copy(color = palette.attention))
            }
        }
        if (layout.hasTiles()) {
            val selected = state.focusedTile
            AppText("Tile ${selected + 1} of ${layout.tileCount}", Modifier.padding(top = 16.dp), typography.label.copy(color = palette.textSecondary))
            AppText(
                "Arrows pick a tile. Any tile can hold live TV, a film, an episode or a recording.",
                style = typography.bodySmall.copy(color = palette.textSecondary),
            )
            val title = state.tiles.getOrNull(selected)?.content?.title
            PanelOption(if (title != null) "Change \u00b7 $title" else "Choose what plays here", false, Modifier) { viewModel.toggleSwap() }
            PanelOption(if (fullscreen) "Back to the wall" else "Full screen", false, Modifier, onToggleFullscreen)
        }
        state.connectionLimitMessage?.let {
            AppText(it, Modifier.padding(top = 16.dp), typography.bodySmall.copy(color = palette.attention))
        }
    }
}

/** The source picker (overlay SOURCES): a tab row of item kinds and the tab's cards; OK plays one in the focused tile. */
@Composable
fun SourcePickerPanel(state: PlayerWallState, viewModel: SearchViewModel, modifier: Modifier) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val first = remember { FocusRequester() }
    LaunchedEffect(Unit) { first.requestFocus() }
    val tabs = listOf(
        LibraryTab.CONTINUE to "Continue watching",
        LibraryTab.LIVE to "Live TV",
        LibraryTab.FILMS to "Films",
        LibraryTab.SHOWS to "Series",
        LibraryTab.RECORDINGS to "Recordings",
    )
    Column(
        modifier
            .width(480.dp)
            .background(palette.surfaceRaised, RoundedCornerShape(topEnd = 24.dp, bottomEnd = 24.dp))
            .verticalScroll(rememberScrollState())
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText("Tile ${state.focusedTile + 1}", style = typography.label.copy(color = palette.textSecondary))
        tabs.forEach { (tab, label) ->
            PanelOption(label, tab == state.library.tab, if (tab == state.library.tab) Modifier.focusRequester(first) else Modifier) {
                viewModel.openSourceTab(tab)
            }
        }
        if (state.library.cards.isEmpty()) {
            AppText("Nothing here yet", style = typography.bodySmall.copy(color = palette.textSecondary))
        }
        state.library.cards.forEach { card ->
            val line = listOfNotNull(card.number?.toString(), card.title, card.subtitle).joinToString("  \u00b7  ")
            PanelOption(line, false, Modifier) { viewModel.chooseCard(card) }
        }
    }
}

/** The seek bar of the controls: played part in the accent colour over the buffered part. */
@Composable
fun SeekBar(playback: PlaybackState, modifier: Modifier) {
    val palette = LocalPalette.current
    val duration = playback.duration
    val played = if (duration <= 0L) 0f else (playback.position.toFloat() / duration).coerceIn(0f, 1f)
    val buffered = if (duration > 0L) (playback.bufferedPosition.toFloat() / duration).coerceIn(0f, 1f) else 0f
    Box(modifier.fillMaxWidth().height(6.dp).background(Color.White.copy(alpha = 0.2f), RoundedCornerShape(3.dp))) {
        if (buffered > 0f) Box(Modifier.fillMaxWidth(buffered).fillMaxHeight().background(Color.White.copy(alpha = 0.35f), RoundedCornerShape(3.dp)))
        if (played > 0f) Box(Modifier.fillMaxWidth(played).fillMaxHeight().background(palette.accent, RoundedCornerShape(3.dp)))
    }
}

/** "Next episode", its fill running down over the last part of the episode. */
@Composable
fun NextEpisodePrompt(fill: Float, modifier: Modifier) {
    val palette = LocalPalette.current
    Box(modifier.width(220.dp).height(48.dp).background(palette.surfaceRaised, RoundedCornerShape(24.dp))) {
        Box(Modifier.fillMaxWidth(fill.coerceIn(0f, 1f)).fillMaxHeight().background(palette.accent, RoundedCornerShape(24.dp)))
        AppText("Next episode", Modifier.align(Alignment.Center), SolviRioTheme.typography.label)
    }
}
