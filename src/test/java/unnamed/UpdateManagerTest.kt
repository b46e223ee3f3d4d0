package unnamed

import androidx.test.core.app.ApplicationProvider
import java.net.InetAddress
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

// A manifest newer than the app makes an update available; the download is kept only
// when its sha256 matches the manifest.
class UpdateManagerTest : ViewModelFixture(unconfinedMain = true) {
    private val server = MockWebServer()
    private val apk = ByteArray(200_000) { (it % 251).toByte() }

    @Before
    fun setUp() = server.start(InetAddress.getByName("127.0.0.1"), 0)

    @After
    fun tearDown() = server.shutdown()

    private fun manifest(sha256: String) = MockResponse().setBody(
        """{"versionCode":99999,"versionName":"9.9.9","apkUrl":"${server.url("/app.apk")}",
           "sizeBytes":${apk.size},"sha256":"$sha256","releaseNotes":"Faster guide"}"""
    )

    private fun updater(settings: PreferenceStore2? = null) = AppUi(
        ApplicationProvider.getApplicationContext(),
        ClientHolder(HttpClient(), Json { ignoreUnknownKeys = true }),
        server.url("/version.json").toString(),
        settings = settings,
    )

    private suspend fun waitFor(check: suspend () -> Boolean) = withTimeout(10_000) { while (!check()) delay(20) }

    @Test
    fun newerManifestOffersTheUpdateAndTheDownloadChecksItsSha256() = runBlocking {
        val sha = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
        server.enqueue(manifest(sha))
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        val good = updater()

        val available = good.checkNow() as UpdateAvailableState
        assertEquals("9.9.9", available.info.versionName)
        assertEquals("Faster guide", available.info.releaseNotes)
        val ready = good.download() as UpdateReadyState
        assertArrayEquals(apk, ready.file.readBytes())

        // Same file, but the manifest names another checksum: the file is refused and deleted.
        server.enqueue(manifest("0".repeat(64)))
        server.enqueue(MockResponse().setBody(Buffer().write(apk)))
        val bad = updater()
        assertTrue(bad.checkNow() is UpdateAvailableState)
        val failed = bad.download()
        assertTrue(failed is UpdateFailedState)
        assertTrue(bad.state.value is UpdateFailedState)
        assertFalse(ready.file.exists())
    }

    // The Updates card's check (FlowStateViewModel: the first commit's DispatchingSuspendLambda2 case 20) runs
    // when the page opens; a failed check records no time, "Check now" offers the update and records when.
    @Test
    fun theUpdatesCardChecksOnOpenAndRecordsWhenItChecked() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        val card = FlowStateViewModel(store, updater(store))
        waitFor { card.config.state.value is UpdateFailedState }
        assertEquals(0L, store.readTimestamp())

        server.enqueue(manifest("0".repeat(64)))
        card.checkForUpdates()
        waitFor { card.config.state.value is UpdateAvailableState }
        waitFor { store.readTimestamp() > 0L }
    }

    // A download whose caller is cancelled (the Updates card's page left) stops reading and offers the update again.
    @Test
    fun aCancelledDownloadOffersTheUpdateAgainAtOnce() = runBlocking {
        server.enqueue(manifest("0".repeat(64)))
        server.enqueue(MockResponse().setBody(Buffer().write(apk)).throttleBody(8192L, 200, TimeUnit.MILLISECONDS))
        val updates = updater()
        assertTrue(updates.checkNow() is UpdateAvailableState)
        val job = launch { updates.download() }
        waitFor { ((updates.state.value as? UpdateDownloadingState)?.downloadedBytes ?: 0L) > 0L }
        job.cancel()
        withTimeout(2_000) { while (updates.state.value !is UpdateAvailableState) delay(20) }
    }
}
