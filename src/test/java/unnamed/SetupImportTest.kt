package unnamed

import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import okio.GzipSink
import okio.buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.data.work.CatalogSyncWorker
import tv.solvirio.core.network.stalker.StalkerClient
import tv.solvirio.core.network.xtream.XtreamClient
import tv.solvirio.core.remote.PairingServer

/** Setup with an M3U source: the test finds the playlist, "Save & import" saves it and lands its channels. */
class SetupImportTest : PlaylistSyncFixture() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun cancel() {
        scope.cancel()
    }

    @Test
    fun m3uSourceIsTestedSavedAndImported() {
        servePlaylist(
            """#EXTINF:-1 tvg-id="news.uk" group-title="News",News One""",
            "http://127.0.0.1/live/news.ts",
            """#EXTINF:-1 tvg-id="sport.de" group-title="Sports",Sport Plus""",
            "http://127.0.0.1/live/sport.ts",
        )
        val syncState = SyncState()
        WorkManagerTestInitHelper.initializeTestWorkManager(
            app,
            Configuration.Builder()
                .setExecutor(SynchronousExecutor())
                .setWorkerFactory(object : WorkerFactory() {
                    override fun createWorker(context: Context, name: String, params: WorkerParameters): ListenableWorker =
                        CatalogSyncWorker(context, params, syncer, syncState, upgrader)
                })
                .build(),
        )
        val clock = ClockSource(app)
        val viewModel = importViewModel(clock, syncState, RemoteFormHolder())

        viewModel.selectType(SourceType.M3U)
        viewModel.updateForm { it.copy(url = server.url("/list.m3u").toString(), name = "Home") }
        viewModel.testConnection()
        awaitState(viewModel) { it.step == ImportStep.DETAILS && !it.busy }
        assertTrue(viewModel.state.value.message, viewModel.state.value.result!!.success)

        viewModel.saveAndImport()
        // The sync waits for a network; the test driver lets it run once it is queued.
        val work = runBlocking {
            var queued = clock.syncWorkInfos().first()
            val end = System.currentTimeMillis() + 10_000
            while (queued.isEmpty() && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                queued = clock.syncWorkInfos().first()
            }
            queued.single()
        }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        awaitState(viewModel) { it.step == ImportStep.DONE }

        assertEquals("Imported 2 channels", viewModel.state.value.message)
        val id = viewModel.sourceId!!
        assertEquals(2, runBlocking { db.catalogDao().countBySource(id) })
        assertEquals("Home", runBlocking { db.sourceDao().getSource(id)!!.name })
    }

    /** A gzip-compressed playlist (a .gz URL) passes the test, as its import unzips it. */
    @Test
    fun gzipPlaylistIsFound() {
        val gzip = Buffer().apply { GzipSink(this).buffer().use { it.writeUtf8("#EXTM3U\n#EXTINF:-1,News One\nhttp://127.0.0.1/live/news.ts\n") } }
        assertEquals("Playlist found", testedM3uMessage(gzip, "/list.m3u.gz"))
    }

    /** A playlist that starts with a UTF-8 byte order mark passes the test, as its import strips the mark. */
    @Test
    fun playlistWithByteOrderMarkIsFound() {
        val bom = Buffer().writeUtf8("\uFEFF#EXTM3U\r\n#EXTINF:-1,News One\r\nhttp://127.0.0.1/live/news.ts\r\n")
        assertEquals("Playlist found", testedM3uMessage(bom, "/list.m3u"))
    }

    /** A slow provider's playlist is tested off the main thread, so Setup shows the test running (BACK can stop it) until it is found. */
    @Test
    fun aSlowPlaylistIsTestedWhileSetupShowsTheTest() {
        server.enqueue(MockResponse().setBody("#EXTM3U\n").setHeadersDelay(2, TimeUnit.SECONDS))
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val viewModel = importViewModel(ClockSource(app), SyncState(), RemoteFormHolder())
        viewModel.selectType(SourceType.M3U)
        viewModel.updateForm { it.copy(url = server.url("/list.m3u").toString()) }
        viewModel.testConnection()
        assertEquals(ImportStep.TESTING, viewModel.state.value.step)
        awaitState(viewModel) { it.step == ImportStep.DETAILS && !it.busy }
        assertEquals("Playlist found", viewModel.state.value.message)
    }

    /** A form changed while its test runs gets no result of the form before, so Save & import is not offered for it. */
    @Test
    fun aFormChangedDuringItsTestKeepsNoResult() {
        server.enqueue(MockResponse().setBody("#EXTM3U\n").setHeadersDelay(1, TimeUnit.SECONDS))
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val viewModel = importViewModel(ClockSource(app), SyncState(), RemoteFormHolder())
        viewModel.selectType(SourceType.M3U)
        viewModel.updateForm { it.copy(url = server.url("/list.m3u").toString()) }
        viewModel.testConnection()
        viewModel.updateForm { it.copy(url = server.url("/other.m3u").toString()) }
        awaitState(viewModel) { it.step == ImportStep.DETAILS && !it.busy }
        assertEquals(null, viewModel.state.value.result)
    }

    /** Serves [body] at [path], tests it as an M3U URL in Setup and returns the message shown. */
    private fun testedM3uMessage(body: Buffer, path: String): String? {
        server.enqueue(MockResponse().setBody(body))
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val viewModel = importViewModel(ClockSource(app), SyncState(), RemoteFormHolder())
        viewModel.selectType(SourceType.M3U)
        viewModel.updateForm { it.copy(url = server.url(path).toString()) }
        viewModel.testConnection()
        awaitState(viewModel) { it.step == ImportStep.DETAILS && !it.busy }
        return viewModel.state.value.message
    }

    /** After a cancelled import, the form saved again with another kind and address replaces the saved source. */
    @Test
    fun savedAgainAfterCancelTakesTheNewForm() {
        val viewModel = savedM3u("http://127.0.0.1/old.m3u")
        viewModel.cancelImport()
        viewModel.back()
        viewModel.selectType(SourceType.XTREAM)
        viewModel.updateForm { it.copy(url = "http://127.0.0.1:8080", username = "demo", password = "secret") }
        viewModel.saveAndImport()
        awaitState(viewModel) { runBlocking { db.sourceDao().getAll() }.map { it.type to it.url } == listOf("XTREAM" to "http://127.0.0.1:8080") }
    }

    /** The saved source removed meanwhile (the phone's sourceDelete), the form saved again is saved anew. */
    @Test
    fun savedAgainAfterTheSavedSourceWasRemovedIsSavedAnew() {
        val viewModel = savedM3u("http://127.0.0.1/list.m3u")
        viewModel.cancelImport()
        runBlocking { db.sourceDao().deleteById(viewModel.sourceId!!) }
        viewModel.saveAndImport()
        awaitState(viewModel) { runBlocking { db.sourceDao().getAll() }.map { it.url } == listOf("http://127.0.0.1/list.m3u") }
    }

    /** Setup with the M3U form of [url] saved, its import under way. */
    private fun savedM3u(url: String): ImportViewModel {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val viewModel = importViewModel(ClockSource(app), SyncState(), RemoteFormHolder())
        viewModel.selectType(SourceType.M3U)
        viewModel.updateForm { it.copy(url = url) }
        viewModel.saveAndImport()
        awaitState(viewModel) { viewModel.sourceId != null }
        return viewModel
    }

    /** A source saved without a name takes its host's name, also when its address was typed without http://. */
    @Test
    fun anAddressTypedWithoutHttpNamesTheSourceAfterItsHost() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val viewModel = importViewModel(ClockSource(app), SyncState(), RemoteFormHolder())
        viewModel.selectType(SourceType.XTREAM)
        viewModel.updateForm { it.copy(url = "line.example.tv:8080", username = "demo", password = "secret") }
        viewModel.saveAndImport()
        awaitState(viewModel) { viewModel.sourceId != null }
        assertEquals("line.example.tv", runBlocking { db.sourceDao().getSource(viewModel.sourceId!!)!!.name })
    }

    /** Setup's form shows on the phone, the phone's edits and Back reach Setup, and back at the choice the phone has no form. */
    @Test
    fun phoneFormFollowsSetup() {
        // Setup and the companion read the sync's work, so WorkManager stands ready here too.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val formHolder = RemoteFormHolder()
        val viewModel = importViewModel(ClockSource(app), SyncState(), formHolder)

        viewModel.selectType(SourceType.XTREAM)
        awaitState(viewModel) { formHolder.form.value.title == "Xtream Codes" }
        assertEquals(listOf("url", "username", "password", "name"), formHolder.form.value.fields.map { it.key })
        assertEquals("Test connection", formHolder.form.value.primaryAction)

        runBlocking { formHolder.events.emit(QueryEvent("username", "demo")) }
        awaitState(viewModel) { it.form.username == "demo" }
        runBlocking { formHolder.events.emit(BackEvent) }
        awaitState(viewModel) { it.step == ImportStep.SELECT && formHolder.form.value.fields.isEmpty() }
        viewModel.selectType(SourceType.XTREAM)
        awaitState(viewModel) { formHolder.form.value.title == "Xtream Codes" }
    }

    /** The phone's Back during an import cancels it, as the TV's BACK does. */
    @Test
    fun thePhonesBackDuringAnImportCancelsIt() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val formHolder = RemoteFormHolder()
        val viewModel = importViewModel(ClockSource(app), SyncState(), formHolder)
        viewModel.selectType(SourceType.M3U)
        viewModel.updateForm { it.copy(url = "http://127.0.0.1/list.m3u") }
        viewModel.saveAndImport()
        awaitState(viewModel) { viewModel.sourceId != null && it.step == ImportStep.IMPORTING }
        runBlocking { formHolder.events.emit(BackEvent) }
        awaitState(viewModel) { it.step == ImportStep.DETAILS && it.message == "Import cancelled" }
    }

    private fun importViewModel(clock: ClockSource, syncState: SyncState, formHolder: RemoteFormHolder): ImportViewModel {
        val sources = ProviderService(
            db.sourceDao(), db.catalogDao(), db.vodDao(), XtreamClient(http, json, io), StalkerClient(http, json, io),
            index, marks, clock, http, io,
        )
        // The view model holds the companion server for the phone-keyboard form; it is not started here.
        val pairing = PairingServer(app, controller(clock, sources, syncState, formHolder), formHolder)
        return ImportViewModel(sources, syncState, store, clock, formHolder, pairing, ServerRef(pairing), scope)
    }

    private fun controller(clock: ClockSource, sources: ProviderService, syncState: SyncState, formHolder: RemoteFormHolder): TvController {
        val gate = AccessGate(store, Job)
        val epg = EpgRepository(db.epgDao(), db.catalogDao(), gate, io)
        val channels = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(), epg, gate, io)
        val profiles = ProfileRequest(db.profileDao(), store, io)
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, io)
        return TvController(
            RemoteBridge(), formHolder, channels,
            ContentRepository(db.vodDao(), db.catalogDao(), db.sourceDao(), XtreamClient(http, json, io), gate, io),
            epg, SearchFilter(db.searchDao(), io), RecordingRepository(db.recordingDao(), db.catalogDao(), ContextProvider(app), io),
            CoroutineScopeHolder(db.playbackDao(), db.catalogDao(), db.vodDao(), channels, io),
            WatchProgressRepository(db.playbackDao() as RoomDb, store, habits, io), sources, profiles,
            SyncContext(store, profiles), store, clock, syncState, AppUi(app, ClientHolder(http, json)),
            PlayerPaneController(app, http, Any(), PlayerActivityState()), http, DeviceController(), scope,
        )
    }

    private fun awaitState(viewModel: ImportViewModel, done: (ImportState) -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done(viewModel.state.value)) {
            check(System.currentTimeMillis() < end) { "Setup stuck at ${viewModel.state.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
