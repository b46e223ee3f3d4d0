package tv.solvirio.player

import android.view.KeyEvent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import java.nio.file.Files
import java.nio.file.Paths
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.provider.ProviderStandIn
import tv.solvirio.player.navigation.PlaylistSettings
import unnamed.ImportProgress
import unnamed.ImportStage
import unnamed.SyncState

// A first run adds an Xtream and a Stalker source in Setup against the provider
// stand-in (stubs/provider/sample: 4 channels, 2 movies, 1 series; account demo/secret, MAC 00:1A:79:00:00:01),
// tests it, saves and imports it through the catalogue sync, then Home opens; the graph's database holds the catalogue
// and Playlist settings lists the source with its account's connections. A wrong Xtream password is reported as the client reports it.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class ProviderImportTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var provider: ProviderStandIn

    @Before
    fun start() {
        provider = ProviderStandIn.start(Paths.get("stubs/provider/sample"), 0, Duration.ofMinutes(2))
        // As in the start command: the Application's WorkManager, with the network constraint met on demand.
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    @After
    fun stop() = provider.close()

    @Test
    fun xtreamSourceIsImported() {
        val id = addSource("Xtream Codes", provider.baseUrl(), "demo", "secret", counts = "4 channels · 2 movies · 1 series")
        assertEquals(4, runBlocking { appDatabase().catalogDao().countBySource(id) })
        assertEquals(2, runBlocking { appDatabase().vodDao().countMovies(id) })
        // The panel's "The Long Road (2019)" is stored as its name and year, as an M3U film is.
        assertEquals("The Long Road" to 2019, runBlocking { appDatabase().vodDao().getMovie("$id:m:201") }!!.let { it.name to it.year })
        assertEquals(1, runBlocking { appDatabase().vodDao().countSeries(id) })
    }

    @Test
    fun stalkerSourceIsImported() {
        val id = addSource("Stalker portal", provider.baseUrl(), "00:1A:79:00:00:01", counts = "4 channels")
        assertEquals(4, runBlocking { appDatabase().catalogDao().countBySource(id) })
        assertEquals(2, runBlocking { appDatabase().vodDao().countMovies(id) })
        assertEquals(1, runBlocking { appDatabase().vodDao().countSeries(id) })
    }

    @Test
    fun aPanelOfOneChannelAndOneFilmIsCountedInTheSingular() {
        // A copy of the sample's panel with one channel and one film, no series.
        val folder = Files.createTempDirectory("one-channel")
        Files.write(folder.resolve("catalogue.tsv"), Files.readAllLines(Paths.get("stubs/provider/sample/catalogue.tsv"))
            .filter { it.startsWith("account\t") || it.startsWith("channel\tid=101\t") || it.startsWith("movie\tid=201\t") })
        ProviderStandIn.start(folder, 0, Duration.ofMinutes(1)).use { panel ->
            launchMain().use {
                fillForm("Xtream Codes", panel.baseUrl(), "demo", "secret")
                compose.onNodeWithText("Test connection").performScrollTo().performClick()
                compose.waitForText("1 channel · 1 movie · 0 series")
            }
        }
    }

    // A slow panel's import keeps offering "Start watching" once its channels are in, also in the stages after them.
    @Test
    fun startWatchingStaysOfferedOnceChannelsAreIn() {
        launchMain().use {
            fillForm("Xtream Codes", provider.baseUrl(), "demo", "secret")
            testAndSave("4 channels · 2 movies · 1 series")
            compose.waitForText("Waiting for the network…")
            // The queued sync does not run here; its progress stands in for the import's.
            val progress = ImportProgress().apply { reportAllStages(ImportStage.CHANNELS, 1f, 4) }
            (appGraph().dispatchers.invoke() as SyncState).status.value = progress
            compose.waitForText("Start watching")
            progress.reportAllStages(ImportStage.MOVIES)
            compose.waitForText("Movies")
            assertEquals(1, compose.onAllNodes(hasText("Start watching")).fetchSemanticsNodes().size)
        }
    }

    // An M3U import offers "Start watching" once its playlist is in, while a slow guide still comes.
    @Test
    fun anM3uImportOffersStartWatchingWhileItsGuideComes() = MockWebServer().use { host ->
        host.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/list.m3u") MockResponse().setBody("#EXTM3U url-tvg=\"${host.url("/guide.xml")}\"\n#EXTINF:-1 tvg-id=\"news.uk\",News One\nhttp://127.0.0.1/news.ts\n")
                else MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)
        }
        launchMain().use {
            fillForm("M3U playlist", host.url("/list.m3u").toString())
            testAndSave("Playlist found")
            runQueuedWorkUntil { compose.onAllNodes(hasText("Epg")).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1, compose.onAllNodes(hasText("Start watching")).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun aMacTypedAfterTheStalkerPrefixFollowsIt() {
        launchMain().use {
            fillForm("Stalker portal", provider.baseUrl())
            // The form offers the usual MAG prefix; the rest of the MAC is typed after it, as a keyboard types.
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("00:00:01")
            compose.waitForText("00:1A:79:00:00:01")
        }
    }

    @Test
    fun wrongXtreamPasswordIsReported() {
        launchMain().use {
            fillForm("Xtream Codes", provider.baseUrl(), "demo", "wrong")
            compose.onNodeWithText("Test connection").performScrollTo().performClick()
            compose.waitForText("Username or password was rejected: Panel rejected these credentials")
            assertEquals(0, compose.onAllNodes(hasText("Save & import")).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun backFromHomeAfterASourceAddedFromPlaylistsAsksToClose() {
        seedSource()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(PlaylistSettings.INSTANCE)
            compose.waitForText("Add a playlist")
            compose.onNodeWithText("Add a playlist").performClick()
            fillForm("Xtream Codes", provider.baseUrl(), "demo", "secret")
            testAndSave("4 channels · 2 movies · 1 series")
            runQueuedWorkUntil { scenario.location() == "home" }
            compose.waitForIdle()
            // BACK puts the focus on the spine; BACK on Home then asks before closing, Playlists is not under it.
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForIdle()
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForText("Press back again to close SolviRio")
        }
    }

    /** Setup's Test connection, its result [found] shown, then Save & import. */
    private fun testAndSave(found: String) {
        compose.onNodeWithText("Test connection").performScrollTo().performClick()
        compose.waitForText(found)
        compose.onNodeWithText("Save & import").performScrollTo().performClick()
    }

    /** Setup from the first run: the form, its test ([counts] shown), Save & import, then Playlist settings; the new source's id. */
    private fun addSource(kind: String, vararg fields: String, counts: String): Long = launchMain().use { scenario ->
        fillForm(kind, *fields, "Stand-in")
        testAndSave(counts)
        // Once the import is done, Setup leaves for Home by itself.
        runQueuedWorkUntil { compose.onAllNodes(hasText("Search")).fetchSemanticsNodes().isNotEmpty() }
        scenario.open(PlaylistSettings.INSTANCE)
        compose.waitForText("Stand-in")
        if (kind == "Xtream Codes") compose.waitForText("0 of 2 connections in use")
        // Refresh all syncs every source again, and its notice goes once that sync is done.
        compose.onNodeWithText("Refresh all").performClick()
        compose.waitForText("Refreshing your playlists")
        runQueuedWorkUntil { compose.onAllNodes(hasText("Refreshing your playlists")).fetchSemanticsNodes().isEmpty() }
        runBlocking { appDatabase().sourceDao().getAll() }.single { it.name == "Stand-in" }.id
    }

    /** Lets queued work run, its network constraint met, until [done]. */
    private fun runQueuedWorkUntil(done: () -> Boolean) {
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        compose.waitUntil(30_000) {
            WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
                .forEach { WorkManagerTestInitHelper.getTestDriver(app)?.setAllConstraintsMet(it.id) }
            done()
        }
    }

    /** Picks [kind] on Setup and fills its form's fields in order. */
    private fun fillForm(kind: String, vararg fields: String) {
        compose.waitForText(kind)
        compose.onNodeWithText(kind).performClick()
        compose.waitForText("Test connection")
        val inputs = compose.onAllNodes(hasSetTextAction())
        fields.forEachIndexed { i, value -> inputs[i].performTextReplacement(value) }
    }
}
