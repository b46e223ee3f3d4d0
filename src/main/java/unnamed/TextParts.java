/*
 * Immutable holder of four ContextSupplier values, with one PartsCompanion instance created at
 * class initialization and shared as Companion.
 */
package unnamed;

public final class TextParts {
    public final ContextSupplier first;
    public final ContextSupplier second;
    public final ContextSupplier third;
    public final ContextSupplier fourth;
    public static final PartsCompanion Companion;

    public TextParts(ContextSupplier first, ContextSupplier second, ContextSupplier third, ContextSupplier fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    static {
        Companion = new PartsCompanion();
    }
}
