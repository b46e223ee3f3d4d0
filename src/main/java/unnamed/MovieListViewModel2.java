package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MovieListViewModel2 extends ViewModel {
    public final ContentRepository handle;
    public final WatchProgressRepository repository;
    public final ProfileRequest preferences;
    public final MutableStateFlow query;
    public final MutableStateFlow filter;
    public final MutableStateFlow selectedItem;
    public final MutableStateFlow loading;
    public final StateFlow state;

    public MovieListViewModel2(ContentRepository repo, WatchProgressRepository watchProgressRepo, ProfileRequest prefs) {
        super();
        this.handle = repo;
        this.repository = watchProgressRepo;
        this.preferences = prefs;
        MutableStateFlow e = StateFlowKt.MutableStateFlow(null);
        this.query = e;
        MutableStateFlow e2 = StateFlowKt.MutableStateFlow(ItemType.MOVIE);
        this.filter = e2;
        MutableStateFlow e3 = StateFlowKt.MutableStateFlow(null);
        this.selectedItem = e3;
        MutableStateFlow e4 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loading = e4;

        this.state = FlowKt.stateIn(VodDetailSteps.state(this, FlowKt.combine(e, e2, e3, prefs.asFlow(), e4, VodDetailSteps.inputs)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), new DetailUiState(false, null, null, null, null, null, null, null, false, false, 0, 2047));
    }

    /** Shows the item [id] of [type] (a film or a series). */
    public final void load(String id, ItemType type) {
        this.filter.setValue(type);
        this.query.setValue(id);
    }

    /** Adds the shown item to My List, or removes it, for the active profile. */
    public final void toggleFavorite() {
        VodDetailSteps.toggleFavorite(this);
    }
}
