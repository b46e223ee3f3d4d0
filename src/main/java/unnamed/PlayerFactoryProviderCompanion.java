/*
 * Companion instance type for PlayerFactoryProvider.Companion; it declares no members.
 */
package unnamed;

public final class PlayerFactoryProviderCompanion {
}
