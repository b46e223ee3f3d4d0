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
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SourceEntity

// H1: Continue Watching turns saved progress into home tiles (movies by title and year, episodes
// under their series as SxxEyy), drops entries whose title is gone, picks the hero and the genre.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeContinueWatchingTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun progressBecomesHomeTiles() = runBlocking {
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val gate = AccessGate(store, Job)
        val source = db.sourceDao().insert(SourceEntity(name = "Home", type = "XTREAM", url = "http://127.0.0.1", userAgent = "test"))
        db.vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat", year = 1995, backdropUrl = "http://127.0.0.1/heat.jpg", plot = "A heist.")))
        db.vodDao().upsertSeries(listOf(SeriesEntity("s1", source, "7", "Dark", "dark", posterUrl = "http://127.0.0.1/dark.jpg")))
        db.vodDao().upsertEpisodes(listOf(EpisodeEntity("e1", "s1", source, "71", 1, 2, "Lies")))
        db.vodDao().upsertVariants2(listOf(GenreVariant("m1", "MOVIE", "CRIME")))
        val habits = TimeAwareHabitRepository(db.smartDao(), db.catalogDao(), gate, Dispatchers.IO)
        val channels = ChannelRepository(db.catalogDao(), db.epgDao(), db.playbackDao(),
            EpgRepository(db.epgDao(), db.catalogDao(), gate, Dispatchers.IO), gate, Dispatchers.IO)
        val home = HomeContentRepository(db.catalogDao(), db.vodDao(), db.playbackDao(), channels, gate, habits, Dispatchers.IO)

        val items = home.mapToContentItems(listOf(
            WatchProgress("m1", 1, ItemType.MOVIE, 600_000, 6_000_000, 2_000, null),
            WatchProgress("e1", 1, ItemType.SERIES, 1_000, 3_000, 1_000, "s1"),
            WatchProgress("gone", 1, ItemType.MOVIE, 1_000, 3_000, 500, null),
        ))
        assertEquals(listOf(Triple("Heat", "1995", "m1"), Triple("Dark", "S01E02 · Lies", null)),
            items.map { (item, movieId) -> Triple(item.title, item.subtitle, movieId) })
        assertEquals(0.1f, items[0].first.progress!!, 0.001f)

        val hero = home.buildFeaturedItem(listOf(ContentGroup("continue", items.map { it.first })))!!
        assertEquals(listOf("m1", "A heist.", "Play"), listOf(hero.item.id, hero.synopsis, hero.playLabel))
        assertEquals(GenreSelector.CRIME, home.dominantGenre(items))
    }
}
