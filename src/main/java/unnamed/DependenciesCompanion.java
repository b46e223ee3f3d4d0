/*
 * Declares an empty class with one shared instance, INSTANCE.
 */
package unnamed;

public final class DependenciesCompanion {
    public static final DependenciesCompanion INSTANCE = new DependenciesCompanion();
}
