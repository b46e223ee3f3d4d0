/*
 * An empty class with no members; DirectSourceHolder exposes one shared instance of it as
 * Companion.
 */
package unnamed;

public final class DirectSourceHolderCompanion {
}
