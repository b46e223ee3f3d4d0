/*
 * Gathers four suppliers for the repository's inputs, a channel source, channel DAO, access gate
 * and I/O dispatcher, and defers calling them until the factory itself is invoked, so each
 * repository gets whatever the suppliers return at that moment.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the viewing-habit repository (TimeAwareHabitRepository); every invoke calls each provider
 * again and returns a new instance.
 */
public final class SearchRepositoryFactory implements ContextSupplier {
    public static final SearchRepositoryFactoryCompanion Companion = new SearchRepositoryFactoryCompanion();
    public final ContextSupplier smartDaoProvider;
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier accessGateProvider;
    public final ContextSupplier ioDispatcherProvider;

    public SearchRepositoryFactory(ContextSupplier smartDaoProvider,
            ContextSupplier catalogDaoProvider, ContextSupplier accessGateProvider,
            ContextSupplier ioDispatcherProvider) {
        this.smartDaoProvider = smartDaoProvider;
        this.catalogDaoProvider = catalogDaoProvider;
        this.accessGateProvider = accessGateProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Suppliers run in field order and each result is cast; a supplier returning another type
        // makes the cast throw ClassCastException, while a null passes through to the constructor.
        return new TimeAwareHabitRepository((ChannelSource) this.smartDaoProvider.invoke(),
                (ChannelDao) this.catalogDaoProvider.invoke(),
                (AccessGate) this.accessGateProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
