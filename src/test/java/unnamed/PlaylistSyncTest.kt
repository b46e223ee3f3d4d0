package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Assert.assertTrue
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

/** I6/I7: an M3U source synced through PlaylistSyncer lands its channels, movies and series in the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlaylistSyncTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = MockWebServer()

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun m3uSourceIsImportedIntoTheCatalogue() = runBlocking {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0)
        val base = server.url("/").toString().trimEnd('/')
        server.enqueue(
            MockResponse().setHeader("ETag", "\"v1\"").setBody(
                """
                #EXTM3U
                #EXTINF:-1 tvg-id="news.uk" tvg-chno="7" group-title="News",News One
                $base/live/news.ts
                #EXTINF:-1 tvg-id="sport.de" group-title="Sports",Sport Plus
                #EXTVLCOPT:http-user-agent=Agent/1.0
                $base/live/sport.ts
                #EXTINF:-1 group-title="Movies",The Long Road
                $base/movie/201.mp4
                #EXTINF:-1 group-title="Series",Harbour Lights S01E02
                $base/series/401.mp4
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
        val id = db.sourceDao().insert(SourceEntity(name = "home", type = "M3U", url = "$base/list.m3u", userAgent = "test"))

        val result = syncer.syncPlaylist(db.sourceDao().getSource(id)!!.toModel(), ImportProgress(), SyncOptions(1_000L, null))

        val report = (result as ImportSuccess).value
        assertEquals(2, report.liveItems)
        assertEquals(1, report.movies)
        assertEquals(1, report.series)
        assertEquals("/list.m3u", server.takeRequest().path)
        assertEquals(2, db.catalogDao().countBySource(id))
        val news = db.catalogDao().findChannel("$id:news.uk")!!
        assertEquals("News One", news.name)
        assertEquals(7, news.number)
        assertEquals("$id:g:live:news", news.categoryId)
        assertEquals("Agent/1.0", db.catalogDao().findChannel("$id:sport.de")!!.userAgent)
        assertEquals(listOf("News", "Sports"), db.catalogDao().getCategories("LIVE").map { it.name })
        assertEquals(1, db.vodDao().countMovies(id))
        assertEquals(1, db.vodDao().countSeries(id))
        val source = db.sourceDao().getSource(id)!!
        assertTrue((source.lastSyncAt ?: 0L) > 0L)
        assertNull(source.lastSyncError)
        db.close()
    }
}
