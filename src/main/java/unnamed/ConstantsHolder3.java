/*
 * Defines ZERO as 0 and constructs IntWrapper(0) during class initialization.
 */
package unnamed;

public abstract class ConstantsHolder3 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new IntWrapper(0);
    }
}
