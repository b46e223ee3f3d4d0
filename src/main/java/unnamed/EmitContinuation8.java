/*
 * Holds the resume state of a suspended FlowMapper.emit call. invokeSuspend stores the value it
 * resumes with, sets the top bit of label, and calls emit again with this object as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation8 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper collector;

    public EmitContinuation8(FlowMapper collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
