package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The view model over the smart-feature gate (the graph's preferences binding, built by
 * WrappedStateFactory): the "SolviRio Pro" page (SmartSettingsScreen). [state] is the master
 * switch and each feature's own switch as the settings store holds them; every feature is
 * entitled (SmartFeatureState), so nothing is checked before a switch is stored.
 */
class AccessGateHolder(val accessGate: AccessGate) : ViewModel() {
    val state: StateFlow<SmartModeSettings> = accessGate.settings.settingsFlow
        .map { settings ->
            SmartModeSettings(
                TuningMode.entries.map { SmartFeatureState(it, it.key !in settings.smartFeaturesDisabled) },
                settings.smartMode,
            )
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, SmartModeSettings())

    fun setSmartModeEnabled(enabled: Boolean) {
        viewModelScope.launch { accessGate.settings.setSmartModeEnabled(enabled) }
    }

    fun setFeatureEnabled(feature: TuningMode, enabled: Boolean) {
        viewModelScope.launch { accessGate.settings.saveFlag(feature.key, enabled) }
    }
}
