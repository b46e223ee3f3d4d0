package unnamed

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Search (route Search): a query of two characters or more runs SearchRunner's full-text search
 * over search_docs within the active profile's adult, country and language filters, from
 * SearchScreenViewModel (the graph's backup key). Hits come in one section per kind, drawn by the first commit's
 * BatchInsertAction and ChannelRowLambda: channels play at once ([onPlayLive]), films and series open their details
 * ([onOpenItem]); opening a hit keeps the query among the recent searches, which are offered while the field holds less than two
 * characters. A new visit of the section ([entryToken] changes) starts at the top. The voice entry
 * (ConnectivityCallbackAction, its default case) asks for RECORD_AUDIO when it is missing and starts the device's recogniser;
 * while it runs the voice panel replaces the list, and what it hears becomes the query.
 */
@Composable
fun SearchScreen(
    onOpenItem: (String, ItemType) -> Unit,
    onPlayLive: (String, String) -> Unit,
    entryToken: Long,
    viewModel: SearchScreenViewModel = appViewModel(),
) {
    val query by viewModel.queryFlow.collectAsState()
    val result by viewModel.results.collectAsState()
    val searching by viewModel.searching.collectAsState()
    val recent by viewModel.recentSearches.collectAsState()
    val voice by viewModel.speechHelper.stateReader.collectAsState()
    val speech = viewModel.speechHelper
    // The microphone permission's answer: granted starts listening, refused shows the permission
    // message (VoiceSearchAction's last step).
    val askPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        speech.runOnMainThread(VoiceSearchAction(speech, if (granted) 2 else 3))
    }
    // Leaving Search cancels voice input (step 0), as Back does: the recogniser stops and the panel is gone on return.
    DisposableEffect(speech) { onDispose { speech.runOnMainThread(VoiceSearchAction(speech, 0)) } }
    val voiceState = voice as VoiceState
    if (voiceState.phase != VoicePhase.Idle) {
        // Back cancels (step 0); OK stops listening so the recogniser answers with what it heard (step 1).
        BackHandler { speech.runOnMainThread(VoiceSearchAction(speech, 0)) }
        VoicePanel(voiceState) { speech.runOnMainThread(VoiceSearchAction(speech, 1)) }
        return
    }
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val listState = rememberLazyListState()
    // Back from a hit's page, the list keeps its place and the focus goes back to the hit.
    val focusMemory = rememberFocusMemory(entryToken) { listState.scrollToItem(0) }
    val favoriteState = viewModel.favoriteState.collectAsState()
    // A picked recent search takes its row away (the hits replace the list), so the focus goes back to the voice row.
    var recentPicks by remember { mutableStateOf(0) }
    LazyColumn(
        // The page opens with the focus on the voice row (UP reaches the search field).
        Modifier.fillMaxSize().background(palette.background).focusToRemembered(focusMemory).focusOnOpen(entryToken to recentPicks),
        state = listState,
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item { AppText("Search", style = typography.headline) }
        item { SearchField(query, viewModel::search) }
        item { LibraryRow("Say a film, series or channel", null, { ConnectivityCallbackAction(viewModel, askPermission, 22).invoke() }) }
        val typed = query.trim()
        if (typed.length < 2) {
            if (recent.isNotEmpty()) {
                item { AppText("Recent searches", style = typography.title) }
                items(recent, key = { "recent:$it" }) { text -> LibraryRow(text, null, { recentPicks++; viewModel.search(text) }) }
            }
        } else if (searching && result.isEmpty()) {
            item { AppText("Searching\u2026", style = typography.body.copy(color = palette.textSecondary)) }
        } else if (result.isEmpty() && result.query == typed) {
            item { LibraryEmpty("No results for \u201c$typed\u201d", "Check the spelling, or try a shorter part of the name.") }
        }
        // SearchRunner answers a query under two characters with no sections.
        for (section in result.sections) {
            item(key = "section:" + section.kind) { AppText(sectionTitle(section.kind), style = typography.title) }
            // The first commit's hit rows (BatchInsertAction 1 → ChannelRowLambda): OK opens a film or series and plays
            // the rest (DispatchRunnable, which also stores the query), a long press toggles the favourite.
            BatchInsertAction(section, focusMemory, viewModel, onOpenItem, onPlayLive, favoriteState).invoke(this)
        }
    }
}

@Composable
private fun SearchField(query: String, onQuery: (String) -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    // A query set from outside (a recent search, the voice input, the page composed again) puts the cursor after it, as Setup's fields do.
    var field by remember { mutableStateOf(TextFieldValue()) }
    val shown = if (field.text == query) field else TextFieldValue(query, TextRange(query.length))
    BasicTextField(
        value = shown,
        onValueChange = { field = it; if (it.text != shown.text) onQuery(it.text) },
        singleLine = true,
        textStyle = typography.body.copy(color = palette.onSurface),
        cursorBrush = SolidColor(palette.accent),
        modifier = Modifier
            .widthIn(max = 900.dp)
            .fillMaxWidth()
            .focusOutline()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        decorationBox = { field ->
            if (query.isEmpty()) {
                AppText("Channels, movies and TV series", style = typography.body.copy(color = palette.textSecondary))
            }
            field()
        },
    )
}

/** Voice search under way (UiHelpers' voice panel): what was heard, the recogniser's phase and the keys. */
@Composable
private fun VoicePanel(state: VoiceState, onOk: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val focus = remember { FocusRequester() }
    LaunchedEffect(Unit) { focus.requestFocus() }
    Box(
        Modifier.fillMaxSize().background(palette.background).focusRequester(focus).clickable(onClick = onOk),
        contentAlignment = Alignment.Center,
    ) {
        Column(Modifier.widthIn(max = 700.dp).padding(horizontal = 48.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            val failed = state.phase == VoicePhase.Failed
            val level = if (state.phase == VoicePhase.Listening) state.level.coerceIn(0f, 1f) else 0f
            Box(Modifier.fillMaxWidth().height(6.dp).background(palette.surfaceRaised, RoundedCornerShape(3.dp))) {
                Box(Modifier.fillMaxWidth(level).fillMaxHeight().background(if (failed) palette.danger else palette.accent, RoundedCornerShape(3.dp)))
            }
            val heard = state.transcript
            AppText(
                heard.ifEmpty { "Speak now" },
                style = typography.headline.copy(color = if (heard.isEmpty()) palette.textSecondary else palette.onSurface),
            )
            val status = when (state.phase) {
                VoicePhase.Idle, VoicePhase.Starting -> "Getting the microphone ready\u2026"
                VoicePhase.Listening -> "Listening"
                VoicePhase.Working -> "Searching\u2026"
                VoicePhase.Failed -> state.error ?: "Voice search stopped. Try again."
            }
            AppText(status, style = typography.body.copy(color = if (failed) palette.danger else palette.textSecondary))
            AppText("OK to search  \u00b7  Back to cancel", style = typography.bodySmall.copy(color = palette.textSecondary))
        }
    }
}

private fun sectionTitle(kind: DocKind): String = when (kind) {
    DocKind.CHANNEL -> "Channels"
    DocKind.MOVIE -> "Movies"
    DocKind.SERIES -> "TV series"
    DocKind.EVENT -> "Events"
    DocKind.EPISODE -> "Episodes"
    DocKind.CATEGORY -> "Categories"
}

/**
 * The recent searches' rows (List<RecentSearchEntity>) as their queries, newest first (FlowMapper 5); RecentSearchesLoader
 * 1 wraps the recent_searches query in it under [kind] 10, the only kind called.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun MappedFlow(upstream: Flow<Any?>, kind: Int): Flow<Any?> = flow { upstream.collect(FlowMapper(this, 5)) }

/** The Search screen's work over the index and the recent searches, for SearchScreenViewModel. */
object SearchScreenFlows {
    /** How long typing must pause before the query runs. */
    const val TYPING_PAUSE_MILLIS = 250L

    /** Hits kept per kind. */
    private const val PAGE = 20

    /** Runs [query] within the active profile's adult, country and language filters. */
    suspend fun run(viewModel: SearchScreenViewModel, query: String): SearchResult {
        val profiles = viewModel.profiles
        val hideAdult = profiles.itemsFlow().first()
        val countries = ChannelsStateFlows.countryFilter(profiles).first()
        val languages = profiles.settingsFlow.first()
        return withContext(viewModel.searchFilter.dispatcher) {
            SearchRunner(query, viewModel.searchFilter, !hideAdult, countries, languages, PAGE).run()
        }
    }

    /** Stores [query] for the active profile (nothing while no profile row is active). */
    suspend fun saveRecent(viewModel: SearchScreenViewModel, query: String) {
        val profileId = viewModel.profiles.asFlow().first()
        performSuspending((viewModel.searchFilter.dao as SearchDaoImpl).db, false, true) { connection ->
            connection.prepare(
                "INSERT INTO recent_searches (profileId, query, searchedAt) SELECT ?, ?, ? WHERE EXISTS (SELECT 1 FROM profiles WHERE id = ?)",
            ).use {
                it.bindLong(1, profileId)
                it.bindText(2, query)
                it.bindLong(3, System.currentTimeMillis())
                it.bindLong(4, profileId)
                it.step()
            }
        }
    }
}
