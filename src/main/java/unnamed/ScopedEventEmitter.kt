package unnamed

import android.os.SystemClock
import android.view.KeyEvent
import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.core.remote.PairingServer
import tv.solvirio.player.MainActivity
import tv.solvirio.player.navigation.Home.INSTANCE as Home
import unnamed.SearchScreenViewModel as SearchRepository
import unnamed.ServerRef as ActiveHolder

// The R8-merged ScopedEventEmitter's app cases: 8 replays the companion's remote keys on the
// activity, 12 follows the companionEnabled setting, the others (13) hand the phone's text to
// Search. Its other cases wait on classes the tree lacks and stand in ScopedEventEmitterParked.kt,
// out of the build (README).

class ScopedEventEmitter(
    private val mode: Int,
    private val target: Any
) : FlowCollector<Any?> {
    // The mode selects how the target is interpreted and what is done with each value.
    override suspend fun emit(value: Any?) {
        when (mode) {
            8 -> {
                val event = value as RemoteEvent
                // Remote events that are not key events are ignored.
                if (event is RemoteKeyEvent) {
                    val activity = target as MainActivity
                    val key = event.key
                    if (key == RemoteKey.HOME) {
                        activity.remoteBridge.navigator.navigate(Home)
                    } else {
                        // Remote keys are replayed as Android key presses.
                        val keyCode = when (key.ordinal) {
                            0 -> KeyEvent.KEYCODE_DPAD_UP
                            1 -> KeyEvent.KEYCODE_DPAD_DOWN
                            2 -> KeyEvent.KEYCODE_DPAD_LEFT
                            3 -> KeyEvent.KEYCODE_DPAD_RIGHT
                            4 -> KeyEvent.KEYCODE_DPAD_CENTER
                            5 -> KeyEvent.KEYCODE_BACK
                            6 -> return
                            7 -> KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                            8 -> KeyEvent.KEYCODE_MEDIA_REWIND
                            9 -> KeyEvent.KEYCODE_MEDIA_FAST_FORWARD
                            10 -> KeyEvent.KEYCODE_CHANNEL_UP
                            11 -> KeyEvent.KEYCODE_CHANNEL_DOWN
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Down and up share one timestamp, giving a single zero-length press with
                        // repeat count 0.
                        val uptimeMillis = SystemClock.uptimeMillis()
                        activity.dispatchKeyEvent(
                            KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_DOWN, keyCode, 0)
                        )
                        activity.dispatchKeyEvent(
                            KeyEvent(uptimeMillis, uptimeMillis, KeyEvent.ACTION_UP, keyCode, 0)
                        )
                    }
                }
            }

            12 -> {
                val active = value as Boolean
                val holder = target as ActiveHolder
                // The flag is stored before the server is started or stopped.
                holder.active = active
                val server = holder.server as PairingServer
                if (active) {
                    server.start()
                } else {
                    server.stop()
                }
            }

            else -> {
                val event = value as RemoteEvent
                val searchState = (target as SearchRepository).searchState
                if (event is QueryEvent) {
                    // Only the "query" name updates the search; other names are ignored.
                    when (event.name) {
                        "query" -> searchState.updateQuery(null, event.value)
                    }
                } else if (event is TextEvent) {
                    searchState.updateQuery(null, event.text)
                }
            }
        }
    }
}
