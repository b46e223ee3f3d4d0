/*
 * Exercises the database that DatabaseProvider builds, working only through its DAOs. open() gets
 * a fresh instance from the provider for each test, close() closes it, and the helpers addSource
 * and channel build minimal rows. The tests cover several behaviours: a source's channels are
 * removed when the source is deleted, and film re-import reports how many rows it rewrote. They
 * also cover prefix and word matching in the search table, favourites kept per profile id with a
 * toggle, and the country and language lists of a profile changed through ProfileRequest.
 */
package tv.solvirio.core.database

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import unnamed.addFavorite
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.SearchDocEntity
import tv.solvirio.core.database.entity.SourceEntity
import unnamed.ApplicationRef
import unnamed.ContextProviderFn
import unnamed.EntryRemovalLambda
import unnamed.DatabaseProvider
import unnamed.ProfileRequest
import unnamed.ProfileUpdateCoroutine

/** The database the program's own DatabaseProvider builds, used through its DAOs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SolviRioDatabaseTest {
    private lateinit var app: Application
    private lateinit var db: SolviRioDatabase

    @Before
    fun open() {
        app = ApplicationProvider.getApplicationContext()
        // The cast assumes that invoke() returns a SolviRioDatabase instance.
        db = DatabaseProvider(ContextProviderFn(null, ApplicationRef(app))).invoke() as SolviRioDatabase
    }

    @After
    fun close() {
        db.close()
    }

    private suspend fun addSource(name: String): Long =
        db.sourceDao().insert(SourceEntity(name = name, type = "M3U", url = "http://127.0.0.1/$name.m3u", userAgent = "test"))

    private fun channel(id: String, sourceId: Long, name: String) =
        ChannelEntity(id = id, sourceId = sourceId, streamId = id, name = name, cleanName = name.lowercase())

    @Test
    fun sourceChannelsAndProfileAreWrittenAndReadBack() = runBlocking {
        val sourceId = addSource("home")
        db.catalogDao().upsertChannels(listOf(channel("c1", sourceId, "News One"), channel("c2", sourceId, "Sport Two")))
        val profileId = db.profileDao().insert(ProfileEntity(name = "Kids", isKids = true, pinHash = "h"))

        // The provider's database is a named file in the app's database directory, not an
        // in-memory one.
        assertTrue(app.getDatabasePath("solvirio.db").exists())
        assertEquals("home", db.sourceDao().getSource(sourceId)?.name)
        assertEquals(listOf("home"), db.sourceDao().getAll().map { it.name })
        assertEquals(2, db.catalogDao().countBySource(sourceId))
        assertEquals(setOf("News One", "Sport Two"), db.catalogDao().getBySource(sourceId).map { it.name }.toSet())
        assertEquals(sourceId, db.catalogDao().findChannel("c2")?.sourceId)
        val profile = db.profileDao().findById(profileId)
        assertNotNull(profile)
        assertEquals("Kids", profile!!.name)
        assertTrue(profile.isKids)

        // Deleting the source deletes its channels (foreign key ON DELETE CASCADE).
        db.sourceDao().deleteById(sourceId)
        // The count is taken after deleteById, so zero shows that the dependent channel rows went
        // with their source.
        assertEquals(0, db.catalogDao().countBySource(sourceId))
    }

    /** A re-import (the first commit's syncMovies) rewrites only what changed and keeps every listed film. */
    @Test
    fun reimportRewritesOnlyChangedFilms() = runBlocking {
        val sourceId = addSource("home")
        val films = listOf(
            MovieEntity(id = "m1", sourceId = sourceId, streamId = "1", name = "Fast Night", cleanName = "fast night"),
            MovieEntity(id = "m2", sourceId = sourceId, streamId = "2", name = "The Long Road", cleanName = "the long road"),
        )
        // The third argument is a sync timestamp. The first pass at 100 writes both films (2), and
        // an identical pass at 200 writes none (0).
        assertEquals(2, db.vodDao().upsertMovies(films, emptyList(), 100L))
        assertEquals(0, db.vodDao().upsertMovies(films, emptyList(), 200L))
        // Only m2's plot changed, so the pass at 300 rewrites one row.
        assertEquals(1, db.vodDao().upsertMovies(listOf(films[0], films[1].copy(plot = "Home at last")), emptyList(), 300L))
        // Nothing is stale at 300 even though m1 was not rewritten in that pass, so an unchanged
        // film still counts as seen.
        assertEquals(0, db.vodDao().deleteStaleMovies(sourceId, 300L))
        assertEquals("Home at last", db.vodDao().getMovie("m2")?.plot)
        // addedAt stays at the first import's 100 through the later rewrites.
        assertEquals(100L, db.vodDao().getMovie("m2")?.addedAt)
        // A changed listing that sends no plot keeps the stored one (the first commit's upsert, MovieUpsert).
        assertEquals(1, db.vodDao().upsertMovies(listOf(films[0], films[1].copy(name = "The Long Road Home")), emptyList(), 400L))
        assertEquals("The Long Road Home" to "Home at last", db.vodDao().getMovie("m2")?.let { it.name to it.plot })
    }

    @Test
    fun searchTableAnswersMatch() = runBlocking {
        db.searchDao().insertAll(
            listOf(
                SearchDocEntity(itemId = "c1", kind = "CHANNEL", title = "BBC News", normalized = "bbc news"),
                SearchDocEntity(itemId = "m1", kind = "MOVIE", title = "The Matrix", normalized = "the matrix"),
            ),
        )
        // "matr*" is a prefix query that matches "the matrix", while "news" matches the whole word
        // inside "bbc news".
        assertEquals(listOf("m1"), db.searchDao().search("matr*", 10).map { it.itemId })
        assertEquals(listOf("c1"), db.searchDao().search("news", 10).map { it.itemId })
        db.searchDao().deleteByKind("MOVIE")
        // After deleteByKind, even the full word finds nothing, so every MOVIE row was removed.
        assertTrue(db.searchDao().search("matrix", 10).isEmpty())
    }

    @Test
    fun favouritesStayWithTheirProfile() = runBlocking {
        val sourceId = addSource("home")
        db.catalogDao().upsertChannels(listOf(channel("c1", sourceId, "News One"), channel("c2", sourceId, "Sport Two")))
        val anna = db.profileDao().insert(ProfileEntity(name = "Anna"))
        val ben = db.profileDao().insert(ProfileEntity(name = "Ben"))
        // Each profile favourites a different channel, and the reads below check that neither list
        // leaks into the other profile.
        assertTrue(addFavorite(db.playbackDao(), anna, "c1", "LIVE", 1))
        assertTrue(addFavorite(db.playbackDao(), ben, "c2", "LIVE", 1))

        assertEquals(listOf("c1"), db.playbackDao().getFavoriteIds(anna, "LIVE"))
        assertEquals(listOf("c2"), db.playbackDao().getFavoriteIds(ben, "LIVE"))
        assertFalse(db.playbackDao().isFavorite(ben, "c1"))
        // Channel rows for anna's favourites come back through the catalog DAO, not just ids.
        assertEquals(listOf("c1"), db.catalogDao().getFavoriteChannels(anna).map { it.id })
        // The toggle: a favourite added again is removed.
        assertFalse(addFavorite(db.playbackDao(), ben, "c2", "LIVE", 2))
        assertEquals(emptyList<String>(), db.playbackDao().getFavoriteIds(ben, "LIVE"))
    }

    @Test
    fun togglingACountryTwiceDropsOnlyThatCountry() = runBlocking {
        val profiles = ProfileRequest(db.profileDao())
        val id = db.profileDao().insert(ProfileEntity(name = "Anna"))
        // DE is added, then FR, and the second DE removes DE again, which leaves only FR.
        for (code in listOf("DE", "FR", "DE")) ProfileUpdateCoroutine(profiles, id, code, 1)
        assertEquals(listOf("FR"), db.profileDao().getCountries(id))
    }

    /** Settings' "Select every language"/"Show all": EntryRemovalLambda replaces the kept codes (mode 0 countries, 1 languages). */
    @Test
    fun replacingKeptCodesDropsTheOldOnes() = runBlocking {
        val profiles = ProfileRequest(db.profileDao())
        val id = db.profileDao().insert(ProfileEntity(name = "Anna"))
        EntryRemovalLambda(profiles, id, setOf("en", "de"), 1)
        EntryRemovalLambda(profiles, id, setOf("GB"), 0)
        // The second language call replaces en and de with fr, and it leaves the country list
        // (mode 0) untouched.
        EntryRemovalLambda(profiles, id, setOf("fr"), 1)
        assertEquals(listOf("fr"), db.profileDao().getLanguages(id))
        assertEquals(listOf("GB"), db.profileDao().getCountries(id))
        // An empty set clears the kept countries rather than being ignored.
        EntryRemovalLambda(profiles, id, emptySet(), 0)
        assertEquals(emptyList<String>(), db.profileDao().getCountries(id))
    }
}
