package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Border and click modifiers for the first commit's Kotlin content (AppUtils2.languageTile); colours are packed longs. */
object MiscSupport {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** Clickable with [interaction] and no indication (the tile draws its own focus); the caller leaves the rest at the defaults. */
    @JvmStatic
    fun clickable(modifier: Modifier, interaction: MutableInteractionSource, indication: Boolean, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(interaction, null) { onClick() }
}
