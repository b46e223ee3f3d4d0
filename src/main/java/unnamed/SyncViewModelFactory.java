/*
 * Holds four providers fixed at construction and is itself a ContextSupplier, so the controller
 * can be requested the same way as its dependencies.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds the playlist settings view model (PlaylistController); every invoke calls each provider
 * again and returns a new instance.
 */
public final class SyncViewModelFactory implements ContextSupplier {
    /**
     * Static instance of the empty companion; it carries no state.
     */
    public static final SyncViewModelFactoryCompanion Companion = new SyncViewModelFactoryCompanion();
    public final ContextSupplier providerServiceProvider;
    public final ContextSupplier networkMonitorProvider;
    public final ContextSupplier syncStateProvider;
    public final ContextSupplier scopeProvider;

    public SyncViewModelFactory(ContextSupplier providerServiceProvider,
            ContextSupplier networkMonitorProvider, ContextSupplier syncStateProvider,
            ContextSupplier scopeProvider) {
        this.providerServiceProvider = providerServiceProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.syncStateProvider = syncStateProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object invoke() {
        // networkMonitorProvider's result is cast to ClockSource. Each cast throws
        // ClassCastException if its provider returns another type, and the order must match
        // PlaylistController's constructor.
        return new PlaylistController((ProviderService) this.providerServiceProvider.invoke(),
                (ClockSource) this.networkMonitorProvider.invoke(),
                (SyncState) this.syncStateProvider.invoke(),
                (CoroutineScope) this.scopeProvider.invoke());
    }
}
