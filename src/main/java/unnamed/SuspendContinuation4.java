/*
 * Resumes a suspended call: it stores the result, sets the sign bit of resultState to mark
 * re-entry, and calls delegate.collect again with itself.
 */
package unnamed;

public final class SuspendContinuation4
extends Continuation2 {
    public Object result;
    public int resultState;
    public final FlowSource delegate;

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.resultState = Integer.MIN_VALUE | this.resultState;
        return this.delegate.collect(null, this);
    }

    public SuspendContinuation4(FlowSource flow, Continuation2 passthrough) {
        super(passthrough);
        this.delegate = flow;
    }
}
