package unnamed;

import tv.solvirio.core.remote.PairingServer;

/**
 * Builds the Companion screen's view model (RemoteDisconnectScope); every invoke calls each
 * provider again and returns a new instance.
 */
public final class RestoreViewModelFactory implements ContextSupplier {
    public static final RestoreViewModelFactoryCompanion Companion = new RestoreViewModelFactoryCompanion();
    public final ContextSupplier pairingServerProvider;
    public final ContextSupplier serverRefProvider;

    public RestoreViewModelFactory(ContextSupplier pairingServerProvider,
            ContextSupplier serverRefProvider) {
        this.pairingServerProvider = pairingServerProvider;
        this.serverRefProvider = serverRefProvider;
    }

    @Override
    public final Object invoke() {
        return new RemoteDisconnectScope((PairingServer) this.pairingServerProvider.invoke(),
                (ServerRef) this.serverRefProvider.invoke());
    }
}
