package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A vertical grid as the first commit's Kotlin content draws it with its composer (AppUtils2.languagesScreen's languages). */
object LazyGridSupport {
    /** LazyVerticalGrid of [cells]; [content] fills the grid's scope. The caller leaves the other parameters at their defaults. */
    @JvmStatic
    fun grid(
        cells: GridCells, modifier: Modifier, state: LazyGridState?, contentPadding: PaddingValues, horizontalArrangement: Arrangement.Horizontal,
        verticalArrangement: Arrangement.Vertical, flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: (Any?) -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        LazyVerticalGrid(
            cells, modifier, state ?: rememberLazyGridState(), contentPadding,
            verticalArrangement = verticalArrangement, horizontalArrangement = horizontalArrangement,
        ) { content(this as LazyGridScope) }
    }
}
