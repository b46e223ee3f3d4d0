/*
 * An empty class with no members; DirectSourceParts exposes one shared instance of it as
 * Companion.
 */
package unnamed;

public final class DirectSourcePartsCompanion {
}
