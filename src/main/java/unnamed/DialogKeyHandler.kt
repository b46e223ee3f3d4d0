package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ContentDialogs.ScrollableDialogBody's key handler (kind 0), for the keys the focused button leaves: BACK closes
 * the dialog (on its release, so the release doesn't reach the page behind), UP and DOWN scroll the body a step.
 */
class DialogKeyHandler(
    private val onClose: () -> Unit,
    private val scrollState: ScrollState,
    private val scope: CoroutineScope,
    private val kind: Int,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        val down = event.type == KeyEventType.KeyDown
        return when (event.key) {
            Key.Back, Key.Escape -> {
                if (event.type == KeyEventType.KeyUp) onClose()
                true
            }
            Key.DirectionUp, Key.DirectionDown -> {
                if (down) {
                    val step = scrollState.viewportSize / 2f
                    scope.launch { scrollState.animateScrollBy(if (event.key == Key.DirectionUp) -step else step) }
                }
                true
            }
            else -> false
        }
    }
}
