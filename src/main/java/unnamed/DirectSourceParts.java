package unnamed;

/**
 * The one binding the direct source holder is built from.
 */
public final class DirectSourceParts {
    public static final DirectSourcePartsCompanion Companion = new DirectSourcePartsCompanion();
    public final ContextSupplier source;

    public DirectSourceParts(ContextSupplier source) {
        this.source = source;
    }
}
