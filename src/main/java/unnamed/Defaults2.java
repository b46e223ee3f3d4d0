/*
 * Holds DEFAULT_VALUE, a constant set to zero when the class loads.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        System.lineSeparator().getClass(); 
    }
}
