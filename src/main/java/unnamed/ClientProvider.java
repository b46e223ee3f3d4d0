/*
 * Builds a PageFetcher on demand from six stored Function0 suppliers. Each invoke() calls every
 * supplier once, casts the results to the client, DAO, database holder, import gate, sync-mark
 * checker and dispatcher, and passes them to a new PageFetcher.
 */
package unnamed;

import tv.solvirio.core.network.stalker.StalkerClient;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ClientProvider implements ContextSupplier {
    public static final ClientProviderCompanion Companion = new ClientProviderCompanion();
    public final Function0 clientProvider;
    public final Function0 channelDaoProvider;
    public final Function0 databaseProvider;
    public final Function0 importGateProvider;
    public final Function0 syncMarkProvider;
    public final Function0 dispatcherProvider;

    /**
     * The argument order differs from the field order: the DAO and database suppliers come before
     * the client supplier. Positional callers must follow this order.
     */
    public ClientProvider(Function0 channelDaoProvider, Function0 databaseProvider, Function0 clientProvider, Function0 importGateProvider, Function0 syncMarkProvider, Function0 dispatcherProvider) {
        this.clientProvider = clientProvider;
        this.channelDaoProvider = channelDaoProvider;
        this.databaseProvider = databaseProvider;
        this.importGateProvider = importGateProvider;
        this.syncMarkProvider = syncMarkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // Every call of invoke() calls the suppliers again and returns a new PageFetcher. A
        // supplier that returns the wrong type makes its cast throw ClassCastException.
        StalkerClient client = (StalkerClient) this.clientProvider.invoke();
        ChannelDao channelDao = (ChannelDao) this.channelDaoProvider.invoke();
        DatabaseHolder databaseHolder = (DatabaseHolder) this.databaseProvider.invoke();
        PlaybackImportGate importGate = (PlaybackImportGate) this.importGateProvider.invoke();
        SyncMarkChecker syncMarkChecker = (SyncMarkChecker) this.syncMarkProvider.invoke();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.dispatcherProvider.invoke();
        return new PageFetcher(client, channelDao, databaseHolder, importGate, syncMarkChecker, dispatcher);
    }
}
