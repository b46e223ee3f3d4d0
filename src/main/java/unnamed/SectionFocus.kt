package unnamed

import androidx.compose.foundation.focusGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import kotlinx.coroutines.flow.first

/**
 * A section opens with the D-pad focus in its content, as on a TV: once [ready] holds (its rows are
 * read), this group takes the focus (its first item), once per [entry] (a new visit of the section).
 * Without it, the focus of the section that was left falls onto the spine when that section goes.
 */
@Composable
fun Modifier.focusOnOpen(entry: Any?, ready: Boolean = true): Modifier {
    val focus = remember { FocusRequester() }
    val isReady by rememberUpdatedState(ready)
    LaunchedEffect(entry) {
        snapshotFlow { isReady }.first { it }
        SeriesEpisodeLoader().requestFocusWithRetry(focus)
    }
    return focusRequester(focus).focusGroup()
}
