package unnamed;

import android.content.Context;

/**
 * Builds the background-sync scheduler the sync, import and guide screens, ProviderService and the
 * companion use (ClockSource: enqueues catalogue sync work and reports its WorkInfos) for the
 * application context; a new one on every invoke, the graph scopes it.
 */
public final class NetworkMonitorFactory implements ContextSupplier {
    public static final NetworkMonitorFactoryCompanion Companion = new NetworkMonitorFactoryCompanion();
    public final ContextSupplier contextProvider;

    public NetworkMonitorFactory(ContextSupplier contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        return new ClockSource((Context) this.contextProvider.invoke());
    }
}
