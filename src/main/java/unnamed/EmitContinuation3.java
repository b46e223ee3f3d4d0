/*
 * A resumption hook for a collector's emit. It keeps the result, sets the sign bit of stateFlags,
 * and calls emit again with a null value and this object as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation3 extends ContinuationImpl {
    public int stateFlags;
    public final FlowCollector collector;
    public Object result;

    public EmitContinuation3(FlowCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int mask = stateFlags | Integer.MIN_VALUE;
        stateFlags = mask;
        return collector.emit(null, this);
    }
}
