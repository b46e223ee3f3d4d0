package unnamed

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tv.solvirio.player.service.RecordingService

/**
 * The Recordings screen's view model (showRecordingsList): the first commit's CoroutineStateHolder
 * holds the list; this adds the row actions the screen offers.
 */
class RecordingsViewModel(repository: RecordingRepository) : CoroutineStateHolder(repository) {
    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<RecordingsState> get() = stateFlow as StateFlow<RecordingsState>

    /** Cancels a scheduled recording: its armed work goes and the row is marked CANCELLED. */
    fun cancel(id: Long) {
        viewModelScope.launch { DelayedFetchLambda(this@RecordingsViewModel, id, 0)(this) }
    }

    /** Stops a recording in progress: RecordingService ends its capture and marks it COMPLETED. */
    fun stop(id: Long) = stopCapture(source.contextHolder.context, id)

    /** Deletes a finished recording (SyncTaskCoroutine case 5): its armed work, its row, then its file. */
    fun delete(recording: Recording) {
        viewModelScope.launch { DelayedFetchLambda(this@RecordingsViewModel, recording.id, 1)(this) }
    }
}

/** Asks RecordingService to end the capture of recording [id] (RECORD_STOP); it marks the recording COMPLETED. */
fun stopCapture(context: Context, id: Long) {
    context.startService(Intent(context, RecordingService::class.java).setAction("tv.solvirio.player.RECORD_STOP").putExtra("recording_id", id))
}
