package unnamed;

/**
 * Exposes recording status and values as one state flow that lives in this view model's scope. It
 * holds empty defaults with 0L until the sources emit.
 */
public final class CoroutineStateHolder extends StateViewModel {

    public final RecordingRepository source;
    public final ObservableState stateFlow;

    public CoroutineStateHolder(RecordingRepository repository) {
        this.source = repository;

        ValueStream recordingStatus = repository.e;
        ValueStream recordingValues = repository.f;
        SharingOptions options = new SharingOptions(3, null, 1);
        FlowBuilderSource wrappedSource = new FlowBuilderSource(recordingStatus, recordingValues, options, 0);

        EmptyValues empty = EmptyValues.h;
        this.stateFlow = StateSharing.V(wrappedSource, ViewModelScopes.a(this), new StateDefaults(empty, empty, empty, 0L));
    }
}
