/*
 * Wraps six providers, one per SearchIndexer constructor argument, so the graph can ask for an
 * indexer without knowing its dependencies. The constructor only stores them, and nothing is
 * resolved until invoke runs.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the search indexer (SearchIndexer); every invoke calls each provider again and returns a
 * new instance.
 */
public final class PlaylistStoreFactory implements ContextSupplier {
    public static final PlaylistStoreFactoryCompanion Companion = new PlaylistStoreFactoryCompanion();
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier vodDaoProvider;
    public final ContextSupplier searchDaoProvider;
    public final ContextSupplier importGateProvider;
    public final ContextSupplier syncMarksProvider;
    public final ContextSupplier dispatcherProvider;

    public PlaylistStoreFactory(ContextSupplier catalogDaoProvider, ContextSupplier vodDaoProvider,
            ContextSupplier searchDaoProvider, ContextSupplier importGateProvider,
            ContextSupplier syncMarksProvider, ContextSupplier dispatcherProvider) {
        this.catalogDaoProvider = catalogDaoProvider;
        this.vodDaoProvider = vodDaoProvider;
        this.searchDaoProvider = searchDaoProvider;
        this.importGateProvider = importGateProvider;
        this.syncMarksProvider = syncMarksProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Providers are called in argument order (catalogue, vod, search, import gate, sync marks,
        // dispatcher), and each result is cast to the parameter type. A provider that hands back
        // the wrong type therefore fails here with a ClassCastException, not at construction.
        return new SearchIndexer((ChannelDao) this.catalogDaoProvider.invoke(),
                (DatabaseHolder) this.vodDaoProvider.invoke(),
                (SearchDocDao) this.searchDaoProvider.invoke(),
                (PlaybackImportGate) this.importGateProvider.invoke(),
                (SyncMarkChecker) this.syncMarksProvider.invoke(),
                (CoroutineDispatcher) this.dispatcherProvider.invoke());
    }
}
