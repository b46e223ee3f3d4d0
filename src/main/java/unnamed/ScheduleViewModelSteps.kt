package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The actions of the live channels view model (ScheduleViewModel) that run on its scope. */
object ScheduleViewModelSteps {
    /** Adds or removes [channelId] among the active profile's favourite channels. */
    @JvmStatic
    fun toggleFavorite(viewModel: ScheduleViewModel, channelId: String) {
        viewModel.viewModelScope.launch {
            val profileId = viewModel.channels.currentProfileId()
            val repository = viewModel.repository
            withContext(repository.dispatcher) { repository.channelFilterSource.toggleFavorite(profileId, channelId, ItemType.LIVE) }
        }
    }

    /**
     * Schedules [programme] of [channelId] through the recording scheduler (scheduleRecording); the status line
     * (refreshing) tells "Recording scheduled: title", or why it was refused.
     */
    @JvmStatic
    fun record(viewModel: ScheduleViewModel, channelId: String, programme: Programme) {
        viewModel.viewModelScope.launch {
            val repository = viewModel.scheduler
            val scheduler = RecordingScheduler(repository.recordingDao, repository.database, repository.contextHolder)
            val result = withContext(repository.dispatcherProvider) { scheduleRecording(scheduler, channelId, programme) }
            viewModel.refreshing.value = if (result is Outcome.Failure) result.error.message() else "Recording scheduled: " + programme.title
        }
    }
}
