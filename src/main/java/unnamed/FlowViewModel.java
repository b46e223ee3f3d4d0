package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class FlowViewModel extends StateViewModel {
    public final MutableStateFlow queryState;
    public final StateFlowWrapper resultState;
    public final HomeContentRepository repository;

    public FlowViewModel(HomeContentRepository repository, ProfileRequest one) {

        this.repository = repository;
        this.queryState = AnimationSpecs.createState(null);
        MultiStepSuspendFn search = new MultiStepSuspendFn(3, null, 6);

        Flow two = one.itemsFlow();
        Flow three = one.selectionFlow;

        PagedFlow pagingFlow = FlowMerger.merge(FlowBuilders.memoizeProvider(new FlowBuilderSource(two, three, search, 0)), new FlowOperatorContinuation(10, null, this));
        HomeContentBuilder pagingHandler = new HomeContentBuilder(0, null, this);

        // Starts as loading with an empty list and an empty query. That value holds until the
        // combined flow first emits in this view model's scope.
        this.resultState = FlowStates.stateIn(new FlowBuilderSource(pagingFlow, this.queryState, pagingHandler, 0), ViewModelScopes.scopeOf(this), new ContentListState(true, null, DefaultConstants.EMPTY_LIST, "", false));

    }
}
