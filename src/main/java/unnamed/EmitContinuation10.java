/*
 * Keeps the result and resume state for MovieFlowCollector.emit. Resuming stores the result, marks
 * a resume in the sign bit of label and re-enters emit with this object.
 */
package unnamed;

public final class EmitContinuation10 extends Continuation2 {
    public Object result;
    public int label;
    public final MovieFlowCollector owner;

    public EmitContinuation10(MovieFlowCollector collector, Continuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
