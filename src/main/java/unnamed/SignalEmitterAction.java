/*
 * Runs a suspend lambda with two arms chosen by mode. Mode 0 emits the boxed value 0 into the
 * owner's primarySignal, and any other mode emits it into secondarySignal. create copies the owner
 * into a fresh instance, and invoke runs that instance straight away, returning Unit.
 */
package unnamed;

public final class SignalEmitterAction extends SuspendLambda implements SuspendFunction2 {
    public final int mode;
    public final LoadSource owner;

    public SignalEmitterAction(LoadSource owner, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int i = this.mode;
        LoadSource owner2 = this.owner;
        switch (i) {
            case 0:
                return new SignalEmitterAction(owner2, continuation, 0);
            default:
                // Any mode other than 0 becomes 1, which still picks the secondary arm.
                return new SignalEmitterAction(owner2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = Unit.INSTANCE;
        FlowCollector collector = (FlowCollector) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ((SignalEmitterAction) create(collector, continuation)).invokeSuspend(obj3);
                break;
            default:
                ((SignalEmitterAction) create(collector, continuation)).invokeSuspend(obj3);
                break;
        }
        return obj3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Object obj2 = Unit.INSTANCE;
        LoadSource owner2 = this.owner;
        switch (i) {
            case 0:
                // Rethrows when the resume value is a failed Result, so nothing is emitted after a
                // failure.
                ResultKt.throwOnFailure(obj);
                owner2.primarySignal.emit(new Integer(0));
                return obj2;
            default:
                ResultKt.throwOnFailure(obj);
                owner2.secondarySignal.emit(new Integer(0));
                return obj2;
        }
    }
}
