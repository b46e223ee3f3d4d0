package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Rows and buttons shared by the library screens (Search, Favorites, Recordings): D-pad focusable,
// outlined in the accent colour while focused. [focusOutline] is that look for the other screens' rows,
// tiles and fields too.

/**
 * The focus look of rows, tiles and text fields: a raised fill with a rounded outline that turns the
 * accent colour while focused; [onFocused] runs each time it gains the focus.
 */
internal fun Modifier.focusOutline(onFocused: () -> Unit = {}): Modifier = composed {
    val palette = LocalPalette.current
    var focused by remember { mutableStateOf(false) }
    onFocusChanged {
        focused = it.isFocused
        if (it.isFocused) onFocused()
    }
        .background(palette.surfaceRaised, RoundedCornerShape(8.dp))
        .border(2.dp, if (focused) palette.accent else palette.surfaceRaised, RoundedCornerShape(8.dp))
}

/** A list row: a title and an optional second line; OK runs [onClick] when it is set, a long press [onLongClick]. */
@Composable
internal fun LibraryRow(title: String, detail: String?, onClick: (() -> Unit)?, modifier: Modifier = Modifier, image: String? = null, onLongClick: (() -> Unit)? = null) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Row(
        modifier
            .widthIn(max = 900.dp)
            .fillMaxWidth()
            .focusOutline()
            .then(
                when {
                    onClick != null && onLongClick != null -> Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)
                    onClick != null -> Modifier.clickable(onClick = onClick)
                    else -> Modifier
                },
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The row's artwork (a poster or logo), when the item has one.
        if (image != null) AppUi.posterImage(image, null, Modifier.size(width = 64.dp, height = 48.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            AppText(title, style = typography.label)
            if (!detail.isNullOrBlank()) AppText(detail, style = typography.bodySmall.copy(color = palette.textSecondary))
        }
    }
}

/** A pill button; [color] replaces the focused accent (the destructive confirmation uses danger). */
@Composable
internal fun LibraryButton(text: String, onClick: () -> Unit, color: Color? = null) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    val fill = when {
        focused -> color ?: palette.accent
        color != null -> color
        else -> palette.surfaceRaised
    }
    Box(
        Modifier
            .onFocusChanged { focused = it.isFocused }
            .background(fill, RoundedCornerShape(24.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        AppText(text, style = typography.label.copy(color = if (focused || color != null) palette.background else palette.onSurface))
    }
}

/** The empty state of a library screen: a title and what to do next. */
@Composable
internal fun LibraryEmpty(title: String, body: String) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Column(Modifier.widthIn(max = 700.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        AppText(title, style = typography.title)
        AppText(body, style = typography.body.copy(color = palette.textSecondary))
    }
}
