/*
 * Keeps Emitter.collect's state across a suspension; on resume it stores the result, sets the sign
 * bit of label and re-enters collect with this frame so that collect picks up at the saved step.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationBase {
    public ConflatedState state;
    public Object result;
    public int label;
    public final Emitter emitter;

    public CollectContinuation2(Emitter emitter, ContinuationBase continuationBase) {
        super(continuationBase);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.collect(this);
    }
}
