package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamClient

// P1/P3: the player view model (the Player route's SearchViewModel) plays a live channel chosen for
// the focused tile: it resolves the channel's link and hands it to the player panes.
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

    @Test
    fun openingALiveChannelPlaysItsLinkInTheFocusedPane() {
        server.enqueue(MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n#EXTINF:4.0,\nseg1.ts\n"))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val url = "http://127.0.0.1:${server.port}/live/news.m3u8"
        val http = HttpClient()
        val json = Json { ignoreUnknownKeys = true }
        val profiler = DeviceProfiler(DeviceEnvironment(app))
        val marks = SyncMarkChecker(db.syncMarkDao(), FingerprintSource(app))
        val health = ChannelSyncGate(db.smartDao(), gate, io)
        val viewModel = SearchViewModel(
            controller,
            StreamLinkResolver(db.sourceDao(), db.catalogDao(), db.vodDao(), db.recordingDao(), StalkerClient(http, json, io), io),
            channels,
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
}
