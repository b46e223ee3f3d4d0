package unnamed;

public final class FlowStateViewModel extends StateViewModel {

    public final PreferenceStore2 dataSource;

    public final ConfigSource config;

    public final RefreshTrigger refreshTrigger;

    public final ReadonlyState uiState;

    public FlowStateViewModel(PreferenceStore2 dataSource, ConfigSource config) {
        this.dataSource = dataSource;
        this.config = config;
        // This must be created before uiState, whose combine reads refreshTrigger.events.
        this.refreshTrigger = new RefreshTrigger(ViewModelScopes.scopeOf(this));
        ReadonlyState status = config.status;
        IndexedFlow settingsFlow = dataSource.settingsFlow;
        PreferenceDataStore store = dataSource.store;
        IndexedFlow storeFlow = new IndexedFlow(store, 17);
        CombineBlock combineBlock = new CombineBlock(5, null, 1);
        // uiState holds the default snapshot until the combined flow first emits.
        this.uiState = FlowOperators.stateIn(FlowCombiners.combine(status, settingsFlow, storeFlow, this.refreshTrigger.events, combineBlock), ViewModelScopes.scopeOf(this), new UiSnapshot(StatusKind.DEFAULT, 0L, true, null));
        ConfigStatus current = (ConfigStatus) status.source.getValue();
        // Loading is launched only when status is neither loaded nor skipped, so a config already
        // in one of those states is not loaded again.
        if (!(current instanceof LoadedStatus) && !(current instanceof SkippedStatus)) {
            RuntimeHelpers.launch(ViewModelScopes.scopeOf(this), null, null, new IndexedCoroutineBlock(20, null, this), 3);
        }
    }
}
