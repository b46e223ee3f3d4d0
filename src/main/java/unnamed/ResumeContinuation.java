/*
 * Holds resumption state for a suspended collect call on collector and re-enters that call when
 * resumed.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final Collector collector;

    public ResumeContinuation(Collector collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label so the re-entered collect can tell a resumption from a fresh
        // call; the lower bits are kept.
        this.label |= Integer.MIN_VALUE;
        return this.collector.collect(null, this);
    }
}
