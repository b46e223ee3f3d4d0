package unnamed;

/**
 * Builds the parental PIN view model (ParentalPinViewModel) over the PIN gate; every invoke calls
 * each provider again and returns a new instance.
 */
public final class PinViewModelFactory implements ContextSupplier {
    public static final PinViewModelFactoryCompanion Companion = new PinViewModelFactoryCompanion();
    public final ContextSupplier parentalControlProvider;

    public PinViewModelFactory(ContextSupplier parentalControlProvider) {
        this.parentalControlProvider = parentalControlProvider;
    }

    @Override
    public final Object invoke() {
        return new ParentalPinViewModel((SyncContext) this.parentalControlProvider.invoke());
    }
}
