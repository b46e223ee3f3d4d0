package unnamed

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import kotlinx.coroutines.flow.Flow
import tv.solvirio.core.data.work.CatalogSyncWorker

/**
 * The WorkManager side of the catalogue sync (the graph's networkMonitor binding): queues
 * CatalogSyncWorker runs, tagged "solvirio.sync.now", and reports them for the sync status the
 * companion and the sync screens show.
 */
class ClockSource(private val context: Context) : ReminderScheduler {

    /** Every queued, running or finished sync run. */
    fun syncWorkInfos(): Flow<List<WorkInfo>> =
        WorkManager.getInstance(context).getWorkInfosByTagFlow(CatalogSyncWorker.TAG_NOW)

    /**
     * Queues a sync of one source, or of every source when [id] is null, once a network is
     * connected. A sync of the same target that is already queued or running is kept, unless
     * [force] replaces it with a new run.
     */
    fun enqueueSync(id: Long?, force: Boolean = false) {
        val request = OneTimeWorkRequestBuilder<CatalogSyncWorker>()
            .setInputData(workDataOf(CatalogSyncWorker.KEY_SOURCE_ID to (id ?: 0L)))
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(CatalogSyncWorker.TAG_NOW)
            .build()
        val name = if (id == null) "solvirio.sync.all" else "solvirio.sync.$id"
        WorkManager.getInstance(context).enqueueUniqueWork(
            name,
            if (force) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            request,
        )
    }

    override fun schedule(id: Long, force: Boolean) = enqueueSync(id, force)

    /** Cancels the queued or running sync of one source, or of every source when [id] is null. */
    fun cancelSync(id: Long?) {
        WorkManager.getInstance(context).cancelUniqueWork(if (id == null) "solvirio.sync.all" else "solvirio.sync.$id")
    }
}
