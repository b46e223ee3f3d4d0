package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.first
import tv.solvirio.core.database.entity.CategoryEntity

// The player's channel browser (P2; the first commit's ChannelBrowser in PlayerScreenKt.kt, opened
// with LEFT on live TV or "Other channels"): the channels of the playing channel's category with
// the programme on now, and on LEFT the live categories. OK plays a channel in the focused pane
// (SearchViewModel.playChannel), RIGHT on the channels goes back to watching.

/** Browses [categoryId] (null: all channels); the first commit's focusZapperCategory. */
fun SearchViewModel.focusZapperCategory(categoryId: String?) {
    state.value = state.value.copy(browser = state.value.browser.copy(selectedCategory = categoryId))
    startTune(0L, categoryId)
}

/**
 * The browser (overlay CHANNELS). Only the channel list shows until LEFT opens the categories
 * column beside it (the first commit's columns narrow as focus moves right).
 */
@Composable
fun PlayerChannelBrowser(state: PlayerWallState, viewModel: SearchViewModel, modifier: Modifier) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var browsing by remember { mutableStateOf(false) }
    val browser = state.browser
    val channels = browser.items.filterIsInstance<Channel2>()
    val categories by produceState<List<CategoryEntity>?>(null) {
        val filter = viewModel.preferences.filterSettings.first()
        viewModel.channelRepository.observeLiveChannels(filter, viewModel.preferences.isAdultContentAllowed()).collect { value = it }
    }
    // The programme on now of each listed channel, by channel id.
    val nowPlaying by produceState(emptyMap<String, String>(), channels) {
        value = viewModel.channelRepository.withNowPlaying(channels.take(60))
            .mapNotNull { row -> row.programme?.title?.let { row.channel.id to it } }.toMap()
    }
    val currentId = state.currentChannel()?.id
    val startIndex = channels.indexOfFirst { it.id == currentId }.coerceAtLeast(0)
    val channelFocus = remember { FocusRequester() }
    val categoryFocus = remember { FocusRequester() }
    LaunchedEffect(browsing, channels, categories == null) {
        if (browsing && categories != null) categoryFocus.requestFocus()
        if (!browsing && channels.isNotEmpty()) channelFocus.requestFocus()
    }
    Row(
        modifier
            .fillMaxHeight(0.86f)
            .background(palette.surfaceRaised, RoundedCornerShape(topEnd = 24.dp, bottomEnd = 24.dp))
            .padding(32.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        if (browsing) {
            Column(
                Modifier
                    .width(300.dp)
                    .onPreviewKeyEvent {
                        if (it.type == KeyEventType.KeyDown && it.key == Key.DirectionRight) browsing = false
                        it.key == Key.DirectionRight
                    }
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                AppText("Categories", style = typography.label.copy(color = palette.textSecondary))
                val list = categories
                if (list == null) {
                    AppText("Reading categories\u2026", style = typography.bodySmall.copy(color = palette.textSecondary))
                } else {
                    val options = listOf<Pair<String?, String>>(null to "All channels") + list.map { it.id to it.name }
                    val focusIndex = options.indexOfFirst { it.first == browser.selectedCategory }.coerceAtLeast(0)
                    options.forEachIndexed { index, (id, name) ->
                        PanelOption(name, id == browser.selectedCategory, if (index == focusIndex) Modifier.focusRequester(categoryFocus) else Modifier) {
                            viewModel.focusZapperCategory(id)
                            browsing = false
                        }
                    }
                }
            }
        }
        Column(
            Modifier
                .width(480.dp)
                .onPreviewKeyEvent {
                    val down = it.type == KeyEventType.KeyDown
                    when (it.key) {
                        Key.DirectionLeft -> if (down) browsing = true
                        Key.DirectionRight -> if (down) viewModel.resetState()
                        else -> return@onPreviewKeyEvent false
                    }
                    true
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // In multi-view the heading names the tile being filled, else the category.
            val heading = if (state.layout.hasTiles()) {
                "Channel for tile ${state.focusedTile + 1}"
            } else {
                when (val id = browser.selectedCategory) {
                    null -> "All channels"
                    else -> categories?.firstOrNull { it.id == id }?.name
                } ?: "Channels"
            }
            AppText(heading, style = typography.title)
            AppText(
                "OK or \u25b6 to keep watching  \u00b7  \u25c0 to browse",
                style = typography.bodySmall.copy(color = palette.textSecondary),
            )
            if (channels.isEmpty()) {
                AppText(
                    if (browser.loading) "Reading channels\u2026" else "No channels here.",
                    style = typography.bodySmall.copy(color = palette.textSecondary),
                )
            }
            channels.forEachIndexed { index, channel ->
                val line = listOfNotNull(channel.number?.toString(), channel.name, nowPlaying[channel.id]).joinToString("  \u00b7  ")
                PanelOption(line, channel.id == currentId, if (index == startIndex) Modifier.focusRequester(channelFocus) else Modifier) {
                    viewModel.playChannel(channel)
                }
            }
        }
    }
}
