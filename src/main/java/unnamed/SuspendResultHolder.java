/*
 * On resume, stores the incoming result, sets the top bit of label and calls owner.emit again with
 * null and this holder, returning whatever that call returns.
 */
package unnamed;

// Continuation state for a suspended Collector.emit call.
public final class SuspendResultHolder extends ContinuationBase {
    public final Collector owner;
    public Object result;
    public int label;

    public SuspendResultHolder(Collector collector, Continuation2 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
