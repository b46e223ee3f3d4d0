package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The hub's cards, in the order the hub draws them (the companion's settings groups). */
enum class SettingsGroup(@JvmField val title: String) {
    LIBRARY("Your playlists"),
    FILTERS("What you see"),
    WATCHING("Watching"),
    DEVICE("This television"),
}

/**
 * The rows of the Settings hub, each opening its page (navigation's destination(section)). The
 * order is settingsSections' order; the hub's summaries are chosen per section.
 */
enum class SettingsSection(@JvmField val title: String, @JvmField val group: SettingsGroup) {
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

/**
 * The Settings hub (route Settings) over SettingsViewModel: ComposeLambda2's heading with the
 * version, then PlaylistSettingsContent's card per [SettingsGroup] with a summary row per section.
 * The section last opened keeps the focus when the hub is shown again.
 */
@Composable
fun SettingsScreen(onOpenSection: (SettingsSection) -> Unit, viewModel: SettingsViewModel = appViewModel()) {
    val state = viewModel.uiState.collectAsState()
    val dimensions = LocalDimensions.current
    val lastOpened = rememberSaveable { mutableStateOf(SettingsSection.VALUES.first().name) }
    val focus = remember { FocusRequester() }
    val list = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LazyColumn(
        Modifier.fillMaxSize().focusGroup(),
        state = list,
        contentPadding = PaddingValues(horizontal = dimensions.gutter, vertical = dimensions.top),
        verticalArrangement = Arrangement.spacedBy(dimensions.large),
    ) {
        item { Column { (ComposeLambda2(10, state) as @Composable ColumnScope.() -> Unit)() } }
        items(SettingsGroup.entries) { group ->
            // Focus in the first card scrolls back to the top, so the heading (with the version) shows again above it.
            Box(if (group.ordinal == 0) Modifier.onFocusChanged { if (it.hasFocus) scope.launch { list.scrollToItem(0) } } else Modifier) {
                (PlaylistSettingsContent(group, state, lastOpened, onOpenSection, focus, lastOpened, 0) as @Composable LazyItemScope.() -> Unit)(this@items)
            }
        }
    }
    // The rows are composed in the list's layout (after the page's enter transition), so the focus
    // waits until the cards are laid out.
    LaunchedEffect(Unit) {
        snapshotFlow { list.layoutInfo.visibleItemsInfo.size }.first { it > 1 }
        withFrameNanos { }
        focus.requestFocus()
    }
}

/** The smart-mode switches as the settings store holds them (AccessGate reads the same keys). */
internal fun smartSettingsOf(settings: UpdateAvailability): SmartModeSettings =
    SmartModeSettings(TuningMode.entries.map { SmartFeatureState(it, it.key !in settings.smartFeaturesDisabled) }, settings.smartMode)

/** The Updates row's badge (BadgeLambda). */
@Composable
fun HubBadge(label: String) {
    val dimensions = LocalDimensions.current
    AppText(
        label,
        Modifier
            .clip(RoundedCornerShape(dimensions.pillRadius))
            .background(LocalPalette.current.accent)
            .padding(horizontal = dimensions.small),
        style = SolviRioTheme.typography.labelSmall.copy(color = LocalPalette.current.background),
    )
}

/** A row of the hub: a section, its summary and badge (AppHelpersKt.SettingsRow). */
@Composable
internal fun HubRow(title: String, summary: String?, badge: (@Composable () -> Unit)?, modifier: Modifier, onClick: () -> Unit) {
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
        badge?.invoke()
        AppText("›", style = typography.title.copy(color = palette.textSecondary))
    }
}

/** A page's heading: [title] over [subtitle] on the left, [actions] on the right (UiHelpers.showText). */
@Composable
internal fun PageHeading(title: String, modifier: Modifier, subtitle: String?, actions: (@Composable RowScope.() -> Unit)?) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            AppText(title, style = SolviRioTheme.typography.headline)
            if (subtitle != null) {
                AppText(subtitle, style = SolviRioTheme.typography.caption.copy(color = LocalPalette.current.textSecondary))
            }
        }
        actions?.invoke(this)
    }
}
