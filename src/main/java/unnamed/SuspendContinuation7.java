/*
 * Holds the suspended state of TvController.setBufferSizeMs: invokeSuspend records the resumed
 * result, sets the top bit of label while keeping its lower bits, and calls setBufferSizeMs(0,
 * this) again.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TvController owner;

    public SuspendContinuation7(TvController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setBufferSizeMs(0, this);
    }
}
