package unnamed

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.xtream.XtreamClient

/**
 * Shared by the view-model and repository tests (the runner and plain Application come with it): an
 * in-memory database, a settings store in a temporary folder, the access gate over it and the
 * repositories the graph builds from them, each made on first use. With [unconfinedMain] the view
 * models' scope runs on an unconfined test dispatcher.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class ViewModelFixture(private val unconfinedMain: Boolean = false) {
    @get:Rule
    val folder = TemporaryFolder()
    protected val io = Dispatchers.IO
    protected val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()
    protected val store by lazy { PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") }) }
    protected val gate by lazy { AccessGate(store, Job) }
    protected val epg by lazy { EpgRepository(db.epgDao(), db.catalogDao(), gate, io) }
    protected val channels by lazy { ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(), epg, gate, io) }
    protected val habits by lazy { TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, io) }
    protected val profiles by lazy { ProfileRequest(db.profileDao(), store, io) }
    protected val progress by lazy { WatchProgressRepository(db.playbackDao() as RoomDb, store, habits, io) }
    protected val favourites by lazy { CoroutineScopeHolder(db.playbackDao(), db.catalogDao(), db.vodDao(), channels, io) }
    protected val home by lazy { HomeContentRepository(db.catalogDao(), db.vodDao(), db.playbackDao(), channels, gate, habits, io) }
    protected val recordings by lazy { RecordingRepository(db.recordingDao(), db.catalogDao(), ContextProvider(ApplicationProvider.getApplicationContext()), io) }
    protected val content by lazy {
        ContentRepository(db.vodDao(), db.catalogDao(), db.sourceDao(), XtreamClient(HttpClient(), Json { ignoreUnknownKeys = true }, io), gate, io)
    }

    @Before
    fun mainDispatcher() {
        if (unconfinedMain) Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun close() {
        db.close()
        if (unconfinedMain) Dispatchers.resetMain()
    }

    /** Stores the playlist "Home"; its id. */
    protected suspend fun insertSource(type: String = "M3U", url: String = "http://127.0.0.1/list.m3u") =
        db.sourceDao().insert(SourceEntity(name = "Home", type = type, url = url, userAgent = "test"))

    /** Stores the profile "Me" with [languages] and makes it the active one; its id. */
    protected suspend fun insertActiveProfile(vararg languages: String, hideAdult: Boolean = false): Long {
        val profile = db.profileDao().insert(ProfileEntity(name = "Me", hideAdultContent = hideAdult))
        if (languages.isNotEmpty()) replaceProfileLanguages(db.profileDao(), profile, languages.toList())
        store.setActiveProfile(profile)
        return profile
    }

    /** Movie categories Action and Drama; m1 (Action, en), m2 (Action, de), m3 (Drama, en, adult). */
    protected suspend fun insertMovies(source: Long) {
        db.catalogDao().upsertCategories(listOf(
            CategoryEntity("action", source, "MOVIE", "Action", sortOrder = 0),
            CategoryEntity("drama", source, "MOVIE", "Drama", sortOrder = 1),
        ))
        fun movie(id: String, category: String, language: String, adult: Boolean = false) =
            MovieEntity(id, source, id, id, id, categoryId = category, language = language, isAdult = adult)
        db.vodDao().upsertMovies(listOf(movie("m1", "action", "en"), movie("m2", "action", "de"), movie("m3", "drama", "en", adult = true)))
    }

    /** Runs the main looper until the state [read] gives matches [done], for at most 10 s; that state. */
    protected fun <S> pollState(read: () -> Any?, done: (S) -> Boolean): S {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            @Suppress("UNCHECKED_CAST")
            val state = read() as S
            if (done(state)) return state
            check(System.currentTimeMillis() < deadline) { "state never matched: $state" }
            Thread.sleep(20)
        }
    }
}
