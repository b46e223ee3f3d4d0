/*
 * Suspendable two-argument action that releases a CoroutineState. create copies the action with a
 * new completion and stores the first argument in data; invoke builds that copy and runs it at
 * once. invokeSuspend passes the incoming result to iv1.d0 and then calls CoroutineState.release.
 * All four kind values run identical steps, and create carries kind into each copy.
 */
package unnamed;

public final class SuspendAction extends n45 implements dr1 {
    public Object data;
    public final int kind;
    public final CoroutineState owner;

    public SuspendAction(CoroutineState owner, ln0 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Every branch builds a new instance with the same owner and kind and the given completion;
     * this instance is left unchanged.
     */
    @Override
    public final ln0 create(Object value, ln0 completion) {
        switch (kind) {
            case 0:
                SuspendAction action = new SuspendAction(owner, completion, 0);
                action.data = value;
                return action;
            case 1:
                SuspendAction action1 = new SuspendAction(owner, completion, 1);
                action1.data = value;
                return action1;
            case 2:
                SuspendAction action2 = new SuspendAction(owner, completion, 2);
                action2.data = value;
                return action2;
            default:
                SuspendAction action3 = new SuspendAction(owner, completion, 3);
                action3.data = value;
                return action3;
        }
    }

    /**
     * a must be a bp0 and b an ln0, or the casts throw; the copy is resumed with mj5.a as its
     * initial result.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
                return ((SuspendAction) create((bp0) a, (ln0) b)).invokeSuspend(mj5.a);
            case 1:
                return ((SuspendAction) create((bp0) a, (ln0) b)).invokeSuspend(mj5.a);
            case 2:
                return ((SuspendAction) create((bp0) a, (ln0) b)).invokeSuspend(mj5.a);
            default:
                return ((SuspendAction) create((bp0) a, (ln0) b)).invokeSuspend(mj5.a);
        }
    }

    /**
     * iv1.d0 is applied to arg before release is attempted; catching Throwable means even an Error
     * from release does not stop mj5.a from being returned.
     */
    @Override
    public final Object invokeSuspend(Object arg) {
        switch (kind) {
            case 0:
                iv1.d0(arg);
                bp0 scope = (bp0) this.data;
                try {
                    CoroutineState.release(this.owner);
                } catch (Throwable throwable) {
                    // failures are ignored
                }
                break;
            case 1:
                iv1.d0(arg);
                bp0 scope1 = (bp0) this.data;
                try {
                    CoroutineState.release(this.owner);
                } catch (Throwable throwable1) {
                    // failures are ignored
                }
                break;
            case 2:
                iv1.d0(arg);
                bp0 scope2 = (bp0) this.data;
                try {
                    CoroutineState.release(this.owner);
                } catch (Throwable throwable2) {
                    // failures are ignored
                }
                break;
            default:
                iv1.d0(arg);
                bp0 scope3 = (bp0) this.data;
                try {
                    CoroutineState.release(this.owner);
                } catch (Throwable throwable3) {
                    // failures are ignored
                }
                break;
        }
        return mj5.a;
    }
}
