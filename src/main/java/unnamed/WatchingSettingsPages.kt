package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import tv.solvirio.core.model.StartupScreen

// The settings pages of the hub's "Watching" card and the "SolviRio Pro" page: Playback
// (PlaybackSettingsContent's rows over SettingsScope), TV guide (NetworkCalls.TvGuideScreen over
// GuideViewModel), Appearance (ButtonComposables.AppearanceSection's view model, LanguageViewModel)
// and smart mode (AccessGateHolder). Every row writes straight to the settings store.

/** The Playback page (route PlaybackSettings). */
@Composable
fun PlaybackSettingsScreen(onBack: () -> Unit, viewModel: SettingsScope = appViewModel()) {
    val settings by viewModel.settings.collectAsState()
    SubPage("Playback", onBack) {
        OptionsSection("When the app opens") {
            ChoiceSetting("Open on", StartupScreen.serializer, settings.startupScreen, { it.label }, viewModel::setStartupScreen)
        }
        OptionsSection("While browsing channels") {
            ToggleSetting(
                "Start where you left off",
                settings.rememberLastChannel,
                viewModel::setRememberLastChannel,
                "Opens the channel list on the last channel you watched, and offers it at the top of the browse list.",
            )
        }
        OptionsSection("While something is playing") {
            ToggleSetting("Play the next episode automatically", settings.autoplayNextEpisode, viewModel::setAutoplayNext)
            ToggleSetting(
                "Hardware decoding",
                settings.hardwareDecoding,
                viewModel::setHardwareDecoding,
                "Turn off only if a channel shows a green or corrupt picture.",
            )
            // These are the only offered buffer values; a stored value outside them selects none.
            ChoiceSetting(
                "Buffer size",
                listOf(15000, 30000, 60000, 120000),
                settings.bufferSizeMs,
                { "${it / 1000} s" },
                viewModel::setBufferSize,
                "A larger buffer survives a weak connection; a smaller one changes channel faster.",
            )
            ChoiceSetting("Subtitle size", listOf(0.75f, 1.0f, 1.25f, 1.5f), settings.subtitleScale, { "${(it * 100f).toInt()}%" }, viewModel::setSubtitleScale)
        }
    }
}

/** The TV guide page (route GuideSettings): how much guide to keep, and clearing it. */
@Composable
fun GuideSettingsScreen(onBack: () -> Unit, viewModel: GuideViewModel = appViewModel()) {
    val state by viewModel.stateSource.collectAsState()
    val settings = state.preferences
    var confirming by remember { mutableStateOf(false) }
    val typography = SolviRioTheme.typography
    val palette = LocalPalette.current
    val dimensions = LocalDimensions.current
    SubPage("TV guide", onBack) {
        state.message?.let { AppText(it, style = typography.bodySmall.copy(color = palette.textSecondary)) }
        ChoiceSetting("Days to download", listOf(1, 3, 5, 7, 14), settings.guideDaysAhead, { if (it == 1) "1 day" else "$it days" }, viewModel::setGuideDays)
        ChoiceSetting(
            "Refresh the catalog every",
            listOf(6, 12, 24, 48, 72),
            settings.catalogRefreshHours,
            { "$it hours" },
            viewModel::setCatalogRefreshHours,
        )
        if (confirming) {
            Column(verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
                AppText("Clear the downloaded guide?", style = typography.title)
                AppText(
                    "Every programme listing on this television is deleted. Nothing is lost permanently — the guide downloads again with the next catalog refresh, which is set to every ${settings.catalogRefreshHours} hours — but until then the guide is empty. Use Playlists → Refresh all to fetch it straight away.",
                    style = typography.bodySmall.copy(color = palette.textSecondary),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(dimensions.large)) {
                    SubPageButton("Clear", danger = true) {
                        confirming = false
                        viewModel.clearGuide()
                    }
                    SubPageButton("Cancel") { confirming = false }
                }
            }
        } else {
            SubPageButton("Clear the downloaded guide") { confirming = true }
        }
    }
}

/** The Appearance page (route AppearanceSettings). */
@Composable
fun AppearanceSettingsScreen(onBack: () -> Unit, viewModel: LanguageViewModel = appViewModel()) {
    val settings by viewModel.state.collectAsState()
    SubPage("Appearance", onBack) {
        ChoiceSetting("Theme", AppTheme.entries, settings.theme, { it.label }, viewModel::setTheme)
        ToggleSetting("Show channel numbers", settings.showChannelNumbers, viewModel::setShowChannelNumbers)
        ToggleSetting("Reduce motion", settings.reduceMotion, viewModel::setReduceMotion)
        ToggleSetting("Show the clock", settings.showClock, viewModel::setShowClock)
        ChoiceSetting("Open on", StartupScreen.serializer, settings.startupScreen, { it.label }, viewModel::setStartupScreen)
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
        ToggleSetting("SolviRio Pro", smart.enabled, viewModel::setSmartModeEnabled)
        for (item in smart.features) {
            val feature = item as SmartFeatureState
            ToggleSetting(
                feature.feature.label,
                smart.enabled && feature.enabled,
                { viewModel.setFeatureEnabled(feature.feature, it) },
                feature.feature.description,
                enabled = smart.enabled,
            )
        }
    }
}

/** A titled group of rows (the first commit's FormattedMessage sections). */
@Composable
private fun OptionsSection(title: String, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.small)) {
        AppText(title, style = SolviRioTheme.typography.title.copy(color = LocalPalette.current.textSecondary))
        content()
    }
}

/** A row of choices (the first commit's showSectionItems): each option is a focusable chip. */
@Composable
private fun <T> ChoiceSetting(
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
