/*
 * An empty class; SingleSourceHolder keeps one instance of it as Companion.
 */
package unnamed;

public final class SingleSourceHolderCompanion {
}
