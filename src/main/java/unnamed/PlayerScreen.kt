package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.solvirio.player.navigation.Player

/**
 * The player (route Player), over the player view model (SearchViewModel): the focused pane's video,
 * the title bar, the player's messages (toast, resolve error, the pane's error and its reconnect
 * attempt) and the basic D-pad controls: OK / play-pause toggles, LEFT / rewind seeks back 10 s and
 * RIGHT / fast-forward 30 s (not on live TV), channel up/down zaps live TV, INFO opens the film's
 * or series' details and BACK leaves. The first commit's screen (PlayerScreenKt.kt) is written
 * against another state class and stays out of the build; this one keeps its texts.
 */
@Composable
fun PlayerScreen(
    route: Player,
    onBack: () -> Unit,
    onOpenDetail: (String, ItemType) -> Unit,
    viewModel: SearchViewModel = appViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val engine = viewModel.playerHolder as PlayerPaneController
    // Every pane's playback state, in pane order (the wall's tiles).
    @Suppress("UNCHECKED_CAST")
    val panes by (engine.trackState as StateFlow<List<PlaybackState>>).collectAsState()
    // One tile of the wall shown full screen (the first commit's fullscreenTile: the focused one).
    var fullscreen by remember { mutableStateOf(false) }
    val wallShown = state.layout.hasTiles() && !fullscreen
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    // The kind must match a MediaKind name exactly; anything else shows UnsupportedKind.
    val kind = remember(route.kind) { MediaKind.entries.firstOrNull { it.name == route.kind } }
    // A live channel opened at a catch-up start time counts as not live: it can seek.
    val isLive = kind == MediaKind.LIVE && route.catchUpStartAt == 0L
    val focusRequester = remember { FocusRequester() }
    val errorFocus = remember { FocusRequester() }
    // Number keys on live TV gather a channel number (ChannelNumberEntry.kt).
    val numberEntry = remember { NumberState() }

    LaunchedEffect(route, kind) {
        if (kind != null) viewModel.openRoute(route, kind)
    }
    DisposableEffect(Unit) {
        onDispose { engine.stopAll() }
    }
    BackHandler(onBack = onBack)
    // BACK first cancels a pending swap, then leaves the full-screen tile for the wall.
    BackHandler(enabled = state.swapSource != null || (fullscreen && state.layout.hasTiles())) {
        if (state.swapSource != null) viewModel.toggleSwap() else fullscreen = false
    }
    // A layout the companion sets on the pane controller (RemoteCommandCollector) reaches the wall.
    LaunchedEffect(engine) {
        @Suppress("UNCHECKED_CAST")
        (engine.layoutState as StateFlow<PaneLayout>).collect { if (it != viewModel.state.value.layout) viewModel.chooseLayout(it) }
    }
    LaunchedEffect(state.layout) {
        if (!state.layout.hasTiles()) fullscreen = false
    }
    if (kind == null) {
        UnsupportedKind(route.kind, onBack)
        return
    }

    val playback = state.playback
    // A recoverable pane error is hidden while a reconnect is under way, so the attempt counter
    // shows instead of the error. A screen-level error takes precedence over the pane's.
    val problem = playback.error?.takeIf { !(it.isRecoverable && playback.retry != null) }
    // On the wall neither the screen's nor the pane's error shows (the first commit's singleView).
    val errorMessage = (state.errorMessage ?: problem?.message)?.takeIf { !wallShown }
    val unplayable = problem != null && !problem.isRecoverable
    LaunchedEffect(errorMessage != null) {
        if (errorMessage != null) errorFocus.requestFocus() else focusRequester.requestFocus()
    }
    // The panels (MENU: tracks; multi-view; source picker) take the focus while open; the player
    // gets it back when they close.
    val panelOpen = state.overlay == OverlayType.TRACKS || state.overlay == OverlayType.LAYOUT || state.overlay == OverlayType.SOURCES ||
        state.overlay == OverlayType.CHANNELS
    val tracksOpen = state.overlay == OverlayType.TRACKS && errorMessage == null
    LaunchedEffect(panelOpen) {
        if (!panelOpen && errorMessage == null) focusRequester.requestFocus()
    }
    // Leaving on playback end applies only outside multi-view; with autoplay on, the next
    // episode plays instead.
    val autoBack = playback.isEnded && !state.layout.hasTiles()
    LaunchedEffect(autoBack) {
        if (autoBack) {
            if (state.nextEpisode?.autoplay == true) viewModel.playNextEpisode() else onBack()
        }
    }
    val controlsShown = state.overlay == OverlayType.CONTROLS || state.overlay == OverlayType.INFO
    val showPaused = playback.isActive && !playback.isPlaying && !playback.isBuffering && !playback.isEnded &&
        errorMessage == null && !wallShown
    // The next-episode prompt shows over the last tenth of an episode, at most its last minute.
    val nextUpWindow = minOf(60_000L, playback.duration / 10L)
    val showNextUp = state.nextEpisode != null && !isLive && !state.layout.hasTiles() && !controlsShown &&
        playback.duration > 0L && playback.duration - playback.position in 0L..nextUpWindow
    var title = state.title.ifBlank { route.title }
    // On the wall the title carries the tile count: "2 streams · News".
    if (wallShown) title = "${state.layout.tileCount} streams \u00b7 $title"

    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black)
            .onPreviewKeyEvent { isLive && numberEntry.onKey(it) }
            .onKeyEvent { event ->
                if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                // While a panel is open its buttons take the keys; MENU closes it.
                if (panelOpen && event.key != Key.Menu) return@onKeyEvent false
                // On the wall the arrows move between tiles (the audio follows) and OK ends a swap.
                if (wallShown) {
                    val direction = when (event.key) {
                        Key.DirectionLeft -> Direction.LEFT
                        Key.DirectionRight -> Direction.RIGHT
                        Key.DirectionUp -> Direction.UP
                        Key.DirectionDown -> Direction.DOWN
                        else -> null
                    }
                    if (direction != null) {
                        viewModel.moveWallFocus(direction)
                        return@onKeyEvent true
                    }
                    if (state.swapSource != null && (event.key == Key.DirectionCenter || event.key == Key.Enter || event.key == Key.NumPadEnter)) {
                        viewModel.finishSwap()
                        return@onKeyEvent true
                    }
                }
                if (showNextUp && (event.key == Key.DirectionCenter || event.key == Key.Enter || event.key == Key.NumPadEnter)) {
                    viewModel.playNextEpisode()
                    return@onKeyEvent true
                }
                when (event.key) {
                    Key.Menu -> {
                        viewModel.setOverlay(if (panelOpen) OverlayType.NONE else OverlayType.TRACKS, ViewerMode.AUTO)
                        true
                    }
                    Key.MediaRecord -> {
                        viewModel.recordCurrent()
                        true
                    }
                    Key.DirectionCenter, Key.Enter, Key.NumPadEnter, Key.MediaPlayPause, Key.MediaPlay, Key.MediaPause -> {
                        engine.togglePlayPause()
                        viewModel.setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
                        true
                    }
                    // LEFT on live TV opens the channel browser (the first commit's KeyEventHandler).
                    Key.DirectionLeft, Key.MediaRewind -> {
                        if (!isLive) viewModel.seek(-10_000L)
                        if (isLive && event.key == Key.DirectionLeft) viewModel.setOverlay(OverlayType.CHANNELS, ViewerMode.VIEWER)
                        !isLive || event.key == Key.DirectionLeft
                    }
                    Key.DirectionRight, Key.MediaFastForward -> {
                        if (!isLive) viewModel.seek(30_000L)
                        !isLive
                    }
                    Key.ChannelUp, Key.ChannelDown -> {
                        if (isLive) viewModel.cycleChannel(if (event.key == Key.ChannelUp) 1 else -1)
                        isLive
                    }
                    Key.Info -> {
                        when (kind) {
                            MediaKind.MOVIE -> onOpenDetail(route.itemId, ItemType.MOVIE)
                            MediaKind.SERIES -> route.seriesId?.takeIf { it.isNotBlank() }?.let { onOpenDetail(it, ItemType.SERIES) }
                            else -> viewModel.setOverlay(OverlayType.INFO, ViewerMode.AUTO)
                        }
                        true
                    }
                    Key.DirectionUp, Key.DirectionDown -> {
                        viewModel.setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
                        true
                    }
                    else -> false
                }
            }
            .focusRequester(focusRequester)
            .focusable(),
    ) {
        // The view is rebound whenever the state changes, since a load may replace the pane's player.
        AndroidView(
            factory = { context -> PlayerView(context).apply { useController = false } },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                val playing = state.playback
                // While the wall shows, its tiles hold the panes' players.
                val player = if (wallShown) null else engine.currentPane().player
                if (view.player !== player || !playing.active) view.player = player
                view.resizeMode = playing.aspect.resizeMode()
            },
        )
        if (wallShown) {
            PlayerWall(state, panes, engine, Modifier.fillMaxSize())
        }

        if (playback.isBuffering && errorMessage == null && !wallShown) {
            Column(
                Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AppText(title, style = typography.headline)
                val retry = playback.retry
                if (retry != null) {
                    AppText(
                        "Reconnecting\u2026 attempt ${retry.attempt} of 4",
                        style = typography.bodySmall.copy(color = palette.textSecondary),
                    )
                }
            }
        }

        if (controlsShown || showPaused || !playback.isActive) {
            Column(
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.75f))
                    .padding(horizontal = 48.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    if (isLive) AppText("LIVE", style = typography.label.copy(color = palette.danger))
                    AppText(title, style = typography.title)
                }
                if (state.subtitle.isNotBlank()) {
                    AppText(state.subtitle, style = typography.body.copy(color = palette.textSecondary))
                }
                if (!isLive && playback.duration > 0L) {
                    SeekBar(playback, Modifier.padding(top = 6.dp))
                    AppText(
                        formatPlayerClock(playback.position) + " / " + formatPlayerClock(playback.duration),
                        style = typography.bodySmall.copy(color = palette.textSecondary),
                    )
                }
            }
        }

        if (showPaused) {
            AppText("Paused", Modifier.align(Alignment.TopEnd).padding(32.dp), typography.label)
        }
        state.toast?.let { toast ->
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 24.dp)
                    .background(palette.surfaceRaised, RoundedCornerShape(16.dp))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                AppText(toast, style = typography.label)
            }
        }
        ChannelNumberOverlay(numberEntry, Modifier.align(Alignment.TopStart).padding(32.dp)) { viewModel.tuneNumber(it) }
        if (showNextUp) {
            NextEpisodePrompt(
                (playback.duration - playback.position).toFloat() / nextUpWindow,
                Modifier.align(Alignment.BottomEnd).padding(48.dp),
            )
        }
        if (tracksOpen) {
            TracksPanel(playback, isLive, engine, viewModel, Modifier.align(Alignment.CenterEnd))
        }
        if (state.overlay == OverlayType.LAYOUT || state.overlay == OverlayType.SOURCES) {
            BackHandler { viewModel.setOverlay(OverlayType.NONE, ViewerMode.AUTO) }
        }
        if (state.overlay == OverlayType.LAYOUT) {
            MultiViewPanel(state, viewModel, fullscreen, { fullscreen = !fullscreen }, Modifier.align(Alignment.CenterEnd))
        }
        if (state.overlay == OverlayType.SOURCES) {
            SourcePickerPanel(state, viewModel, Modifier.align(Alignment.CenterStart))
        }

        if (errorMessage != null) {
            Column(
                Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.82f)).padding(48.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText("Playback problem", style = typography.label.copy(color = palette.attention))
                AppText(errorMessage, style = typography.title)
                AppText(
                    if (!unplayable) {
                        "Providers drop streams often. Trying again usually works; if it does not, the channel may be offline."
                    } else {
                        "The provider did not send anything this device can play. Another episode, or another copy of this title, will usually work."
                    },
                    style = typography.bodySmall.copy(color = palette.textSecondary),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    PlayerButton("Try again", Modifier.focusRequester(errorFocus)) {
                        viewModel.currentSource?.let { viewModel.playSource(it, false) }
                            ?: viewModel.openRoute(route, kind)
                    }
                    // "Other channels" is offered only for live playback.
                    if (isLive) PlayerButton("Other channels", Modifier) { viewModel.setOverlay(OverlayType.CHANNELS, ViewerMode.VIEWER) }
                    PlayerButton("Back", Modifier, onBack)
                }
            }
        }
        // The channel browser (LEFT on live TV), over the error too; BACK closes it.
        if (state.overlay == OverlayType.CHANNELS) {
            BackHandler { viewModel.resetState() }
            PlayerChannelBrowser(state, viewModel, Modifier.align(Alignment.CenterStart))
        }
    }
}

/**
 * Opens the route's item (the first commit's PlayerStateStep case 4): the pane controller is taken
 * for this view model, the item becomes a request by its kind (a live channel with a catch-up start
 * becomes a catch-up request of at least one minute) and playSource plays it. A recording id that
 * is not a number shows an error and plays nothing.
 */
fun SearchViewModel.openRoute(route: Player, kind: MediaKind) {
    (playerHolder as PlayerPaneController).owner = this
    currentSeriesId = route.seriesId
    val request: ChannelLinkRequest = when (kind) {
        MediaKind.LIVE -> if (route.catchUpStartAt > 0L) {
            CatchUpItem(route.catchUpStartAt, route.itemId, route.title, maxOf(route.catchUpMinutes, 1), route.resumeMs)
        } else {
            PlaybackRequest.Channel(route.itemId, route.title)
        }
        MediaKind.MOVIE -> PlaybackRequest.Movie(route.resumeMs, route.itemId, route.title)
        // A missing seriesId is sent as an empty string.
        MediaKind.SERIES -> PlaybackRequest.Episode(route.resumeMs, route.itemId, route.seriesId ?: "", route.title)
        MediaKind.RECORDING -> {
            val recordingId = route.itemId.toLongOrNull()
            if (recordingId == null) {
                state.value = state.value.copy(title = route.title, errorMessage = "That recording could not be opened")
                return
            }
            PlaybackRequest.Recording(recordingId, route.resumeMs, route.title)
        }
    }
    playSource(request, false)
}

/**
 * Resolves [source]'s stream and plays it in the focused pane from the request's start position
 * (the first commit's ChannelDataTask resolve step, which playSource starts). A failed resolve
 * shows its message, or hands over to failover while alternatives remain; after a start, the
 * controls show and progress is saved every 5 seconds.
 */
fun SearchViewModel.tuneSource(source: ChannelLinkRequest) {
    tuneJob?.cancel()
    tuneJob = viewModelScope.launch {
        val result = consumePredictiveTune(source)?.let { ImportSuccess(it) } ?: streamResolver.resolve(source)
        when (result) {
            is ImportFailure -> {
                val error = result.error.describe()
                val failover = failoverState
                if (failover != null && failover.attempts < 3 && failover.alternatives.isNotEmpty()) {
                    onStreamFailed(failover, error)
                } else {
                    state.value = state.value.copy(errorMessage = error)
                }
                return@launch
            }
            is ImportSuccess -> {
                val position = when (source) {
                    is PlaybackRequest.Movie -> source.resumeMs
                    is PlaybackRequest.Episode -> source.resumeMs
                    is PlaybackRequest.Recording -> source.resumeMs
                    is CatchUpItem -> source.resumePositionMs
                    else -> 0L
                }
                (playerHolder as PlayerPaneController).loadPane(state.value.focusedTile, result.value, position)
            }
        }
        watchJob?.cancel()
        watchJob = viewModelScope.launch {
            while (true) {
                delay(5000L)
                saveCurrentProgress()
            }
        }
        setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
    }
}

/** "1:02:03" past an hour, "2:03" below. */
private fun formatPlayerClock(ms: Long): String {
    val total = ms / 1000L
    val hours = total / 3600L
    val minutes = total % 3600L / 60L
    val seconds = total % 60L
    return if (hours > 0L) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
}

@Composable
private fun PlayerButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) palette.accent else palette.surfaceRaised, RoundedCornerShape(24.dp))
            .border(2.dp, if (focused) palette.accent else palette.surfaceRaised, RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        AppText(text, style = typography.label.copy(color = if (focused) palette.background else palette.onSurface))
    }
}

/** A kind the player does not know. */
@Composable
private fun UnsupportedKind(kind: String, onBack: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val focus = remember { FocusRequester() }
    LaunchedEffect(Unit) { focus.requestFocus() }
    Column(
        Modifier.fillMaxSize().background(Color.Black).padding(48.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText("Cannot open", style = typography.label.copy(color = palette.attention))
        AppText("This item cannot be played", style = typography.title)
        AppText(
            "The app was asked for content of type \u201c" + kind + "\u201d, which it does not recognise. Updating may fix it.",
            style = typography.bodySmall.copy(color = palette.textSecondary),
        )
        PlayerButton("Back", Modifier.focusRequester(focus), onBack)
    }
}

/**
 * The audio and subtitle panel (MENU; the first commit's AudioSubtitlePanel): the focused pane's
 * audio tracks, "Off" and its subtitle tracks, the aspect mode, and on live TV "Record" (record
 * now). The chosen ones are marked; BACK closes the panel.
 */
@Composable
private fun TracksPanel(
    playback: PlaybackState,
    isLive: Boolean,
    engine: PlayerPaneController,
    viewModel: SearchViewModel,
    modifier: Modifier,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val first = remember { FocusRequester() }
    BackHandler { viewModel.setOverlay(OverlayType.NONE, ViewerMode.AUTO) }
    LaunchedEffect(Unit) { first.requestFocus() }
    val audio = playback.audioTracks.filterIsInstance<TrackOption>()
    val subtitles = playback.textTracks.filterIsInstance<TrackOption>()
    val wall by viewModel.state.collectAsState()
    val target = wall.saveTarget
    var saved by remember(target) { mutableStateOf(false) }
    LaunchedEffect(target) {
        if (target != null) saved = viewModel.isSaved(target)
    }
    Column(
        modifier
            .background(palette.surfaceRaised, RoundedCornerShape(topStart = 24.dp, bottomStart = 24.dp))
            .verticalScroll(rememberScrollState())
            .padding(32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AppText("Audio", style = typography.label.copy(color = palette.textSecondary))
        // With no audio list the first focus falls to "Off".
        if (audio.isEmpty()) AppText("One audio track", style = typography.bodySmall.copy(color = palette.textSecondary))
        audio.forEachIndexed { index, option ->
            PanelOption(option.label, option.isSelected, if (index == 0) Modifier.focusRequester(first) else Modifier) {
                engine.selectTrack(option, C.TRACK_TYPE_AUDIO)
            }
        }
        AppText("Subtitles", style = typography.label.copy(color = palette.textSecondary))
        PanelOption("Off", subtitles.none { it.isSelected }, if (audio.isEmpty()) Modifier.focusRequester(first) else Modifier) {
            engine.currentPane().player?.let { player ->
                player.trackSelectionParameters = player.trackSelectionParameters.buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build()
            }
        }
        subtitles.forEach { option ->
            PanelOption(option.label, option.isSelected, Modifier) { engine.selectTrack(option, C.TRACK_TYPE_TEXT) }
        }
        PanelOption("Aspect: " + playback.aspect.label(), false, Modifier) { viewModel.cycleAspect() }
        if (isLive) PanelOption("Record", false, Modifier) { viewModel.recordCurrent() }
        if (target != null) {
            PanelOption(if (saved) "Remove from My List" else "Save to My List", saved, Modifier) {
                viewModel.toggleFavorite { saved = it }
            }
        }
        PanelOption("Multi-view", wall.layout.hasTiles(), Modifier) { viewModel.setOverlay(OverlayType.LAYOUT, ViewerMode.AUTO) }
    }
}

/** A panel row: accent when focused, outlined when it is the current choice. */
@Composable
internal fun PanelOption(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val palette = LocalPalette.current
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) palette.accent else palette.background, RoundedCornerShape(12.dp))
            .border(2.dp, if (selected) palette.accent else palette.background, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 10.dp),
    ) {
        AppText(text, style = SolviRioTheme.typography.label.copy(color = if (focused) palette.background else palette.onSurface))
    }
}
