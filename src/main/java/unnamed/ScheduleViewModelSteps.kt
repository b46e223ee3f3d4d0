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
}
