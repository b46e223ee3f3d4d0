/*
 * Continuation for TvController.getProgrammes with two long slots, J$0 and J$1. On resume it
 * stores the result, sets label's top bit and calls getProgrammes again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationLong extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object result;

    public int label;

    public final TvController owner;

    public ResultContinuationLong(TvController owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getProgrammes(null, 0L, 0L, this);
    }
}
