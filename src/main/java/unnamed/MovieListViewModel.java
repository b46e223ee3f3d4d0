/*
 * View model that builds the movie catalog as a chain of flows. Items and settings produce a
 * category list, which, with the selected category, produces a genre list. That list, with the
 * selected genre and sort order, gives the filtered state. The filtered state drives the cached
 * paged movie flow and, together with settings, the selected item and per-profile progress and
 * watched data, the eagerly started UI state.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MovieListViewModel extends ViewModel {
    public final ContentRepository repository;
    public final CoroutineScopeHolder preferences;
    public final WatchProgressRepository analytics;
    public final ProfileRequest savedState;
    public final ItemType mediaType;
    public final MutableStateFlow searchQuery;
    public final MutableStateFlow genreFilter;
    public final MutableStateFlow sortOrder;
    public final MutableStateFlow selectedItem;
    public final Flow moviesFlow;
    public final StateFlow uiState;

    public MovieListViewModel(ContentRepository repository, CoroutineScopeHolder preferences, WatchProgressRepository analytics, ProfileRequest savedState) {
        this.repository = repository;
        this.preferences = preferences;
        this.analytics = analytics;
        this.savedState = savedState;
        final ItemType itemType = ItemType.MOVIE;
        this.mediaType = itemType;
        Flow searchSource = savedState.itemsFlow();
        Flow settings = savedState.settingsFlow;
        Function3 batch = MovieListSteps.filters;
        // transformLatest cancels work for an earlier combination when a new one arrives, and
        // distinctUntilChanged keeps equal combinations from restarting it; the later stages use
        // the same pattern.
        Flow flow = FlowKt.transformLatest(FlowKt.distinctUntilChanged(FlowKt.combine(searchSource, settings, batch)), new StreamCollectLambda(null, this, 0));
        Flow actionHandler = flow;
        // Selected category, starting at "__all__"; setting it re-runs every stage that depends on
        // flow2.
        this.searchQuery = AnimationSpecs.mutableStateOf("__all__");
        Function3 categoryStep = MovieListSteps.selectCategory;
        Flow flow2 = FlowKt.distinctUntilChanged(FlowKt.combine(actionHandler, this.searchQuery, categoryStep));
        this.genreFilter = AnimationSpecs.mutableStateOf(null);
        Flow genreFlow = FlowKt.transformLatest(FlowKt.distinctUntilChanged(FlowKt.combine(flow2, savedState.itemsFlow(), settings, MovieListSteps.genreQuery)), new StreamCollectLambda(null, this, 1));
        this.sortOrder = AnimationSpecs.mutableStateOf(Sorter.RECENT);
        Function3 genreStep = MovieListSteps.selectGenre;
        Flow filteredFlow = FlowKt.combine(flow2, FlowKt.distinctUntilChanged(FlowKt.combine(genreFlow, this.genreFilter, genreStep)), this.sortOrder, MovieListSteps.catalogFilter);
        this.selectedItem = AnimationSpecs.mutableStateOf(null);
        Flow history = savedState.historyFlow();
        Flow fallbackFlow = MovieListSteps.profileId(history);
        // cachedIn scopes the paging data to the view model's scope, so later collectors reuse the
        // pages already loaded while the view model lives.
        this.moviesFlow = CachedPagingDataKt.cachedIn(FlowKt.transformLatest(FlowKt.distinctUntilChanged(FlowKt.combine(filteredFlow, savedState.itemsFlow(), settings, MovieListSteps.pageQuery)), new StreamCollectLambda(null, this, 2)), ViewModelKt.getViewModelScope(this));
        // Both per-profile flows restart on each new value from the profile flow.
        final Flow watchedFlow = FlowKt.transformLatest(fallbackFlow, new StreamCollectLambda(null, this, 3));
        final Flow progressFlow = FlowKt.transformLatest(fallbackFlow, new StreamCollectLambda(null, this, 4));
        // Starts collecting eagerly at construction, so uiState holds the default VodUiState until
        // every combined flow has emitted at least once.
        this.uiState = FlowKt.stateIn(FlowKt.combine(filteredFlow, savedState.settingsFlow, this.selectedItem, progressFlow, watchedFlow, MovieListSteps.uiState), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new VodUiState(null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, 32767));
    }
}
