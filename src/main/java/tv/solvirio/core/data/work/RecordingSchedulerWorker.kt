/*
 * Background job that asks the recording repository for recordings due within a five-minute
 * window. For each one it starts the recording foreground service, passing the recording's id in
 * the intent. It returns success whenever the loop finishes, even for an empty list. An exception
 * from the repository or from starting the service is not caught here.
 */
package tv.solvirio.core.data.work

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import tv.solvirio.player.service.RecordingService
import unnamed.AppLogger
import unnamed.ContextProvider
import unnamed.LogLevel
import unnamed.RecordingRepository

/**
 * Worker that arms scheduled recordings that are due.
 */
public class RecordingSchedulerWorker(
    context: Context,
    params: WorkerParameters,
    private val recordingRepository: RecordingRepository,
    private val contextProvider: ContextProvider,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // 5 * 60 * 1000 = 300,000 ms, the window handed to upcomingRecordings.
        val armBuffer = 5 * 60 * 1000L // 5 minutes
        val dueRecordings = recordingRepository.upcomingRecordings(armBuffer)

        dueRecordings.forEach { recording ->
            AppLogger.log(LogLevel.INFO, "[record] arming '${recording.title}'", null)
            // A separate intent is built for each recording, with a fixed start action and the
            // recording's id as the recording_id extra.
            val intent = Intent(contextProvider.context, RecordingService::class.java).apply {
                action = "tv.solvirio.player.RECORD_START"
                putExtra("recording_id", recording.id)
            }
            // ContextCompat calls startForegroundService on API 26 and later, and plain
            // startService on older versions.
            ContextCompat.startForegroundService(contextProvider.context, intent)
        }

        return Result.success()
    }

    public companion object
}
