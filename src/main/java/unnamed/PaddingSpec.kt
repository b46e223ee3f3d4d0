package unnamed

import androidx.compose.foundation.layout.PaddingValues

/** A list's content padding in dp (start, top, end, bottom): Compose's PaddingValues, which takes Dp. */
class PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by LayoutModifiers.paddingValues(start, top, end, bottom)
