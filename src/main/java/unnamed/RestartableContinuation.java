/*
 * Holds the suspended state of SearchIndexer.rebuildIfStale between resumptions. invokeSuspend
 * stores the resumed result, marks label and calls rebuildIfStale again with this continuation, so
 * it continues from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestartableContinuation extends ContinuationImpl {
    public final SearchIndexer this$0;

    public int label;

    public Object result;

    public ImportProgress stateMachine;

    public RestartableContinuation(SearchIndexer networkResolver, Continuation $completion) {
        super($completion);
        this.this$0 = networkResolver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit tells rebuildIfStale that this is a resumption of its own
        // continuation rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.rebuildIfStale(null, this);
    }
}
