/*
 * Suspension state for TvController.process: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls process again with this continuation.
 */
package unnamed;

public final class ResultContinuation4 extends ContinuationBase {

    public Object result;
    public int label;
    public final TvController owner;

    public ResultContinuation4(TvController tvViewModel, ContinuationBase continuation) {
        super(continuation);
        this.owner = tvViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = label | Integer.MIN_VALUE;
        return owner.process(this);
    }
}
