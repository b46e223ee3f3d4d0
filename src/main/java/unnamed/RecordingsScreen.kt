package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
    LazyColumn(
        // The page opens with the focus on its first recording, once there is one, and takes it back there when a
        // row leaves its section (a stopped, cancelled or deleted row's focus would fall onto the spine).
        Modifier.fillMaxSize().background(palette.background)
            .focusOnOpen(Triple(state.upcoming.size, state.active.size, state.finished.size), state.upcoming.isNotEmpty() || state.active.isNotEmpty() || state.finished.isNotEmpty()),
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { AppText("Recordings", style = typography.headline) }
        if (state.upcoming.isEmpty() && state.active.isEmpty() && state.finished.isEmpty()) {
            item {
                LibraryEmpty(
                    "No recordings",
                    "Open the TV guide, point at a programme and press the record key to schedule it. You can also record what is playing from the player controls.",
                )
            }
        }
        section("now", SwitchableComposable(3), state.active, onPlay, "Stop") { viewModel.stop(it.id) }
        section("scheduled", SwitchableComposable(4), state.upcoming, onPlay, "Cancel") { viewModel.cancel(it.id) }
        section("library", SwitchableComposable(5), state.finished.sortedByDescending { it.startAt }, onPlay, "Delete") { viewModel.delete(it) }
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
    onPlay: (Long, String) -> Unit,
    actionLabel: String,
    onAction: (Recording) -> Unit,
) {
    if (recordings.isEmpty()) return
    item(key = "title:$key", content = header as @Composable LazyItemScope.() -> Unit)
    items(recordings, key = { "$key:" + it.id }) { recording ->
        val playable = recording.state == RecordingState.COMPLETED
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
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

/** A section's title (ResultKt.sectionTitle draws it for SwitchableComposable). */
@Composable
fun SectionTitle(title: String) {
    AppText(title, style = SolviRioTheme.typography.title)
}
