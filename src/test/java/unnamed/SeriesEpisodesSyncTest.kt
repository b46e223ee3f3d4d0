/*
 * Checks, on Robolectric with an in-memory Room database and a local MockWebServer standing in for
 * the panel, how ContentRepository.countStitchedSeries fetches a series from the panel's
 * get_series_info action, stores its episodes, counts and genres, and answers later calls without
 * a new request. Each test starts the server, queues JSON bodies in the order the repository will
 * ask for them, then calls panelSeries, which reads the server's port into the source URL. Results
 * are read back through the vod DAO and the server's request log.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.net.InetAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.xtream.XtreamClient

// Opening an Xtream series loads its seasons and episodes once from the panel, stores the
// details and genres the panel sends, and later opens answer from the stored count.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeriesEpisodesSyncTest {
    /**
     * Holds the DataStore file that each repository's PreferenceStore2 writes, so no test reads
     * settings left by another.
     */
    @get:Rule
    val folder = TemporaryFolder()
    /**
     * Built fresh for each test instance and closed in close(), so rows never carry over between
     * tests.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()
    private val server = MockWebServer()

    @After
    fun close() {
        server.shutdown()
        db.close()
    }

    /** The panel's series [name] (its id [seriesId] there) stored as "s1" of an Xtream source, and the repository that opens it. */
    private suspend fun panelSeries(seriesId: String, name: String): ContentRepository {
        // This store only feeds the AccessGate the repository needs.
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        // The source URL is the mock server's loopback address, so every panel request lands on
        // the queued responses; the username and password come back in the request path checked
        // below.
        val source = db.sourceDao().insert(SourceEntity(name = "Panel", type = "XTREAM", url = "http://127.0.0.1:${server.port}",
            username = "user", password = "pass", userAgent = "test"))
        // "s1" is the local id the tests open; seriesId is the panel's id, which goes out as
        // series_id.
        db.vodDao().upsertSeries(listOf(SeriesEntity("s1", source, seriesId, name, name.lowercase())))
        // The client and repository both run on Dispatchers.IO, so runBlocking waits on real
        // background threads.
        return ContentRepository(db.vodDao(), db.catalogDao(), db.sourceDao(),
            XtreamClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO), AccessGate(store, Job), Dispatchers.IO)
    }

    @Test
    fun episodesLoadOnce() = runBlocking {
        // Port 0 lets the system pick a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Season 1 holds two episodes; the genre string names two genres and releaseDate gives the
        // year.
        server.enqueue(MockResponse().setBody(
            """{"info":{"name":"Dark","plot":"Time travel.","genre":"Drama, Mystery","releaseDate":"2017-12-01"},
               "seasons":[{"season_number":1,"name":"Season 1","episode_count":2}],
               "episodes":{"1":[{"id":"101","episode_num":1,"season":1,"title":"Secrets","container_extension":"mkv"},
                                {"id":"102","episode_num":2,"season":1,"title":"Lies"}]}}"""
        ))
        val repository = panelSeries("7", "Dark")

        // The call returns ImportSuccess carrying the number of episodes stored, here 2.
        assertEquals(2, (repository.countStitchedSeries("s1") as ImportSuccess).value)
        assertEquals(listOf("S1E1 Secrets", "S1E2 Lies"), db.vodDao().getEpisodesForSeries(listOf("s1")).map { "S${it.seasonNumber}E${it.episodeNumber} ${it.title}" })
        val series = db.vodDao().getSeries("s1")!!
        // Year from releaseDate, then one season and two episodes from the stored series row.
        assertEquals(listOf(2017, 1, 2), listOf(series.year, series.seasonCount, series.episodeCount))
        // Genres are stored upper-cased; sorted here because the DAO's order is not what is
        // checked.
        assertEquals(listOf("DRAMA", "MYSTERY"), db.vodDao().getGenresForItems(listOf("s1")).sortedBy { it })
        // The first recorded request carries the credentials and the panel id 7.
        assertEquals("/player_api.php?username=user&password=pass&action=get_series_info&series_id=7", server.takeRequest().path)

        // Loaded once: the second open makes no request.
        assertEquals(2, (repository.countStitchedSeries("s1") as ImportSuccess).value)
        // Still one request: the second open answered from the stored count.
        assertEquals(1, server.requestCount)
    }

    // A series followed over several evenings: the panel adds an episode and moves the series' last_modified on,
    // sending the listing otherwise unchanged; the catalogue sync writes the series again and the next open lists it.
    @Test
    fun aSeriesWhoseLastModifiedMovedOnLoadsItsEpisodesAgain() = runBlocking {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val arrival = """{"id":"401","episode_num":1,"season":1,"title":"Arrival"}"""
        // Two bodies queued: the first lists one episode, the second adds "Storm" as episode 2.
        server.enqueue(MockResponse().setBody("""{"info":{"name":"Harbour Lights"},"episodes":{"1":[$arrival]}}"""))
        server.enqueue(MockResponse().setBody("""{"info":{"name":"Harbour Lights"},"episodes":{"1":[$arrival,{"id":"402","episode_num":2,"season":1,"title":"Storm"}]}}"""))
        val repository = panelSeries("301", "Harbour Lights")
        val source = db.vodDao().getSeries("s1")!!.sourceId
        val listed = SeriesEntity("s1", source, "301", "Harbour Lights", "harbour lights", addedAt = 1_700_000_200_000)
        // The listing is written as the catalogue sync writes it, with the third argument at 2.
        db.vodDao().upsertSeries(listOf(listed), emptyList(), 2L)
        // First open takes the first body: one episode.
        assertEquals(1, (repository.countStitchedSeries("s1") as ImportSuccess).value)

        // Same series written again with a later addedAt and the third argument at 3; the next
        // open requests again and takes the second body, so the count becomes 2.
        db.vodDao().upsertSeries(listOf(listed.copy(addedAt = 1_700_000_900_000)), emptyList(), 3L)
        assertEquals(2, (repository.countStitchedSeries("s1") as ImportSuccess).value)
    }

    @Test
    fun anEpisodeWhoseInfoIsAnEmptyArrayIsListed() = runBlocking {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // Here "episodes" is a flat array instead of a map by season, and Storm's "info" is an
        // empty array instead of an object.
        server.enqueue(MockResponse().setBody(
            """{"info":{"name":"Harbour Lights"},
               "episodes":[{"id":"401","episode_num":1,"season":1,"title":"Arrival","info":{"duration_secs":2700}},
                           {"id":"402","episode_num":2,"season":1,"title":"Storm","info":[]}]}"""
        ))
        val repository = panelSeries("301", "Harbour Lights")

        assertEquals(2, (repository.countStitchedSeries("s1") as ImportSuccess).value)
        // Both episodes are stored in order despite the differing info shapes.
        assertEquals(listOf("S1E1 Arrival", "S1E2 Storm"), db.vodDao().getEpisodesForSeries(listOf("s1")).map { "S${it.seasonNumber}E${it.episodeNumber} ${it.title}" })
    }
}
