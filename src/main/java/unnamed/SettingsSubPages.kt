package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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

// The pieces the settings pages share (Parental controls, Playlist settings, the country and
// language filters, Playback, Guide, Appearance, Pro, Updates and the companion): a page with a Back button and a title over a scrolling column, buttons, switch rows (AppHelpersKt.ToggleRow),
// cards with a heading, and chips that can be kept (outlined) or not. D-pad focus shows as the
// inverted fill, as on the other settings pages.

/** A settings sub-page: Back and [title] above a scrolling column of [content]. */
@Composable
internal fun SubPage(
    title: String,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val dimensions = LocalDimensions.current
    val back = remember { FocusRequester() }
    // BACK leaves the page, as the first commit's page frame (UiHelpers.sectionHeader) takes it with BackHandler(onBack).
    BackHandler(onBack = onBack)
    // The page takes the focus when it opens, so that the spine closes over it.
    LaunchedEffect(Unit) { runCatching { back.requestFocus() } }
    Column(
        modifier
            .fillMaxSize()
            .background(LocalPalette.current.background)
            .focusGroup()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensions.gutter, vertical = dimensions.top),
        verticalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        SubPageHeader(title, onBack, subtitle, back)
        content()
    }
}

/** A page's heading row: Back (which [back] focuses), [title] and [subtitle]. */
@Composable
private fun SubPageHeader(title: String, onBack: () -> Unit, subtitle: String?, back: FocusRequester) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.medium)) {
        SubPageButton("Back", Modifier.focusRequester(back), onClick = onBack)
        AppText(title, style = SolviRioTheme.typography.headline)
        if (subtitle != null) AppText(subtitle, style = SolviRioTheme.typography.body.copy(color = LocalPalette.current.textSecondary))
    }
}

/** [SubPage] over a lazy list (UiHelpers.showSectionHeader): the heading row, then the items [content] adds. */
@Composable
internal fun LazySubPage(title: String, onBack: () -> Unit, modifier: Modifier, subtitle: String?, content: LazyListScope.() -> Unit) {
    val dimensions = LocalDimensions.current
    val back = remember { FocusRequester() }
    BackHandler(onBack = onBack)
    LaunchedEffect(Unit) { runCatching { back.requestFocus() } }
    LazyColumn(
        modifier.fillMaxSize().background(LocalPalette.current.background).focusGroup(),
        contentPadding = PaddingValues(horizontal = dimensions.gutter, vertical = dimensions.top),
        verticalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        item("header") { SubPageHeader(title, onBack, subtitle, back) }
        content()
    }
}

/** A pill button; [danger] marks a destructive one. A disabled button keeps its place. */
@Composable
internal fun SubPageButton(
    label: String,
    modifier: Modifier = Modifier,
    primary: Boolean = false,
    danger: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val dimensions = LocalDimensions.current
    val palette = LocalPalette.current
    var focused by remember { mutableStateOf(false) }
    val fill = when {
        focused -> palette.onSurface
        primary -> palette.accent
        else -> palette.surfaceRaised
    }
    val text = when {
        focused -> palette.background
        !enabled -> palette.textSecondary
        danger -> palette.danger
        else -> palette.onSurface
    }
    AppText(
        label,
        modifier
            .clip(RoundedCornerShape(dimensions.pillRadius))
            .background(fill)
            .onFocusChanged { focused = it.isFocused }
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = dimensions.large, vertical = dimensions.small),
        style = SolviRioTheme.typography.label.copy(color = text),
    )
}

/** A section: [title] and its [description] above a card holding [content]. */
@Composable
internal fun SubPageSection(title: String, description: String?, content: @Composable ColumnScope.() -> Unit) {
    val dimensions = LocalDimensions.current
    val palette = LocalPalette.current
    Column(verticalArrangement = Arrangement.spacedBy(dimensions.small)) {
        AppText(title, style = SolviRioTheme.typography.title)
        if (description != null) {
            AppText(description, style = SolviRioTheme.typography.caption.copy(color = palette.textSecondary))
        }
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensions.values.radiusMedium.dp))
                .background(palette.surfaceRaised.copy(alpha = 0.4f))
                .padding(dimensions.medium),
            verticalArrangement = Arrangement.spacedBy(dimensions.small),
            content = content,
        )
    }
}

/** A row of a card: a title and a line under it on the left, the row's buttons on the right. */
@Composable
internal fun SubPageRow(
    title: String,
    subtitle: String?,
    subtitleColor: Color? = null,
    actions: @Composable RowScope.() -> Unit,
) {
    val dimensions = LocalDimensions.current
    val palette = LocalPalette.current
    Row(
        Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensions.medium),
    ) {
        Column(Modifier.weight(1f)) {
            AppText(title, style = SolviRioTheme.typography.body)
            if (subtitle != null) {
                AppText(subtitle, style = SolviRioTheme.typography.caption.copy(color = subtitleColor ?: palette.textSecondary))
            }
        }
        actions()
    }
}

/** A chip of the filter pages: [label] over [caption]; a kept chip is outlined in the accent. */
@Composable
internal fun SubPageChip(label: String, caption: String, kept: Boolean, onClick: () -> Unit) {
    val dimensions = LocalDimensions.current
    val palette = LocalPalette.current
    var focused by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(dimensions.values.radiusMedium.dp)
    Column(
        Modifier
            .clip(shape)
            .background(if (focused) palette.onSurface else if (kept) palette.accent.copy(alpha = 0.16f) else palette.surfaceRaised)
            .border(2.dp, if (kept && !focused) palette.accent else Color.Transparent, shape)
            .onFocusChanged { focused = it.isFocused }
            .clickable(onClick = onClick)
            .padding(horizontal = dimensions.medium, vertical = dimensions.small),
    ) {
        AppText(label, style = SolviRioTheme.typography.body.copy(color = if (focused) palette.background else palette.onSurface))
        AppText(caption, style = SolviRioTheme.typography.caption.copy(color = if (focused) palette.background else palette.textSecondary))
    }
}
