/*
 * Runs the database maintenance worker against an in-memory Room database and checks what it
 * prunes. The test seeds one programme starting now, one starting 72 hours ahead, and a
 * stream-health row for an item id that no other row refers to. It then builds the worker through
 * a WorkerFactory so that it receives hand-made dependencies over the same DAOs the assertions
 * read. After doWork succeeds, the near programme keeps its description, the far one keeps its row
 * but loses its description, and the orphan health row is gone.
 */
package tv.solvirio.core.data.work

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.StreamHealthEntity
import unnamed.AppDependencies
import unnamed.DatabaseFiles

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DatabaseMaintenanceWorkerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Each test instance gets its own in-memory database, which close() releases after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, SolviRioDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun maintenanceWorkerClearsFarDescriptionsAndOrphanHealth() = runBlocking {
        val now = System.currentTimeMillis()
        // Offsets are in milliseconds. "Soon" covers now to now + 1 h, and 72 * 3_600_000 puts
        // "Later" three days out, the case the test expects to be stripped.
        db.epgDao().upsertAll(
            listOf(
                ProgrammeEntity(channelEpgId = "news", title = "Soon", description = "kept", startAt = now, endAt = now + 3_600_000),
                ProgrammeEntity(channelEpgId = "news", title = "Later", description = "dropped", startAt = now + 72 * 3_600_000L, endAt = now + 73 * 3_600_000L),
            ),
        )
        db.smartDao().upsertStreamHealth(StreamHealthEntity(itemId = "gone", successCount = 1))

        val dependencies = AppDependencies(DatabaseFiles(context, db), db.epgDao(), db.smartDao(), Dispatchers.IO)
        // The factory ignores the requested class name and always builds this worker, so the
        // builder's instance gets these dependencies.
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                DatabaseMaintenanceWorker(appContext, workerParameters, dependencies)
        }
        val worker = TestListenableWorkerBuilder<DatabaseMaintenanceWorker>(context).setWorkerFactory(factory).build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("kept", db.epgDao().getCurrent("news", now + 1)?.description)
        // now + 2 h is after "Soon" ends, so the test expects exactly one row, "Later". single()
        // also fails if the row was deleted rather than having its description cleared.
        assertNull(db.epgDao().getUpcoming("news", now + 2 * 3_600_000L).single().description)
        assertNull(db.smartDao().findStreamHealth("gone"))
    }
}
