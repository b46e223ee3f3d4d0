/*
 * Builds the home screen state. The history and settings flows from the request are combined by
 * HomeInputsStep. Repeated equal inputs are dropped, and the result is expanded by FlowMerger with
 * HomeRowsStep. That output is combined with queryState through HomeContentBuilder and held as a
 * state in viewModelScope.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowViewModel extends StateViewModel {
    public final MutableStateFlow queryState;
    public final StateFlowWrapper resultState;
    public final HomeContentRepository repository;

    public FlowViewModel(HomeContentRepository repository, ProfileRequest one) {

        this.repository = repository;
        // The query starts as null, and its changes re-run HomeContentBuilder alongside each new
        // paged value.
        this.queryState = AnimationSpecs.createState(null);
        HomeInputsStep search = new HomeInputsStep();

        Flow two = one.historyFlow();
        Flow three = one.settingsFlow;

        // distinctUntilChanged stops HomeRowsStep from running again when the combined inputs
        // repeat an equal value.
        PagedFlow pagingFlow = FlowMerger.merge(FlowKt.distinctUntilChanged(FlowKt.combine(two, three, search)), new HomeRowsStep(this));
        HomeContentBuilder pagingHandler = new HomeContentBuilder(0, null, this);

        // Subscribers see this starting HomeContent, with true, null, an empty list, an empty
        // string and false, until the combined flow emits.
        this.resultState = StateFlows.stateIn(FlowKt.combine((Flow) pagingFlow, this.queryState, pagingHandler), ViewModelKt.getViewModelScope(this), new HomeContent(true, null, CollectionsKt.emptyList(), "", false));

    }
}
