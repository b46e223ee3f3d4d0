package unnamed;

/**
 * Suspension state for the collector's emit. invokeSuspend stores the resumed result, sets the
 * sign bit of label and calls emit again with this object as its continuation.
 */
public final class EmitContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final MovieFlowCollector flow;

    public EmitContinuation(final MovieFlowCollector collector, final Continuation2 continuation) {
        super(continuation);
        flow = collector;
    }

    @Override
    public final Object invokeSuspend(final Object r) {
        this.result = r;
        label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
