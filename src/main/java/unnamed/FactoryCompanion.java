/*
 * An empty companion type with no members and no state.
 */
package unnamed;

public final class FactoryCompanion {
}
