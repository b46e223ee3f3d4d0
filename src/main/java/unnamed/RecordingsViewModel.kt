package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solvirio.player.service.RecordingService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The Recordings screen's view model (showRecordingsList): every recording of the repository,
 * split by state. The list follows the recordings table while the screen is shown.
 */
class RecordingsViewModel(val repository: RecordingRepository) : ViewModel() {
    val state: StateFlow<RecordingsState> =
        repository.recordings
            .map { recordings ->
                RecordingsState(
                    upcoming = recordings.filter { it.state == RecordingState.SCHEDULED }.sortedBy { it.startAt },
                    active = recordings.filter { it.state == RecordingState.RECORDING },
                    finished = recordings.filter {
                        it.state != RecordingState.SCHEDULED && it.state != RecordingState.RECORDING
                    },
                )
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), RecordingsState())

    /** Cancels a scheduled recording: its armed work goes and the row is marked CANCELLED. */
    fun cancel(id: Long) {
        viewModelScope.launch { withContext(repository.dispatcherProvider, DelayedTask(repository, id, null, 7)) }
    }

    /** Stops a recording in progress: RecordingService ends its capture and marks it COMPLETED. */
    fun stop(id: Long) {
        val context = repository.contextHolder.context
        context.startService(
            Intent(context, RecordingService::class.java).setAction("tv.solvirio.player.RECORD_STOP").putExtra("recording_id", id),
        )
    }

    /** Deletes a finished recording: its file, then its row. */
    fun delete(recording: Recording) {
        viewModelScope.launch {
            withContext(repository.dispatcherProvider) {
                recording.filePath?.let { File(it).delete() }
                repository.deleteRecording(recording.id)
            }
        }
    }
}
