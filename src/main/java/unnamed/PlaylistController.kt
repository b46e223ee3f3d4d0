package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The playlist settings screen's view model (the graph's sync key): the sources ([sync]), the
 * background sync scheduler that refreshes one playlist ([loader], PlaylistAction's
 * PlaylistLoader2.refresh), the sync progress the banner reads, and the application scope that
 * refreshes and removals run in (PlaylistAction2 and DelayedTask case 5 launch on [scope]). The
 * banner messages (messages, logger) and the enable toggle (timedToggle) of PlaylistAction and
 * PlaylistAction2 are not written yet: the message bus and the source repository's enable and
 * remove calls are not in the tree.
 */
class PlaylistController(
    @JvmField val sync: ProviderService,
    @JvmField val loader: ClockSource,
    val syncState: SyncState,
    @JvmField val scope: CoroutineScope,
) : ViewModel()
