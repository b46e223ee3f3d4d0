/*
 * Resume state for AppUtilsKt.awaitLongPressOrRelease that also keeps a session, a source, a sink
 * and an elapsed time across suspensions. On resume it stores the result, sets the sign bit and
 * calls the function again.
 */
package unnamed;

public final class SuspendContinuation2 extends ContinuationBase {
    public int suspendFlags;
    public Object resumeResult;
    public SessionState context;
    public NodeDensityScope source;
    public PlaybackInfo sink;
    public long elapsed;

    public SuspendContinuation2(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resumeResult = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return AppUtilsKt.awaitLongPressOrRelease(null, null, null, 0, this);
    }
}
