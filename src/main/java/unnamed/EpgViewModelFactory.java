/*
 * Assembles a GuideViewModel from three providers handed in by the graph. The factory keeps only
 * the providers and never holds a view model it has built.
 */
package unnamed;

/**
 * Builds the guide settings view model (GuideViewModel); every invoke calls each provider again and
 * returns a new instance.
 */
public final class EpgViewModelFactory implements ContextSupplier {
    public static final EpgViewModelFactoryCompanion Companion = new EpgViewModelFactoryCompanion();
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier epgRepositoryProvider;
    public final ContextSupplier networkMonitorProvider;

    public EpgViewModelFactory(ContextSupplier preferencesProvider,
            ContextSupplier epgRepositoryProvider, ContextSupplier networkMonitorProvider) {
        this.preferencesProvider = preferencesProvider;
        this.epgRepositoryProvider = epgRepositoryProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    @Override
    public final Object invoke() {
        // The providers run in argument order, and each result is cast to its parameter type. A
        // provider yielding another type throws ClassCastException here, and the one named for the
        // network monitor must yield a ClockSource.
        return new GuideViewModel((PreferenceStore2) this.preferencesProvider.invoke(),
                (EpgRepository) this.epgRepositoryProvider.invoke(),
                (ClockSource) this.networkMonitorProvider.invoke());
    }
}
