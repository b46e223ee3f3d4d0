package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The list composable EpisodeListContent case 1 calls (Detail's episodes): the same heading-over-row as [sectionRow]. */
object SharedFunctions {
    @JvmStatic
    @Composable
    fun showEpisodeList(
        title: String,
        subtitle: String? = null,
        label: String?,
        state: LazyListState,
        modifier: Modifier = Modifier,
        content: LazyListScope.() -> Unit,
    ) = sectionRow(title, subtitle, label, state, modifier, content)
}
