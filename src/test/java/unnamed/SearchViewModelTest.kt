package unnamed

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamClient

// P1/P3: the player view model (the Player route's SearchViewModel) plays a live channel chosen for
// the focused tile: it resolves the channel's link and hands it to the player panes.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = Room.inMemoryDatabaseBuilder(app, SolviRioDatabase::class.java).build()
    private val server = MockWebServer()
    private val controller = PlayerPaneController(app, HttpClient(), Any(), PlayerActivityState())

    @After
    fun tearDown() {
        controller.mediaSession?.release()
        controller.panes.forEach { (it as ExoPlaybackController).release() }
        db.close()
        server.shutdown()
    }

    @Test
    fun openingALiveChannelPlaysItsLinkInTheFocusedPane() {
        server.enqueue(MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n#EXTINF:4.0,\nseg1.ts\n"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = "http://127.0.0.1:${server.port}/live/news.m3u8"
        val io = Dispatchers.IO
        val http = HttpClient()
        val json = Json { ignoreUnknownKeys = true }
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val gate = AccessGate(store, Job)
        val profiler = DeviceProfiler(DeviceEnvironment(app))
        val marks = SyncMarkChecker(db.syncMarkDao(), FingerprintSource(app))
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, io)
        val health = ChannelSyncGate(db.smartDao(), gate, io)
        val channels = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(),
            EpgRepository(db.epgDao(), db.catalogDao(), gate, io), gate, io)
        val viewModel = SearchViewModel(
            controller,
            StreamLinkResolver(db.sourceDao(), db.catalogDao(), db.vodDao(), db.recordingDao(), StalkerClient(http, json, io), io),
            channels,
            ContentRepository(db.vodDao(), db.catalogDao(), db.sourceDao(), XtreamClient(http, json, io), gate, io),
            EpgRepository(db.epgDao(), db.catalogDao(), gate, io),
            WatchProgressRepository(db.playbackDao() as RoomDb, store, habits, io),
            CoroutineScopeHolder(db.playbackDao(), db.catalogDao(), db.vodDao(), channels, io),
            ProfileRequest(db.profileDao(), store, io),
            RecordingRepository(db.recordingDao(), db.catalogDao(), ContextProvider(app), io),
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
        val channel = runBlocking {
            val source = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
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
}
