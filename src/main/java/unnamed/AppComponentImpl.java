package unnamed;

/**
 * The application's dependency graph. ServiceProvider case 0 creates it and assigns the fields
 * below in dependency order; SolviRioApplication.appComponent holds it lazily, and the Application,
 * MainActivity and RecordingService read their bindings from it. Every binding is a provider:
 * callers invoke() it (scoped bindings are SingletonProvider wrappers and return one instance).
 */
public final class AppComponentImpl implements AppComponent {
    // Bindings built by ServiceProvider case 0, in the order it assigns them.
    public ServiceKey config;
    public ValueProvider profileFactory;
    public ValueProvider httpClientProvider;
    public ValueProvider imageCacheProvider;
    public ValueProvider settingsProvider;
    public ContextProviderFn contextFn;
    public ValueProvider timerProvider;
    public ValueProvider dataProvider;
    public ValueProvider viewProvider;
    public ServiceKey viewKey;
    public ValueProvider databaseProvider;
    public DaoProvider historyProvider;
    public SmartDaoProvider smartDaoProvider;
    public ValueProvider quadProvider;
    public ValueProvider keyProvider;
    public ValueProvider tripleProvider;
    public ValueProvider dataSourceProvider;
    public ValueProvider sourceProvider;
    public PlaylistDaoProvider playlistDaoProvider;
    public GroupDaoProvider groupDaoProvider;
    public ChannelDaoProvider channelDaoProvider;
    public ValueProvider playlistStore;
    public ValueProvider channelImporter;
    public ValueProvider networkClient;
    public ValueProvider preferences;
    public ValueProvider historyRepository;
    public ValueProvider m3uSource;
    public ValueProvider remoteSource;
    public ValueProvider dataSourceCache;
    public ValueProvider stalkerClient;
    public ValueProvider stalkerSource;
    public ValueProvider xtreamClient;
    public ValueProvider xtreamSource;
    public CategoryDaoProvider categoryDaoProvider;
    public ValueProvider sourceManager;
    public ValueProvider dispatchers;
    public ValueProvider workScheduler;
    public FavoriteDaoProvider favoriteDaoProvider;
    public ValueProvider favoritesRepository;
    public ValueProvider appInfo;
    public ValueProvider networkMonitor;
    public ValueProvider appScope;
    public ValueProvider epgRepository;
    public RecordingDaoProvider recordingDaoProvider;
    public ValueProvider channelRepository;
    public ValueProvider recordingRepository;
    public ValueProvider accountRepository;
    public ValueProvider parentalControl;
    public ValueProvider searchRepository;
    public ValueProvider reminderRepository;
    public ValueProvider groupRepository;
    public ValueProvider syncService;
    public ValueProvider updateManager;
    public ValueProvider vodRepository;
    public ValueProvider playerFactory;
    public ValueProvider localeProvider;
    public ValueProvider analytics;
    public ValueProvider backupService;
    public ValueProvider restoreService;
    public UpdateCheckerFactory updateChecker;
    public ValueProvider storageInfo;
    public ValueProvider subtitleRepository;
    public ValueProvider catchupRepository;
    public ValueProvider stalkerFavoritesSync;
    public ValueProvider playbackSettings;
    public ValueProvider guideRepository;
    public ApplicationRef assistedFactories;
    public ApplicationRef extraFactories;
    public ValueProvider viewModelFactory;
    public ValueProvider playbackHistory;

    // The bindings below are not assigned by ServiceProvider case 0: their factories are not in
    // the tree. Some are probably case-0 bindings under another name (preferencesProvider and
    // preferences, applicationScopeProvider and appScope, playerEngineProvider and playerFactory).

    // Bindings read by SolviRioApplication.onCreate.
    public ContextSupplier textLeadProvider;
    public ContextSupplier textBodyProvider;
    public ContextSupplier textTailProvider;
    public ContextSupplier textExtraProvider;
    public ContextSupplier singleSourceProvider;
    public ContextSupplier directSourceProvider;
    public ContextSupplier pairedPrimaryProvider;
    public ContextSupplier pairedSecondaryProvider;
    public ContextSupplier preferencesProvider;
    public ContextSupplier syncManagerProvider;
    public ContextSupplier memoryPressureProvider;
    public ContextSupplier recordingManagerProvider;
    public ContextSupplier downloadManagerProvider;
    public ContextSupplier applicationScopeProvider;

    // Bindings read by MainActivity.onCreate (it also reads viewModelFactory above).
    public ContextSupplier playerEngineProvider;
    public ContextSupplier remoteBridgeProvider;
    public ContextSupplier themeHolderProvider;

    // Bindings read by RecordingService.onCreate.
    public ContextSupplier streamLinkResolver;
    public ContextSupplier playlistRecorder;
    public ContextSupplier settings;
}
