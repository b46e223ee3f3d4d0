/*
 * Acts as a ContextSupplier itself, so the factory can be passed wherever a supplier is expected.
 * The seven suppliers are fixed at construction, and invoke resolves them in one pass, casting
 * each result to the type ScheduleViewModel takes at that position.
 */
package unnamed;

/**
 * Builds the channels and schedule view model (ScheduleViewModel); every invoke calls each
 * provider again and returns a new instance.
 */
public final class ChannelsViewModelFactory implements ContextSupplier {
    /**
     * Shared by every factory instance; its class declares no members.
     */
    public static final ChannelsViewModelFactoryCompanion Companion = new ChannelsViewModelFactoryCompanion();
    public final ContextSupplier channelRepositoryProvider;
    public final ContextSupplier epgRepositoryProvider;
    public final ContextSupplier recordingRepositoryProvider;
    public final ContextSupplier watchProgressProvider;
    public final ContextSupplier profilesProvider;
    public final ContextSupplier channelSyncGateProvider;
    public final ContextSupplier preferencesProvider;

    /**
     * Only stores the suppliers; none of them is called until invoke runs.
     */
    public ChannelsViewModelFactory(ContextSupplier channelRepositoryProvider,
            ContextSupplier epgRepositoryProvider, ContextSupplier recordingRepositoryProvider,
            ContextSupplier watchProgressProvider, ContextSupplier profilesProvider,
            ContextSupplier channelSyncGateProvider, ContextSupplier preferencesProvider) {
        this.channelRepositoryProvider = channelRepositoryProvider;
        this.epgRepositoryProvider = epgRepositoryProvider;
        this.recordingRepositoryProvider = recordingRepositoryProvider;
        this.watchProgressProvider = watchProgressProvider;
        this.profilesProvider = profilesProvider;
        this.channelSyncGateProvider = channelSyncGateProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object invoke() {
        // A supplier that returns the wrong type makes its cast throw ClassCastException before
        // the view model is built; a null result passes the cast.
        return new ScheduleViewModel((ChannelRepository) this.channelRepositoryProvider.invoke(),
                (EpgRepository) this.epgRepositoryProvider.invoke(),
                (RecordingRepository) this.recordingRepositoryProvider.invoke(),
                (WatchProgressRepository) this.watchProgressProvider.invoke(),
                (ProfileRequest) this.profilesProvider.invoke(),
                (ChannelSyncGate) this.channelSyncGateProvider.invoke(),
                (PreferenceStore2) this.preferencesProvider.invoke());
    }
}
