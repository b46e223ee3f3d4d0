package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Progress of the catalogue sync in this process, one instance for the graph: the sync work
 * publishes [status], and the companion (TvController.syncProgress) and the sync, import and
 * settings screens read it. Null while no sync has reported.
 */
class SyncState {
    val status: MutableStateFlow<Any?> = MutableStateFlow(null)
}
