package unnamed

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The hub's cards, in the order the hub draws them (the companion's settings groups). */
enum class SettingsGroup(val title: String) {
    LIBRARY("Your playlists"),
    FILTERS("What you see"),
    WATCHING("Watching"),
    DEVICE("This television"),
}

/**
 * The rows of the Settings hub, each opening its page (navigation's destination(section)). The
 * order is settingsSections' order; the hub's summaries are chosen per section.
 */
enum class SettingsSection(val title: String, val group: SettingsGroup) {
    PLAYLISTS("Playlists and accounts", SettingsGroup.LIBRARY),
    SMART("SolviRio Pro", SettingsGroup.LIBRARY),
    COUNTRIES("Countries", SettingsGroup.FILTERS),
    LANGUAGES("Languages", SettingsGroup.FILTERS),
    PARENTAL("Parental controls", SettingsGroup.FILTERS),
    PLAYBACK("Playback", SettingsGroup.WATCHING),
    GUIDE("TV guide", SettingsGroup.WATCHING),
    APPEARANCE("Appearance", SettingsGroup.WATCHING),
    COMPANION("Phone and laptop companion", SettingsGroup.DEVICE),
    UPDATES("Updates", SettingsGroup.DEVICE);

    companion object {
        @JvmField
        val VALUES: List<SettingsSection> = entries
    }
}

private const val DOT = "  ·  "

/**
 * The Settings hub (route Settings): a card per [SettingsGroup] with a row per section, each row
 * summing up its page (the first commit's PlaylistSettingsContent rows), over SettingsViewModel.
 */
@Composable
fun SettingsScreen(onOpenSection: (SettingsSection) -> Unit, viewModel: SettingsViewModel = appViewModel()) {
    val state by viewModel.hubState.collectAsState()
    val dimensions = LocalDimensions.current
    val typography = SolviRioTheme.typography
    val palette = LocalPalette.current
    val first = remember { FocusRequester() }
    Column(
        Modifier
            .fillMaxSize()
            .focusGroup()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensions.gutter, vertical = dimensions.top),
        verticalArrangement = Arrangement.spacedBy(dimensions.large),
    ) {
        Column {
            AppText("Settings", style = typography.headline)
            AppText("Example Player ${state.versionName}", style = typography.caption.copy(color = palette.textSecondary))
        }
        for (group in SettingsGroup.entries) {
            val sections = SettingsSection.VALUES.filter { it.group == group }
            Column(verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
                AppText(group.title, style = typography.title.copy(color = palette.textSecondary))
                for (section in sections) {
                    HubRow(
                        section.title,
                        hubSummary(section, state),
                        if (section == SettingsSection.UPDATES) updateBadge(state.updateState) else null,
                        if (section == SettingsSection.VALUES.first()) Modifier.focusRequester(first) else Modifier,
                    ) { onOpenSection(section) }
                }
            }
        }
    }
    LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
}

/** The summary line under a section's title. */
internal fun hubSummary(section: SettingsSection, state: SettingsHubState): String? {
    val preferences = state.preferences
    return when (section) {
        SettingsSection.PLAYLISTS -> {
            val sources = state.sources
            if (sources.isEmpty()) return "None yet — add one to fill the catalog"
            val failing = sources.count { it.lastSyncError != null }
            val disabled = sources.count { !it.enabled }
            val lastSync = sources.mapNotNull { it.lastSyncAt }.maxOrNull()
            listOfNotNull(
                if (sources.size == 1) "1 playlist" else "${sources.size} playlists",
                when {
                    failing == 1 -> "1 needs attention"
                    failing > 1 -> "$failing need attention"
                    else -> null
                },
                if (disabled > 0) "$disabled turned off" else null,
                lastSync?.let { "Synced " + relativeTime(it) },
            ).joinToString(DOT)
        }
        SettingsSection.SMART -> smartSettingsOf(preferences).summary
        SettingsSection.COUNTRIES -> when {
            state.countries.isEmpty() -> "Every country is shown"
            state.countries.size <= 3 -> state.countries.sorted().joinToString(", ") { Countries.displayName(it) }
            else -> "${state.countries.size} countries selected"
        }
        SettingsSection.LANGUAGES -> when {
            state.languages.isEmpty() -> "Every language is shown"
            state.languages.size <= 3 -> state.languages.sorted().joinToString(", ") { Languages.displayName(it) }
            else -> "${state.languages.size} languages selected"
        }
        SettingsSection.PARENTAL -> {
            val profile = state.profile
            // Without a profile adult content is hidden, as ProfileRequest reads it.
            (if (profile?.hideAdultContent ?: true) "Adult content hidden" else "Adult content shown") + DOT +
                (if (profile?.pinHash != null) "PIN set" else "no PIN")
        }
        // The buffer is shown in whole seconds: 2500 ms gives "2s buffer".
        SettingsSection.PLAYBACK -> listOfNotNull(
            "Opens on " + preferences.startupScreen.label,
            "${preferences.bufferSizeMs / 1000}s buffer",
            if (!preferences.autoplayNextEpisode) "Autoplay off" else null,
            if (!preferences.hardwareDecoding) "Software decoding" else null,
        ).joinToString(DOT)
        SettingsSection.GUIDE ->
            "${preferences.guideDaysAhead} days downloaded  ·  refreshed every ${preferences.catalogRefreshHours}h"
        SettingsSection.APPEARANCE -> listOfNotNull(
            preferences.theme.label,
            if (!preferences.showChannelNumbers) "Channel numbers hidden" else null,
            if (preferences.reduceMotion) "Reduced motion" else null,
        ).joinToString(DOT)
        SettingsSection.COMPANION -> {
            val pairing = state.pairing
            when {
                pairing.starting -> "Starting…"
                pairing.running -> "On  ·  " + pairing.address.orEmpty()
                else -> pairing.message ?: "Off — turn on to use a phone or laptop"
            }
        }
        SettingsSection.UPDATES -> {
            val status = state.updateState
            when {
                !state.updateConfigured -> "Not configured in this build"
                status is UpdateCheckingState -> "Contacting the update server…"
                status is UpdateAvailableState -> status.info.versionName + " is available"
                // Progress is truncated: 0.456 gives "Downloading 45%".
                status is UpdateDownloadingState -> "Downloading ${(status.progress * 100f).toInt()}%"
                status is UpdateReadyState -> status.info.versionName + " is ready to install"
                status is UpdateFailedState -> status.message
                else -> listOfNotNull(
                    "You are on ${state.versionName}",
                    if (state.lastUpdateCheck > 0L) "Checked " + relativeTime(state.lastUpdateCheck) else null,
                ).joinToString(DOT)
            }
        }
    }
}

/** The badge on the Updates row: only an available, ready or failed update has one. */
internal fun updateBadge(status: UpdateStatusValue): String? = when (status) {
    is UpdateAvailableState -> if (status.info.mandatory) "Required" else "Available"
    is UpdateReadyState -> "Ready"
    is UpdateFailedState -> "Failed"
    else -> null
}

/** The smart-mode switches as the settings store holds them (AccessGate reads the same keys). */
internal fun smartSettingsOf(settings: UpdateAvailability): SmartModeSettings =
    SmartModeSettings(TuningMode.entries.map { SmartFeatureState(it, it.key !in settings.smartFeaturesDisabled) }, settings.smartMode)

private fun relativeTime(at: Long): String = DateUtils.getRelativeTimeSpanString(at).toString()

@Composable
private fun HubRow(title: String, summary: String?, badge: String?, modifier: Modifier, onClick: () -> Unit) {
    val dimensions = LocalDimensions.current
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.values.radiusMedium.dp))
            .background(if (focused) palette.surfaceRaised else Color.Transparent)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(dimensions.medium),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        Column(Modifier.weight(1f)) {
            AppText(title, style = typography.body)
            if (summary != null) {
                AppText(summary, style = typography.caption.copy(color = palette.textSecondary))
            }
        }
        if (badge != null) {
            AppText(
                badge,
                Modifier
                    .clip(RoundedCornerShape(dimensions.pillRadius))
                    .background(palette.accent)
                    .padding(horizontal = dimensions.small),
                style = typography.labelSmall.copy(color = palette.background),
            )
        }
        AppText("›", style = typography.title.copy(color = palette.textSecondary))
    }
}
