package unnamed

import android.app.NotificationManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import tv.solvirio.player.service.RecordingService

/** The job RecordingService launches for RECORD_START: records [id] until its end time. */
class RecordingStartCoroutine(
    private val service: RecordingService,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.startRecording(id)
}

private suspend fun RecordingService.startRecording(id: Long) {
    // With no stored recording, the recording is stopped and nothing else runs.
    val recording = repository.recordingById(id) ?: run {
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
    val result = recordingStore.resolveChannelLink(recording.channelId)
    if (result is ImportFailure) {
        repository.updateStatus(id, RecordingState.FAILED, result.error.message)
        stopRecording(id)
        return
    }
    // Uses internal storage when external storage is unavailable.
    val out = File(getExternalFilesDir(null) ?: filesDir, "recordings").apply { mkdirs() }
    // The title keeps only letters and marks of any script, digits, space, underscore, dot and dash, trimmed
    // and cut to 60 chars; "News: Late!" becomes "News Late".
    val fileName = "${SimpleDateFormat("yyyyMMdd-HHmm", Locale.ROOT).format(Date(recording.startAt))} - ${
        Regex("[^\\p{L}\\p{M}\\p{N} _.-]").replace(recording.title, "").trim().take(60)
    }.ts"
    // A second recording of the same title from the same minute takes its id in the name rather than the first one's file;
    // a file that cannot be made fails the recording where the file is opened.
    val file = File(out, fileName).let { if (runCatching { it.createNewFile() }.getOrDefault(false)) it else File(out, fileName.removeSuffix(".ts") + " ($id).ts") }
    val path = file.absolutePath
    // The path is stored before the state becomes RECORDING.
    withContext(repository.dispatcherProvider) { repository.recordingDao.updateFilePath(id, path) }
    repository.updateStatus(id, RecordingState.RECORDING, null)
    // Runs to the programme end plus its end padding: a programme ending 1,500,000 ms from now with
    // 180 s of padding leaves 1,680,000 ms; the floor is one minute.
    val durationMillis = (recording.endAt + recording.padEndSeconds * 1000L - System.currentTimeMillis())
        .coerceAtLeast(60_000)
    // The Failure case returned above, so the result is Success here.
    val link = (result as ImportSuccess<MediaItemData>).value
    val notifier = RecordingNotifier(this, id, recording)
    val endAt = System.currentTimeMillis() + durationMillis
    val outcome: ImportResult<File> = try {
        BufferedOutputStream(FileOutputStream(file)).use { out ->
            // HLS playlists are captured segment by segment; any other link is read as raw TS.
            if (link.url.substringBefore('?').endsWith(".m3u8", ignoreCase = true)) {
                scheduler.recordVariant(link, out, endAt, notifier)
            } else {
                scheduler.recordStream(link, out, endAt, notifier)
            }
        }
        ImportSuccess(file)
    } catch (e: CancellationException) {
        // A stop cancels the job: the size is stored once use has flushed and closed the file.
        withContext(NonCancellable) { repository.recordingDao.updateFileSize(id, file.length()) }
        throw e
    } catch (e: Throwable) {
        ImportFailure(ErrorResult.from(e))
    }
    when (outcome) {
        is ImportSuccess -> {
            repository.updateStatus(id, RecordingState.COMPLETED, null)
            repository.recordingDao.updateFileSize(id, outcome.value.length())
            AppLogger.log(LogLevel.INFO, "[record] finished '${recording.title}' (${outcome.value.length()} bytes)", null)
        }
        is ImportFailure -> repository.updateStatus(id, RecordingState.FAILED, outcome.error.message)
    }
    // Runs after both the success and failure outcomes.
    stopRecording(id)
}
