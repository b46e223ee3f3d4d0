package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.WatchProgressEntity

// H1: the home view model builds the active profile's rows (continue watching, new and top titles
// in its languages, adult titles hidden), picks the hero and lets a focused tile take it over.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    private fun FlowViewModel.awaitState(check: (HomeContent) -> Boolean): HomeContent {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            val state = resultState.value as HomeContent
            if (check(state)) return state
            Thread.sleep(20)
        }
        return resultState.value as HomeContent
    }

    @Test
    fun homeRowsFollowTheProfile() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val gate = AccessGate(store, Job)
        runBlocking {
            val profile = db.profileDao().insert(ProfileEntity(name = "Me", hideAdultContent = true))
            db.profileDao().replaceLanguages(profile, listOf("en"))
            store.setActiveProfile(profile)
            val source = db.sourceDao().insert(SourceEntity(name = "Home", type = "XTREAM", url = "http://127.0.0.1", userAgent = "test"))
            db.vodDao().upsertMovies(listOf(
                MovieEntity("m1", source, "1", "Heat", "heat", year = 1995, backdropUrl = "http://127.0.0.1/heat.jpg", rating = 8.3f, plot = "A heist.", language = "en", addedAt = 1),
                MovieEntity("m2", source, "2", "Amelie", "amelie", language = "fr", addedAt = 2),
                MovieEntity("m3", source, "3", "Late", "late", language = "en", isAdult = true, addedAt = 3),
            ))
            db.vodDao().upsertSeries(listOf(SeriesEntity("s1", source, "7", "Dark", "dark", posterUrl = "http://127.0.0.1/dark.jpg", language = "en")))
            db.vodDao().upsertEpisodes(listOf(EpisodeEntity("e1", "s1", source, "71", 1, 2, "Lies")))
            db.vodDao().upsertVariants2(listOf(GenreVariant("m1", "MOVIE", "CRIME")))
            db.playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 600_000, 6_000_000, 2_000))
            db.playbackDao().insert(WatchProgressEntity(profile, "e1", "SERIES", 1_000, 3_000, 1_000, "s1"))
        }
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, Dispatchers.IO)
        val channels = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(),
            EpgRepository(db.epgDao(), db.catalogDao(), gate, Dispatchers.IO), gate, Dispatchers.IO)
        val home = HomeContentRepository(db.catalogDao(), db.vodDao(), db.playbackDao(), channels, gate, habits, Dispatchers.IO)
        val vm = GuideViewModelFactory(ContextSupplier { home }, ContextSupplier { ProfileRequest(db.profileDao(), store, Dispatchers.IO) }).invoke() as FlowViewModel

        val state = vm.awaitState { !it.loading && !it.refreshing }
        assertEquals(
            listOf(
                "continue" to listOf("m1", "e1"),
                "new-movies" to listOf("m1"),
                "new-series" to listOf("s1"),
                "top-movies" to listOf("m1"),
                "top-series" to listOf("s1"),
            ),
            state.rows.map { row -> row.key to row.items.map { it.id } },
        )
        assertEquals(listOf("m1", "A heist.", "Play"), state.nowPlayingCard!!.let { listOf(it.item.id, it.synopsis, it.playLabel) })
        assertTrue(state.greeting in listOf("Good morning", "Good afternoon", "Good evening", "Still up"))

        vm.queryState.value = state.rows[0].items[1]
        val focused = vm.awaitState { it.nowPlayingCard?.item?.id == "e1" }.nowPlayingCard!!
        assertEquals(listOf("Dark", "Resume"), listOf(focused.item.title, focused.playLabel))
    }
}
