/*
 * A final class with no members or declared constructor.
 */
package unnamed;

public final class ClientProviderCompanion {
}
