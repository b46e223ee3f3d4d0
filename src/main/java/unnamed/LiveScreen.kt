package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ProgrammeEntity

private const val ALL_GROUP = "__all__"
private const val FAVORITES_GROUP = "__favorites__"
private const val COUNTRIES_ROW = "countries"

/** A network (channel brand) is opened as its id with this prefix, as the release keyed it. */
private const val NETWORK_PREFIX = "__network__:"
private const val HOUR_MS = 3_600_000L
private const val DAY_MS = 86_400_000L

/** At most three days of archive are offered for replay, as in ChannelsStateFlows. */
private const val ARCHIVE_DAYS = 3

/** The guide shows programmes from this long ago ... */
private const val GUIDE_BACK_MS = 3 * HOUR_MS

/** ... up to this far ahead. */
private const val GUIDE_AHEAD_MS = 12 * HOUR_MS

/**
 * The live sections (routes Channels, Events and Guide in LiveRoutes.kt) over the live channels
 * view model (ScheduleViewModel; its state is the [ChannelGroup] that ChannelsStateFlows builds).
 * The left column lists the groups: the last channel watched (while "Start where you left off" is
 * on), the country filter link with the country chips, "All channels", "Favourites", the kinds
 * ("Groups") and, once a kind is chosen, its networks ("Sports networks") and its categories (else
 * every live category); channel numbers show while "Show channel numbers" is on; [category] narrows it to the categories of one kind (Events: PPV). The channel
 * list shows number, name and the programmes on now and next from the local guide; a focused
 * channel shows its other copies or the channels carrying the same event, and what it still has
 * to replay. In [guideMode] each channel shows its programmes of the hours around now instead;
 * ended programmes within the channel's archive days replay ([onPlayCatchup]), the one airing
 * plays the channel. A new visit of the section ([entryToken] changes) starts at the first group.
 */
@Composable
fun LiveScreen(
    onPlayChannel: (String, String) -> Unit,
    onPlayCatchup: (String, String, Long, Int) -> Unit,
    onOpenCountryFilter: () -> Unit,
    entryToken: Long,
    category: LiveCategory? = null,
    guideMode: Boolean = false,
    viewModel: ScheduleViewModel = appViewModel(),
) {
    val snapshotState = viewModel.stateFlow.collectAsState()
    val snapshot by snapshotState
    val state = snapshot as ChannelGroup
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography

    // Each new visit of the section starts over at its first group; coming back from the player
    // (same token) keeps the group that was open. Back from the player, the focus goes back to the channel row that had
    // it (the first commit's ItemBuilder); a group of the left column taking the focus forgets it.
    val played = rememberFocusMemory(entryToken) {
        viewModel.loading.value = category?.kind
        viewModel.search(ALL_GROUP)
    }

    @Suppress("UNCHECKED_CAST")
    val categories: List<CategoryEntity> = if (category != null || state.selectedKind != null) {
        state.items as List<CategoryEntity>
    } else {
        // PPV categories have their own section (Events).
        (state.genres as List<CategoryEntity>).filter { ChannelCategoryClassifier.classify(it.name) != CategoryKind.PPV }
    }
    // The networks (channel brands) of the chosen kind, as ChannelListBuilder lists them.
    @Suppress("UNCHECKED_CAST")
    val networks = if (category == null) state.groups as List<ItemEntry> else emptyList()
    // Events shows only its own categories, so it opens the first one rather than every channel.
    LaunchedEffect(category, categories, state.selectedGroupId) {
        if (category != null && categories.isNotEmpty() && categories.none { it.id == state.selectedGroupId }) {
            viewModel.search(categories.first().id)
        }
    }

    // A return that finds the focus outside the page asks again: a player closed before the page's transition to it
    // ended keeps this page composed, its request spent.
    var inPage by remember { mutableStateOf(false) }
    val returns = rememberFocusReturns { inPage }
    // Until Events has opened one of its categories, no rows are shown (the view model still
    // holds every channel).
    @Suppress("UNCHECKED_CAST")
    val rows = if (category != null && categories.none { it.id == state.selectedGroupId }) emptyList() else state.entries as List<ChannelStatus>
    val playedListed = rows.any { it.id == played.currentKey.value } || played.currentKey.value == COUNTRIES_ROW
    LaunchedEffect(playedListed, returns) { if (playedListed) SeriesEpisodeLoader().requestFocusWithRetry(played.focusRequester) }
    val title = when {
        guideMode -> "TV guide"
        category == LiveCategory.PPV -> "Live events"
        else -> "Channels"
    }
    // Number keys gather a channel number and tune the listed channel with it (ChannelNumberEntry.kt).
    val numberEntry = remember { NumberState() }
    Box(Modifier.fillMaxSize().onPreviewKeyEvent { numberEntry.onKey(it) }.onFocusChanged { inPage = it.hasFocus }) {
    Row(
        Modifier.fillMaxSize().background(palette.background).padding(horizontal = 32.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        LazyColumn(
            // The section opens with the focus on its first group once the state is read (so that Last watched, which
            // comes first, is there; Events: once its categories are read).
            Modifier.weight(1f).fillMaxHeight().onFocusChanged { if (it.hasFocus && played.currentKey.value != COUNTRIES_ROW) played.currentKey.value = null }
                .focusOnOpen(entryToken, !state.isLoading && (category == null || categories.isNotEmpty()) && played.currentKey.value == null),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            item { AppText(title, style = typography.headline) }
            // The categories: under a heading in Channels, bare in Events.
            val categoryRows = {
                if (category == null && categories.isNotEmpty()) {
                    item { AppText("Categories", style = typography.label.copy(color = palette.textSecondary)) }
                }
                items(categories, key = { "category:" + it.id }) { group ->
                    LiveRow(group.name, group.itemCount.takeIf { it > 0 }?.toString(), state.selectedGroupId == group.id) {
                        viewModel.search(group.id)
                    }
                }
            }
            if (category == null) {
                // "Start where you left off": the last channel watched is offered first. The rows are keyed, so
                // that a row keeps its focus while rows above it come and go (a focused row that leaves drops
                // the focus onto the spine, which then covers the list).
                val lastId = state.lastChannelId
                val lastName = state.lastChannelName
                if (lastId != null && lastName != null) {
                    item(key = "last") { LiveRow(lastName, "Last watched", selected = false) { played.currentKey.value = null; onPlayChannel(lastId, lastName) } }
                }
                item(key = "countries") {
                    val countries = if (state.filterActive) "Countries · filtered" else "Countries"
                    // Back from the country page, the focus goes back to this row, as to a channel row back from the player.
                    Box(ComposeHelpers.conditionalModifier(Modifier, played, COUNTRIES_ROW)) {
                        LiveRow(countries, null, selected = false) { played.setTarget(COUNTRIES_ROW); onOpenCountryFilter() }
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val chips = state.countries as List<CountryChip>
                if (chips.isNotEmpty()) item(key = "chips") { CountryChips(viewModel, chips) }
                // All channels and Favourites drop the chosen kind (ForwardingLambda 0).
                item(key = ALL_GROUP) { LiveRow("All channels", null, state.selectedGroupId == ALL_GROUP) { ForwardingLambda(viewModel, 0).invoke(ALL_GROUP) } }
                item(key = FAVORITES_GROUP) { LiveRow("Favourites", null, state.selectedGroupId == FAVORITES_GROUP) { ForwardingLambda(viewModel, 0).invoke(FAVORITES_GROUP) } }
                // With no kind chosen every live category comes before the kinds.
                if (state.selectedKind == null) categoryRows()
                // The kinds ("Groups"); choosing one lists its networks and its categories.
                @Suppress("UNCHECKED_CAST")
                val kinds = state.kinds as List<GroupRow>
                if (kinds.isNotEmpty()) {
                    item { AppText("Groups", style = typography.label.copy(color = palette.textSecondary)) }
                    items(kinds, key = { "kind:" + it.group.name }) { row ->
                        LiveRow(kindTitle(row.group), null, state.selectedKind == row.group) { viewModel.loading.value = row.group }
                    }
                }
                if (networks.isNotEmpty()) {
                    val networksTitle = ((state.selectedKind?.let(::kindTitle) ?: "") + " networks").trim()
                    item { AppText(networksTitle, style = typography.label.copy(color = palette.textSecondary)) }
                    items(networks, key = { "network:" + it.item.id }) { entry ->
                        LiveRow(entry.item.name, null, state.selectedGroupId == NETWORK_PREFIX + entry.item.id) {
                            viewModel.search(NETWORK_PREFIX + entry.item.id)
                        }
                    }
                }
                if (state.selectedKind != null) categoryRows()
            } else {
                categoryRows()
            }
        }
        Column(Modifier.weight(2f).fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val heading = when (val id = state.selectedGroupId) {
                ALL_GROUP -> if (category != null) title else "All channels"
                FAVORITES_GROUP -> "Favourites"
                else -> categories.firstOrNull { it.id == id }?.name ?: networks.firstOrNull { NETWORK_PREFIX + it.item.id == id }?.item?.name
            } ?: "Channels"
            // The channel list names itself in its hint line (LazyListContent); the guide and an empty list have this heading.
            if (guideMode || rows.isEmpty()) AppText(heading, style = typography.title)
            // The status line (the guide's record and remind actions) shows under the heading for 3 s; one the
            // screen leaves sooner goes with it (the view model outlives the screen), so no later visit shows it again.
            val message = state.message
            LaunchedEffect(message) {
                if (message != null) {
                    try {
                        delay(3000L)
                    } finally {
                        viewModel.refreshing.compareAndSet(message, null)
                    }
                }
            }
            message?.let { AppText(it, style = typography.body.copy(color = palette.accent)) }
            val onRecord: (Channel2, ProgrammeEntity) -> Unit = { channel, programme ->
                ScheduleViewModelSteps.record(viewModel, channel.id, programme.toModel())
            }
            // The guide's panel of the focused programme: GuideContentLambda kind 1 (remind, record, favourite, close).
            // Its Close takes the panel away with the focus; the focus then goes back to the programme it showed (the
            // guide's rows restore their last focused one), not onto the spine.
            val guideRows = remember { FocusRequester() }
            // RIGHT from a row's last programme enters the panel above the rows (none lies to its right on screen).
            val panelFocus = remember { FocusRequester() }
            if (guideMode) {
                @Suppress("UNCHECKED_CAST")
                val panel = remember(viewModel, snapshotState) { GuideContentLambda(snapshotState, viewModel, onPlayChannel as Function2<Any?, Any?, Any?>, null) }
                var panelFocused by remember { mutableStateOf(false) }
                LaunchedEffect(state.programme) {
                    if (state.programme == null && panelFocused) {
                        panelFocused = false
                        SeriesEpisodeLoader().requestFocusWithRetry(guideRows)
                    }
                }
                // The focus leaving the panel with its programme still shown (a D-pad move) is no close.
                (panel as @Composable (Modifier) -> Unit)(Modifier.focusRequester(panelFocus).onFocusChanged { if (it.hasFocus || (snapshotState.value as ChannelGroup).programme != null) panelFocused = it.hasFocus })
            }
            // A newly chosen group starts its list at the top, as the first commit's CategoriesColumn does.
            val listState = key(state.selectedGroupId) { rememberLazyListState() }
            when {
                rows.isEmpty() -> AppText(if (state.isLoading) "Reading channels…" else "No channels here.", style = typography.body)
                guideMode -> {
                    // The programmes of every listed channel in one read (the first commit's ProgrammeGroupingContinuation
                    // batches the channels), so that a row the D-pad scrolls in has its programmes as it is composed.
                    val now = state.updatedAt
                    val guide by produceState(emptyMap<String, List<ProgrammeEntity>>(), rows, now) {
                        val repository = viewModel.epgRepository
                        value = withContext(repository.dispatcher) {
                            repository.programmes(rows.map { it.entry.channel }, now - GUIDE_BACK_MS, now + GUIDE_AHEAD_MS)
                        }.associate { it.channel.id to it.programmes }
                    }
                    // MENU takes the focus from any programme to its panel, which RIGHT reaches only from a row's last programme.
                    val toPanel = Modifier.onPreviewKeyEvent { it.key == Key.Menu && it.type == KeyEventType.KeyDown && panelFocus.requestFocus() }
                    LazyColumn(Modifier.focusRequester(guideRows).focusRestorer().then(toPanel), listState, verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        items(rows, key = { it.entry.channel.id }) { row ->
                            Box(ComposeHelpers.conditionalModifier(Modifier, played, row.id).onFocusChanged { if (it.hasFocus) played.setTarget(row.id) }) {
                            GuideChannelRow(viewModel, row.entry.channel, guide[row.entry.channel.id].orEmpty(), now, onPlayChannel, onPlayCatchup, onRecord, if (state.programme != null) panelFocus else FocusRequester.Default) {
                                viewModel.selectedDate.value = row
                                viewModel.onProgrammeFocused(it.toModel())
                            }
                            }
                        }
                    }
                }
                else -> {
                    // The rows' items: the channel with the programme on now and whether it was watched last.
                    val guides by produceState(emptyMap<String, GuideRow>(), rows, state.updatedAt) {
                        @Suppress("UNCHECKED_CAST")
                        value = (ChannelRepository.loadGuide(viewModel.repository, rows.map { it.entry.channel }) as List<GuideRow>).associateBy { it.channel.id }
                    }
                    val items = rows.map { row ->
                        val now = guides[row.id]?.nowProgram
                        ChannelStatus(row.entry, row.kind, now?.let { "Now  ${timeOf(it.startAt)}  ${it.title}" }, row.id == state.lastChannelId)
                    }
                    // The first commit's LazyListContent lays the list out: the hint line (ComposeLambda2 kind 1: the list's
                    // name and channel count), a ChannelRowContent row per channel (ButtonComposables.ChannelButton: flag,
                    // number, name, favourite mark, the programme on now; OK plays, a long press adds or removes the
                    // favourite), the footer space.
                    val dimensions = ResponsiveTheme.smallStyle.current as Dimensions
                    @Suppress("UNCHECKED_CAST")
                    val content = LazyListContent(
                        ArrayComposer(heading, if (items.size == 1) "1 channel" else "${items.size} channels", items),
                        state.updatedAt, state.ids, onPlayChannel as Function2<Any?, Any?, Any?>,
                        { row: Any? -> viewModel.toggleFavorite((row as ChannelStatus).id) }, state.showNumbers, dimensions,
                    ) as LazyListScope.() -> Unit
                    // As the first commit's channel list (edgeFocusRestorer) and the guide's rows: LEFT from the panel goes back to its row.
                    LazyColumn(Modifier.focusRestorer(), state = listState, verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The focused row opens its panel (other copies, replay).
                        FocusedRows(this, { ComposeHelpers.conditionalModifier(Modifier, played, items[it].id) }) { index ->
                            played.setTarget(items[index].id)
                            viewModel.selectedDate.value = items[index]
                            viewModel.onAction(items[index])
                        }.content()
                    }
                }
            }
        }
        if (!guideMode) {
            FocusedChannelPanel(viewModel, state, onPlayChannel, onPlayCatchup, Modifier.weight(1f))
        }
    }
    ChannelNumberOverlay(numberEntry, Modifier.align(Alignment.TopEnd).padding(32.dp)) { number ->
        val channel = rows.firstOrNull { it.entry.channel.number == number }?.entry?.channel
            // A merged row's other copies (its panel's "Other copies of this channel") are in the list too.
            ?: run {
                val hideAdult = ChannelsStateFlows.hideAdult(viewModel.channels).first()
                val countries = ChannelsStateFlows.countryFilter(viewModel.channels).first()
                rows.filter { it.kind == SourceKind.VARIANT && it.entry.memberCount > 1 }.firstNotNullOfOrNull { row ->
                    val selection = ChannelSelection(row.kind, row.entry.channel.variantKey, row.title)
                    ChannelsStateFlows.groupMembers(viewModel.repository, selection, hideAdult, countries).first()?.firstOrNull { it.number == number }
                }
            }
        // The navigation runs on the main thread, whatever thread the copy's database read resumed on.
        if (channel != null) withContext(Dispatchers.Main.immediate) { onPlayChannel(channel.id, channel.name) }
        channel != null
    }
    }
}

/** The focused channel's group (other copies or the channels carrying the event) and its replayable programmes. */
@Composable
private fun FocusedChannelPanel(
    viewModel: ScheduleViewModel,
    state: ChannelGroup,
    onPlayChannel: (String, String) -> Unit,
    onPlayCatchup: (String, String, Long, Int) -> Unit,
    modifier: Modifier,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val focused = state.status ?: return
    val channel = focused.entry.channel
    val selection = viewModel.selectedChannel.collectAsState().value as ChannelSelection?
    @Suppress("UNCHECKED_CAST")
    val members = (state.sources as List<Channel2>?).orEmpty()
    @Suppress("UNCHECKED_CAST")
    val replay = (state.schedule as List<ProgrammeEntity>).filter { it.endAt <= state.updatedAt }.sortedByDescending { it.startAt }
    LazyColumn(modifier.fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        item { FavoriteAction(viewModel, channel, channel.id in state.ids) }
        if (members.size >= 2 && selection != null) {
            val event = selection.kind == SourceKind.EVENT
            item { AppText(if (event) "Channels carrying this" else "Other copies of this channel", style = typography.title) }
            item {
                AppText(
                    if (event) "Every channel carrying this event. Pick one to watch it."
                    else "Your playlist carries this channel more than once. The first is the best copy; the rest are backups.",
                    style = typography.bodySmall.copy(color = palette.textSecondary),
                )
            }
            items(members, key = { "member:" + it.id }) { member ->
                LiveRow(member.name, member.number?.takeIf { viewModel.showsNumbers() }?.toString(), selected = false) { onPlayChannel(member.id, member.name) }
            }
        }
        if (replay.isNotEmpty()) {
            item { AppText("Available to replay", style = typography.title) }
            items(replay, key = { "replay:" + it.id }) { programme ->
                LiveRow(programme.title, timeOf(programme.startAt), selected = false) {
                    onPlayCatchup(channel.id, channel.name, programme.startAt, minutesOf(programme))
                }
            }
        }
    }
}

/** A channel of the guide: its name, then its [programmes] of the hours around [now] from the local guide. */
@Composable
private fun GuideChannelRow(
    viewModel: ScheduleViewModel,
    channel: Channel2,
    programmes: List<ProgrammeEntity>,
    now: Long,
    onPlayChannel: (String, String) -> Unit,
    onPlayCatchup: (String, String, Long, Int) -> Unit,
    onRecord: (Channel2, ProgrammeEntity) -> Unit,
    panelFocus: FocusRequester,
    onProgrammeFocused: (ProgrammeEntity) -> Unit,
) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(Modifier.weight(1f).padding(vertical = 10.dp)) {
            AppUi.posterImage(channel.logoUrl, null, Modifier.size(48.dp, 36.dp), RoundedCornerShape(4.dp), ContentScale.Fit, channel.name)
            channel.number?.takeIf { viewModel.showsNumbers() }?.let { AppText(it.toString(), style = typography.label.copy(color = palette.accent)) }
            AppText(channel.name, style = typography.label)
        }
        if (programmes.isEmpty()) {
            Box(Modifier.weight(3f)) {
                LiveRow("No guide for this channel", null, selected = false) { onPlayChannel(channel.id, channel.name) }
            }
        } else {
            // The row opens on the programme on now (or the next one); the ones before it are reached with LEFT.
            val onNow = programmes.indexOfFirst { it.endAt > now }.takeIf { it >= 0 } ?: programmes.lastIndex
            val rowState = rememberLazyListState(onNow)
            val onNowFocus = remember { FocusRequester() }
            LazyRow(Modifier.weight(3f).focusRestorer(onNowFocus), rowState, horizontalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(end = 24.dp)) {
                items(programmes, key = { it.id }) { programme ->
                    val ended = programme.endAt <= now
                    val airing = programme.startAt <= now && now < programme.endAt
                    val replayable = isReplayable(channel, programme, now)
                    val note = when {
                        airing -> "On now"
                        replayable -> "Available to replay"
                        else -> null
                    }
                    // The record key records a programme that has not ended; OK on one still to come
                    // records it too.
                    val record = if (ended) null else ({ onRecord(channel, programme) })
                    ProgrammeCell(programme, note, dimmed = ended && !replayable, onRecord = record, onFocused = { onProgrammeFocused(programme) }, modifier = (if (programme === programmes[onNow]) Modifier.focusRequester(onNowFocus) else Modifier).then(if (programme === programmes.last()) Modifier.focusProperties { right = panelFocus } else Modifier)) {
                        when {
                            airing -> onPlayChannel(channel.id, channel.name)
                            replayable -> onPlayCatchup(channel.id, channel.name, programme.startAt, minutesOf(programme))
                            !ended -> onRecord(channel, programme)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ProgrammeCell(programme: ProgrammeEntity, note: String?, dimmed: Boolean, onRecord: (() -> Unit)? = null, onFocused: () -> Unit = {}, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    Column(
        modifier
            .width(240.dp)
            .onPreviewKeyEvent {
                val recordKey = onRecord != null && it.key == Key.MediaRecord
                if (recordKey && it.type == KeyEventType.KeyUp) onRecord?.invoke()
                recordKey
            }
            .focusOutline(onFocused)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        AppText("${timeOf(programme.startAt)} – ${timeOf(programme.endAt)}", style = typography.bodySmall.copy(color = palette.textSecondary))
        AppText(programme.title, style = typography.label.copy(color = if (dimmed) palette.textSecondary else palette.onSurface))
        note?.let { AppText(it, style = typography.bodySmall.copy(color = palette.accent)) }
    }
}

/** Whether [programme] of [channel] replays at [now]: ended, within the channel's archive days (at most three). */
fun isReplayable(channel: Channel2, programme: ProgrammeEntity, now: Long): Boolean =
    programme.endAt <= now && channel.hasArchive() && programme.startAt >= now - minOf(channel.archiveDays, ARCHIVE_DAYS) * DAY_MS

/** The name a kind row shows ("Sports", "Ultra HD"). */
fun kindTitle(kind: CategoryKind): String =
    when (kind) {
        CategoryKind.ULTRA_HD -> "Ultra HD"
        CategoryKind.PPV -> "PPV"
        else -> kind.name.lowercase().replaceFirstChar { it.uppercase() }
    }

/** Whether the list shows channel numbers ("Show channel numbers"). */
@Composable
private fun ScheduleViewModel.showsNumbers(): Boolean = (stateFlow.collectAsState().value as ChannelGroup).showNumbers

/**
 * The countries of the live channels as chips (flag, name, channel count); the kept ones are
 * accented. OK keeps or drops a country, and the list shows only the kept countries' channels.
 */
@Composable
private fun CountryChips(viewModel: ScheduleViewModel, chips: List<CountryChip>) {
    val scope = rememberCoroutineScope()
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        items(chips, key = { "country:" + it.code }) { chip ->
            Box(Modifier.width(180.dp)) {
                LiveRow(chip.flag + " " + chip.label, chip.channelCount.toString(), chip.isSelected) {
                    scope.launch { ChannelsStateFlows.toggleCountry(viewModel, chip.code) }
                }
            }
        }
    }
}

/** A focusable row of the side columns: a label with an optional trailing detail; [selected] is accented. */
@Composable
private fun LiveRow(text: String, detail: String?, selected: Boolean, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    Box(
        Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .background(if (focused) palette.accent else palette.surfaceRaised, RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    ) {
        val color = when {
            focused -> palette.background
            selected -> palette.accent
            else -> palette.onSurface
        }
        // The detail wraps under the text where both don't fit (a long action left the channel's name a column of letters).
        FlowRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            AppText(text, style = typography.label.copy(color = color))
            detail?.let { AppText(it, style = typography.bodySmall.copy(color = if (focused) palette.background else palette.textSecondary)) }
        }
    }
}

/** The guide's programme as the guide actions take it. */
private fun ProgrammeEntity.toModel() = Programme(
    id, channelEpgId, title, subTitle, description, startAt, endAt, category, iconUrl, seasonNumber, episodeNumber, isNew, rating, false,
)

/** The favourite action of a channel (ScheduleViewModel.toggleFavorite): adds it to the favourites or removes it. */
@Composable
private fun FavoriteAction(viewModel: ScheduleViewModel, channel: Channel2, favorite: Boolean) {
    LiveRow(if (favorite) "Remove from favourites" else "Add to favourites", channel.name, selected = favorite) {
        viewModel.toggleFavorite(channel.id)
    }
}

private fun timeOf(ms: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(ms))

private fun minutesOf(programme: ProgrammeEntity): Int = ((programme.endAt - programme.startAt) / 60_000L).toInt()

/** [scope], with each row of its counted items in a box (with [rowModifier]) that reports the row's focus to [onFocused]. */
private class FocusedRows(private val scope: LazyListScope, private val rowModifier: (Int) -> Modifier, private val onFocused: (Int) -> Unit) : LazyListScope by scope {
    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: @Composable LazyItemScope.(Int) -> Unit,
    ) = scope.items(count, key, contentType) { index ->
        Box(this@FocusedRows.rowModifier(index).onFocusChanged { if (it.hasFocus) this@FocusedRows.onFocused(index) }) { itemContent(index) }
    }
}
