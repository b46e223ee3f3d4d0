/*
 * Empty, stateless class. NetworkMonitorFactory keeps one instance in its static Companion field.
 */
package unnamed;

public final class NetworkMonitorFactoryCompanion {
}
