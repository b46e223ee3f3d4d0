package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the failover router (FailoverRouter) from the catalog DAO, the stream-health gate
 * (ChannelSyncGate), the smart-feature gate and the IO dispatcher; every invoke calls each provider
 * again and returns a new instance. The player view model (DependencyFactory) takes it.
 */
public final class CatchupRepositoryFactory implements ContextSupplier {
    public static final CatchupRepositoryFactoryCompanion Companion = new CatchupRepositoryFactoryCompanion();
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier streamHealthProvider;
    public final ContextSupplier accessGateProvider;
    public final ContextSupplier ioDispatcherProvider;

    public CatchupRepositoryFactory(ContextSupplier catalogDaoProvider, ContextSupplier streamHealthProvider,
            ContextSupplier accessGateProvider, ContextSupplier ioDispatcherProvider) {
        this.catalogDaoProvider = catalogDaoProvider;
        this.streamHealthProvider = streamHealthProvider;
        this.accessGateProvider = accessGateProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        return new FailoverRouter((ChannelDao) this.catalogDaoProvider.invoke(),
                (ChannelSyncGate) this.streamHealthProvider.invoke(),
                (AccessGate) this.accessGateProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
