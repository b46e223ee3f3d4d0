package unnamed

import android.content.Context
import androidx.work.WorkManager

/**
 * The app's handle on WorkManager. Work for one recording is enqueued under the name and tag
 * "solvirio.record.<id>", so [cancelByName] drops it either way.
 */
class WorkScheduler(private val context: Context) {
    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    /** Cancels the unique work called [name] and any work tagged with it. */
    fun cancelByName(name: String) {
        workManager.cancelUniqueWork(name)
        workManager.cancelAllWorkByTag(name)
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): WorkScheduler = WorkScheduler(context.applicationContext)
    }
}
