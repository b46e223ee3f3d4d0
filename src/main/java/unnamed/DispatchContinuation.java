package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended Dispatcher.dispatch call, or of a SuspendBlockAdapter.dispatch
 * call when built with a block owner.
 */
public final class DispatchContinuation extends ContinuationImpl {
    public int suspendFlags;
    public int unusedCount;
    public final Dispatcher owner;
    public final SuspendBlockAdapter blockOwner;
    public Object resumeResult;

    public DispatchContinuation(Dispatcher dispatcher, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.owner = dispatcher;
        this.blockOwner = null;
    }

    public DispatchContinuation(final SuspendBlockAdapter owner, final Continuation continuation2) {
        super(continuation2);
        this.owner = null;
        this.blockOwner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        // Sets only the sign bit, leaving the lower flag bits as they were. The sign bit marks a
        // resumption, so dispatch picks up at the saved label rather than restarting.
        this.suspendFlags |= Integer.MIN_VALUE;
        if (blockOwner != null) {
            // The null argument is ignored there.
            return blockOwner.dispatch(null, this);
        }
        return owner.dispatch(null, null, this);
    }
}
