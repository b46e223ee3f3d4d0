/*
 * Resumption frame for CanvasScope.awaitSettings. invokeSuspend stores the incoming result, sets
 * the sign bit of label to mark a resume, and calls awaitSettings again with this frame, which
 * holds the saved locals.
 */
package unnamed;

public final class AwaitSettingsContinuation extends ContinuationBase {
    public final CanvasScope owner;
    public ChannelA cursor;
    public Object result;
    public Job holder;
    public int label;

    public AwaitSettingsContinuation(final CanvasScope owner, final ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitSettings(null, this);
    }
}
