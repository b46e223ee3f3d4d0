package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A home row (ChannelRowLambda case 1): the heading with its [label] and [subtitle] beside it, then the tiles that
 * [content] registers, in a horizontal list that keeps its place in [state] (one per row).
 */
@Composable
fun sectionRow(
    title: String,
    subtitle: String? = null,
    label: String?,
    state: LazyListState,
    modifier: Modifier = Modifier,
    content: LazyListScope.() -> Unit,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.Bottom) {
            AppText(title, style = typography.title)
            label?.let { AppText(it, style = typography.label.copy(color = palette.accent)) }
            subtitle?.let { AppText(it, style = typography.bodySmall.copy(color = palette.textSecondary)) }
        }
        LazyRow(state = state, horizontalArrangement = Arrangement.spacedBy(16.dp), content = content)
    }
}
