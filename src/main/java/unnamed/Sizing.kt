package unnamed

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Size modifiers in dp for the first commit's Kotlin content (AppUtils2.languagesScreen, languageTile). */
object Sizing {
    @JvmField
    val FILL_MAX_SIZE: Modifier = SizeModifiers.fillSizeConfig

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.fillWidth(modifier, fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
