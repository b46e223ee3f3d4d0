package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
 * The update settings page MainActivity's root hands to SolviRioApp (ArrangementKind.KIND_5), which the
 * tree calls AnimationRunner.render / AnimationRunner.FlowStateScreen (update card of
 * UpdateCardContent, FlowStateViewModel). It stood nowhere; it hands the first commit's
 * UpdateCardContent the view model and its state. A null modifier or view model takes the default: the view model comes from the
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

/**
 * The page: Back and "Updates" over the first commit's UpdateCardContent (status, buttons, the
 * auto-check toggle, the changelog), handed the view model's state. "Show all N changes" (the
 * card's show-all state) lists every change instead, until Back.
 */
@Composable
private fun UpdateSettingsPage(onBack: () -> Unit, modifier: Modifier, viewModel: FlowStateViewModel) {
    val settings = viewModel.uiState.collectAsState()
    val status = (settings.value as UiSnapshot).status
    val info = when (status) {
        is UpdateAvailableState -> status.info
        is UpdateDownloadingState -> status.info
        is UpdateReadyState -> status.info
        else -> null
    }
    // The card's permission hint and settings button stand while a downloaded package cannot be installed yet.
    val needsPermission = status is UpdateReadyState && !viewModel.config.canInstall()
    val showAll = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val colors = ResponsiveTheme.largeStyle.current as ColorScheme
    val sizes = ResponsiveTheme.smallStyle.current as Dimensions
    if (showAll.value && info != null) {
        BackHandler { showAll.value = false }
        SubPage("What's new in ${info.versionName}", { showAll.value = false }, modifier) {
            val changes = info.releaseNotes.orEmpty().lineSequence()
                .map { SwitchFunction(12).invoke(it) as String }
                .filter { SwitchFunction(13).invoke(it) as Boolean }
            AppText(changes.joinToString("\n") { SwitchFunction(11).invoke(it) as String }, style = SolviRioTheme.typography.body)
        }
        return
    }
    SubPage("Updates", onBack, modifier) {
        val card = UpdateCardContent(info, needsPermission, status, colors, sizes, viewModel, settings, context, showAll)
        @Suppress("UNCHECKED_CAST")
        (card as @Composable ColumnScope.() -> Unit)()
    }
}
