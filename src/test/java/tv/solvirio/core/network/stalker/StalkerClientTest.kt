/*
 * Tests the Stalker portal client against a MockWebServer bound to loopback on a free port. setUp
 * installs a dispatcher that answers by the action query parameter. handshake returns a token,
 * get_profile and get_main_info return profile and account JSON, and any other action gets a 404.
 * The first test traces the request order (a handshake with no Authorization header, then the
 * profile call with a Bearer token) and checks the cookie and query encoding. The others cover a
 * capitalised scheme and the removal of a capitalised player word from a created link.
 */
package tv.solvirio.core.network.stalker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.HttpClient
import unnamed.ImportSuccess
import java.net.InetAddress

// The app's own Application class needs the whole start path; these clients need none of it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StalkerClientTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // A tiny portal: a token for the handshake, then the profile and the account info.
        server.dispatcher = object : Dispatcher() {
            // Routing on the action parameter, not on call order, lets each test reuse this portal
            // whatever sequence of calls the client sends.
            override fun dispatch(request: RecordedRequest): MockResponse =
                when (request.requestUrl!!.queryParameter("action")) {
                    "handshake" -> MockResponse().setBody("""{"js":{"token":"TOKEN42","random":"r"}}""")
                    "get_profile" -> MockResponse().setBody("""{"js":{"id":"5","name":"Box","status":1,"blocked":"0"}}""")
                    "get_main_info" -> MockResponse().setBody("""{"js":{"mac":"00:1A:79:00:00:01","tariff_plan":"Gold"}}""")
                    else -> MockResponse().setResponseCode(404)
                }
        }
        // Port 0 picks a free port, which the tests read back through server.port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun connectDoesTheHandshakeAndReadsTheProfile() = runBlocking {
        val client = StalkerClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO)
        val config = StalkerProfileConfig(
            portalUrl = "http://127.0.0.1:${server.port}/c/",
            macAddress = "00:1A:79:00:00:01",
            userAgent = "MAG200 stbapp",
            serialNumber = "SN1",
            timezone = "Europe/Paris",
        )

        // The cast throws if connect returns anything other than ImportSuccess, which fails the
        // test.
        val session = (client.connect(config) as ImportSuccess).value

        assertEquals("TOKEN42", session.token)
        assertEquals("5", session.profile!!.id)
        // status arrives as the number 1 and is expected as the string "1". blocked arrives as "0"
        // and is expected as false.
        assertEquals("1", session.profile!!.status)
        assertEquals(false, session.profile!!.blocked)
        assertEquals("Gold", session.account!!.tariffPlan)

        val handshake = server.takeRequest()
        assertEquals("/portal.php", handshake.requestUrl!!.encodedPath)
        assertEquals("1-xml", handshake.requestUrl!!.queryParameter("JsHttpRequest"))
        // The handshake is sent before any token exists, so it must carry no Authorization header.
        assertNull(handshake.getHeader("Authorization"))
        // The cookie values are URL-encoded, with colons as %3A and the timezone's slash as %2F.
        // stb_lang=en appears even though the config names no language.
        assertEquals("mac=00%3A1A%3A79%3A00%3A00%3A01; stb_lang=en; timezone=Europe%2FParis", handshake.getHeader("Cookie"))
        val profile = server.takeRequest()
        assertEquals("get_profile", profile.requestUrl!!.queryParameter("action"))
        // The serial number from the config is sent as the sn query parameter on the profile call.
        assertEquals("SN1", profile.requestUrl!!.queryParameter("sn"))
        assertEquals("Bearer TOKEN42", profile.getHeader("Authorization"))
    }

    @Test
    fun aPortalTypedWithACapitalisedSchemeIsReached() = runBlocking {
        // "Http://…", as a keyboard that capitalises the first letter types it.
        val config = StalkerProfileConfig("Http://127.0.0.1:${server.port}/c/", "00:1A:79:00:00:01", "MAG200 stbapp")

        val result = StalkerClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO).connect(config)

        assertEquals("TOKEN42", (result as ImportSuccess).value.token)
    }

    @Test
    fun aLinkWhosePlayerPrefixIsCapitalisedLosesIt() = runBlocking {
        // Some portals send the player word capitalised, "FFmpeg http://…".
        val portal = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.queryParameter("action") == "create_link") MockResponse().setBody("""{"js":{"id":"","cmd":"FFmpeg http://127.0.0.1/live/101.ts"}}""")
                else portal.dispatch(request)
        }
        val config = StalkerProfileConfig("http://127.0.0.1:${server.port}/c/", "00:1A:79:00:00:01", "MAG200 stbapp")

        // The command passed in names a different host, and the expected result is the portal's
        // returned URL with its "FFmpeg " prefix removed.
        val link = StalkerClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO).createLink(config, "ffmpeg http://localhost/ch/101")

        assertEquals(ImportSuccess("http://127.0.0.1/live/101.ts"), link)
    }
}
