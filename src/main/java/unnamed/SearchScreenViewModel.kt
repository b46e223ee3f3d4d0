package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import tv.solvirio.core.remote.PairingServer

/**
 * The Search screen's view model (the graph's backup key; DispatchRunnable calls it
 * SearchViewModel, a name the player's view model holds): the full-text index, watch progress,
 * favourites, the profile's filters, the phone keyboard ([formHolder], served by the companion
 * server) and voice input ([speechHelper]); BatchInsertAction and ChannelRowLambda call it Callback3. Opening a hit
 * (DispatchRunnable) stores the query through ScopedTask 21 unless [settings]' library policy says otherwise.
 */
class SearchScreenViewModel(
    val searchFilter: SearchFilter,
    val progress: WatchProgressRepository,
    val favorites: CoroutineScopeHolder,
    val profiles: ProfileRequest,
    val formHolder: RemoteFormHolder,
    val pairingServer: PairingServer,
    val serverRef: ServerRef,
    @JvmField val speechHelper: SpeechRecognizerHelper,
) : ViewModel() {
    /** The typed or spoken query (DispatchRunnable reads it before starting a search). */
    @JvmField
    val queryFlow = MutableStateFlow("")

    /** The answer to the last query (SearchRunner over search_docs); empty under two characters. */
    val results = MutableStateFlow(SearchResult(""))

    /** Set while a query runs. */
    val searching = MutableStateFlow(false)

    private var searchJob: Job? = null

    /**
     * The active profile's last searches, newest first (recent_searches, one row per query text), again whenever
     * recent_searches changes: the first commit's RecentSearchesLoader 1 over the active profile.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    val recentSearches: StateFlow<List<String>> =
        profiles.historyFlow()
            .transformLatest<Profile?, Any?> { profile -> RecentSearchesLoader(1, this@SearchScreenViewModel)(this, profile) }
            .map { it as List<String> }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /** The database the recent searches are kept in, as RecentSearchesLoader reads it (its RoomDb). */
    val recentSearchDao: WatchProgressRepository get() = progress

    init {
        // What the recogniser hears becomes the query (FlowMapper kinds 21 and 20: the state's
        // transcript, blank ones dropped), so a spoken title is searched like a typed one.
        viewModelScope.launch {
            speechHelper.stateReader
                .map { (it as VoiceState).transcript }
                .distinctUntilChanged()
                .filter { it.isNotBlank() }
                .collect { search(it) }
        }
        // The phone keyboard: the "query" field or typed text becomes the query (ScopedEventEmitter's Search case).
        viewModelScope.launch { formHolder.eventFlow.collect(ScopedEventEmitter(13, this@SearchScreenViewModel)) }
        // The first commit runs one search per request of query and filters (RecentSearchesLoader 0), so a change of the
        // profile's adult, country or language filter runs the query again (hidden adult hits leave the screen).
        viewModelScope.launch {
            combine(profiles.itemsFlow(), ChannelsStateFlows.countryFilter(profiles), profiles.settingsFlow) { a, c, l -> Triple(a, c, l) }
                .distinctUntilChanged().drop(1).collect { search(queryFlow.value) }
        }
        // A change of the index (a source removed, turned off or synced again) runs the shown query again, so hits of a
        // removed source leave the screen.
        viewModelScope.launch {
            (searchFilter.dao as SearchDaoImpl).db.invalidationTracker.createFlow("search_docs").drop(1).collect { search(queryFlow.value) }
        }
    }

    /** The query as ScopedEventEmitter's Search case sets it. */
    val searchState: SearchScreenViewModel get() = this

    fun updateQuery(@Suppress("UNUSED_PARAMETER") selection: Any?, query: String) = search(query)

    /** Takes a typed or spoken query and searches it after a short pause in typing. */
    fun search(query: String) {
        queryFlow.value = query
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(SearchScreenFlows.TYPING_PAUSE_MILLIS)
            searching.value = query.trim().length >= 2
            try {
                results.value = SearchScreenFlows.run(this@SearchScreenViewModel, query)
            } finally {
                searching.value = false
            }
        }
    }

    /** The search settings DispatchRunnable reads before it stores an opened hit's query. */
    @JvmField
    val settings = SearchSettings()

    /** The active profile's favourites as the hit rows mark them (ChannelRowLambda's SearchState.selectedIds). */
    @OptIn(ExperimentalCoroutinesApi::class)
    val favoriteState: StateFlow<SearchState> =
        profiles.asFlow()
            .flatMapLatest { profileId -> favorites.observeFavorites(profileId) }
            .map { snapshot -> SearchState(snapshot.items.mapTo(HashSet()) { it.itemId }) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), SearchState(emptySet()))

    /** Adds or removes a hit as a favourite of the active profile (TypedItemAction 1). */
    fun toggleFavorite(id: String, type: ItemType) {
        viewModelScope.launch { favorites.toggleFavorite(profiles.asFlow().first(), id, type) }
    }
}
