package unnamed

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import tv.solvirio.core.data.work.RecordingSchedulerWorker

/**
 * Schedules recordings from the guide (see scheduleRecording) and arms each one with WorkManager
 * under the name and tag "solvirio.record.<id>", which cancelling a recording removes again.
 */
class RecordingScheduler(
    val recordingDao: RecordingStore,
    val channelDao: ChannelDao,
    private val contextProvider: ContextProvider,
) {
    /**
     * Runs the recording scheduler when the recording's padded start comes, so the recording
     * service starts it on time; a start already past runs it at once.
     */
    /** The scheduler itself, under the name scheduleRecording notifies through. */
    val notifier: RecordingScheduler get() = this

    fun notifyScheduled(recording: Recording) {
        val name = "solvirio.record.${recording.id}"
        val startAt = recording.startAt - recording.padStartSeconds * 1000L
        val delayMillis = (startAt - System.currentTimeMillis()).coerceAtLeast(0L)
        val request = OneTimeWorkRequestBuilder<RecordingSchedulerWorker>()
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .addTag(name)
            .build()
        WorkManager.getInstance(contextProvider.context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }
}
