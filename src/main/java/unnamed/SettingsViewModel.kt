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
 * sync progress and the companion server, whose states make the hub's SettingsUiState
 * (ConfigLoader, which combines it in the first commit, stays out: its inputs CategoryRule,
 * ValueTriple, RegionSelection and StateSource are not in the tree).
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
     * What the hub reads (the first commit's SettingsUiState, which PlaylistSettingsContent and
     * ComposeLambda2 draw): the settings, the sources and a running sync, the active profile's
     * parental state and its country and language filters, the companion server and the update check.
     */
    val uiState: StateFlow<SettingsUiState> = combine(
        // syncState.progress() emits at each stage and share of a running sync, so the Playlists row follows it.
        combine(preferences.settingsFlow, sync.sources, profiles.historyFlow(), syncState.progress()) { settings, sources, profile, sync ->
            listOf(settings, sources, profile, sync)
        },
        combine(ChannelsStateFlows.countryFilter(profiles), profiles.keptLanguages) { countries, languages ->
            countries.selected to (languages.selected as Set<*>).map { it.toString() }.toSet()
        },
        combine(pairingServer.pairingStateFlow, updates.store.state, preferences.firstValueFlow) { pairing, update, checked ->
            Triple(pairing, update, checked)
        },
    ) { base, filters, device ->
        val settings = base[0] as UpdateAvailability
        val profile = base[2] as Profile?
        val countries = filters.first
        SettingsUiState(
            settings,
            updates.store.versionName,
            updates.store.manifestUrl.isNotBlank(),
            emptySet<SettingsSection>(),
            base[1] as List<*>,
            (base[3] as? ImportProgress)?.let { SyncFilterState(it) },
            smartSettingsOf(settings),
            countries,
            filters.second,
            if (filters.second.isEmpty()) CountryLanguageMap.languagesForCountries(countries) else emptySet<String>(),
            // Without a profile adult content is hidden, as ProfileRequest reads it.
            ParentalSettings(adultShown = !(profile?.hideAdultContent ?: true), pinSet = profile?.pinHash != null),
            device.first,
            device.second,
            device.third,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        SettingsUiState(UpdateAvailability(), "", false, emptySet<Any>(), emptyList<Any>(), null, SmartModeSettings(), emptySet<Any>(), emptySet<Any>(), emptySet<Any>(), ParentalSettings(), PairingState(), UpdateIdleState, 0L),
    )
}
