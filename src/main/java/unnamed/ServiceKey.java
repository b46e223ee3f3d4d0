package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * The graph's bindings that need no other binding (Metro provider functions, merged into one
 * class): ServiceProvider case 0 wraps each constant in a SingletonProvider, so every invoke()
 * builds a new value and the graph keeps the first one. The value types are read from the
 * factories that consume them.
 */
public enum ServiceKey implements ContextSupplier {
    /** CoroutineDispatcher for CPU-bound work (SearchIndexer, CatalogUpgrader2). */
    CONFIG,
    /** CoroutineDispatcher for blocking I/O: the last argument of the repositories and clients. */
    VIEW,
    /** The JSON settings of the Xtream, Stalker and update clients. */
    DATA_SOURCE_CACHE,
    /** The OkHttp connection pool that HttpClientProvider builds the shared client around. */
    HTTP_CLIENT,
    /**
     * Whether the player engine is busy (PlayerPaneController's settingsStore, which MainActivity
     * clears): imports await it as their TransactionGate before each batch.
     */
    KEY,
    /** The companion's form state (MainActivity.themeHolder, the import and backup view models). */
    APP_SCOPE,
    /** The companion's command bridge (TvController.config, MainActivity.remoteBridge). */
    ANALYTICS,
    /** Progress of the catalogue sync (TvController.syncProgress, the sync and settings view models). */
    DISPATCHERS,
    /** TvController.device. */
    LOCALE,
    /** The call factory streams are played and recorded through (PlayerPaneController, PlaylistRecorder). */
    SETTINGS,
    /** The plain OkHttp client ImageCacheProvider wraps. */
    IMAGE_CACHE,
    /**
     * Whether the system reports memory pressure (SolviRioApplication.memoryPressure, which
     * onTrimMemory keeps current); the import gate and the playback settings read it.
     */
    DATA,
    /** AccessGate's key (no member of AccessGate reads it). */
    PREFERENCES_STORE,
    /** The XMLTV guide parser (M3uSourceFactory, which builds the guide syncer). */
    M3U_PARSER,
    /** The M3U playlist parser (RemoteSourceFactory, which builds the playlist fetcher). */
    REMOTE_PARSER,
    /** PlayerPaneController's trackRepository, which it keeps and never reads. */
    PLAYER_CONFIG;

    @Override
    public final Object invoke() {
        switch (this) {
            case CONFIG:
                return Dispatchers.getDefault();
            case VIEW:
                return Dispatchers.getIO();
            case DATA_SOURCE_CACHE:
                return JsonKt.Json(Json.Default, ServiceKey::configureJson);
            case HTTP_CLIENT:
                // OkHttp's defaults: 5 idle connections, kept for 5 minutes.
                return new ConnectionPool(5, 5L, TimeUnit.MINUTES);
            case KEY:
                return new PlayerActivityState();
            case APP_SCOPE:
                return new RemoteFormHolder();
            case ANALYTICS:
                return new RemoteBridge();
            case DISPATCHERS:
                return new SyncState();
            case LOCALE:
                return new DeviceController();
            case SETTINGS:
                return new HttpClient();
            case IMAGE_CACHE:
                return new OkHttpClient();
            case DATA:
                return new MemoryPressure();
            case PREFERENCES_STORE:
                return Job.Key;
            case M3U_PARSER:
                return new XmltvParser();
            case REMOTE_PARSER:
                return new PlaylistParser();
            default:
                return Unit.INSTANCE;
        }
    }

    /** Servers add fields the DTOs do not declare; those are skipped. */
    private static Unit configureJson(JsonBuilder builder) {
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }
}
