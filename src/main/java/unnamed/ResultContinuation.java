package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for owner.process. It stores the result and re-enters process with itself.
 */
public final class ResultContinuation extends ContinuationImpl {
    public int stateFlags;
    public final SuspendBlockAdapter owner;
    public Object result;

    public ResultContinuation(SuspendBlockAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in stateFlags marks this entry as a resumption.
        int mask = stateFlags | Integer.MIN_VALUE;
        stateFlags = mask;
        return owner.process(null, this);
    }
}
