/*
 * An empty class with no members; ServiceGraphFactory.Companion holds an instance.
 */
package unnamed;

public final class ServiceGraphFactoryCompanion {
}
