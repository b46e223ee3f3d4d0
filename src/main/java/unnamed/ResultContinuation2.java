/*
 * Acts as the continuation frame for StateActionHandler.handle. On resumption it stores the
 * result, sets the top bit of label and calls handle again with null and this frame.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public final StateActionHandler delegate;

    public Object result;

    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.handle(null, this);
    }

    public ResultContinuation2(StateActionHandler delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }
}
