/*
 * Holds a continuation that makes the coroutine yield once before finishing. The first
 * invokeSuspend records step 1 in label and calls yield. A later resumption sees that step,
 * rethrows any failure and returns the result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The low 31 bits of label hold the step. For example, label 1 becomes 0x80000001 after
        // the OR, masks back to 1, and takes the return path.
        if ((this.label & Integer.MAX_VALUE) != 0) {
            kotlin.ResultKt.throwOnFailure(result);
            return result;
        }
        this.label = Integer.MIN_VALUE | 1;
        // Returns the suspended marker only when yield actually suspended.
        return kotlinx.coroutines.YieldKt.yield(this);
    }

    public DelayContinuation(Continuation continuation) {
        super(continuation);
    }
}
