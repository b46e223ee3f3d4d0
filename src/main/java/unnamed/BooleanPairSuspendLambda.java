/*
 * A three-argument suspend lambda that takes two Boolean values and a continuation and produces a
 * FlowMapper built from that pair. invoke copies the values into a fresh instance and runs
 * invokeSuspend on it at once.
 */
package unnamed;

public final class BooleanPairSuspendLambda extends SuspendLambda implements ComposableContent {
    public boolean firstFlag;
    public boolean secondFlag;

    public BooleanPairSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // Because the flags go into a new instance, this object's own fields are never written by
        // invoke, and each call keeps its own pair.
        BooleanPairSuspendLambda booleanPairSuspendLambda = new BooleanPairSuspendLambda(3, (Continuation) obj3);
        booleanPairSuspendLambda.firstFlag = booleanValue;
        booleanPairSuspendLambda.secondFlag = booleanValue2;
        return booleanPairSuspendLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        // Both flags are read into locals before the incoming result is passed to throwOnFailure,
        // and then the pair is wrapped.
        SharedFunctions.throwOnFailure(obj);
        return new FlowMapper(z, z2);
    }
}
