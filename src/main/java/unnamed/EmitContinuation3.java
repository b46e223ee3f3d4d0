package unnamed;

/**
 * Resume state for collector.emit. It saves the result and re-enters emit with itself.
 */
public final class EmitContinuation3 extends ContinuationBase {
    public int stateFlags;
    public final FlowCollector collector;
    public Object result;

    public EmitContinuation3(FlowCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in stateFlags flags a resumption.
        int mask = stateFlags | Integer.MIN_VALUE;
        stateFlags = mask;
        return collector.emit(null, this);
    }
}
