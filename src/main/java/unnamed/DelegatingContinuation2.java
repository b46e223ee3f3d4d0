/*
 * Continuation state for a suspended collect: on resume it stores the result, sets the sign bit of
 * label to mark a resumed call and re-enters collect with itself.
 */
package unnamed;

public final class DelegatingContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final Collector collector;

    public DelegatingContinuation2(Collector collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
