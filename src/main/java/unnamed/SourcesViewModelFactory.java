/*
 * Holds eight ContextSupplier fields and, on invoke, casts each supplier's result to the type at
 * the same position of ImportViewModel's constructor. The cast types decide what each supplier
 * must return, whatever its field name: networkMonitorProvider must yield a ClockSource,
 * formHolderProvider a RemoteFormHolder and scopeProvider a CoroutineScope.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import tv.solvirio.core.remote.PairingServer;

/**
 * Builds the source setup view model (ImportViewModel); every invoke calls each provider again and
 * returns a new instance.
 */
public final class SourcesViewModelFactory implements ContextSupplier {
    public static final SourcesViewModelFactoryCompanion Companion = new SourcesViewModelFactoryCompanion();
    public final ContextSupplier providerServiceProvider;
    public final ContextSupplier syncStateProvider;
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier networkMonitorProvider;
    public final ContextSupplier formHolderProvider;
    public final ContextSupplier pairingServerProvider;
    public final ContextSupplier serverRefProvider;
    public final ContextSupplier scopeProvider;

    /**
     * All parameters share one static type, so the compiler cannot catch two suppliers passed in
     * swapped order. A mismatch shows up as a ClassCastException in invoke.
     */
    public SourcesViewModelFactory(ContextSupplier providerServiceProvider,
            ContextSupplier syncStateProvider, ContextSupplier preferencesProvider,
            ContextSupplier networkMonitorProvider, ContextSupplier formHolderProvider,
            ContextSupplier pairingServerProvider, ContextSupplier serverRefProvider,
            ContextSupplier scopeProvider) {
        this.providerServiceProvider = providerServiceProvider;
        this.syncStateProvider = syncStateProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.formHolderProvider = formHolderProvider;
        this.pairingServerProvider = pairingServerProvider;
        this.serverRefProvider = serverRefProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object invoke() {
        // Since a new view model is built each time, two invokes share only the objects their
        // suppliers hand back.
        return new ImportViewModel((ProviderService) this.providerServiceProvider.invoke(),
                (SyncState) this.syncStateProvider.invoke(),
                (PreferenceStore2) this.preferencesProvider.invoke(),
                (ClockSource) this.networkMonitorProvider.invoke(),
                (RemoteFormHolder) this.formHolderProvider.invoke(),
                (PairingServer) this.pairingServerProvider.invoke(),
                (ServerRef) this.serverRefProvider.invoke(),
                (CoroutineScope) this.scopeProvider.invoke());
    }
}
