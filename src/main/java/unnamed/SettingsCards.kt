/*
 * Provides two settings building blocks. section passes every argument unchanged to
 * FormattedMessage. card draws a full-width rounded box whose background brightens while focus is
 * anywhere inside it. card tracks that focus itself and hands the flag to its content, so callers
 * keep no focus state of their own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

/** The settings pages' sections and cards (ParentalControlContent). */
object SettingsCards {
    /** A section: [title] and its [description] over [content], as AppHelpersKt.FormattedMessage draws it. */
    @JvmStatic
    @Composable
    fun section(
        title: String,
        modifier: Modifier = Modifier,
        description: String?,
        args: Array<Any?>,
        content: @Composable ColumnScope.() -> Unit,
    ) = FormattedMessage(title, modifier, description, args, content)

    /** A card; [content] learns whether the focus is inside it (one of its buttons). */
    @JvmStatic
    @Composable
    fun card(modifier: Modifier?, content: @Composable (focused: Boolean) -> Unit) {
        val dimensions = LocalDimensions.current
        val palette = LocalPalette.current
        // The flag is remembered so it survives recomposition. It starts false, so the card first
        // draws dimmed until a focus event arrives.
        var focused by remember { mutableStateOf(false) }
        // A null modifier falls back to the empty Modifier. Clip comes before background so the
        // fill takes the rounded shape, and padding comes last so the fill also covers the padded
        // margin. hasFocus is true when any descendant is focused, not only the box itself.
        Box(
            (modifier ?: Modifier)
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensions.values.radiusMedium.dp))
                .background(if (focused) palette.surfaceRaised else palette.surfaceRaised.copy(alpha = 0.4f))
                .onFocusChanged { focused = it.hasFocus }
                .padding(dimensions.medium),
        ) {
            // Because the state is read here, content recomposes with the new flag each time focus
            // enters or leaves the card.
            content(focused)
        }
    }
}
