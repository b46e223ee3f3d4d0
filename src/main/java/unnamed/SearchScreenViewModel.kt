package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import tv.solvirio.core.remote.PairingServer

/**
 * The Search screen's view model (the graph's backup key; DispatchRunnable calls it
 * SearchViewModel, a name the player's view model holds): the full-text index, watch progress,
 * favourites, the profile's filters, the phone keyboard ([formHolder], served by the companion
 * server) and voice input ([speechHelper]). The screen's other calls (settings and the search
 * task of DispatchRunnable) are not written yet: SettingsValue and the task are not in the tree.
 */
class SearchScreenViewModel(
    val searchFilter: SearchFilter,
    val progress: WatchProgressRepository,
    val favorites: CoroutineScopeHolder,
    val profiles: ProfileRequest,
    val formHolder: RemoteFormHolder,
    val pairingServer: PairingServer,
    val serverRef: ServerRef,
    @JvmField val speechHelper: SpeechRecognizerHelper,
) : ViewModel() {
    /** The typed or spoken query (DispatchRunnable reads it before starting a search). */
    @JvmField
    val queryFlow = MutableStateFlow("")
}
