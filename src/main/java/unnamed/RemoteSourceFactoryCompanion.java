/*
 * Holds no members; RemoteSourceFactory keeps one instance in its static Companion field.
 */
package unnamed;

public final class RemoteSourceFactoryCompanion {
}
