package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import tv.solvirio.player.navigation.Destination

/**
 * Links navigation from outside the UI (the remote HOME key, the companion) with the navigation
 * shell: [navigator] queues destinations that SolviRioApp collects from [navigationRequests] and
 * opens as top-level sections, and SolviRioApp reports where it is through [report].
 */
class RemoteBridge {
    private val requests = MutableSharedFlow<Destination>(extraBufferCapacity = 16)

    /** Destinations to open, in order; a request made while nothing collects is dropped. */
    val navigationRequests: SharedFlow<Destination> = requests.asSharedFlow()

    val navigator = RemoteNavigator(requests)

    private val currentLocation = MutableStateFlow(RemoteLocation("", ""))

    /** The section or screen SolviRioApp shows; empty id and label before the first report. */
    val location: StateFlow<RemoteLocation> = currentLocation.asStateFlow()

    fun report(id: String, label: String) {
        currentLocation.value = RemoteLocation(id, label)
    }
}

/** Queues navigation for SolviRioApp. */
class RemoteNavigator(private val requests: MutableSharedFlow<Destination>) {
    /** False when the queue is full and the request was dropped. */
    fun navigate(destination: Destination): Boolean = requests.tryEmit(destination)
}

/** What SolviRioApp shows: a spine id ("home", "channels", ...) or "player", "detail", "setup". */
data class RemoteLocation(val id: String, val label: String)
