/*
 * An empty class with no members; ProviderAdapter holds one instance as Companion.
 */
package unnamed;

public final class ProviderAdapterCompanion {
}
