package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.solvirio.core.model.StartupScreen

/**
 * The view model the graph builds over the settings store alone (its language key): the
 * Appearance page's (ButtonComposables.AppearanceSection reads its [state]; the Playback page's is
 * SettingsScope, the other store-only key). Every change is written to the settings store.
 */
class LanguageViewModel(val preferenceStore: PreferenceStore2) : ViewModel() {
    val state: StateFlow<UpdateAvailability> =
        preferenceStore.settingsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, UpdateAvailability())

    fun setStartupScreen(screen: StartupScreen) {
        viewModelScope.launch { preferenceStore.setStartupScreen(screen) }
    }

    fun setTheme(theme: AppTheme) {
        viewModelScope.launch { preferenceStore.setTheme(theme) }
    }

    fun setShowChannelNumbers(enabled: Boolean) {
        viewModelScope.launch { preferenceStore.setShowChannelNumbers(enabled) }
    }

    fun setShowClock(enabled: Boolean) {
        viewModelScope.launch { preferenceStore.setShowClock(enabled) }
    }

    fun setReduceMotion(enabled: Boolean) {
        viewModelScope.launch { preferenceStore.setReduceMotion(enabled) }
    }
}
