/*
 * Tests XtreamClient against a loopback MockWebServer. setUp parses credentials whose password
 * contains a space. The authenticate tests check the decoded account fields, the request path and
 * its encoding, and the header that carries the user agent. The liveStreams test checks that
 * values arriving as strings, numbers or booleans decode the same way and that each stream reaches
 * the callback. Two tests decode XtreamSeries directly to check how null genre and cast values are
 * handled.
 */
package tv.solvirio.core.network.xtream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class XtreamClientTest {
    private val server = MockWebServer()
    private lateinit var client: XtreamClient
    private lateinit var credentials: XtreamCredentials

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        client = XtreamClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO)
        // parse returns a nullable value, and !! makes setup fail at once if the URL is rejected.
        // The space in "pass word" is later expected as %20 in the request path.
        credentials = XtreamCredentials.parse("http://127.0.0.1:${server.port}", "user", "pass word")!!
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun authenticateReturnsTheAccount() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"user_info":{"username":"user","auth":1,"status":"Active","exp_date":"1700000000",
               "is_trial":"0","max_connections":"2"},"server_info":{"url":"127.0.0.1"}}"""
        ))

        val result = client.authenticate(credentials, "TestAgent/1.0")

        val response = (result as ImportSuccess).value
        // exp_date arrives as the string "1700000000" and is read as a Long. max_connections "2"
        // is read as the Int 2.
        assertEquals(1700000000L, response.userInfo!!.expDate)
        assertEquals(2, response.userInfo!!.maxConnections)
        assertEquals("127.0.0.1", response.serverInfo!!.url)
        val request = server.takeRequest()
        assertEquals("/player_api.php?username=user&password=pass%20word", request.path)
        // The agent string passed to authenticate is expected in the X-SolviRio-UA header.
        assertEquals("TestAgent/1.0", request.getHeader("X-SolviRio-UA"))
    }

    @Test
    fun aServerTypedWithACapitalisedSchemeIsReached() = runBlocking {
        // "Http://…" as a keyboard that capitalises the first letter types it.
        server.enqueue(MockResponse().setBody("""{"user_info":{"username":"user","auth":1,"status":"Active"}}"""))

        val typed = XtreamCredentials.parse("Http://127.0.0.1:${server.port}", "user", "pass")!!
        val result = client.authenticate(typed, "TestAgent/1.0")

        // result.toString() is the assertion message, so a failure shows what came back instead of
        // a bare false.
        assertTrue(result.toString(), result is ImportSuccess)
        assertEquals("/player_api.php?username=user&password=pass", server.takeRequest().path)
    }

    @Test
    fun liveStreamsHandsOnEachDecodedStream() = runBlocking {
        // tv_archive arrives as "1", 1, true and "0"; the Flexible serializers read all of them.
        server.enqueue(MockResponse().setBody(
            """[{"num":"1","name":"One","stream_id":101,"tv_archive":"1","category_id":"7"},
                {"num":2,"name":"Two","stream_id":"102","tv_archive":1,"category_id":7},
                {"num":3,"name":"Three","stream_id":"103","tv_archive":true,"tv_archive_duration":"3"},
                {"num":4,"name":" Four ","stream_id":"104","tv_archive":"0"}]"""
        ))
        val streams = ArrayList<XtreamLiveStream>()

        // Each decoded stream is handed to the lambda one at a time, and the result carries the
        // count, 4.
        val result = client.liveStreams(credentials, "TestAgent/1.0", categoryId = "7") { streams.add(it) }

        assertEquals(ImportSuccess(4), result)
        assertEquals(listOf("101", "102", "103", "104"), streams.map { it.streamId })
        // tv_archive given as "1", 1 or true reads as true, and "0" reads as false.
        assertEquals(listOf(true, true, true, false), streams.map { it.hasArchive })
        // num arrives as "1" for the first stream and as numbers for the rest, yet all decode to
        // Ints.
        assertEquals(listOf(1, 2, 3, 4), streams.map { it.num })
        // The name " Four " comes back with its surrounding spaces trimmed.
        assertEquals("Four", streams[3].name)
        // Only the third stream sends tv_archive_duration, as the string "3", which is read into
        // archiveDays.
        assertEquals(3, streams[2].archiveDays)
        val path = server.takeRequest().path!!
        // endsWith checks that the action and category parameters come after the credentials in
        // the query.
        assertTrue(path, path.endsWith("&action=get_live_streams&category_id=7"))
    }

    @Test
    fun aSeriesWithNullGenreAndCastHasNone() {
        val series = Json { ignoreUnknownKeys = true }.decodeFromString(
            XtreamSeries.serializer(), """{"series_id":"305","name":"Strange Types","genre":null,"cast":null}""",
        )

        // Both null fields must decode as empty lists, so their concatenation is empty.
        assertEquals(emptyList<String>(), series.genre + series.cast)
    }

    @Test
    fun aNullInASeriesGenreArrayIsNoGenre() {
        val series = Json { ignoreUnknownKeys = true }.decodeFromString(
            XtreamSeries.serializer(), """{"series_id":"306","name":"Open Doors","genre":["Drama",null]}""",
        )

        // The null element of the genre array is dropped, which leaves only "Drama".
        assertEquals(listOf("Drama"), series.genre)
    }
}
