package tv.solvirio.core.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.CatalogUpgrader
import unnamed.CatalogUpgrader2
import unnamed.FailureResult
import unnamed.ImportProgress
import unnamed.LogLevel
import unnamed.PlaylistImportJob
import unnamed.PlaylistImporter
import unnamed.PlaylistSyncer
import unnamed.SyncOptions
import unnamed.SyncState

/**
 * The catalogue sync: imports one source (input [KEY_SOURCE_ID] above 0) or every source, with
 * their guides and the search index, and publishes the run's progress in [syncStatus] while it
 * lasts; after an import, the catalogue upgrade ([upgrader]) runs until it has reached its version.
 * ClockSource queues it under the tag [TAG_NOW].
 */
public class CatalogSyncWorker(
    appContext: Context,
    params: WorkerParameters,
    public val syncer: PlaylistSyncer,
    public val syncStatus: SyncState,
    private val upgrader: CatalogUpgrader2,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val sourceId = inputData.getLong(KEY_SOURCE_ID, 0L)
        val progress = ImportProgress()
        val options = SyncOptions(System.currentTimeMillis(), null)
        syncStatus.status.value = progress
        return try {
            // A source id above 0 syncs that source alone; otherwise every source is synced.
            withContext(syncer.syncLogger) {
                val imported = if (sourceId > 0L) {
                    PlaylistImportJob(progress, syncer, sourceId, options).run()
                } else {
                    PlaylistImporter(progress, syncer, options).run()
                }
                // A failed step is logged and retried after the next import.
                if (imported !is FailureResult) {
                    try {
                        CatalogUpgrader().upgrade(upgrader)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        AppLogger.log(LogLevel.WARN, "[work] catalog upgrade failed", e)
                    }
                }
            }
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.log(LogLevel.WARN, "[work] catalog sync failed", e)
            Result.failure()
        } finally {
            // Only this run's progress is cleared; a newer run may have published its own.
            syncStatus.status.compareAndSet(progress, null)
        }
    }

    public companion object {
        public const val TAG_NOW: String = "solvirio.sync.now"
        public const val KEY_SOURCE_ID: String = "source_id"
    }
}
