package unnamed

import android.app.Application
import android.media.MediaFormat
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import tv.solvirio.player.wav

// The app's own Application class needs the whole start path; the player panes need none of it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerPaneControllerTest {
    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    private lateinit var controller: PlayerPaneController

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                return when (request.path) {
                    "/live/news.m3u8" -> MockResponse().setBody(
                        "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n#EXTINF:4.0,\nseg1.ts\n",
                    )
                    "/movie/film.wav" -> MockResponse().setBody(Buffer().write(wav(seconds = 20)))
                    // The provider is out of connections.
                    else -> MockResponse().setResponseCode(503)
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        controller = PlayerPaneController(ApplicationProvider.getApplicationContext(), HttpClient(), Any(), PlayerActivityState())
    }

    @After
    fun tearDown() {
        // Session ids are unique per process, as MainActivity.onDestroy does.
        controller.mediaSession?.release()
        controller.panes.forEach { (it as ExoPlaybackController).release() }
        server.shutdown()
    }

    @Test
    fun playingALiveChannelLoadsTheResolvedUrlAsHlsWithItsHeaders() {
        val url = "http://127.0.0.1:${server.port}/live/news.m3u8?token=abc"
        val link = MediaItemData(url, mapOf("Referer" to "http://portal.test/"), isLive = true, userAgent = "SolviRio/Test")

        controller.loadPane(0, link, 0L)

        val pane = controller.currentPane()
        val item = pane.player!!.currentMediaItem!!
        assertEquals(url, item.localConfiguration!!.uri.toString())
        // The path, not the query, picks HLS.
        assertEquals("application/x-mpegURL", item.localConfiguration!!.mimeType)
        assertTrue((pane.playerState.value as PlaybackState).isLive)
        // The player fetches the playlist with the resolver's user agent and Referer.
        waitUntil { requests.any { it.path == "/live/news.m3u8?token=abc" } }
        val playlistRequest = requests.first { it.path == "/live/news.m3u8?token=abc" }
        assertEquals("SolviRio/Test", playlistRequest.getHeader("User-Agent"))
        assertEquals("http://portal.test/", playlistRequest.getHeader("Referer"))
        // External controllers drive the pane through the media session.
        assertSame(pane.player, controller.mediaSession!!.player)
    }

    @Test
    fun selectingATileMovesTheAudioAndTheMediaSession() {
        val url = "http://127.0.0.1:${server.port}/live/news.m3u8"
        controller.setLayout(PaneLayout.DUAL)
        controller.loadPane(0, MediaItemData(url, isLive = true), 0L)
        controller.loadPane(1, MediaItemData(url, isLive = true), 0L)
        val first = controller.panes[0] as ExoPlaybackController
        val second = controller.panes[1] as ExoPlaybackController
        assertEquals(1f, first.player!!.volume)
        assertEquals(0f, second.player!!.volume)

        // A request past the layout's panes is clamped to the last one.
        controller.selectPane(3)

        assertEquals(1, controller.currentPaneIndex.value)
        assertEquals(0f, first.player!!.volume)
        assertEquals(1f, second.player!!.volume)
        assertSame(second.player, controller.mediaSession!!.player)
        // The engine's current-pane state (what picture-in-picture watches) follows the selection.
        waitUntil { controller.volumeState.value == second.playerState.value }

        // Back to one tile: the second pane is released and the first one selected again.
        controller.setLayout(PaneLayout.SINGLE)
        assertNull(second.player)
        assertEquals(0, controller.currentPaneIndex.value)
        assertEquals(1f, first.player!!.volume)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aRejectedStreamShowsTheProviderMessageAndIsRetried() {
        val scope = TestScope()
        val pane = controller.currentPane()
        pane.coroutineScope = scope

        controller.loadPane(0, MediaItemData("http://127.0.0.1:${server.port}/vod/busy.mp4"), 0L)

        waitUntil { (pane.playerState.value as PlaybackState).error != null }
        val failed = pane.playerState.value as PlaybackState
        assertEquals("The provider rejected this stream — it may be offline or out of connections", failed.error!!.message)
        assertTrue(failed.error!!.isRecoverable)
        // First retry: attempt 1 of 4, after 1.5 s.
        assertEquals(RetryState(1, 1500L), failed.retry)
        val before = requests.size

        scope.advanceTimeBy(1501L)
        scope.runCurrent()

        // The retry reloads the same item into the same player.
        waitUntil { requests.size > before }
        assertEquals("/vod/busy.mp4", requests.last().path)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun aReconnectPendingWhenAnotherItemPlaysIsDropped() {
        val scope = TestScope()
        val pane = controller.currentPane()
        pane.coroutineScope = scope
        controller.loadPane(0, MediaItemData("http://127.0.0.1:${server.port}/vod/busy.mp4"), 0L)
        waitUntil { (pane.playerState.value as PlaybackState).retry != null }

        // The viewer zaps on while the pane waits 1.5 s to reconnect.
        controller.loadPane(0, MediaItemData("http://127.0.0.1:${server.port}/movie/film.wav"), 0L)
        waitUntil { (pane.playerState.value as PlaybackState).isPlaying }
        val loads = requests.count { it.path == "/movie/film.wav" }
        scope.advanceTimeBy(1501L)
        scope.runCurrent()
        val deadline = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < deadline && requests.count { it.path == "/movie/film.wav" } == loads) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }

        // The old stream's reconnect does not load the film again.
        assertEquals(loads, requests.count { it.path == "/movie/film.wav" })
    }

    /** The wall's decoder budget (CodecInfoQuery, ProviderFactory kind 23): one AVC decoder, no HEVC one, held within 1..4. */
    @Test
    fun theDecoderBudgetComesFromTheAvcDecoders() {
        val avc = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(avc)
            .setProfileLevels(arrayOf()).setColorFormats(intArrayOf()).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("test.avc").setCapabilities(capabilities).build())

        assertEquals(4, CodecInfoQuery().resultHolder.value)
    }

    @Test
    fun thePlayPauseKeyTogglesTheCurrentPane() {
        controller.loadPane(0, MediaItemData("http://127.0.0.1:${server.port}/movie/film.wav"), 0L)
        val player = controller.currentPane().player!!
        waitUntil { player.isPlaying }

        controller.togglePlayPause()
        assertFalse(player.isPlaying)
        assertFalse(player.playWhenReady)

        controller.togglePlayPause()
        assertTrue(player.playWhenReady)
        waitUntil { player.isPlaying }
    }

    @Test
    fun importsWaitWhileAPanePlaysAndGoOnWhenPlaybackStops() {
        controller.loadPane(0, MediaItemData("http://127.0.0.1:${server.port}/movie/film.wav"), 0L)
        waitUntil { controller.currentPane().player!!.isPlaying }
        // PlaybackImportGate.await before an import's next batch.
        val batch = CoroutineScope(Dispatchers.Main).launch { controller.settingsStore.awaitIdle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(batch.isCompleted)

        controller.stopAll()
        waitUntil { batch.isCompleted }
    }

    @Test
    fun aSubtitleTrackParsedWhileExtractingIsNamedByItsOwnType() {
        // media3 hands an in-band SubRip track over as cues, its own type kept in codecs.
        val format = androidx.media3.common.Format.Builder().setSampleMimeType("application/x-media3-cues").setCodecs("application/x-subrip").setLanguage("en").build()
        val tracks = androidx.media3.common.Tracks(listOf(androidx.media3.common.Tracks.Group(androidx.media3.common.TrackGroup(format), false, intArrayOf(4), booleanArrayOf(false))))
        assertEquals("English · SRT", (ExoPlaybackController.listTracks(3, tracks)[0] as TrackOption).label)
    }

    /** Runs the main looper (where the players report) until [done] holds, for at most 20 s. */
    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: ${requests.map { it.path }} ${controller.currentPane().playerState.value}" }
            // Also moves the emulated clock on, which the players' load retries wait for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }
}
