package unnamed;

public final class SuspendContinuation5 extends ContinuationBase {
    public final PreferenceStore2 delegate;

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        final SuspendContinuation5 continuation = this;
        continuation.result = result;
        // The sign bit marks a resume, and writePreference continues from the saved label with
        // this frame and its result.
        continuation.label |= 0x80000000;
        return delegate.writePreference(null, null, continuation);
    }

    public SuspendContinuation5(PreferenceStore2 delegate, Continuation2 continuation) {
        super(continuation);
        this.delegate = delegate;
    }
}
