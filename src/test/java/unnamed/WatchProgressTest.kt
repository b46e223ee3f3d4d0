package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tv.solvirio.core.database.entity.ProfileEntity

// A film's or episode's position is saved per profile once past 1% (live TV never is), and
// read back for resuming; the newest episode of a series is the one to continue.
class WatchProgressTest : ViewModelFixture() {
    @Test
    fun positionsAreSavedAndReadBackForResume() = runBlocking {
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
