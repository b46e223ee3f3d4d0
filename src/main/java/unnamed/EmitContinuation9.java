/*
 * Continuation state for a suspended emit on ListFlowMapper: on resume it stores the result, sets
 * the sign bit of label and re-enters emit with itself.
 */
package unnamed;

public final class EmitContinuation9 extends ContinuationBase {
    public FlowCollector2 pending;
    public Object result;
    public int label;
    public final ListFlowMapper flow;

    public EmitContinuation9(ListFlowMapper flow, Continuation2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
