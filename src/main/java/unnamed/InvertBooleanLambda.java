/*
 * Suspend lambda that returns the logical negation of its Boolean argument and never suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class InvertBooleanLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean input;

    public InvertBooleanLambda(final int arity, final Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final InvertBooleanLambda invertBooleanLambda = new InvertBooleanLambda(2, continuation);
        invertBooleanLambda.input = (Boolean) o;
        return invertBooleanLambda;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Boolean value = (Boolean) o;
        value.booleanValue();
        // Each invoke builds a fresh instance through create, which stores the argument, and runs
        // it at once with Unit as the resume value. For example, true yields false.
        return ((InvertBooleanLambda)this.create(value, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final boolean input = this.input;
        // throwOnFailure rethrows if the resume value carries a failure, so the stored input is
        // negated only on a successful resume.
        ResultKt.throwOnFailure(o);
        return !input;
    }
}
