package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester

/**
 * A list's focus memory (ChannelRowLambda's rows, DispatchRunnable; ComposeHelpersParked named it
 * FocusRestoreState): the key of the row that last took the focus, and the requester that
 * ComposeHelpers.conditionalModifier attaches to that row so the screen can give the focus back to it.
 */
class ItemBuilder {
    @JvmField
    val currentKey = mutableStateOf<String?>(null)

    @JvmField
    val focusRequester = FocusRequester()

    /** Remembers [key] as the row that holds the focus. */
    fun setTarget(key: String) {
        currentKey.value = key
    }
}
