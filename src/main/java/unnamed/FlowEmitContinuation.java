/*
 * Resume state for PagingCollector.emit: it stores the result, sets the sign bit of label to mark
 * a resume, and calls emit again with null and this object, so emit continues from its saved
 * label.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationBase {
    public final PagingCollector flow;
    public int label;
    public Object resumeResult;
    public PagingCollector unusedFlow;
    public Object pending;

    public FlowEmitContinuation(PagingCollector pagingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.flow = pagingCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
