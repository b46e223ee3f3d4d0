/*
 * Runs the favourites screen's state. Three mutable flows hold the selected item, a message and a
 * loading flag. Two jobs track the undo and pending work. uiState is built by turning
 * FavoriteFlows.uiFlow into a state flow inside the view-model scope. Every user action except
 * dismissUndo hands this object to a FavoriteFlows function, and clearFavorite and cancelPending
 * reset the shared fields those functions use.
 */
package unnamed;

import tv.solvirio.core.database.entity.FavoriteEntity;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FavoriteViewModel extends StateViewModel {
    private static final FavoriteViewModelCompanion Companion = new FavoriteViewModelCompanion();
    public final MutableStateFlow itemState;
    public final MutableStateFlow messageState;
    public final ProfileRequest navArgs;
    public final MutableStateFlow loadingState;

    public FavoriteEntity favorite;

    public Job favoriteJob;

    public Job pendingJob;
    public final CoroutineScopeHolder repository;
    public final StateFlowWrapper uiState;

    public FavoriteViewModel(CoroutineScopeHolder repository, ProfileRequest navArgs) {
        this.repository = repository;
        this.navArgs = navArgs;
        this.itemState = AnimationSpecs.stateOf(null);
        this.messageState = AnimationSpecs.stateOf(null);
        this.loadingState = AnimationSpecs.stateOf(Boolean.FALSE);

        // Called only after the three state flows are assigned, so the fields reachable through
        // this are already non-null.
        Flow upstream = FavoriteFlows.uiFlow(this);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        FavoriteCounts missing = new FavoriteCounts(0, 0, 0, 0);
        List eager = EmptyList.INSTANCE;
        // The initial value is FavoriteUiState(true, empty list, all-zero counts, null, null,
        // false).
        this.uiState = StateFlows.stateIn(upstream, scope, new FavoriteUiState(true, eager, missing, null, null, false));
    }

    /**
     * A null job is skipped, so calling this twice in a row is harmless.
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
     * Resets loadingState to false even when no job was running.
     */
    public final void cancelPending() {
        Job job = this.pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        this.pendingJob = null;
        this.loadingState.setValue(Boolean.FALSE);
    }

    /** Clear My List (or the shown kind): the first press asks to press again, the second clears. */
    public final void clear() {
        FavoriteFlows.clear(this);
    }

    /** Removes one favourite and offers to undo it. */
    public final void remove(FavoriteEntity favorite) {
        FavoriteFlows.remove(this, favorite);
    }

    /** Puts the last removed favourite back. */
    public final void undoRemove() {
        FavoriteFlows.undoRemove(this);
    }

    /** Closes the undo prompt, keeping the removal. */
    public final void dismissUndo() {
        clearFavorite();
    }

    /** Removes the favourites whose item left the catalogue. */
    public final void removeMissing() {
        FavoriteFlows.removeMissing(this);
    }
}
