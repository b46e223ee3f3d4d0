/*
 * Sets NO_FLAGS to zero once, when the class initializes.
 */
package unnamed;

public abstract class FlagDefaults {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        new OpenHashSet(0);
    }
}
