/*
 * Resumption holder for TvController.playItem. invokeSuspend stores the incoming result, sets the
 * sign bit of label and calls playItem again, passing itself so playItem can read label and
 * result.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public final TvController this$0;
    public long times;
    public int label;

    public RetryContinuation(TvController controller, ContinuationImpl completion) {
        super(completion);
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.playItem(null, null, 0L, this);
    }
}
