/*
 * Resumption frame for SuspendBlockAdapter.dispatch. invokeSuspend saves the result, sets the sign
 * bit of label to mark a resume, and calls dispatch again with this frame.
 */
package unnamed;

public final class DispatchContinuation extends ContinuationBase {
    public final SuspendBlockAdapter owner;
    public Object result;
    public int label;

    public DispatchContinuation(final SuspendBlockAdapter owner, final Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.dispatch(null, this);
    }
}
