package unnamed;

/**
 * Builds the update view model (FlowStateViewModel); every invoke calls each provider again and
 * returns a new instance.
 */
public final class UpdateViewModelFactory implements ContextSupplier {
    public static final UpdateViewModelFactoryCompanion Companion = new UpdateViewModelFactoryCompanion();
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier updateManagerProvider;

    public UpdateViewModelFactory(ContextSupplier preferencesProvider,
            ContextSupplier updateManagerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.updateManagerProvider = updateManagerProvider;
    }

    @Override
    public final Object invoke() {
        return new FlowStateViewModel((PreferenceStore2) this.preferencesProvider.invoke(),
                (AppUi) this.updateManagerProvider.invoke());
    }
}
