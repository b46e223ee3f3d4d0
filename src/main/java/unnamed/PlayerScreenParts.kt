package unnamed

import android.app.Activity
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

// The composables the first commit's player screen (PlayerScreenKt.kt) calls that the tree lacks:
// the wall of videos and its tiles, the layout previews, keeping the screen on, the picture-in-
// picture mode, the channel rows of the browser and the next-episode prompt over the view model's
// next episode.

/** One tile of the wall: the pane's player (null while the pane is idle) and what it shows. */
class TileView(
    val index: Int,
    val player: ExoPlayer?,
    val playback: PlaybackState,
    val title: String,
    val number: Int?,
    val subtitle: String?,
)

/**
 * The wall: the tiles' videos in [layout] (tile 0 left or on top; two side by side, 0 left of 1 and
 * 2 stacked, or a 2x2 grid), [selected] outlined in the accent colour, each with its title.
 */
@Composable
fun VideoWall(layout: WallLayout, tiles: List<TileView>, selected: Int, modifier: Modifier, gap: Dp) {
    @Composable
    fun Tile(position: Int, tileModifier: Modifier) {
        val tile = tiles.getOrNull(position) ?: return
        val palette = LocalPalette.current
        val outline = if (layout.hasTiles() && tile.index == selected) palette.accent else Color.Transparent
        Box(tileModifier.padding(gap).border(3.dp, outline).background(Color.Black)) {
            // The first commit's video surface; a tile that leaves the wall (full screen, fewer tiles) lets go of its player.
            VideoSurfaces.videoSurface(tile.player, tile.playback.aspect, Modifier.fillMaxSize(), 0f, currentComposer, 0)
            if (layout.hasTiles()) {
                Column(Modifier.align(Alignment.BottomStart).fillMaxWidth().background(Color.Black.copy(alpha = 0.6f)).padding(12.dp)) {
                    val title = listOfNotNull(tile.number?.toString(), tile.title).joinToString("  ")
                    TvText(title, style = SolviRioTheme.typography.label, color = Color.White, maxLines = 1)
                    if (!tile.subtitle.isNullOrBlank()) {
                        TvText(tile.subtitle, style = SolviRioTheme.typography.bodySmall, color = Color.White.copy(alpha = 0.7f), maxLines = 1)
                    }
                }
            }
        }
    }
    Row(modifier.background(Color.Black)) {
        when (layout.ordinal) {
            0 -> Tile(0, Modifier.fillMaxSize())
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

/** The tiles of [layout] as outlined boxes, for the multi-view panel's previews. */
fun DrawScope.drawLayoutTiles(layout: WallLayout, color: Color) {
    val gap = 4f
    val w = size.width
    val h = size.height
    val half = (w - gap) / 2f
    val rects: List<Pair<Offset, Size>> = when (layout.ordinal) {
        0 -> listOf(Offset.Zero to Size(w, h))
        1 -> listOf(Offset.Zero to Size(half, h), Offset(half + gap, 0f) to Size(half, h))
        2 -> listOf(
            Offset.Zero to Size(half, h),
            Offset(half + gap, 0f) to Size(half, (h - gap) / 2f),
            Offset(half + gap, (h + gap) / 2f) to Size(half, (h - gap) / 2f),
        )
        else -> (0..3).map { Offset(if (it % 2 == 0) 0f else half + gap, if (it < 2) 0f else (h + gap) / 2f) to Size(half, (h - gap) / 2f) }
    }
    for ((offset, rectSize) in rects) drawRect(color, offset, rectSize)
}

/** Keeps the screen on while [on] (the window's FLAG_KEEP_SCREEN_ON, cleared again on leaving). */
@Composable
fun KeepScreenOn(on: Boolean) {
    val window = (LocalContext.current as? Activity)?.window ?: return
    DisposableEffect(window, on) {
        if (on) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        onDispose { window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }
}

/** Whether the activity is in picture-in-picture mode (MainActivity mirrors it into PictureInPictureState). */
object PictureInPicture {
    @Composable
    fun isActive(): Boolean = PictureInPictureState.active.value as Boolean
}

/** How a channel row is drawn: the browser's compact rows. */
enum class ChannelRowStyle {
    COMPACT,
}

/**
 * A channel row: number, name and its programmes (on now with its progress, next), marked when it
 * plays, is a favourite or has a replay archive. OK plays it, holding OK saves it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("UNUSED_PARAMETER")
fun ChannelCard(
    name: String,
    logo: String?,
    onClick: () -> Unit,
    modifier: Modifier,
    style: ChannelRowStyle,
    number: Int?,
    nowText: String?,
    nextText: String?,
    progress: Float?,
    upcoming: String?,
    note: String?,
    isFavourite: Boolean,
    hasArchive: Boolean,
    isPlaying: Boolean,
    badgeCount: Int,
    tag: String?,
    dimmed: Boolean,
    onLongClick: () -> Unit,
    onFocused: () -> Unit,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    Column(
        modifier
            .onFocusChanged {
                focused = it.isFocused
                if (it.isFocused) onFocused()
            }
            .background(if (focused) palette.accent else palette.surfaceRaised.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
            .border(2.dp, if (isPlaying) palette.accent else Color.Transparent, RoundedCornerShape(12.dp))
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        val content = if (focused) palette.background else palette.onSurface
        val secondary = if (focused) palette.background else palette.textSecondary
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (number != null) TvText(number.toString(), style = typography.label, color = secondary, maxLines = 1)
            TvText(name, Modifier.weight(1f, fill = false), typography.label, content, 1)
            if (isFavourite) TvText("\u2605", style = typography.label, color = palette.accent, maxLines = 1)
            if (hasArchive) TvText("\u21ba", style = typography.label, color = secondary, maxLines = 1)
            if (tag != null) TvText(tag, style = typography.labelSmall, color = secondary, maxLines = 1)
        }
        if (nowText != null) TvText(nowText, style = typography.bodySmall, color = secondary, maxLines = 1)
        if (progress != null) {
            Box(Modifier.width(160.dp)) { SeekBar(progress, 0f) }
        }
        val next = nextText ?: upcoming
        if (next != null) TvText(next, style = typography.bodySmall, color = secondary, maxLines = 1)
    }
}

/** The next-episode prompt over the view model's next episode; it counts down while autoplay is on. */
@Composable
fun NextEpisodeButton(nextUp: UpNextEpisode, progress: Float, modifier: Modifier) {
    NextEpisodeButton(NextUpState(nextUp.autoplay), progress, modifier)
}

/** Draws a compiled content lambda (scope, composer, flags) in this AnimatedVisibility's scope. */
@Suppress("UNCHECKED_CAST")
@Composable
fun AnimatedVisibilityScope.content(lambda: Function3<*, *, *, *>) {
    (lambda as @Composable AnimatedVisibilityScope.() -> Unit)()
}

/**
 * The source picker (the SOURCES panel, AppUi.PlaylistTile): the tabs of what a tile can play, a
 * search field on the Search tab, and the tab's cards; OK on a card plays it in the focused tile.
 */
@Composable
fun SourcePicker(
    state: PlayerWallState,
    visible: Boolean,
    onTab: (LibraryTab) -> Unit,
    onQuery: (String) -> Unit,
    onChoose: (PlaylistCard) -> Unit,
    modifier: Modifier,
) {
    val palette = LocalPalette.current
    val focus = remember { FocusRequester() }
    val library = state.library
    LaunchedEffect(visible) {
        if (visible) requestFocusWithRetry(focus, 10)
    }
    val tabs = listOf(
        LibraryTab.CONTINUE to "Continue watching",
        LibraryTab.LIVE to "Live TV",
        LibraryTab.FILMS to "Films",
        LibraryTab.SHOWS to "Series",
        LibraryTab.RECORDINGS to "Recordings",
        LibraryTab.SEARCH to "Search",
    )
    Column(
        modifier
            .width(480.dp)
            .fillMaxHeight()
            .background(palette.surfaceRaised, RoundedCornerShape(topEnd = 24.dp, bottomEnd = 24.dp))
            .verticalScroll(rememberScrollState())
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        PanelTitle("Tile ${state.focusedTile + 1}")
        tabs.forEach { (tab, label) ->
            val selected = tab == library.tab
            TvButton(
                label,
                onClick = { onTab(tab) },
                modifier = Modifier.fillMaxWidth().then(if (selected) Modifier.focusRequester(focus) else Modifier),
                variant = if (selected) ButtonVariant.Primary else ButtonVariant.Ghost,
            )
        }
        if (library.tab == LibraryTab.SEARCH) {
            BasicTextField(
                library.query,
                onQuery,
                Modifier.fillMaxWidth().background(palette.background, RoundedCornerShape(12.dp)).padding(12.dp),
                textStyle = SolviRioTheme.typography.body.copy(color = palette.onSurface),
                singleLine = true,
            )
        }
        if (library.cards.isEmpty()) EmptyHint("Nothing here yet")
        library.cards.forEach { card ->
            val line = listOfNotNull(card.number?.toString(), card.title, card.subtitle).joinToString("  \u00b7  ")
            TvButton(line, onClick = { onChoose(card) }, modifier = Modifier.fillMaxWidth(), variant = ButtonVariant.Ghost)
        }
    }
}
