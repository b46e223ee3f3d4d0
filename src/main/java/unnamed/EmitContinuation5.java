/*
 * Resume state for a suspended collector.emit: invokeSuspend stores the result, sets label's sign
 * bit and calls emit again with itself as continuation.
 */
package unnamed;

public final class EmitContinuation5 extends ContinuationBase {

    public Object result;

    public int label;

    public final Variant collector;

    public EmitContinuation5(Variant collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
