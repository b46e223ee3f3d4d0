/*
 * Runs a database maintenance pass as a background WorkManager job. Any failure is logged and
 * still reported as success, so the job never fails. Only cancellation is rethrown, so WorkManager
 * can stop it.
 */
package tv.solvirio.core.data.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import unnamed.AppDependencies
import unnamed.AppLogger
import unnamed.DatabaseMaintenance
import unnamed.LogLevel

public class DatabaseMaintenanceWorker(
    appContext: Context,
    params: WorkerParameters,
    private val maintenance: AppDependencies,
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = try {
        withContext(maintenance.logger) {
            DatabaseMaintenance(maintenance, vacuumOnly = false).run()
        }
        Result.success()
    } catch (e: CancellationException) {
        throw e // Always propagate cancellation
    } catch (e: Throwable) {
        // Log other failures, but don't fail the worker
        AppLogger.log(LogLevel.WARN, "[work] database maintenance failed", e)
        Result.success()
    }
}
