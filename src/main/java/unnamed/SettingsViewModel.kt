package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import tv.solvirio.core.remote.PairingServer

/**
 * The settings hub's view model (the graph's settings key): the settings store, the sources, the
 * profiles, the PIN gate, the update check, the device fingerprint, the smart-feature gate, the
 * sync progress and the companion server, whose states make the hub's summary rows. The first
 * commit's full state (SettingsUiState, combined by ConfigLoader) is not written: ConfigLoader's
 * inputs (CategoryRule, ValueTriple, RegionSelection, StateSource) are not in the tree; [hubState]
 * holds what the hub's rows show.
 */
class SettingsViewModel(
    val preferences: PreferenceStore2,
    val sync: ProviderService,
    val profiles: ProfileRequest,
    val parentalControl: SyncContext,
    val updates: PermissionChecker,
    val fingerprint: FingerprintSource,
    val accessGate: AccessGate,
    val syncState: SyncState,
    val pairingServer: PairingServer,
) : ViewModel() {
    /**
     * What the hub's summary rows read (SettingsScreen): the settings, the sources, the active
     * profile and its country and language filters, the companion server and the update check.
     */
    val hubState: StateFlow<SettingsHubState> = combine(
        combine(preferences.settingsFlow, sync.sources, profiles.historyFlow()) { settings, sources, profile ->
            SettingsHubState(settings, sources, profile)
        },
        combine(ChannelsStateFlows.countryFilter(profiles), profiles.settingsFlow) { countries, languages ->
            countries.selected to (languages.selected as Set<*>).map { it.toString() }.toSet()
        },
        combine(pairingServer.pairingStateFlow, updates.store.state, preferences.firstValueFlow) { pairing, update, checked ->
            Triple(pairing, update, checked)
        },
    ) { base, filters, device ->
        base.copy(
            countries = filters.first,
            languages = filters.second,
            pairing = device.first,
            updateState = device.second,
            lastUpdateCheck = device.third,
            updateConfigured = updates.store.manifestUrl.isNotBlank(),
            versionName = updates.store.versionName,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SettingsHubState())
}

/** The hub's inputs (the first commit's SettingsUiState, less what the hub does not show). */
data class SettingsHubState(
    val preferences: UpdateAvailability = UpdateAvailability(),
    val sources: List<PlaylistConfig> = emptyList(),
    val profile: Profile? = null,
    val countries: Set<String> = emptySet(),
    val languages: Set<String> = emptySet(),
    val pairing: PairingState = PairingState(),
    val updateState: UpdateStatusValue = UpdateIdleState,
    val lastUpdateCheck: Long = 0L,
    val updateConfigured: Boolean = false,
    val versionName: String = "",
)
