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
    public ContextSupplier profileFactory;
    public ContextSupplier httpClientProvider;
    public ContextSupplier imageCacheProvider;
    public ContextSupplier settingsProvider;
    public ContextProviderFn contextFn;
    public ContextSupplier timerProvider;
    public ContextSupplier dataProvider;
    public ContextSupplier viewProvider;
    public ServiceKey viewKey;
    public ContextSupplier databaseProvider;
    public DaoProvider historyProvider;
    public SmartDaoProvider smartDaoProvider;
    public ContextSupplier quadProvider;
    public ContextSupplier keyProvider;
    public ContextSupplier tripleProvider;
    public ContextSupplier dataSourceProvider;
    public ContextSupplier sourceProvider;
    public PlaylistDaoProvider playlistDaoProvider;
    public GroupDaoProvider groupDaoProvider;
    public ChannelDaoProvider channelDaoProvider;
    public ContextSupplier playlistStore;
    public ContextSupplier channelImporter;
    public ContextSupplier networkClient;
    public ContextSupplier preferences;
    public ContextSupplier historyRepository;
    public ContextSupplier m3uSource;
    public ContextSupplier remoteSource;
    public ContextSupplier dataSourceCache;
    public ContextSupplier stalkerClient;
    public ContextSupplier stalkerSource;
    public ContextSupplier xtreamClient;
    public ContextSupplier xtreamSource;
    public CategoryDaoProvider categoryDaoProvider;
    public ContextSupplier sourceManager;
    public ContextSupplier dispatchers;
    public ContextSupplier workScheduler;
    public FavoriteDaoProvider favoriteDaoProvider;
    public ContextSupplier favoritesRepository;
    public ContextSupplier appInfo;
    public ContextSupplier networkMonitor;
    public ContextSupplier appScope;
    public ContextSupplier epgRepository;
    public RecordingDaoProvider recordingDaoProvider;
    public ContextSupplier channelRepository;
    public ContextSupplier recordingRepository;
    public ContextSupplier accountRepository;
    public ContextSupplier parentalControl;
    public ContextSupplier searchRepository;
    public ContextSupplier reminderRepository;
    public ContextSupplier groupRepository;
    public ContextSupplier syncService;
    public ContextSupplier updateManager;
    public ContextSupplier vodRepository;
    public ContextSupplier playerFactory;
    public ContextSupplier localeProvider;
    public ContextSupplier analytics;
    public ContextSupplier backupService;
    public ContextSupplier restoreService;
    public UpdateCheckerFactory updateChecker;
    public ContextSupplier storageInfo;
    public ContextSupplier subtitleRepository;
    public ContextSupplier catchupRepository;
    public ContextSupplier stalkerFavoritesSync;
    public ContextSupplier playbackSettings;
    public ContextSupplier guideRepository;
    public ApplicationRef assistedFactories;
    public ApplicationRef extraFactories;
    public ContextSupplier viewModelFactory;
    public ContextSupplier playbackHistory;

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
