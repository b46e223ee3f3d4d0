package unnamed

import android.os.SystemClock
import android.view.KeyEvent
import kotlinx.coroutines.flow.FlowCollector
import tv.solvirio.player.MainActivity
import tv.solvirio.player.navigation.Home

/**
 * The activity's collector of remote events (case 8 of the R8-merged ScopedEventEmitter, split into
 * its own class so that MainActivity's startup job does not need the other cases' classes).
 */
class RemoteKeyCollector(private val activity: MainActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val event = value as RemoteEvent
        // Remote events that are not key events are ignored.
        if (event is RemoteKeyEvent) {
            val key = event.key
            if (key == RemoteKey.HOME) {
                activity.remoteBridge.navigator.navigate(Home.INSTANCE)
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
}
