package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/**
 * Children [space] dp apart, packed at the start (a row) or the top (a column): Compose's
 * Arrangement.spacedBy, which Java cannot call with a Dp. [alignment] names that start or top.
 */
class SpacedArrangement(space: Float, @JvmField val alignment: Any) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
