/*
 * Holds one shared Defaults instance, created when the class initializes.
 */
package unnamed;

public abstract class DefaultsHolder2 {

    public static final Defaults Companion = new Defaults();
}
