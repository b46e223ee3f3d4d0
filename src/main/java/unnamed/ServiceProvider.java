/*
 * Supplies, through invoke(), one of three application-level objects chosen by the classId fixed
 * at construction: the wired AppComponentImpl, the image HTTP call factory held by the
 * application, or a disk image cache under the no-backup files directory. The component branch
 * fills AppComponentImpl's fields in dependency order. Each provider is made from ones already
 * assigned, usually passed through SingletonProviderCompanion.create, stored on the builder and
 * then read back for later factories. View model factories end in a MapProviderFactory keyed by
 * class, which feeds ViewModelProviderFactory. This object keeps no result, so callers must hold
 * whatever invoke returns.
 */
package unnamed;

import java.io.File;

import dev.zacsweers.metro.internal.MapProviderFactory;
import coil3.disk.DiskCache;
import okhttp3.Call;
import okio.Path;

import tv.solvirio.core.network.stalker.StalkerClient;
import tv.solvirio.core.network.xtream.XtreamClient;
import tv.solvirio.player.SolviRioApplication;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Implementing the raw Function0 lets this object go wherever a no-argument Kotlin function is
 * expected. Because the type is raw, invoke returns Object and each caller must cast to the type
 * its classId yields.
 */
public final class ServiceProvider implements Function0 {
    /**
     * Picks the branch of invoke. 0 builds the component, 1 returns the image call factory, and
     * every other value, not only 2, falls to the default branch and builds the disk cache. It is
     * final, so one instance always yields the same kind of object.
     */
    public final int classId;
    /**
     * The single outside input. Case 0 hands it to ApplicationRef for ContextProviderFn, case 1
     * reads its httpClient field, and the default branch asks it for the no-backup files
     * directory. It is only read, never replaced.
     */
    public final SolviRioApplication application;

    /**
     * The arguments arrive as application then classId, the reverse of the field order, so a call
     * site that swaps them will not compile because the types differ.
     */
    public ServiceProvider(SolviRioApplication application, int classId) {
        this.classId = classId;
        this.application = application;
    }

    /**
     * Each call builds a new result. Case 0 builds a new AppComponentImpl and case 2 builds a new
     * disk cache; only case 1 reads a value the application already holds.
     */
    @Override
    public final Object invoke() {
        // Each case returns from inside its block, so no branch falls through to the next.
        switch (this.classId) {
            case 0: {
                // Reading the static Companion field makes sure SolviRioApplication's class is
                // initialized before the component is built, since touching a static field
                // triggers class initialization in Java.
                SolviRioApplicationCompanion applicationCompanion = SolviRioApplication.Companion;
                // Build order matters throughout this case. Later steps read fields back from
                // serviceBuilder, and the getClass() call on each value read back throws
                // NullPointerException if that field is still null. Any step moved above the step
                // that assigns its inputs fails at that check.
                AppComponentImpl serviceBuilder = new AppComponentImpl();
                // config is a ServiceKey constant, not a provider. It is read back later as
                // config1 and config2 for the playlist store and channel importer factories.
                serviceBuilder.config = ServiceKey.CONFIG;
                // Calls of the form X.Companion.getClass() only dereference a companion object and
                // throw NullPointerException if it is null. They create nothing and pass nothing
                // to the factories built next.
                SingletonProvider.Companion.getClass();
                ProfileStore.Companion.getClass();
                // ProfileStore takes no inputs, so the profile factory can be made first. It is
                // read much later by the TvController, backup, restore and the sync and sources
                // view models.
                serviceBuilder.profileFactory = SingletonProviderCompanion.create(new ProfileStore());
                // The raw HTTP_CLIENT provider is held only in this local. It reaches the
                // component solely through HttpClientProvider, whose result passes through create
                // a second time before it is stored.
                ValueProvider create = SingletonProviderCompanion.create(ServiceKey.HTTP_CLIENT);
                HttpClientProvider.Companion.getClass();
                serviceBuilder.httpClientProvider = SingletonProviderCompanion.create(new HttpClientProvider(create));
                // Same two-step pattern as the HTTP client: the IMAGE_CACHE provider is wrapped,
                // handed to ImageCacheProvider, and only the outer result is kept, as
                // imageCacheProvider.
                ValueProvider create2 = SingletonProviderCompanion.create(ServiceKey.IMAGE_CACHE);
                ImageCacheProvider.Companion.getClass();
                serviceBuilder.imageCacheProvider = SingletonProviderCompanion.create(new ImageCacheProvider(create2));
                // settingsProvider comes straight from a ServiceKey constant with no wrapping
                // factory. The player factory, playback settings and playback history steps read
                // it back later.
                serviceBuilder.settingsProvider = SingletonProviderCompanion.create(ServiceKey.SETTINGS);
                ContextProviderFn.Companion.getClass();
                ApplicationRef.Companion.getClass();
                // ContextProviderFn receives the builder itself and an ApplicationRef around the
                // application. It is stored as is, not passed through create. Many later factories
                // take contextFn, so this assignment must stay ahead of all of them.
                ContextProviderFn contextProviderFn = new ContextProviderFn(serviceBuilder, new ApplicationRef(this.application));
                serviceBuilder.contextFn = contextProviderFn;
                ProviderLambda.Companion.getClass();
                ProviderAdapter.Companion.getClass();
                // The timer provider nests three objects around the same contextProviderFn local:
                // ProviderAdapter, then ProviderLambda, then create. TripleProvider and
                // PlaybackSettingsFactory read it back later.
                serviceBuilder.timerProvider = SingletonProviderCompanion.create(new ProviderLambda(new ProviderAdapter(contextProviderFn)));
                serviceBuilder.dataProvider = SingletonProviderCompanion.create(ServiceKey.DATA);
                PreferenceStoreFactory.Companion.getClass();
                ViewSource.Companion.getClass();
                // contextFn is read back from the field rather than reusing the local. It is the
                // same object assigned a few lines up, and the getClass() check after it guards
                // against it being null.
                ContextProviderFn contextProviderFn2 = serviceBuilder.contextFn;
                contextProviderFn2.getClass();
                // ViewSource wraps the context provider and is used only as the input of
                // PreferenceStoreFactory on the next line; it is not kept on the builder.
                ViewSource viewSource = new ViewSource(contextProviderFn2);
                // viewProvider is the most widely shared provider in this case. Preferences,
                // accounts, parental control, reminders, the source manager, updates, restore, the
                // TvController and many view model factories all read it back, so it must be set
                // this early.
                serviceBuilder.viewProvider = SingletonProviderCompanion.create(new PreferenceStoreFactory(viewSource));
                // viewKey is another ServiceKey constant. Nearly every repository factory below
                // takes it as its last argument, so it must be assigned before the first of them.
                serviceBuilder.viewKey = ServiceKey.VIEW;
                DatabaseProvider.Companion.getClass();
                ContextProviderFn contextProviderFn3 = serviceBuilder.contextFn;
                contextProviderFn3.getClass();
                // The database provider is kept both in create3 and in databaseProvider. Every DAO
                // provider below is built from it, so it must come before them.
                ValueProvider create3 = SingletonProviderCompanion.create(new DatabaseProvider(contextProviderFn3));
                serviceBuilder.databaseProvider = create3;
                DaoProvider.Companion.getClass();
                // historyProvider is a bare DaoProvider, not passed through create, so the field
                // keeps the DaoProvider type that later factories expect.
                serviceBuilder.historyProvider = new DaoProvider(create3);
                SmartDaoProvider.Companion.getClass();
                ValueProvider valueProvider = serviceBuilder.databaseProvider;
                valueProvider.getClass();
                // The smart DAO provider is also stored unwrapped. Search and subtitle
                // repositories read it back later.
                serviceBuilder.smartDaoProvider = new SmartDaoProvider(valueProvider);
                QuadSupplier.Companion.getClass();
                RepositoryFactory.Companion.getClass();
                ContextProviderFn contextProviderFn4 = serviceBuilder.contextFn;
                contextProviderFn4.getClass();
                ValueProvider valueProvider2 = serviceBuilder.databaseProvider;
                valueProvider2.getClass();
                // RepositoryFactory is not wrapped or stored. It lives only as the first input of
                // QuadSupplier below.
                RepositoryFactory repositoryFactory = new RepositoryFactory(contextProviderFn4, valueProvider2);
                DaoProvider daoProvider = serviceBuilder.historyProvider;
                SmartDaoProvider smartDaoProvider = serviceBuilder.smartDaoProvider;
                ServiceKey serviceKey = serviceBuilder.viewKey;
                daoProvider.getClass();
                smartDaoProvider.getClass();
                serviceKey.getClass();
                // QuadSupplier combines the repository factory, the history and smart DAO
                // providers and the view key. The result is stored as quadProvider, which the
                // channel importer reads.
                serviceBuilder.quadProvider = SingletonProviderCompanion.create(new QuadSupplier(repositoryFactory, daoProvider, smartDaoProvider, serviceKey));
                // The chained assignment stores one object in keyProvider and in the local
                // valueProvider3. TripleProvider receives the local, and the player factory later
                // reads the field; both refer to the same provider.
                ValueProvider valueProvider3 = serviceBuilder.keyProvider = SingletonProviderCompanion.create(ServiceKey.KEY);
                TripleProvider.Companion.getClass();
                ValueProvider valueProvider5 = serviceBuilder.dataProvider;
                ValueProvider valueProvider4 = serviceBuilder.timerProvider;
                valueProvider5.getClass();
                valueProvider4.getClass();
                // TripleProvider takes its inputs in the order key, data, timer. The playlist
                // store, the three remote sources and the source factories below all read
                // tripleProvider back.
                serviceBuilder.tripleProvider = SingletonProviderCompanion.create(new TripleProvider(valueProvider3, valueProvider5, valueProvider4));
                DataSourceProvider.Companion.getClass();
                ContextProviderFn contextProviderFn5 = serviceBuilder.contextFn;
                contextProviderFn5.getClass();
                // The data source provider depends only on the context. It feeds SourceProvider
                // here and the settings view model factory near the end.
                serviceBuilder.dataSourceProvider = SingletonProviderCompanion.create(new DataSourceProvider(contextProviderFn5));
                SourceProvider.Companion.getClass();
                ConfigStore.Companion.getClass();
                ValueProvider valueProvider6 = serviceBuilder.databaseProvider;
                valueProvider6.getClass();
                // ConfigStore is built from the database and kept only as a local input to
                // SourceProvider.
                ConfigStore configStore = new ConfigStore(valueProvider6);
                ValueProvider valueProvider7 = serviceBuilder.dataSourceProvider;
                valueProvider7.getClass();
                // sourceProvider joins the config store with the data source provider. The
                // playlist store, every source factory, the source manager and the sync service
                // all read it back.
                serviceBuilder.sourceProvider = SingletonProviderCompanion.create(new SourceProvider(configStore, valueProvider7));
                PlaylistDaoProvider.Companion.getClass();
                ValueProvider database3 = serviceBuilder.databaseProvider;
                database3.getClass();
                // The playlist DAO provider is the input most often read back in this case, by
                // about twenty later factories. Like the other DAO providers it is stored without
                // create.
                serviceBuilder.playlistDaoProvider = new PlaylistDaoProvider(database3);
                GroupDaoProvider.Companion.getClass();
                ValueProvider database4 = serviceBuilder.databaseProvider;
                database4.getClass();
                // The group DAO provider feeds the playlist store and the group repository.
                serviceBuilder.groupDaoProvider = new GroupDaoProvider(database4);
                ChannelDaoProvider.Companion.getClass();
                ValueProvider database5 = serviceBuilder.databaseProvider;
                database5.getClass();
                ChannelDaoProvider channelDaoProvider = serviceBuilder.channelDaoProvider = new ChannelDaoProvider(database5);
                PlaylistStoreFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao1 = serviceBuilder.playlistDaoProvider;
                GroupDaoProvider groupDao1 = serviceBuilder.groupDaoProvider;
                ValueProvider triple1 = serviceBuilder.tripleProvider;
                ValueProvider source1 = serviceBuilder.sourceProvider;
                ServiceKey config1 = serviceBuilder.config;
                playlistDao1.getClass();
                groupDao1.getClass();
                triple1.getClass();
                source1.getClass();
                // All five values read back for the playlist store are null-checked here.
                // channelDaoProvider is not checked because it came straight from the constructor
                // call above.
                config1.getClass();
                // The local playlistStore is what CompositeProvider receives; the field keeps
                // the same object for later readers.
                ValueProvider playlistStore = serviceBuilder.playlistStore = SingletonProviderCompanion.create(
                        new PlaylistStoreFactory(playlistDao1, channelDaoProvider, groupDao1, triple1, source1, config1));
                CompositeProvider.Companion.getClass();
                PlaylistDaoProvider playlistDao2 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao2 = serviceBuilder.channelDaoProvider;
                ValueProvider quad1 = serviceBuilder.quadProvider;
                ValueProvider view1 = serviceBuilder.viewProvider;
                ServiceKey config2 = serviceBuilder.config;
                playlistDao2.getClass();
                channelDao2.getClass();
                quad1.getClass();
                view1.getClass();
                config2.getClass();
                // The channel importer is built from the playlist and channel DAO providers, the
                // playlist store local, quadProvider, viewProvider and config, so it must follow
                // all of those steps.
                serviceBuilder.channelImporter = SingletonProviderCompanion.create(
                        new CompositeProvider(playlistDao2, channelDao2, playlistStore, quad1, view1, config2));
                NetworkClientFactory.Companion.getClass();
                ValueProvider httpClient1 = serviceBuilder.httpClientProvider;
                httpClient1.getClass();
                // networkClient wraps the HTTP client provider from the start of this case. The
                // M3U, remote, Stalker and Xtream clients and the sync service all read it back.
                serviceBuilder.networkClient = SingletonProviderCompanion.create(new NetworkClientFactory(httpClient1));
                // Only LazyPairProvider can reach this store, because it is not kept on
                // serviceBuilder.
                ValueProvider preferencesStore = SingletonProviderCompanion.create(ServiceKey.PREFERENCES_STORE);
                LazyPairProvider.Companion.getClass();
                ValueProvider view2 = serviceBuilder.viewProvider;
                view2.getClass();
                // The preferences provider combines viewProvider with the local preferences store.
                // The chained assignment gives the history repository the same object through the
                // local.
                ValueProvider preferences = serviceBuilder.preferences = SingletonProviderCompanion.create(
                        new LazyPairProvider(view2, preferencesStore));
                HistoryRepositoryFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao3 = serviceBuilder.playlistDaoProvider;
                DaoProvider history1 = serviceBuilder.historyProvider;
                playlistDao3.getClass();
                history1.getClass();
                // The history repository takes the preferences local directly, so it depends on
                // the assignment just above it.
                serviceBuilder.historyRepository = SingletonProviderCompanion.create(
                        new HistoryRepositoryFactory(playlistDao3, history1, preferences));
                // The M3U parser provider is kept only in this local. It is passed once, as the
                // fourth argument of M3uSourceFactory.
                ValueProvider m3uParser = SingletonProviderCompanion.create(ServiceKey.M3U_PARSER);
                M3uSourceFactory.Companion.getClass();
                ValueProvider network1 = serviceBuilder.networkClient;
                DaoProvider history2 = serviceBuilder.historyProvider;
                PlaylistDaoProvider playlistDao4 = serviceBuilder.playlistDaoProvider;
                ValueProvider triple2 = serviceBuilder.tripleProvider;
                ValueProvider historyRepository1 = serviceBuilder.historyRepository;
                ValueProvider source2 = serviceBuilder.sourceProvider;
                ServiceKey viewKey1 = serviceBuilder.viewKey;
                network1.getClass();
                history2.getClass();
                playlistDao4.getClass();
                triple2.getClass();
                historyRepository1.getClass();
                source2.getClass();
                viewKey1.getClass();
                // The M3U source has the longest list of inputs among the source factories,
                // including historyRepository. It therefore has to follow the history repository
                // step and not only the network client step.
                serviceBuilder.m3uSource = SingletonProviderCompanion.create(new M3uSourceFactory(network1, history2,
                        playlistDao4, m3uParser, triple2, historyRepository1, source2, viewKey1));
                // The remote parser provider, like the M3U parser, exists only as a local argument
                // to its source factory.
                ValueProvider remoteParser = SingletonProviderCompanion.create(ServiceKey.REMOTE_PARSER);
                RemoteSourceFactory.Companion.getClass();
                ValueProvider network2 = serviceBuilder.networkClient;
                PlaylistDaoProvider playlistDao5 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao3 = serviceBuilder.channelDaoProvider;
                ValueProvider triple3 = serviceBuilder.tripleProvider;
                ValueProvider source3 = serviceBuilder.sourceProvider;
                ServiceKey viewKey2 = serviceBuilder.viewKey;
                network2.getClass();
                playlistDao5.getClass();
                channelDao3.getClass();
                triple3.getClass();
                source3.getClass();
                viewKey2.getClass();
                // The remote source reads the network client, playlist and channel DAO providers,
                // the parser local, tripleProvider, sourceProvider and viewKey.
                serviceBuilder.remoteSource = SingletonProviderCompanion.create(new RemoteSourceFactory(network2,
                        playlistDao5, channelDao3, remoteParser, triple3, source3, viewKey2));
                // dataSourceCache is shared by the Stalker and Xtream client factories, the update
                // client and the backup service. The chained local is what StalkerClient receives
                // on the next line.
                ValueProvider dataSourceCache = serviceBuilder.dataSourceCache = SingletonProviderCompanion.create(ServiceKey.DATA_SOURCE_CACHE);
                // StalkerClient's factory receives networkClient and viewKey read directly from
                // the builder, with no getClass() check before the call, unlike the factories
                // built with new in this case.
                ValueProvider stalkerClient = serviceBuilder.stalkerClient = SingletonProviderCompanion.create(
                        StalkerClient.MetroFactory.Companion.create(serviceBuilder.networkClient, dataSourceCache, serviceBuilder.viewKey));
                ClientProvider.Companion.getClass();
                PlaylistDaoProvider playlistDao6 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao4 = serviceBuilder.channelDaoProvider;
                ValueProvider triple4 = serviceBuilder.tripleProvider;
                ValueProvider source4 = serviceBuilder.sourceProvider;
                ServiceKey viewKey3 = serviceBuilder.viewKey;
                playlistDao6.getClass();
                channelDao4.getClass();
                triple4.getClass();
                source4.getClass();
                viewKey3.getClass();
                // The Stalker source takes the stalkerClient local from the chained assignment
                // above, so the client must be built first.
                serviceBuilder.stalkerSource = SingletonProviderCompanion.create(new ClientProvider(playlistDao6,
                        channelDao4, stalkerClient, triple4, source4, viewKey3));
                // The Xtream client is built like the Stalker client but reads dataSourceCache
                // back from the field, not from the local. Both are the same object.
                ValueProvider xtreamClient = serviceBuilder.xtreamClient = SingletonProviderCompanion.create(
                        XtreamClient.MetroFactory.Companion.create(serviceBuilder.networkClient, serviceBuilder.dataSourceCache, serviceBuilder.viewKey));
                XtreamSourceFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao7 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao5 = serviceBuilder.channelDaoProvider;
                ValueProvider triple5 = serviceBuilder.tripleProvider;
                ValueProvider source5 = serviceBuilder.sourceProvider;
                ServiceKey viewKey4 = serviceBuilder.viewKey;
                playlistDao7.getClass();
                channelDao5.getClass();
                triple5.getClass();
                source5.getClass();
                viewKey4.getClass();
                // The Xtream source mirrors the Stalker source, with xtreamClient in the third
                // position.
                serviceBuilder.xtreamSource = SingletonProviderCompanion.create(new XtreamSourceFactory(playlistDao7,
                        channelDao5, xtreamClient, triple5, source5, viewKey4));
                CategoryDaoProvider.Companion.getClass();
                ValueProvider database6 = serviceBuilder.databaseProvider;
                database6.getClass();
                // The category DAO provider is stored unwrapped and kept in a local. The source
                // manager takes the local first, and sync, VOD and Stalker favorites read the
                // field back.
                CategoryDaoProvider categoryDaoProvider = serviceBuilder.categoryDaoProvider = new CategoryDaoProvider(database6);
                SourceManagerFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao8 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao6 = serviceBuilder.channelDaoProvider;
                ValueProvider xtreamSource1 = serviceBuilder.xtreamSource;
                ValueProvider remoteSource1 = serviceBuilder.remoteSource;
                ValueProvider stalkerSource1 = serviceBuilder.stalkerSource;
                ValueProvider m3uSource1 = serviceBuilder.m3uSource;
                ValueProvider playlistStore1 = serviceBuilder.playlistStore;
                ValueProvider source6 = serviceBuilder.sourceProvider;
                ValueProvider view3 = serviceBuilder.viewProvider;
                ServiceKey viewKey5 = serviceBuilder.viewKey;
                playlistDao8.getClass();
                channelDao6.getClass();
                xtreamSource1.getClass();
                remoteSource1.getClass();
                stalkerSource1.getClass();
                m3uSource1.getClass();
                playlistStore1.getClass();
                source6.getClass();
                view3.getClass();
                viewKey5.getClass();
                // The source manager joins all four source kinds with the playlist store, so it
                // must come after the Xtream, remote, Stalker and M3U steps. Its eleven arguments
                // are positional: changing their order must match SourceManagerFactory's
                // constructor.
                serviceBuilder.sourceManager = SingletonProviderCompanion.create(new SourceManagerFactory(categoryDaoProvider,
                        playlistDao8, channelDao6, xtreamSource1, remoteSource1, stalkerSource1, m3uSource1,
                        playlistStore1, source6, view3, viewKey5));
                // dispatchers is a ServiceKey constant passed through create. The TvController and
                // the sync, settings and sources view models read it.
                serviceBuilder.dispatchers = SingletonProviderCompanion.create(ServiceKey.DISPATCHERS);
                ContextProviderFactory.Companion.getClass();
                ContextProviderFn contextProviderFn6 = serviceBuilder.contextFn;
                contextProviderFn6.getClass();
                // The work scheduler depends only on the context. So far only the favorites
                // repository consumes it.
                serviceBuilder.workScheduler = SingletonProviderCompanion.create(new ContextProviderFactory(contextProviderFn6));
                FavoriteDaoProvider.Companion.getClass();
                ValueProvider database7 = serviceBuilder.databaseProvider;
                database7.getClass();
                // The favorite DAO provider is kept in a local for the favorites repository and in
                // a field for the Stalker favorites sync further down.
                FavoriteDaoProvider favoriteDaoProvider = serviceBuilder.favoriteDaoProvider = new FavoriteDaoProvider(database7);
                FavoritesRepositoryFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao9 = serviceBuilder.playlistDaoProvider;
                ValueProvider workScheduler1 = serviceBuilder.workScheduler;
                ServiceKey viewKey6 = serviceBuilder.viewKey;
                playlistDao9.getClass();
                workScheduler1.getClass();
                viewKey6.getClass();
                // The favorites repository needs the favorite DAO provider, the playlist DAO
                // provider, the work scheduler and viewKey.
                serviceBuilder.favoritesRepository = SingletonProviderCompanion.create(
                        new FavoritesRepositoryFactory(favoriteDaoProvider, playlistDao9, workScheduler1, viewKey6));
                AppInfoFactory.Companion.getClass();
                ContextProviderFn contextProviderFn7 = serviceBuilder.contextFn;
                contextProviderFn7.getClass();
                // appInfo is built from the context. No later step in this case reads it back.
                serviceBuilder.appInfo = SingletonProviderCompanion.create(new AppInfoFactory(contextProviderFn7));
                NetworkMonitorFactory.Companion.getClass();
                ContextProviderFn contextProviderFn8 = serviceBuilder.contextFn;
                contextProviderFn8.getClass();
                // The network monitor is read by the sync service, the TvController and the sync,
                // EPG and sources view model factories.
                serviceBuilder.networkMonitor = SingletonProviderCompanion.create(new NetworkMonitorFactory(contextProviderFn8));
                // appScope comes from a ServiceKey constant. The TvController, the backup service
                // and the backup and sources view models use it.
                serviceBuilder.appScope = SingletonProviderCompanion.create(ServiceKey.APP_SCOPE);
                EpgRepositoryFactory.Companion.getClass();
                DaoProvider history3 = serviceBuilder.historyProvider;
                PlaylistDaoProvider playlistDao10 = serviceBuilder.playlistDaoProvider;
                ValueProvider preferences1 = serviceBuilder.preferences;
                ServiceKey viewKey7 = serviceBuilder.viewKey;
                history3.getClass();
                playlistDao10.getClass();
                preferences1.getClass();
                viewKey7.getClass();
                // The EPG repository reads preferences, so it must follow the preferences step.
                // The channel repository reads it next.
                serviceBuilder.epgRepository = SingletonProviderCompanion.create(
                        new EpgRepositoryFactory(history3, playlistDao10, preferences1, viewKey7));
                RecordingDaoProvider.Companion.getClass();
                ValueProvider database8 = serviceBuilder.databaseProvider;
                database8.getClass();
                // The recording DAO provider goes by local into the channel repository and is read
                // back by the recording repository, reminders and the guide repository.
                RecordingDaoProvider recordingDaoProvider = serviceBuilder.recordingDaoProvider = new RecordingDaoProvider(database8);
                ComponentFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao11 = serviceBuilder.playlistDaoProvider;
                DaoProvider history4 = serviceBuilder.historyProvider;
                ValueProvider epgRepository1 = serviceBuilder.epgRepository;
                ValueProvider preferences2 = serviceBuilder.preferences;
                ServiceKey viewKey8 = serviceBuilder.viewKey;
                playlistDao11.getClass();
                history4.getClass();
                epgRepository1.getClass();
                preferences2.getClass();
                viewKey8.getClass();
                // Built by ComponentFactory, channelRepository depends on the EPG repository and
                // the recording DAO provider. Its chained local is passed straight into the
                // recording repository below.
                ValueProvider channelRepository = serviceBuilder.channelRepository = SingletonProviderCompanion.create(
                        new ComponentFactory(playlistDao11, history4, recordingDaoProvider, epgRepository1,
                                preferences2, viewKey8));
                RecordingRepositoryFactory.Companion.getClass();
                RecordingDaoProvider recordingDao1 = serviceBuilder.recordingDaoProvider;
                PlaylistDaoProvider playlistDao12 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao7 = serviceBuilder.channelDaoProvider;
                ServiceKey viewKey9 = serviceBuilder.viewKey;
                recordingDao1.getClass();
                playlistDao12.getClass();
                channelDao7.getClass();
                viewKey9.getClass();
                // The recording repository uses the channelRepository local, so it cannot move
                // above the channel repository step.
                serviceBuilder.recordingRepository = SingletonProviderCompanion.create(new RecordingRepositoryFactory(
                        recordingDao1, playlistDao12, channelDao7, channelRepository, viewKey9));
                AccountRepositoryFactory.Companion.getClass();
                ProfileDaoProvider.Companion.getClass();
                ValueProvider database9 = serviceBuilder.databaseProvider;
                database9.getClass();
                // The account DAO provider is created only as a local. No field keeps it, so only
                // AccountRepositoryFactory can reach it.
                ProfileDaoProvider accountDaoProvider = new ProfileDaoProvider(database9);
                ValueProvider view4 = serviceBuilder.viewProvider;
                ServiceKey viewKey10 = serviceBuilder.viewKey;
                view4.getClass();
                viewKey10.getClass();
                // The chained local accountRepository feeds parental control directly. The field
                // is read by the TvController and by most view model factories.
                ValueProvider accountRepository = serviceBuilder.accountRepository = SingletonProviderCompanion.create(
                        new AccountRepositoryFactory(accountDaoProvider, view4, viewKey10));
                ParentalControlFactory.Companion.getClass();
                ValueProvider view5 = serviceBuilder.viewProvider;
                ServiceKey viewKey11 = serviceBuilder.viewKey;
                view5.getClass();
                viewKey11.getClass();
                // Parental control depends on the account repository local just above it and on
                // viewProvider.
                serviceBuilder.parentalControl = SingletonProviderCompanion.create(
                        new ParentalControlFactory(accountRepository, view5, viewKey11));
                SearchRepositoryFactory.Companion.getClass();
                SmartDaoProvider smartDao1 = serviceBuilder.smartDaoProvider;
                PlaylistDaoProvider playlistDao13 = serviceBuilder.playlistDaoProvider;
                ValueProvider preferences3 = serviceBuilder.preferences;
                ServiceKey viewKey12 = serviceBuilder.viewKey;
                smartDao1.getClass();
                playlistDao13.getClass();
                preferences3.getClass();
                viewKey12.getClass();
                // The local searchRepository is passed to ProviderFactory2, so search is
                // built before reminders.
                ValueProvider searchRepository = serviceBuilder.searchRepository = SingletonProviderCompanion.create(
                        new SearchRepositoryFactory(smartDao1, playlistDao13, preferences3, viewKey12));
                ProviderFactory2.Companion.getClass();
                RecordingDaoProvider recordingDao2 = serviceBuilder.recordingDaoProvider;
                ValueProvider view6 = serviceBuilder.viewProvider;
                ServiceKey viewKey13 = serviceBuilder.viewKey;
                recordingDao2.getClass();
                view6.getClass();
                viewKey13.getClass();
                // The reminder repository reads the recording DAO provider, viewProvider and the
                // searchRepository local, so it has to follow the search step.
                serviceBuilder.reminderRepository = SingletonProviderCompanion.create(
                        new ProviderFactory2(recordingDao2, view6, searchRepository, viewKey13));
                GroupRepositoryFactory.Companion.getClass();
                GroupDaoProvider groupDao2 = serviceBuilder.groupDaoProvider;
                ServiceKey viewKey14 = serviceBuilder.viewKey;
                groupDao2.getClass();
                viewKey14.getClass();
                // The group repository needs only the group DAO provider and viewKey.
                serviceBuilder.groupRepository = SingletonProviderCompanion.create(new GroupRepositoryFactory(groupDao2, viewKey14));
                SyncServiceFactory.Companion.getClass();
                CategoryDaoProvider categoryDao1 = serviceBuilder.categoryDaoProvider;
                PlaylistDaoProvider playlistDao14 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao8 = serviceBuilder.channelDaoProvider;
                ValueProvider xtreamClient1 = serviceBuilder.xtreamClient;
                ValueProvider stalkerClient1 = serviceBuilder.stalkerClient;
                ValueProvider playlistStore2 = serviceBuilder.playlistStore;
                ValueProvider source7 = serviceBuilder.sourceProvider;
                ValueProvider networkMonitor1 = serviceBuilder.networkMonitor;
                ValueProvider network3 = serviceBuilder.networkClient;
                ServiceKey viewKey15 = serviceBuilder.viewKey;
                categoryDao1.getClass();
                playlistDao14.getClass();
                channelDao8.getClass();
                xtreamClient1.getClass();
                stalkerClient1.getClass();
                playlistStore2.getClass();
                source7.getClass();
                networkMonitor1.getClass();
                network3.getClass();
                viewKey15.getClass();
                // The sync service needs both remote clients, the network monitor and the network
                // client. It therefore has to follow all of those steps, and the TvController and
                // several view models read it back.
                serviceBuilder.syncService = SingletonProviderCompanion.create(new SyncServiceFactory(categoryDao1,
                        playlistDao14, channelDao8, xtreamClient1, stalkerClient1, playlistStore2, source7,
                        networkMonitor1, network3, viewKey15));
                UpdateClientFactory.Companion.getClass();
                ValueProvider httpClient2 = serviceBuilder.httpClientProvider;
                ValueProvider dataSourceCache1 = serviceBuilder.dataSourceCache;
                ServiceKey viewKey16 = serviceBuilder.viewKey;
                httpClient2.getClass();
                dataSourceCache1.getClass();
                viewKey16.getClass();
                // The update client is only a local. The HTTP client, data source cache and
                // viewKey reach the component solely through the update manager built next.
                ValueProvider updateClient = SingletonProviderCompanion.create(
                        new UpdateClientFactory(httpClient2, dataSourceCache1, viewKey16));
                UpdateManagerFactory.Companion.getClass();
                ContextProviderFn contextProviderFn9 = serviceBuilder.contextFn;
                ValueProvider view7 = serviceBuilder.viewProvider;
                ServiceKey viewKey17 = serviceBuilder.viewKey;
                contextProviderFn9.getClass();
                view7.getClass();
                viewKey17.getClass();
                // The update manager combines the context, the update client local, viewProvider
                // and viewKey. The update checker, the TvController and the update view model read
                // it back.
                serviceBuilder.updateManager = SingletonProviderCompanion.create(
                        new UpdateManagerFactory(contextProviderFn9, updateClient, view7, viewKey17));
                ServiceFactory.Companion.getClass();
                ChannelDaoProvider channelDao9 = serviceBuilder.channelDaoProvider;
                PlaylistDaoProvider playlistDao15 = serviceBuilder.playlistDaoProvider;
                CategoryDaoProvider categoryDao2 = serviceBuilder.categoryDaoProvider;
                ValueProvider xtreamClient2 = serviceBuilder.xtreamClient;
                ValueProvider preferences4 = serviceBuilder.preferences;
                ServiceKey viewKey18 = serviceBuilder.viewKey;
                channelDao9.getClass();
                playlistDao15.getClass();
                categoryDao2.getClass();
                xtreamClient2.getClass();
                preferences4.getClass();
                viewKey18.getClass();
                // vodRepository, built by ServiceFactory, reads the Xtream client and the category
                // DAO provider. The VOD, movies, series, search, player and TvController factories
                // use it.
                serviceBuilder.vodRepository = SingletonProviderCompanion.create(new ServiceFactory(channelDao9,
                        playlistDao15, categoryDao2, xtreamClient2, preferences4, viewKey18));
                // The player config provider is created here and passed only to
                // PlayerFactoryProvider.
                ValueProvider playerConfig = SingletonProviderCompanion.create(ServiceKey.PLAYER_CONFIG);
                PlayerFactoryProvider.Companion.getClass();
                ContextProviderFn contextProviderFn10 = serviceBuilder.contextFn;
                ValueProvider settings1 = serviceBuilder.settingsProvider;
                ValueProvider key1 = serviceBuilder.keyProvider;
                contextProviderFn10.getClass();
                settings1.getClass();
                key1.getClass();
                // The player factory uses the context, settings, the player config local and
                // keyProvider. The TvController, player and home view models read it back.
                serviceBuilder.playerFactory = SingletonProviderCompanion.create(
                        new PlayerFactoryProvider(contextProviderFn10, settings1, playerConfig, key1));
                // The locale provider comes from a ServiceKey constant and is read only by the
                // TvController factory.
                serviceBuilder.localeProvider = SingletonProviderCompanion.create(ServiceKey.LOCALE);
                // analytics is kept as a local for the TvController factory (BundleFactory) and as a
                // field for the player view model.
                ValueProvider analytics = serviceBuilder.analytics = SingletonProviderCompanion.create(ServiceKey.ANALYTICS);
                BundleFactory.Companion.getClass();
                ValueProvider appScope1 = serviceBuilder.appScope;
                ValueProvider channelRepository1 = serviceBuilder.channelRepository;
                ValueProvider vodRepository1 = serviceBuilder.vodRepository;
                ValueProvider epgRepository2 = serviceBuilder.epgRepository;
                ValueProvider groupRepository1 = serviceBuilder.groupRepository;
                ValueProvider favoritesRepository1 = serviceBuilder.favoritesRepository;
                ValueProvider recordingRepository1 = serviceBuilder.recordingRepository;
                ValueProvider reminderRepository1 = serviceBuilder.reminderRepository;
                ValueProvider syncService1 = serviceBuilder.syncService;
                ValueProvider accountRepository1 = serviceBuilder.accountRepository;
                ValueProvider parentalControl1 = serviceBuilder.parentalControl;
                ValueProvider view8 = serviceBuilder.viewProvider;
                ValueProvider networkMonitor2 = serviceBuilder.networkMonitor;
                ValueProvider dispatchers1 = serviceBuilder.dispatchers;
                ValueProvider updateManager1 = serviceBuilder.updateManager;
                ValueProvider playerFactory1 = serviceBuilder.playerFactory;
                ValueProvider imageCache1 = serviceBuilder.imageCacheProvider;
                ValueProvider locale1 = serviceBuilder.localeProvider;
                ValueProvider profileFactory1 = serviceBuilder.profileFactory;
                appScope1.getClass();
                channelRepository1.getClass();
                vodRepository1.getClass();
                epgRepository2.getClass();
                groupRepository1.getClass();
                favoritesRepository1.getClass();
                recordingRepository1.getClass();
                reminderRepository1.getClass();
                syncService1.getClass();
                accountRepository1.getClass();
                parentalControl1.getClass();
                view8.getClass();
                networkMonitor2.getClass();
                dispatchers1.getClass();
                updateManager1.getClass();
                playerFactory1.getClass();
                imageCache1.getClass();
                locale1.getClass();
                profileFactory1.getClass();
                // The TvController (the companion's command handler, built by BundleFactory) reads
                // twenty providers, so it has to come after every repository, service and store it
                // lists. It is held only locally and handed to BackupServiceFactory.
                ValueProvider backupContent = SingletonProviderCompanion.create(new BundleFactory(analytics,
                        appScope1, channelRepository1, vodRepository1, epgRepository2, groupRepository1,
                        favoritesRepository1, recordingRepository1, reminderRepository1, syncService1,
                        accountRepository1, parentalControl1, view8, networkMonitor2, dispatchers1, updateManager1,
                        playerFactory1, imageCache1, locale1, profileFactory1));
                BackupServiceFactory.Companion.getClass();
                ContextProviderFn contextProviderFn11 = serviceBuilder.contextFn;
                ValueProvider appScope2 = serviceBuilder.appScope;
                ValueProvider dataSourceCache2 = serviceBuilder.dataSourceCache;
                ServiceKey viewKey19 = serviceBuilder.viewKey;
                ValueProvider profileFactory2 = serviceBuilder.profileFactory;
                contextProviderFn11.getClass();
                appScope2.getClass();
                dataSourceCache2.getClass();
                viewKey19.getClass();
                profileFactory2.getClass();
                // The backup service is the only step given the backupContent local, so the
                // TvController reaches the component through this provider.
                ValueProvider backupService = serviceBuilder.backupService = SingletonProviderCompanion.create(
                        new BackupServiceFactory(contextProviderFn11, appScope2, dataSourceCache2, backupContent,
                                viewKey19, profileFactory2));
                RestoreServiceFactory.Companion.getClass();
                ValueProvider view9 = serviceBuilder.viewProvider;
                ValueProvider profileFactory3 = serviceBuilder.profileFactory;
                view9.getClass();
                profileFactory3.getClass();
                // The restore service takes the backupService local from the chained assignment
                // above, plus viewProvider and profileFactory.
                serviceBuilder.restoreService = SingletonProviderCompanion.create(
                        new RestoreServiceFactory(backupService, view9, profileFactory3));
                UpdateCheckerFactory.Companion.getClass();
                ValueProvider updateManager2 = serviceBuilder.updateManager;
                updateManager2.getClass();
                // updateChecker is stored without create, so its field has the
                // UpdateCheckerFactory type. The settings and home view model factories take that
                // type directly.
                serviceBuilder.updateChecker = new UpdateCheckerFactory(updateManager2);
                StorageInfoFactory.Companion.getClass();
                ContextProviderFn contextProviderFn12 = serviceBuilder.contextFn;
                contextProviderFn12.getClass();
                // Storage info depends only on the context and feeds the backup view model
                // factory.
                serviceBuilder.storageInfo = SingletonProviderCompanion.create(new StorageInfoFactory(contextProviderFn12));
                SubtitleRepositoryFactory.Companion.getClass();
                SmartDaoProvider smartDao2 = serviceBuilder.smartDaoProvider;
                ValueProvider preferences5 = serviceBuilder.preferences;
                ServiceKey viewKey20 = serviceBuilder.viewKey;
                smartDao2.getClass();
                preferences5.getClass();
                viewKey20.getClass();
                // The subtitle repository's chained local goes straight into the catch-up
                // repository. The field is read by the player and channels view models.
                ValueProvider subtitleRepository = serviceBuilder.subtitleRepository = SingletonProviderCompanion.create(
                        new SubtitleRepositoryFactory(smartDao2, preferences5, viewKey20));
                CatchupRepositoryFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao16 = serviceBuilder.playlistDaoProvider;
                ValueProvider preferences6 = serviceBuilder.preferences;
                ServiceKey viewKey21 = serviceBuilder.viewKey;
                playlistDao16.getClass();
                preferences6.getClass();
                viewKey21.getClass();
                // The catch-up repository needs the subtitle repository local, so the two steps
                // must stay in this order.
                serviceBuilder.catchupRepository = SingletonProviderCompanion.create(
                        new CatchupRepositoryFactory(playlistDao16, subtitleRepository, preferences6, viewKey21));
                StalkerFavoritesSyncFactory.Companion.getClass();
                CategoryDaoProvider categoryDao3 = serviceBuilder.categoryDaoProvider;
                PlaylistDaoProvider playlistDao17 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao10 = serviceBuilder.channelDaoProvider;
                FavoriteDaoProvider favoriteDao1 = serviceBuilder.favoriteDaoProvider;
                ValueProvider stalkerClient2 = serviceBuilder.stalkerClient;
                ServiceKey viewKey22 = serviceBuilder.viewKey;
                categoryDao3.getClass();
                playlistDao17.getClass();
                channelDao10.getClass();
                favoriteDao1.getClass();
                stalkerClient2.getClass();
                viewKey22.getClass();
                serviceBuilder.stalkerFavoritesSync = SingletonProviderCompanion.create(new StalkerFavoritesSyncFactory(
                        categoryDao3, playlistDao17, channelDao10, favoriteDao1, stalkerClient2, viewKey22));
                PlaybackSettingsFactory.Companion.getClass();
                ValueProvider settings2 = serviceBuilder.settingsProvider;
                ValueProvider timer1 = serviceBuilder.timerProvider;
                ValueProvider data1 = serviceBuilder.dataProvider;
                settings2.getClass();
                timer1.getClass();
                data1.getClass();
                // Playback settings combine settings, timer and data providers, all set near the
                // top of this case. Only the player view model factory reads it.
                serviceBuilder.playbackSettings = SingletonProviderCompanion.create(
                        new PlaybackSettingsFactory(settings2, timer1, data1));
                SessionFactory.Companion.getClass();
                PlaylistDaoProvider playlistDao18 = serviceBuilder.playlistDaoProvider;
                ChannelDaoProvider channelDao11 = serviceBuilder.channelDaoProvider;
                RecordingDaoProvider recordingDao3 = serviceBuilder.recordingDaoProvider;
                ValueProvider channelRepository2 = serviceBuilder.channelRepository;
                ValueProvider preferences7 = serviceBuilder.preferences;
                ValueProvider searchRepository1 = serviceBuilder.searchRepository;
                ServiceKey viewKey23 = serviceBuilder.viewKey;
                playlistDao18.getClass();
                channelDao11.getClass();
                recordingDao3.getClass();
                channelRepository2.getClass();
                preferences7.getClass();
                searchRepository1.getClass();
                viewKey23.getClass();
                // The guide repository needs the channel and search repositories. The guide view
                // model factory reads it.
                serviceBuilder.guideRepository = SingletonProviderCompanion.create(new SessionFactory(
                        playlistDao18, channelDao11, recordingDao3, channelRepository2, preferences7,
                        searchRepository1, viewKey23));
                MapProviderFactory.Companion.getClass();
                // Both fields receive the same ApplicationRefs.EMPTY object through one chained
                // assignment. They are read back as the last two arguments of
                // ViewModelProviderFactory.
                serviceBuilder.assistedFactories = serviceBuilder.extraFactories = ApplicationRefs.EMPTY;
                ViewModelProviderFactory.Companion.getClass();
                // View model factories keyed by their view model class
                MapProviderFactory.Builder mapBuilder = new MapProviderFactory.Builder(3);
                // Each map key is the KClass of the class literal passed here, whatever the local
                // is named. This entry is stored under SettingsScope, with a ProviderWrapper over
                // viewProvider as its factory.
                KClass aboutKey = Reflection.getOrCreateKotlinClass(SettingsScope.class);
                ProviderWrapper.Companion.getClass();
                ValueProvider aboutView = serviceBuilder.viewProvider;
                aboutView.getClass();
                mapBuilder.put(aboutKey, new ProviderWrapper(aboutView));
                KClass favoritesKey = Reflection.getOrCreateKotlinClass(RecordingsViewModel.class);
                FavoritesViewModelFactory.Companion.getClass();
                ValueProvider favoritesFavorites = serviceBuilder.favoritesRepository;
                favoritesFavorites.getClass();
                // Each put pairs a class key with a factory built from providers read back from
                // the builder. All the repositories those factories name must already be assigned
                // when the entry is created.
                mapBuilder.put(favoritesKey, new FavoritesViewModelFactory(favoritesFavorites));
                KClass parentalKey = Reflection.getOrCreateKotlinClass(ParentalControlViewModel.class);
                ParentalControlViewModelFactory.Companion.getClass();
                ValueProvider parentalParental = serviceBuilder.parentalControl;
                parentalParental.getClass();
                mapBuilder.put(parentalKey, new ParentalControlViewModelFactory(parentalParental));
                KClass recordingsKey = Reflection.getOrCreateKotlinClass(FavoriteViewModel.class);
                SessionInfoProvider.Companion.getClass();
                ValueProvider recordingsRecordings = serviceBuilder.recordingRepository;
                ValueProvider recordingsAccounts = serviceBuilder.accountRepository;
                recordingsRecordings.getClass();
                recordingsAccounts.getClass();
                // This entry is keyed by FavoriteViewModel, and its factory takes the recording
                // and account repositories.
                mapBuilder.put(recordingsKey, new SessionInfoProvider(recordingsRecordings, recordingsAccounts));
                KClass syncKey = Reflection.getOrCreateKotlinClass(PlaylistController.class);
                SyncViewModelFactory.Companion.getClass();
                ValueProvider syncSync = serviceBuilder.syncService;
                ValueProvider syncNetwork = serviceBuilder.networkMonitor;
                ValueProvider syncDispatchers = serviceBuilder.dispatchers;
                ValueProvider syncProfiles = serviceBuilder.profileFactory;
                syncSync.getClass();
                syncNetwork.getClass();
                syncDispatchers.getClass();
                syncProfiles.getClass();
                // The PlaylistController entry gets the sync service, network monitor, dispatchers
                // and profile factory, all assigned earlier in this case.
                mapBuilder.put(syncKey, new SyncViewModelFactory(syncSync, syncNetwork, syncDispatchers, syncProfiles));
                KClass vodKey = Reflection.getOrCreateKotlinClass(LanguagesViewModel.class);
                VodViewModelFactory.Companion.getClass();
                ValueProvider vodVod = serviceBuilder.vodRepository;
                ValueProvider vodAccounts = serviceBuilder.accountRepository;
                vodVod.getClass();
                vodAccounts.getClass();
                mapBuilder.put(vodKey, new VodViewModelFactory(vodVod, vodAccounts));
                KClass pinKey = Reflection.getOrCreateKotlinClass(ParentalPinViewModel.class);
                PinViewModelFactory.Companion.getClass();
                ValueProvider pinParental = serviceBuilder.parentalControl;
                pinParental.getClass();
                mapBuilder.put(pinKey, new PinViewModelFactory(pinParental));
                KClass vodDetailsKey = Reflection.getOrCreateKotlinClass(MovieListViewModel2.class);
                VodDetailsViewModelFactory.Companion.getClass();
                ValueProvider vodDetailsVod = serviceBuilder.vodRepository;
                ValueProvider vodDetailsReminders = serviceBuilder.reminderRepository;
                ValueProvider vodDetailsAccounts = serviceBuilder.accountRepository;
                vodDetailsVod.getClass();
                vodDetailsReminders.getClass();
                vodDetailsAccounts.getClass();
                // The MovieListViewModel2 entry reads the VOD, reminder and account repositories.
                mapBuilder.put(vodDetailsKey, new VodDetailsViewModelFactory(vodDetailsVod, vodDetailsReminders, vodDetailsAccounts));
                KClass epgKey = Reflection.getOrCreateKotlinClass(GuideViewModel.class);
                EpgViewModelFactory.Companion.getClass();
                ValueProvider epgView = serviceBuilder.viewProvider;
                ValueProvider epgEpg = serviceBuilder.epgRepository;
                ValueProvider epgNetwork = serviceBuilder.networkMonitor;
                epgView.getClass();
                epgEpg.getClass();
                epgNetwork.getClass();
                mapBuilder.put(epgKey, new EpgViewModelFactory(epgView, epgEpg, epgNetwork));
                KClass preferencesKey = Reflection.getOrCreateKotlinClass(AccessGateHolder.class);
                WrappedStateFactory.Companion.getClass();
                ValueProvider preferencesPreferences = serviceBuilder.preferences;
                preferencesPreferences.getClass();
                mapBuilder.put(preferencesKey, new WrappedStateFactory(preferencesPreferences));
                KClass settingsKey = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                SettingsViewModelFactory.Companion.getClass();
                ValueProvider settingsView = serviceBuilder.viewProvider;
                ValueProvider settingsSync = serviceBuilder.syncService;
                ValueProvider settingsAccounts = serviceBuilder.accountRepository;
                ValueProvider settingsParental = serviceBuilder.parentalControl;
                UpdateCheckerFactory settingsUpdates = serviceBuilder.updateChecker;
                ValueProvider settingsDataSources = serviceBuilder.dataSourceProvider;
                ValueProvider settingsPreferences = serviceBuilder.preferences;
                ValueProvider settingsDispatchers = serviceBuilder.dispatchers;
                ValueProvider settingsBackup = serviceBuilder.backupService;
                settingsView.getClass();
                settingsSync.getClass();
                settingsAccounts.getClass();
                settingsParental.getClass();
                settingsUpdates.getClass();
                settingsDataSources.getClass();
                settingsPreferences.getClass();
                settingsDispatchers.getClass();
                settingsBackup.getClass();
                // The SettingsViewModel entry has the longest list of inputs in the map apart from
                // the player entry. It takes the unwrapped updateChecker and the backup service,
                // so it must come after both.
                mapBuilder.put(settingsKey, new SettingsViewModelFactory(settingsView, settingsSync, settingsAccounts,
                        settingsParental, settingsUpdates, settingsDataSources, settingsPreferences,
                        settingsDispatchers, settingsBackup));
                KClass moviesKey = Reflection.getOrCreateKotlinClass(MovieListViewModel.class);
                MoviesViewModelFactory.Companion.getClass();
                ValueProvider moviesVod = serviceBuilder.vodRepository;
                ValueProvider moviesRecordings = serviceBuilder.recordingRepository;
                ValueProvider moviesReminders = serviceBuilder.reminderRepository;
                ValueProvider moviesAccounts = serviceBuilder.accountRepository;
                moviesVod.getClass();
                moviesRecordings.getClass();
                moviesReminders.getClass();
                moviesAccounts.getClass();
                mapBuilder.put(moviesKey, new MoviesViewModelFactory(moviesVod, moviesRecordings, moviesReminders, moviesAccounts));
                KClass updateKey = Reflection.getOrCreateKotlinClass(FlowStateViewModel.class);
                UpdateViewModelFactory.Companion.getClass();
                ValueProvider updateView = serviceBuilder.viewProvider;
                ValueProvider updateUpdates = serviceBuilder.updateManager;
                updateView.getClass();
                updateUpdates.getClass();
                mapBuilder.put(updateKey, new UpdateViewModelFactory(updateView, updateUpdates));
                KClass backupKey = Reflection.getOrCreateKotlinClass(SearchScreenViewModel.class);
                BackupViewModelFactory.Companion.getClass();
                ValueProvider backupGroups = serviceBuilder.groupRepository;
                ValueProvider backupReminders = serviceBuilder.reminderRepository;
                ValueProvider backupRecordings = serviceBuilder.recordingRepository;
                ValueProvider backupAccounts = serviceBuilder.accountRepository;
                ValueProvider backupScope = serviceBuilder.appScope;
                ValueProvider backupBackup = serviceBuilder.backupService;
                ValueProvider backupRestore = serviceBuilder.restoreService;
                ValueProvider backupStorage = serviceBuilder.storageInfo;
                backupGroups.getClass();
                backupReminders.getClass();
                backupRecordings.getClass();
                backupAccounts.getClass();
                backupScope.getClass();
                backupBackup.getClass();
                backupRestore.getClass();
                backupStorage.getClass();
                // Keyed by SearchScreenViewModel, this entry needs the backup, restore and storage
                // info providers, which are among the last services built above.
                mapBuilder.put(backupKey, new BackupViewModelFactory(backupGroups, backupReminders, backupRecordings,
                        backupAccounts, backupScope, backupBackup, backupRestore, backupStorage));
                KClass playerKey = Reflection.getOrCreateKotlinClass(SearchViewModel.class);
                DependencyFactory.Companion.getClass();
                ValueProvider playerPlayer = serviceBuilder.playerFactory;
                ValueProvider playerStalkerFavorites = serviceBuilder.stalkerFavoritesSync;
                ValueProvider playerChannels = serviceBuilder.channelRepository;
                ValueProvider playerVod = serviceBuilder.vodRepository;
                ValueProvider playerEpg = serviceBuilder.epgRepository;
                ValueProvider playerReminders = serviceBuilder.reminderRepository;
                ValueProvider playerRecordings = serviceBuilder.recordingRepository;
                ValueProvider playerAccounts = serviceBuilder.accountRepository;
                ValueProvider playerFavorites = serviceBuilder.favoritesRepository;
                ValueProvider playerSync = serviceBuilder.syncService;
                ValueProvider playerGroups = serviceBuilder.groupRepository;
                ValueProvider playerView = serviceBuilder.viewProvider;
                ValueProvider playerAnalytics = serviceBuilder.analytics;
                ValueProvider playerPreferences = serviceBuilder.preferences;
                ValueProvider playerSubtitles = serviceBuilder.subtitleRepository;
                ValueProvider playerSearch = serviceBuilder.searchRepository;
                ValueProvider playerCatchup = serviceBuilder.catchupRepository;
                ValueProvider playerPlaybackSettings = serviceBuilder.playbackSettings;
                playerPlayer.getClass();
                playerStalkerFavorites.getClass();
                playerChannels.getClass();
                playerVod.getClass();
                playerEpg.getClass();
                playerReminders.getClass();
                playerRecordings.getClass();
                playerAccounts.getClass();
                playerFavorites.getClass();
                playerSync.getClass();
                playerGroups.getClass();
                playerView.getClass();
                playerAnalytics.getClass();
                playerPreferences.getClass();
                playerSubtitles.getClass();
                playerSearch.getClass();
                playerCatchup.getClass();
                playerPlaybackSettings.getClass();
                // The SearchViewModel entry receives eighteen providers, including playback
                // settings and the Stalker favorites sync, so it depends on almost every earlier
                // step of this case.
                mapBuilder.put(playerKey,
                        new DependencyFactory(playerPlayer, playerStalkerFavorites, playerChannels, playerVod,
                                playerEpg, playerReminders, playerRecordings, playerAccounts, playerFavorites,
                                playerSync, playerGroups, playerView, playerAnalytics, playerPreferences,
                                playerSubtitles, playerSearch, playerCatchup, playerPlaybackSettings));
                KClass seriesKey = Reflection.getOrCreateKotlinClass(SeriesViewModel.class);
                SeriesViewModelFactory.Companion.getClass();
                ValueProvider seriesVod = serviceBuilder.vodRepository;
                ValueProvider seriesRecordings = serviceBuilder.recordingRepository;
                ValueProvider seriesReminders = serviceBuilder.reminderRepository;
                ValueProvider seriesAccounts = serviceBuilder.accountRepository;
                seriesVod.getClass();
                seriesRecordings.getClass();
                seriesReminders.getClass();
                seriesAccounts.getClass();
                mapBuilder.put(seriesKey, new SeriesViewModelFactory(seriesVod, seriesRecordings, seriesReminders, seriesAccounts));
                KClass homeKey = Reflection.getOrCreateKotlinClass(VersionCheckViewModel.class);
                HomeViewModelFactory.Companion.getClass();
                ValueProvider homeView = serviceBuilder.viewProvider;
                ValueProvider homeSync = serviceBuilder.syncService;
                ValueProvider homeChannels = serviceBuilder.channelRepository;
                ValueProvider homeAccounts = serviceBuilder.accountRepository;
                UpdateCheckerFactory homeUpdates = serviceBuilder.updateChecker;
                ValueProvider homePlayer = serviceBuilder.playerFactory;
                homeView.getClass();
                homeSync.getClass();
                homeChannels.getClass();
                homeAccounts.getClass();
                homeUpdates.getClass();
                homePlayer.getClass();
                mapBuilder.put(homeKey, new HomeViewModelFactory(homeView, homeSync, homeChannels, homeAccounts, homeUpdates, homePlayer));
                KClass searchKey = Reflection.getOrCreateKotlinClass(CatalogViewModel.class);
                SearchViewModelFactory.Companion.getClass();
                ValueProvider searchVod = serviceBuilder.vodRepository;
                ValueProvider searchRecordings = serviceBuilder.recordingRepository;
                ValueProvider searchReminders = serviceBuilder.reminderRepository;
                ValueProvider searchAccounts = serviceBuilder.accountRepository;
                searchVod.getClass();
                searchRecordings.getClass();
                searchReminders.getClass();
                searchAccounts.getClass();
                mapBuilder.put(searchKey, new SearchViewModelFactory(searchVod, searchRecordings, searchReminders, searchAccounts));
                KClass languageKey = Reflection.getOrCreateKotlinClass(LanguageViewModel.class);
                LanguageViewModelFactory.Companion.getClass();
                ValueProvider languageView = serviceBuilder.viewProvider;
                languageView.getClass();
                mapBuilder.put(languageKey, new LanguageViewModelFactory(languageView));
                KClass restoreKey = Reflection.getOrCreateKotlinClass(RemoteDisconnectScope.class);
                RestoreViewModelFactory.Companion.getClass();
                ValueProvider restoreBackup = serviceBuilder.backupService;
                ValueProvider restoreRestore = serviceBuilder.restoreService;
                restoreBackup.getClass();
                restoreRestore.getClass();
                // The RemoteDisconnectScope entry takes only the backup and restore services.
                mapBuilder.put(restoreKey, new RestoreViewModelFactory(restoreBackup, restoreRestore));
                KClass channelsKey = Reflection.getOrCreateKotlinClass(ScheduleViewModel.class);
                ChannelsViewModelFactory.Companion.getClass();
                ValueProvider channelsChannels = serviceBuilder.channelRepository;
                ValueProvider channelsEpg = serviceBuilder.epgRepository;
                ValueProvider channelsFavorites = serviceBuilder.favoritesRepository;
                ValueProvider channelsReminders = serviceBuilder.reminderRepository;
                ValueProvider channelsAccounts = serviceBuilder.accountRepository;
                ValueProvider channelsSubtitles = serviceBuilder.subtitleRepository;
                ValueProvider channelsView = serviceBuilder.viewProvider;
                channelsChannels.getClass();
                channelsEpg.getClass();
                channelsFavorites.getClass();
                channelsReminders.getClass();
                channelsAccounts.getClass();
                channelsSubtitles.getClass();
                channelsView.getClass();
                // The ScheduleViewModel entry gets channels, EPG, favorites, reminders, accounts,
                // subtitles and viewProvider.
                mapBuilder.put(channelsKey, new ChannelsViewModelFactory(channelsChannels, channelsEpg,
                        channelsFavorites, channelsReminders, channelsAccounts, channelsSubtitles, channelsView));
                KClass sourcesKey = Reflection.getOrCreateKotlinClass(ImportViewModel.class);
                SourcesViewModelFactory.Companion.getClass();
                ValueProvider sourcesSync = serviceBuilder.syncService;
                ValueProvider sourcesDispatchers = serviceBuilder.dispatchers;
                ValueProvider sourcesView = serviceBuilder.viewProvider;
                ValueProvider sourcesNetwork = serviceBuilder.networkMonitor;
                ValueProvider sourcesScope = serviceBuilder.appScope;
                ValueProvider sourcesBackup = serviceBuilder.backupService;
                ValueProvider sourcesRestore = serviceBuilder.restoreService;
                ValueProvider sourcesProfiles = serviceBuilder.profileFactory;
                sourcesSync.getClass();
                sourcesDispatchers.getClass();
                sourcesView.getClass();
                sourcesNetwork.getClass();
                sourcesScope.getClass();
                sourcesBackup.getClass();
                sourcesRestore.getClass();
                sourcesProfiles.getClass();
                // The ImportViewModel entry mirrors much of the sync entry and adds viewProvider,
                // appScope, backup and restore.
                mapBuilder.put(sourcesKey, new SourcesViewModelFactory(sourcesSync, sourcesDispatchers, sourcesView,
                        sourcesNetwork, sourcesScope, sourcesBackup, sourcesRestore, sourcesProfiles));
                KClass guideKey = Reflection.getOrCreateKotlinClass(FlowViewModel.class);
                GuideViewModelFactory.Companion.getClass();
                ValueProvider guideGuide = serviceBuilder.guideRepository;
                ValueProvider guideAccounts = serviceBuilder.accountRepository;
                guideGuide.getClass();
                guideAccounts.getClass();
                mapBuilder.put(guideKey, new GuideViewModelFactory(guideGuide, guideAccounts));
                KClass channelListKey = Reflection.getOrCreateKotlinClass(ChannelProfilePair.class);
                PairProvider.Companion.getClass();
                ValueProvider channelListChannels = serviceBuilder.channelRepository;
                ValueProvider channelListAccounts = serviceBuilder.accountRepository;
                channelListChannels.getClass();
                channelListAccounts.getClass();
                // The last entry is keyed by ChannelProfilePair and pairs the channel and account
                // repositories.
                mapBuilder.put(channelListKey, new PairProvider(channelListChannels, channelListAccounts));
                // build() runs after the last put, so the finished map holds every entry added
                // above.
                MapProviderFactory viewModelFactoryMap = mapBuilder.build();
                ApplicationRef extraFactories = serviceBuilder.extraFactories;
                ApplicationRef assistedFactories = serviceBuilder.assistedFactories;
                extraFactories.getClass();
                assistedFactories.getClass();
                serviceBuilder.viewModelFactory = SingletonProviderCompanion.create(
                        new ViewModelProviderFactory(viewModelFactoryMap, extraFactories, assistedFactories));
                PairSupplier.Companion.getClass();
                ValueProvider settings3 = serviceBuilder.settingsProvider;
                ServiceKey viewKey24 = serviceBuilder.viewKey;
                settings3.getClass();
                viewKey24.getClass();
                // playbackHistory is the final provider assigned. It reads only settings and
                // viewKey, so its position at the end is not required by its inputs.
                serviceBuilder.playbackHistory = SingletonProviderCompanion.create(new PairSupplier(settings3, viewKey24));
                // The finished component is returned as Object; nothing in this instance keeps a
                // reference to it.
                return serviceBuilder;
            }
            case 1: {
                // httpClient (the image HTTP client) is null until SolviRioApplication.onCreate sets it.
                Lazy obj = this.application.httpClient;
                if (obj != null) {
                    // The stored value is cast to an OkHttp Call.Factory; any other type throws a
                    // ClassCastException.
                    return (Call.Factory) obj.getValue();
                }
                // This branch runs only when httpClient is still null and reports it under the
                // name imageHttpClient.
                UiHelpers.throwLateinit("imageHttpClient");
                // throw null lets the branch end without a return value. If throwLateinit ever
                // returned normally, this statement would throw a NullPointerException.
                throw null;
            }
            default: {
                SolviRioApplicationCompanion applicationCompanion2 = SolviRioApplication.Companion;
                SolviRioApplication solviRioApplication = this.application;
                // getNoBackupFilesDir is the Android Context directory whose files are left out of
                // automatic backup, so the image cache is not backed up.
                File noBackupFilesDir = solviRioApplication.getNoBackupFilesDir();
                // The getClass() call throws NullPointerException if the directory came back null,
                // before any path work starts.
                noBackupFilesDir.getClass();
                // The cache name starts as a relative File. The code below checks whether it has a
                // root and joins it to the no-backup directory only when it does not.
                File file = new File("image_cache");
                String path = file.getPath();
                path.getClass();
                // On Android separatorChar is '/', so only the leading-separator and no-root cases
                // below apply in practice there.
                char c = File.separatorChar;
                // Length of the root prefix of the path; zero means the path is relative
                int i = 0;
                // The first separator's position picks the rule. At 0 the path starts with a
                // separator, above 0 it may follow a drive letter, and -1 means there is no
                // separator.
                int firstSeparator = path.indexOf(c);
                if (firstSeparator != 0) {
                    // A separator right after a colon marks a drive root. For "C:\cache",
                    // firstSeparator is 2 and the root length is 3.
                    if (firstSeparator > 0 && path.charAt(firstSeparator - 1) == ':') {
                        i = firstSeparator + 1;
                    } else if (firstSeparator == -1 && StringUtilsKt.containsChar(path, ':')) {
                        i = path.length();
                    }
                } else {
                    // Two leading separators mark a server share. For "//srv/share/x", the next
                    // separator is at 5 and the one after at 11, so the root length is 12. For
                    // "//srv/share" it is the full length.
                    if (path.length() > 1 && path.charAt(1) == c) {
                        int indexOfChar = path.indexOf(c, 2);
                        if (indexOfChar >= 0) {
                            int indexOfChar2 = path.indexOf(c, indexOfChar + 1);
                            i = indexOfChar2 >= 0 ? indexOfChar2 + 1 : path.length();
                        } else {
                            // "//srv" has no further separator after index 2, so only the first
                            // character counts as root.
                            i = 1;
                        }
                    } else {
                        // A single leading separator, as in "/data", gives a root length of 1, so
                        // the path is used as absolute.
                        i = 1;
                    }
                }
                // For "image_cache" there is no separator and no colon, so i stays 0 and the name
                // is joined onto the no-backup directory. Any rooted path skips this block and
                // keeps the File as created.
                if (i <= 0) {
                    String file2 = noBackupFilesDir.toString();
                    file2.getClass();
                    if (file2.length() != 0 && !StringUtilsKt.containsChar(file2, c)) {
                        file = new File(file2 + c + file);
                    } else {
                        file = new File(file2 + file);
                    }
                }
                // 96 MiB on the default file system.
                return new DiskCache.Builder().directory(Path.get(file)).maxSizeBytes(100663296L).build();
            }
        }
    }
}
