package unnamed

import androidx.lifecycle.ViewModel
import tv.solvirio.core.remote.PairingServer

/**
 * The settings hub's view model (the graph's settings key): the settings store, the sources, the
 * profiles, the PIN gate, the update check, the device fingerprint, the smart-feature gate, the
 * sync progress and the companion server, whose states make the hub's summary rows. Its state
 * (SettingsUiState, combined by ConfigLoader) is not written yet: ConfigLoader's inputs
 * (CategoryRule, ValueTriple, RegionSelection, StateSource) are not in the tree.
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
) : ViewModel()
