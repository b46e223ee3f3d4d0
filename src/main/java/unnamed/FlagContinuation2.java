/*
 * A resumption frame for Emitter.await: it stores the value it is resumed with and re-enters await
 * with itself.
 */
package unnamed;

public final class FlagContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public int flags;
    public final Emitter owner;

    public FlagContinuation2(Emitter emitter, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry, marking this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
