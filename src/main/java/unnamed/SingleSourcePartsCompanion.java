/*
 * An empty class; SingleSourceParts keeps one instance of it as Companion.
 */
package unnamed;

public final class SingleSourcePartsCompanion {
}
