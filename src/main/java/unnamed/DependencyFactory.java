/*
 * Supplies a new SearchViewModel each time invoke runs, built from eighteen ContextSupplier
 * dependencies held as fields. The constructor only stores the suppliers. They are first called
 * inside invoke, once each per call, and each result is cast to the concrete type SearchViewModel
 * takes. Whether two view models share a repository depends on what each supplier returns.
 */
package unnamed;

public final class DependencyFactory implements ContextSupplier {
    public static final DependencyFactoryCompanion Companion = new DependencyFactoryCompanion();
    /**
     * Field names do not always match the type produced: clockSource yields an EpgRepository,
     * preferences a ProfileRequest, settingsSource a RemoteBridge, featureFlags an AccessGate and
     * deviceInfo a RetryController, so go by the casts in invoke.
     */
    public final ContextSupplier contentRepository;
    public final ContextSupplier channelRepository;
    public final ContextSupplier searchFilter;
    public final ContextSupplier preferenceStore;
    public final ContextSupplier providerService;
    public final ContextSupplier recordingRepository;
    public final ContextSupplier preferences;
    public final ContextSupplier coroutineScopeHolder;
    public final ContextSupplier watchProgressRepository;
    public final ContextSupplier clockSource;
    public final ContextSupplier streamResolver;
    public final ContextSupplier playerController;
    public final ContextSupplier settingsSource;
    public final ContextSupplier featureFlags;
    public final ContextSupplier channelSyncGate;
    public final ContextSupplier watchHabitRepository;
    public final ContextSupplier failoverRouter;
    public final ContextSupplier deviceInfo;

    /**
     * Parameter order differs from field order but matches the argument order of the
     * SearchViewModel constructor used in invoke. All eighteen parameters share one type, so
     * swapped suppliers still compile and only fail when invoke casts their results.
     */
    public DependencyFactory(ContextSupplier playerController, ContextSupplier streamResolver, ContextSupplier channelRepository, ContextSupplier contentRepository, ContextSupplier clockSource, ContextSupplier watchProgressRepository, ContextSupplier coroutineScopeHolder, ContextSupplier preferences, ContextSupplier recordingRepository, ContextSupplier providerService, ContextSupplier searchFilter, ContextSupplier preferenceStore, ContextSupplier settingsSource, ContextSupplier featureFlags, ContextSupplier channelSyncGate, ContextSupplier watchHabitRepository, ContextSupplier failoverRouter, ContextSupplier deviceInfo) {
        this.playerController = playerController;
        this.streamResolver = streamResolver;
        this.channelRepository = channelRepository;
        this.contentRepository = contentRepository;
        this.clockSource = clockSource;
        this.watchProgressRepository = watchProgressRepository;
        this.coroutineScopeHolder = coroutineScopeHolder;
        this.preferences = preferences;
        this.recordingRepository = recordingRepository;
        this.providerService = providerService;
        this.searchFilter = searchFilter;
        this.preferenceStore = preferenceStore;
        this.settingsSource = settingsSource;
        this.featureFlags = featureFlags;
        this.channelSyncGate = channelSyncGate;
        this.watchHabitRepository = watchHabitRepository;
        this.failoverRouter = failoverRouter;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public final Object invoke() {
        // A supplier that returns an object of another type makes its cast throw
        // ClassCastException here, on the first invoke rather than at construction.
        PlayerController playerController = (PlayerController)this.playerController.invoke();
        StreamLinkResolver streamResolver = (StreamLinkResolver)this.streamResolver.invoke();
        ChannelRepository channelRepository = (ChannelRepository)this.channelRepository.invoke();
        ContentRepository contentRepository = (ContentRepository)this.contentRepository.invoke();
        EpgRepository clockSource = (EpgRepository)this.clockSource.invoke();
        WatchProgressRepository watchProgressRepository = (WatchProgressRepository)this.watchProgressRepository.invoke();
        CoroutineScopeHolder coroutineScopeHolder = (CoroutineScopeHolder)this.coroutineScopeHolder.invoke();
        ProfileRequest preferences = (ProfileRequest)this.preferences.invoke();
        RecordingRepository recordingRepository = (RecordingRepository)this.recordingRepository.invoke();
        ProviderService providerService = (ProviderService)this.providerService.invoke();
        SearchFilter searchFilter = (SearchFilter)this.searchFilter.invoke();
        // preferenceStore must yield a PreferenceStore2, the same type VersionCheckViewModel takes
        // as its repository.
        PreferenceStore2 preferenceStore = (PreferenceStore2)this.preferenceStore.invoke();
        RemoteBridge settingsSource = (RemoteBridge)this.settingsSource.invoke();
        AccessGate featureFlags = (AccessGate)this.featureFlags.invoke();
        ChannelSyncGate channelSyncGate = (ChannelSyncGate)this.channelSyncGate.invoke();
        TimeAwareHabitRepository watchHabitRepository = (TimeAwareHabitRepository)this.watchHabitRepository.invoke();
        FailoverRouter failoverRouter = (FailoverRouter)this.failoverRouter.invoke();
        RetryController deviceInfo = (RetryController)this.deviceInfo.invoke();
        // Arguments follow constructor-parameter order, and each call allocates a fresh
        // SearchViewModel, so any caching has to happen in the caller.
        return new SearchViewModel(playerController, streamResolver, channelRepository, contentRepository, clockSource, watchProgressRepository, coroutineScopeHolder, preferences, recordingRepository, providerService, searchFilter, preferenceStore, settingsSource, featureFlags, channelSyncGate, watchHabitRepository, failoverRouter, deviceInfo);
    }
}
