package unnamed

import androidx.compose.foundation.focusGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.compose.LifecycleEventEffect
import kotlinx.coroutines.flow.first

/**
 * A section opens with the D-pad focus in its content, as on a TV: once [ready] holds (its rows are
 * read), this group takes the focus (its first item), once per [entry] (a new visit of the section).
 * Without it, the focus of the section that was left falls onto the spine when that section goes.
 */
@Composable
fun Modifier.focusOnOpen(entry: Any?, ready: Boolean = true, keepRow: Boolean = false): Modifier {
    val focus = remember { FocusRequester() }
    val isReady by rememberUpdatedState(ready)
    var inside by remember { mutableStateOf(false) }
    var asked by remember { mutableStateOf(false) }
    LaunchedEffect(entry) {
        snapshotFlow { isReady }.first { it }
        // A group the focus has entered before its first request (a key moved it there) keeps the row it is on; a
        // later entry asks again (a series' Detail, once its episodes give the header its Play), unless [keepRow] leaves
        // the focus on a row it is still on (My List, when its undo bar goes while a row has the focus).
        if (!inside || (asked && !keepRow)) { asked = true; SeriesEpisodeLoader().requestFocusWithRetry(focus) }
    }
    return focusRequester(focus).onFocusChanged { inside = it.hasFocus }.focusGroup()
}

/**
 * A section's focus memory that outlives a page it opens (Detail, the player), whose return composes the section
 * anew: the first commit's ItemBuilder (the key of the row that took the focus last; ComposeHelpers.conditionalModifier
 * puts its requester on that row). A new visit ([entry] changes) forgets the row and runs [onNewVisit] (a scroll back
 * to the top); a return keeps both, and [focusToRemembered] gives the focus entering the list back to that row.
 */
@Composable
fun rememberFocusMemory(entry: Any?, onNewVisit: suspend () -> Unit): ItemBuilder {
    val memory = rememberSaveable(saver = Saver<ItemBuilder, String>({ it.currentKey.value }, { ItemBuilder().apply { currentKey.value = it } })) { ItemBuilder() }
    // The visit seen is kept with the page's view models: a saved one would outlive the process, and a new process
    // counts the sections' entry tokens from the start again.
    val seen = viewModel { SeenVisit() }
    LaunchedEffect(entry) {
        if (seen.entry != entry.toString()) { seen.entry = entry.toString(); memory.currentKey.value = null; onNewVisit() }
    }
    return memory
}

/** The visit ([rememberFocusMemory]'s entry) a page last opened for. */
class SeenVisit : ViewModel() { var entry: String? = null }

/** Focus entering this list goes to [memory]'s row while it has one (else to the first row). */
fun Modifier.focusToRemembered(memory: ItemBuilder): Modifier =
    focusProperties { onEnter = { if (memory.currentKey.value != null) runCatching { memory.focusRequester.requestFocus() } } }

/**
 * How many times the page came back (ON_RESUME) with the focus outside it ([inPage]): a player closed before the
 * page's transition to it ended keeps the page composed, its one focus request spent, so a request keyed by this
 * number asks again.
 */
@Composable
fun rememberFocusReturns(inPage: () -> Boolean): Int {
    var returns by remember { mutableIntStateOf(0) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { if (!inPage()) returns++ }
    return returns
}
