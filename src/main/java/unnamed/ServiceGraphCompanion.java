/*
 * An empty class with no members; ServiceGraph.Companion holds an instance.
 */
package unnamed;

public final class ServiceGraphCompanion {
}
