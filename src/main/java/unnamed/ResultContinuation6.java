package unnamed;

public final class ResultContinuation6 extends ContinuationBase {
    public Object result;

    public int label;

    public final SuspendFunction3 owner;

    public ResultContinuation6(SuspendFunction3 owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit on label before re-entering owner.invoke with this continuation,
        // following Kotlin's resume convention.
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
