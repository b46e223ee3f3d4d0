/*
 * Frame for RetryingRequestRunner.execute: on resume it saves the result, sets the sign bit of
 * label and calls execute again with a null argument and this frame.
 */
package unnamed;

public final class SuspendingInvoker extends ContinuationBase {
    public Object result;
    public int label;
    public final RetryingRequestRunner runner;

    public SuspendingInvoker(RetryingRequestRunner retryingRequestRunner, ContinuationBase continuationBase) {
        super(continuationBase);
        this.runner = retryingRequestRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.runner.execute(null, this);
    }
}
