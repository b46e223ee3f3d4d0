package unnamed;

/**
 * Builds the parental control view model (ParentalControlViewModel) over the PIN gate; every invoke
 * calls each provider again and returns a new instance.
 */
public final class ParentalControlViewModelFactory implements ContextSupplier {
    public static final ParentalControlViewModelFactoryCompanion Companion = new ParentalControlViewModelFactoryCompanion();
    public final ContextSupplier parentalControlProvider;

    public ParentalControlViewModelFactory(ContextSupplier parentalControlProvider) {
        this.parentalControlProvider = parentalControlProvider;
    }

    @Override
    public final Object invoke() {
        return new ParentalControlViewModel((SyncContext) this.parentalControlProvider.invoke());
    }
}
