package unnamed;

/**
 * The two bindings the paired source holder is built from, primary first.
 */
public final class PairedSourceParts {
    public static final PairedSourcePartsCompanion Companion = new PairedSourcePartsCompanion();
    public final ContextSupplier primary;
    public final ContextSupplier secondary;

    public PairedSourceParts(ContextSupplier primary, ContextSupplier secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
