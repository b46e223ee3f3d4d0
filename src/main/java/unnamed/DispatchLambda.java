/*
 * Wraps an Action and runs it in one of three ways chosen by kind when invoke receives its
 * argument: unconditionally after a null check, unconditionally with the result cast to
 * ActionResult, or only while a Token is active.
 */
package unnamed;

public final class DispatchLambda implements SuspendFunction1 {

    public final int kind;
    public final Action block;

    public DispatchLambda(int kind, Action block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Action block = this.block;
        switch (kind) {
            // Calling getClass on the argument throws NullPointerException for null, so the block
            // never runs without a Subject.
            case 0:
                {
                    ((Subject) o).getClass();
                    return block.invoke();
                }
            case 1:
                {
                    DatabaseConnection connection = (DatabaseConnection) o;
                    return (ActionResult) block.invoke();
                }
            case 2:
                {
                    Token token = (Token) o;
                    if (token.isActive()) {
                        block.invoke();
                    }
                    return unit;
                }
            // Every kind other than 0, 1 and 2 behaves exactly like kind 2.
            default:
                {
                    Token token = (Token) o;
                    if (token.isActive()) {
                        block.invoke();
                    }
                    return unit;
                }
        }
    }
}
