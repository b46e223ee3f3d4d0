package unnamed;

public final class MovieListViewModel2 extends StateViewModel {
    public final ContentRepository handle;
    public final WatchProgressRepository repository;
    public final ProfileRequest preferences;
    public final mz4 query;
    public final mz4 filter;
    public final mz4 selectedItem;
    public final mz4 loading;
    public final StateFlowWrapper state;

    public MovieListViewModel2(ContentRepository repo, WatchProgressRepository watchProgressRepo, ProfileRequest prefs) {
        super();
        this.handle = repo;
        this.repository = watchProgressRepo;
        this.preferences = prefs;
        mz4 e = AnimationSpecs.stateOf(null);
        this.query = e;
        mz4 e2 = AnimationSpecs.stateOf(ItemType.MOVIE);
        this.filter = e2;
        mz4 e3 = AnimationSpecs.stateOf(null);
        this.selectedItem = e3;
        mz4 e4 = AnimationSpecs.stateOf(Boolean.FALSE);
        this.loading = e4;

        this.state = StateFlows.stateIn(FlowMerger.map(AppUi.buildAnimationSet5(e, e2, e3, new SuspendBlockAdapter(prefs.observe(), 5), e4, new StateCombiner(null)), new FlowOperatorContinuation(3, null, this)), ViewModelScopes.scopeOf(this), new DetailUiState(false, null, null, null, null, null, null, null, false, false, 0, 2047));
    }
}
