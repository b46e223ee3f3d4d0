/*
 * Function3 that forwards (collector, value, continuation) to FlowCollector.emit, so emit can be
 * passed where a three-argument function is expected; emitReference is a shared instance.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitReference extends FunctionReferenceImpl implements Function3 {
    public static final EmitReference emitReference = new EmitReference(3, FlowCollector.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A ClassCastException is thrown if the first or third argument has the wrong type.
        return ((FlowCollector) obj).emit(obj2, (Continuation) obj3);
    }
}
