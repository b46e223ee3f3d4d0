/*
 * Checks that the recording scheduler worker starts the recording service for a scheduled
 * recording due in one minute, and not for one due in an hour. The database and the recordings
 * object come from the fixture. The worker is built through SolviRioWorkerFactory with only the
 * recordings and context providers filled in, and the started-service queue is read from
 * Robolectric's shadow application.
 */
package tv.solvirio.core.data.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.player.service.RecordingService
import unnamed.ContextProvider
import unnamed.ViewModelFixture

// The scheduler worker starts the recording service for a recording due within 5 minutes.
class RecordingSchedulerWorkerTest : ViewModelFixture() {

    @Test
    fun armsDueRecordingOnly() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val now = System.currentTimeMillis()
        val due = db.recordingDao().insert(
            RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Due", startAt = now + 60_000, endAt = now + 3_600_000, state = "SCHEDULED"),
        )
        db.recordingDao().insert(
            RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Later", startAt = now + 3_600_000, endAt = now + 7_200_000, state = "SCHEDULED"),
        )
        // Providers given as error("unused") throw if they are invoked, so the test fails if the
        // worker reaches for anything other than recordings and a context.
        val factory = SolviRioWorkerFactory({ error("unused") }, { recordings }, { ContextProvider(context) }, { error("unused") }, { error("unused") }, { error("unused") })
        val worker = TestListenableWorkerBuilder<RecordingSchedulerWorker>(context).setWorkerFactory(factory).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        val started = app.nextStartedService
        assertEquals(RecordingService::class.java.name, started.component?.className)
        assertEquals("tv.solvirio.player.RECORD_START", started.action)
        // The extra must equal the row id that insert returned for "Due". The default of -1 shows
        // up if the extra is missing.
        assertEquals(due, started.getLongExtra("recording_id", -1))
        // A second started service would mean the "Later" recording, which starts 60 minutes out,
        // was armed as well.
        assertNull(app.nextStartedService)
    }
}
