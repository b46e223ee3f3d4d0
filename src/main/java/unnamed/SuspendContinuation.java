/*
 * Continuation frame for DensityDelegate.awaitState; on resumption it stores the result, sets the
 * sign bit of label and calls awaitState again with itself.
 */
package unnamed;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public final DensityDelegate owner;
    public int label;

    public SuspendContinuation(DensityDelegate owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitState(this);
    }
}
