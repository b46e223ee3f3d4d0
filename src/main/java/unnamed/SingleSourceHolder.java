/*
 * Wraps one SingleSourceParts in a public final field; Companion holds an empty
 * SingleSourceHolderCompanion.
 */
package unnamed;

public final class SingleSourceHolder {
    public static final SingleSourceHolderCompanion Companion = new SingleSourceHolderCompanion();
    public final SingleSourceParts parts;

    public SingleSourceHolder(SingleSourceParts parts) {
        this.parts = parts;
    }
}
