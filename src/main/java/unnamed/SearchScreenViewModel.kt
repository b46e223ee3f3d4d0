package unnamed

import androidx.lifecycle.ViewModel
import tv.solvirio.core.remote.PairingServer

/**
 * The Search screen's view model (the graph's backup key; DispatchRunnable calls it
 * SearchViewModel, a name the player's view model holds): the full-text index, watch progress,
 * favourites, the profile's filters, the phone keyboard ([formHolder], served by the companion
 * server) and voice input. The screen's calls (queryFlow, settings and the search task) are not
 * written yet: the search index repository (SearchFilter) and SettingsValue are not in the tree.
 */
class SearchScreenViewModel(
    val searchFilter: SearchFilter,
    val progress: WatchProgressRepository,
    val favorites: CoroutineScopeHolder,
    val profiles: ProfileRequest,
    val formHolder: RemoteFormHolder,
    val pairingServer: PairingServer,
    val serverRef: ServerRef,
    val voiceInput: SpeechRecognizerHelper,
) : ViewModel()
