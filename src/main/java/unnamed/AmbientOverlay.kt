package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type

/**
 * The ambient shortcut of the Home screen: the remote's INFO key opens the ambient overlay while
 * [enabled]. Other keys pass on.
 */
fun Modifier.ambientShortcut(enabled: Boolean, onOpen: () -> Unit): Modifier =
    onPreviewKeyEvent { event ->
        if (enabled && event.key == Key.Info && event.type == KeyEventType.KeyDown) {
            onOpen()
            true
        } else {
            false
        }
    }

/**
 * A full-screen overlay over the app that shows only the clock on the background colour. The focus
 * stays under it on the item that had it; the shell takes the keys while it shows, and a key's press
 * or a click dismisses it.
 */
@Composable
fun AmbientOverlay(onDismiss: () -> Unit) {
    Box(
        Modifier
            .fillMaxSize()
            .background(LocalPalette.current.background)
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        StatusClock(statusTextColor())
    }
}
