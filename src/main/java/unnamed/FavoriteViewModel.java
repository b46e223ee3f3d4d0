package unnamed;

import tv.solvirio.core.database.entity.FavoriteEntity;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FavoriteViewModel extends StateViewModel {
    private static final FavoriteViewModelCompanion Companion = new FavoriteViewModelCompanion();
    public final MutableStateFlow itemState;
    public final MutableStateFlow messageState;
    public final ProfileRequest navArgs;
    public final MutableStateFlow loadingState;

    public FavoriteEntity favorite;

    public LaunchedJob favoriteJob;

    public LaunchedJob pendingJob;
    public final CoroutineScopeHolder repository;
    public final StateFlowWrapper uiState;

    public FavoriteViewModel(CoroutineScopeHolder repository, ProfileRequest navArgs) {
        this.repository = repository;
        this.navArgs = navArgs;
        this.itemState = AnimationSpecs.stateOf(null);
        this.messageState = AnimationSpecs.stateOf(null);
        this.loadingState = AnimationSpecs.stateOf(Boolean.FALSE);

        // uiState merges the navigation-argument flow with the item, message and loading states
        // through the reducer.
        ContextFactory upstream = AppUi.buildAnimationSet4(FlowMerger.merge(new SuspendBlockAdapter(navArgs.asFlow(), 6), new FlowOperatorContinuation(4, null, this)), this.itemState, this.messageState, this.loadingState, new FavoriteStateReducer(5, null, 0));
        ViewModelScope scope = ViewModelScopes.scopeOf(this);
        FavoriteCounts missing = new FavoriteCounts(0, 0, 0, 0);
        DefaultConstants eager = DefaultConstants.EMPTY;
        // Value exposed before upstream emits: loading true, empty data, zero counts and no
        // message.
        this.uiState = StateFlows.stateIn(upstream, scope, new FavoriteUiState(true, eager, missing, null, null, false));
    }

    /**
     * A null job is skipped, so this also works when nothing is running. It always clears the
     * stored favorite and the message.
     */
    public final void clearFavorite() {
        Job job = this.favoriteJob;
        if (job != null) {
            job.cancel(null);
        }
        this.favoriteJob = null;
        this.favorite = null;
        this.messageState.setValue(null);
    }

    /**
     * Cancels any pending job and always resets loading to false.
     */
    public final void cancelPending() {
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.pendingJob = null;
        this.loadingState.setValue(Boolean.FALSE);
    }
}
