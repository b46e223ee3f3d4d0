package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.ui.AspectRatioFrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.player.navigation.Player

// What the first commit's player screen (PlayerScreenKt.kt) and its key handling ask of the player
// view model (SearchViewModel), in the names they call, over the view model's own functions: opening
// the route's item, playing a resolved stream, failover once a pane gives up, the panels, the
// channel browser's columns, the multi-view wall, the keys (the first commit's KeyEventHandler) and
// BACK.

/** The player engine the view model drives. */
val SearchViewModel.engine: PlayerPaneController get() = playerHolder as PlayerPaneController

/**
 * Opens the route's item (the first commit's PlayerStateStep case 4): the engine is taken for this
 * view model, the item becomes a request by its kind (a live channel with a catch-up start becomes
 * a catch-up request of at least one minute) and playSource plays it. A recording id that is not a
 * number shows an error and plays nothing. A multi-view layout kept in the settings comes back.
 */
fun SearchViewModel.open(player: Player, kind: MediaKind) {
    // A player opened over another (the companion's play or tune) stops it first, as leaving it would: its stop comes too late.
    (engine.owner as? SearchViewModel)?.takeIf { it !== this }?.stop()
    engine.owner = this
    currentSeriesId = player.seriesId
    followPlayback()
    val request: ChannelLinkRequest = when (kind) {
        MediaKind.LIVE -> if (player.catchUpStartAt > 0L) {
            CatchUpItem(player.catchUpStartAt, player.itemId, player.title, maxOf(player.catchUpMinutes, 1), player.resumeMs)
        } else {
            PlaybackRequest.Channel(player.itemId, player.title)
        }
        MediaKind.MOVIE -> PlaybackRequest.Movie(player.resumeMs, player.itemId, player.title)
        // A missing seriesId is sent as an empty string.
        MediaKind.SERIES -> PlaybackRequest.Episode(player.resumeMs, player.itemId, player.seriesId ?: "", player.title)
        MediaKind.RECORDING -> {
            val recordingId = player.itemId.toLongOrNull()
            if (recordingId == null) {
                state.value = state.value.copy(title = player.title, errorMessage = "That recording could not be opened")
                return
            }
            PlaybackRequest.Recording(recordingId, player.resumeMs, player.title)
        }
    }
    val placing = playSource(request, false)
    viewModelScope.launch {
        val saved = settingsRepository.settings.first().multiViewLayout
        val keep = saved.hasTiles() && !(engine.layoutState.value as PaneLayout).hasTiles()
        // The item opened (its stream loaded) and the saved tiles (the start's restore) are in place first, so the wall starts them and keeps them.
        placing.join()
        tuneJob?.join()
        tilesRestore.join()
        // A saved tile holding the item opened gives way to it, as the restore skips a key already shown; the wall fills it
        // (the kept one, or one chosen later over the single view).
        val focused = state.value.focusedTile
        val opened = state.value.tiles.getOrNull(focused)?.content?.storageKey
        state.value.tiles.filter { opened != null && it.index != focused && it.content?.storageKey == opened }
            .forEach { state.value = SearchViewModel.replaceTile(state.value, it.index, null, null) }
        if (keep) engine.setLayout(saved)
    }
}

/**
 * Resolves [source]'s stream and plays it in the focused pane from the request's start position
 * (the first commit's ChannelDataTask resolve step). A failed resolve shows its message, or goes to
 * onStreamFailed within a failover chain (the next copy, or at its end the message naming the
 * copies tried too); after a start, the controls show and progress is
 * saved every 5 seconds.
 */
fun SearchViewModel.tuneSource(source: ChannelLinkRequest) {
    tuneJob?.cancel()
    state.value = state.value.copy(isRecording = false, screenLimit = null)
    tuneJob = viewModelScope.launch {
        // The Playback settings go to the panes first, as ChannelDataTask's resolve step hands them
        // over: buffer, tunnelling, hardware decoding (the default codecs), the track languages (to every
        // pane, a wall's tiles too) and, unless the viewer changed it here, the default aspect.
        val settings = settingsRepository.settings.first()
        engine.configurePanes(settings.bufferSizeMs, settings.tunnelingEnabled, settings.hardwareDecoding)
        engine.panes.forEach {
            (it as ExoPlaybackController).apply {
                preferredAudioLanguage = settings.preferredAudioLanguage
                preferredTextLanguage = settings.preferredSubtitleLanguage
                applyTrackSelection()
            }
        }
        if (!aspectChanged) engine.setAspect(settings.defaultAspectMode)
        val result = consumePredictiveTune(source)?.let { ImportSuccess(it) } ?: streamResolver.resolve(source)
        when (result) {
            is ImportFailure -> {
                val error = result.error.describe()
                val failover = failoverState
                if (failover != null && (failover.attempts > 0 || failover.alternatives.isNotEmpty())) {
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
                engine.loadPane(state.value.focusedTile, result.value, position)
            }
        }
        watchJob?.cancel()
        watchJob = viewModelScope.launch {
            while (true) {
                delay(5000L)
                saveShownProgress()
            }
        }
        setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
    }
}

/**
 * What the view model follows while its route is open: the focused pane giving up on a stream
 * (PanePlayerListener's last retry, or an error it does not retry) goes to onStreamFailed, which
 * moves to the next copy of the channel or, at the chain's end, names the copies tried too; a
 * layout set on the engine (the wall's panel, the companion) fills its empty tiles with the next
 * channels, starts them and is kept in the settings; each tile shows its pane's playback; the browsed
 * channels get their programmes; the focused item's My List state follows the focus; the REC badge goes when the recording ends.
 */
private fun SearchViewModel.followPlayback() {
    // Opened again (its screen composed anew after the activity is recreated), it goes on with the collectors it has.
    if (following) return
    following = true
    val engine = engine
    viewModelScope.launch {
        var handled: PlayerError? = null
        engine.playerStatus.collect { status ->
            val error = status.error
            if (error == null || error === handled || status.retry != null) return@collect
            if (error.isRecoverable && engine.currentPane().attempt < 4) return@collect
            handled = error
            if (state.value.layout.hasTiles()) return@collect
            val failover = failoverState
            if (failover != null) {
                onStreamFailed(failover, error.message)
            } else {
                reportSessionEnd(error.message, false)
            }
        }
    }
    viewModelScope.launch {
        // A newer layout drops what an older one has not done yet: its tiles started after a Single or a smaller wall would play hidden.
        @Suppress("UNCHECKED_CAST")
        (engine.layoutState as kotlinx.coroutines.flow.StateFlow<PaneLayout>).drop(1).collectLatest { layout ->
            if (engine.owner !== this@followPlayback) return@collectLatest
            if (layout != state.value.layout) setLayout(layout)
            settingsRepository.setMultiViewLayout(layout)
            if (!layout.hasTiles()) return@collectLatest
            // A catch-up's tile keeps the programme it replays (fillEmptyTiles gives a channel's tile the one on now).
            val replay = (currentSource as? CatchUpItem)?.let { state.value.tiles.getOrNull(state.value.focusedTile) }
            // A tile changed while the guide is read (a swap, the picker, CH+, the companion's tile) keeps its change.
            val before = state.value.tiles
            @Suppress("UNCHECKED_CAST")
            val filled = (fillEmptyTiles(layout.tileCount) as List<TileUiState>).map { if (it.index == replay?.index && it.liveChannel()?.id == replay.liveChannel()?.id) it.copy(programme = replay.programme) else it }
            val tiles = filled.map { t -> state.value.tiles.getOrNull(t.index)?.takeIf { it.content != before.getOrNull(t.index)?.content } ?: t }
            state.value = state.value.copy(tiles = tiles)
            // A tile focused while still empty (the companion's tile select, RIGHT at once) names what it is given, as focusTile does.
            val focused = state.value.focusedTile
            if (before.getOrNull(focused)?.content == null && tiles.getOrNull(focused)?.content != null && tiles[focused] in filled) focusTile(focused)
            startTiles(tiles.take(layout.tileCount).filter { it.content != null && it in filled && (engine.panes[it.index] as ExoPlaybackController).currentItem == null })
            saveTiles()
            refreshConnectionLimit()
        }
    }
    viewModelScope.launch {
        // Each tile shows its pane's playback (the wall binds a tile's video once its pane is active).
        @Suppress("UNCHECKED_CAST")
        (engine.trackState as kotlinx.coroutines.flow.StateFlow<List<PlaybackState>>).collect { panes ->
            state.value = state.value.copy(
                tiles = state.value.tiles.map { tile -> panes.getOrNull(tile.index)?.let { TileUiState(tile.index, tile.source, tile.nowPlaying, it) } ?: tile },
            )
        }
    }
    viewModelScope.launch {
        // A row is marked with the profile's favourite channels (the browser's ★; a long press toggles it), read again when they change elsewhere.
        // The programmes are read once per list of items; a change of the favourites only marks the rows again.
        state.map { it.browser.items }.distinctUntilChanged().map { items ->
            val channels = items.filterIsInstance<Channel2>()
            if (channels.isEmpty()) emptyList() else channelRepository.withNowPlaying(channels)
        }.combine(logger.observeByIdAndType(preferences.activeProfileId(), ItemType.LIVE)) { rows, favourites -> rows.map { ChannelEntry(it, it.channel.id in favourites) } }.collect { entries ->
            state.value = state.value.copy(browser = state.value.browser.copy(entries = entries))
        }
    }
    viewModelScope.launch {
        // Read again when the favourites change, so an item saved or removed elsewhere (the phone's console) shows as it is.
        combine(state.map { it.saveTarget }.distinctUntilChanged(), logger.observeFavorites(preferences.activeProfileId())) { target, _ -> target }.collect { target ->
            // Read before the state: a state taken before this lookup would undo a tile changed meanwhile.
            val saved = target != null && isSaved(target)
            state.value = state.value.copy(isSaved = saved)
        }
    }
    viewModelScope.launch {
        // The REC badge goes once the channel's recording is no longer under way (its Stop, the notification's, the phone's, its end),
        // or once the focus moves to a tile of the wall whose channel is not being recorded; a programme of the channel scheduled for later is not under way.
        combine(recordingRepository.recordingUpdates, state.map { it.currentChannel()?.id }.distinctUntilChanged()) { pending, channelId -> pending to channelId }.collect { (pending, channelId) ->
            if (state.value.isRecording && pending.none { it.channelId == channelId && (it.state == RecordingState.RECORDING || it.startAt <= System.currentTimeMillis()) }) state.value = state.value.copy(isRecording = false)
        }
    }
}

/**
 * Saves the progress of what plays: on the wall each visible tile's film or episode at its own
 * pane's position (syncProgress), else the item playing at the focused pane's (saveCurrentProgress).
 */
suspend fun SearchViewModel.saveShownProgress() {
    if (!state.value.layout.hasTiles()) return saveCurrentProgress()
    syncProgress(engine.slots.map { (it.playerState.value as PlaybackState).let { pane -> PlaybackPosition(pane.position, pane.duration) } })
}

/** The route's screen leaves (the first commit's DeferredAction case 10): playback stops. */
fun SearchViewModel.stop() {
    val engine = engine
    if (engine.owner === this) {
        engine.owner = null
        // The companion's state names no channel once the player has left (onCleared finds the engine given up).
        playbackStore.nowPlaying.value = null
        reportSessionEnd(null, true)
        viewModelScope.launch { saveShownProgress() }
        engine.stopAll()
    }
    watchJob?.cancel()
    controlsHideJob?.cancel()
    sourceWatchJob?.cancel()
    tuneJob?.cancel()
    cancelPrediction()
}

/**
 * The app going to the background pauses every pane, and stops a live one (PlaybackState.releaseOnStop), as the
 * first commit's LifecycleCallbacks case 1 does, remembering whether it played; coming back plays again what
 * played, a live pane tuned again at its live edge.
 */
fun SearchViewModel.onLifecycleEvent(event: Lifecycle.Event) {
    val engine = engine
    if (engine.owner !== this) return
    when (event) {
        Lifecycle.Event.ON_STOP -> {
            if (manualTuning) return
            manualTuning = true
            val playback = engine.volumeState.value as PlaybackState
            isFirstLaunch = playback.isPlaying || playback.isBuffering
            for (pane in engine.panes) (pane as ExoPlaybackController).run {
                if ((playerState.value as PlaybackState).releaseOnStop) player?.stop() else player?.pause()
            }
        }
        Lifecycle.Event.ON_START -> {
            if (!manualTuning) return
            manualTuning = false
            if (!isFirstLaunch) return
            isFirstLaunch = false
            for (pane in engine.panes) (pane as ExoPlaybackController).run {
                if ((playerState.value as PlaybackState).releaseOnStop) replay() else player?.play()
            }
        }
        else -> Unit
    }
}

/**
 * An error came on screen (or went): for an Xtream source the provider is asked whether the
 * account's connections are all in use (ConnectionLimitCheck), which the error screen then names.
 */
fun SearchViewModel.onErrorShown(message: String?) {
    if (message == null) {
        state.value = state.value.copy(screenLimit = null)
        return
    }
    val providerId = state.value.tiles.getOrNull(state.value.focusedTile)?.content?.providerId ?: return
    viewModelScope.launch {
        val limit = runCatching { ConnectionLimitCheck(providerRepository, providerId)() }.getOrNull()
        state.value = state.value.copy(screenLimit = limit)
    }
}

/** Playback reached the end: the next episode plays when autoplay is on, else the player leaves. */
fun SearchViewModel.onPlaybackEnded(onBack: () -> Unit) {
    if (state.value.nextEpisode?.autoplay == true) playNextEpisode() else onBack()
}

/** While the controls have the focus they stay up longer (12 s instead of 4.5 s). */
fun SearchViewModel.setControlsFocused(focused: Boolean) {
    infoPinned = focused
    scheduleHideOverlay()
}

/**
 * BACK: a panel closes (the channel browser too), a full-screen tile goes back to the wall, a
 * pending swap is dropped and the controls hide while they have the focus. On live TV with nothing open, the first BACK opens
 * the channel browser ("Back again to leave this channel") and the second leaves; otherwise BACK
 * leaves.
 */
fun SearchViewModel.onBackPressed(isLive: Boolean, controlsFocused: Boolean, onBack: () -> Unit) {
    val current = state.value
    when {
        current.overlay == OverlayType.CHANNELS && current.overlayOrigin == ViewerMode.BACK -> onBack()
        current.overlay == OverlayType.CHANNELS || current.overlay == OverlayType.TRACKS ||
            current.overlay == OverlayType.LAYOUT || current.overlay == OverlayType.SOURCES -> resetState()
        current.fullscreenTile != null -> state.value = current.copy(fullscreenTile = null)
        current.swapSource != null -> state.value = current.copy(swapSource = null)
        controlsFocused && (current.overlay == OverlayType.CONTROLS || current.overlay == OverlayType.INFO) ->
            state.value = current.copy(overlay = OverlayType.NONE, overlayOrigin = ViewerMode.AUTO)
        isLive && !current.layout.hasTiles() && current.errorMessage == null -> setOverlay(OverlayType.CHANNELS, ViewerMode.BACK)
        else -> onBack()
    }
}

/** Touch swipes switch channels on phones; a TV remote sends keys instead, so there is nothing to read here. */
@Suppress("UNUSED_PARAMETER")
suspend fun SearchViewModel.watchSwipes(threshold: Int, errorFocused: Boolean) = Unit

/**
 * A key on the player (the first commit's KeyEventHandler): true when it is consumed. BACK goes to
 * [onBackPressed]. While an error
 * holds the focus its buttons take LEFT, RIGHT and OK, and UP and DOWN do nothing; while the controls
 * have the focus UP gives the focus back to the player (the controls stay up) and their buttons take
 * the other arrows and OK. With a panel open the channel browser's columns follow LEFT and RIGHT;
 * other keys go to the panel (an arrow also keeps a browser opened by BACK from leaving on the next
 * BACK). Otherwise, on the wall the arrows move
 * between tiles and OK marks the tile to swap (toggleSwap; an empty tile's OK opens the source
 * picker) and then finishes the swap on another tile; on live TV UP and DOWN zap, LEFT
 * opens the channel browser, RIGHT and OK show the controls and digits tune a channel number; on a
 * film or an episode LEFT and RIGHT seek 10 s back and 30 s on, OK plays or pauses, UP shows the
 * controls and DOWN the info. MENU opens the multi-view panel, the record key records live TV and
 * the media keys play, pause and seek.
 */
@Suppress("UNUSED_PARAMETER")
fun SearchViewModel.onKey(
    event: KeyEvent,
    errorFocused: Boolean,
    showNextUp: Boolean,
    isLive: Boolean,
    controlsShown: Boolean,
    scope: CoroutineScope,
    onBack: () -> Unit,
    controlsFocused: Boolean,
    focusRequester: FocusRequester,
    browserColumn: BrowserColumn,
    controlsFocus: FocusRequester,
): Boolean {
    // A key pressed while the controls or the info show puts off their hiding (the first commit's KeyEventHandler),
    // BACK too: the controls of a player that BACK leaves do not hide during its exit and take the focus from Detail.
    val shown = state.value.overlay == OverlayType.CONTROLS || state.value.overlay == OverlayType.INFO
    if (shown && event.type == KeyEventType.KeyDown) scheduleHideOverlay()
    // BACK is taken here, wherever the focus is in the player, so that it closes what is open
    // instead of first moving the focus out of a panel; it acts on its release, once a press as BackHandler does.
    if (event.key == Key.Back) {
        if (event.type == KeyEventType.KeyUp) onBackPressed(isLive, controlsFocused, onBack)
        return true
    }
    if (event.type != KeyEventType.KeyDown) return false
    val key = event.key
    val current = state.value
    val select = key == Key.DirectionCenter || key == Key.Enter || key == Key.NumPadEnter
    val horizontal = key == Key.DirectionLeft || key == Key.DirectionRight
    if (errorFocused) {
        if (horizontal || select) return false
        if (key == Key.DirectionUp || key == Key.DirectionDown) return true
    }
    if (controlsFocused) {
        if (key == Key.DirectionUp) {
            runCatching { focusRequester.requestFocus() }
            setOverlay(OverlayType.CONTROLS, ViewerMode.VIEWER)
            return true
        }
        if (horizontal || select || key == Key.DirectionDown) return false
    }
    val panelOpen = current.overlay == OverlayType.CHANNELS || current.overlay == OverlayType.TRACKS ||
        current.overlay == OverlayType.LAYOUT || current.overlay == OverlayType.SOURCES
    if (panelOpen) {
        if (current.overlay == OverlayType.CHANNELS) {
            val browser = current.browser
            if (key == Key.DirectionRight && browserColumn == BrowserColumn.CHANNELS) {
                resetState()
                return true
            }
            // RIGHT on the column the browser is at steps it on (the groups to the categories, the categories to the
            // channels, the first commit's KeyEventHandler); the key goes on, so the focus moves into that column before
            // the one left goes.
            if (key == Key.DirectionRight && browserColumn == browser.focus) {
                state.value = current.copy(browser = browser.copy(focus = if (browser.focus == BrowserColumn.GROUPS) BrowserColumn.CATEGORIES else BrowserColumn.CHANNELS))
                return false
            }
            if (key == Key.DirectionLeft && browserColumn == browser.focus) {
                showViewer()
                val column = if (browser.focus == BrowserColumn.CHANNELS) BrowserColumn.CATEGORIES else BrowserColumn.GROUPS
                openBrowserColumn(column)
                return true
            }
        }
        if (current.overlayOrigin == ViewerMode.BACK && key in DirectionKeys) showViewer()
        return false
    }
    val wall = current.layout.hasTiles() && current.fullscreenTile == null
    // With the controls up, DOWN takes the focus to them, also on the wall.
    if (wall && !(key == Key.DirectionDown && controlsShown)) {
        val direction = when (key) {
            Key.DirectionLeft -> Direction.LEFT
            Key.DirectionRight -> Direction.RIGHT
            Key.DirectionUp -> Direction.UP
            Key.DirectionDown -> Direction.DOWN
            else -> null
        }
        if (direction != null) {
            moveWallFocus(direction)
            return true
        }
        if (select) {
            if (current.swapSource != null) finishSwap() else toggleSwap()
            return true
        }
    }
    if (select) {
        when {
            showNextUp -> playNextEpisode()
            isLive -> if (current.overlay == OverlayType.NONE) setOverlay(OverlayType.CONTROLS, ViewerMode.VIEWER) else resetState()
            else -> {
                engine.togglePlayPause()
                setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
            }
        }
        return true
    }
    when (key) {
        Key.DirectionUp -> when {
            isLive -> cycleChannel(-1)
            else -> setOverlay(OverlayType.CONTROLS, ViewerMode.VIEWER)
        }
        Key.DirectionDown -> when {
            controlsShown -> scope.launch { requestFocusWithRetry(controlsFocus, 10) }
            isLive -> cycleChannel(1)
            else -> setOverlay(OverlayType.INFO, ViewerMode.VIEWER)
        }
        Key.DirectionLeft -> if (isLive) setOverlay(OverlayType.CHANNELS, ViewerMode.VIEWER) else seek(-10_000L)
        Key.DirectionRight -> if (isLive) setOverlay(OverlayType.CONTROLS, ViewerMode.VIEWER) else seek(30_000L)
        Key.ChannelUp -> cycleChannel(-1)
        Key.ChannelDown -> cycleChannel(1)
        Key.Menu -> setOverlay(OverlayType.LAYOUT, ViewerMode.VIEWER)
        Key.MediaRecord -> if (isLive) recordCurrent() else return false
        Key.MediaPlayPause -> {
            engine.togglePlayPause()
            setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
        }
        Key.MediaPlay -> {
            engine.currentPane().player?.play()
            setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
        }
        Key.MediaPause -> {
            engine.currentPane().player?.pause()
            setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
        }
        Key.MediaFastForward -> if (!isLive) seek(30_000L) else return false
        Key.MediaRewind -> if (!isLive) seek(-10_000L) else return false
        else -> {
            val digit = event.nativeKeyEvent.number.digitToIntOrNull() ?: return false
            if (!isLive || !event.nativeKeyEvent.isDigit()) return false
            typeDigit(digit)
        }
    }
    return true
}

private fun android.view.KeyEvent.isDigit(): Boolean = keyCode in android.view.KeyEvent.KEYCODE_0..android.view.KeyEvent.KEYCODE_9 ||
    keyCode in android.view.KeyEvent.KEYCODE_NUMPAD_0..android.view.KeyEvent.KEYCODE_NUMPAD_9

/**
 * A digit typed on live TV: the number shows at the top (padded with zeros to four digits, as the first commit's
 * KeyEventHandler pads it) and 1400 ms after the last digit the first commit's ChannelSwitchTask plays the
 * channel with it, or says there is none.
 */
private fun SearchViewModel.typeDigit(digit: Int) {
    val number = StringUtils.padStart(4, (state.value.statusMessage ?: "").trimStart('0') + digit)
    state.value = state.value.copy(statusMessage = number)
    sourceWatchJob?.cancel()
    sourceWatchJob = viewModelScope.launch { ChannelSwitchTask(number, this@typeDigit, null).runSuspending<Unit>() }
}

/**
 * Whether the viewer paused the focused pane: it is not set to play. A pane waiting for its next
 * reconnect attempt, a live stream that has ended, or a stopped pane (no item yet, as when the
 * player opens again) is not paused.
 */
fun SearchViewModel.pausedByViewer(): Boolean = engine.currentPane().let { it.currentItem != null && it.player?.playWhenReady == false }

/** Try again: the current item is resolved and played again; a film, an episode, a recording or a replay from where it stopped, as the pane's own retries go on; on the wall, the focused tile's. */
fun SearchViewModel.retry() {
    // On the wall (its focused tile full screen) that tile plays its own item again, as the wall starts its tiles.
    val wall = state.value.takeIf { it.layout.hasTiles() }
    if (wall != null) {
        viewModelScope.launch { startTiles(wall.tiles.filter { it.index == wall.focusedTile }) }
        return
    }
    // Only a pane that holds an item knows where it stopped: after a failed link it still holds the last route's place.
    val position = engine.currentPane().takeIf { it.currentItem != null }?.player?.currentPosition
    val source = when (val current = currentSource) {
        is PlaybackRequest.Movie -> current.copy(resumeMs = position ?: current.resumeMs)
        is PlaybackRequest.Episode -> current.copy(resumeMs = position ?: current.resumeMs)
        is PlaybackRequest.Recording -> current.copy(resumeMs = position ?: current.resumeMs)
        is CatchUpItem -> current.resumedAt(position ?: current.resumePositionMs)
        else -> current
    }
    source?.let { playSource(it, false) }
}

/** The live tiles' programmes and the channel browser's rows read again once one they show has ended, so they name what is on now; a replayed one stays. */
fun SearchViewModel.refreshNowPlaying() {
    viewModelScope.launch {
        val nowPlaying = channelRepository.withNowPlaying(state.value.tiles.mapNotNull { it.liveChannel() } + state.value.browser.entries.map { it.listing.channel }).associateBy { it.channel.id }
        val replayedTile = state.value.tiles.firstOrNull { (currentSource as? CatchUpItem)?.isIn(it) == true }?.index
        val tiles = state.value.tiles.map { tile ->
            val channel = tile.liveChannel()
            if (channel == null || tile.index == replayedTile) tile else tile.copy(programme = nowPlaying[channel.id]?.programme)
        }
        // The bar's line without a programme (the subtitle, named at the tune) goes with the ended one: a gap names none.
        val focusedLive = tiles.getOrNull(state.value.focusedTile)?.takeIf { it.liveChannel() != null && it.index != replayedTile }
        state.value = state.value.copy(
            tiles = tiles,
            browser = state.value.browser.copy(entries = state.value.browser.entries.map { entry -> nowPlaying[entry.listing.channel.id]?.let { entry.copy(listing = it) } ?: entry }),
            subtitle = focusedLive?.let { it.programme?.title ?: "" } ?: state.value.subtitle,
        )
    }
}

fun SearchViewModel.showPanel(panel: PlayerPanel) {
    setOverlay(panel, ViewerMode.VIEWER)
}

// ---- the controls
/** Back 10 s / forward 30 s on the info bar (ViewModelCallback 0 and 1); the controls stay up. */
fun SearchViewModel.seekBy(offsetMs: Long) {
    engine.seekBy(offsetMs)
    setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
}

// ---- the channel browser
fun SearchViewModel.playChannel(entry: ChannelEntry) = playChannel(entry.listing.channel)

/** Hold OK on a channel: it is saved to (or removed from) the favourites. */
fun SearchViewModel.toggleFavourite(entry: ChannelEntry) {
    val channel = entry.listing.channel
    viewModelScope.launch {
        val saved = logger.toggleFavorite(preferences.activeProfileId(), channel.id, ItemType.LIVE)
        val browser = state.value.browser
        state.value = state.value.copy(
            browser = browser.copy(entries = browser.entries.map { if (it.listing.channel.id == channel.id) it.copy(isFavourite = saved) else it }),
            // The info bar's Save to My List follows when the channel is the one it saves.
            isSaved = if (state.value.saveTarget?.first == channel.id) saved else state.value.isSaved,
        )
        showMessage(if (saved) channel.name + " saved to favourites" else channel.name + " removed from favourites")
    }
}

/** A channel row took the focus: its stream is resolved ahead (predictive tuning) after 400 ms. */
fun SearchViewModel.previewChannel(entry: ChannelEntry) {
    val channel = entry.listing.channel
    if (channel.id == state.value.currentChannel()?.id) return
    resolveJob?.cancel()
    resolveJob = viewModelScope.launch {
        delay(400L)
        if (!featureGate.isEnabled(TuningMode.PREDICTIVE_TUNING)) return@launch
        val result = streamResolver.resolve(PlaybackRequest.Channel(channel.id, channel.name))
        if (result is ImportSuccess) pendingPredictive = PredictedAsset(channel.id, result.value, System.currentTimeMillis())
    }
}

/** A group took the focus: the categories column lists its categories. */
fun SearchViewModel.focusGroup(group: CategoryKind) {
    viewModelScope.launch {
        val categories = groupCategories(group)
        state.value = state.value.copy(browser = state.value.browser.copy(selectedGroup = group, categories = categories))
    }
}

/**
 * OK on a group: its categories take the focus, which the column gives the browsed category; a group without it
 * browses its first category.
 */
fun SearchViewModel.openGroup(group: CategoryKind) {
    viewModelScope.launch {
        val categories = groupCategories(group)
        if (categories.none { it.id == state.value.browser.selectedCategory }) categories.firstOrNull()?.let { focusZapperCategory(it.id) }
        state.value = state.value.copy(browser = state.value.browser.copy(selectedGroup = group, categories = categories, focus = BrowserColumn.CATEGORIES))
    }
}

/**
 * OK on a category: its channels are browsed beside it; the focus stays on the category (the channels column takes
 * the focus only while it is the screen's active column), and RIGHT moves into the channels.
 */
fun SearchViewModel.openCategory(category: CategoryEntity) {
    focusZapperCategory(category.id)
}

/** Browses [categoryId] (null: all channels); the first commit's focusZapperCategory. */
fun SearchViewModel.focusZapperCategory(categoryId: String?) {
    state.value = state.value.copy(browser = state.value.browser.copy(selectedCategory = categoryId))
    startTune(0L, categoryId)
}

/** LEFT in the browser: the categories column, then the groups column, shows and takes the focus. */
private fun SearchViewModel.openBrowserColumn(column: BrowserColumn) {
    viewModelScope.launch {
        val all = liveCategories()
        val browser = state.value.browser
        val selected = all.firstOrNull { it.id == browser.selectedCategory }
        val group = browser.selectedGroup ?: selected?.let { ChannelCategoryClassifier.classify(it.name) }
            ?: all.firstOrNull()?.let { ChannelCategoryClassifier.classify(it.name) }
        val groups = all.map { ChannelCategoryClassifier.classify(it.name) }.distinct().sortedBy { it.ordinal }
        state.value = state.value.copy(
            browser = state.value.browser.copy(
                focus = column,
                groups = groups,
                selectedGroup = group,
                categories = all.filter { ChannelCategoryClassifier.classify(it.name) == group },
            ),
        )
    }
}

/** The live categories within the profile's country filter. */
private suspend fun SearchViewModel.liveCategories(): List<CategoryEntity> =
    channelRepository.observeLiveChannels(preferences.filterSettings.first(), preferences.isAdultContentAllowed()).first()

/** The live categories of [group], the browser's categories column. */
private suspend fun SearchViewModel.groupCategories(group: CategoryKind): List<CategoryEntity> =
    liveCategories().filter { ChannelCategoryClassifier.classify(it.name) == group }

// ---- the multi-view wall
/**
 * How many videos this device decodes at once: the first commit's decoder budget (CodecInfoQuery,
 * worked out once by ProviderFactory kind 23: the smaller of the highest AVC and HEVC decoder
 * instance counts, within 1..4, and 2 when nothing is reported).
 */
private val codecInfoQuery = CodecInfoQuery()
val decoderBudget: Int get() = codecInfoQuery.resultHolder.value as Int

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
 * both start again, a replay from where it was; OK on the marked tile itself opens the source picker for it.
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
    // The companion's state names the channel now in the focused tile, as focusTile and openItem set it.
    playbackStore.nowPlaying.value = state.value.currentChannel()?.id
    // A tile left empty stops its pane, whose item has moved to the other tile.
    listOf(from, to).filter { state.value.tiles[it].content == null }.forEach { (engine.panes[it] as ExoPlaybackController).stop() }
    viewModelScope.launch {
        // The tile replaying a catch-up (its channel, the programme replayed) goes on replaying it where it moves, not live,
        // from where the pane it left (the other tile of the swap) was.
        val replay = (currentSource as? CatchUpItem)?.let { r ->
            val index = state.value.tiles.firstOrNull { (it.index == from || it.index == to) && r.isIn(it) }?.index ?: return@let null
            val left = engine.panes[if (index == to) from else to] as ExoPlaybackController
            index to r.resumedAt(left.player?.currentPosition ?: r.resumePositionMs)
        }
        startTiles(state.value.tiles.filter { (it.index == from || it.index == to) && it.index != replay?.first })
        replay?.let { (index, r) -> (streamResolver.resolve(r) as? ImportSuccess)?.let { engine.loadPane(index, it.value, r.resumePositionMs) } }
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

/**
 * Plays the next episode (the "Next episode" prompt, or autoplay at the end of an episode); the
 * episode left keeps its position at that moment, as it does when the player leaves.
 */
fun SearchViewModel.playNextEpisode() {
    val next = state.value.nextEpisode ?: return
    val (position, source, seriesId) = Triple(engine.tracker.position.value, currentSource, currentSeriesId)
    viewModelScope.launch { saveProgress(position, source, seriesId) }
    currentSeriesId = next.seriesId
    // The next episode resumes where it was left, as it does from Detail and Continue watching.
    viewModelScope.launch {
        val resumeMs = progressRepository.getProgress(preferences.activeProfileId(), next.episodeId)?.takeIf { it.isInProgress() }?.positionMs ?: 0L
        playSource(PlaybackRequest.Episode(resumeMs, next.episodeId, next.seriesId, next.title), false)
    }
}

/** Resize mode of a video view for the pane's aspect mode. */
fun AspectMode.resizeMode(): Int = when (this) {
    AspectMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_FILL
    AspectMode.ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
}
