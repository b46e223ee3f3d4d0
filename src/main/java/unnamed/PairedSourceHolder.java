/*
 * Wraps one PairedSourceParts, set once by the constructor, beside a static Companion instance.
 */
package unnamed;

public final class PairedSourceHolder {
    public static final PairedSourceHolderCompanion Companion = new PairedSourceHolderCompanion();
    public final PairedSourceParts parts;

    public PairedSourceHolder(PairedSourceParts parts) {
        this.parts = parts;
    }
}
