/*
 * Empty companion type; UpdateClientFactory keeps an instance in its static Companion field.
 */
package unnamed;

public final class UpdateClientFactoryCompanion {
}
