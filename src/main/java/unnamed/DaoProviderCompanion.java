/*
 * An empty type, with one instance held in DaoProvider's static Companion field.
 */
package unnamed;

public final class DaoProviderCompanion {
}
