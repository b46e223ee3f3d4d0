package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/**
 * The playlist settings screen's view model (the graph's sync key): the sources ([sync]), the
 * background sync scheduler that refreshes one playlist ([loader], PlaylistAction's
 * PlaylistLoader2.refresh), the sync progress the banner reads, and the application scope that
 * refreshes and removals run in (PlaylistAction2 and DelayedTask case 5 launch on [scope]), so
 * that they finish after the page closes. The page's notices go to [messages] (also [logger]).
 */
class PlaylistController(
    @JvmField val sync: ProviderService,
    @JvmField val loader: ClockSource,
    val syncState: SyncState,
    @JvmField val scope: CoroutineScope,
) : ViewModel() {
    /** The scheduler under the name PlaylistAction2 reads. */
    @JvmField
    val loaderState: ClockSource = loader

    @JvmField
    val messages = PlaylistMessages()

    /** [messages] under the name PlaylistAction2 and the removal task use. */
    @JvmField
    val logger: PlaylistMessages = messages

    /** Every source the user added, in the sources table's order; null until read. */
    val sources: StateFlow<List<PlaylistConfig>?> =
        sync.sources.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
