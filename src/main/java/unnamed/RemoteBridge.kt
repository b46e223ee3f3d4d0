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
 * opens as top-level sections (Player and Detail over the current screen, NavigationCollector), and SolviRioApp reports where it is through [report].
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

    /** Where the TV is, as the companion's screen state reads it. */
    val destination: StateFlow<RemoteLocation> get() = location

    /** The channel the player shows, as the player screen reports it; null while no channel plays. */
    val currentChannel = MutableStateFlow<String?>(null)

    private val commandFlow = MutableSharedFlow<RemoteCommand>(extraBufferCapacity = 16)

    /** The companion's player and key commands, for the screen that plays; dropped while nothing collects. */
    val commands: SharedFlow<RemoteCommand> = commandFlow.asSharedFlow()

    fun pressKey(keyCode: Int) {
        commandFlow.tryEmit(RemoteCommand.Key(keyCode))
    }

    fun setVolume(level: Int) {
        commandFlow.tryEmit(RemoteCommand.Volume(level))
    }

    fun setLayout(tiles: Int) {
        commandFlow.tryEmit(RemoteCommand.Layout(tiles))
    }

    fun setTile(index: Int, channelId: String?) {
        commandFlow.tryEmit(RemoteCommand.Tile(index, channelId))
    }

    fun selectTile(index: Int) {
        commandFlow.tryEmit(RemoteCommand.SelectTile(index))
    }

    fun tuneToNumber(number: Int) {
        commandFlow.tryEmit(RemoteCommand.ChannelNumber(number))
    }

    fun perform(action: TransportAction, value: Long) {
        commandFlow.tryEmit(RemoteCommand.Transport(action, value))
    }
}

/** Queues navigation for SolviRioApp. */
class RemoteNavigator(private val requests: MutableSharedFlow<Destination>) {
    /** False when the queue is full and the request was dropped. */
    fun navigate(destination: Destination): Boolean = requests.tryEmit(destination)

    /** The companion's request: the destination when queued, NavigationFailure when dropped. */
    fun open(destination: Destination): Any = if (navigate(destination)) destination else NavigationFailure
}

/** What SolviRioApp shows: a spine id ("home", "channels", ...) or "player", "detail", "setup". */
data class RemoteLocation(val id: String, val label: String)

/** What a navigation request answers when the TV did not take it. */
object NavigationFailure

/** Commands the companion hands to the TV's screens through RemoteBridge.commands. */
sealed interface RemoteCommand {
    data class Key(val keyCode: Int) : RemoteCommand

    data class Volume(val level: Int) : RemoteCommand

    data class Layout(val tiles: Int) : RemoteCommand

    data class Tile(val index: Int, val channelId: String?) : RemoteCommand

    data class SelectTile(val index: Int) : RemoteCommand

    data class ChannelNumber(val number: Int) : RemoteCommand

    data class Transport(val action: TransportAction, val value: Long) : RemoteCommand
}

/** The console's transport buttons; the wire names use dashes for the underscores. */
enum class TransportAction { PLAY, PAUSE, PLAY_PAUSE, STOP, SEEK_TO, SEEK_BY, REWIND, FAST_FORWARD, NEXT, PREVIOUS }
