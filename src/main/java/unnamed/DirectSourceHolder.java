/*
 * Keeps one DirectSourceParts, set once by the constructor, beside a shared static companion
 * instance.
 */
package unnamed;

public final class DirectSourceHolder {
    public static final DirectSourceHolderCompanion Companion = new DirectSourceHolderCompanion();
    public final DirectSourceParts parts;

    public DirectSourceHolder(DirectSourceParts parts) {
        this.parts = parts;
    }
}
