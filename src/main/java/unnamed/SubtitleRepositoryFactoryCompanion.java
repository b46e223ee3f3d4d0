/*
 * An empty holder with no members, reached through SubtitleRepositoryFactory.Companion.
 */
package unnamed;

public final class SubtitleRepositoryFactoryCompanion {
}
