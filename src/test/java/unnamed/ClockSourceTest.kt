/*
 * Starts WorkManager's test harness with a synchronous executor, then reads sync state back
 * through ClockSource.syncWorkInfos() after each enqueueSync call. Exactly one work info must
 * exist after two plain calls, and again after a forced call, but under a new id.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** "Sync now" queues one catalogue sync run, which the sync status sees; a forced sync replaces it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClockSourceTest {
    @Test
    fun syncNowQueuesOneRunAndForceReplacesIt() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Must run before any WorkManager use in this process, so that calls reach the test
        // instance and its work executes on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val scheduler = ClockSource(app)

        scheduler.enqueueSync(null)
        // A repeated plain request leaves the first run in place, so single() still finds only one
        // entry.
        scheduler.enqueueSync(null)
        val queued = scheduler.syncWorkInfos().first().single()
        assertEquals(WorkInfo.State.ENQUEUED, queued.state)

        scheduler.enqueueSync(null, true)
        val replacing = scheduler.syncWorkInfos().first().single()
        assertEquals(WorkInfo.State.ENQUEUED, replacing.state)
        assertNotEquals(queued.id, replacing.id)
    }
}
