/*
 * Frame for MovieFlowCollector.emit: on resume it stores the result, sets the sign bit of label
 * and calls emit again with a null value and this frame.
 */
package unnamed;

public final class FlowEmitContinuation3 extends ContinuationBase {
    public Object result;
    public int label;
    public final MovieFlowCollector collector;

    public FlowEmitContinuation3(MovieFlowCollector movieFlowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = movieFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
