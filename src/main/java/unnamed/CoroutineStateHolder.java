/*
 * Exposes repository data as a StateFlow tied to this holder's view-model scope: the repository's
 * e and f flows are wrapped together in a FlowBuilderSource and shared through stateIn. Until the
 * first emission, readers see a RecordingsState holding three empty lists and zero.
 */
package unnamed;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public class CoroutineStateHolder extends StateViewModel {

    public final RecordingRepository source;
    public final StateFlow stateFlow;

    public CoroutineStateHolder(RecordingRepository repository) {
        this.source = repository;

        Flow recordingStatus = repository.e;
        Flow recordingValues = repository.f;
        SharingOptions options = new SharingOptions(3, null, 1);
        FlowBuilderSource wrappedSource = new FlowBuilderSource(recordingStatus, recordingValues, options, 0);

        // One shared empty list fills all three list slots of the initial state.
        List empty = EmptyList.INSTANCE;
        this.stateFlow = StateFlows.stateIn(wrappedSource, ViewModelScopes.scopeOf(this), new RecordingsState(empty, empty, empty, 0L));
    }
}
