package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamClient

/**
 * Shared by the playlist import tests (the runner and plain Application come with it): a MockWebServer
 * on 127.0.0.1 for the M3U playlist, the app's database, a settings store in a temporary folder and
 * the PlaylistSyncer the graph builds over them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class PlaylistSyncFixture {
    @get:Rule
    val folder = TemporaryFolder()
    protected val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }
    /** The server's address, without the closing slash. */
    protected val base = server.url("/").toString().trimEnd('/')
    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected val db = DatabaseProvider(ContextProviderFn(null, ApplicationRef(app))).invoke() as SolviRioDatabase
    protected val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
    protected val io = Dispatchers.IO
    protected val http = HttpClient()
    protected val json = Json { ignoreUnknownKeys = true }
    /** The player's busy flag, which holds imports at their next batch. */
    protected val player = PlayerActivityState()
    protected val gate = PlaybackImportGate(player, MemoryPressure(), DeviceProfiler(DeviceEnvironment(app)))
    protected val marks = SyncMarkChecker(db.syncMarkDao(), FingerprintSource(app))
    protected val index = SearchIndexer(db.catalogDao(), db.vodDao(), db.searchDao(), gate, marks, io)
    protected val syncer = PlaylistSyncer(
        db.sourceDao(), db.catalogDao(), db.vodDao(),
        XtreamCategoryMapper(XtreamClient(http, json, io), db.catalogDao(), db.vodDao(), gate, marks, io),
        PlaylistFetcher(http, db.catalogDao(), db.vodDao(), gate, marks, PlaylistParser(), io),
        PageFetcher(StalkerClient(http, json, io), db.catalogDao(), db.vodDao(), gate, marks, io),
        EpgSyncer(
            http, db.epgDao(), db.catalogDao(), io, XmltvParser(), gate,
            SyntheticEpgSyncer(db.catalogDao(), db.epgDao(), AccessGate(store, Job)), marks,
        ),
        index, marks, store, io,
    )
    protected val upgrader = CatalogUpgrader2(
        db.catalogDao(), db.vodDao(), index, AppDependencies(DatabaseFiles(app, db), db.epgDao(), db.smartDao(), io), store, io,
    )

    @After
    fun stop() {
        db.close()
        server.shutdown()
    }

    /** Answers every request with the playlist of [lines] under its #EXTM3U header (with [etag] when given). */
    protected fun servePlaylist(vararg lines: String, etag: String? = null) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("#EXTM3U\n" + lines.joinToString("\n"))
                .apply { if (etag != null) setHeader("ETag", etag) }
        }
    }

    /** Stores the served playlist as the M3U source "home"; its id. */
    protected suspend fun insertSource() =
        db.sourceDao().insert(SourceEntity(name = "home", type = "M3U", url = "$base/list.m3u", userAgent = "test"))
}
