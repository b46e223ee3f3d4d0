package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.LayoutDirection

/** Where spaced children start (SpacedArrangement's alignment): at the start. */
class SpacingAlignLambda : (Int, LayoutDirection) -> Int {
    override fun invoke(size: Int, layoutDirection: LayoutDirection): Int = Alignment.Start.align(0, size, layoutDirection)
}
