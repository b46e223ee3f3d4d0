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

    // The bindings below are the case-0 bindings above under the names their readers use; each
    // reads its field when invoked, so it follows whatever ServiceProvider assigned there.
    // The text parts and the direct source are ServiceGraph's worker holders. The catalogue sync
    // worker reads the text parts' lead (the per-source sync) and extra (the sync progress); the
    // other two and the direct source are joined by count only.

    // Bindings read by SolviRioApplication.onCreate.
    public final ContextSupplier textLeadProvider = () -> sourceManager.invoke();
    public final ContextSupplier textBodyProvider = () -> channelImporter.invoke();
    public final ContextSupplier textTailProvider = () -> playlistStore.invoke();
    public final ContextSupplier textExtraProvider = () -> dispatchers.invoke();
    public final ContextSupplier singleSourceProvider = () -> quadProvider.invoke();
    public final ContextSupplier directSourceProvider = () -> syncService.invoke();
    public final ContextSupplier pairedPrimaryProvider = () -> favoritesRepository.invoke();
    public final ContextSupplier pairedSecondaryProvider = () -> workScheduler.invoke();
    public final ContextSupplier preferencesProvider = () -> preferences.invoke();
    public final ContextSupplier syncManagerProvider = () -> syncService.invoke();
    public final ContextSupplier memoryPressureProvider = () -> dataProvider.invoke();
    public final ContextSupplier recordingManagerProvider = () -> favoritesRepository.invoke();
    public final ContextSupplier downloadManagerProvider = () -> updateManager.invoke();
    public final ContextSupplier applicationScopeProvider = () -> profileFactory.invoke();

    // Bindings read by MainActivity.onCreate (it also reads viewModelFactory above).
    public final ContextSupplier playerEngineProvider = () -> playerFactory.invoke();
    public final ContextSupplier remoteBridgeProvider = () -> analytics.invoke();
    public final ContextSupplier themeHolderProvider = () -> appScope.invoke();

    // Bindings read by RecordingService.onCreate.
    public final ContextSupplier streamLinkResolver = () -> stalkerFavoritesSync.invoke();
    public final ContextSupplier playlistRecorder = () -> playbackHistory.invoke();
    public final ContextSupplier settings = () -> settingsProvider.invoke();
}
