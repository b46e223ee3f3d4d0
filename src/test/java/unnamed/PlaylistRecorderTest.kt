package unnamed

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.player.service.RecordingService

// R4: the recorder writes a raw TS stream served on 127.0.0.1 to a .ts file.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlaylistRecorderTest {

    @Test
    fun recordsRawTsStreamToFile() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val db = Room.inMemoryDatabaseBuilder(context, SolviRioDatabase::class.java).build()
        val payload = ByteArray(1_500_000) { (it % 251).toByte() }
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody(Buffer().write(payload)))
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val service = Robolectric.buildService(RecordingService::class.java).get()
        service.repository = RecordingRepository(db.recordingDao(), db.catalogDao(), ContextProvider(context), Dispatchers.IO)
        val id = db.recordingDao().insert(
            RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Late News", startAt = 0, endAt = 0, state = "RECORDING"),
        )
        val recording = db.recordingDao().findById(id)!!.toModel()
        val file = File(context.filesDir, "late.ts")

        val total = BufferedOutputStream(FileOutputStream(file)).use {
            PlaylistRecorder(HttpClient(), Dispatchers.IO).recordStream(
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
        db.close()
    }
}
