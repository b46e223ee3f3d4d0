/*
 * Continuation state for the suspending PreferenceStore2.readTimestamp. On resume it stores the
 * result, sets the sign bit of label to mark a resumed call, and enters readTimestamp again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public final PreferenceStore2 this$0;
    public int label;

    public StateMachineContinuation(PreferenceStore2 key2Action, ContinuationImpl abstractCoroutineRoot) {
        super(abstractCoroutineRoot);
        this.this$0 = key2Action;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readTimestamp(this);
    }
}
