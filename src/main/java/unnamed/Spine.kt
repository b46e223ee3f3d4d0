/*
 * Draws a vertical focus group of SpineEntry rows whose width animates between the two spine
 * widths from LocalDimensions. The one shared state is expanded, held by Spine: the column's focus
 * listener sets it, it picks the target width, and it tells every entry whether to show its label.
 * The caller's requester sits on the whole column, while an internal requester on the selected
 * entry is where entering focus is sent. Each entry keeps its own focused flag for its colours.
 */
package unnamed

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The side spine: one entry per section. It widens and shows the labels while focus is inside it,
 * and tells [onExpandedChange] each time that changes. [focusRequester] moves focus into the spine
 * (to the selected section's entry, also when the D-pad enters it); selecting an entry calls [onSelect]
 * with its id.
 */
@Composable
fun Spine(
    items: List<SpineItem>,
    selectedId: String,
    onSelect: (String) -> Unit,
    focusRequester: FocusRequester,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    reduceMotion: Boolean = false,
) {
    val dimensions = LocalDimensions.current
    // Starts collapsed; only the focus listener below changes it.
    var expanded by remember { mutableStateOf(false) }
    // Attached only to the selected entry, giving onEnter a target to move focus to.
    val selectedFocus = remember { FocusRequester() }
    val width by animateDpAsState(
        targetValue = if (expanded) dimensions.spineExpandedWidth else dimensions.spineWidth,
        // With reduce motion the width changes at once, as the focus effects' 0 ms tween.
        animationSpec = tween(if (reduceMotion) 0 else 220),
        label = "spineWidth",
    )
    Column(
        modifier
            .fillMaxHeight()
            .width(width)
            .background(LocalPalette.current.background)
            .onFocusChanged { focus ->
                if (focus.hasFocus != expanded) {
                    expanded = focus.hasFocus
                    // The caller hears the same value the local state just took, so both stay in
                    // step.
                    onExpandedChange(focus.hasFocus)
                }
            }
            .focusRequester(focusRequester)
            .focusProperties { onEnter = { runCatching { selectedFocus.requestFocus() } } }
            .focusGroup()
            .padding(vertical = dimensions.top, horizontal = dimensions.small),
        verticalArrangement = Arrangement.spacedBy(dimensions.small),
    ) {
        for (item in items) {
            val selected = item.id == selectedId
            // Only the entry whose id equals selectedId carries selectedFocus; the others get a
            // plain Modifier.
            SpineEntry(item, selected, expanded, if (selected) Modifier.focusRequester(selectedFocus) else Modifier, onClick = { onSelect(item.id) })
        }
    }
}

@Composable
private fun SpineEntry(item: SpineItem, selected: Boolean, expanded: Boolean, modifier: Modifier, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val dimensions = LocalDimensions.current
    var focused by remember { mutableStateOf(false) }
    // Focus outranks selection. A focused entry draws in the background colour over an onSurface
    // fill, a selected one in accent, and any other in textSecondary.
    val content = when {
        focused -> palette.background
        selected -> palette.accent
        else -> palette.textSecondary
    }
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.pillRadius))
            .background(if (focused) palette.onSurface else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = dimensions.small, vertical = dimensions.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        // The label doubles as the content description, so a collapsed entry showing only its icon
        // still has a name for accessibility.
        Icon(item.icon, contentDescription = item.label, tint = content, modifier = Modifier.size(24.dp))
        // The label follows expanded directly and is not animated; only the column's width is.
        if (expanded) {
            AppText(item.label, style = SolviRioTheme.typography.label.copy(color = content))
        }
    }
}
