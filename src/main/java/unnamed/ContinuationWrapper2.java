/*
 * Continuation that, on resume, stores the result, sets the sign bit of label to mark the call as
 * a resumption, and re-enters the owner's collect with itself.
 */
package unnamed;

public final class ContinuationWrapper2 extends ContinuationBase {
    public Object result;
    public int label;
    public final Collector owner;

    public ContinuationWrapper2 (final Collector f, final Continuation2 continuation2) {
        super(continuation2);
        this.owner = f;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
