package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4
extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final FlowSource delegate;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit and keeps the lower bits; 2 becomes Integer.MIN_VALUE | 2.
        this.resultState = Integer.MIN_VALUE | this.resultState;
        return this.delegate.collect(null, this);
    }

    public SuspendContinuation4(FlowSource flow, Continuation passthrough) {
        super(passthrough);
        this.delegate = flow;
    }
}
