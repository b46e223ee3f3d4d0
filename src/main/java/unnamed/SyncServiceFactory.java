/*
 * Holds the ten providers that ProviderService is built from and is itself a ContextSupplier, so a
 * graph can hand out the service the same way it hands out its parts. The providers are fixed at
 * construction. invoke reads them in field order and casts each result to the ProviderService
 * parameter type at that position.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import tv.solvirio.core.network.stalker.StalkerClient;
import tv.solvirio.core.network.xtream.XtreamClient;

/**
 * Builds the source service (ProviderService): source checks, sync and source edits; every invoke
 * calls each provider again and returns a new instance.
 */
public final class SyncServiceFactory implements ContextSupplier {
    /**
     * Static instance of the empty companion; it carries no state.
     */
    public static final SyncServiceFactoryCompanion Companion = new SyncServiceFactoryCompanion();
    /**
     * Field names don't always match the cast in invoke: vodDaoProvider yields a DatabaseHolder,
     * syncMarksProvider a SyncMarkChecker and catalogDaoProvider a ChannelDao.
     */
    public final ContextSupplier sourceDaoProvider;
    public final ContextSupplier catalogDaoProvider;
    public final ContextSupplier vodDaoProvider;
    public final ContextSupplier xtreamClientProvider;
    public final ContextSupplier stalkerClientProvider;
    public final ContextSupplier searchIndexerProvider;
    public final ContextSupplier syncMarksProvider;
    public final ContextSupplier reminderSchedulerProvider;
    public final ContextSupplier httpClientProvider;
    public final ContextSupplier ioDispatcherProvider;

    public SyncServiceFactory(ContextSupplier sourceDaoProvider,
            ContextSupplier catalogDaoProvider, ContextSupplier vodDaoProvider,
            ContextSupplier xtreamClientProvider, ContextSupplier stalkerClientProvider,
            ContextSupplier searchIndexerProvider, ContextSupplier syncMarksProvider,
            ContextSupplier reminderSchedulerProvider, ContextSupplier httpClientProvider,
            ContextSupplier ioDispatcherProvider) {
        this.sourceDaoProvider = sourceDaoProvider;
        this.catalogDaoProvider = catalogDaoProvider;
        this.vodDaoProvider = vodDaoProvider;
        this.xtreamClientProvider = xtreamClientProvider;
        this.stalkerClientProvider = stalkerClientProvider;
        this.searchIndexerProvider = searchIndexerProvider;
        this.syncMarksProvider = syncMarksProvider;
        this.reminderSchedulerProvider = reminderSchedulerProvider;
        this.httpClientProvider = httpClientProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Nothing checks the providers' types before this call. A provider that returns another
        // type fails with ClassCastException here, and the argument order must stay that of
        // ProviderService's constructor.
        return new ProviderService((SourceDao) this.sourceDaoProvider.invoke(),
                (ChannelDao) this.catalogDaoProvider.invoke(), (DatabaseHolder) this.vodDaoProvider.invoke(),
                (XtreamClient) this.xtreamClientProvider.invoke(),
                (StalkerClient) this.stalkerClientProvider.invoke(),
                (SearchIndexer) this.searchIndexerProvider.invoke(),
                (SyncMarkChecker) this.syncMarksProvider.invoke(),
                (ReminderScheduler) this.reminderSchedulerProvider.invoke(),
                (HttpClient) this.httpClientProvider.invoke(),
                (CoroutineDispatcher) this.ioDispatcherProvider.invoke());
    }
}
