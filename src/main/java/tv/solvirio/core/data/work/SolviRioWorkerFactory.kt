package tv.solvirio.core.data.work

import android.content.Context
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit
import unnamed.AppDependencies
import unnamed.CatalogUpgrader2
import unnamed.ContextProvider
import unnamed.PlaylistSyncer
import unnamed.RecordingRepository
import unnamed.SyncState

/**
 * Creates the app's workers with their constructor dependencies, taken from the dependency graph
 * when the worker is created. Any other class name returns null, so WorkManager falls back to its
 * default reflective factory.
 */
public class SolviRioWorkerFactory(
    private val maintenance: () -> AppDependencies,
    private val recordingRepository: () -> RecordingRepository,
    private val contextProvider: () -> ContextProvider,
    private val syncer: () -> PlaylistSyncer,
    private val syncStatus: () -> SyncState,
    private val upgrader: () -> CatalogUpgrader2,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = when (workerClassName) {
        DatabaseMaintenanceWorker::class.java.name ->
            DatabaseMaintenanceWorker(appContext, workerParameters, maintenance())
        RecordingSchedulerWorker::class.java.name ->
            RecordingSchedulerWorker(appContext, workerParameters, recordingRepository(), contextProvider())
        CatalogSyncWorker::class.java.name ->
            CatalogSyncWorker(appContext, workerParameters, syncer(), syncStatus(), upgrader())
        else -> null
    }

    /** The WorkManager configuration the Application provides as its Configuration.Provider. */
    public val configuration: Configuration
        get() = Configuration.Builder().setWorkerFactory(this).build()

    public companion object {
        public const val MAINTENANCE_WORK: String = "solvirio.maintenance"
        public const val RECORDING_ARM_WORK: String = "solvirio.record.arm"
        public const val CATALOG_SYNC_WORK: String = "solvirio.sync.periodic"

        /**
         * Enqueues the periodic background work: database maintenance once a day, and the
         * recording scheduler every 15 minutes (the shortest period WorkManager allows). Work that
         * is already enqueued keeps its schedule.
         */
        @JvmStatic
        public fun schedulePeriodicWork(context: Context) {
            val workManager = WorkManager.getInstance(context)
            workManager.enqueueUniquePeriodicWork(
                MAINTENANCE_WORK,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<DatabaseMaintenanceWorker>(1, TimeUnit.DAYS).build(),
            )
            workManager.enqueueUniquePeriodicWork(
                RECORDING_ARM_WORK,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<RecordingSchedulerWorker>(15, TimeUnit.MINUTES).build(),
            )
        }

        /**
         * Enqueues the catalogue sync of every source every [hours] hours (catalogRefreshHours), the
         * first one [hours] from now, once a network is connected; a sync already enqueued takes
         * the new period.
         */
        @JvmStatic
        public fun scheduleCatalogSync(context: Context, hours: Int) {
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                CATALOG_SYNC_WORK,
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequestBuilder<CatalogSyncWorker>(hours.toLong(), TimeUnit.HOURS)
                    .setInitialDelay(hours.toLong(), TimeUnit.HOURS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build(),
            )
        }
    }
}
