/*
 * Builds a RecordingRepository from four providers: the recording DAO, the catalog's ChannelDao, a
 * ContextProvider and an IO dispatcher. The factory stores only the providers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the recording repository (RecordingRepository); every invoke calls each provider again
 * and returns a new instance.
 */
public final class FavoritesRepositoryFactory implements ContextSupplier {
    public static final FavoritesRepositoryFactoryCompanion Companion = new FavoritesRepositoryFactoryCompanion();
    public final ContextSupplier recordingDaoProvider;
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier contextProvider;
    public final ContextSupplier ioDispatcherProvider;

    public FavoritesRepositoryFactory(ContextSupplier recordingDaoProvider,
            ContextSupplier catalogDaoProvider, ContextSupplier contextProvider,
            ContextSupplier ioDispatcherProvider) {
        this.recordingDaoProvider = recordingDaoProvider;
        this.catalogDaoProvider = catalogDaoProvider;
        this.contextProvider = contextProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Java evaluates the arguments left to right, so the recording DAO provider runs first.
        // Each result is cast as it arrives, so a provider of the wrong type throws
        // ClassCastException before the constructor runs, after the providers before it have
        // already been called.
        return new RecordingRepository((RecordingStore) this.recordingDaoProvider.invoke(),
                (ChannelDao) this.catalogDaoProvider.invoke(),
                (ContextProvider) this.contextProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
