package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
}
