package unnamed

import androidx.compose.ui.input.key.Key

/** Core helpers under the release's name (only the members called so far). */
object CoreUtils {
    /** The Compose key code of an Android key code (Key(nativeKeyCode).keyCode). */
    @JvmStatic
    fun keyOf(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode
}
