package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.player.service.RecordingService

// R4: the recorder writes a raw TS stream served on 127.0.0.1 to a .ts file.
class PlaylistRecorderTest : ViewModelFixture() {

    @Test
    fun recordsRawTsStreamToFile() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val payload = ByteArray(1_500_000) { (it % 251).toByte() }
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(payload)))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val service = Robolectric.buildService(RecordingService::class.java).get()
        service.repository = recordings
        val id = db.recordingDao().insert(
            RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Late News", startAt = 0, endAt = 0, state = "RECORDING"),
        )
        val recording = db.recordingDao().findById(id)!!.toModel()
        val file = File(context.filesDir, "late.ts")

        val total = BufferedOutputStream(FileOutputStream(file)).use {
            PlaylistRecorder(HttpClient(), io).recordStream(
                MediaItemData(server.url("/live/1.ts").toString(), mapOf("Referer" to "http://127.0.0.1/")),
                it,
                System.currentTimeMillis() + 1_000,
                RecordingNotifier(service, id, recording),
            )
        }

        assertEquals(payload.size.toLong(), total)
        assertArrayEquals(payload, file.readBytes())
        assertEquals("http://127.0.0.1/", server.takeRequest().getHeader("Referer"))
        server.shutdown()
    }
}
