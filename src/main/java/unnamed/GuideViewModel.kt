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
 * follows the settings store; [GuideSettingsState.coverage] is when the last downloaded programme
 * ends (read when the page opens and after a clear); [GuideSettingsState.message] reports the last clear.
 */
class GuideViewModel(
    val preferences: PreferenceStore2,
    val epgRepository: EpgRepository,
    val networkMonitor: ClockSource,
) : ViewModel() {
    private val message = MutableStateFlow<String?>(null)
    private val coverage = MutableStateFlow<Long?>(null)

    @JvmField
    val stateSource: StateFlow<GuideSettingsState> =
        combine(preferences.settingsFlow, coverage, message) { settings, last, text -> GuideSettingsState(settings, last, text) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), GuideSettingsState(UpdateAvailability(), null, null))

    init {
        viewModelScope.launch { readCoverage() }
    }

    private suspend fun readCoverage() {
        coverage.value = withContext(epgRepository.dispatcher) { epgRepository.epgDao.lastEndAt() }
    }

    fun setGuideDays(days: Int) {
        viewModelScope.launch { preferences.setGuideDaysAhead(days) }
    }

    fun setCatalogRefreshHours(hours: Int) {
        viewModelScope.launch { preferences.setCatalogRefreshHours(hours) }
    }

    /** Deletes every programme and forgets the guide downloads, so the next catalogue refresh (or Refresh all) downloads the guide again. */
    fun clearGuide() {
        viewModelScope.launch {
            withContext(epgRepository.dispatcher) { epgRepository.epgDao.deleteEndedBefore(Long.MAX_VALUE); epgRepository.epgDao.forgetGuideDownloads() }
            readCoverage()
            message.value = "TV guide cleared"
        }
    }
}
