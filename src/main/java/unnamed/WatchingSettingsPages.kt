package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import tv.solvirio.core.model.StartupScreen

// The settings pages of the hub's "Watching" card and the "SolviRio Pro" page: Playback
// (PlaybackSettingsContent over SettingsScope), TV guide (NetworkCalls.TvGuideScreen over
// GuideViewModel), Appearance (ButtonComposables.AppearanceSection's view model, LanguageViewModel)
// and smart mode (AccessGateHolder). Every row writes straight to the settings store.

/** The Playback page (route PlaybackSettings): PlaybackSettingsContent's three sections over SettingsScope. */
@Composable
fun PlaybackSettingsScreen(onBack: () -> Unit, viewModel: SettingsScope = appViewModel()) {
    val settings = viewModel.settings.collectAsState()
    SubPage("Playback", onBack) {
        for (section in 0..2) (PlaybackSettingsContent(viewModel, settings, section) as @Composable ColumnScope.() -> Unit)()
    }
}

/**
 * The TV guide page (route GuideSettings): the first commit's NetworkCalls.TvGuideScreen, which resolves its own view
 * model (GuideViewModel) and draws the page (GuideRefreshLambda) and its question before clearing the guide.
 */
@Composable
fun GuideSettingsScreen(onBack: () -> Unit) = NetworkCalls.TvGuideScreen(onBack, null, null, currentComposer, 0)

/** The Appearance page (route AppearanceSettings). */
@Composable
fun AppearanceSettingsScreen(onBack: () -> Unit, viewModel: LanguageViewModel = appViewModel()) {
    val settings by viewModel.state.collectAsState()
    SubPage("Appearance", onBack) {
        ChoiceSetting("Theme", AppTheme.entries, settings.theme, { it.label }, viewModel::setTheme)
        ToggleRow("Show channel numbers", settings.showChannelNumbers, viewModel::setShowChannelNumbers)
        ToggleRow("Reduce motion", settings.reduceMotion, viewModel::setReduceMotion)
        ToggleRow("Show the clock", settings.showClock, viewModel::setShowClock)
        ChoiceSetting("Open on", StartupScreen.entries, settings.startupScreen, { it.label }, viewModel::setStartupScreen)
    }
}

/**
 * The smart-mode page, labelled "SolviRio Pro" (route SmartSettings): the master switch, then a
 * switch per feature. A feature counts as on only while the master switch is on, so its row is
 * shown off and cannot be changed while the master switch is off.
 */
@Composable
fun SmartSettingsScreen(onBack: () -> Unit, viewModel: AccessGateHolder = appViewModel()) {
    val smart by viewModel.state.collectAsState()
    val palette = LocalPalette.current
    SubPage("SolviRio Pro", onBack) {
        AppText(smart.summary, style = SolviRioTheme.typography.bodySmall.copy(color = palette.textSecondary))
        ToggleRow("SolviRio Pro", smart.enabled, viewModel::setSmartModeEnabled)
        for (item in smart.features) {
            val feature = item as SmartFeatureState
            ToggleRow(
                feature.feature.label,
                smart.enabled && feature.enabled,
                { viewModel.setFeatureEnabled(feature.feature, it) },
                feature.feature.description,
                enabled = smart.enabled,
            )
        }
    }
}

/** A row of choices (UiHelpers.showSectionItems, which PlaybackSettingsContent calls): each option is a focusable chip. */
@Composable
internal fun <T> ChoiceSetting(
    title: String,
    options: List<T>,
    selected: T,
    label: (T) -> String,
    onSelect: (T) -> Unit,
    description: String? = null,
) {
    val dimensions = LocalDimensions.current
    val palette = LocalPalette.current
    Column(Modifier.padding(dimensions.medium), verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
        AppText(title, style = SolviRioTheme.typography.body)
        if (description != null) {
            AppText(description, style = SolviRioTheme.typography.caption.copy(color = palette.textSecondary))
        }
        Row(horizontalArrangement = Arrangement.spacedBy(dimensions.small)) {
            for (option in options) {
                var focused by remember { mutableStateOf(false) }
                val chosen = option == selected
                AppText(
                    label(option),
                    Modifier
                        .clip(RoundedCornerShape(dimensions.pillRadius))
                        .background(
                            when {
                                focused -> palette.onSurface
                                chosen -> palette.accent
                                else -> palette.surfaceRaised
                            },
                        )
                        .onFocusChanged { focused = it.isFocused }
                        .clickable { onSelect(option) }
                        .padding(horizontal = dimensions.large, vertical = dimensions.small),
                    style = SolviRioTheme.typography.label.copy(color = if (focused) palette.background else palette.onSurface),
                )
            }
        }
    }
}
