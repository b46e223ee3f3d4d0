package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowSuspendState extends ContinuationImpl {
    public Object result;
    public int label;
    public final Collector this$0;

    public FlowSuspendState(Collector collector, Continuation continuation2) {
        this.this$0 = collector;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this re-entry into Collector.emit as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
