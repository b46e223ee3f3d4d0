/*
 * Resume state for a suspending fetch on a Buffer3. It re-enters fetch and wraps a finished
 * result.
 */
package unnamed;

public final class SuspendCallState2 extends ContinuationBase {
    public Object result;
    public int label;
    public final Buffer3 this$0;

    public SuspendCallState2(Buffer3 buffer3, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = buffer3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetch with null and zero arguments. This object carries the flagged label so
        // fetch resumes instead of starting over.
        Object objFetch = this.this$0.fetch(null, 0, 0L, this);
        // The suspension marker is passed through unchanged. Any other result is wrapped in a
        // ChannelRegistry.
        return objFetch == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetch : new ChannelRegistry(objFetch);
    }
}
