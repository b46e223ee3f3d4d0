package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin access to the theme that ResponsiveTheme provides. The theme values are held Java-readable
 * (floats and packed colour longs); the views here hand them out as Dp and Color.
 */
object SolviRioTheme {
    val colors: ThemePalette
        @Composable @ReadOnlyComposable get() = LocalPalette.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = ResponsiveTheme.mediumStyle.current as Typography

    val spacing: ThemeDimensions
        @Composable @ReadOnlyComposable get() = LocalDimensions.current
}

/** The current [Dimensions] as Dp. */
object LocalDimensions {
    val current: ThemeDimensions
        @Composable @ReadOnlyComposable get() = ThemeDimensions(ResponsiveTheme.smallStyle.current as Dimensions)
}

/** The current [ColorScheme] as Colors. */
object LocalPalette {
    val current: ThemePalette
        @Composable @ReadOnlyComposable get() = ThemePalette(ResponsiveTheme.largeStyle.current as ColorScheme)
}

/** How far the expanded spine reaches over the content; 0 dp while it is collapsed. */
@Suppress("UNCHECKED_CAST")
val LocalSpineOverlap: ProvidableCompositionLocal<Dp> = ResponsiveTheme.hiddenStyle as ProvidableCompositionLocal<Dp>

class ThemeDimensions(@JvmField val values: Dimensions) {
    val gutter: Dp get() = values.gutter.dp
    val top: Dp get() = values.top.dp
    val spineWidth: Dp get() = values.spineWidth.dp
    val spineExpandedWidth: Dp get() = values.spineExpandedWidth.dp
    val small: Dp get() = values.spaceSmall.dp
    val medium: Dp get() = values.spaceMedium.dp
    val large: Dp get() = values.spaceLarge.dp
    val pillRadius: Dp get() = values.pillRadius.dp
}

class ThemePalette(@JvmField val scheme: ColorScheme) {
    val background: Color get() = Color(scheme.background.toULong())
    val surfaceRaised: Color get() = Color(scheme.surfaceRaised.toULong())
    val onSurface: Color get() = Color(scheme.onSurface.toULong())
    val textSecondary: Color get() = Color(scheme.textSecondary.toULong())
    val accent: Color get() = Color(scheme.accent.toULong())
    val attention: Color get() = Color(scheme.attention.toULong())
    val danger: Color get() = Color(scheme.danger.toULong())
}

/** Text in the theme's body style, coloured onSurface unless [style] sets a colour. */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, style: TextStyle = SolviRioTheme.typography.body) {
    val color = style.color.takeOrElse { LocalPalette.current.onSurface }
    BasicText(text, modifier, style.copy(color = color))
}

/** Colour of the status line (clock) drawn over the screens. */
@Composable
@ReadOnlyComposable
fun statusTextColor(): Color = LocalPalette.current.textSecondary
