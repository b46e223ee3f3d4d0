/*
 * Tests the resolver that turns stored channels into playable links, over an in-memory database
 * and a MockWebServer acting as a Stalker portal. setUp routes each request by its action
 * parameter and Authorization header. Each test stores a source and a channel, builds a
 * StreamLinkResolver over the DAOs and checks the returned link: a portal's create_link answer, an
 * M3U catchup template filled in, and an Xtream timeshift URL.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.stalker.StalkerClient
import java.net.InetAddress

/** The player's link for a portal channel, created by the Stalker portal (create_link). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreamLinkResolverTest {
    private val server = MockWebServer()
    private lateinit var db: SolviRioDatabase

    @Before
    fun setUp() {
        // The portal asks for a token first (401), then answers create_link with a "cmd".
        server.dispatcher = object : Dispatcher() {
            // The order of the branches matters: handshake is answered before the token check, so
            // it needs no header. Any other request without "Bearer T1" gets 401. Only an
            // authorised create_link gets a cmd, and everything else gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse {
                val action = request.requestUrl!!.queryParameter("action")
                return when {
                    action == "handshake" -> MockResponse().setBody("""{"js":{"token":"T1"}}""")
                    request.getHeader("Authorization") != "Bearer T1" -> MockResponse().setResponseCode(401)
                    action == "create_link" ->
                        MockResponse().setBody("""{"js":{"cmd":"ffmpeg http://127.0.0.1:${server.port}/live/9.ts"}}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        // Port 0 lets the system pick a free port, so every URL here is built from server.port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // tearDown closes this database before shutting the server down.
        db = DatabaseProvider(ContextProviderFn(null, ApplicationRef(app))).invoke() as SolviRioDatabase
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    @Test
    fun portalChannelPlaysTheLinkThePortalCreates() = runBlocking {
        val portal = "http://127.0.0.1:${server.port}/c/"
        // The source's userAgent and its URL are expected back as the link's user agent and its
        // User-Agent and Referer headers.
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Portal", type = "STALKER", url = portal,
            macAddress = "00:1A:79:00:00:01", userAgent = "MAG200 stbapp"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity(id = "s1", sourceId = sourceId, streamId = "9",
            name = "News", cleanName = "news", cmd = "ffrt http://localhost/ch/9")))
        val resolver = StreamLinkResolver(db.sourceDao(), db.catalogDao(), db.vodDao(), db.recordingDao(),
            StalkerClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO), Dispatchers.IO)

        // The cast throws if resolve returns anything other than ImportSuccess, so a failed
        // resolution fails the test there.
        val link = (resolver.resolve(PlaybackRequest.Channel("s1", "News")) as ImportSuccess).value

        // The portal answered "ffmpeg <url>", and the link carries only the URL after that prefix.
        assertEquals("http://127.0.0.1:${server.port}/live/9.ts", link.url)
        assertEquals(true, link.isLive)
        assertEquals("MAG200 stbapp", link.userAgent)
        assertEquals(mapOf("User-Agent" to "MAG200 stbapp", "Referer" to portal), link.headers)
        // Recorded requests come back in arrival order. The first two are skipped, and the third
        // must be create_link for type itv with the channel's stored cmd passed unchanged.
        server.takeRequest()
        server.takeRequest()
        val created = server.takeRequest()
        assertEquals("create_link", created.requestUrl!!.queryParameter("action"))
        assertEquals("itv", created.requestUrl!!.queryParameter("type"))
        assertEquals("ffrt http://localhost/ch/9", created.requestUrl!!.queryParameter("cmd"))
    }

    @Test
    fun catchupTemplateFillsTheDollarPlaceholders() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/p.m3u", userAgent = "VLC"))
        // The escaped dollar signs store the literal ${duration} and ${start} placeholders in
        // catchupSource.
        db.catalogDao().upsertChannels(listOf(ChannelEntity(id = "m1", sourceId = sourceId, streamId = "1", name = "News",
            cleanName = "news", url = "http://127.0.0.1/live/1.ts", archiveDays = 1, catchupSource = "http://127.0.0.1/ts/\${duration}/\${start}/1.ts")))
        val resolver = StreamLinkResolver(db.sourceDao(), db.catalogDao(), db.vodDao(), db.recordingDao(),
            StalkerClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO), Dispatchers.IO)

        // With start 3_600_000 ms and 30 minutes, the template gets start 3600 (seconds) and
        // duration 1800 (30 × 60 seconds), giving /ts/1800/3600/1.ts.
        val link = (resolver.resolveCatchupLink(CatchUpItem(3_600_000L, "m1", "News", 30, 0L)) as ImportSuccess).value

        assertEquals("http://127.0.0.1/ts/1800/3600/1.ts", link.url)
    }

    @Test
    @Config(qualifiers = "ar")
    fun xtreamCatchupStartIsWrittenInLatinDigitsOnAnArabicDevice() = runBlocking {
        val sourceId = db.sourceDao().insert(SourceEntity(name = "Panel", type = "XTREAM", url = "http://127.0.0.1",
            username = "demo", password = "secret", userAgent = "VLC"))
        db.catalogDao().upsertChannels(listOf(ChannelEntity(id = "x1", sourceId = sourceId, streamId = "1", name = "News",
            cleanName = "news", archiveDays = 1)))
        val resolver = StreamLinkResolver(db.sourceDao(), db.catalogDao(), db.vodDao(), db.recordingDao(),
            StalkerClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO), Dispatchers.IO)

        val link = (resolver.resolveCatchupLink(CatchUpItem(3_600_000L, "x1", "News", 30, 0L)) as ImportSuccess).value

        // Xtream catchup takes the form
        // timeshift/user/password/minutes/yyyy-MM-dd:HH-mm/streamId.ts, and the regex admits only
        // ASCII digits in the date.
        assertTrue(link.url, Regex("http://127\\.0\\.0\\.1/timeshift/demo/secret/30/[0-9]{4}-[0-9]{2}-[0-9]{2}:[0-9]{2}-[0-9]{2}/1\\.ts").matches(link.url))
    }
}
