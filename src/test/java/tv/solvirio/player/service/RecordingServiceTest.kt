/*
 * Drives RecordingService directly through onStartCommand against a local MockWebServer whose
 * throttled body keeps a stream open while the test runs. Results are read back from the recording
 * rows in the fixture's database and from the files on disk. Each test builds the service with
 * recordingService(), which sets its dependencies by hand because Robolectric's
 * buildService().get() returns the instance without running its lifecycle. The tests cover a full
 * start and stop with the file's name and size, two same-title recordings from one minute, a
 * folder that cannot be made, and notifications for ids 1000 apart.
 */
package tv.solvirio.player.service

import android.content.Intent
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.network.stalker.StalkerClient
import unnamed.HttpClient
import unnamed.PlaylistRecorder
import unnamed.StreamLinkResolver
import unnamed.ViewModelFixture

// RECORD_START writes the channel's stream to <external files>/recordings/*.ts with the
// recording in RECORDING; RECORD_STOP ends it and marks it COMPLETED with the size of its closed file.
class RecordingServiceTest : ViewModelFixture() {

    @Test
    fun startRecordsStreamAndStopCompletesIt() = runBlocking {
        // Bytes cycle through 0..250, giving a non-zero pattern that the file's first 64 KiB must
        // match exactly. A recording that skipped or altered leading bytes fails the comparison
        // below.
        val chunk = ByteArray(64 * 1024) { (it % 251).toByte() }
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Every request gets 64 chunks (4 MiB) at 100,000 bytes per second, about 42 seconds
            // of stream, so the recording is still running when the test stops it.
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(Buffer().apply { repeat(64) { write(chunk) } }).throttleBody(100_000L, 1, java.util.concurrent.TimeUnit.SECONDS)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val now = System.currentTimeMillis()
        // A ten-minute window starting now, in SCHEDULED state; the colon and exclamation mark in
        // the title are absent from the file name checked at the end.
        val id = db.recordingDao().insert(
            RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "News: Late!", startAt = now, endAt = now + 600_000, state = "SCHEDULED"),
        )
        val sourceId = insertSource()
        db.catalogDao().upsertChannels(listOf(ChannelEntity(id = "c1", sourceId = sourceId, streamId = "1", name = "News",
            cleanName = "news", url = server.url("/live/c1.ts").toString())))
        val service = recordingService()

        service.onStartCommand(Intent("tv.solvirio.player.RECORD_START").putExtra("recording_id", id), 0, 1)
        val path = withTimeout(10_000) {
            while (true) {
                val row = db.recordingDao().findById(id)!!
                // 128 KiB on disk is two chunks, reached after roughly 1.3 seconds at the throttle
                // rate, so data has really flowed before the stop is sent.
                if (row.state == "RECORDING" && row.filePath != null && File(row.filePath!!).length() >= 128 * 1024) return@withTimeout row.filePath!!
                delay(50)
            }
            // Never reached, but it gives the block a String result, so the returned path is typed
            // as String.
            @Suppress("UNREACHABLE_CODE") ""
        }
        service.onStartCommand(Intent("tv.solvirio.player.RECORD_STOP").putExtra("recording_id", id), 0, 2)
        // Waits for COMPLETED with a non-zero size, so the assertion below does not read a row
        // whose size is still 0.
        withTimeout(10_000) { while (db.recordingDao().findById(id)!!.let { it.state != "COMPLETED" || it.fileSizeBytes == 0L }) delay(50) }
        delay(1500) // the stop came while the stream stalled: the file is closed by now
        // The stored size must equal the closed file's length, so no bytes reach the file after
        // the size is recorded.
        assertEquals(File(path).length(), db.recordingDao().findById(id)!!.fileSizeBytes)

        val file = File(path)
        // Expected name: the start time as yyyyMMdd-HHmm in the default time zone, then " - " and
        // the title with ':' and '!' dropped, so "News: Late!" becomes "News Late", inside a
        // recordings folder.
        assertTrue(file.path, file.path.endsWith("/recordings/" + java.text.SimpleDateFormat("yyyyMMdd-HHmm", java.util.Locale.ROOT).format(java.util.Date(now)) + " - News Late.ts"))
        assertArrayEquals(chunk, file.readBytes().copyOf(chunk.size))
        assertEquals("/live/c1.ts", server.takeRequest().path)
        server.shutdown()
    }

    // The same Arabic programme title on two channels recorded from the same minute: each gets its own file, named with the title.
    @Test
    fun recordingsOfOneNonLatinTitleFromTheSameMinuteWriteTwoNamedFiles() = runBlocking {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(Buffer().write(ByteArray(256 * 1024))).throttleBody(64_000L, 1, java.util.concurrent.TimeUnit.SECONDS)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val now = System.currentTimeMillis()
        val sourceId = insertSource()
        val ids = listOf("c1" to "أخبار المساء", "c2" to "أخبار المساء").map { (channel, title) ->
            db.catalogDao().upsertChannels(listOf(ChannelEntity(id = channel, sourceId = sourceId, streamId = channel, name = channel,
                cleanName = channel, url = server.url("/live/$channel.ts").toString())))
            db.recordingDao().insert(RecordingEntity(sourceId = sourceId, channelId = channel, channelName = channel, title = title,
                startAt = now, endAt = now + 600_000, state = "SCHEDULED"))
        }
        val service = recordingService()
        // Both starts are sent back to back, with start ids 1 and 2, for rows with the same
        // startAt, so both file names carry the same minute.
        ids.forEachIndexed { n, id -> service.onStartCommand(Intent("tv.solvirio.player.RECORD_START").putExtra("recording_id", id), 0, n + 1) }
        val paths = withTimeout(10_000) {
            while (ids.any { db.recordingDao().findById(it)!!.filePath == null }) delay(50)
            ids.map { db.recordingDao().findById(it)!!.filePath!! }
        }
        service.onStartCommand(Intent("tv.solvirio.player.RECORD_STOP_ALL"), 0, 3)
        // Two distinct paths show the second recording did not reuse the first one's file, and the
        // Arabic title must stay in each name rather than be stripped the way the punctuation was.
        assertTrue(paths.toString(), paths.toSet().size == 2 && paths.all { File(it).name.contains(" - أخبار المساء") })
        server.shutdown()
    }

    // The recordings folder cannot be made (a file stands at its name): the recording fails (its row FAILED).
    @Test
    fun aRecordingWhoseFolderCannotBeMadeFails() = runBlocking {
        val now = System.currentTimeMillis()
        val sourceId = insertSource()
        db.catalogDao().upsertChannels(listOf(ChannelEntity(id = "c1", sourceId = sourceId, streamId = "1", name = "News", cleanName = "news", url = "http://127.0.0.1:9/live/c1.ts")))
        val id = db.recordingDao().insert(RecordingEntity(sourceId = sourceId, channelId = "c1", channelName = "News", title = "News", startAt = now, endAt = now + 600_000, state = "SCHEDULED"))
        val service = recordingService()
        // Turns the recordings path (under external files, or internal files when there is none)
        // into an empty regular file, so no folder can be created at that name.
        File(service.getExternalFilesDir(null) ?: service.filesDir, "recordings").apply { deleteRecursively(); createNewFile() }
        service.onStartCommand(Intent("tv.solvirio.player.RECORD_START").putExtra("recording_id", id), 0, 1)
        withTimeout(10_000) { while (db.recordingDao().findById(id)!!.state != "FAILED") delay(50) }
    }

    // Two recordings whose ids are 1000 apart: each keeps its own notification and its Stop stops that recording.
    @Test
    fun twoRecordingsAThousandIdsApartKeepTheirOwnNotificationAndStop() {
        val service = recordingService()
        val first = service.buildNotification(5, "News", "")
        service.buildNotification(1005, "Sport", "")
        // This is read after the 1005 notification is built: the first Stop action's intent must
        // still carry 5, so the second notification did not replace the first one's extras.
        assertEquals(5L, Shadows.shadowOf(first.actions[0].actionIntent).savedIntent.getLongExtra("recording_id", 0))
        // Posting with the same id would replace the other recording's notification, so 5 and 1005
        // must map to different ids.
        assertNotEquals(RecordingService.notificationId(5), RecordingService.notificationId(1005))
    }

    /** RecordingService wired to this test's database and a real HTTP client. */
    private fun recordingService() = Robolectric.buildService(RecordingService::class.java).get().apply {
        // Set by hand before any onStartCommand, since the instance never got onCreate; all three
        // use the fixture's database and io.
        repository = recordings
        recordingStore = StreamLinkResolver(db.sourceDao(), db.catalogDao(), db.vodDao(), db.recordingDao(),
            StalkerClient(HttpClient(), Json { ignoreUnknownKeys = true }, io), io)
        scheduler = PlaylistRecorder(HttpClient(), io)
    }
}
