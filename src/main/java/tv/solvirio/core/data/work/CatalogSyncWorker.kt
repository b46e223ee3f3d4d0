package tv.solvirio.core.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.CatalogSyncJob
import unnamed.CatalogSyncTask
import unnamed.CatalogUpgrader
import unnamed.CatalogUpgrader2
import unnamed.FailureResult
import unnamed.ImportProgress
import unnamed.LogLevel
import unnamed.PlaylistSyncer
import unnamed.SyncFilter
import unnamed.SyncOptions
import unnamed.SyncState
import unnamed.SyncTaskCoroutine

/**
 * The catalogue sync: imports one source (input [KEY_SOURCE_ID] above 0) or every source, with
 * their guides and the search index, through CatalogSyncTask: the sync ([fetchStats]), its progress
 * in [syncStatus] while it lasts ([trackProgress]) and the watchdog that gives the run up when
 * playback has held it for 30 minutes ([watchSync]; WorkManager runs it again later). After an
 * import, the catalogue upgrade ([upgrader]) runs until it has reached its version. ClockSource
 * queues it under the tag [TAG_NOW].
 */
public class CatalogSyncWorker(
    appContext: Context,
    params: WorkerParameters,
    public val syncer: PlaylistSyncer,
    public val syncStatus: SyncState,
    private val upgrader: CatalogUpgrader2,
) : CoroutineWorker(appContext, params) {
    private val progress = ImportProgress()

    override suspend fun doWork(): Result {
        val deferred = Ref.BooleanRef()
        val options = SyncOptions(System.currentTimeMillis(), null)
        return try {
            val task = CatalogSyncTask(deferred, 0L, this, inputData.getLong(KEY_SOURCE_ID, 0L), options, null)
            if (coroutineScope { task(this) } == null) Result.retry() else Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "[work] catalog sync failed", e)
            Result.failure()
        }
    }

    /**
     * Syncs the source [request] (above 0), otherwise every source, after [waitMillis], through the
     * first commit's SyncTaskCoroutine case 1 (PlaylistImportJob or PlaylistImporter); then, when
     * something was imported, the catalogue upgrade (a failed step is logged and retried after the
     * next import). The run's outcome: a FailureResult or an ImportSummary.
     */
    public suspend fun fetchStats(waitMillis: Long, request: Long, options: SyncOptions): SyncFilter? =
        withContext(syncer.syncLogger) {
            kotlinx.coroutines.delay(waitMillis)
            val imported = SyncTaskCoroutine(request, this@CatalogSyncWorker, progress, options)(null)
            if (imported !is FailureResult) {
                try {
                    CatalogUpgrader().upgrade(upgrader)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    AppLogger.log(LogLevel.WARN, "[work] catalog upgrade failed", e)
                }
            }
            imported as SyncFilter
        }

    /** Publishes this run's progress in [syncStatus] until the run ends ([lastSyncTime] is not shown). */
    public suspend fun trackProgress(@Suppress("UNUSED_PARAMETER") lastSyncTime: Long?) {
        syncStatus.status.value = progress
        try {
            awaitCancellation()
        } finally {
            // Only this run's progress is cleared; a newer run may have published its own.
            syncStatus.status.compareAndSet(progress, null)
        }
    }

    /** While the player holds the imports, the sync is given up after 30 minutes ([flags] then set). */
    public suspend fun watchSync(flags: Ref.BooleanRef, sync: Deferred<SyncFilter?>) {
        syncer.gate.playbackHeld.collectLatest { held -> CatalogSyncJob.deferWhenPlaybackHeld(flags, sync, held) }
    }

    public companion object {
        public const val TAG_NOW: String = "solvirio.sync.now"
        public const val KEY_SOURCE_ID: String = "source_id"
    }
}
