package tv.solvirio.core.remote

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamClient
import tv.solvirio.player.navigation.Player
import unnamed.AccessGate
import unnamed.AppUi
import unnamed.UpdateInfo
import unnamed.UpdateReadyState
import unnamed.ChannelRepository
import unnamed.ClientHolder
import unnamed.ClockSource
import unnamed.ContentRepository
import unnamed.ContextProvider
import unnamed.CoroutineScopeHolder
import unnamed.DeviceController
import unnamed.DeviceEnvironment
import unnamed.DeviceProfiler
import unnamed.EpgRepository
import unnamed.FingerprintSource
import unnamed.HttpClient
import unnamed.ImportProgress
import unnamed.ImportStage
import unnamed.MediaItemData
import unnamed.MemoryPressure
import unnamed.PlaybackImportGate
import unnamed.PlayerActivityState
import unnamed.PairingState
import unnamed.PlayerPaneController
import unnamed.PlaybackState
import unnamed.PlayerError
import unnamed.RemoteDisconnectScope
import unnamed.ServerRef
import unnamed.followCompanionSetting
import unnamed.searchIndexer
import unnamed.PreferenceStore2
import unnamed.ProfileRequest
import unnamed.ProviderService
import unnamed.RecordingRepository
import unnamed.RemoteBridge
import unnamed.RemoteFormHolder
import unnamed.RoomDb
import unnamed.SearchFilter
import unnamed.SearchIndexer
import unnamed.StreamInfo
import unnamed.SyncContext
import unnamed.SyncMarkChecker
import unnamed.SyncState
import unnamed.TimeAwareHabitRepository
import unnamed.TvController
import unnamed.Variant
import unnamed.WatchProgressRepository

// The companion console pairs with the PIN the TV shows; only a paired browser reaches the
// TV's data (here its playlists, through TvController).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PairingServerTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, SolviRioDatabase::class.java).build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    private fun call(url: String, body: String? = null, token: String? = null): Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        if (token != null) c.setRequestProperty("X-Token", token)
        if (body != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = c.responseCode
        val text = (if (code < 400) c.inputStream else c.errorStream).reader().readText()
        return code to text
    }

    private val store by lazy { PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }) }

    private fun controller(bridge: RemoteBridge = RemoteBridge(), sync: SyncState = SyncState()): TvController {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        val io = Dispatchers.IO
        val gate = AccessGate(store, Job)
        val http = HttpClient()
        val json = Json { ignoreUnknownKeys = true }
        val epg = EpgRepository(db.epgDao(), db.catalogDao(), gate, io)
        val channels = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(), epg, gate, io)
        val importGate = PlaybackImportGate(PlayerActivityState(), MemoryPressure(), DeviceProfiler(DeviceEnvironment(app)))
        val marks = SyncMarkChecker(db.syncMarkDao(), FingerprintSource(app))
        val clock = ClockSource(app)
        val sources = ProviderService(
            db.sourceDao(), db.catalogDao(), db.vodDao(), XtreamClient(http, json, io), StalkerClient(http, json, io),
            SearchIndexer(db.catalogDao(), db.vodDao(), db.searchDao(), importGate, marks, io), marks, clock, http, io,
        )
        val profiles = ProfileRequest(db.profileDao(), store, io)
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, io)
        return TvController(
            bridge, RemoteFormHolder(), channels,
            ContentRepository(db.vodDao(), db.catalogDao(), db.sourceDao(), XtreamClient(http, json, io), gate, io),
            epg, SearchFilter(db.searchDao(), io), RecordingRepository(db.recordingDao(), db.catalogDao(), ContextProvider(app), io),
            CoroutineScopeHolder(db.playbackDao(), db.catalogDao(), db.vodDao(), channels, io),
            WatchProgressRepository(db.playbackDao() as RoomDb, store, habits, io), sources, profiles,
            SyncContext(store, profiles), store, clock, sync, AppUi(app, ClientHolder(http, json)),
            PlayerPaneController(app, http, Any(), PlayerActivityState()), http, DeviceController(), scope,
        )
    }

    private fun awaitRunning(server: PairingServer): PairingState {
        var tries = 0
        while (!server.pairingStateFlow.value.running && tries++ < 200) Thread.sleep(25)
        return server.pairingStateFlow.value
    }

    // Turn on stores the setting, so leaving the Companion page keeps the server on; a
    // refused command answers ok:false with 400; five wrong PINs close pairing for a while (429).
    @Test
    fun companionStaysOnRefusalsFailAndWrongPinsLockPairing() = runBlocking {
        val server = PairingServer(app, controller(), RemoteFormHolder())
        server.host = "127.0.0.1"
        val ref = followCompanionSetting(ServerRef(server), store, scope)
        val page = RemoteDisconnectScope(server, ref)
        page.start()
        page.onCleared()
        try {
            withTimeout(5000) { store.settingsFlow.first { it.companionEnabled } }
            // The setting's follower restarts the server with the stored value (a new PIN).
            Thread.sleep(500)
            val state = awaitRunning(server)
            assertTrue(state.running)
            val base = state.address!!
            val (_, body) = call("$base/api/pair", "pin=${state.pin}&name=phone")
            val token = Regex("\"token\":\"([^\"]+)\"").find(body)!!.groupValues[1]
            val (code, refused) = call("$base/api/command", "command=navigate&route=nowhere", token)
            assertEquals(400, code)
            assertTrue(refused, refused.contains("\"ok\":false") && refused.contains("No such screen"))

            val wrong = if (state.pin == "0000") "1111" else "0000"
            repeat(5) { assertEquals(403, call("$base/api/pair", "pin=$wrong").first) }
            val (locked, answer) = call("$base/api/pair", "pin=${state.pin}")
            assertEquals(429, locked)
            assertTrue(answer, answer.contains("Too many wrong PINs"))
        } finally {
            server.stop()
        }
    }

    // The state stream names the channel the player reports; the console's categories
    // carry what each holds and drop the adult ones while the profile hides adult content.
    // The console's update state (the first commit's UpdateStateSuspendLambda): a downloaded update is READY with
    // its version; installing before Android allows it is refused; an installer started under 90 s ago awaits confirmation.
    @Test
    fun updateStateShowsTheDownloadAndInstallWaitsForPermission() = runBlocking<Unit> {
        val tv = controller()
        tv.updater.state.value = UpdateReadyState(UpdateInfo(99999, "9.9.9", "http://127.0.0.1:9/u.apk", 115L, null, "Notes", false), File(folder.root, "u.apk"))
        val ready = withTimeout(5000) { tv.updateState.first { it.state == "READY" } }
        assertEquals("9.9.9", ready.version)
        val refused = tv.installUpdate()
        assertTrue(refused.error, !refused.ok && refused.error!!.startsWith("Allow"))
        tv.lastInstallAttempt.value = System.currentTimeMillis() - 60_000
        withTimeout(5000) { tv.updateState.first { it.awaitingConfirmation } }
        tv.lastInstallAttempt.value = System.currentTimeMillis() - 120_000
        withTimeout(5000) { tv.updateState.first { !it.awaitingConfirmation } }
    }

    @Test
    fun stateStreamNamesThePlayingChannelAndCategoriesFollowTheProfile() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertCategories(
            listOf(
                CategoryEntity("news", sourceId, "LIVE", "News"), CategoryEntity("night", sourceId, "LIVE", "Night", isAdult = true),
                CategoryEntity("films", sourceId, "MOVIE", "Films"), CategoryEntity("gone", sourceId, "MOVIE", "Gone"),
            ),
        )
        db.vodDao().upsertMovies(listOf(MovieEntity("m1", sourceId, "1", "Heat", "heat", categoryId = "films")))
        db.catalogDao().upsertChannels(
            listOf(
                ChannelEntity("c1", sourceId, "1", "News One", "news one", categoryId = "news"),
                ChannelEntity("c2", sourceId, "2", "News Two", "news two", categoryId = "news"),
                ChannelEntity("c3", sourceId, "3", "Late", "late", categoryId = "night", isAdult = true),
            ),
        )
        val bridge = RemoteBridge()
        val controller = controller(bridge)
        assertEquals(listOf("News" to 2, "Night" to 1), controller.getCategories("LIVE").map { it.name to it.count })
        // A film category whose titles are gone (a turned-off playlist's) is not listed, as the TV's Movies chips.
        assertEquals(listOf("Films" to 1), controller.getCategories("MOVIE").map { it.name to it.count })
        store.setActiveProfile(db.profileDao().insert(ProfileEntity(name = "Family", hideAdultContent = true)))
        assertEquals(listOf("News"), controller.getCategories("LIVE").map { it.name })

        // A stream of the channel that is not live (a catch-up) is not said to be live.
        (controller.profile as PlayerPaneController).currentPane().currentItem = MediaItemData("http://127.0.0.1/c1.m3u8")
        (controller.profile as PlayerPaneController).volumeState.value = PlaybackState(true, null, 0)
        bridge.currentChannel.value = "c1"
        val now = withTimeout(5000) { controller.nowPlaying.first { it.channelId == "c1" } }
        assertEquals("News One" to false, now.title to now.isLive)
        // A stream that fails: the state names the player's message.
        (controller.profile as PlayerPaneController).volumeState.value = PlaybackState(true, PlayerError("Lost connection to the stream", true, false, "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"), 0)
        assertEquals("Lost connection to the stream", withTimeout(5000) { controller.nowPlaying.first { it.error != null } }.error)

        // The sync line (PlaylistSyncStep case 3) names the running run's stage.
        val sync = SyncState()
        val syncing = controller(bridge, sync)
        sync.status.value = ImportProgress().apply { reportAllStages(ImportStage.CHANNELS, 0.5f) }
        val line = withTimeout(5000) { syncing.syncState.first { it.running } }
        assertEquals("Refreshing channels 50%", line.label)
    }

    // Away from the player and Channels (where typed digits go nowhere) the console's channel number opens that channel.
    @Test
    fun theConsolesChannelNumberOnHomeOpensThatChannel() {
        val bridge = RemoteBridge().apply { report("home", "Home") }
        val tv = runBlocking {
            val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
            db.catalogDao().upsertChannels(listOf(ChannelEntity("c1", sourceId, "1", "News One", "news one", number = 1), ChannelEntity("c2", sourceId, "2", "News Two", "news two", number = 2, sortOrder = 1)))
            controller(bridge)
        }
        val opened = scope.async(start = CoroutineStart.UNDISPATCHED) { bridge.navigationRequests.first() }
        scope.launch { tv.playChannelNumber(2, null) }
        // Digits typed on the TV go through the main looper, which runs while the test waits.
        val deadline = System.currentTimeMillis() + 5000
        while (!opened.isCompleted && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue("nothing opened", opened.isCompleted)
        assertEquals("c2", (runBlocking { opened.await() } as Player).itemId)
    }

    // The console's tile of a channel the playlist does not hold is refused as its tune is; the TV opened a player of it.
    @Test
    fun theConsolesTileOfAChannelNotInThePlaylistIsRefused() {
        val tv = controller()
        val ack = scope.async { Variant.CASE_4.handleCommand("tile", { mapOf("index" to "0", "channelId" to "nope")[it] }, tv) }
        val deadline = System.currentTimeMillis() + 5000
        while (!ack.isCompleted && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals("That channel is no longer in your playlist", runBlocking { ack.await() }.error)
    }

    // The guide's programmes say which ones replay, as the TV's guide marks them "Available to replay".
    @Test
    fun theGuidesEndedProgrammesOfAnArchiveChannelReplay() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c1", sourceId, "1", "News One", "news one", epgChannelId = "one.tv", archiveDays = 3)))
        val now = System.currentTimeMillis()
        db.epgDao().upsertAll(listOf(
            ProgrammeEntity(channelEpgId = "one.tv", title = "Old Story", startAt = now - 2_400_000, endAt = now - 600_000),
            ProgrammeEntity(channelEpgId = "one.tv", title = "Now Story", startAt = now - 600_000, endAt = now + 600_000),
        ))
        val programmes = controller().getProgrammes("c1", now - 3_600_000, now + 3_600_000)
        assertEquals(listOf("Old Story" to true, "Now Story" to false), programmes.map { it.title to it.archive })
    }

    // The phone's state names the programme on now once the one it named has ended, as the player's bar does.
    @Test
    fun thePlayingChannelsProgrammeFollowsTheGuideOnceItEnds() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c1", sourceId, "1", "News One", "news one", epgChannelId = "one.tv")))
        val now = System.currentTimeMillis()
        db.epgDao().upsertAll(listOf(
            ProgrammeEntity(channelEpgId = "one.tv", title = "Ending Soon", startAt = now - 600_000, endAt = now + 3_000),
            ProgrammeEntity(channelEpgId = "one.tv", title = "Next Story", startAt = now + 3_000, endAt = now + 3_600_000),
        ))
        val bridge = RemoteBridge()
        val controller = controller(bridge)
        (controller.profile as PlayerPaneController).currentPane().currentItem = MediaItemData("http://127.0.0.1/c1.m3u8")
        (controller.profile as PlayerPaneController).volumeState.value = PlaybackState(
            true, true, false, false, false, true, 0L, 0L, 0L, false, null, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), StreamInfo.EMPTY, null, null,
        )
        bridge.currentChannel.value = "c1"
        // The state and the channel reach the combine on two IO threads: the channel may come first, with a state not live yet (no programme).
        assertEquals("Ending Soon", withTimeout(8000) { controller.nowPlaying.first { it.channelId == "c1" && it.isLive } }.subtitle)
        assertEquals("Next Story", withTimeout(8000) { controller.nowPlaying.first { it.subtitle != "Ending Soon" } }.programme?.title)
    }

    @Test
    fun onlyThePinPairsAndOnlyPairedBrowsersGetData() = runBlocking {
        db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        val server = PairingServer(app, controller(), RemoteFormHolder())
        server.host = "127.0.0.1"
        server.start()
        try {
            val state = awaitRunning(server)
            val base = state.address!!
            val pin = state.pin!!

            val wrong = if (pin == "0000") "1111" else "0000"
            assertEquals(403, call("$base/api/pair", "pin=$wrong&name=phone").first)
            assertEquals(401, call("$base/api/sources").first)

            val (code, body) = call("$base/api/pair", "pin=$pin&name=phone")
            assertEquals(200, code)
            val token = Regex("\"token\":\"([^\"]+)\"").find(body)!!.groupValues[1]
            val (listed, sources) = call("$base/api/sources", token = token)
            assertEquals(200, listed)
            assertTrue(sources, sources.contains("\"Home\""))
        } finally {
            server.stop()
        }
    }

    // The console's buffer row is in seconds, and the number it sends back is stored in milliseconds.
    @Test
    fun theConsolesBufferSizeComesBackInItsRowsSeconds() = runBlocking {
        val tv = controller()
        assertTrue(tv.updateSetting("bufferSizeMs", "60", null).ok)
        assertEquals(60000, store.settingsFlow.first().bufferSizeMs)
        val sections = tv.buildSettings().groups.filterIsInstance<WireSettingsGroup>().flatMap { it.sections.filterIsInstance<WireSettingsSection>() }
        val row = sections.flatMap { it.rows.filterIsInstance<WireSettingRow>() }.first { it.key == "bufferSizeMs" }
        assertEquals("60" to "seconds", row.value to row.unit)
    }

    // The console's Playlists and accounts section opens its sources view (WireSettingsSection: an opensView given is "sources").
    @Test
    fun thePlaylistsSectionOpensTheSourcesView() = runBlocking {
        val sections = controller().buildSettings().groups.filterIsInstance<WireSettingsGroup>().flatMap { it.sections.filterIsInstance<WireSettingsSection>() }
        assertEquals("sources", sections.first { it.sectionId == "playlists" }.opensView)
    }

    // A playlist switched off from the console loses its channels, as with the TV's Disable.
    @Test
    fun aPlaylistSwitchedOffFromTheConsoleLosesItsChannels() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c1", sourceId, "1", "News One", "news one")))
        val tv = controller()
        assertEquals(1, tv.loadChannelPage(null, null, false, 0, 10).items.size)
        assertTrue(tv.setSourceEnabled(sourceId, false).ok)
        assertEquals(0, tv.loadChannelPage(null, null, false, 0, 10).items.size)
        // Removed from the console, as with the TV's Remove, it leaves no search document behind.
        db.vodDao().upsertMovies(listOf(MovieEntity(id = "m1", sourceId = sourceId, streamId = "m1", name = "Long Road", cleanName = "long road")))
        tv.tvService.searchIndexer.runRebuild()
        assertEquals(1, tv.searchCatalog("long").movies.size)
        // Read as the TV's search reads it: punctuation splits words and is no query syntax.
        assertEquals(1, tv.searchCatalog("Long-Road").movies.size)
        assertEquals(0, tv.searchCatalog("NEAR(").movies.size)
        assertTrue(tv.removeSource(sourceId).ok)
        assertEquals(0, tv.searchCatalog("long").movies.size)
    }

    // The console adds an Xtream account given as its whole link, as the TV's Setup takes it (the
    // username and password inside the link); a link without them still asks for them.
    @Test
    fun theConsoleAddsAnXtreamAccountGivenAsItsWholeLink() = runBlocking {
        val tv = controller()
        val link = "http://127.0.0.1:1/get.php?username=demo&password=secret"
        suspend fun add(url: String) = Variant.CASE_4.handleCommand("sourceAdd", { mapOf("kind" to "XTREAM", "url" to url)[it] }, tv)
        assertEquals("Xtream needs a username and password", add("http://127.0.0.1:1").error)
        assertTrue(add(link).ok)
        assertEquals(listOf(link), tv.tvService.sources.first().map { it.url })
    }

    // While the profile hides adult content, the console's favourites leave out an adult channel and film, as its other lists do.
    @Test
    fun theConsolesFavouritesLeaveOutAdultOnesWhileHidden() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c1", sourceId, "1", "News One", "news one"), ChannelEntity("c3", sourceId, "3", "Late", "late", isAdult = true)))
        db.vodDao().upsertMovies(listOf(MovieEntity(id = "m1", sourceId = sourceId, streamId = "m1", name = "Night Secrets", cleanName = "night secrets", isAdult = true)))
        store.setActiveProfile(db.profileDao().insert(ProfileEntity(name = "Family", hideAdultContent = true)))
        val tv = controller()
        listOf("c1" to "LIVE", "c3" to "LIVE", "m1" to "MOVIE").forEach { (id, kind) -> tv.updateWatchKind(id, kind) }
        assertEquals(listOf("News One"), tv.loadChannelPage(null, null, true, 0, 10).items.map { (it as WireChannel).name })
        assertEquals(0, tv.loadLibraryPage("MOVIE", null, null, true, 0, 10).total)
    }

    // While the profile hides adult content, the console's tune and record now of an adult channel are refused; the TV played and recorded it.
    @Test
    fun theConsolesTuneOfAnAdultChannelIsRefusedWhileHidden() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c3", sourceId, "3", "Late", "late", isAdult = true)))
        store.setActiveProfile(db.profileDao().insert(ProfileEntity(name = "Family", hideAdultContent = true)))
        val tv = controller()
        assertEquals("That channel is no longer in your playlist", Variant.CASE_4.handleCommand("tune", { mapOf("channelId" to "c3")[it] }, tv).error)
        assertEquals("That channel is no longer in your playlist", Variant.CASE_4.handleCommand("recordNow", { mapOf("channelId" to "c3")[it] }, tv).error)
    }

    // While the profile hides adult content, the console's play of an adult film or of an adult series' episode is refused; the TV played it.
    @Test
    fun theConsolesPlayOfAnAdultFilmIsRefusedWhileHidden() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.vodDao().upsertMovies(listOf(MovieEntity(id = "m1", sourceId = sourceId, streamId = "m1", name = "Velvet", cleanName = "velvet", isAdult = true)))
        db.vodDao().upsertSeries(listOf(SeriesEntity("s1", sourceId, "7", "Tales", "tales", isAdult = true)))
        db.vodDao().upsertEpisodes(listOf(EpisodeEntity("e1", "s1", sourceId, "71", 1, 1, "Pilot")))
        store.setActiveProfile(db.profileDao().insert(ProfileEntity(name = "Family", hideAdultContent = true)))
        val tv = controller()
        assertEquals("That film is no longer available", Variant.CASE_4.handleCommand("play", { mapOf("id" to "m1")[it] }, tv).error)
        assertEquals("That episode is no longer available", Variant.CASE_4.handleCommand("play", { mapOf("id" to "e1", "kind" to "EPISODE")[it] }, tv).error)
    }

    // Under a country filter, a channel search page holds that country's hits (the limit counts the filtered hits).
    @Test
    fun aChannelSearchPageHoldsTheHitsOfTheProfilesCountries() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf("GB", "GB", "DE").mapIndexed { i, c -> ChannelEntity("c$i", sourceId, "$i", "Chan $i", "chan $i", country = c) })
        store.setActiveProfile(db.profileDao().insert(ProfileEntity(name = "Family")))
        val tv = controller()
        tv.tvService.searchIndexer.runRebuild()
        assertTrue(tv.updateSetting("countries", "DE", null).ok)
        assertEquals(listOf("Chan 2"), tv.loadChannelPage("chan", null, false, 0, 1).items.map { (it as WireChannel).name })
        // The categories count what the channel pages list (a category without a German channel is left out, as on the TV).
        db.catalogDao().upsertCategories(listOf(CategoryEntity("uk", sourceId, "LIVE", "UK"), CategoryEntity("de", sourceId, "LIVE", "DE")))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c0", sourceId, "0", "Chan 0", "chan 0", country = "GB", categoryId = "uk"), ChannelEntity("c2", sourceId, "2", "Chan 2", "chan 2", country = "DE", categoryId = "de")))
        assertEquals(listOf("DE" to 1), tv.getCategories("LIVE").map { it.name to it.count })
    }

    // Under a country filter the console's search still finds films and series, as the TV's Search does (the countries choose channels).
    @Test
    fun theConsolesSearchUnderACountryStillFindsFilmsAndSeries() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c1", sourceId, "1", "Road News", "road news", country = "GB"), ChannelEntity("c2", sourceId, "2", "Road Sport", "road sport", country = "DE")))
        db.vodDao().upsertMovies(listOf(MovieEntity(id = "m1", sourceId = sourceId, streamId = "m1", name = "The Long Road", cleanName = "the long road", language = "en")))
        db.vodDao().upsertSeries(listOf(SeriesEntity("s1", sourceId, "7", "Road Stories", "road stories")))
        store.setActiveProfile(db.profileDao().insert(ProfileEntity(name = "Family")))
        val tv = controller()
        tv.tvService.searchIndexer.runRebuild()
        assertTrue(tv.updateSetting("countries", "GB", null).ok)
        val found = tv.searchCatalog("road")
        assertEquals(listOf("c1"), found.channels.map { (it as WireChannel).id })
        assertEquals(listOf("m1"), found.movies.map { (it as WireItem).id })
        assertEquals(listOf("s1"), found.series.map { (it as WireItem).id })
    }

    // With countries kept and no language, the console's search follows the countries' languages, as the TV's Search does.
    @Test
    fun theConsolesSearchFollowsTheLanguagesOfTheKeptCountries() = runBlocking {
        val found = filmsFoundUnder("countries", "DE", "road") { sourceId -> listOf("en", "de").map { MovieEntity(id = it, sourceId = sourceId, streamId = it, name = "Road $it", cleanName = "road $it", language = it) } }
        assertEquals(listOf("de"), found)
    }

    // With a language kept, the console's search leaves out films of no language, as the TV's Search (SearchRunner) does.
    @Test
    fun theConsolesSearchUnderAKeptLanguageLeavesOutFilmsOfNoLanguage() = runBlocking {
        val found = filmsFoundUnder("languages", "en", "quiet") { sourceId -> listOf("en", "").map { MovieEntity(id = "m$it", sourceId = sourceId, streamId = "m$it", name = "Quiet Sea $it", cleanName = "quiet sea $it", language = it.ifEmpty { null }) } }
        assertEquals(listOf("men"), found)
    }

    /** The ids of the films the console's search finds for [word] once the profile's [setting] is [value], with [films] of one playlist indexed. */
    private suspend fun filmsFoundUnder(setting: String, value: String, word: String, films: (Long) -> List<MovieEntity>): List<String> {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.vodDao().upsertMovies(films(sourceId))
        store.setActiveProfile(db.profileDao().insert(ProfileEntity(name = "Family")))
        val tv = controller()
        tv.tvService.searchIndexer.runRebuild()
        assertTrue(tv.updateSetting(setting, value, null).ok)
        return tv.searchCatalog(word).movies.map { (it as WireItem).id }
    }

    // A word that names more channels than the search's limit still finds the films that hold it (the limit is per kind).
    @Test
    fun theConsolesSearchFindsAFilmBehindManyChannels() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels((1..201).map { ChannelEntity("c$it", sourceId, "$it", "Sport $it", "sport $it") })
        db.vodDao().upsertMovies(listOf(MovieEntity(id = "m1", sourceId = sourceId, streamId = "m1", name = "Sport Story", cleanName = "sport story")))
        val tv = controller()
        tv.tvService.searchIndexer.runRebuild()
        val found = tv.searchCatalog("sport")
        assertEquals(200, found.channels.size)
        assertEquals(listOf("m1"), found.movies.map { (it as WireItem).id })
    }

    // The console's search lists its hits best first, as the TV's Search (SearchRunner) ranks them: the title that is the word first.
    @Test
    fun theConsolesSearchListsTheBestHitFirst() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity("c1", sourceId, "1", "World News Extra", "world news extra"), ChannelEntity("c2", sourceId, "2", "News", "news")))
        val tv = controller()
        tv.tvService.searchIndexer.runRebuild()
        assertEquals(listOf("c2", "c1"), tv.searchCatalog("news").channels.map { (it as WireChannel).id })
    }

    // The console's channel pages count the channels a playlist gives no group, so the page after the first is offered.
    @Test
    fun theConsolesChannelTotalCountsChannelsWithoutAGroup() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertCategories(listOf(CategoryEntity("news", sourceId, "LIVE", "News")))
        db.catalogDao().upsertChannels((1..5).map { ChannelEntity("c$it", sourceId, "$it", "Chan $it", "chan $it", categoryId = if (it <= 3) "news" else null) })
        val page = controller().loadChannelPage(null, null, false, 0, 3)
        assertEquals(5, page.total)
        assertTrue(page.hasMore)
    }

    // While Merge channel variants is on (SolviRio Pro's default), the console lists a channel's copies once, as Channels does.
    @Test
    fun theConsolesChannelListShowsAChannelsCopiesOnce() = runBlocking {
        val first = db.sourceDao().insert(SourceEntity(name = "Panel", type = "M3U", url = "http://127.0.0.1/a.m3u", userAgent = "test"))
        val second = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/b.m3u", userAgent = "test"))
        db.catalogDao().upsertChannels(listOf(
            ChannelEntity("a", first, "1", "UK: News One HD", "news one", variantKey = "newsone"),
            ChannelEntity("b", second, "1", "UK: News One HD", "news one", variantKey = "newsone"),
            ChannelEntity("c", first, "2", "US: World News", "world news"),
        ))
        val page = controller().loadChannelPage(null, null, false, 0, 50)
        assertEquals(listOf("UK: News One HD", "US: World News"), page.items.map { (it as WireChannel).name })
        assertEquals(2, page.total)
    }

    // A category's page counts its rows as listed (copies once), as Channels' "— 2 channels", so no empty next page.
    @Test
    fun aCategoryPageCountsAChannelsCopiesOnce() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Panel", type = "M3U", url = "http://127.0.0.1/a.m3u", userAgent = "test"))
        db.catalogDao().upsertCategories(listOf(CategoryEntity("uk", sourceId, "LIVE", "UK")))
        db.catalogDao().upsertChannels(listOf(
            ChannelEntity("a", sourceId, "1", "|UK| ITV", "itv", categoryId = "uk", variantKey = "itv"),
            ChannelEntity("b", sourceId, "2", "UK: ITV", "itv", categoryId = "uk", variantKey = "itv"),
            ChannelEntity("c", sourceId, "3", "UK: BBC One", "bbc one", categoryId = "uk"),
        ))
        val page = controller().loadChannelPage(null, "uk", false, 0, 2)
        assertEquals(2, page.items.size)
        assertEquals(2, page.total)
        assertFalse(page.hasMore)
    }

    // The console's film and series pages (ContentListQuery): newest year first, one category or all, paged.
    @Test
    fun libraryPagesListNewestYearFirstByCategory() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        val film = { id: String, name: String, year: Int, category: String ->
            MovieEntity(id = id, sourceId = sourceId, streamId = id, name = name, cleanName = name.lowercase(), year = year, categoryId = category)
        }
        db.vodDao().upsertMovies(listOf(film("m1", "Old", 2001, "films"), film("m2", "New", 2020, "films"), film("m3", "Middle", 2010, "films"), film("m4", "Elsewhere", 2022, "other")))
        db.vodDao().upsertSeries(listOf(SeriesEntity("s1", sourceId, "7", "Dark", "dark")))
        val tv = controller()
        val first = tv.loadLibraryPage("MOVIE", null, "films", false, 0, 2)
        assertEquals(listOf("New", "Middle"), first.items.map { (it as WireItem).name })
        assertEquals(3, first.total)
        assertTrue(first.hasMore)
        assertEquals(listOf("Old"), tv.loadLibraryPage("MOVIE", null, "films", false, 1, 2).items.map { (it as WireItem).name })
        assertEquals(listOf("Dark"), tv.loadLibraryPage("SERIES", null, null, false, 0, 10).items.map { (it as WireItem).name })
    }
}
