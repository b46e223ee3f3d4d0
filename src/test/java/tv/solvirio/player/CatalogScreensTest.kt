package tv.solvirio.player

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import tv.solvirio.player.navigation.Adult
import tv.solvirio.player.navigation.Detail
import tv.solvirio.player.navigation.Movies
import tv.solvirio.player.navigation.Series
import androidx.room.util.performSuspending
import unnamed.CategoryMapping
import unnamed.ChannelFetcher
import unnamed.EntryRemovalLambda
import unnamed.ProfileRequest
import unnamed.ItemType

// The catalogue sections through the program's start (MainActivity, the graph's database):
// the Movies grid and a film's detail page, the Series grid, My List on the detail page, and the
// Adult section showing what the Movies grid hides. A TV-sized window, so the chip strip fits.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
class CatalogScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun seedCatalog(): Long {
        val source = seedSource()
        runBlocking {
            val db = appDatabase()
            db.catalogDao().upsertCategories(
                listOf(
                    CategoryEntity(id = "c-drama", sourceId = source, kind = "MOVIE", name = "Drama Films"),
                    CategoryEntity(id = "c-xxx", sourceId = source, kind = "MOVIE", name = "XXX Night", isAdult = true),
                    CategoryEntity(id = "c-shows", sourceId = source, kind = "SERIES", name = "Shows"),
                ),
            )
            db.vodDao().upsertMovies(
                listOf(
                    MovieEntity(id = "m1", sourceId = source, streamId = "1", name = "Quiet Harbour", cleanName = "quiet harbour", year = 2021, plot = "A keeper and a storm.", categoryId = "c-drama", addedAt = 2),
                    MovieEntity(id = "m2", sourceId = source, streamId = "2", name = "Velvet Hours", cleanName = "velvet hours", categoryId = "c-xxx", isAdult = true, addedAt = 1),
                ),
                CategoryMapping.categoryLinks("m1", source, ItemType.MOVIE, "Drama Films", "Drama", 1L),
                1L,
            )
            db.vodDao().upsertSeries(
                listOf(SeriesEntity(id = "s1", sourceId = source, seriesId = "10", name = "Northern Lines", cleanName = "northern lines", categoryId = "c-shows", seasonCount = 2)),
            )
            db.vodDao().upsertEpisodes(
                listOf(
                    EpisodeEntity(id = "e1", seriesRowId = "s1", sourceId = source, streamId = "101", seasonNumber = 1, episodeNumber = 1, title = "Pilot"),
                    EpisodeEntity(id = "e2", seriesRowId = "s1", sourceId = source, streamId = "201", seasonNumber = 2, episodeNumber = 1, title = "Return"),
                ),
            )
        }
        return source
    }

    /**
     * A node showing [title], spaces aside: the catalogue shows titles as TitleParser.normalizeTitle
     * leaves them.
     */
    private fun titled(title: String) = SemanticsMatcher("title $title") { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.filterNot(Char::isWhitespace) == title.filterNot(Char::isWhitespace) }
    }

    private fun shown(title: String) = compose.onAllNodes(titled(title)).fetchSemanticsNodes().isNotEmpty()

    private fun focused(title: String) = compose.onAllNodes(titled(title) and isFocused()).fetchSemanticsNodes().isNotEmpty()

    private fun waitForTitle(title: String) = compose.waitUntil(10_000) { shown(title) }

    private fun waitForExact(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun moviesShowsSeededFilmsAndOpensItsDetailPage() {
        seedCatalog()
        compose.startAt(Movies.INSTANCE) {
            waitForTitle("Quiet Harbour")
            compose.waitForText("Drama Films")
            // The Sort and Genre column (SortAndGenreSection): the sorts, then All genres and the film's genre.
            waitForExact("Recently added")
            waitForExact("All genres")
            waitForExact("Drama")
            compose.onNode(titled("Quiet Harbour") and hasClickAction()).performClick()
            waitForExact("Play")
            compose.waitForText("A keeper and a storm.")
            waitForExact("My List")
        }
    }

    // With a country kept and no language chosen, films follow the country's languages; a grid they empty says so.
    @Test
    fun aGridEmptiedByTheCountriesLanguagesNamesTheLanguageFilter() {
        val source = seedSource()
        runBlocking {
            appDatabase().vodDao().upsertMovies(
                listOf(MovieEntity(id = "m1", sourceId = source, streamId = "1", name = "Quiet Harbour", cleanName = "quiet harbour", language = "en")),
            )
            EntryRemovalLambda(ProfileRequest(appDatabase().profileDao()), activeProfile(), setOf("DE"), 0)
        }
        compose.startAt(Movies.INSTANCE) {
            compose.waitForText("Nothing here in the languages you have chosen")
        }
    }

    // Sort Year (CatalogQueryFactory's year order): the 2021 film goes before the newer addition that has no year.
    @Test
    fun yearSortPutsTheNewestYearFirst() {
        seedAmberCoast()
        fun left(title: String) = compose.onNode(titled(title) and hasClickAction()).fetchSemanticsNode().boundsInRoot.left
        compose.startAt(Movies.INSTANCE) {
            waitForTitle("Amber Coast")
            assertTrue(left("Amber Coast") < left("Quiet Harbour"))
            compose.onNode(hasText("Year") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { left("Quiet Harbour") < left("Amber Coast") }
        }
    }

    // A genre picked in a category does not narrow "All", where the genre column is disabled: All lists the other genre's film.
    @Test
    fun aGenrePickedInACategoryDoesNotNarrowAll() {
        val source = seedCatalog()
        runBlocking {
            appDatabase().catalogDao().upsertCategories(listOf(CategoryEntity(id = "c-comedy", sourceId = source, kind = "MOVIE", name = "Comedy Films")))
            appDatabase().vodDao().upsertMovies(
                listOf(MovieEntity(id = "m3", sourceId = source, streamId = "3", name = "Amber Coast", cleanName = "amber coast", categoryId = "c-comedy", addedAt = 3)),
                CategoryMapping.categoryLinks("m3", source, ItemType.MOVIE, "Comedy Films", "Comedy", 1L), 1L,
            )
        }
        fun tile(title: String) = compose.onAllNodes(titled(title) and hasClickAction()).fetchSemanticsNodes().isNotEmpty()
        compose.startAt(Movies.INSTANCE) {
            compose.waitUntil(10_000) { tile("Amber Coast") }
            compose.onNode(hasText("Drama Films") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { !tile("Amber Coast") }
            compose.onNode(hasText("Drama") and hasClickAction()).performClick()
            compose.waitForIdle()
            compose.onNode(hasText("All") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { tile("Amber Coast") && tile("Quiet Harbour") }
        }
    }

    // The catalog and a newer film without a year, Amber Coast.
    private fun seedAmberCoast() {
        val source = seedCatalog()
        runBlocking {
            appDatabase().vodDao().upsertMovies(
                listOf(MovieEntity(id = "m3", sourceId = source, streamId = "3", name = "Amber Coast", cleanName = "amber coast", categoryId = "c-drama", addedAt = 3)),
                emptyList(), 1L,
            )
        }
    }

    // Back from a film's Detail, the grid gives the focus to the film's tile again, not to the first tile.
    @Test
    fun backFromDetailFocusesTheOpenedTile() {
        seedAmberCoast()
        compose.startAt(Movies.INSTANCE) { scenario ->
            compose.waitUntil(10_000) { focused("Amber Coast") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { focused("Quiet Harbour") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            waitForExact("Play")
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { focused("Quiet Harbour") }
        }
    }

    // Back from a series far down the grid after the series table changed (Detail syncs its episodes): the pages are
    // read again from the whole page around that row, and the grid shows and focuses the opened tile again.
    @Test
    fun backToASeriesFarDownAfterItsTableChangedFocusesTheOpenedTile() {
        val source = seedSource()
        val shows = (0 until 130).map { SeriesEntity(id = "s$it", sourceId = source, seriesId = "$it", name = "Show %03d".format(it), cleanName = "show %03d".format(it), addedAt = it.toLong()) }
        runBlocking { appDatabase().vodDao().upsertSeries(shows) }
        compose.startAt(Series.INSTANCE) { scenario ->
            compose.waitUntil(10_000) { focused("Show 129") }
            repeat(31) { scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN); compose.waitForIdle() }
            compose.waitUntil(10_000) { focused("Show 036") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            waitForExact("Back")
            runBlocking { appDatabase().vodDao().upsertSeries(listOf(shows[36].copy(seasonCount = 1))) }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { focused("Show 036") }
        }
    }

    @Test
    fun seriesShowsASeededSeriesAndItsEpisodes() {
        seedCatalog()
        compose.startAt(Series.INSTANCE) {
            waitForTitle("Northern Lines")
            compose.waitForText("2 seasons")
            compose.onNode(titled("Northern Lines") and hasClickAction()).performClick()
            waitForExact("Play S01E01")
            compose.waitForText("2 episodes")
            // The episode list (EpisodeListContent case 1): the chosen season's title and count over its episodes; the
            // season chips switch it.
            waitForExact("1 episodes")
            waitForTitle("S01E01 Pilot")
            compose.onNode(hasText("Season 2") and hasClickAction()).performClick()
            waitForTitle("S02E01 Return")
            assertFalse(shown("S01E01 Pilot"))
        }
    }

    // A series' Detail opens on its Play, which comes with its episodes after the header took the focus (f5181b5).
    @Test
    fun aSeriesDetailOpensOnItsPlay() {
        val source = seedSource()
        runBlocking { appDatabase().vodDao().upsertSeries(listOf(SeriesEntity(id = "s1", sourceId = source, seriesId = "10", name = "Northern Lines", cleanName = "northern lines"))) }
        compose.startAt(Series.INSTANCE) { scenario ->
            compose.waitUntil(10_000) { focused("Northern Lines") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitUntil(10_000) { focused("My List") }
            runBlocking { appDatabase().vodDao().upsertEpisodes(listOf(EpisodeEntity(id = "e1", seriesRowId = "s1", sourceId = source, streamId = "101", seasonNumber = 1, episodeNumber = 1, title = "Pilot"))) }
            waitForExact("Play S01E01")
            compose.waitUntil(10_000) { focused("Play S01E01") }
        }
    }

    // Back from the player of an episode chosen in the list, the focus returns to that episode, not to the header's Play.
    @Test
    fun backFromAnEpisodesPlayerFocusesThatEpisode() {
        val source = seedSource()
        runBlocking {
            appDatabase().vodDao().upsertSeries(listOf(SeriesEntity(id = "s1", sourceId = source, seriesId = "10", name = "Northern Lines", cleanName = "northern lines")))
            appDatabase().vodDao().upsertEpisodes((1..2).map { EpisodeEntity(id = "e$it", seriesRowId = "s1", sourceId = source, streamId = "10$it", seasonNumber = 1, episodeNumber = it, title = "Part $it") })
        }
        compose.startAt(Detail.of("s1", ItemType.SERIES)) { scenario ->
            compose.waitUntil(10_000) { focused("Play S01E01") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { focused("S01E02 Part 2") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitUntil(10_000) { scenario.location() == "player" }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { focused("S01E02 Part 2") }
        }
    }

    // The series grid shows each name once (the first commit's MovieFlowCollector case 2), e.g. one series listed twice.
    @Test
    fun seriesGridShowsEachNameOnce() {
        val source = seedCatalog()
        runBlocking {
            appDatabase().vodDao().upsertSeries(
                listOf(SeriesEntity(id = "s2", sourceId = source, seriesId = "11", name = "Northern Lines", cleanName = "northern lines", categoryId = "c-shows")),
            )
        }
        compose.startAt(Series.INSTANCE) {
            waitForTitle("Northern Lines")
            assertEquals(1, compose.onAllNodes(titled("Northern Lines") and hasClickAction()).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun seriesDetailPlaysTheEpisodeAfterAFinishedOne() {
        seedCatalog()
        val profile = activeProfile()
        runBlocking { appDatabase().playbackDao().insert(WatchProgressEntity(profile, "e1", "SERIES", 2_900_000, 3_000_000, 5, "s1")) }
        compose.startAt(Detail.of("s1", ItemType.SERIES)) { scenario ->
            waitForExact("Play S02E01")
            compose.waitForText("2 seasons")
            // The play button holds the focus once the page is laid out (SeriesEpisodeLoader.requestFocusWithRetry).
            compose.waitForFocused("Play S02E01")
            // The first BACK leaves the page: the header around the actions takes no focus on the way out.
            val detail = scenario.location()
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { scenario.location() != detail }
        }
    }

    @Test
    fun aStitchedSeriesResumesFromItsEpisodesProgress() {
        val source = seedCatalog()
        val profile = activeProfile()
        runBlocking {
            val db = appDatabase()
            // The same show from a second playlist (one stitch key): SeasonsLoader's branch for several copies picks the
            // resume point among the series' progress, and the header counts the copies.
            db.vodDao().upsertSeries(
                listOf("s1" to "10", "s2" to "11").map { (id, remote) ->
                    SeriesEntity(id = id, sourceId = source, seriesId = remote, name = "Northern Lines", cleanName = "northern lines", categoryId = "c-shows", seasonCount = 2, stitchKey = "northern lines")
                },
            )
            // The stitch key as the catalogue upgrade writes it (a re-listed series keeps its stored key).
            performSuspending(db, false, true, ChannelFetcher(1, "UPDATE series SET stitchKey = ? WHERE id IN (?, ?)", "northern lines", listOf("s1", "s2")))
            db.playbackDao().insert(WatchProgressEntity(profile, "e1", "SERIES", 2_900_000, 3_000_000, 5, "s1"))
        }
        compose.startAt(Detail.of("s1", ItemType.SERIES)) {
            waitForExact("Play S02E01")
            compose.waitForText("Joined from 2 playlists")
        }
    }

    @Test
    fun aFilmInProgressOffersResumeAndStartOver() {
        seedCatalog()
        val profile = activeProfile()
        runBlocking { appDatabase().playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 600_000, 3_000_000, 5)) }
        compose.startAt(Detail.of("m1", ItemType.MOVIE)) {
            // MovieActionsLambda's film branch: "Resume" and "Start over" while the film is in progress.
            waitForExact("Resume")
            waitForExact("Start over")
        }
    }

    @Test
    fun myListOnTheDetailPageTogglesTheFavourite() {
        seedCatalog()
        val profile = activeProfile()
        val playback = appDatabase().playbackDao()
        compose.startAt(Detail.of("m1", ItemType.MOVIE)) {
            waitForExact("My List")
            compose.onNodeWithText("My List").performClick()
            waitForExact("In My List")
            assertTrue(runBlocking { playback.isFavorite(profile, "m1") })
            compose.onNodeWithText("In My List").performClick()
            waitForExact("My List")
            compose.waitUntilSettled(10_000) { !runBlocking { playback.isFavorite(profile, "m1") } }
        }
    }

    // A sync that drops the film while its page is shown: the page says it is gone instead of offering Play.
    @Test
    fun aFilmDroppedWhileItsPageIsShownShowsGone() {
        seedCatalog()
        compose.startAt(Detail.of("m1", ItemType.MOVIE)) {
            waitForExact("Play")
            runBlocking { performSuspending(appDatabase(), false, true) { it.prepare("DELETE FROM movies WHERE id = 'm1'").use { s -> s.step() } } }
            compose.waitForText("This title is no longer in your playlists")
        }
    }

    // A title gone from the playlists (a My List entry left behind) opens on its Back, which the D-pad can press.
    @Test
    fun aGoneTitlesPageFocusesItsBack() {
        seedCatalog()
        compose.startAt(Detail.of("gone", ItemType.MOVIE)) {
            compose.waitForText("This title is no longer in your playlists")
            compose.waitForFocused("Back")
        }
    }

    @Test
    fun adultShowsTheFilmsTheMoviesGridHides() {
        seedCatalog()
        compose.startAt(Movies.INSTANCE) { scenario ->
            waitForTitle("Quiet Harbour")
            assertFalse(shown("Velvet Hours"))
            scenario.open(Adult.INSTANCE)
            waitForTitle("Velvet Hours")
            compose.waitForText("TV Series")
            assertFalse(shown("Quiet Harbour"))
        }
    }

    // The first commit's adult grid state (MediaItemMapper variant 0) gives a film's tile its share watched, as Movies does.
    @Test
    fun adultShowsTheShareOfAFilmWatched() {
        seedCatalog()
        val profile = activeProfile()
        runBlocking { appDatabase().playbackDao().insert(WatchProgressEntity(profile, "m2", "MOVIE", 1_500_000, 3_000_000, 5)) }
        compose.startAt(Adult.INSTANCE) {
            waitForTitle("Velvet Hours")
            compose.waitForText("50% watched")
        }
    }

    // The first commit's adult grid state (MediaItemMapper variant 0) gives the focused film's length among the hero's tags.
    @Test
    fun adultsHeroGivesTheFocusedFilmsLength() {
        seedCatalog()
        runBlocking { performSuspending(appDatabase(), false, true) { it.prepare("UPDATE movies SET durationSeconds = 5400 WHERE id = 'm2'").use { s -> s.step() } } }
        compose.startAt(Adult.INSTANCE) {
            waitForTitle("Velvet Hours")
            compose.waitForText("90 min")
        }
    }
}
