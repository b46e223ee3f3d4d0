/*
 * A suspend lambda of three arguments that pairs a boolean and a ChannelFilter into a
 * CategoryRule. invoke builds a fresh instance for each call, copies the arguments into its fields
 * and runs invokeSuspend with Unit. invokeSuspend rethrows a failed result and then builds the
 * rule. The variant is fixed at construction and decides the argument order and the order in the
 * result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanPairSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Variants 0 and 1 behave alike: they take (Boolean, ChannelFilter) and return
     * CategoryRule(flag, value). Any other value takes (ChannelFilter, Boolean) and returns
     * CategoryRule(value, flag).
     */
    public final int variant;
    public boolean flag;
    public ChannelFilter value;

    public BooleanPairSuspend(int arity, Continuation completion, int variant) {
        super(arity, completion);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int variant = this.variant;
        Object unit = Unit.INSTANCE;
        switch (variant) {
            case 0: {
                boolean flagArg = ((Boolean) p1).booleanValue();
                ChannelFilter valueArg = (ChannelFilter) p2;
                Continuation continuation = (Continuation) p3;
                // Building a new instance with arity 3 and the same variant means this object's
                // own flag and value fields are never overwritten by a call.
                BooleanPairSuspend lambda = new BooleanPairSuspend(3, continuation, 0);
                lambda.flag = flagArg;
                lambda.value = valueArg;
                return lambda.invokeSuspend(unit);
            }
            case 1: {
                boolean flagArg = ((Boolean) p1).booleanValue();
                ChannelFilter valueArg = (ChannelFilter) p2;
                Continuation continuation = (Continuation) p3;
                BooleanPairSuspend lambda = new BooleanPairSuspend(3, continuation, 1);
                lambda.flag = flagArg;
                lambda.value = valueArg;
                return lambda.invokeSuspend(unit);
            }
            // Reached for variant 2 and for any value other than 0 or 1. Here the first argument
            // is the filter and the second is the boolean.
            default: {
                ChannelFilter valueArg = (ChannelFilter) p1;
                boolean flagArg = ((Boolean) p2).booleanValue();
                Continuation continuation = (Continuation) p3;
                BooleanPairSuspend lambda = new BooleanPairSuspend(3, continuation, 2);
                lambda.value = valueArg;
                lambda.flag = flagArg;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = this.variant;
        switch (variant) {
            case 0: {
                boolean flag = this.flag;
                ChannelFilter value = this.value;
                // Rethrows when result carries a failure, so no rule is built from a failed
                // resumption.
                RuntimeUtils.throwOnFailure(result);
                Boolean boxedFlag = Boolean.valueOf(flag);
                return new CategoryRule(boxedFlag, value);
            }
            case 1: {
                boolean flag = this.flag;
                ChannelFilter value = this.value;
                RuntimeUtils.throwOnFailure(result);
                Boolean boxedFlag = Boolean.valueOf(flag);
                return new CategoryRule(boxedFlag, value);
            }
            default: {
                ChannelFilter value = this.value;
                boolean flag = this.flag;
                RuntimeUtils.throwOnFailure(result);
                Boolean boxedFlag = Boolean.valueOf(flag);
                // The order is swapped relative to the other variants, so the filter becomes the
                // rule's first component.
                return new CategoryRule(value, boxedFlag);
            }
        }
    }
}
