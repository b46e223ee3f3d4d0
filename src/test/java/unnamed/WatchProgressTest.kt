package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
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
import tv.solvirio.core.database.entity.ProfileEntity

// P5: a film's or episode's position is saved per profile once past 1% (live TV never is), and
// read back for resuming; the newest episode of a series is the one to continue.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchProgressTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun positionsAreSavedAndReadBackForResume() = runBlocking {
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val gate = AccessGate(store, Job)
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, Dispatchers.IO)
        val progress = WatchProgressRepository(db.playbackDao() as RoomDb, store, habits, Dispatchers.IO)
        val profile = db.profileDao().insert(ProfileEntity(name = "Living room"))

        progress.watchProgressSaver(ItemType.LIVE, 3_600_000L, 1_800_000L, "news", profile, null)
        progress.watchProgressSaver(ItemType.MOVIE, 6_000_000L, 30_000L, "barely-started", profile, null)
        progress.watchProgressSaver(ItemType.MOVIE, 6_000_000L, 3_000_000L, "film", profile, null)
        assertNull(progress.loadProgressSnapshot(profile, "news"))
        assertNull(progress.loadProgressSnapshot(profile, "barely-started"))
        val film = progress.loadProgressSnapshot(profile, "film") as WatchProgress
        assertEquals(3_000_000L, film.positionMs)
        assertEquals(ItemType.MOVIE, film.kind)
        assertNull(progress.loadProgressSnapshot(profile + 1, "film"))

        progress.watchProgressSaver(ItemType.SERIES, 2_400_000L, 600_000L, "s1e1", profile, "show")
        Thread.sleep(5)
        progress.watchProgressSaver(ItemType.SERIES, 2_400_000L, 1_200_000L, "s1e2", profile, "show")
        assertEquals("s1e2", (progress.loadProgress(profile, "show") as WatchProgress).itemId)
    }
}
