/*
 * Keeps the result and resume state for a FlowCollector's emit call. invokeSuspend stores the
 * result and calls emit again with this same continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowEmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final kotlinx.coroutines.flow.FlowCollector collector;

    public FlowEmitContinuation2(kotlinx.coroutines.flow.FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, so emit continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
