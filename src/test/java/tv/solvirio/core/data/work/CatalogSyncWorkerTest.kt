/*
 * Runs CatalogSyncWorker through WorkManager's test builder against the fixture's playlist server
 * and database. Each test checks the worker's Result, then the stored rows, the upgrader and the
 * sync status.
 */
package tv.solvirio.core.data.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import unnamed.PlaylistSyncFixture
import unnamed.SyncState

/**
 * The catalogue sync worker, asked for one source, imports that source's playlist, then the
 * catalogue upgrade flags its junk rows and reaches its version; while playback holds the import for 30 minutes, the run is
 * given up and left to WorkManager to retry.
 */
class CatalogSyncWorkerTest : PlaylistSyncFixture() {
    /**
     * Passed to every worker built here; both tests expect its status to be null once doWork
     * returns.
     */
    private val syncState = SyncState()

    /**
     * The factory ignores the requested class name and injects the fixture's syncer and upgrader
     * along with this test's SyncState; the source id reaches the worker as input data under
     * KEY_SOURCE_ID.
     */
    private fun worker(sourceId: Long): CatalogSyncWorker {
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                CatalogSyncWorker(appContext, workerParameters, syncer, syncState, upgrader)
        }
        return TestListenableWorkerBuilder<CatalogSyncWorker>(app)
            .setInputData(workDataOf(CatalogSyncWorker.KEY_SOURCE_ID to sourceId))
            .setWorkerFactory(factory)
            .build()
    }

    @Test
    fun syncWorkerImportsTheRequestedSource() = runBlocking {
        servePlaylist(
            """#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""", "$base/live/news.ts",
            """#EXTINF:-1 group-title="News",##### NEWS #####""", "$base/live/banner.ts",
        )
        val id = insertSource()

        assertEquals(ListenableWorker.Result.success(), worker(id).doWork())
        assertEquals("/list.m3u", server.takeRequest().path)
        // A channel's id is the source id and its tvg-id joined by a colon, so source 3 gives
        // "3:news.uk".
        assertEquals("News One", db.catalogDao().findChannel("$id:news.uk")!!.name)
        // After the upgrade, only the banner entry is flagged as junk; the real channel is not.
        assertEquals(listOf("##### NEWS #####"), db.catalogDao().getBySource(id).filter { it.isJunk }.map { it.name })
        assertFalse(upgrader.needsUpgrade())
        assertNull(syncState.status.value)
    }

    @Test
    fun syncHeldByPlaybackIsRetriedLater() = runTest {
        servePlaylist("""#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""", "$base/live/news.ts")
        val id = insertSource()
        // With the player marked active, the worker gives up with retry instead of importing the
        // source.
        player.active.value = true

        assertEquals(ListenableWorker.Result.retry(), worker(id).doWork())
        assertNull(syncState.status.value)
    }
}
