package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colour helpers over packed Compose colour values ([Color.value] as a long), for callers that
 * hold colours as longs (Java cannot call Color's value-class API).
 */
class ColorValue private constructor() {
    companion object {
        @JvmField
        val TRANSPARENT: Long = Color.Transparent.value.toLong()

        /** [color] with its alpha replaced by [alpha] (0..1). */
        @JvmStatic
        fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
