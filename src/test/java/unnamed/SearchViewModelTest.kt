package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.InetAddress
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamClient

// The player view model (the Player route's SearchViewModel) plays a live channel chosen for
// the focused tile: it resolves the channel's link and hands it to the player panes. An ended
// session becomes a watch habit of the active profile and a stream-health row; a replay's tile
// holds the programme that aired at its start.
class SearchViewModelTest : ViewModelFixture() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()
    private val controller = PlayerPaneController(app, HttpClient(), Any(), PlayerActivityState())

    @After
    fun tearDown() {
        controller.mediaSession?.release()
        controller.panes.forEach { (it as ExoPlaybackController).release() }
        server.shutdown()
    }

    private fun viewModel(channelRepository: ChannelRepository = channels): SearchViewModel {
        val http = HttpClient()
        val json = Json { ignoreUnknownKeys = true }
        val profiler = DeviceProfiler(DeviceEnvironment(app))
        val marks = SyncMarkChecker(db.syncMarkDao(), FingerprintSource(app))
        val health = ChannelSyncGate(db.smartDao(), gate, io)
        return SearchViewModel(
            controller,
            StreamLinkResolver(db.sourceDao(), db.catalogDao(), db.vodDao(), db.recordingDao(), StalkerClient(http, json, io), io),
            channelRepository,
            content,
            epg,
            progress,
            favourites,
            profiles,
            recordings,
            ProviderService(db.sourceDao(), db.catalogDao(), db.vodDao(), XtreamClient(http, json, io), StalkerClient(http, json, io),
                SearchIndexer(db.catalogDao(), db.vodDao(), db.searchDao(), PlaybackImportGate(PlayerActivityState(), MemoryPressure(), profiler), marks, io),
                marks, ClockSource(app), http, io),
            SearchFilter(db.searchDao(), io),
            store,
            RemoteBridge(),
            gate,
            health,
            habits,
            FailoverRouter(db.catalogDao(), health, gate, io),
            RetryController(http, profiler, MemoryPressure()),
        )
    }

    @Test
    fun openingALiveChannelPlaysItsLinkInTheFocusedPane() {
        server.enqueue(MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n#EXTINF:4.0,\nseg1.ts\n"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = "http://127.0.0.1:${server.port}/live/news.m3u8"
        val viewModel = viewModel()
        val channel = runBlocking {
            val source = insertSource()
            db.catalogDao().upsertChannels(listOf(ChannelEntity("news", source, "1", "News", "news", url = url)))
            channels.getChannel("news")!!
        }

        viewModel.openItem(ChannelSearchRequest(channel))
        val deadline = System.currentTimeMillis() + 10_000L
        while (controller.currentPane().player?.currentMediaItem == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }

        val item = controller.currentPane().player!!.currentMediaItem!!
        assertEquals(url, item.localConfiguration!!.uri.toString())
        assertEquals("News", (viewModel.state.value.tiles[0].source as ChannelSearchRequest).channel.name)
    }

    /** A wall of two opened on the first of [ids] (one category) while the follower's guide read, on the repository's dispatcher, is held for [whileHeld]. */
    private fun wallWithItsGuideReadHeld(vararg ids: String, whileHeld: (SearchViewModel) -> Unit): SearchViewModel {
        val held = java.util.concurrent.LinkedBlockingQueue<Runnable>()
        var holding = false
        val gated = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(), epg, gate,
            java.util.concurrent.Executor { if (holding) held.add(it) else Thread(it).start() }.asCoroutineDispatcher())
        val viewModel = viewModel(gated)
        runBlocking {
            val source = insertSource()
            db.catalogDao().upsertCategories(listOf(CategoryEntity(id = "news", sourceId = source, kind = "LIVE", name = "News")))
            db.catalogDao().upsertChannels(ids.mapIndexed { i, id ->
                ChannelEntity(id, source, id, id, id, number = i + 1, categoryId = "news", sortOrder = i, url = "http://127.0.0.1:9/$id.m3u8") })
        }
        viewModel.open(tv.solvirio.player.navigation.Player(itemId = ids[0], kind = "LIVE", title = ids[0]), MediaKind.LIVE)
        pollState<Int>({ viewModel.state.value.channels.size }) { it == ids.size }
        holding = true
        controller.setLayout(PaneLayout.DUAL)
        pollState<Int>({ held.size }) { it > 0 }
        whileHeld(viewModel)
        holding = false
        while (held.isNotEmpty()) Thread(held.poll()).start()
        return viewModel
    }

    // A channel chosen for a tile while the wall's follower reads the guide for its empty tiles stays in that tile.
    @Test
    fun aTileChosenWhileTheWallReadsTheGuideKeepsWhatWasChosen() {
        val viewModel = wallWithItsGuideReadHeld("alpha", "beta", "gamma") {
            it.focusTile(1)
            it.openItem(ChannelSearchRequest(runBlocking { channels.getChannel("gamma")!! }))
        }
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }
        assertEquals("gamma", viewModel.state.value.tiles[1].liveChannel()?.id)
    }

    // A tile focused before the wall's follower has filled it names what the follower then plays there, in the title and to the companion.
    @Test
    fun aTileFocusedBeforeTheWallFillsItNamesWhatItPlays() {
        val viewModel = wallWithItsGuideReadHeld("alpha", "beta") { it.focusTile(1) }
        pollState<String?>({ viewModel.state.value.tiles.getOrNull(1)?.liveChannel()?.id }) { it == "beta" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("beta" to "beta", viewModel.state.value.title to viewModel.playbackStore.nowPlaying.value)
    }

    // A player message ("No channel 9 in this list") goes after 2.5 s, as the first commit's ChannelSwitchTask kind 1 clears it.
    @Test
    fun aPlayerMessageGoesAfterTwoAndAHalfSeconds() {
        val viewModel = viewModel()
        viewModel.showMessage("No channel 9 in this list")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_600))
        assertEquals(null, viewModel.state.value.toast)
    }

    @Test
    fun thePlaybackSettingsReachThePaneThatPlays() {
        runBlocking {
            store.setBufferSize(60_000)
            store.setHardwareDecoding(false)
            store.setDefaultAspectMode(AspectMode.FILL)
            val source = insertSource()
            db.catalogDao().upsertChannels(listOf(ChannelEntity("news", source, "1", "News", "news", url = "http://127.0.0.1:9/news.ts")))
        }
        val viewModel = viewModel()
        viewModel.playSource(PlaybackRequest.Channel("news", "News"), false)
        val pane = controller.currentPane()
        val deadline = System.currentTimeMillis() + 10_000L
        while (pane.currentItem == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }

        assertEquals(60_000, pane.bufferMs)
        assertEquals(false, pane.useDefaultCodecs)
        assertEquals(AspectMode.FILL, (pane.playerState.value as PlaybackState).aspect)
    }

    @Test
    fun anEndedSessionBecomesAWatchHabitOfTheActiveProfileAndAStreamHealthRow() {
        val viewModel = viewModel()
        val profile = runBlocking { insertActiveProfile() }
        viewModel.playbackSession = PlaybackSession("film1").apply {
            startedAtMs = true
            stats = 150_000L
        }
        viewModel.lastContent = ContentRef("film1", ItemType.MOVIE)

        viewModel.reportSessionEnd(null, true)
        val smart = db.smartDao()
        val deadline = System.currentTimeMillis() + 10_000L
        fun habits() = runBlocking { (0..5).flatMap { smart.watchHabitsFlow(profile, it).first() } }
        while (habits().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }

        val habit = habits().single()
        assertEquals(profile, habit.profileId)
        assertEquals("MOVIES", habit.groupKey)
        assertEquals(150_000L, habit.watchedMs)
        // Ended by the viewer after playing: a success in the film's stream health.
        assertEquals(1, runBlocking { smart.findStreamHealth("film1") }!!.successCount)
    }

    @Test
    fun aReplayShowsTheProgrammeAiringAtItsStart() {
        val viewModel = viewModel()
        val start = System.currentTimeMillis() - 3 * 3_600_000L
        runBlocking {
            val source = insertSource()
            db.catalogDao().upsertChannels(listOf(ChannelEntity("news", source, "1", "News", "news", epgChannelId = "news.tv")))
            db.epgDao().upsertAll(
                listOf(
                    ProgrammeEntity(channelEpgId = "news.tv", title = "Morning Show", startAt = start, endAt = start + 3_600_000L),
                    ProgrammeEntity(channelEpgId = "news.tv", title = "Live Now", startAt = System.currentTimeMillis() - 60_000L, endAt = System.currentTimeMillis() + 3_600_000L),
                ),
            )
        }
        // Loaded on the view model's scope, as the route does, so that the main looper stays free.
        viewModel.viewModelScope.launch { viewModel.loadSourceDetails(CatchUpItem(start, "news", "Morning Show", 60, 0L)) }
        val deadline = System.currentTimeMillis() + 10_000L
        while (viewModel.state.value.tiles[0].nowPlaying == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10L)
        }

        val tile = viewModel.state.value.tiles[0]
        assertEquals("News", (tile.source as ChannelSearchRequest).channel.name)
        assertEquals("Morning Show", tile.nowPlaying!!.title)
    }

    @Test
    fun theSourcePickersContinueWatchingLeavesOutAnAdultFilmWhileAdultContentIsHidden() {
        val viewModel = viewModel()
        runBlocking {
            val profile = insertActiveProfile(hideAdult = true)
            insertMovies(insertSource())
            listOf("m1", "m3").forEach { db.playbackDao().insert(WatchProgressEntity(profile, it, "MOVIE", 20_000, 60_000, 1_000, null)) }
        }
        // Loaded on the main looper, which the poll runs (a blocked main thread would hold up the reads).
        var cards: List<PlaylistCard>? = null
        viewModel.viewModelScope.launch { cards = viewModel.loadTab(LibraryTab.CONTINUE) }
        assertEquals(listOf("m1"), pollState<List<PlaylistCard>?>({ cards }) { it != null }!!.map { it.id })
    }
    @Test
    fun theSourcePickersContinueWatchingListsTheFilmWatchedLastFirst() {
        val viewModel = viewModel()
        runBlocking {
            val profile = insertActiveProfile()
            insertMovies(insertSource())
            // m1 was watched first, m2 after it.
            listOf("m1" to 1_000L, "m2" to 2_000L).forEach { (id, at) -> db.playbackDao().insert(WatchProgressEntity(profile, id, "MOVIE", 20_000, 60_000, at, null)) }
        }
        var cards: List<PlaylistCard>? = null
        viewModel.viewModelScope.launch { cards = viewModel.loadTab(LibraryTab.CONTINUE) }
        assertEquals(listOf("m2", "m1"), pollState<List<PlaylistCard>?>({ cards }) { it != null }!!.map { it.id })
    }
    @Test
    fun leavingTheWallSavesEachTilesFilmAtItsOwnPanesPosition() {
        val viewModel = viewModel()
        val profile = runBlocking { insertActiveProfile().also { insertMovies(insertSource()) } }
        val films = runBlocking { listOf(content.getFilm("m1")!!, content.getFilm("m2")!!) }
        // m1 was opened, then m2 chosen for the second tile of a two-tile wall, which has the focus.
        controller.owner = viewModel
        viewModel.currentSource = PlaybackRequest.Movie(0L, "m1", "m1")
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.DUAL, focusedTile = 1,
            tiles = viewModel.state.value.tiles.map { if (it.index < 2) it.copy(content = FilmItem(films[it.index])) else it })
        @Suppress("UNCHECKED_CAST")
        listOf(60_000L, 300_000L).forEachIndexed { i, at -> ((controller.panes[i] as ExoPlaybackController).playerState as MutableStateFlow<Any?>).value =
            PlaybackState(true, true, false, false, false, false, at, 600_000L, at, true, null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), StreamInfo.EMPTY, null, null) }
        controller.setLayout(PaneLayout.DUAL)
        controller.selectPane(1)
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.stop()
        val saved = pollState<List<Long?>>({ runBlocking { films.map { progress.getProgress(profile, it.id)?.positionMs } } }) { null !in it }
        assertEquals(listOf(60_000L, 300_000L), saved)
    }
    @Test
    fun aFewSecondsOfAFilmDoNotReplaceItsResumePoint() {
        val viewModel = viewModel()
        val profile = runBlocking { insertActiveProfile().also { insertMovies(insertSource()) } }
        // m1 was left at half of its 100 minutes; Start over, then the player left after 3 s (0.05%).
        runBlocking { db.playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 3_000_000, 6_000_000, 1_000, null)) }
        // Saved on the main looper, which the poll runs (as loadTab above).
        var saved = false
        viewModel.viewModelScope.launch { viewModel.saveProgress(PlaybackPosition(3_000, 6_000_000), PlaybackRequest.Movie(0L, "m1", "m1"), null); saved = true }
        pollState<Boolean>({ saved }) { it }
        assertEquals(3_000_000L, runBlocking { progress.getProgress(profile, "m1")?.positionMs })
    }
    @Test
    fun backToOneTileTheItemLeftInItIsTheOnePlaying() {
        val viewModel = viewModel()
        runBlocking { insertActiveProfile(); insertMovies(insertSource()) }
        val film = runBlocking { content.getFilm("m2")!! }
        // m1 was opened; on the wall its tile took m2 from the source picker, then Single.
        controller.owner = viewModel
        viewModel.currentSource = PlaybackRequest.Movie(0L, "m1", "m1")
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.DUAL,
            tiles = viewModel.state.value.tiles.map { if (it.index == 0) it.copy(content = FilmItem(film)) else it })

        viewModel.setLayout(PaneLayout.SINGLE)
        pollState<String?>({ (viewModel.currentSource as? PlaybackRequest.Movie)?.id }) { it == "m2" }
    }

    @Test
    fun aSavedWallLeavesOutAnAdultFilmWhileAdultContentIsHidden() {
        val viewModel = viewModel()
        runBlocking {
            insertActiveProfile(hideAdult = true)
            insertMovies(insertSource())
            store.put(AppUi.multiviewChannelsKey, "film:m1,film:m3")
        }
        // Restored on the view model's scope while the main looper runs (a runBlocking on it can wait on its own work).
        viewModel.viewModelScope.launch { viewModel.restoreSavedTiles() }
        val tiles = pollState<List<String?>>({ viewModel.state.value.tiles.take(2).map { (it.content as? FilmItem)?.film?.id } }) { it[0] != null }
        assertEquals(listOf("m1", null), tiles)
    }

    @Test
    fun aFocusedTileThatLeavesTheWallHandsTheFocusToTileZero() {
        val viewModel = viewModel()
        // Four streams with the fourth tile focused, then Two streams.
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.QUAD, focusedTile = 3)
        viewModel.setLayout(PaneLayout.DUAL)
        pollState<Int>({ viewModel.state.value.focusedTile }) { it == 0 }
    }

    @Test
    fun singleFromAFullScreenTileLeavesFullScreen() {
        val viewModel = viewModel()
        // Two streams, tile 2 full screen, then Single: the single view shows tile 0, where tile 2's item moved.
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.DUAL, focusedTile = 1, fullscreenTile = 1)
        viewModel.setLayout(PaneLayout.SINGLE)
        assertEquals(null, viewModel.state.value.fullscreenTile)
    }

    @Test
    fun aFullScreenTileThatLeavesTheWallLeavesFullScreen() {
        val viewModel = viewModel()
        // Four streams, tile 4 full screen, then Two streams: pane 3 is released.
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.QUAD, focusedTile = 3, fullscreenTile = 3)
        viewModel.setLayout(PaneLayout.DUAL)
        pollState<Int?>({ viewModel.state.value.fullscreenTile }) { it == null }
    }

    @Test
    fun aTileFocusedWhileAnotherIsFullScreenIsShownFullScreen() {
        val viewModel = viewModel()
        // Two streams, tile 2 full screen; the phone's selectTile 0 moves the sound to tile 1, which is then the one shown.
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.DUAL, focusedTile = 1, fullscreenTile = 1)
        viewModel.focusTile(0)
        assertEquals(0, viewModel.state.value.fullscreenTile)
    }

    @Test
    fun aFilmChosenForTheFocusedTileIsTheOneTheInfoBarNames() {
        val viewModel = viewModel()
        runBlocking { insertMovies(insertSource()) }
        val film = runBlocking { content.getFilm("m2")!! }
        // Two streams, tile 2 focused with the title it had; the source picker puts m2 there.
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.DUAL, focusedTile = 1, title = "Old channel")
        viewModel.openItem(FilmItem(film))
        pollState<String>({ viewModel.state.value.title }) { it == film.title }
    }

    @Test
    fun aTileChosenPastTheAccountsConnectionsNamesItsLimit() {
        val viewModel = viewModel()
        val source = runBlocking { insertSource().also { insertMovies(it); db.sourceDao().updateAccount(it, AccountDetails("Active", null, false, 0, 1, null)) } }
        val films = runBlocking { listOf(content.getFilm("m1")!!, content.getFilm("m2")!!) }
        // Two streams with m1 in tile 1; m2 is chosen for tile 2 from the source picker.
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.DUAL, focusedTile = 1,
            tiles = viewModel.state.value.tiles.map { if (it.index == 0) it.copy(content = FilmItem(films[0])) else it })
        viewModel.openItem(FilmItem(films[1]))
        pollState<String?>({ viewModel.state.value.connectionLimitMessage }) { it == "\u201cHome\u201d allows 1 connection at once" }
        // A maximum of 0 is no limit.
        runBlocking { db.sourceDao().updateAccount(source, AccountDetails("Active", null, false, 0, 0, null)) }
        viewModel.openItem(FilmItem(films[1]))
        pollState<String?>({ viewModel.state.value.connectionLimitMessage }) { it == null }
    }

    @Test
    fun aRecordingOnTheWallTakesNoneOfTheAccountsConnections() {
        val viewModel = viewModel()
        val source = runBlocking { insertSource().also { insertMovies(it); db.sourceDao().updateAccount(it, AccountDetails("Active", null, false, 0, 1, null)) } }
        val films = runBlocking { listOf(content.getFilm("m1")!!, content.getFilm("m2")!!) }
        val recording = runBlocking {
            recordings.getRecording(db.recordingDao().insert(RecordingEntity(sourceId = source, channelId = "c1", channelName = "News",
                title = "Late News", startAt = 0, endAt = 0, state = "COMPLETED", filePath = File(folder.root, "late.ts").path)))!!
        }
        // Two streams of the one-connection account: m1 in tile 1, m2 in tile 2, then the recording (a file on the device) in tile 2.
        viewModel.state.value = viewModel.state.value.copy(layout = PaneLayout.DUAL, focusedTile = 1,
            tiles = viewModel.state.value.tiles.map { if (it.index == 0) it.copy(content = FilmItem(films[0])) else it })
        viewModel.openItem(FilmItem(films[1]))
        pollState<String?>({ viewModel.state.value.connectionLimitMessage }) { it == "\u201cHome\u201d allows 1 connection at once" }
        viewModel.openItem(RecordingItem(recording))
        pollState<String?>({ viewModel.state.value.connectionLimitMessage }) { it == null }
    }

    // A banner row whose name gives it a channel's variant key (isJunk) is no failover copy of that channel.
    @Test
    fun aJunkRowIsNoFailoverCopy() {
        val names = listOf("uk" to "UK: News One", "banner" to "##### NEWS ONE #####", "de" to "DE: News One")
        val alternatives = runBlocking {
            val source = insertSource()
            db.catalogDao().upsertChannels(names.map { (id, name) ->
                ChannelEntity(id, source, id, name, name, url = "http://127.0.0.1:9/$id.ts", variantKey = "news one", isJunk = id == "banner") })
            FailoverRouter(db.catalogDao(), ChannelSyncGate(db.smartDao(), gate, io), gate, io).alternativesFor(channels.getChannel("uk")!!, true)
        }
        assertEquals(listOf("de"), alternatives.map { it.id })
    }
}
