/*
 * Checks ManifestFetcher against a loopback MockWebServer with two queued responses that are
 * served in order: a manifest JSON, then a 503. The first fetch must decode into an UpdateManifest
 * and send a request to the configured path with a no-cache header. The second fetch must come
 * back as ImportFailure rather than throwing.
 */
package tv.solvirio.core.network.update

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
import unnamed.ClientHolder
import unnamed.HttpClient
import unnamed.ImportFailure
import unnamed.ImportSuccess
import java.net.InetAddress

// The app's own Application class needs the whole start path; these clients need none of it.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ManifestFetcherTest {
    private val server = MockWebServer()

    @Before
    fun setUp() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun fetchDecodesTheManifest() = runBlocking {
        server.enqueue(MockResponse().setBody(
            """{"versionCode":42,"versionName":"4.2.0","apkUrl":"http://127.0.0.1/app.apk",
               "sha256":"abc","mandatory":true,"changelog":"ignored"}"""
        ))
        // Because it is queued second, the 503 answers only the second fetch().
        server.enqueue(MockResponse().setResponseCode(503))
        val fetcher = ManifestFetcher(
            ClientHolder(HttpClient(), Json { ignoreUnknownKeys = true }),
            url = "http://127.0.0.1:${server.port}/version.json",
        )

        // The cast throws if the first fetch is not an ImportSuccess, which fails the test.
        val manifest = (fetcher.fetch() as ImportSuccess).value

        // versionCode, versionName and apkUrl are passed positionally, and sha256 and mandatory by
        // name. The JSON's integer 42 becomes versionCode.
        assertEquals(UpdateManifest(42, "4.2.0", "http://127.0.0.1/app.apk", sha256 = "abc", mandatory = true), manifest)
        val request = server.takeRequest()
        assertEquals("/version.json", request.path)
        // Cache-Control: no-cache asks caches along the way not to answer with a stored copy of
        // the manifest.
        assertEquals("no-cache", request.getHeader("Cache-Control"))
        // A server error is a failure, not an exception.
        assertTrue(fetcher.fetch() is ImportFailure)
    }
}
