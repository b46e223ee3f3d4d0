package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.graphics.Shape

/** Focus helpers as the first commit's Kotlin content calls them with its composer (AppUtils2.languagesScreen, languageTile). */
object FocusSupport {
    /**
     * The grid as one focus group that takes the focus when the page opens, once [ready] (it has items; focusOnOpen),
     * and gives it back to the child that last held it when the D-pad re-enters it. The caller leaves [second] at its default.
     */
    @JvmStatic
    fun focusRestoring(modifier: Modifier, ready: Boolean, second: Boolean, composer: Composer, changed: Int, defaults: Int): Modifier =
        composeIn(composer) { modifier.focusRestorer().focusOnOpen(Unit, ready) }

    @JvmStatic
    fun rememberInteraction(composer: Composer): MutableInteractionSource = composeIn(composer) { remember { MutableInteractionSource() } }

    /** [modifier] grown to [scale] while [focused], unless reduce motion is on (the theme's ResponsiveTheme.compactStyle). */
    @JvmStatic
    fun scaleOnFocus(modifier: Modifier, focused: Boolean, shape: Shape, scale: Float, spec: Any?, composer: Composer, changed: Int): Modifier =
        composeIn(composer) { ResponsiveTheme.compactStyle.current }.let { reduceMotion -> modifier.scale(if (focused && reduceMotion != true) scale else 1f) }
}
