package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * The text composables the first commit's Java pages call (pinPrompt, ParentalControlContent):
 * colours come as packed Compose colour values ([ColorScheme]'s longs).
 */
object TextComposables {
    /** A TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), for Java callers. */
    @JvmStatic
    @JvmName("align")
    fun align(value: Int): TextAlign? = TextAlign.values()[value - 1]

    /** [text] in [style] and [color]; [textAlign] null keeps the style's. */
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle,
        color: Long,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        softWrap: Boolean = true,
        textAlign: TextAlign? = null,
    ) {
        val aligned = if (textAlign != null) style.copy(textAlign = textAlign) else style
        BasicText(text, modifier, aligned.copy(color = Color(color.toULong())), softWrap = softWrap, maxLines = maxLines, minLines = minLines)
    }

    /** A heading line (the PIN prompt's title); [color] 0 takes the theme's text colour. */
    @JvmStatic
    @Composable
    fun label(text: String, modifier: Modifier = Modifier, color: Long = 0L) {
        val resolved = if (color == 0L) LocalPalette.current.onSurface else Color(color.toULong())
        BasicText(text, modifier, SolviRioTheme.typography.headline.copy(color = resolved))
    }
}
