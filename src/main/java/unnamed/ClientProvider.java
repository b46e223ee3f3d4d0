package unnamed;

import tv.solvirio.core.network.stalker.StalkerClient;

/**
 * Builds a new PageFetcher on every invoke by calling all six providers. Whether instances are
 * shared between fetchers depends on those providers. The constructor takes the providers in a
 * different order from PageFetcher's arguments, so keep the two lists aligned by name, not
 * position.
 */
public final class ClientProvider implements InstanceProvider {
    public static final ClientProviderCompanion Companion = new ClientProviderCompanion();
    public final InstanceProvider clientProvider;
    public final InstanceProvider channelDaoProvider;
    public final InstanceProvider databaseProvider;
    public final InstanceProvider importGateProvider;
    public final InstanceProvider syncMarkProvider;
    public final InstanceProvider dispatcherProvider;

    public ClientProvider(ChannelDaoProvider channelDaoProvider, DatabaseHolderProvider databaseProvider, InstanceProvider clientProvider, InstanceProvider importGateProvider, InstanceProvider syncMarkProvider, InstanceProvider dispatcherProvider) {
        this.clientProvider = clientProvider;
        this.channelDaoProvider = channelDaoProvider;
        this.databaseProvider = databaseProvider;
        this.importGateProvider = importGateProvider;
        this.syncMarkProvider = syncMarkProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object invoke() {
        // A provider yielding another type fails here with ClassCastException.
        StalkerClient client = (StalkerClient) this.clientProvider.invoke();
        ChannelDao channelDao = (ChannelDao) this.channelDaoProvider.invoke();
        DatabaseHolder databaseHolder = (DatabaseHolder) this.databaseProvider.invoke();
        PlaybackImportGate importGate = (PlaybackImportGate) this.importGateProvider.invoke();
        SyncMarkChecker syncMarkChecker = (SyncMarkChecker) this.syncMarkProvider.invoke();
        CoroutineDispatcher2 dispatcher = (CoroutineDispatcher2) this.dispatcherProvider.invoke();
        return new PageFetcher(client, channelDao, databaseHolder, importGate, syncMarkChecker, dispatcher);
    }
}
