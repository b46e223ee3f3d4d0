package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        kotlinx.coroutines.YieldKt.yield(this);
        // Always returns the suspended marker, whatever yieldNow did.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public DelayContinuation(Continuation continuation) {
        super(continuation);
    }
}
