/*
 * Resume state for a suspending call on a Dispatcher: it stores the result, sets the sign bit of
 * suspendFlags so the call can tell a resume from a fresh start, and calls dispatch again with
 * this object.
 */
package unnamed;

public final class DispatchContinuation extends ContinuationBase {
    public int suspendFlags;
    public int unusedCount;
    public final Dispatcher owner;
    public Object resumeResult;

    public DispatchContinuation(Dispatcher dispatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.dispatch(null, null, this);
    }
}
