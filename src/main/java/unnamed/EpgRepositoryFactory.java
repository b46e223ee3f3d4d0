package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the guide repository (EpgRepository) from the EPG DAO, the catalog DAO, the smart-feature
 * gate and the IO dispatcher; every invoke calls each provider again and returns a new instance.
 */
public final class EpgRepositoryFactory implements ContextSupplier {
    public static final EpgRepositoryFactoryCompanion Companion = new EpgRepositoryFactoryCompanion();
    public final ContextSupplier epgDaoProvider;
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier accessGateProvider;
    public final ContextSupplier ioDispatcherProvider;

    public EpgRepositoryFactory(ContextSupplier epgDaoProvider, ContextSupplier catalogDaoProvider,
            ContextSupplier accessGateProvider, ContextSupplier ioDispatcherProvider) {
        this.epgDaoProvider = epgDaoProvider;
        this.catalogDaoProvider = catalogDaoProvider;
        this.accessGateProvider = accessGateProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        return new EpgRepository((IoDispatchers) this.epgDaoProvider.invoke(),
                (ChannelDao) this.catalogDaoProvider.invoke(),
                (AccessGate) this.accessGateProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
