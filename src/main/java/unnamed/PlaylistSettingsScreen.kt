package unnamed

import android.text.format.DateUtils
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

private const val SEPARATOR = "  ·  "

/**
 * Playlist settings (route PlaylistSettings): every source the user added with its kind, account
 * and last refresh, and per source Refresh (PlaylistAction mode 0), Disable/Enable (PlaylistAction
 * mode 1: "Enabling playlist…", "Removing that playlist's channels…") and Remove, which asks first
 * (PlaylistAction2 id 1: "Removing playlist…", then "Playlist removed"). A failed refresh offers
 * its error and another refresh (PlaylistAction2 id 0). [onOpenSetup] adds a source.
 */
@Composable
fun PlaylistSettingsScreen(onBack: () -> Unit, onOpenSetup: () -> Unit, viewModel: PlaylistController = appViewModel()) {
    val sources by viewModel.sources.collectAsState()
    val message by viewModel.messages.text.collectAsState()
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val dimensions = LocalDimensions.current
    // The source whose removal waits for a yes, and the one whose refresh error is open.
    val pendingRemove = remember { mutableStateOf<PlaylistConfig?>(null) }
    val pendingError = remember { mutableStateOf<PlaylistConfig?>(null) }
    val asked = remember { mutableStateOf<Long?>(null) }
    val add = remember { FocusRequester() }
    val back = remember { FocusRequester() }
    // A refresh's notice goes once every queued sync run has finished.
    val work by remember { viewModel.loader.syncWorkInfos() }.collectAsState(null)
    LaunchedEffect(work) {
        if (work?.all { it.state.isFinished } == true) listOf("Refreshing your playlists", "Refreshing that playlist").forEach(viewModel.messages::done)
    }
    LaunchedEffect(pendingRemove.value, pendingError.value) { (pendingRemove.value ?: pendingError.value)?.let { asked.value = it.id } }
    SubPage("Playlists and accounts", onBack) {
        // Inside the page, so that it comes before the page's own BACK.
        BackHandler(pendingRemove.value != null || pendingError.value != null) {
            pendingRemove.value = null
            pendingError.value = null
        }
        val list = sources
        AppText(
            if (list == null) "Add and edit the playlists this television plays." else summary(list),
            style = typography.body.copy(color = palette.textSecondary),
        )
        if (message != null) {
            AppText(message.orEmpty(), style = typography.label.copy(color = palette.accent))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(dimensions.medium)) {
            SubPageButton("Add a playlist", Modifier.focusRequester(add), primary = true, onClick = onOpenSetup)
            if (!list.isNullOrEmpty()) {
                SubPageButton("Refresh all") {
                    viewModel.loader.enqueueSync(null)
                    viewModel.messages.show("Refreshing your playlists")
                }
            }
        }
        val removing = pendingRemove.value
        val failing = pendingError.value
        when {
            removing != null -> ConfirmRemove(viewModel, removing, pendingRemove) { asked.value = -1L }
            failing != null -> ErrorDetails(viewModel, failing, pendingError)
            list != null -> {
                // Back from a question, the focus returns to the row that asked it, or to "Add a
                // playlist" when that row went with a removal.
                if (asked.value != null) {
                    LaunchedEffect(Unit) {
                        withFrameNanos { }
                        if (!back.requestFocus(FocusDirection.Enter)) add.requestFocus()
                    }
                }
                for (playlist in list) {
                    PlaylistRow(viewModel, playlist, pendingRemove, pendingError, if (playlist.id == asked.value) back else null)
                }
            }
        }
    }
}

/** "3 playlists  ·  1 needs attention  ·  2 turned off  ·  Synced 5 minutes ago". */
private fun summary(sources: List<PlaylistConfig>): String {
    if (sources.isEmpty()) return "None yet \u2014 add one to fill the catalog"
    val failing = sources.count { it.lastSyncError != null }
    val disabled = sources.count { !it.enabled }
    val lastSync = sources.mapNotNull { it.lastSyncAt }.maxOrNull()
    return listOfNotNull(
        if (sources.size == 1) "1 playlist" else "${sources.size} playlists",
        if (failing == 1) "1 needs attention" else if (failing > 1) "$failing need attention" else null,
        if (disabled > 0) "$disabled turned off" else null,
        lastSync?.let { "Synced " + DateUtils.getRelativeTimeSpanString(it) },
    ).joinToString(SEPARATOR)
}

@Composable
private fun PlaylistRow(
    controller: PlaylistController,
    playlist: PlaylistConfig,
    pendingRemove: MutableState<PlaylistConfig?>,
    pendingError: MutableState<PlaylistConfig?>,
    returnFocus: FocusRequester?,
) {
    val error = playlist.lastSyncError
    val account = playlist.account
    // The provider's account: its status (or trial), the days left and the connections in use.
    val accountLabel = account?.let { if (it.isTrial) "Trial" else it.status }
    // An expiry already past is no count of days left: it reads Expired (once, beside a status that says so).
    val daysLeft = account?.expiresAt?.let { it - System.currentTimeMillis() }?.let { if (it < 0) "Expired" else "${it / 86_400_000L} days left" }
        ?.takeIf { it != accountLabel }
    val connections = account?.maxConnections?.takeIf { it > 0 }?.let { max ->
        "${account.activeConnections ?: 0} of $max " + (if (max == 1) "connection" else "connections") + " in use"
    }
    val syncLabel = when {
        error != null -> "Last refresh failed"
        playlist.lastSyncAt != null -> "Synced " + DateUtils.getRelativeTimeSpanString(playlist.lastSyncAt)
        else -> null
    }
    val line = listOfNotNull(
        playlist.type.label(),
        accountLabel,
        daysLeft,
        connections,
        if (!playlist.enabled) "Turned off" else null,
        syncLabel,
    ).joinToString(SEPARATOR)
    SubPageSection(playlist.name, null) {
        // The address's host only: playlist URLs often carry the login in their query. An address typed without
        // http:// (which the Xtream and Stalker forms take) is read as http.
        val url = playlist.url.trim().let { if ("://" in it) it else "http://$it" }
        SubPageRow(runCatching { java.net.URI(url).host }.getOrNull() ?: playlist.url, line, if (error != null) LocalPalette.current.danger else null) {
            if (error != null) {
                SubPageButton("Error details") { pendingError.value = playlist }
            }
            SubPageButton("Refresh") { PlaylistAction(controller, playlist, 0).invoke() }
            SubPageButton(if (playlist.enabled) "Disable" else "Enable") { PlaylistAction(controller, playlist, 1).invoke() }
            SubPageButton("Remove", if (returnFocus != null) Modifier.focusRequester(returnFocus) else Modifier, danger = true) {
                pendingRemove.value = playlist
            }
        }
    }
}

@Composable
private fun ConfirmRemove(controller: PlaylistController, playlist: PlaylistConfig, pending: MutableState<PlaylistConfig?>, onRemove: () -> Unit) {
    // The row's Remove button goes with the row, so the question takes the D-pad focus itself.
    val confirm = remember { FocusRequester() }
    LaunchedEffect(playlist.id) { runCatching { confirm.requestFocus() } }
    SubPageSection("Remove \u201c${playlist.name}\u201d?", "Its channels, films and series leave the catalog with it.") {
        Row(horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium)) {
            SubPageButton("Remove", Modifier.focusRequester(confirm), danger = true) {
                onRemove()
                PlaylistAction2(controller, playlist, pending, 1).invoke()
            }
            SubPageButton("Cancel") { pending.value = null }
        }
    }
}

@Composable
private fun ErrorDetails(controller: PlaylistController, playlist: PlaylistConfig, pending: MutableState<PlaylistConfig?>) {
    val refresh = remember { FocusRequester() }
    LaunchedEffect(playlist.id) { runCatching { refresh.requestFocus() } }
    SubPageSection("Last refresh failed", playlist.name) {
        AppText(playlist.lastSyncError.orEmpty(), style = SolviRioTheme.typography.body.copy(color = LocalPalette.current.danger))
        Row(horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium)) {
            SubPageButton("Refresh", Modifier.focusRequester(refresh), primary = true) { PlaylistAction2(controller, playlist, pending, 0).invoke() }
            SubPageButton("Close") { pending.value = null }
        }
    }
}
