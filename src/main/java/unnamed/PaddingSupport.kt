package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Padding and clipping in dp for the first commit's Kotlin content (AppUtils2.languagesScreen, languageTile). */
object PaddingSupport {
    /** Padding per side; a side whose bit is set in [defaults] (start 1, top 2, end 4, bottom 8) gets none. */
    @JvmStatic
    fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        LayoutModifiers.padding(modifier, start, top, end, bottom, defaults)

    /** [horizontal] and [vertical] padding; one whose bit is set in [defaults] (1, 2) gets none. */
    @JvmStatic
    fun paddingDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        LayoutModifiers.paddingHV(modifier, if (defaults and 1 != 0) 0f else horizontal, if (defaults and 2 != 0) 0f else vertical)

    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = LayoutModifiers.paddingHV(modifier, horizontal, vertical)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
