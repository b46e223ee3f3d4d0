/*
 * Resume continuation for FlowMapper.emit. On resume it stores the result and re-enters emit with
 * itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation12 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowMapper collector;

    public EmitContinuation12(FlowMapper flowMapper, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.collector = flowMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit marks this call as a resumption, while the lower bits keep the
        // suspension state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
