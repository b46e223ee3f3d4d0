package unnamed

import android.os.SystemClock
import android.view.KeyEvent
import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.player.MainActivity
import tv.solvirio.player.navigation.Player

/**
 * The activity's side of the companion's player commands (RemoteBridge.commands): keys are
 * replayed as Android key presses, volume, layout, tile and transport go to the player engine, and
 * a tile given a channel opens that channel in the selected tile. Collected with the remote events
 * while the activity is started.
 */
class RemoteCommandCollector(private val activity: MainActivity) : FlowCollector<RemoteCommand> {
    override suspend fun emit(value: RemoteCommand) {
        val player = activity.playerEngine as PlayerPaneController
        when (value) {
            is RemoteCommand.Key -> press(value.keyCode)
            // The console sends 0..100; the focused pane's player plays at 0..1 (the engine's
            // setVolume sets the picture's aspect in the pane's state, not the sound).
            is RemoteCommand.Volume -> player.currentPane().player?.volume = value.level.coerceIn(0, 100) / 100f
            // Only the player on screen takes a layout (its wall follows and keeps it); with no player the engine's
            // panes would say one layout while the next player opens in its own.
            is RemoteCommand.Layout -> if (player.owner is SearchViewModel)
                PaneLayout.entries.firstOrNull { it.paneCount == value.tiles }?.let { player.setLayout(it) }
            // With the player on screen (the engine's owner), its own focusTile and playChannel put
            // the channel in that tile; otherwise the channel opens in the player.
            is RemoteCommand.SelectTile -> (player.owner as? SearchViewModel)?.focusTile(value.index) ?: player.selectPane(value.index)
            is RemoteCommand.Tile -> {
                val viewer = player.owner as? SearchViewModel
                val channel = value.channelId?.let { viewer?.channelRepository?.getChannel(it) }
                if (viewer != null && channel != null) {
                    viewer.focusTile(value.index)
                    viewer.playChannel(channel)
                    return
                }
                player.selectPane(value.index)
                val channelId = value.channelId
                if (channelId != null) activity.remoteBridge.navigator.navigate(Player(channelId, "LIVE"))
            }
            // The number is typed on the TV as its digits, as a remote's number keys would.
            is RemoteCommand.ChannelNumber -> value.number.toString().forEach { press(KeyEvent.KEYCODE_0 + (it - '0')) }
            is RemoteCommand.Transport -> when (value.action) {
                TransportAction.PLAY_PAUSE -> player.togglePlayPause()
                TransportAction.PLAY -> press(KeyEvent.KEYCODE_MEDIA_PLAY)
                TransportAction.PAUSE -> press(KeyEvent.KEYCODE_MEDIA_PAUSE)
                TransportAction.STOP -> player.stopAll()
                TransportAction.SEEK_TO -> player.seekTo(value.value)
                TransportAction.SEEK_BY -> player.seekBy(value.value)
                TransportAction.REWIND -> player.seekBy(-30_000L)
                TransportAction.FAST_FORWARD -> player.seekBy(30_000L)
                // The player's CHANNEL_DOWN goes on to the list's next channel and CHANNEL_UP back (cycleChannel(1)/(-1)).
                TransportAction.NEXT -> press(KeyEvent.KEYCODE_CHANNEL_DOWN)
                TransportAction.PREVIOUS -> press(KeyEvent.KEYCODE_CHANNEL_UP)
            }
        }
    }

    /** One zero-length press: down and up share a timestamp. */
    private fun press(keyCode: Int) {
        val now = SystemClock.uptimeMillis()
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0))
    }
}
