/*
 * Keeps six ContextSupplier fields and, in invoke, casts each result to the matching
 * StreamLinkResolver constructor parameter. catalogDaoProvider must yield a ChannelDao,
 * vodDaoProvider a DatabaseHolder, recordingDaoProvider a RecordingStore and ioDispatcherProvider
 * a CoroutineDispatcher, whatever their names say.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import tv.solvirio.core.network.stalker.StalkerClient;

/**
 * Builds the stream link resolver (StreamLinkResolver) that the recording service plays through;
 * every invoke calls each provider again and returns a new instance.
 */
public final class StalkerFavoritesSyncFactory implements ContextSupplier {
    public static final StalkerFavoritesSyncFactoryCompanion Companion = new StalkerFavoritesSyncFactoryCompanion();
    public final ContextSupplier sourceDaoProvider;
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier vodDaoProvider;
    public final ContextSupplier recordingDaoProvider;
    public final ContextSupplier stalkerClientProvider;
    public final ContextSupplier ioDispatcherProvider;

    public StalkerFavoritesSyncFactory(ContextSupplier sourceDaoProvider,
            ContextSupplier catalogDaoProvider, ContextSupplier vodDaoProvider,
            ContextSupplier recordingDaoProvider, ContextSupplier stalkerClientProvider,
            ContextSupplier ioDispatcherProvider) {
        this.sourceDaoProvider = sourceDaoProvider;
        this.catalogDaoProvider = catalogDaoProvider;
        this.vodDaoProvider = vodDaoProvider;
        this.recordingDaoProvider = recordingDaoProvider;
        this.stalkerClientProvider = stalkerClientProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // The constructor takes only ContextSupplier values, so a supplier that returns another
        // type fails here, with a ClassCastException.
        return new StreamLinkResolver((SourceDao) this.sourceDaoProvider.invoke(),
                (ChannelDao) this.catalogDaoProvider.invoke(), (DatabaseHolder) this.vodDaoProvider.invoke(),
                (RecordingStore) this.recordingDaoProvider.invoke(),
                (StalkerClient) this.stalkerClientProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
