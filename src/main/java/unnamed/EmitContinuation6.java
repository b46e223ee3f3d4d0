/*
 * Holds the suspended state of a call to flow.emit. When the coroutine resumes, invokeSuspend
 * stores the resume value in result, flags labelState and calls emit again with a null value and
 * this continuation, so emit continues from the saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation6 extends ContinuationImpl {
    public final kotlinx.coroutines.flow.FlowCollector flow;
    /**
     * Holds the value the coroutine was resumed with; invokeSuspend sets it before re-entering
     * emit.
     */
    public Object result;
    public int labelState;

    public EmitContinuation6(kotlinx.coroutines.flow.FlowCollector flowCollector, Continuation continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit to mark a resumed call
        this.labelState |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
