package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The guide settings screen's view model (NetworkCalls.TvGuideScreen): how many days of guide to
 * download, how often the catalogue refreshes, and "Clear the downloaded guide?". [stateSource]
 * follows the settings store; [GuideSettingsState.message] reports the last clear. The guide's
 * coverage stays null: the EPG DAO has no query for how far the downloaded guide reaches.
 */
class GuideViewModel(
    val preferences: PreferenceStore2,
    val epgRepository: EpgRepository,
    val networkMonitor: ClockSource,
) : ViewModel() {
    private val message = MutableStateFlow<String?>(null)

    @JvmField
    val stateSource: StateFlow<GuideSettingsState> =
        combine(preferences.settingsFlow, message) { settings, text -> GuideSettingsState(settings, null, text) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), GuideSettingsState(UpdateAvailability(), null, null))

    fun setGuideDays(days: Int) {
        viewModelScope.launch { preferences.setGuideDaysAhead(days) }
    }

    fun setCatalogRefreshHours(hours: Int) {
        viewModelScope.launch { preferences.setCatalogRefreshHours(hours) }
    }

    /** Deletes every programme; the next catalogue refresh downloads the guide again. */
    fun clearGuide() {
        viewModelScope.launch {
            withContext(epgRepository.dispatcher) { epgRepository.epgDao.deleteEndedBefore(Long.MAX_VALUE) }
            message.value = "The downloaded guide was cleared"
        }
    }
}
