/*
 * Resume state for a suspending emit on a Collector. It saves the result, flags the label and
 * calls emit again with this object.
 */
package unnamed;

public final class FlowSuspendState extends ContinuationBase {
    public Object result;
    public int label;
    public final Collector this$0;

    public FlowSuspendState(Collector collector, Continuation2 continuation2) {
        this.this$0 = collector;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so the re-entered emit can
        // tell it apart from a first call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
