package unnamed

import androidx.compose.ui.input.key.Key

/** Core helpers under the release's name (only the members called so far). */
object CoreUtils {
    /** The Compose key code of an Android key code (Key(nativeKeyCode).keyCode). */
    @JvmStatic
    fun keyOf(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    /** Whether [a] equals [b], nulls included (the Kotlin library's Intrinsics.areEqual). */
    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a == b
}
