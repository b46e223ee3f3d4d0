package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Movie list state built from the saved-state flows. All shared and state flows here run in
 * viewModelScope, so they stop when the model is cleared.
 */
public final class MovieListViewModel extends StateViewModel {
    public final ContentRepository repository;
    public final CoroutineScopeHolder preferences;
    public final WatchProgressRepository analytics;
    public final ProfileRequest savedState;
    public final ItemType mediaType;
    public final MutableStateFlow searchQuery;
    public final MutableStateFlow genreFilter;
    public final MutableStateFlow sortOrder;
    public final MutableStateFlow selectedItem;
    public final SharedFlowHolder moviesFlow;
    public final StateFlowWrapper uiState;

    public MovieListViewModel(ContentRepository repository, CoroutineScopeHolder preferences, WatchProgressRepository analytics, ProfileRequest savedState) {
        this.repository = repository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.savedState = savedState;
        final ItemType itemType = ItemType.MOVIE;
        this.mediaType = itemType;
        SuspendBlockAdapter searchSource = savedState.itemsFlow();
        Flow settings = savedState.settingsFlow;
        TimedBatchLambda batch = new TimedBatchLambda(3, null, 0);
        // distinctUntilChanged sits before mapLatest, so repeated equal inputs do not restart the
        // mapping. mapLatest cancels the running mapping when a new value arrives.
        LatestFlow flow = LatestFlows.mapLatest(FlowMergerKt.distinctUntilChanged(new FlowBuilderSource(searchSource, settings, batch, 0)), new StreamCollectLambda(null, this, 0));
        StateActionHandler actionHandler = new StateActionHandler(flow, 6);
        // The initial value is "__all__"; genreFilter starts as null.
        this.searchQuery = AnimationSpecs.mutableStateOf("__all__");
        MultiStepSuspendFn categoryStep = new MultiStepSuspendFn(3, null, 1);
        Flow flow2 = FlowMergerKt.distinctUntilChanged(new FlowBuilderSource(actionHandler, this.searchQuery, categoryStep, 0));
        this.genreFilter = AnimationSpecs.mutableStateOf(null);
        LatestFlow genreFlow = LatestFlows.mapLatest(FlowMergerKt.distinctUntilChanged(FlowMergerKt.combine(flow2, savedState.itemsFlow(), settings, new SearchLambda(4, null, 0))), new StreamCollectLambda(null, this, 1));
        this.sortOrder = AnimationSpecs.mutableStateOf(Sorter.RECENT);
        MultiStepSuspendFn genreStep = new MultiStepSuspendFn(3, null, 5);
        // filteredFlow re-emits whenever the base flow, the genre-filtered flow or sortOrder
        // changes.
        CombinedFlow filteredFlow = FlowMergerKt.combine(flow2, FlowMergerKt.distinctUntilChanged(new FlowBuilderSource(genreFlow, this.genreFilter, genreStep, 0)), this.sortOrder, new RecentLambda(4, null, 0));
        this.selectedItem = AnimationSpecs.mutableStateOf(null);
        Flow history = savedState.historyFlow();
        SuspendBlockAdapter fallbackFlow = new SuspendBlockAdapter(history, 7);
        // moviesFlow is shared in viewModelScope, so all collectors use one upstream.
        this.moviesFlow = AppUtils2.launchShared(LatestFlows.mapLatest(FlowMergerKt.distinctUntilChanged(FlowMergerKt.combine(filteredFlow, savedState.itemsFlow(), settings, new SearchLambda2(4, null, 0))), new StreamCollectLambda(null, this, 2)), ViewModelScopes.viewModelScope(this));
        // watchedFlow and progressFlow both map the same fallbackFlow, which wraps historyFlow.
        final LatestFlow watchedFlow = LatestFlows.mapLatest(fallbackFlow, new StreamCollectLambda(null, this, 3));
        final LatestFlow progressFlow = LatestFlows.mapLatest(fallbackFlow, new StreamCollectLambda(null, this, 4));
        // Until the combined flows emit, uiState holds a VodUiState built from all-null arguments.
        this.uiState = StateInHelper.stateIn(FlowMergerKt.combineAll(filteredFlow, savedState.settingsFlow, this.selectedItem, progressFlow, watchedFlow, new SearchLambda3(2, null)), ViewModelScopes.viewModelScope(this), new VodUiState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 32767));
    }
}
