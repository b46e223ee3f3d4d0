/*
 * Continuation that resumes an emit call on a wrapped FlowCollector: invokeSuspend stores the
 * result, sets the sign bit of label, and calls emit again with a null value and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation4 extends ContinuationImpl {
    public int label;
    public Object result;
    public final kotlinx.coroutines.flow.FlowCollector flow$delegate;

    public EmitContinuation4(kotlinx.coroutines.flow.FlowCollector $flow, Continuation continuation) {
        super(continuation);
        this.flow$delegate = $flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.flow$delegate.emit(null, this);
    }
}
