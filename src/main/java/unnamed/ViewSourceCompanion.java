/*
 * An empty final class without fields or methods, holding no state.
 */
package unnamed;

public final class ViewSourceCompanion {
}
