package unnamed;

public final class DelayContinuation extends ContinuationBase {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        AppUtils.yieldNow(this);
        // Always returns the suspended marker, whatever yieldNow did.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public DelayContinuation(Continuation2 continuation) {
        super(continuation);
    }
}
