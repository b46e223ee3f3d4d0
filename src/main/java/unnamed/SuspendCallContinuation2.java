/*
 * Holds resumption state for a suspended getSeriesById call on a ContentRepository and re-enters
 * that call when resumed.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContentRepository repository;

    public SuspendCallContinuation2(ContentRepository contentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = contentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the first argument and hands over this continuation so the call can
        // continue from its saved state.
        return this.repository.getSeriesById(null, this);
    }
}
