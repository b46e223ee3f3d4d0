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
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import tv.solvirio.core.network.xtream.XtreamClient

// M1: the Movies screen's state for the active profile: only categories with titles it may see
// (its languages, no adult titles), its My List films and the films it watched to the end; a
// chosen category without titles falls back to all.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoviesCatalogTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    private fun MovieListViewModel.awaitState(check: (VodUiState) -> Boolean): VodUiState {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            val state = uiState.value as VodUiState
            if (check(state)) return state
            Thread.sleep(20)
        }
        return uiState.value as VodUiState
    }

    @Test
    fun moviesGridFollowsTheProfile() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val gate = AccessGate(store, Job)
        runBlocking {
            val profile = db.profileDao().insert(ProfileEntity(name = "Me", hideAdultContent = true))
            db.profileDao().replaceLanguages(profile, listOf("en"))
            store.setActiveProfile(profile)
            val source = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
            db.catalogDao().upsertCategories(listOf(
                CategoryEntity("action", source, "MOVIE", "Action", sortOrder = 0),
                CategoryEntity("drama", source, "MOVIE", "Drama", sortOrder = 1),
            ))
            fun movie(id: String, category: String, language: String, adult: Boolean = false) =
                MovieEntity(id, source, id, id, id, categoryId = category, language = language, isAdult = adult)
            db.vodDao().upsertMovies(listOf(movie("m1", "action", "en"), movie("m2", "action", "de"), movie("m3", "drama", "en", adult = true)))
            db.playbackDao().addFavorite(FavoriteEntity(profile, "m1", "MOVIE", 0, 1))
            db.playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 96_000, 100_000, 1))
            db.playbackDao().insert(WatchProgressEntity(profile, "m2", "MOVIE", 10_000, 100_000, 2))
        }
        val content = ContentRepository(db.vodDao(), db.catalogDao(), db.sourceDao(),
            XtreamClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO), gate, Dispatchers.IO)
        val channels = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(),
            EpgRepository(db.epgDao(), db.catalogDao(), gate, Dispatchers.IO), gate, Dispatchers.IO)
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, Dispatchers.IO)
        val vm = MoviesViewModelFactory(
            ContextSupplier { content },
            ContextSupplier { CoroutineScopeHolder(db.playbackDao(), db.catalogDao(), db.vodDao(), channels, Dispatchers.IO) },
            ContextSupplier { WatchProgressRepository(db.playbackDao() as RoomDb, store, habits, Dispatchers.IO) },
            ContextSupplier { ProfileRequest(db.profileDao(), store, Dispatchers.IO) },
        ).invoke() as MovieListViewModel

        val state = vm.awaitState { it.categories.isNotEmpty() && it.favoriteIds.isNotEmpty() && it.progress.size == 2 }
        assertEquals(listOf("action" to 1), state.categories.map { (it as CategoryEntity).id to it.itemCount })
        assertEquals(setOf("m1"), state.favoriteIds)
        assertEquals(setOf("m1"), state.watchedIds)
        assertEquals(true, state.languageFiltered)

        vm.searchQuery.value = "action"
        assertEquals("action", vm.awaitState { it.selectedCategoryId == "action" }.selectedCategoryId)
        vm.searchQuery.value = "drama"
        assertEquals("__all__", vm.awaitState { it.selectedCategoryId == "__all__" }.selectedCategoryId)
    }
}
