/*
 * Keeps eleven ContextSupplier fields and, in invoke, casts each supplier's result to the type
 * PlaylistSyncer's constructor expects at that position. The casts, not the field names, fix what
 * each supplier must return: vodDaoProvider must yield a DatabaseHolder, xtreamSourceProvider an
 * XtreamCategoryMapper, m3uSourceProvider a PlaylistFetcher and stalkerSourceProvider a
 * PageFetcher. Nothing is cached, so each PlaylistSyncer gets whatever its suppliers return at
 * that moment.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the per-source sync (PlaylistSyncer: runs the Xtream, M3U or Stalker import of one
 * source, then its guide, and rebuilds the search index) on every invoke by calling all eleven
 * providers.
 */
public final class SourceManagerFactory implements ContextSupplier {
    public static final SourceManagerFactoryCompanion Companion = new SourceManagerFactoryCompanion();
    public final ContextSupplier sourceDaoProvider;
    public final ContextSupplier channelDaoProvider;
    public final ContextSupplier vodDaoProvider;
    public final ContextSupplier xtreamSourceProvider;
    public final ContextSupplier m3uSourceProvider;
    public final ContextSupplier stalkerSourceProvider;
    public final ContextSupplier guideSyncerProvider;
    public final ContextSupplier searchIndexerProvider;
    public final ContextSupplier syncMarkProvider;
    public final ContextSupplier preferencesProvider;
    public final ContextSupplier dispatcherProvider;

    /**
     * Every parameter has the same static type, so two suppliers passed in swapped order still
     * compile. The mistake only shows up when invoke casts their results and the types differ.
     */
    public SourceManagerFactory(ContextSupplier sourceDaoProvider, ContextSupplier channelDaoProvider,
            ContextSupplier vodDaoProvider, ContextSupplier xtreamSourceProvider,
            ContextSupplier m3uSourceProvider, ContextSupplier stalkerSourceProvider,
            ContextSupplier guideSyncerProvider, ContextSupplier searchIndexerProvider,
            ContextSupplier syncMarkProvider, ContextSupplier preferencesProvider,
            ContextSupplier dispatcherProvider) {
        this.sourceDaoProvider = sourceDaoProvider;
        this.channelDaoProvider = channelDaoProvider;
        this.vodDaoProvider = vodDaoProvider;
        this.xtreamSourceProvider = xtreamSourceProvider;
        this.m3uSourceProvider = m3uSourceProvider;
        this.stalkerSourceProvider = stalkerSourceProvider;
        this.guideSyncerProvider = guideSyncerProvider;
        this.searchIndexerProvider = searchIndexerProvider;
        this.syncMarkProvider = syncMarkProvider;
        this.preferencesProvider = preferencesProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Arguments follow PlaylistSyncer's constructor order. A supplier that returns a wrong
        // type throws ClassCastException here, not when the factory is built.
        return new PlaylistSyncer((SourceDao) this.sourceDaoProvider.invoke(),
                (ChannelDao) this.channelDaoProvider.invoke(),
                (DatabaseHolder) this.vodDaoProvider.invoke(),
                (XtreamCategoryMapper) this.xtreamSourceProvider.invoke(),
                (PlaylistFetcher) this.m3uSourceProvider.invoke(),
                (PageFetcher) this.stalkerSourceProvider.invoke(),
                (EpgSyncer) this.guideSyncerProvider.invoke(),
                (SearchIndexer) this.searchIndexerProvider.invoke(),
                (SyncMarkChecker) this.syncMarkProvider.invoke(),
                (PreferenceStore2) this.preferencesProvider.invoke(),
                (CoroutineDispatcher) this.dispatcherProvider.invoke());
    }
}
