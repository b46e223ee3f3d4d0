package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the favourites repository (CoroutineScopeHolder) from the playback DAO, the catalog DAO,
 * the VOD DAO, the channel repository and the IO dispatcher; every invoke calls each provider
 * again and returns a new instance.
 */
public final class RecordingRepositoryFactory implements ContextSupplier {
    public static final RecordingRepositoryFactoryCompanion Companion = new RecordingRepositoryFactoryCompanion();
    public final ContextSupplier playbackDaoProvider;
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier vodDaoProvider;
    public final ContextSupplier channelRepositoryProvider;
    public final ContextSupplier ioDispatcherProvider;

    public RecordingRepositoryFactory(ContextSupplier playbackDaoProvider, ContextSupplier catalogDaoProvider,
            ContextSupplier vodDaoProvider, ContextSupplier channelRepositoryProvider,
            ContextSupplier ioDispatcherProvider) {
        this.playbackDaoProvider = playbackDaoProvider;
        this.catalogDaoProvider = catalogDaoProvider;
        this.vodDaoProvider = vodDaoProvider;
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        return new CoroutineScopeHolder((DbHolder) this.playbackDaoProvider.invoke(),
                (ChannelDao) this.catalogDaoProvider.invoke(),
                (DatabaseHolder) this.vodDaoProvider.invoke(),
                (ChannelRepository) this.channelRepositoryProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
