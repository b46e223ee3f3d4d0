package unnamed;

import android.content.Context;

import tv.solvirio.core.remote.PairingServer;

/**
 * Builds the companion web console server (PairingServer) on the companion's command handler
 * (TvController) and form state (RemoteFormHolder); a new server on every invoke, the graph scopes
 * it. The JSON, dispatcher and scope bindings are passed as well: PairingServer keeps its own.
 */
public final class BackupServiceFactory implements ContextSupplier {
    public static final BackupServiceFactoryCompanion Companion = new BackupServiceFactoryCompanion();
    public final ContextSupplier contextProvider;
    public final ContextSupplier formsProvider;
    public final ContextSupplier jsonProvider;
    public final ContextSupplier controllerProvider;
    public final ContextSupplier dispatcherProvider;
    public final ContextSupplier scopeProvider;

    public BackupServiceFactory(ContextSupplier contextProvider, ContextSupplier formsProvider,
            ContextSupplier jsonProvider, ContextSupplier controllerProvider, ContextSupplier dispatcherProvider,
            ContextSupplier scopeProvider) {
        this.contextProvider = contextProvider;
        this.formsProvider = formsProvider;
        this.jsonProvider = jsonProvider;
        this.controllerProvider = controllerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public final Object invoke() {
        return new PairingServer((Context) this.contextProvider.invoke(), (TvController) this.controllerProvider.invoke(),
                (RemoteFormHolder) this.formsProvider.invoke());
    }
}
