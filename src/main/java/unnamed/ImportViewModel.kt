package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.remote.PairingServer

/**
 * The Setup wizard's view model (the graph's sources key: ImportScreenContent, ImportFormCollector,
 * DelayedTask case 10): the sources and their connection tests, the sync progress, the settings
 * store, the network monitor, the phone-keyboard form ([formHolder]) with the companion server that
 * serves it, and the application scope. The wizard's own calls (state, form, selectType,
 * updateForm, testConnection, saveAndImport, startImport, completeImport, cancelImport, back,
 * startWatching, onLinkFound) are not written yet: its state classes (ImportState and the form
 * model) are not in the tree.
 */
class ImportViewModel(
    val sync: ProviderService,
    val syncState: SyncState,
    val preferences: PreferenceStore2,
    val networkMonitor: ClockSource,
    val formHolder: RemoteFormHolder,
    val pairingServer: PairingServer,
    val serverRef: ServerRef,
    val scope: CoroutineScope,
) : ViewModel()
