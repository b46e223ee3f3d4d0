/*
 * Holds no members; RepositoryFactory keeps one instance in its static Companion field.
 */
package unnamed;

public final class RepositoryFactoryCompanion {
}
