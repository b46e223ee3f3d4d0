package unnamed

import android.app.NotificationManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.withContext
import tv.solvirio.player.service.RecordingService

private suspend fun RecordingService.startRecording(id: Long) {
    // With no stored recording, the recording is stopped and nothing else runs.
    val recording = repository.get(id) ?: run {
        stopRecording(id)
        return
    }
    recordingNames[id] = recording.title
    val started = buildNotification(id, recording.title, "Starting\u2026")
    if (foregroundRecordingId == null) {
        // Promote to foreground on the first recording only.
        foregroundRecordingId = id
        startForegroundNotification(id, started)
    } else {
        // Already foreground: post this recording's notification under its own ID.
        getSystemService(NotificationManager::class.java)?.let { manager ->
            try {
                // A failed notify is ignored so the recording still proceeds.
                manager.notify(RecordingService.notificationId(id), started)
            } catch (ignored: Throwable) {
            }
        }
    }
    val result = streamResolver.resolveRecordingLink(StreamRequest(recording.channelId, recording.title))
    if (result is Failure) {
        repository.update(id, ResultState.FAILED, result.error.message())
        stopRecording(id)
        return
    }
    // Uses internal storage when external storage is unavailable.
    val out = File(getExternalFilesDir(null) ?: filesDir, "recordings").apply { mkdirs() }
    // The title keeps only letters, digits, space, underscore, dot and dash, trimmed and cut to 60
    // chars; "News: Late!" becomes "News Late".
    val fileName = "${SimpleDateFormat("yyyyMMdd-HHmm", Locale.ROOT).format(Date(recording.startAt))} - ${
        Regex("[^A-Za-z0-9 _.-]").replace(recording.title, "").trim().take(60)
    }.ts"
    val file = File(out, fileName)
    val path = file.absolutePath
    // The path is stored before the state becomes RECORDING.
    withContext(repository.dispatcher) { repository.dao.setFilePath(id, path) }
    repository.update(id, ResultState.RECORDING, null)
    // For example, 1800 s with programStartAt 300,000 ms ago leaves 1,500,000 ms; the floor is one
    // minute.
    val durationMillis = (recording.durationSeconds * 1000L + recording.programStartAt - System.currentTimeMillis())
        .coerceAtLeast(60_000)
    // The Failure case returned above, so the result is Success here.
    val outcome = recorder.recordStream(file, durationMillis, (result as Success).value) { progress ->
        updateProgress(id, recording, progress)
    }
    when (outcome) {
        is Success -> {
            repository.update(id, ResultState.COMPLETED, null)
            repository.dao.updateFileSize(id, outcome.value.length())
            logLine("[record] ", "finished '${recording.title}' (${outcome.value.length()} bytes)", LogLevel.INFO, null)
        }
        is Failure -> repository.update(id, ResultState.FAILED, outcome.error.message())
    }
    // Runs after both the success and failure outcomes.
    stopRecording(id)
}
