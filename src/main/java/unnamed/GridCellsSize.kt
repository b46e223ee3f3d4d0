package unnamed

import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.ui.unit.dp

/** Grid columns at least [minSize] dp wide, as many as fit: Compose's GridCells.Adaptive, which takes Dp. */
class GridCellsSize(minSize: Float) : GridCells by GridCells.Adaptive(minSize.dp)
