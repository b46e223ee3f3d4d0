package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Recordings (route Recordings): what is recording now, what is scheduled (soonest first) and the
 * library of finished recordings, from RecordingsViewModel (the graph's favourites key, built by
 * FavoritesViewModelFactory over the recording repository). OK on a completed recording plays its
 * file ([onPlay] with the recording id and title, Player kind RECORDING).
 */
@Composable
fun RecordingsScreen(onPlay: (Long, String) -> Unit, viewModel: RecordingsViewModel = appViewModel()) {
    val state by viewModel.state.collectAsState()
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    // The row that took the focus last, and whether the list holds the focus.
    var focusedRow by remember { mutableStateOf<String?>(null) }
    var listFocused by remember { mutableStateOf(false) }
    // A return that finds the focus outside the list asks again (the focus the player took would fall onto the spine).
    val returns = rememberFocusReturns { listFocused }
    // The heading's space used: the sizes of the finished recordings.
    val usage = remember { derivedStateOf { StorageUsage(state.finished.sumOf { it.fileSizeBytes }) } }
    val library = state.finished.sortedByDescending { it.startAt }
    val rows = listOf("now" to state.active, "scheduled" to state.upcoming, "library" to library).flatMap { (key, list) -> list.map { "$key:" + it.id } }
    // The first row shown takes the focus entering the list (its title, or its button when it cannot be played).
    val first = remember(rows.firstOrNull()) { ItemBuilder().apply { currentKey.value = rows.firstOrNull() } }
    LazyColumn(
        // The page opens with the focus on its first recording, once there is one, and takes it back there when the
        // focused row leaves its section (a stopped, cancelled or deleted row's focus would fall onto the spine); a
        // row that moves in the background while the focus is on another row or on the spine leaves the focus be.
        Modifier.fillMaxSize().background(palette.background).onFocusChanged { listFocused = it.hasFocus }
            .focusToRemembered(first).focusOnOpen(focusedRow?.takeIf { listFocused && it !in rows } to returns, state.upcoming.isNotEmpty() || state.active.isNotEmpty() || state.finished.isNotEmpty()),
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { Column { (ComposeLambda2(7, usage) as @Composable ColumnScope.() -> Unit)() } }
        if (state.upcoming.isEmpty() && state.active.isEmpty() && state.finished.isEmpty()) {
            item {
                LibraryEmpty(
                    "No recordings",
                    "Open the TV guide, point at a programme and press the record key to schedule it. You can also record what is playing from the player controls.",
                )
            }
        }
        val onFocused: (String) -> Unit = { focusedRow = it }
        section("now", SwitchableComposable(3), state.active, first, onPlay, onFocused, "Stop") { viewModel.stop(it.id) }
        section("scheduled", SwitchableComposable(4), state.upcoming, first, onPlay, onFocused, "Cancel") { viewModel.cancel(it.id) }
        section("library", SwitchableComposable(5), library, first, onPlay, onFocused, "Delete") { viewModel.delete(it) }
    }
}

/**
 * A section under the first commit's title ([header], a SwitchableComposable mode); each row has a
 * button beside it ([actionLabel]: stop, cancel or delete it).
 */
@Suppress("UNCHECKED_CAST")
private fun androidx.compose.foundation.lazy.LazyListScope.section(
    key: String,
    header: SwitchableComposable,
    recordings: List<Recording>,
    first: ItemBuilder,
    onPlay: (Long, String) -> Unit,
    onFocused: (String) -> Unit,
    actionLabel: String,
    onAction: (Recording) -> Unit,
) {
    if (recordings.isEmpty()) return
    item(key = "title:$key", content = header as @Composable LazyItemScope.() -> Unit)
    items(recordings, key = { "$key:" + it.id }) { recording ->
        val playable = recording.state == RecordingState.COMPLETED
        Row(ComposeHelpers.conditionalModifier(Modifier, first, "$key:" + recording.id).onFocusChanged { if (it.hasFocus) onFocused("$key:" + recording.id) }, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            LibraryRow(
                recording.title,
                recordingDetail(recording),
                if (playable) ({ onPlay(recording.id, recording.title) }) else null,
                Modifier.weight(1f, fill = false),
            )
            LibraryButton(actionLabel, { onAction(recording) })
        }
    }
}

/** Channel, time and what became of the recording (a failure shows its message). */
private fun recordingDetail(recording: Recording): String {
    val time = SimpleDateFormat("EEE d MMM HH:mm", Locale.getDefault()).format(Date(recording.startAt))
    val status = when (recording.state) {
        RecordingState.SCHEDULED -> "Scheduled"
        RecordingState.RECORDING -> "Recording now"
        RecordingState.COMPLETED -> if (recording.fileSizeBytes > 0) formatSize(recording.fileSizeBytes) else null
        RecordingState.FAILED -> recording.errorMessage ?: "Failed"
        RecordingState.CANCELLED -> "Cancelled"
    }
    return listOfNotNull(recording.channelName, time, status).joinToString("  ·  ")
}

/** The space the recordings take ([count] bytes), as the first commit's Recordings heading reads it. */
class StorageUsage(@JvmField val count: Long)

/** A section's title (ResultKt.sectionTitle draws it for SwitchableComposable). */
@Composable
fun SectionTitle(title: String) {
    AppText(title, style = SolviRioTheme.typography.title)
}
