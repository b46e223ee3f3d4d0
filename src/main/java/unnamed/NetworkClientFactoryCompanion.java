/*
 * Empty, stateless class. NetworkClientFactory keeps one instance in its static Companion field.
 */
package unnamed;

public final class NetworkClientFactoryCompanion {
}
