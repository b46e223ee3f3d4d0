package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the search repository (SearchFilter) from the search DAO and the IO dispatcher; every
 * invoke calls each provider again and returns a new instance.
 */
public final class GroupRepositoryFactory implements ContextSupplier {
    public static final GroupRepositoryFactoryCompanion Companion = new GroupRepositoryFactoryCompanion();
    public final ContextSupplier searchDaoProvider;
    public final ContextSupplier ioDispatcherProvider;

    public GroupRepositoryFactory(ContextSupplier searchDaoProvider, ContextSupplier ioDispatcherProvider) {
        this.searchDaoProvider = searchDaoProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        return new SearchFilter((SearchDocDao) this.searchDaoProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
