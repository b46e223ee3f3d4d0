package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** Text as the first commit's Kotlin content calls it with its composer (AppUtils2.languagesScreen, languageTile). */
object ViewSupport {
    /** TextComposables.text; a parameter whose bit is set in [defaults] takes its default. */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, style: TextStyle, color: Long, maxLines: Int, minLines: Int, softWrap: Boolean,
        textAlign: TextAlign?, composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        TextComposables.text(
            text, if (defaults and 2 != 0 || modifier == null) Modifier else modifier, style, color,
            if (defaults and 16 != 0) Int.MAX_VALUE else maxLines, if (defaults and 32 != 0) 1 else minLines,
            if (defaults and 64 != 0) true else softWrap, if (defaults and 128 != 0) null else textAlign,
        )
    }
}
