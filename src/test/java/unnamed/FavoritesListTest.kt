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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.SourceEntity

// F2: My List counts the active profile's favourites, removes those whose film left the catalogue,
// and clears only on the second press.
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesListTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()

    @After
    fun close() {
        db.close()
        Dispatchers.resetMain()
    }

    private fun FavoriteViewModel.awaitState(check: (FavoriteUiState) -> Boolean): FavoriteUiState {
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            val state = uiState.value as FavoriteUiState
            if (check(state)) return state
            Thread.sleep(20)
        }
        return uiState.value as FavoriteUiState
    }

    @Test
    fun missingFavouritesAreRemovedAndClearAsksTwice() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val gate = AccessGate(store, Job)
        runBlocking {
            val profile = db.profileDao().insert(ProfileEntity(name = "Me"))
            store.setActiveProfile(profile)
            val source = db.sourceDao().insert(SourceEntity(name = "Home", type = "XTREAM", url = "http://127.0.0.1", userAgent = "test"))
            db.vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat")))
            db.playbackDao().addFavorite(FavoriteEntity(profile, "m1", "MOVIE", 0, 1))
            db.playbackDao().addFavorite(FavoriteEntity(profile, "gone", "MOVIE", 1, 2))

        }
        val channels = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(),
            EpgRepository(db.epgDao(), db.catalogDao(), gate, Dispatchers.IO), gate, Dispatchers.IO)
        val favourites = CoroutineScopeHolder(db.playbackDao(), db.catalogDao(), db.vodDao(), channels, Dispatchers.IO)
        val vm = FavoriteViewModel(favourites, ProfileRequest(db.profileDao(), store, Dispatchers.IO))

        val first = vm.awaitState { !it.loading && it.entries.count() == 2 }
        assertEquals(FavoriteCounts(0, 2, 0, 1), first.entries)

        vm.removeMissing()
        assertEquals(listOf("m1"), vm.awaitState { it.entries.missingCount == 0 }.items.map { it.itemId })

        vm.clear()
        assertEquals(true, vm.awaitState { it.confirmingClear }.confirmingClear)
        assertEquals(1, (vm.uiState.value as FavoriteUiState).entries.count())
        vm.clear()
        val cleared = vm.awaitState { it.entries.count() == 0 }
        assertEquals(false to 0, cleared.confirmingClear to cleared.entries.count())
    }
}
