/*
 * Continuation frame for PlayerScreenKt.retryWithDelay. invokeSuspend stores the result, sets the
 * sign bit of label and re-enters retryWithDelay with this frame.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public CoroutineState state;
    public int index;
    public int count;
    public Object result;
    public int label;

    public SuspendingContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerScreenKt.retryWithDelay(null, 0, this);
    }
}
