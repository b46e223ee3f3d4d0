package tv.solvirio.core.data.work

import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamClient
import unnamed.AccessGate
import unnamed.ApplicationRef
import unnamed.ContextProviderFn
import unnamed.DatabaseProvider
import unnamed.DeviceEnvironment
import unnamed.DeviceProfiler
import unnamed.EpgSyncer
import unnamed.FingerprintSource
import unnamed.HttpClient
import unnamed.MemoryPressure
import unnamed.PageFetcher
import unnamed.PlaybackImportGate
import unnamed.PlayerActivityState
import unnamed.PlaylistFetcher
import unnamed.PlaylistParser
import unnamed.PlaylistSyncer
import unnamed.PreferenceStore2
import unnamed.SearchIndexer
import unnamed.SyncMarkChecker
import unnamed.SyncState
import unnamed.SyntheticEpgSyncer
import unnamed.XmltvParser
import unnamed.XtreamCategoryMapper

/** B1: the catalogue sync worker, asked for one source, imports that source's playlist. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogSyncWorkerTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun syncWorkerImportsTheRequestedSource() = runBlocking {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        val base = server.url("/").toString().trimEnd('/')
        server.enqueue(
            MockResponse().setBody(
                """
                #EXTM3U
                #EXTINF:-1 tvg-id="news.uk" group-title="News",News One
                $base/live/news.ts
                """.trimIndent(),
            ),
        )
        val app = ApplicationProvider.getApplicationContext<Application>()
        val db = DatabaseProvider(ContextProviderFn(null, ApplicationRef(app))).invoke() as SolviRioDatabase
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val io = Dispatchers.IO
        val http = HttpClient()
        val json = Json { ignoreUnknownKeys = true }
        val gate = PlaybackImportGate(PlayerActivityState(), MemoryPressure(), DeviceProfiler(DeviceEnvironment(app)))
        val marks = SyncMarkChecker(db.syncMarkDao(), FingerprintSource(app))
        val syncer = PlaylistSyncer(
            db.sourceDao(), db.catalogDao(), db.vodDao(),
            XtreamCategoryMapper(XtreamClient(http, json, io), db.catalogDao(), db.vodDao(), gate, marks, io),
            PlaylistFetcher(http, db.catalogDao(), db.vodDao(), gate, marks, PlaylistParser(), io),
            PageFetcher(StalkerClient(http, json, io), db.catalogDao(), db.vodDao(), gate, marks, io),
            EpgSyncer(
                http, db.epgDao(), db.catalogDao(), io, XmltvParser(), gate,
                SyntheticEpgSyncer(db.catalogDao(), db.epgDao(), AccessGate(store, Job)), marks,
            ),
            SearchIndexer(db.catalogDao(), db.vodDao(), db.searchDao(), gate, marks, io),
            marks, store, io,
        )
        val syncState = SyncState()
        val id = db.sourceDao().insert(SourceEntity(name = "home", type = "M3U", url = "$base/list.m3u", userAgent = "test"))
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                CatalogSyncWorker(appContext, workerParameters, syncer, syncState)
        }
        val worker = TestListenableWorkerBuilder<CatalogSyncWorker>(app)
            .setInputData(workDataOf(CatalogSyncWorker.KEY_SOURCE_ID to id))
            .setWorkerFactory(factory)
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals("/list.m3u", server.takeRequest().path)
        assertEquals("News One", db.catalogDao().findChannel("$id:news.uk")!!.name)
        assertNull(syncState.status.value)
        db.close()
    }
}
