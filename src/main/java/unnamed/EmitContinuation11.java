package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation11 extends ContinuationImpl {

    public final FlowMapper flow;
    public Object result;
    public int label;

    public EmitContinuation11(FlowMapper classSymbol, Continuation continuation2) {
        super(continuation2);
        this.flow = classSymbol;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
