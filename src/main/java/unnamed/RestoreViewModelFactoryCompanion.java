/*
 * An empty final class; it holds no members and no state.
 */
package unnamed;

public final class RestoreViewModelFactoryCompanion {
}
