package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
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

    fun setBufferSize(ms: Int) = submit(IndexedTask(this, ms, null, 2))

    fun setSubtitleScale(scale: Float) = submit(FloatUpdateTask(this, scale, null))

    /** Runs a settings write in the view model's scope (ActionDispatcher cases 0 and 1 hand theirs here). */
    fun submit(task: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(block = task)
    }
}
