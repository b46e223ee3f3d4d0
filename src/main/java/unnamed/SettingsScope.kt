package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.solvirio.core.model.StartupScreen

/**
 * The Playback settings screen's view model (PlaybackSettingsContent binds its setters). Every
 * change is written to the settings store; [settings] follows the store.
 */
class SettingsScope(val preferenceStore: PreferenceStore2) : ViewModel() {
    val settings: StateFlow<UpdateAvailability> =
        preferenceStore.settingsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, UpdateAvailability())

    fun setStartupScreen(screen: StartupScreen) {
        viewModelScope.launch { preferenceStore.setStartupScreen(screen) }
    }

    fun setAutoplayNext(enabled: Boolean) {
        viewModelScope.launch { SyncLambda(this@SettingsScope, enabled, 0).invoke() }
    }

    fun setHardwareDecoding(enabled: Boolean) {
        viewModelScope.launch { SyncLambda(this@SettingsScope, enabled, 1).invoke() }
    }

    fun setRememberLastChannel(enabled: Boolean) {
        viewModelScope.launch { SyncLambda(this@SettingsScope, enabled, 2).invoke() }
    }

    fun setBufferSize(ms: Int) {
        viewModelScope.launch { preferenceStore.setBufferSize(ms) }
    }

    fun setSubtitleScale(scale: Float) {
        viewModelScope.launch { preferenceStore.setSubtitleScale(scale) }
    }
}
