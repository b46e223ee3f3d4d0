/*
 * Acts as the continuation frame for MovieFlowCollector.emit. Each resumption stores the result,
 * sets the top bit of label and calls emit again with a null value and this frame.
 */
package unnamed;

public final class EmitContinuation7 extends ContinuationBase {
    public final MovieFlowCollector collector;

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        final EmitContinuation7 continuation = this;
        continuation.result = result;
        continuation.label |= 0x80000000;
        return collector.emit(null, continuation);
    }

    public EmitContinuation7(MovieFlowCollector collector, Continuation2 continuation) {
        super(continuation);
        this.collector = collector;
    }
}
