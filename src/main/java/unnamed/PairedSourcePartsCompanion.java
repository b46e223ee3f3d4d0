/*
 * An empty final class; PairedSourceParts keeps one static instance of it as Companion.
 */
package unnamed;

public final class PairedSourcePartsCompanion {
}
