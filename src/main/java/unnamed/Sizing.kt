package unnamed

import androidx.compose.ui.Modifier

/** Size modifiers in dp for the first commit's Kotlin content (AppUtils2.languagesScreen, languageTile). */
object Sizing {
    @JvmField
    val FILL_MAX_SIZE: Modifier = SizeModifiers.fillSizeConfig

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = SizeModifiers.fillWidth(modifier, fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = SizeModifiers.height(modifier, height)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = SizeModifiers.width(modifier, width)
}
