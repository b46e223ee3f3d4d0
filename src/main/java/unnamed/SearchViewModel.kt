/*
 * Drives a TV player screen that shows either one stream or a wall of tiles, and keeps the whole
 * screen in one MutableStateFlow, state, that every method replaces with edited copies. uiState
 * combines that state with the engine's player status and the active profile's watch progress for
 * the views. A single-view play goes through playSource, which closes the previous session's
 * report, starts a one-second watch loop, then runs loadSourceDetails, prepareFailover, tuneSource
 * and loadNextEpisodeInfo in that order. A wall tile is filled by openItem, which places the item,
 * saves the tiles and starts only that tile through startTiles. Long-running work is kept in Job
 * fields and cancelled before each relaunch, so only the newest load, tab, hide timer or list
 * collector writes to state.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.Serializable
import java.util.LinkedHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.PlayerController as PlayerBridge
import unnamed.PlayerPaneController as PlayerEngine
import unnamed.StreamLinkResolver as PlaylistResolver
import unnamed.EpgRepository as StartupConfig
import unnamed.CoroutineScopeHolder as ErrorLogger
import unnamed.ProfileRequest as UserPreferences
import unnamed.ProviderService as ProviderRepository
import unnamed.SearchFilter as SearchRepository
import unnamed.PreferenceStore2 as SettingsRepository
import unnamed.RemoteBridge as PlaybackStore
import unnamed.AccessGate as FeatureGate
import unnamed.TuningMode as Feature
import unnamed.ChannelSyncGate as EventDispatcher
import unnamed.TimeAwareHabitRepository as PlaybackTracker
import unnamed.FailoverRouter as FailoverController
import unnamed.PlaybackRequest.Channel as QuickChannelRequest
import unnamed.CatchUpItem as LiveChannelRequest
import unnamed.PlaybackRequest.Movie as FilmRequest
import unnamed.PlaybackRequest.Episode as EpisodeRequest
import unnamed.PlaybackRequest.Recording as RecordingRequest
import unnamed.PlayerWallState as TileUiState
import unnamed.TileUiState as Tile
import unnamed.SearchRequest as NamedItem
import unnamed.ChannelSearchRequest as GuideChannelItem
import unnamed.UpNextEpisode as NextEpisodeInfo
import unnamed.ItemType as ItemKind
import unnamed.PaneLayout as TileLayout
import unnamed.RecordingState as RecordingStatus
import unnamed.Movie as Film
import unnamed.SeriesItem as Show
import unnamed.AppLogger as AppLog
import unnamed.ChannelFilter as FilterSettings
import unnamed.LanguageFilter as SearchSettings
import unnamed.RankedHit as SearchHit
import unnamed.MediaItemData as ResolvedStream
import unnamed.ImportSuccess as StreamReady
import unnamed.ImportFailure as StreamError

/**
 * Takes every collaborator as a constructor parameter; playerHolder is cast to the pane engine
 * wherever tiles, panes, aspect or seeking are needed.
 */
class SearchViewModel(
    val playerHolder: PlayerBridge,
    val streamResolver: PlaylistResolver,
    val channelRepository: ChannelRepository,
    val contentRepository: ContentRepository,
    startupConfig: StartupConfig,
    val progressRepository: WatchProgressRepository,
    val logger: ErrorLogger,
    val preferences: UserPreferences,
    val recordingRepository: RecordingRepository,
    val providerRepository: ProviderRepository,
    val searchRepository: SearchRepository,
    val settingsRepository: SettingsRepository,
    val playbackStore: PlaybackStore,
    val featureGate: FeatureGate,
    val dispatchers: EventDispatcher,
    val playbackTracker: PlaybackTracker,
    val failoverController: FailoverController,
    val retryController: RetryController,
) : ViewModel() {

    /**
     * Group id of the channel list that loadSourceDetails last loaded; a channel from the same
     * group reuses state.channels instead of reloading.
     */
    var lastStreamKey: String? = null
    var hasLastStream = false
    /**
     * Set by cycleAspect once the user has picked an aspect by hand.
     */
    var aspectChanged = false
    /**
     * The current session's watch loop (PlaybackTracker.watch); playSource and onCleared cancel
     * it, which ends the counting.
     */
    var sourceWatchJob: Job? = null
    /**
     * The collector that keeps state.channels following the repository for the group last loaded;
     * it is replaced whenever a new group is loaded.
     */
    var channelListJob: Job? = null
    /** The start's restore of the saved wall's tiles, which a player's open() waits for. */
    lateinit var tilesRestore: Job
    /**
     * The session opened by the latest playSource; reportSessionEnd reads it to build the playback
     * report.
     */
    var playbackSession: PlaybackSession? = null
    /**
     * False at each playSource and true once reportSessionEnd has reported, so each session is
     * reported at most once whichever of failure or a new play comes first.
     */
    var sourceStarted = false
    /**
     * Id and kind of the latest source; null for recordings, so no watch habit is kept for them.
     */
    var lastContent: ContentRef? = null
    /**
     * Null right after a non-failover playSource, EMPTY when no alternatives apply, otherwise the
     * remaining alternative channels and the count already tried.
     */
    var failoverState: FailoverState? = null
    /**
     * Cancelled at the start of every playSource.
     */
    var tuneJob: Job? = null
    /** The last playSource's load and tune: a newer play cancels it, so it cannot tune its channel after the newer one. */
    var playJob: Job? = null
    /**
     * Cancelled and cleared by cancelPrediction.
     */
    var resolveJob: Job? = null
    /**
     * A stream resolved ahead of time for a channel; consumePredictiveTune hands it out once, and
     * only for that channel within 60 seconds.
     */
    var pendingPredictive: PredictedAsset? = null
    var manualTuning = false
    var isFirstLaunch = false
    /**
     * While true, the controls and info overlay stay 12 seconds instead of 4.5 before hiding.
     */
    var infoPinned = false
    /**
     * The channel browser's delayed list load; startTune and resetState cancel it so a slower
     * earlier load cannot overwrite the newer list.
     */
    var navJob: Job? = null
    /**
     * The source picker's tab load; launchTabLoad cancels the previous one so results of a tab
     * left behind never replace the cards of the tab now open.
     */
    var tabJob: Job? = null
    /**
     * The overlay auto-hide timer; scheduleHideOverlay, resetState, openSources and beginScrub
     * cancel it.
     */
    var controlsHideJob: Job? = null
    var watchJob: Job? = null
    /** Whether followPlayback's collectors run: the view model follows its engine once, however often its route opens. */
    var following = false
    var tileJob: Job? = null
    /**
     * The request playing in single view; saveCurrentProgress stores progress against it.
     */
    var currentSource: ChannelLinkRequest? = null
    /**
     * Series of the episode playing; loadNextEpisodeInfo needs it, and setLayout sets it when the
     * tile left in single view holds an episode.
     */
    var currentSeriesId: String? = null
    /**
     * +1 or -1 for the last non-zero channel step; init starts it at 1.
     */
    var lastDirection = 0
    /**
     * The picker tab openSources falls back to when the focused tile holds nothing it can map to a
     * tab; init sets LIVE.
     */
    lateinit var layoutState: LibraryTab

    /**
     * The writable screen state; uiState is derived from it, so writes here reach the views
     * through uiState.
     */
    val state: MutableStateFlow<TileUiState>
    val uiState: PlayerStateFlow

    /**
     * state is created first because the combine below reads it; the tile count of the initial
     * state comes from the engine's current tile setting.
     */
    init {
        val engine = playerHolder as PlayerEngine
        val tileSetting = engine.tileSetting
        state = MutableStateFlow(TileUiState(tileSetting.current.value))
        // flatMapLatest switches to the new profile's progress stream on each profile change and
        // drops the old one, so watchProgress always belongs to the active profile.
        val progress = preferences.profileChanges().flatMapLatest { profileId ->
            progressRepository.progressFlow(profileId)
        }
        // Each emission of the tile state, the engine status or the progress list produces a fresh
        // copy with playback and watchProgress filled in.
        uiState = PlayerStateFlow(combine(state, engine.playerStatus, progress) { current, status, entries ->
            // A stopped pane keeps its last stream's error (ExoPlaybackController.stop): until an
            // item loads, that error is not shown over the item now opening.
            val playback = if (status.error != null && this.engine.currentPane().currentItem == null) PlaybackState(status.active, null, 130046) else status
            current.copy(playback = playback, watchProgress = entries)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), TileUiState(tileSetting.current.value)), state)
        lastDirection = 1
        tilesRestore = viewModelScope.launch { restoreSavedTiles() }
        // Runs alongside the tile restore, computing the provider connection-limit message from
        // whatever tiles are in state when it reads them.
        viewModelScope.launch { refreshConnectionLimit() }
        layoutState = LibraryTab.LIVE
    }

    /**
     * Only a live channel can be recorded; any other focused item gets a toast and no recording
     * starts.
     */
    fun recordCurrent() {
        val channel = state.value.currentChannel()
        if (channel == null) {
            showMessage("Only live television can be recorded")
            return
        }
        viewModelScope.launch {
            recordingRepository.startRecording(channel)
        }
    }

    /**
     * Takes the engine tracker's position now and stores it against the current single-view source
     * and series.
     */
    suspend fun saveCurrentProgress() {
        saveProgress((playerHolder as PlayerEngine).tracker.position.value, currentSource, currentSeriesId)
    }

    /**
     * Only tiles inside the layout's tile count are considered, so tiles hidden by a smaller
     * layout do not count toward the limit.
     */
    suspend fun refreshConnectionLimit() {
        val providerIds = state.value.tiles.take(state.value.layout.tileCount)
            .mapNotNull { it.content?.providerId }
        val limit = providerRepository.connectionLimitFor(providerIds)
        // The state is read again after the suspending lookup, so changes made meanwhile are kept
        // and only the message is replaced.
        val current = state.value
        // For example a provider allowing 1 gives “Name” allows 1 connection at once, and 2 gives
        // connections; a null limit clears the message.
        val message = if (limit != null) {
            val noun = if (limit.maxConnections == 1) "connection" else "connections"
            "\u201c" + limit.providerName + "\u201d allows " + limit.maxConnections + " " + noun + " at once"
        } else {
            null
        }
        state.value = current.copy(connectionLimitMessage = message)
    }

    /**
     * Reports the open session once: nothing happens when it was already reported or no session
     * exists. error is the failure text (onStreamFailed passes the stream url) and interrupted is
     * true when a new play replaces it.
     */
    fun reportSessionEnd(error: String?, interrupted: Boolean) {
        if (!sourceStarted) {
            val session = playbackSession
            if (session != null) {
                sourceStarted = true
                val contentId = session.contentId
                // Without a content id (catch-up and recordings) there is no playback report, but
                // the session still goes to submit for the watch habit.
                val report = if (contentId != null) {
                    PlaybackReport(contentId, session.startedAtMs, interrupted, session.stats, error)
                } else {
                    null
                }
                val content = lastContent
                // The session and content are captured before launching, so a playSource that
                // replaces the fields meanwhile does not change what is submitted.
                viewModelScope.launch {
                    playbackTracker.submit(report, content, session)
                }
                return
            }
        }
    }

    /**
     * The next-episode info is cleared first, so any non-episode source, an unknown episode or a
     * series end leaves none shown.
     */
    suspend fun loadNextEpisodeInfo(source: ChannelLinkRequest) {
        state.value = state.value.copy(nextEpisode = null)
        val seriesId = currentSeriesId
        if (source !is EpisodeRequest || seriesId == null) return
        // Finds the playing episode in its series to learn its season and number; nextEpisode then
        // looks past that position, and the autoplay flag is copied from the settings at this
        // moment.
        val episode = contentRepository.episodesFlow(seriesId).first()
            .firstOrNull { it.id == source.episodeId } ?: return
        val next = contentRepository.nextEpisode(seriesId, episode.season, episode.episode) ?: return
        val settings = settingsRepository.settings.first()
        val current = state.value
        state.value = current.copy(
            nextEpisode = NextEpisodeInfo(next.season, next.id, seriesId, next.title, settings.autoplayNext, next.episode),
        )
    }

    /**
     * Turns a saved key of the form kind:id into an item; a key without a colon or with a blank id
     * gives null, as does an unknown kind or an item no longer found.
     */
    suspend fun resolveIdentifier(token: String): NamedItem? {
        val id = token.substringAfter(":", "")
        if (id.isBlank()) return null
        // An adult channel, film or series only while the profile shows adult content, as in the source picker.
        val showAdult = preferences.isAdultContentAllowed()
        return when (token.substringBefore(":", "")) {
            "episode" -> {
                val episode = contentRepository.getEpisode(id) ?: return null
                val show = contentRepository.getShow(episode.seriesId)
                // An episode whose show cannot be found has no adult flag to check and is returned
                // with no show title.
                if (!showAdult && show?.isAdult == true) return null
                EpisodeItem(episode, show?.title)
            }
            "film" -> contentRepository.getFilm(id)?.takeIf { showAdult || !it.isAdult }?.let { FilmItem(it) }
            "live" -> channelRepository.getChannel(id)?.takeIf { showAdult || !it.isAdult }?.let { GuideChannelItem(it) }
            "recording" -> {
                // Recording ids are numbers, so recording:abc gives null; a recording without a
                // file is skipped because it cannot be played.
                val recordingId = id.toLongOrNull() ?: return null
                recordingRepository.getRecording(recordingId)
                    ?.takeIf { it.filePath != null }
                    ?.let { RecordingItem(it) }
            }
            else -> null
        }
    }

    /**
     * Saved keys are matched to tiles by position; a key is used only for an empty tile within the
     * tile list, when not blank and not already on another tile, so the same item never fills two
     * tiles.
     */
    suspend fun restoreSavedTiles() {
        val saved = settingsRepository.settings.first().savedTiles
        if (saved.isEmpty()) return
        val tiles = state.value.tiles.toMutableList()
        val used = tiles.mapNotNull { it.content?.storageKey }.toMutableSet()
        saved.forEachIndexed { index, key ->
            if (index < tiles.size && !key.isBlank() && tiles[index].content == null && !used.contains(key)) {
                // Each resolve suspends, which is why the final write below merges with the state
                // as it is then rather than the copy taken at the start.
                val item = resolveIdentifier(key)
                if (item != null) {
                    used.add(key)
                    tiles[index] = tiles[index].copy(content = item)
                }
            }
        }
        // A tile filled meanwhile (the item the player opened, placed while the keys resolved) is occupied too.
        state.value = state.value.copy(tiles = state.value.tiles.mapIndexed { index, tile -> if (tile.content == null) tiles.getOrNull(index) ?: tile else tile })
    }

    /**
     * Only films and episodes resume; anything else, a finished item or no progress at all starts
     * at 0.
     */
    suspend fun fetchResumePosition(item: NamedItem): Long {
        if (!item.supportsResume) return 0L
        val contentId = when (item) {
            is FilmItem -> item.film.id
            is EpisodeItem -> item.episode.id
            else -> return 0L
        }
        val profileId = preferences.activeProfileId()
        val progress = progressRepository.getProgress(profileId, contentId)
        return progress?.takeIf { it.isInProgress() }?.positionMs ?: 0L
    }

    suspend fun loadTab(tab: LibraryTab): List<PlaylistCard> {
        val showAdult = preferences.isAdultContentAllowed()
        val filter = preferences.filterSettings.first()
        // Tab ordinals: 0 continue watching, 1 live, 2 films, 3 shows, 4 recordings, 5 search.
        return when (tab.ordinal) {
            0 -> loadContinueWatching()
            1 -> {
                // The live tab reuses the channel list already in state and only queries the
                // repository, capped at 300, when state has none.
                var channels = state.value.channels
                if (channels.isEmpty()) {
                    channels = channelRepository.channels(filter, null, !showAdult, 300).first()
                }
                // Now-playing programmes are fetched for the first 60 channels only, so cards
                // further down have no subtitle.
                val nowPlaying = channelRepository.withNowPlaying(channels.take(60)).associateBy { it.channel.id }
                channels.map { channel ->
                    PlaylistCard(
                        action = PlayAction(GuideChannelItem(channel)),
                        id = channel.id,
                        title = channel.name,
                        subtitle = nowPlaying[channel.id]?.programme?.title,
                        posterUrl = channel.logoUrl,
                        number = channel.number,
                        label = "Live",
                    )
                }
            }
            2 -> contentRepository.recentFilms(!showAdult, 300).map { filmCard(it, null) }
            3 -> contentRepository.recentShows(!showAdult, 300).map { showCard(it) }
            // Only completed recordings with a file on disk appear, matching what
            // resolveIdentifier accepts.
            4 -> recordingRepository.recordings.first()
                .filter { it.status == RecordingStatus.COMPLETED && it.filePath != null }
                .map { recordingCard(it) }
            5 -> {
                val query = state.value.library.query
                // A blank query gives an empty search tab without calling the search repository.
                if (query.isBlank()) return emptyList()
                val searchSettings = preferences.searchSettings.first()
                loadRows(query, filter, searchSettings, !showAdult)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    suspend fun saveProgress(position: PlaybackPosition, source: ChannelLinkRequest?, seriesId: String?) {
        // Nothing is stored for a missing source or a position of 0 or less; channels, catch-up
        // and recordings carry no progress.
        if (source == null || position.positionMs <= 0L) return
        val (contentId, kind) = when (source) {
            is FilmRequest -> source.filmId to ItemKind.MOVIE
            is EpisodeRequest -> source.episodeId to ItemKind.SERIES
            else -> return
        }
        val profileId = preferences.activeProfileId()
        progressRepository.saveProgress(contentId, kind, position.positionMs, position.durationMs, profileId, seriesId)
    }

    /**
     * Stores the position of every resumable tile in the wall; positions are looked up by the
     * tile's index, and a tile with no entry or position 0 is skipped.
     */
    suspend fun syncProgress(positions: List<PlaybackPosition>) {
        val current = state.value
        // A layout without tiles stores nothing here; single view uses saveProgress instead.
        if (!current.layout.hasTiles()) return
        val profileId = preferences.activeProfileId()
        for (tile in current.tiles.take(current.layout.tileCount)) {
            val content = tile.content
            if (content != null && content.supportsResume) {
                val position = positions.getOrNull(tile.index) ?: continue
                val positionMs = position.positionMs
                if (positionMs > 0L) {
                    val (contentId, kind, seriesId) = when (content) {
                        is FilmItem -> Triple(content.film.id, ItemKind.MOVIE, null)
                        is EpisodeItem -> Triple(content.episode.id, ItemKind.SERIES, content.episode.seriesId)
                        else -> continue
                    }
                    progressRepository.saveProgress(contentId, kind, positionMs, position.durationMs, profileId, seriesId)
                }
            }
        }
    }

    suspend fun loadRows(
        query: String,
        filter: FilterSettings,
        settings: SearchSettings,
        hideAdult: Boolean,
    ): List<PlaylistCard> {
        // Passes 12 to the search as its limit; hits from every section are then merged into one
        // list.
        val result = searchRepository.search(query, hideAdult, filter, settings, 12)
        val hits = ArrayList<SearchHit>()
        for (section in result.sections) {
            hits.addAll(section.hits)
        }
        // sortedWith is stable, so hits with equal scores keep the order of their sections.
        val ordered = hits.sortedWith(compareByDescending<SearchHit> { it.score })
        val cards = ArrayList<PlaylistCard>()
        for (hit in ordered) {
            val id = hit.id
            // Kind ordinals: 0 live, 1 film, 2 show, 3 and 4 not shown, 5 recording.
            val card = when (hit.kind.ordinal) {
                // Each hit is looked up again by id, and a hit whose item is gone, or a recording
                // without a file, is left out of the cards.
                0 -> channelRepository.getChannel(id)?.let { channel ->
                    PlaylistCard(
                        action = PlayAction(GuideChannelItem(channel)),
                        id = channel.id,
                        title = channel.name,
                        subtitle = hit.subtitle,
                        posterUrl = channel.logoUrl,
                        number = channel.number,
                        label = "Live",
                    )
                }
                1 -> contentRepository.getFilm(id)?.let { filmCard(it, null) }
                2 -> contentRepository.getShow(id)?.let { showCard(it) }
                3, 4 -> null
                5 -> id.toLongOrNull()
                    ?.let { recordingRepository.getRecording(it) }
                    ?.takeIf { it.filePath != null }
                    ?.let { recordingCard(it) }
                else -> throw NoWhenBranchMatchedException()
            }
            if (card != null) {
                cards.add(card)
            }
        }
        return cards
    }

    fun seek(posMs: Long) {
        // Does nothing unless playback is playing; otherwise the offset goes to seekBy and the
        // controls are shown with a fresh hide timer.
        if (uiState.value.playback.isPlaying) {
            (playerHolder as PlayerEngine).seekBy(posMs)
            setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
        }
    }

    fun focusTile(index: Int) {
        val current = state.value
        // Refused outside a wall, while a swap is pending or for an index outside the layout's
        // tile count.
        if (current.layout.hasTiles() && current.swapSource == null && index >= 0 && index < current.layout.tileCount) {
            (playerHolder as PlayerEngine).focusTile(index)
            val tile = current.tiles.getOrNull(index)
            val title = tile?.content?.title ?: ""
            val subtitle = tile?.programme?.title ?: tile?.content?.subtitle ?: ""
            // A tile shown full screen gives way to the focused one, whose sound now plays (the phone's selectTile, tile).
            state.value = current.copy(title = title, subtitle = subtitle, focusedTile = index, fullscreenTile = current.fullscreenTile?.let { index })
            // The companion's now-playing id follows the focused tile, and is null when that tile
            // is not a live channel.
            playbackStore.nowPlaying.value = state.value.currentChannel()?.id
        }
    }

    fun setLayout(layout: TileLayout) {
        val previous = state.value.layout
        // Choosing the layout already shown does nothing.
        if (previous == layout) return
        if (layout == TileLayout.SINGLE) {
            var current = state.value
            val focused = current.focusedTile
            val tiles = current.tiles
            val tile = tiles.getOrNull(focused)
            // For example with tile 2 focused, tile 0 takes tile 2's item and programme and tile 2
            // takes tile 0's, so the focused item survives in the only slot single view keeps.
            if (focused != 0 && tile != null) {
                // Move the focused tile into the first slot before collapsing to one tile.
                val first = tiles[0]
                current = replaceTile(
                    replaceTile(current, 0, tile.content, tile.programme),
                    focused,
                    first.content,
                    first.programme,
                )
            }
            // A tile replaying a catch-up (its channel, the programme replayed) goes on replaying it from where it is, not live.
            val replay = (currentSource as? LiveChannelRequest)?.takeIf { it.isIn(tile) }
                ?.let { it.resumedAt(this.engine.currentPane().player?.currentPosition ?: it.resumePositionMs) }
            val engine = playerHolder as PlayerEngine
            engine.setLayout(TileLayout.SINGLE)
            if (focused != 0 && tile != null) {
                // Single view keeps the aspect the moved tile was shown with.
                engine.setAspect(tile.player.aspect)
            }
            val title = tile?.content?.title ?: current.title
            val subtitle = tile?.programme?.title ?: tile?.content?.subtitle ?: current.subtitle
            // Collapsing closes any overlay and clears the swap mark, full-screen tile and
            // connection message, and focus returns to tile 0.
            state.value = current.copy(
                title = title,
                subtitle = subtitle,
                overlay = OverlayType.NONE,
                overlayOrigin = ViewerMode.AUTO,
                layout = TileLayout.SINGLE,
                focusedTile = 0,
                connectionLimitMessage = null,
                swapSource = null,
                fullscreenTile = null,
            )
            val content = tile?.content
            // The tile left plays as the item now playing (its progress, its next episode), from
            // its resume position. An empty one (a swapped-in empty tile) restarts the remaining tiles.
            if (content != null) {
                currentSeriesId = (content as? EpisodeItem)?.episode?.seriesId
                viewModelScope.launch {
                    // Plays the kept tile as a single-view source, from the catch-up position when
                    // replaying, otherwise from the item's saved resume position.
                    playSource(replay ?: toRequest(content, fetchResumePosition(content)), false)
                }
                return
            }
            restartPlayback()
            return
        }
        // Other layouts change in a coroutine; the tiles past the new tile count keep their
        // content in state.
        viewModelScope.launch {
            (playerHolder as PlayerEngine).setLayout(layout)
            // A full-screen tile that leaves the wall (its pane released) leaves full screen; a pending swap is dropped, as the
            // single view drops it (else focusTile below would refuse the focus and the mark could name a tile gone).
            state.value = state.value.copy(layout = layout, fullscreenTile = state.value.fullscreenTile?.takeIf { it < layout.tileCount }, swapSource = null)
            // A focused tile that leaves the wall hands the focus to tile 0, as the engine's audio (selectPane(0)).
            if (state.value.focusedTile >= layout.tileCount) focusTile(0)
        }
    }

    fun setOverlay(overlay: OverlayType, origin: ViewerMode) {
        // Opening any overlay restarts the hide timer below, though only the controls and info
        // overlays hide by themselves.
        state.value = state.value.copy(overlay = overlay, overlayOrigin = origin)
        // The channels overlay loads its list at once (delay 0) for the current channel's group,
        // but only when the browser is empty, so a list already loaded is kept.
        if (overlay == OverlayType.CHANNELS && state.value.browser.items.isEmpty()) {
            val groupId = state.value.currentChannel()?.groupId
            state.value = state.value.copy(browser = state.value.browser.copy(selectedCategory = groupId))
            startTune(0L, groupId)
        }
        scheduleHideOverlay()
    }

    suspend fun consumePredictiveTune(source: ChannelLinkRequest): ResolvedStream? {
        // The prediction is cleared before any check, so a rejected one cannot be used later.
        val predicted = pendingPredictive ?: return null
        pendingPredictive = null
        val live = source as? QuickChannelRequest
        // Rejected unless the source is a quick channel request for the same channel and the
        // prediction is under 60 000 ms old; for example one made 70 seconds ago returns null.
        if (live == null || predicted.channelId != live.channelId ||
            System.currentTimeMillis() - predicted.createdAtMs > 60000L
        ) {
            return null
        }
        // Even a matching prediction is used only while the predictive tuning feature is on.
        return if (featureGate.isEnabled(Feature.PREDICTIVE_TUNING)) predicted.stream else null
    }

    fun toggleSwap() {
        val current = state.value
        val layout = current.layout
        val focused = current.focusedTile
        val swapSource = current.swapSource
        if (!layout.hasTiles()) return
        // With no swap pending and an empty focused tile, the source picker opens instead of
        // marking a tile.
        if (swapSource == null && current.tiles.getOrNull(focused)?.content == null) {
            openSources()
            return
        }
        // The first press marks the focused tile as the swap source and closes the overlay; a
        // second press clears the mark.
        state.value = current.copy(
            overlay = OverlayType.NONE,
            overlayOrigin = ViewerMode.AUTO,
            swapSource = if (swapSource == null) focused else null,
        )
    }

    /**
     * Tiles are resolved one after another; a failure shows a toast naming the item and the
     * remaining tiles still start.
     */
    suspend fun startTiles(tiles: List<Tile>) {
        // Both maps are keyed by tile index; a tile enters resumePositions only when it resumes
        // past 0.
        val streams = LinkedHashMap<Int, ResolvedStream>()
        val resumePositions = LinkedHashMap<Int, Long>()
        for (tile in tiles) {
            val content = tile.content ?: continue
            val resumeMs = fetchResumePosition(content)
            when (val result = streamResolver.resolve(toRequest(content, resumeMs))) {
                is StreamReady -> {
                    streams[tile.index] = result.stream
                    if (resumeMs > 0L) {
                        resumePositions[tile.index] = resumeMs
                    }
                }
                is StreamError -> showMessage(content.title + ": " + result.error.describe())
            }
        }
        // The engine gets one call with every resolved stream, and none when nothing resolved.
        if (streams.isNotEmpty()) {
            (playerHolder as PlayerEngine).loadStreams(streams, resumePositions)
        }
    }

    fun cycleChannel(direction: Int) {
        val list = state.value.channels
        // A direction of 0 leaves lastDirection as it was.
        if (direction != 0) lastDirection = if (direction > 0) 1 else -1
        if (list.isEmpty()) {
            showMessage("No other channels in this list")
            return
        }
        // One view steps on from the channel last tuned: its tile takes it only once its details are read, and a
        // second quick press stepped from the channel before it again.
        val tuned = lastContent?.takeIf { it.kind == ItemKind.LIVE && !state.value.layout.hasTiles() }?.contentId
        val current = state.value.currentChannel()
        // A negative index counts as not found: stepping forward then starts at the first channel
        // and backward at the last.
        val index = list.placeOf(tuned ?: current?.id, current)
        // The modulo wraps both ways; with 5 channels, index 0 and direction -1 give (5 + (-1 %
        // 5)) % 5 = 4, the last channel.
        val nextIndex = if (index < 0) {
            if (direction >= 0) 0 else list.size - 1
        } else {
            (list.size + (index + direction) % list.size) % list.size
        }
        val channel = list[nextIndex]
        // In single view the next channel plays at once as a new, non-failover source.
        if (!state.value.layout.hasTiles()) {
            playSource(QuickChannelRequest(channel.id, channel.name), false)
            return
        }
        val item = state.value.tiles.getOrNull(state.value.focusedTile)?.content
        // In a wall only a live or empty focused tile changes channel; any other item is kept and
        // a toast explains how to change it.
        if (item != null && !item.isLive) {
            showMessage("Tile " + (state.value.focusedTile + 1) + " is not live \u2014 press OK to change it")
            return
        }
        openItem(GuideChannelItem(channel))
    }

    override fun onCleared() {
        // The now-playing id is cleared only when the engine still belongs to this view model, so
        // another owner's channel stays named.
        if ((playerHolder as PlayerEngine).owner === this) {
            playbackStore.nowPlaying.value = null
        }
        watchJob?.cancel()
        controlsHideJob?.cancel()
        tileJob?.cancel()
        sourceWatchJob?.cancel()
        cancelPrediction()
    }

    fun onStreamFailed(failover: FailoverState, url: String?) {
        // The failed session is reported first, with the url as its error and not marked
        // interrupted.
        reportSessionEnd(url, false)
        val alternatives = failover.alternatives
        val originalName = failover.originalName
        val attempts = failover.attempts
        // A next source is taken while fewer than 3 were tried and alternatives remain. For
        // example attempts 0 with alternatives A and B plays A and keeps B with attempts 1.
        val next = if (attempts < 3 && alternatives.isNotEmpty()) {
            alternatives.first() to FailoverState(alternatives.drop(1), attempts + 1, originalName)
        } else {
            null
        }
        if (next == null) {
            // Giving up without any failover attempt sets no error text here; after failovers the
            // message counts them, such as 3 other sources for this channel were tried too.
            if (attempts > 0) {
                val current = state.value
                var message = url?.takeIf { !it.isBlank() } ?: "This stream would not play"
                message = if (attempts == 1) {
                    message + " \u2014 one other source for this channel was tried too"
                } else {
                    message + " \u2014 " + attempts + " other sources for this channel were tried too"
                }
                state.value = current.copy(errorMessage = message)
            }
            failoverState = FailoverState.EMPTY
            return
        }
        val (channel, nextState) = next
        // The remaining alternatives are stored before playing, because the failover play below
        // keeps failoverState instead of clearing it.
        failoverState = nextState
        val name = channel.name
        AppLog.log(
            LogLevel.INFO,
            "[Player] failover " + nextState.attempts + "/3: " + originalName + " -> " + name + " (" + url + ")",
            null,
        )
        showMessage(
            if (!originalName.isBlank() && originalName != name) {
                originalName + " failed \u2014 switched to " + name
            } else {
                "Stream failed \u2014 trying another source"
            },
        )
        // Played as a failover, so playSource neither reports the session again nor resets the
        // failover state, and loadSourceDetails keeps the channel list of the channel first
        // chosen.
        playSource(QuickChannelRequest(channel.id, name), true)
    }

    /** Closes the overlay (the auto-hide's end, DelayedTask case 4). */
    fun hideOverlay() {
        state.value = state.value.copy(overlay = OverlayType.NONE, overlayOrigin = ViewerMode.AUTO)
    }

    fun scheduleHideOverlay() {
        // The previous timer is cancelled even when the overlay now open does not hide by itself.
        controlsHideJob?.cancel()
        val overlay = state.value.overlay
        if (overlay != OverlayType.CONTROLS && overlay != OverlayType.INFO) return
        // 12 seconds while info is pinned, otherwise 4.5.
        val delayMs = if (infoPinned) 12000L else 4500L
        controlsHideJob = viewModelScope.launch {
            delay(delayMs)
            state.value = state.value.copy(overlay = OverlayType.NONE, overlayOrigin = ViewerMode.AUTO)
        }
    }

    fun cancelPrediction() {
        resolveJob?.cancel()
        resolveJob = null
        pendingPredictive = null
        // The retry controller's pending job and request are dropped along with the prediction.
        retryController.job?.cancel()
        retryController.job = null
        retryController.pending = null
    }

    suspend fun refreshConnectionCount(): Boolean {
        val current = state.value
        // Returns false and leaves state alone when the focused tile, its item, its provider or
        // the count is missing; true once the count is stored.
        val tile = current.tiles.getOrNull(current.focusedTile) ?: return false
        val item = tile.content ?: return false
        val providerId = item.providerId ?: return false
        val count = providerRepository.activeConnections(providerId) ?: return false
        state.value = state.value.copy(connectionCount = count)
        return true
    }

    fun showViewer() {
        // Only an open overlay opened from back becomes one opened from the viewer; anything else
        // is left as it is.
        if (state.value.overlay == OverlayType.NONE || state.value.overlayOrigin != ViewerMode.BACK) return
        state.value = state.value.copy(overlayOrigin = ViewerMode.VIEWER)
    }

    suspend fun loadContinueWatching(): List<PlaylistCard> {
        val profileId = preferences.activeProfileId()
        // Only entries still in progress become cards, in the order the progress stream gives
        // them.
        val entries = progressRepository.progressFlow(profileId).first().filter { it.isInProgress() }
        // An adult film or series only while the profile shows adult content, as in the other tabs.
        val showAdult = preferences.isAdultContentAllowed()
        val cards = ArrayList<PlaylistCard>()
        for (entry in entries) {
            val card = when (entry.kind) {
                ItemKind.MOVIE -> contentRepository.getFilm(entry.contentId)?.takeIf { showAdult || !it.isAdult }
                    ?.let { filmCard(it, entry.progressFraction()) }
                // An episode card gets its title and subtitle from the episode item, which carries
                // the show title when the show is found.
                ItemKind.SERIES -> contentRepository.getEpisode(entry.contentId)?.let { episode ->
                    val show = contentRepository.getShow(episode.seriesId)
                    if (!showAdult && show?.isAdult == true) return@let null
                    val item = EpisodeItem(episode, show?.title)
                    PlaylistCard(
                        action = PlayAction(item),
                        id = episode.id,
                        title = item.title,
                        subtitle = item.subtitle,
                        posterUrl = episode.posterUrl,
                        progress = entry.progressFraction(),
                        label = "Show",
                    )
                }
                else -> null
            }
            if (card != null) {
                cards.add(card)
            }
        }
        return cards
    }

    fun cycleAspect() {
        val current = uiState.value.playback.aspect
        val modes = AspectMode.entries
        // Steps to the next aspect mode and wraps after the last; a current mode not in the list
        // gives index -1, so the first mode is chosen.
        val next = modes[(modes.indexOf(current) + 1) % modes.size]
        (playerHolder as PlayerEngine).setAspect(next)
        aspectChanged = true
        showMessage("Aspect: " + next.label())
    }

    /**
     * Fills empty tiles among the first count with channels not yet on any tile and attaches
     * now-playing programmes to those tiles; it returns the new tile list without writing state.
     * count must not exceed the number of tiles.
     */
    suspend fun fillEmptyTiles(count: Int): Serializable {
        val channels = state.value.channels
        val tiles = state.value.tiles.toMutableList()
        if (channels.isNotEmpty()) {
            val used = tiles.mapNotNull { it.liveChannel()?.id }.toMutableSet()
            val first = tiles.getOrNull(0)?.liveChannel()
            // The walk starts after tile 0's channel, or after the first channel when tile 0 is
            // not live or its channel is not in the list.
            var cursor = channels.placeOf(first?.id, first).takeIf { it >= 0 } ?: 0
            for (slot in 0 until count) {
                if (tiles[slot].content == null) {
                    // Walk the channel list from the last pick and take the first channel not yet shown.
                    val next = generateSequence(1) { it + 1 }.take(channels.size)
                        .map { channels[(it + cursor) % channels.size] }
                        .firstOrNull { !used.contains(it.id) } ?: break
                    cursor = channels.indexOf(next)
                    used.add(next.id)
                    tiles[slot] = tiles[slot].copy(content = GuideChannelItem(next))
                }
            }
        }
        // Programmes are looked up only for live tiles among the first count; tiles past count are
        // copied unchanged.
        val liveChannels = tiles.take(count).mapNotNull { it.liveChannel() }
        val nowPlaying = channelRepository.withNowPlaying(liveChannels).associateBy { it.channel.id }
        val result = ArrayList<Tile>(tiles.size)
        tiles.forEachIndexed { index, tile ->
            if (index < count) {
                val programme = tile.liveChannel()?.let { nowPlaying[it.id] }?.programme
                result.add(tile.copy(programme = programme))
            } else {
                result.add(tile)
            }
        }
        return result
    }

    fun showMessage(text: String) {
        state.value = state.value.copy(toast = text)
        viewModelScope.launch {
            delay(Tuning.INFO_HIDE_AUTO_MS)
            // The toast is cleared only if it still shows this text, so a newer toast is not cut
            // short by an older timer.
            if (state.value.toast == text) state.value = state.value.copy(toast = null)
        }
    }

    /**
     * Closes the overlay and empties the channel browser, cancelling its pending load and the hide
     * timer.
     */
    fun resetState() {
        controlsHideJob?.cancel()
        navJob?.cancel()
        state.value = state.value.copy(
            overlay = OverlayType.NONE,
            overlayOrigin = ViewerMode.AUTO,
            browser = BrowserState(),
        )
    }

    suspend fun loadSourceDetails(source: ChannelLinkRequest) {
        when (source) {
            is QuickChannelRequest, is LiveChannelRequest -> {
                val channelId = if (source is QuickChannelRequest) {
                    source.channelId
                } else {
                    (source as LiveChannelRequest).channelId
                }
                // An unknown channel leaves the state and the recent list unchanged.
                val channel = channelRepository.getChannel(channelId) ?: return
                progressRepository.recentItems.add(RecentKind.CHANNEL, channelId)
                val channels: List<Channel2>
                // The channel list is reloaded only when the group changes. hasLastStream
                // separates a cached null group from nothing cached, since lastStreamKey is null
                // in both cases.
                // A failover's copy keeps the list of the channel chosen.
                if (hasLastStream && lastStreamKey == channel.groupId || (failoverState?.attempts ?: 0) > 0) {
                    channels = state.value.channels
                } else {
                    val showAdult = preferences.isAdultContentAllowed()
                    val groupId = channel.groupId
                    val filter = preferences.filterSettings.first()
                    channels = channelRepository.channels(filter, groupId, !showAdult, 1000).first()
                    lastStreamKey = channel.groupId
                    hasLastStream = true
                    // The kept list follows the catalogue: after a sync that gave a channel a new id, CH+/CH- tune the row it has now.
                    channelListJob?.cancel()
                    // Every emission replaces state.channels, so cycleChannel always steps through
                    // the repository's latest list for this group.
                    channelListJob = viewModelScope.launch { channelRepository.channels(filter, groupId, !showAdult, 1000).collect { list -> state.update { it.copy(channels = list) } } }
                }
                // For a catch-up the guide is read at the replayed programme's start, otherwise at
                // the current time, so the tile names the programme actually shown.
                val nowPlaying = channelRepository.guideAt(listOf(channel), (source as? LiveChannelRequest)?.programmeStartAt).firstOrNull()
                val updated = replaceTile(
                    state.value,
                    state.value.focusedTile,
                    GuideChannelItem(channel),
                    nowPlaying?.programme,
                )
                state.value = updated.copy(
                    title = channel.name,
                    subtitle = nowPlaying?.programme?.title ?: "",
                    channels = channels,
                )
            }
            is EpisodeRequest -> {
                val show = contentRepository.getShow(source.seriesId)
                val episode = contentRepository.getEpisode(source.episodeId)
                val current = state.value
                // When the episode or film cannot be found the tiles stay as they were and only
                // the subtitle changes.
                val updated = if (episode != null) {
                    replaceTile(current, current.focusedTile, EpisodeItem(episode, show?.title), null)
                } else {
                    current
                }
                state.value = updated.copy(subtitle = show?.title ?: "")
            }
            is FilmRequest -> {
                val film = contentRepository.getFilm(source.filmId)
                val current = state.value
                val updated = if (film != null) {
                    replaceTile(current, current.focusedTile, FilmItem(film), null)
                } else {
                    current
                }
                val year = film?.year?.toString()
                // The subtitle joins the film's year and first genre with a spaced middle dot,
                // leaving out whichever is missing.
                state.value = updated.copy(
                    subtitle = listOfNotNull(year, film?.genres?.firstOrNull()).joinToString("  \u00b7  "),
                )
            }
            is RecordingRequest -> {
                val recording = recordingRepository.getRecording(source.recordingId)
                val current = state.value
                val updated = if (recording != null) {
                    replaceTile(current, current.focusedTile, RecordingItem(recording), null)
                } else {
                    current
                }
                state.value = updated.copy(subtitle = recording?.subtitle ?: "")
            }
            else -> return
        }
    }

    fun launchTabLoad(tab: LibraryTab) {
        // Cancelling first keeps a slower earlier tab from overwriting the cards of the tab now
        // open.
        tabJob?.cancel()
        tabJob = viewModelScope.launch {
            val cards = loadTab(tab)
            state.value = state.value.copy(library = state.value.library.copy(cards = cards))
        }
    }

    /** The channel browser's list for a category, within the profile's countries and adult setting (as its categories column). */
    private suspend fun ChannelRepository.browse(categoryId: String?): List<Channel2> =
        channels(preferences.filterSettings.first(), categoryId, !preferences.isAdultContentAllowed(), 1000).first()

    fun startTune(delayMs: Long, categoryId: String?) {
        navJob?.cancel()
        // The loading flag shows at once, before the delay, so the browser can show progress while
        // a quick series of moves is debounced.
        state.value = state.value.copy(browser = state.value.browser.copy(loading = true))
        navJob = viewModelScope.launch {
            // Each new call cancels the waiting one, so only the last category asked for within
            // the delay is loaded.
            delay(delayMs)
            val items = channelRepository.browse(categoryId)
            state.value = state.value.copy(browser = state.value.browser.copy(items = items, loading = false))
        }
    }

    fun moveFocus(direction: Direction) {
        val current = state.value
        // Focus moves only in a wall and never while a swap is pending; a move with no tile in
        // that direction does nothing.
        if (current.layout.hasTiles() && current.swapSource == null) {
            val layout = current.layout
            val focused = current.focusedTile
            // Direction ordinals: 0 left, 1 right, 2 up, 3 down.
            // Layout ordinals: 1 two tiles, 2 three tiles, 3 a two-by-two grid.
            val target: Int? = if (focused >= 0 && focused < layout.tileCount) {
                when (layout.ordinal) {
                    0 -> null
                    1 -> when (direction.ordinal) {
                        // The navigation treats tile 0 as the left tile and tile 1 as the right
                        // one.
                        0 -> if (focused == 1) 0 else null
                        1 -> if (focused == 0) 1 else null
                        else -> null
                    }
                    2 -> when (direction.ordinal) {
                        // Here tile 0 is on the left and tiles 1 and 2 are stacked on the right,
                        // so left from either leads to 0 and up or down moves between 1 and 2.
                        0 -> if (focused == 1 || focused == 2) 0 else null
                        1 -> if (focused == 0) 1 else null
                        2 -> if (focused == 2) 1 else null
                        3 -> if (focused == 1) 2 else null
                        else -> throw NoWhenBranchMatchedException()
                    }
                    3 -> {
                        // The grid is two columns wide; for example tile 3 is row 1, column 1, so
                        // left leads to 2 and up leads to 1.
                        val row = focused / 2
                        val column = focused % 2
                        when (direction.ordinal) {
                            0 -> if (column == 1) row * 2 else null
                            1 -> if (column == 0) row * 2 + 1 else null
                            2 -> if (row == 1) column else null
                            3 -> if (row == 0) column + 2 else null
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                null
            }
            if (target != null) {
                focusTile(target)
            }
        }
    }

    suspend fun findNextEpisode(seriesId: String): Episode? {
        // The series' episodes are refreshed before reading, so the choice is made on the current
        // list.
        contentRepository.refreshEpisodes(seriesId)
        val episodes = contentRepository.episodesFlow(seriesId).first()
        if (episodes.isEmpty()) return null
        val profileId = preferences.activeProfileId()
        val progress = progressRepository.latestForSeries(profileId, seriesId)
        if (progress != null) {
            val episode = episodes.firstOrNull { it.id == progress.contentId }
            if (episode != null) {
                // An episode still in progress is resumed; a finished one leads to the next, or to
                // itself when it is the last.
                if (progress.isInProgress()) return episode
                return contentRepository.nextEpisode(seriesId, episode.season, episode.episode) ?: episode
            }
        }
        // Without progress, or when the last watched episode is no longer listed, the lowest
        // season and episode number is chosen.
        return episodes.minWithOrNull(compareBy({ it.season }, { it.episode }))
    }

    fun openSources() {
        // The controls' pending hiding would close the picker too (setOverlay and resetState cancel it as well).
        controlsHideJob?.cancel()
        val current = state.value
        val item = current.tiles.getOrNull(current.focusedTile)?.content
        // The picker opens on the tab matching the focused tile's item; an empty tile or another
        // item kind uses layoutState.
        val tab = when (item) {
            is GuideChannelItem -> LibraryTab.LIVE
            is FilmItem -> LibraryTab.FILMS
            is EpisodeItem -> LibraryTab.SHOWS
            is RecordingItem -> LibraryTab.RECORDINGS
            null -> layoutState
            else -> layoutState
        }
        // A fresh library state for the tab drops any earlier query and cards before the tab
        // loads.
        state.value = current.copy(
            overlay = OverlayType.SOURCES,
            overlayOrigin = ViewerMode.VIEWER,
            library = LibraryState(tab),
        )
        launchTabLoad(tab)
    }

    fun restartPlayback() {
        // The state is read before launching, so the tiles started are the ones shown at the call.
        val current = state.value
        viewModelScope.launch {
            startTiles(current.tiles.take(current.layout.tileCount))
        }
    }

    fun playSource(source: ChannelLinkRequest, isFailover: Boolean): Job {
        // A new, non-failover play ends the previous session as interrupted; a failover has
        // already reported it.
        if (!isFailover) {
            reportSessionEnd(null, true)
        }
        currentSource = source
        tuneJob?.cancel()
        // The title shows at once, and the previous error and connection count are cleared.
        state.value = state.value.copy(title = source.title, errorMessage = null, connectionCount = null)
        if (!isFailover) {
            failoverState = null
        }
        sourceWatchJob?.cancel()
        sourceStarted = false
        lastContent = when (source) {
            is QuickChannelRequest -> ContentRef(source.channelId, ItemKind.LIVE)
            is LiveChannelRequest -> ContentRef(source.channelId, ItemKind.LIVE)
            is FilmRequest -> ContentRef(source.filmId, ItemKind.MOVIE)
            is EpisodeRequest -> ContentRef(source.episodeId, ItemKind.SERIES)
            is RecordingRequest -> null
            else -> null
        }
        // The companion's state stream names the channel that plays (in a wall, the focused tile's: focusTile, openItem).
        playbackStore.nowPlaying.value = lastContent?.takeIf { it.kind == ItemKind.LIVE }?.contentId
        // Only a quick channel, a film or an episode gives a content id; catch-up and recordings
        // have none, so their sessions produce no playback report.
        val contentId = when (source) {
            is QuickChannelRequest -> source.channelId
            is FilmRequest -> source.filmId
            is EpisodeRequest -> source.episodeId
            is LiveChannelRequest, is RecordingRequest -> null
            else -> null
        }
        val session = PlaybackSession(contentId)
        playbackSession = session
        sourceWatchJob = viewModelScope.launch {
            playbackTracker.watch(session)
        }
        // The previous load and tune is cancelled so an older source cannot tune after this one.
        playJob?.cancel()
        return viewModelScope.launch {
            // Details come first because prepareFailover reads the channel that loadSourceDetails
            // places in the focused tile, and the next-episode info follows the tune.
            loadSourceDetails(source)
            prepareFailover(source, isFailover)
            tuneSource(source)
            loadNextEpisodeInfo(source)
        }.also { playJob = it }
    }

    fun playChannel(channel: Channel2) {
        val id = channel.id
        // In a wall the channel goes into the focused tile instead of replacing single view.
        if (state.value.layout.hasTiles()) {
            openItem(GuideChannelItem(channel))
            return
        }
        // Choosing the channel already playing only closes the overlays and browser.
        if (id == state.value.currentChannel()?.id) {
            resetState()
            return
        }
        resetState()
        playSource(QuickChannelRequest(id, channel.name), false)
    }

    fun openItem(item: NamedItem) {
        // The focused index is read before resetState and the launch, so the item fills that tile
        // even if the focus moves meanwhile.
        val focused = state.value.focusedTile
        resetState()
        viewModelScope.launch {
            state.value = replaceTile(state.value, focused, item, null)
            // The info bar names the focused tile's item, as focusTile sets it.
            if (state.value.focusedTile == focused) state.value = state.value.copy(title = item.title, subtitle = item.subtitle ?: "")
            playbackStore.nowPlaying.value = state.value.currentChannel()?.id
            // The wall is saved and its connection limit checked before the stream starts; only
            // the changed tile is started, so the others keep playing.
            saveTiles()
            refreshConnectionLimit()
            startTiles(state.value.tiles.filter { it.index == focused })
        }
    }

    suspend fun prepareFailover(source: ChannelLinkRequest, isFailover: Boolean) {
        // A failover keeps the remaining alternatives already stored by onStreamFailed.
        if (isFailover) return
        var live = source as? QuickChannelRequest
        // Alternatives are looked for only in single view, for a quick channel request matching
        // the channel now in the focused tile; everything else gets EMPTY, so a failure there does
        // not fail over.
        if (live != null && state.value.layout.hasTiles()) {
            live = null
        }
        val channel = if (live != null) {
            state.value.currentChannel()?.takeIf { it.id == live.channelId }
        } else {
            null
        }
        if (channel == null) {
            failoverState = FailoverState.EMPTY
            return
        }
        val showAdult = preferences.isAdultContentAllowed()
        // Alternatives respect the profile's adult setting, like the channel lists.
        val alternatives = failoverController.alternativesFor(channel, !showAdult)
        failoverState = FailoverState(alternatives = alternatives, originalName = channel.name)
    }

    // ---- the controls under the names the first commit's compiled player binds them
    // (PlayerControlsRenderer, PlayerControlsAction, ActionDispatcher cases 9–11)

    /** Play / Pause on the info bar: the focused pane plays or pauses; the controls stay up. */
    fun playPause() {
        (playerHolder as PlayerEngine).togglePlayPause()
        // Shows the controls again so their hide timer restarts after the toggle.
        setOverlay(OverlayType.CONTROLS, ViewerMode.AUTO)
    }

    /** A scrub starts on the seek bar: the controls stay up until it seeks. */
    fun beginScrub() {
        // Only the hide timer stops; the next overlay call restarts it.
        controlsHideJob?.cancel()
    }

    /** Save to My List / Remove from My List on the info bar, for the focused tile's item. */
    fun toggleFavorite() {
        // The callback stores whether the focused item is now saved, which drives the info bar's
        // label.
        toggleFavorite { saved -> state.value = state.value.copy(isSaved = saved) }
    }

    /** Another tab of the source picker. */
    fun selectSourceTab(tab: LibraryTab) {
        // Choosing the tab already open does nothing, so its cards are not reloaded.
        if (state.value.library.tab == tab) return
        openSourceTab(tab)
    }

    /** The source picker's search text; the results follow while the search tab is open. */
    fun setSourceQuery(query: String) {
        state.value = state.value.copy(library = state.value.library.copy(query = query))
        // Results reload on each change only while the search tab is open; on other tabs the query
        // waits until search is chosen.
        if (state.value.library.tab == LibraryTab.SEARCH) launchTabLoad(LibraryTab.SEARCH)
    }

    /** A card of the source picker: its item plays in the focused tile. */
    fun chooseSource(card: PlaylistCard) {
        chooseCard(card)
    }

    /** "Change" / "Choose what plays here" on the multi-view panel: the source picker for the focused tile. */
    fun openSourcePicker() {
        openSources()
    }

    /** "Full screen" / "Back to the wall" on the multi-view panel: the focused tile alone, or the wall again. */
    fun toggleZoom() {
        val current = state.value
        // The full-screen tile is the focused one, or cleared when one was already full screen.
        state.value = current.copy(fullscreenTile = if (current.fullscreenTile == null) current.focusedTile else null)
    }

    /**
     * Counts [session]'s watched time, a second at a time while the focused pane plays; playback
     * was reached once it played.
     */
    suspend fun PlaybackTracker.watch(session: PlaybackSession) {
        // Runs until its job is cancelled; time is counted in whole seconds, so up to a second is
        // lost at cancellation and paused time is never counted.
        while (true) {
            delay(1000L)
            if ((playerHolder as PlayerEngine).currentPane().player?.isPlaying == true) {
                session.startedAtMs = true
                session.stats += 1000L
            }
        }
    }

    /**
     * Ends [session]: its playback report goes into the item's stream health (ChannelSyncGate), and
     * the item watched becomes a watch habit of the active profile, kept only from two minutes on
     * and while TIME_AWARE_HOME is on (maybeShowTimeAwarePrompt).
     */
    suspend fun PlaybackTracker.submit(report: PlaybackReport?, content: ContentRef?, session: PlaybackSession) {
        // Without a report (no content id) only the habit step runs; without content (a recording)
        // nothing is kept as a habit.
        if (report != null) dispatchers.refreshVersion(report)
        if (content == null) return
        maybeShowTimeAwarePrompt(preferences.activeProfileId(), content.contentId, content.kind, session.stats, System.currentTimeMillis())
    }

    /**
     * Records the live channel from now on ([recordChannelNow]); the REC badge and "Recording now"
     * show, or why the recording was refused.
     */
    suspend fun RecordingRepository.startRecording(channel: Channel2) {
        // A success sets the recording flag and shows a toast; a failure shows the error's message
        // and leaves the flag as it was.
        when (val result = recordChannelNow(channel)) {
            is Outcome.Success -> {
                state.value = state.value.copy(isRecording = true)
                showMessage("Recording now")
            }
            is Outcome.Failure -> showMessage(result.error.message())
        }
    }

    companion object {

        /**
         * Maps a picker or tile item to its play request; a channel ignores resumeMs, and any
         * other item type throws.
         */
        fun toRequest(item: NamedItem, resumeMs: Long): ChannelLinkRequest = when (item) {
            is GuideChannelItem -> QuickChannelRequest(item.channel.id, item.channel.name)
            is FilmItem -> FilmRequest(resumeMs, item.film.id, item.film.title)
            is EpisodeItem -> EpisodeRequest(resumeMs, item.episode.id, item.episode.seriesId, item.title)
            is RecordingItem -> RecordingRequest(item.recording.id, resumeMs, item.recording.title)
            else -> throw IllegalArgumentException("Not playable: " + item)
        }

        fun filmCard(film: Film, progress: Float?): PlaylistCard {
            // A film with neither year nor genre gets no subtitle rather than an empty one.
            val meta = listOfNotNull(film.year?.toString(), film.genres.firstOrNull()).joinToString("  \u00b7  ")
            return PlaylistCard(
                action = PlayAction(FilmItem(film)),
                id = film.id,
                title = film.title,
                subtitle = if (!meta.isBlank()) meta else null,
                posterUrl = film.posterUrl,
                progress = progress,
                label = "Film",
            )
        }

        /**
         * The card id is the recording id with a rec- prefix.
         */
        fun recordingCard(recording: Recording): PlaylistCard = PlaylistCard(
            action = PlayAction(RecordingItem(recording)),
            id = "rec-" + recording.id,
            title = recording.title,
            subtitle = recording.subtitle,
            posterUrl = recording.posterUrl,
            label = "Recorded",
        )

        fun showCard(show: Show): PlaylistCard {
            val year = show.year?.toString()
            // A season count of 0 or less is left out; 1 gives 1 season and 3 gives 3 seasons.
            val seasons = show.seasonCount.takeIf { it > 0 }?.let { count ->
                count.toString() + " " + (if (count == 1) "season" else "seasons")
            }
            val meta = listOfNotNull(year, seasons).joinToString("  \u00b7  ")
            // A show card opens the show instead of playing it, unlike film, channel and recording
            // cards.
            return PlaylistCard(
                action = OpenShowAction(show.id, show.title),
                id = show.id,
                title = show.title,
                subtitle = if (!meta.isBlank()) meta else null,
                posterUrl = show.posterUrl,
                label = "Show",
            )
        }

        /**
         * Tiles are matched by their own index field, not their list position; an index no tile
         * has leaves every tile unchanged. It returns a new state and writes nothing.
         */
        fun replaceTile(current: TileUiState, index: Int, content: NamedItem?, programme: Programme?): TileUiState {
            val tiles = current.tiles.map { tile ->
                if (tile.index == index) tile.copy(content = content, programme = programme) else tile
            }
            return current.copy(tiles = tiles)
        }
    }
}
