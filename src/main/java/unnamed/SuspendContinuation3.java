package unnamed;

public final class SuspendContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingTask task;

    public SuspendContinuation3(SuspendingTask task, ContinuationBase completion) {
        super(completion);
        this.task = task;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.task.run(this);
    }
}
