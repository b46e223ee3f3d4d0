/*
 * Continuation frame for a suspended emit call. On resumption it stores the result, sets the sign
 * bit of label and calls the collector's emit again, passing itself as the continuation.
 */
package unnamed;

public final class SuspendRestartContinuation extends ContinuationBase {
    public final Collector collector;
    public Object result;
    public int label;

    public SuspendRestartContinuation(Collector observer, Continuation2 frame) {
        super(frame);
        this.collector = observer;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit marks the frame as resumed, so emit can tell a re-entry from a fresh call;
        // the lower bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
