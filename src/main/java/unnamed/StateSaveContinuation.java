/*
 * Suspension state for the emitter's saveState. invokeSuspend keeps the resumed result, sets the
 * sign bit of label and calls saveState again with false and this object as its continuation.
 */
package unnamed;

import java.io.Serializable;

public final class StateSaveContinuation extends ContinuationBase {

    public boolean savedFlag;
    public Object savedValue;
    public StateEntry savedEntry;
    public Serializable savedSerializable;
    public int savedIndex;
    public Object result;
    public int label;
    public final Emitter emitter;

    public StateSaveContinuation(final Emitter emitter, final ContinuationBase continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return emitter.saveState(false, this);
    }
}
