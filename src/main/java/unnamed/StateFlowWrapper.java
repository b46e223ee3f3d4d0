/*
 * Exposes a MutableStateFlow as a read-only StateFlow: value, replay cache and collection all go
 * to the wrapped flow. fuse returns this wrapper unchanged when the requested buffering adds
 * nothing a state flow lacks, and otherwise defers to the library's shared-flow fusion.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class StateFlowWrapper implements StateFlow, Flow, SharedFlow, FusibleFlow {

    public final MutableStateFlow state;
    // The same flow under the names other callers read.
    public final MutableStateFlow flow;
    public final MutableStateFlow current;

    public StateFlowWrapper(MutableStateFlow state) {
        this.state = state;
        this.flow = state;
        this.current = state;
    }

    @Override
    public final List getReplayCache() {
        return this.state.getReplayCache();
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        this.state.collect(flowCollector, continuation);
        // Collecting a state flow never completes normally, so the call is reported as suspended
        // whatever collect returned.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow) {
        // This wrapper is kept only for capacity 0, 1 or -2 together with DROP_OLDEST. For
        // example, capacity 1 with DROP_OLDEST returns this, while capacity 5 or SUSPEND gives a
        // fused shared flow.
        return (((capacity < 0 || capacity >= 2) && capacity != -2) || onBufferOverflow != BufferOverflow.DROP_OLDEST) ? SharedFlowKt.fuseSharedFlow(this, coroutineContext, capacity, onBufferOverflow) : this;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
