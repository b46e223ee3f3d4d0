package unnamed;

import java.util.List;

public final class StateFlowWrapper implements ValueProvider, Flow, SharedFlow {

    public final MutableState state;

    public StateFlowWrapper(MutableState state) {
        this.state = state;
    }

    @Override
    public final List getReplayCache() {
        return this.state.getReplayCache();
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        this.state.collect(flowCollector, continuation);
        // COROUTINE_SUSPENDED is returned whatever state.collect returns.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow onBufferOverflow) {
        // Returns itself only for DROP_OLDEST with capacity 0, 1 or -2; any other request goes
        // through fuseSharedFlow.
        return (((capacity < 0 || capacity >= 2) && capacity != -2) || onBufferOverflow != BufferOverflow.DROP_OLDEST) ? AppUtils2.fuseSharedFlow(this, coroutineContext, capacity, onBufferOverflow) : this;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }
}
