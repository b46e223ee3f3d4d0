/*
 * Continuation that saves the resumed result, sets the top bit of label, and calls owner again
 * with itself as the continuation argument so the owner can read both.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function3;

public final class ResultContinuation6 extends ContinuationImpl {
    public Object result;

    public int label;

    public final Function3 owner;

    public ResultContinuation6(Function3 owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, null, this);
    }
}
