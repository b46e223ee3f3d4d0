/*
 * An empty final class; PairedSourceHolder keeps one static instance of it as Companion.
 */
package unnamed;

public final class PairedSourceHolderCompanion {
}
