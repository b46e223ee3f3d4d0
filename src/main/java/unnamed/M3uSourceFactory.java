/*
 * Gathers the guide importer's eight dependencies from suppliers and constructs an EpgSyncer from
 * them. Nothing is cached: each invoke calls every supplier again and returns a new EpgSyncer. The
 * companion field holds an empty companion object.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the guide importer (EpgSyncer: XMLTV download and parse, then the synthetic guide) on
 * every invoke by calling all eight providers.
 */
public final class M3uSourceFactory implements ContextSupplier {
    /**
     * Shared empty companion instance; it carries no state or behaviour.
     */
    public static final M3uSourceFactoryCompanion Companion = new M3uSourceFactoryCompanion();
    public final ContextSupplier httpClientProvider;
    public final ContextSupplier programmeDaoProvider;
    public final ContextSupplier channelDaoProvider;
    public final ContextSupplier parserProvider;
    public final ContextSupplier importGateProvider;
    public final ContextSupplier syntheticGuideProvider;
    public final ContextSupplier syncMarkProvider;
    public final ContextSupplier dispatcherProvider;

    public M3uSourceFactory(ContextSupplier httpClientProvider, ContextSupplier programmeDaoProvider,
            ContextSupplier channelDaoProvider, ContextSupplier parserProvider,
            ContextSupplier importGateProvider, ContextSupplier syntheticGuideProvider,
            ContextSupplier syncMarkProvider, ContextSupplier dispatcherProvider) {
        this.httpClientProvider = httpClientProvider;
        this.programmeDaoProvider = programmeDaoProvider;
        this.channelDaoProvider = channelDaoProvider;
        this.parserProvider = parserProvider;
        this.importGateProvider = importGateProvider;
        this.syntheticGuideProvider = syntheticGuideProvider;
        this.syncMarkProvider = syncMarkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Each supplier's result is cast to the type the EpgSyncer constructor expects, so a
        // supplier that yields another type fails here with a ClassCastException before anything
        // is built.
        HttpClient httpClient = (HttpClient) this.httpClientProvider.invoke();
        IoDispatchers programmeDao = (IoDispatchers) this.programmeDaoProvider.invoke();
        ChannelDao channelDao = (ChannelDao) this.channelDaoProvider.invoke();
        XmltvParser parser = (XmltvParser) this.parserProvider.invoke();
        PlaybackImportGate importGate = (PlaybackImportGate) this.importGateProvider.invoke();
        SyntheticEpgSyncer syntheticGuide = (SyntheticEpgSyncer) this.syntheticGuideProvider.invoke();
        SyncMarkChecker syncMarkChecker = (SyncMarkChecker) this.syncMarkProvider.invoke();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.dispatcherProvider.invoke();
        // The constructor's argument order differs from the field order: the dispatcher goes
        // fourth, right after the channel DAO, and the parser, import gate, synthetic guide and
        // sync-mark checker follow it.
        return new EpgSyncer(httpClient, programmeDao, channelDao, dispatcher, parser, importGate, syntheticGuide, syncMarkChecker);
    }
}
