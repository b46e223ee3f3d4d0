package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The playlist settings screen's view model (the graph's sync key): the sources and their sync,
 * the network monitor, the sync progress the banner reads, and the application scope that
 * refreshes and removals run in (PlaylistAction2 and DelayedTask case 5 launch on [scope] and read
 * [sync]). The refresh, enable and remove calls of PlaylistAction, PlaylistAction2 and
 * PlaylistSettingsContent (loader, messages, logger, timedToggle) are not written yet: the source
 * repository has no refresh, enable or remove call for them to use.
 */
class PlaylistController(
    @JvmField val sync: ProviderService,
    val networkMonitor: ClockSource,
    val syncState: SyncState,
    @JvmField val scope: CoroutineScope,
) : ViewModel()
