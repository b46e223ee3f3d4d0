/*
 * Draws a full-width rounded banner filled with the accent colour, with a weighted text column
 * (title, optional message, optional clamped progress bar) followed by text buttons. BarButton
 * supplies each button and keeps its own focus flag, which inverts its colours while focused. The
 * action button is drawn only when both a label and a callback are given, and the dismiss button
 * is always drawn last. focusGroup on the row groups its buttons for focus movement.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color

/**
 * The banner above the content: a title with an optional message and progress bar, an optional
 * action button ([onAction] null means none) and a dismiss button. The bar is filled with
 * [accentColor] and its text drawn in [contentColor].
 */
@Composable
fun NotificationBar(
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    message: String? = null,
    actionLabel: String? = null,
    onAction: (() -> Unit)? = null,
    progress: Float? = null,
    accentColor: Color = LocalPalette.current.accent,
    contentColor: Color = LocalPalette.current.onSurface,
) {
    // Spacing and radius come from LocalDimensions, so the banner and its buttons share one corner
    // radius and the same medium and small gaps.
    val dimensions = LocalDimensions.current
    val typography = SolviRioTheme.typography
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.pillRadius))
            .background(accentColor)
            .focusGroup()
            .padding(horizontal = dimensions.medium, vertical = dimensions.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        // weight(1f) gives the text column all width the buttons leave over, so the buttons keep
        // their natural width and long titles wrap instead of pushing them off the row.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
            AppText(title, style = typography.title.copy(color = contentColor))
            // Message and progress are separate optional rows: a null message with a non-null
            // progress shows the title directly above the bar.
            if (message != null) {
                AppText(message, style = typography.bodySmall.copy(color = contentColor))
            }
            if (progress != null) {
                // Out-of-range values are clamped before drawing, e.g. 1.4 fills the bar and -0.2
                // leaves it empty; the track is the content colour at 30% alpha.
                LinearProgressIndicator(
                    progress = { progress.coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth(),
                    color = contentColor,
                    trackColor = contentColor.copy(alpha = 0.3f),
                )
            }
        }
        // A label without a callback, or a callback without a label, draws no action button.
        if (actionLabel != null && onAction != null) {
            BarButton(actionLabel, contentColor, onAction)
        }
        // The dismiss label is fixed text and its button is always present, so there is always at
        // least one focus target in the bar.
        BarButton("Dismiss", contentColor, onDismiss)
    }
}

@Composable
private fun BarButton(label: String, contentColor: Color, onClick: () -> Unit) {
    val dimensions = LocalDimensions.current
    // Each button remembers its own focus; when focused the background becomes the content colour
    // and the text switches to the palette background, so the focused button reads as an inverted
    // pill.
    var focused by remember { mutableStateOf(false) }
    AppText(
        label,
        Modifier
            .clip(RoundedCornerShape(dimensions.pillRadius))
            .background(if (focused) contentColor else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = dimensions.medium, vertical = dimensions.small),
        style = SolviRioTheme.typography.label.copy(color = if (focused) LocalPalette.current.background else contentColor),
    )
}
