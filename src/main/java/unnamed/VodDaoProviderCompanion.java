/*
 * An empty final class that declares no fields or methods and keeps no state.
 */
package unnamed;

public final class VodDaoProviderCompanion {
}
