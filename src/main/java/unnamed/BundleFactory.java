/*
 * Builds a TvController from twenty ContextSupplier dependencies. The constructor stores each
 * supplier by position in provider0 through provider19. invoke calls every supplier once, in index
 * order, and casts each result to the type TvController expects at that position. It then
 * null-checks all twenty and passes them to a new TvController, so each invoke call asks the
 * suppliers again and returns a new controller. The constructor parameter names do not match the
 * types the values are cast to; only the position links a parameter, its field and its
 * TvController argument.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class BundleFactory implements ContextSupplier {
    /**
     * Field N holds the Nth constructor argument and supplies the Nth TvController argument;
     * reordering one list without the other breaks the casts in invoke.
     */
    public final ContextSupplier provider0;
    public final ContextSupplier provider1;
    public final ContextSupplier provider2;
    public final ContextSupplier provider3;
    public final ContextSupplier provider4;
    public final ContextSupplier provider5;
    public final ContextSupplier provider6;
    public final ContextSupplier provider7;
    public final ContextSupplier provider8;
    public final ContextSupplier provider9;
    public final ContextSupplier provider10;
    public final ContextSupplier provider11;
    public final ContextSupplier provider12;
    public final ContextSupplier provider13;
    public final ContextSupplier provider14;
    public final ContextSupplier provider15;
    public final ContextSupplier provider16;
    public final ContextSupplier provider17;
    public final ContextSupplier provider18;
    public final ContextSupplier provider19;
    /**
     * Companion carries no state used here; invoke only null-checks it.
     */
    public static final BundleFactoryCompanion Companion = new BundleFactoryCompanion();

    public BundleFactory(
            ContextSupplier ctx, ContextSupplier importer, ContextSupplier favoritesManager, 
            ContextSupplier cache, ContextSupplier settings, ContextSupplier episodeRepository, 
            ContextSupplier trailerCastParser, ContextSupplier trailerPlayerController, ContextSupplier categoryCache, 
            ContextSupplier streamIdHelper, ContextSupplier imageLoader, ContextSupplier watchProgressMarker, 
            ContextSupplier batteryHelper, ContextSupplier episodeEntityMapper, ContextSupplier userAgentBuilder, 
            ContextSupplier cryptoManager, ContextSupplier volumeController, ContextSupplier statsSync, 
            ContextSupplier savedRecording, ContextSupplier playbackProgressWriter) {
        // Suppliers are stored, not called, so no dependency is produced until invoke runs.
        this.provider0 = ctx;
        this.provider1 = importer;
        this.provider2 = favoritesManager;
        this.provider3 = cache;
        this.provider4 = settings;
        this.provider5 = episodeRepository;
        this.provider6 = trailerCastParser;
        this.provider7 = trailerPlayerController;
        this.provider8 = categoryCache;
        this.provider9 = streamIdHelper;
        this.provider10 = imageLoader;
        this.provider11 = watchProgressMarker;
        this.provider12 = batteryHelper;
        this.provider13 = episodeEntityMapper;
        this.provider14 = userAgentBuilder;
        this.provider15 = cryptoManager;
        this.provider16 = volumeController;
        this.provider17 = statsSync;
        this.provider18 = savedRecording;
        this.provider19 = playbackProgressWriter;
    }

    @Override
    public final Object invoke() {
        BundleFactoryCompanion companionObj = Companion;
        // Each cast throws ClassCastException if a supplier yields another type; suppliers run in
        // field order, so earlier ones have already been invoked when a later cast fails.
        RemoteBridge ctx = (RemoteBridge) this.provider0.invoke();
        RemoteFormHolder importer = (RemoteFormHolder) this.provider1.invoke();
        ChannelRepository favoritesManager = (ChannelRepository) this.provider2.invoke();
        ContentRepository cache = (ContentRepository) this.provider3.invoke();
        EpgRepository settings = (EpgRepository) this.provider4.invoke();
        SearchFilter episodeRepository = (SearchFilter) this.provider5.invoke();
        RecordingRepository trailerCastParser = (RecordingRepository) this.provider6.invoke();
        CoroutineScopeHolder trailerPlayerController = (CoroutineScopeHolder) this.provider7.invoke();
        WatchProgressRepository categoryCache = (WatchProgressRepository) this.provider8.invoke();
        ProviderService streamIdHelper = (ProviderService) this.provider9.invoke();
        ProfileRequest imageLoader = (ProfileRequest) this.provider10.invoke();
        SyncContext watchProgressMarker = (SyncContext) this.provider11.invoke();
        PreferenceStore2 batteryHelper = (PreferenceStore2) this.provider12.invoke();
        ClockSource episodeEntityMapper = (ClockSource) this.provider13.invoke();
        SyncState userAgentBuilder = (SyncState) this.provider14.invoke();
        AppUi cryptoManager = (AppUi) this.provider15.invoke();
        PlayerController volumeController = (PlayerController) this.provider16.invoke();
        HttpClient statsSync = (HttpClient) this.provider17.invoke();
        DeviceController savedRecording = (DeviceController) this.provider18.invoke();
        // provider19 must yield a kotlinx CoroutineScope, the only dependency here typed by a
        // library class.
        CoroutineScope playbackProgressWriter = (CoroutineScope) this.provider19.invoke();

        // getClass here serves only as a null check; the companion is not otherwise used.
        companionObj.getClass();

        // Null checks
        ctx.getClass(); importer.getClass(); favoritesManager.getClass(); cache.getClass(); settings.getClass();
        // All twenty values are checked only after every supplier has run, so a null from any of
        // them throws NullPointerException before the controller is built but after all supplier
        // work is done.
        episodeRepository.getClass(); trailerCastParser.getClass(); trailerPlayerController.getClass(); categoryCache.getClass();
        streamIdHelper.getClass(); imageLoader.getClass(); watchProgressMarker.getClass(); batteryHelper.getClass();
        episodeEntityMapper.getClass(); userAgentBuilder.getClass(); cryptoManager.getClass(); volumeController.getClass();
        statsSync.getClass(); savedRecording.getClass(); playbackProgressWriter.getClass();

        // Arguments go in the same order as provider0 to provider19.
        return new TvController(ctx, importer, favoritesManager, cache, settings, episodeRepository, trailerCastParser, 
                trailerPlayerController, categoryCache, streamIdHelper, imageLoader, watchProgressMarker, batteryHelper, 
                episodeEntityMapper, userAgentBuilder, cryptoManager, volumeController, statsSync, savedRecording, playbackProgressWriter);
    }
}
