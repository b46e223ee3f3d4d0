package unnamed;

/**
 * The one binding the single source holder is built from.
 */
public final class SingleSourceParts {
    public static final SingleSourcePartsCompanion Companion = new SingleSourcePartsCompanion();
    public final ContextSupplier source;

    public SingleSourceParts(ContextSupplier source) {
        this.source = source;
    }
}
