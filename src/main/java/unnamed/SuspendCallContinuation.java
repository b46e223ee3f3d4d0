/*
 * A resumption hook for SyncMarkChecker.findFreshMark. It keeps the result, sets the sign bit of
 * stateFlags, and calls the method again with null arguments, a zero offset and itself. It carries
 * the offset and state fields but does not set them.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public int stateFlags;
    public final SyncMarkChecker owner;
    public long offset;
    public PlaylistConfig state;
    public Object result;

    public SuspendCallContinuation(SyncMarkChecker owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int mask = stateFlags | Integer.MIN_VALUE;
        stateFlags = mask;
        return owner.findFreshMark(null, null, 0L, this);
    }
}
