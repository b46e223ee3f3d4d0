/*
 * Holds one shared ConstantsCompanion instance in a static field.
 */
package unnamed;

public abstract class Constants {
    public static final ConstantsCompanion Companion = new ConstantsCompanion();
}
