package unnamed

import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The update settings page MainActivity's root hands to SolviRioApp (AppSettingsScreens), which the
 * tree calls AnimationRunner.render / AnimationRunner.FlowStateScreen (update card of
 * UpdateCardContent, FlowStateViewModel). It stood nowhere; it is written from those callers and
 * content classes. A null modifier or view model takes the default: the view model comes from the
 * activity's factory (LocalViewModelStore), as every screen's does. (The companion page is the first
 * commit's UiHelpers.showCompanionSection with PairingContent.)
 */
object AnimationRunner {
    /** The update settings page (UpdateSettings route). */
    @JvmStatic
    @Composable
    fun render(onBack: () -> Unit, modifier: Modifier?, viewModel: FlowStateViewModel?) {
        UpdateSettingsPage(onBack, modifier ?: Modifier, viewModel ?: appViewModel())
    }

    /** The same page under the name ComposeContentLambda case 20 calls. */
    @JvmStatic
    @Composable
    fun FlowStateScreen(onBack: () -> Unit, modifier: Modifier?, viewModel: FlowStateViewModel?) {
        render(onBack, modifier, viewModel)
    }
}

/** A view model from the factory MainActivity provides (LocalViewModelStore), with the owner's extras. */
@Composable
internal inline fun <reified VM : ViewModel> appViewModel(): VM {
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val factory = LocalViewModelStore.instance.current as ViewModelProvider.Factory
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    return viewModel(VM::class, owner, null, factory, extras)
}

// The installed version as the update card names it (the release's versionName).
private const val SEPARATOR = "  ·  "

@Composable
private fun UpdateSettingsPage(onBack: () -> Unit, modifier: Modifier, viewModel: FlowStateViewModel) {
    val snapshot by viewModel.uiState.collectAsState()
    val ui = snapshot as UiSnapshot
    val context = LocalContext.current
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val dimensions = LocalDimensions.current
    val status = ui.status
    val version = viewModel.config.versionName
    // The card is disabled when the build names no update server.
    val enabled = viewModel.config.manifestUrl.isNotBlank()
    val info = when (status) {
        is UpdateAvailableState -> status.info
        is UpdateDownloadingState -> status.info
        is UpdateReadyState -> status.info
        else -> null
    }
    val busy = status is UpdateCheckingState || status is UpdateDownloadingState
    val checked = if (ui.lastChecked > 0L) DateUtils.getRelativeTimeSpanString(ui.lastChecked).toString() else null
    val statusLine = when {
        !enabled -> "Set update.manifestUrl in local.properties to enable in-app updates."
        status is UpdateCheckingState -> "Contacting the update server…"
        status is UpdateUpToDateState ->
            listOfNotNull("$version is the latest version.", checked?.let { "Checked $it" }).joinToString(SEPARATOR)
        status is UpdateFailedState -> status.message
        // Truncates rather than rounds: progress 0.425 shows "42%".
        status is UpdateDownloadingState -> listOfNotNull(
            "${(status.progress * 100f).toInt()}%",
            if (status.info.sizeBytes > 0L) formatSize(status.info.sizeBytes) else null,
        ).joinToString(SEPARATOR)
        info != null -> listOfNotNull(
            "$version  →  ${info.versionName}",
            if (info.sizeBytes > 0L) formatSize(info.sizeBytes) else null,
        ).joinToString(SEPARATOR)
        else -> listOfNotNull("You are on $version.", checked?.let { "Last checked $it" }).joinToString(SEPARATOR)
    }
    // The permission hint and its settings button replace "Later" while a downloaded package
    // cannot be installed yet.
    val needsPermission = status is UpdateReadyState && !viewModel.config.canInstall()
    var showAll by remember { mutableStateOf(false) }
    SubPage("Updates", onBack, modifier) {
        AppText(statusLine, style = typography.bodySmall.copy(color = if (status is UpdateFailedState) palette.danger else palette.textSecondary))
        if (status is UpdateDownloadingState) {
            LinearProgressIndicator(progress = { status.progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
        }
        if (needsPermission) {
            AppText("Android needs permission to install apps from Harbor Stream.", style = typography.labelSmall.copy(color = palette.attention))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(dimensions.large)) {
            val label = when {
                !enabled -> "Check for updates"
                status is UpdateCheckingState -> "Checking…"
                status is UpdateAvailableState -> "Download"
                status is UpdateDownloadingState -> "Downloading ${(status.progress * 100f).toInt()}%"
                status is UpdateReadyState -> "Install now"
                else -> "Check for updates"
            }
            SubPageButton(label, primary = info != null, enabled = enabled) {
                when {
                    busy -> Unit
                    status is UpdateAvailableState -> viewModel.downloadUpdate()
                    status is UpdateReadyState -> viewModel.installUpdate()
                    else -> viewModel.checkForUpdates()
                }
            }
            if (needsPermission) {
                SubPageButton("Open permission settings") {
                    val intent = Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                        .setData(Uri.parse("package:" + viewModel.config.context.packageName))
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            } else if (info != null && !busy) {
                SubPageButton("Later", onClick = viewModel::dismissUpdate)
            }
        }
        if (enabled) {
            ToggleRow(
                "Check for updates automatically",
                ui.autoUpdate,
                viewModel::setAutoUpdateCheck,
                "Looks when the app opens and when you come back to it, at most a few times a day. Never while something is playing.",
            )
        }
        // One change per line of the release notes, list markers dropped (SwitchFunction 12 and 13).
        val changes = info?.releaseNotes?.lineSequence()
            ?.map { SwitchFunction(12).invoke(it) as String }
            ?.filter { SwitchFunction(13).invoke(it) as Boolean }
            ?.toList()
            .orEmpty()
        if (changes.isNotEmpty()) {
            Column(verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
                AppText("What's new in ${info?.versionName}", style = typography.title)
                val shown = if (showAll) changes else changes.take(4)
                AppText(
                    shown.joinToString("\n") { "• $it" },
                    Modifier.padding(horizontal = dimensions.medium),
                    style = typography.labelSmall.copy(color = palette.textSecondary),
                )
                if (changes.size > 4 && !showAll) {
                    SubPageButton("Show all ${changes.size} changes") { showAll = true }
                }
            }
        }
    }
}
