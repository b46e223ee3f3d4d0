/*
 * Builds SettingsViewModel from nine suppliers held in public fields. The constructor only stores
 * them. invoke calls them in the view model's parameter order and casts each result to that
 * parameter's type. Nothing is cached, so each view model gets whatever the suppliers return at
 * that moment.
 */
package unnamed;

import tv.solvirio.core.remote.PairingServer;

/**
 * Builds the settings hub view model (SettingsViewModel); every invoke calls each provider again
 * and returns a new instance.
 */
public final class SettingsViewModelFactory implements ContextSupplier {
    public static final SettingsViewModelFactoryCompanion Companion = new SettingsViewModelFactoryCompanion();
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier providerServiceProvider;
    public final ContextSupplier profilesProvider;
    /**
     * Its result is cast to SyncContext and becomes the view model's parentalControl.
     */
    public final ContextSupplier parentalControlProvider;
    /**
     * Its result is cast to PermissionChecker and becomes the view model's updates.
     */
    public final ContextSupplier updateCheckerProvider;
    /**
     * Despite its name, its result is cast to FingerprintSource and becomes the view model's
     * fingerprint.
     */
    public final ContextSupplier dataSourceProvider;
    public final ContextSupplier accessGateProvider;
    public final ContextSupplier syncStateProvider;
    public final ContextSupplier pairingServerProvider;

    public SettingsViewModelFactory(ContextSupplier preferencesProvider,
            ContextSupplier providerServiceProvider, ContextSupplier profilesProvider,
            ContextSupplier parentalControlProvider, ContextSupplier updateCheckerProvider,
            ContextSupplier dataSourceProvider, ContextSupplier accessGateProvider,
            ContextSupplier syncStateProvider, ContextSupplier pairingServerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.providerServiceProvider = providerServiceProvider;
        this.profilesProvider = profilesProvider;
        this.parentalControlProvider = parentalControlProvider;
        this.updateCheckerProvider = updateCheckerProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.accessGateProvider = accessGateProvider;
        this.syncStateProvider = syncStateProvider;
        this.pairingServerProvider = pairingServerProvider;
    }

    @Override
    public final Object invoke() {
        // The suppliers run left to right as arguments are evaluated. A supplier whose result has
        // the wrong type throws ClassCastException here, before any view model exists.
        return new SettingsViewModel((PreferenceStore2) this.preferencesProvider.invoke(),
                (ProviderService) this.providerServiceProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke(),
                (SyncContext) this.parentalControlProvider.invoke(),
                (PermissionChecker) this.updateCheckerProvider.invoke(),
                (FingerprintSource) this.dataSourceProvider.invoke(),
                (AccessGate) this.accessGateProvider.invoke(),
                (SyncState) this.syncStateProvider.invoke(),
                (PairingServer) this.pairingServerProvider.invoke());
    }
}
