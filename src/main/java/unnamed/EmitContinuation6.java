package unnamed;

public final class EmitContinuation6 extends ContinuationBase {
    public final mz2 flow;
    public Object result;
    public int labelState;

    public EmitContinuation6(mz2 flowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // set the sign bit to mark a resumed call
        this.labelState |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
