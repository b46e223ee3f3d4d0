/*
 * Wires six suppliers into an XtreamCategoryMapper: each field keeps one supplier, and invoke
 * reads them all into typed locals before the mapper is built. The factory keeps no other state,
 * so each mapper gets whatever its suppliers return at that call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import tv.solvirio.core.network.xtream.XtreamClient;

/**
 * Builds the Xtream import source (XtreamCategoryMapper) on every invoke by calling all six
 * providers. Like ClientProvider for Stalker, the providers come in a different order from the
 * constructor's arguments.
 */
public final class XtreamSourceFactory implements ContextSupplier {
    public static final XtreamSourceFactoryCompanion Companion = new XtreamSourceFactoryCompanion();
    public final ContextSupplier channelDaoProvider;
    public final ContextSupplier databaseProvider;
    public final ContextSupplier clientProvider;
    public final ContextSupplier importGateProvider;
    public final ContextSupplier syncMarkProvider;
    public final ContextSupplier dispatcherProvider;

    /**
     * The client supplier comes third here but is the mapper's first argument, so swapping
     * suppliers at a call site shows up only as a ClassCastException when invoke runs.
     */
    public XtreamSourceFactory(ContextSupplier channelDaoProvider, ContextSupplier databaseProvider,
            ContextSupplier clientProvider, ContextSupplier importGateProvider,
            ContextSupplier syncMarkProvider, ContextSupplier dispatcherProvider) {
        this.channelDaoProvider = channelDaoProvider;
        this.databaseProvider = databaseProvider;
        this.clientProvider = clientProvider;
        this.importGateProvider = importGateProvider;
        this.syncMarkProvider = syncMarkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // The client is fetched first, in the mapper's argument order rather than the fields'; any
        // failing cast throws before the mapper is constructed.
        XtreamClient client = (XtreamClient) this.clientProvider.invoke();
        ChannelDao channelDao = (ChannelDao) this.channelDaoProvider.invoke();
        DatabaseHolder databaseHolder = (DatabaseHolder) this.databaseProvider.invoke();
        PlaybackImportGate importGate = (PlaybackImportGate) this.importGateProvider.invoke();
        SyncMarkChecker syncMarkChecker = (SyncMarkChecker) this.syncMarkProvider.invoke();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.dispatcherProvider.invoke();
        return new XtreamCategoryMapper(client, channelDao, databaseHolder, importGate, syncMarkChecker, dispatcher);
    }
}
