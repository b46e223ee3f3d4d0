/*
 * Acts as the continuation frame for PreferenceStore2.writePreference. On resumption it stores the
 * result, ORs the top bit into label and calls writePreference again with two nulls and this
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public final PreferenceStore2 delegate;

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        final SuspendContinuation5 continuation = this;
        continuation.result = result;
        continuation.label |= 0x80000000;
        return delegate.writePreference(null, null, continuation);
    }

    public SuspendContinuation5(PreferenceStore2 delegate, Continuation continuation) {
        super(continuation);
        this.delegate = delegate;
    }
}
