/*
 * Implements eight suspend actions in one lambda class, chosen by index and bound to a shared
 * ActionHandler. create makes a fresh copy with the same action and index for a new continuation.
 * invoke builds such a copy and runs its invokeSuspend at once. invokeSuspend first passes the
 * incoming result to ViewModelHelper.d0, then calls a() for indices 0, 3 and 6 and c() for all
 * others. Every path returns Unit.a.
 */
package unnamed;

public final class SuspendActionLambda extends SuspendLambda implements Function2 {

    public final int index;

    public final ActionHandler action;

    public SuspendActionLambda(ActionHandler action, Continuation ln, int index) {
        // Arity 2 matches the two arguments of Function2.invoke.
        super(2, ln);
        this.index = index;
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation ln) {
        // Any index outside 0 to 6 is copied as 7. For example, index 9 becomes 7, which still
        // calls c() like the default branch of invokeSuspend.
        switch (this.index) {
            case 0:
                return new SuspendActionLambda(this.action, ln,0);
            case 1:
                return new SuspendActionLambda(this.action, ln,1);
            case 2:
                return new SuspendActionLambda(this.action, ln,2);
            case 3:
                return new SuspendActionLambda(this.action, ln,3);
            case 4:
                return new SuspendActionLambda(this.action, ln,4);
            case 5:
                return new SuspendActionLambda(this.action, ln,5);
            case 6:
                return new SuspendActionLambda(this.action, ln,6);
            default:
                return new SuspendActionLambda(this.action, ln,7);
        }
    }

    @Override
    public final Object invoke(Object scope, Object ln) {
        CoroutineScope cs = (CoroutineScope) scope;
        Continuation continuation = (Continuation) ln;
        // All branches are identical: the fresh copy runs with Unit.a as its input result, and its
        // return value is dropped in favour of Unit.a.
        switch (this.index) {
            case 0:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            case 1:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            case 2:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            case 3:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            case 4:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            case 5:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            case 6:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
            default:
                ((SuspendActionLambda) create(cs, continuation)).invokeSuspend(Unit.a);
                return Unit.a;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.index) {
            case 0:
                // In every branch, d0 runs on the result before the action is called, so whatever
                // d0 does to the result happens ahead of a() or c().
                ViewModelHelper.d0(result);
                this.action.a();
                return Unit.a;
            case 1:
                ViewModelHelper.d0(result);
                this.action.c();
                return Unit.a;
            case 2:
                ViewModelHelper.d0(result);
                this.action.c();
                return Unit.a;
            case 3:
                ViewModelHelper.d0(result);
                this.action.a();
                return Unit.a;
            case 4:
                ViewModelHelper.d0(result);
                this.action.c();
                return Unit.a;
            case 5:
                ViewModelHelper.d0(result);
                this.action.c();
                return Unit.a;
            case 6:
                ViewModelHelper.d0(result);
                this.action.a();
                return Unit.a;
            default:
                ViewModelHelper.d0(result);
                this.action.c();
                return Unit.a;
        }
    }
}
