/*
 * Declares no members; SearchRepositoryFactory keeps one instance as Companion.
 */
package unnamed;

public final class SearchRepositoryFactoryCompanion {
}
