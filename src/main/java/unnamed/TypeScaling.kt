package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/** The app's text styles at the 960x540 dp baseline, and their scaling for other screen sizes. */
object TypeScaling {
    @JvmField
    val base = Typography(
        TextStyle(fontSize = 34.sp, lineHeight = 40.sp, fontWeight = FontWeight.Bold),
        TextStyle(fontSize = 26.sp, lineHeight = 32.sp, fontWeight = FontWeight.SemiBold),
        TextStyle(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight.SemiBold),
        TextStyle(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight.Medium),
        TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
        TextStyle(fontSize = 12.sp, lineHeight = 17.sp),
        TextStyle(fontSize = 13.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium),
        TextStyle(fontSize = 11.sp, lineHeight = 15.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.4.sp),
        TextStyle(fontSize = 11.sp, lineHeight = 15.sp),
        // Tabular figures keep clocks and counters from shifting as digits change.
        TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium, fontFeatureSettings = "tnum"),
    )

    /** Multiplies the font size, line height and letter spacing of [style] by [factor]. */
    @JvmStatic
    fun scale(style: TextStyle, factor: Float): TextStyle = style.copy(
        fontSize = if (style.fontSize.isSpecified) style.fontSize * factor else style.fontSize,
        lineHeight = if (style.lineHeight.isSpecified) style.lineHeight * factor else style.lineHeight,
        letterSpacing = if (style.letterSpacing.isSpecified) style.letterSpacing * factor else style.letterSpacing,
    )
}
