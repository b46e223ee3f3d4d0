package unnamed

import android.app.Application
import androidx.paging.PagingSource
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.network.xtream.XtreamClient

// M1/M2: the movie catalogue counts each category's titles through the language and adult
// filters, offers the genres it holds (most frequent first), and a series comes with its stitched
// copies from other playlists.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CatalogBrowseTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), SolviRioDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun countsGenresAndStitches() = runBlocking {
        val store = PreferenceStore2(PreferenceDataStoreFactory.create { File(folder.root, "settings.preferences_pb") })
        val source = db.sourceDao().insert(SourceEntity(name = "Home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test"))
        db.catalogDao().upsertCategories(listOf(
            CategoryEntity("action", source, "MOVIE", "Action", sortOrder = 0),
            CategoryEntity("drama", source, "MOVIE", "Drama", sortOrder = 1),
        ))
        fun movie(id: String, category: String, language: String, adult: Boolean = false) =
            MovieEntity(id, source, id, id, id, categoryId = category, language = language, isAdult = adult)
        db.vodDao().upsertMovies(listOf(movie("m1", "action", "en"), movie("m2", "action", "de"), movie("m3", "drama", "en", adult = true)))
        db.vodDao().upsertVariants2(listOf(GenreVariant("m1", "MOVIE", "ACTION"), GenreVariant("m2", "MOVIE", "ACTION"), GenreVariant("m2", "MOVIE", "COMEDY")))
        db.vodDao().upsertSeries(listOf(
            SeriesEntity("s1", source, "1", "Dark", "dark", stitchKey = "dark"),
            SeriesEntity("s2", source, "2", "Dark", "dark", stitchKey = "dark"),
        ))
        val repository = ContentRepository(db.vodDao(), db.catalogDao(), db.sourceDao(),
            XtreamClient(HttpClient(), Json { ignoreUnknownKeys = true }, Dispatchers.IO), AccessGate(store, Job), Dispatchers.IO)

        val english = repository.observeCategoryCounts(ItemType.MOVIE, false, LanguageFilter(setOf("en"))).first() as List<*>
        assertEquals(mapOf("action" to 1), english.associate { (it as CategoryEntity).id to it.itemCount })
        val all = repository.observeCategoryCounts(ItemType.MOVIE, true, LanguageFilter.ALL).first() as List<*>
        assertEquals(mapOf("action" to 2, "drama" to 1), all.associate { (it as CategoryEntity).id to it.itemCount })
        assertEquals(listOf(GenreSelector.ACTION, GenreSelector.COMEDY), repository.observeGenreCounts(ItemType.MOVIE, true, LanguageFilter.ALL, null).first())
        assertEquals(listOf("s1", "s2"), repository.getSeriesWithStitches("s2").map { it.id })
        assertEquals(4, repository.observeContentChanges(true).first())

        // The grid pages through the same filters: Action titles of the Comedy genre.
        val page = PagedQuery(SortOrder.RECENT, repository, listOf("action"), GenreSelector.COMEDY, false, false, LanguageFilter.ALL, 0)()
            .load(PagingSource.LoadParams.Refresh(null, 60, false)) as PagingSource.LoadResult.Page
        assertEquals(listOf("m2"), page.data.map { (it as MovieEntity).id })
    }
}
