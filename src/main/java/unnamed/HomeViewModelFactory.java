/*
 * Holds six suppliers and, when invoked, calls each one, casts what it returns to the matching
 * constructor parameter and passes all six to VersionCheckViewModel, so the factory itself keeps
 * no built objects.
 */
package unnamed;

/**
 * Builds the start-state view model (VersionCheckViewModel: MainState and the update check); every
 * invoke calls each provider again and returns a new instance.
 */
public final class HomeViewModelFactory implements ContextSupplier {
    public static final HomeViewModelFactoryCompanion Companion = new HomeViewModelFactoryCompanion();
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier providerServiceProvider;
    public final ContextSupplier channelRepositoryProvider;
    public final ContextSupplier profilesProvider;
    public final ContextSupplier updateCheckerProvider;
    public final ContextSupplier playerProvider;

    /**
     * Only stores the suppliers; none is called until invoke.
     */
    public HomeViewModelFactory(ContextSupplier preferencesProvider,
            ContextSupplier providerServiceProvider, ContextSupplier channelRepositoryProvider,
            ContextSupplier profilesProvider, ContextSupplier updateCheckerProvider,
            ContextSupplier playerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.providerServiceProvider = providerServiceProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.profilesProvider = profilesProvider;
        this.updateCheckerProvider = updateCheckerProvider;
        this.playerProvider = playerProvider;
    }

    @Override
    public final Object invoke() {
        // Suppliers are called in constructor-argument order, preferences first and player last; a
        // supplier returning another type makes its cast throw ClassCastException here, at invoke
        // time.
        return new VersionCheckViewModel((PreferenceStore2) this.preferencesProvider.invoke(),
                (ProviderService) this.providerServiceProvider.invoke(),
                (ChannelRepository) this.channelRepositoryProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke(),
                (PermissionChecker) this.updateCheckerProvider.invoke(),
                (PlayerController) this.playerProvider.invoke());
    }
}
