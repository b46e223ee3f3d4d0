/*
 * Defers building the playlist fetcher until invoke: the constructor only keeps the seven
 * suppliers, and each invoke resolves them in field order and hands the results to one new
 * PlaylistFetcher. Whether those results are shared between calls depends on each supplier, not on
 * this class.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the M3U playlist source (PlaylistFetcher: download with conditional GET, parse, stored
 * counts) on every invoke by calling all seven providers.
 */
public final class RemoteSourceFactory implements ContextSupplier {
    public static final RemoteSourceFactoryCompanion Companion = new RemoteSourceFactoryCompanion();
    public final ContextSupplier httpClientProvider;
    public final ContextSupplier channelDaoProvider;
    public final ContextSupplier databaseProvider;
    public final ContextSupplier parserProvider;
    public final ContextSupplier importGateProvider;
    public final ContextSupplier syncMarkProvider;
    public final ContextSupplier dispatcherProvider;

    public RemoteSourceFactory(ContextSupplier httpClientProvider, ContextSupplier channelDaoProvider,
            ContextSupplier databaseProvider, ContextSupplier parserProvider,
            ContextSupplier importGateProvider, ContextSupplier syncMarkProvider,
            ContextSupplier dispatcherProvider) {
        this.httpClientProvider = httpClientProvider;
        this.channelDaoProvider = channelDaoProvider;
        this.databaseProvider = databaseProvider;
        this.parserProvider = parserProvider;
        this.importGateProvider = importGateProvider;
        this.syncMarkProvider = syncMarkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Each supplier's result is cast to the type PlaylistFetcher takes; a supplier bound to
        // some other type throws ClassCastException here, before the fetcher is built.
        HttpClient httpClient = (HttpClient) this.httpClientProvider.invoke();
        ChannelDao channelDao = (ChannelDao) this.channelDaoProvider.invoke();
        DatabaseHolder databaseHolder = (DatabaseHolder) this.databaseProvider.invoke();
        PlaylistParser parser = (PlaylistParser) this.parserProvider.invoke();
        PlaybackImportGate importGate = (PlaybackImportGate) this.importGateProvider.invoke();
        SyncMarkChecker syncMarkChecker = (SyncMarkChecker) this.syncMarkProvider.invoke();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.dispatcherProvider.invoke();
        // The parser goes sixth, after the import gate and sync mark checker, unlike the field
        // order; a change to PlaylistFetcher's parameter order has to be followed here.
        return new PlaylistFetcher(httpClient, channelDao, databaseHolder, importGate, syncMarkChecker, parser, dispatcher);
    }
}
