/*
 * Identity element for modifier chains: chaining returns the other modifier, folding returns the
 * initial value, and every predicate check holds because there are no elements.
 */
package unnamed;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier EMPTY = new EmptyModifier();

    @Override
    public final UiModifier then(UiModifier other) {
        return other;
    }

    @Override
    public final boolean all(SuspendFunction predicate) {
        return true;
    }

    @Override
    public final Object foldIn(SuspendFunction2 operation, Object initial) {
        return initial;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
