/*
 * A resumption hook for SuspendBlockAdapter.process. It stores the result, sets the sign bit of
 * stateFlags, and calls process again with a null first argument and itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {
    public int stateFlags;
    public final SuspendBlockAdapter owner;
    public Object result;

    public ResultContinuation(SuspendBlockAdapter owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int mask = stateFlags | Integer.MIN_VALUE;
        stateFlags = mask;
        return owner.process(null, this);
    }
}
