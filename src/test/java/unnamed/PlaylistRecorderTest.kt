/*
 * Runs PlaylistRecorder against MockWebServer on 127.0.0.1. recordStream copies one plain
 * response, and recordVariant follows a redirect and a master playlist down to a segment. Each
 * writes into a buffered file stream until its wall-clock deadline and returns the byte total.
 * notifier() supplies the RecordingNotifier both calls take, tied to a stored recording row and a
 * Robolectric-built RecordingService.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.player.service.RecordingService

// The recorder writes a raw TS stream, or an HLS channel's segments, served on 127.0.0.1 to a .ts file.
class PlaylistRecorderTest : ViewModelFixture() {

    @Test
    fun recordsRawTsStreamToFile() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        // The payload is 1,500,000 bytes of the repeating pattern 0..250, so a dropped, repeated
        // or reordered chunk shows up in the byte comparison.
        val payload = ByteArray(1_500_000) { (it % 251).toByte() }
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(payload)))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val file = File(context.filesDir, "late.ts")

        // use closes the BufferedOutputStream, flushing its buffer, before the file is read back
        // below.
        val total = BufferedOutputStream(FileOutputStream(file)).use {
            PlaylistRecorder(HttpClient(), io).recordStream(
                MediaItemData(server.url("/live/1.ts").toString(), mapOf("Referer" to "http://127.0.0.1/")),
                it,
                System.currentTimeMillis() + 1_000,
                notifier(),
            )
        }

        assertEquals(payload.size.toLong(), total)
        assertArrayEquals(payload, file.readBytes())
        // The Referer given in MediaItemData must reach the server on the request.
        assertEquals("http://127.0.0.1/", server.takeRequest().getHeader("Referer"))
        server.shutdown()
    }

    // A live HLS link that redirects to its edge server is recorded from there, its relative lines read against the edge's address.
    @Test
    fun recordsARedirectedHlsChannelFromWhereItWasSent() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val payload = ByteArray(300_000) { (it % 251).toByte() }
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Any path outside these four gets a 404, so a relative line resolved against /live/
            // instead of the redirect target under /edge/abc/ fails the recording.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/live/1.m3u8" -> MockResponse().setResponseCode(302).setHeader("Location", "/edge/abc/master.m3u8")
                "/edge/abc/master.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nhi/index.m3u8\n")
                "/edge/abc/hi/index.m3u8" -> MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg1.ts\n")
                "/edge/abc/hi/seg1.ts" -> MockResponse().setBody(Buffer().write(payload))
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val file = File(context.filesDir, "edge.ts")

        val total = BufferedOutputStream(FileOutputStream(file)).use {
            PlaylistRecorder(HttpClient(), io).recordVariant(
                MediaItemData(server.url("/live/1.m3u8").toString()), it, System.currentTimeMillis() + 1_500, notifier(),
            )
        }

        // The file holds seg1.ts exactly once within the 1.5 s deadline.
        assertEquals(payload.size.toLong(), total)
        assertArrayEquals(payload, file.readBytes())
        server.shutdown()
    }

    /**
     * Builds the service with Robolectric and points its repository at the fixture's recordings.
     * It then inserts a RECORDING row, so the notifier gets a real id and model.
     */
    private suspend fun notifier(): RecordingNotifier {
        val service = Robolectric.buildService(RecordingService::class.java).get()
        service.repository = recordings
        val id = db.recordingDao().insert(
            RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Late News", startAt = 0, endAt = 0, state = "RECORDING"),
        )
        return RecordingNotifier(service, id, db.recordingDao().findById(id)!!.toModel())
    }
}
