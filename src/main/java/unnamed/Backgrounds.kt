package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Modifier.background with a packed colour, for Java callers (ComposeHelpers.determinateProgress's track and bar). */
object Backgrounds {
    @JvmStatic
    fun background(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()))
}
