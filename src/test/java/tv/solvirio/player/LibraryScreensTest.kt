/*
 * Each test seeds the graph's database, launches the whole app with launchMain, waits for "Search"
 * as a sign the start screen is up and then opens a library destination directly. Some data is
 * written through the DAOs and some through raw SQL run by Room's performSuspending, which is also
 * how the tests read recent_searches back. Many tests change the database while a screen is shown,
 * so the screens must query again rather than keep what they first read. Time-outs are exercised
 * by advancing the main looper's clock through Robolectric's shadow instead of sleeping.
 */
package tv.solvirio.player

import android.os.Looper
import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.AnnotatedString
import androidx.room.util.performSuspending
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SearchDocEntity
import tv.solvirio.player.navigation.Favorites
import tv.solvirio.player.navigation.Recordings
import tv.solvirio.player.navigation.Search

// The library sections (Search, Favorites, Recordings), opened from the program's
// start as the remote opens them, over the graph's own database.
@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    /**
     * The rule starts no activity; launchMain does that, and the rule only finds and drives the
     * nodes of whatever is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A substring match that returns false instead of failing when nothing matches, so it works
     * both inside waitUntil and in assertTrue.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun searchFindsAnIndexedTitleFromTwoCharacters() {
        seedSource()
        runBlocking {
            // Only search documents are stored here; no movie rows exist, so the hits come from
            // the index alone.
            appDatabase().searchDao().insertAll(
                listOf(
                    SearchDocEntity(itemId = "m1", kind = "MOVIE", title = "Breaking Point", normalized = "breaking point", subtitle = "1991"),
                    SearchDocEntity(itemId = "m2", kind = "MOVIE", title = "Breaking Secrets", normalized = "breaking secrets", adult = true),
                ),
            )
        }
        // use closes the launched scenario when the block ends, even if a wait fails.
        launchMain().use { scenario ->
            compose.waitForText("Search")
            // Opens the destination directly instead of stepping to it with keys.
            scenario.open(Search.INSTANCE)
            // The field's hint text is used as proof the Search screen is shown.
            compose.waitForText("Channels, movies and TV series")
            // performTextInput appends to what the field already holds.
            compose.onNode(hasSetTextAction()).performTextInput("B")
            // One character runs no search: nothing shows within a second and a half.
            assertTrue(runCatching { compose.waitUntil(1_500) { shows("Breaking Point") } }.isFailure)
            // Appending "r" makes the query "Br", two characters, the first length that searches.
            compose.onNode(hasSetTextAction()).performTextInput("r")
            compose.waitForText("Breaking Point")
            // The hit is listed under a "Movies" section header.
            assertTrue(shows("Movies"))
            // The profile hides adult titles; showing them runs the shown query again.
            assertTrue(!shows("Breaking Secrets"))
            runBlocking {
                val dao = appDatabase().profileDao()
                // findById's result is asserted non-null, so a missing profile fails the test
                // here; only hideAdultContent is changed on the copy.
                dao.update(dao.findById(activeProfile())!!.copy(hideAdultContent = false))
            }
            compose.waitForText("Breaking Secrets")
            // A change of the index (a removed source's documents deleted) runs the shown query again: its hits go.
            runBlocking { appDatabase().searchDao().deleteByType("MOVIE") }
            // Deleting every MOVIE document must make the shown hit vanish without any new input.
            compose.waitUntil(5_000) { !shows("Breaking Point") }
        }
    }

    @Test
    fun aWordMatchesTitlesNotTheKindOrImageOfAHit() {
        seedSource()
        runBlocking {
            appDatabase().searchDao().insertAll(
                listOf(
                    SearchDocEntity(itemId = "m1", kind = "MOVIE", title = "The Lego Movie", normalized = "the lego movie", subtitle = "2014"),
                    SearchDocEntity(itemId = "m2", kind = "MOVIE", title = "Heat", normalized = "heat", imageUrl = "http://127.0.0.1/heat.png"),
                ),
            )
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Search.INSTANCE)
            compose.waitForText("Channels, movies and TV series")
            // "movie" is the start of a word in The Lego Movie's title, and also Heat's kind,
            // which must not count.
            compose.onNode(hasSetTextAction()).performTextInput("movie")
            compose.waitForText("The Lego Movie")
            // Heat's kind is MOVIE, but no word of its title, genres or year starts with "movie".
            assertTrue(!shows("Heat"))
            // Replacement clears the field first; "png" appears only in Heat's imageUrl.
            compose.onNode(hasSetTextAction()).performTextReplacement("png")
            // The empty-result text shows the image address is not searched either.
            compose.waitForText("No results for")
        }
    }

    // On a big catalogue, more films than the query reads share the word, yet the series holding it is listed.
    @Test
    fun aSeriesIsFoundWhenManyFilmsShareTheWord() {
        seedSource()
        runBlocking {
            // 130 films whose titles start with "Star" plus one series whose title does too.
            appDatabase().searchDao().insertAll(
                (1..130).map { SearchDocEntity(itemId = "m$it", kind = "MOVIE", title = "Star $it", normalized = "star $it") } +
                    SearchDocEntity(itemId = "s1", kind = "SERIES", title = "Star Trek", normalized = "star trek"),
            )
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Search.INSTANCE)
            compose.waitForText("Channels, movies and TV series")
            compose.onNode(hasSetTextAction()).performTextInput("star")
            compose.waitForText("Star 1")
            // The id of the scrollable list holding the hits is kept so the next matcher targets
            // that list alone.
            val list = compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Star 1"))).fetchSemanticsNode().id
            // performScrollToNode fails if no node in that list matches, so this passes only when
            // Star Trek is among the hits.
            compose.onNode(SemanticsMatcher("the hits") { it.id == list }).performScrollToNode(hasText("Star Trek"))
        }
    }

    @Test
    fun aLongPressOnAHitMarksItAFavouriteAndOpeningItKeepsTheQuery() {
        val source = seedSource()
        val profileId = activeProfile()
        runBlocking {
            // A movie row is stored beside the search document so that opening the hit can show
            // its detail page with "Play".
            appDatabase().vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Breaking Point", "breaking point")))
            appDatabase().searchDao().insertAll(
                listOf(SearchDocEntity(itemId = "m1", kind = "MOVIE", title = "Breaking Point", normalized = "breaking point", subtitle = "1991")),
            )
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Search.INSTANCE)
            compose.waitForText("Channels, movies and TV series")
            compose.onNode(hasSetTextAction()).performTextInput("br")
            compose.waitForText("Breaking Point")
            // ChannelRowLambda's row: a long press (TypedItemAction) adds the film to the profile's favourites, which the row marks.
            compose.onNode(hasText("Breaking Point", substring = true)).performTouchInput { longClick() }
            compose.waitForText("In My List")
            // OK opens it (DispatchRunnable's search branch), which stores the query (ScopedTask 21).
            compose.onNode(hasText("Breaking Point", substring = true)).performClick()
            compose.waitForText("Play")
            // The query is stored in the background, so the database is polled until the row shows
            // up.
            compose.waitUntil(5_000) {
                runBlocking {
                    // The two flags ask Room for a read-only use of the connection outside a
                    // transaction.
                    performSuspending(appDatabase(), true, false) { connection ->
                        connection.prepare("SELECT COUNT(*) FROM recent_searches WHERE profileId = ? AND query = 'br'").use {
                            it.bindLong(1, profileId)
                            // step moves to the single result row; column 0 holds the count.
                            it.step()
                            it.getLong(0) == 1L
                        }
                    }
                }
            }
        }
    }

    @Test
    fun searchOffersTheProfilesRecentSearches() {
        seedSource()
        val profileId = activeProfile()
        runBlocking {
            // A write inside a transaction; the recent search is stored directly with searchedAt 1
            // and bound to the active profile.
            performSuspending(appDatabase(), false, true) { connection ->
                connection.prepare("INSERT INTO recent_searches (profileId, query, searchedAt) VALUES (?, 'heat', 1)").use {
                    it.bindLong(1, profileId)
                    it.step()
                }
            }
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Search.INSTANCE)
            compose.waitForText("Recent searches")
            compose.waitForText("heat")
            // OK on it searches again; its row goes, and the focus returns to the voice row, not the spine.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            // One step down from the field is expected to land on the recent search.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("heat") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Say a film, series or channel") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            // The query it put in the field is typed on at its end.
            compose.onNode(hasSetTextAction()).performTextInput("s")
            // "heats" proves the chosen query was put in the field and the cursor left at its end.
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText("heats")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun backFromAHitThatANewQueryPutInTheFocusedRowFocusesThatHit() {
        val source = seedSource()
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Breaking Point", "breaking point"), MovieEntity("m2", source, "2", "Heat", "heat")))
            appDatabase().searchDao().insertAll(
                listOf(
                    SearchDocEntity(itemId = "m1", kind = "MOVIE", title = "Breaking Point", normalized = "breaking point"),
                    SearchDocEntity(itemId = "m2", kind = "MOVIE", title = "Heat", normalized = "heat"),
                ),
            )
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Search.INSTANCE)
            compose.waitForText("Channels, movies and TV series")
            // The phone keyboard's text (SetText, as the launcher's TYPE) leaves the focus where it is.
            compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("br")) }
            compose.waitForText("Breaking Point")
            // One step down moves the focus from the field to the first hit.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Breaking Point") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            // Another query puts Heat in the focused row; OK opens it, and BACK focuses it again.
            compose.onNode(hasSetTextAction()).performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString("heat")) }
            // Heat must hold the focus in the row the new query filled.
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Heat") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitForText("Play")
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Heat") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun favoritesListRemovesAMissingFavouriteUndoesARemovalAndClearNeedsASecondPress() {
        // The profile id is kept for the database checks below.
        val profileId = seedHeatAndAGoneSeries()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Favorites.INSTANCE)
            compose.waitForText("Heat")
            // The actions row (ComposeContentLambda case 6) drops the favourite whose film left the catalogue.
            // Under the TV series chip: the chip stays, at 0, when its only title goes.
            compose.onNodeWithText("TV series (1)").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("Remove 1 missing")
            compose.onNodeWithText("Remove 1 missing").performSemanticsAction(SemanticsActions.OnClick)
            // Both conditions must hold together: the favourite is gone from the database and the
            // chip still shows, now at 0.
            compose.waitUntil(10_000) { runBlocking { appDatabase().playbackDao().getFavoriteIds(profileId, "SERIES") }.isEmpty() && shows("TV series (0)") }
            // Back under All, whose count is 1 now that only Heat is left.
            compose.onNodeWithText("All (1)").performSemanticsAction(SemanticsActions.OnClick)
            // A removal offers its undo bar (ScreenContentLambda3 case 2), whose Undo takes the focus and puts the
            // favourite back; the focus then returns to the list's first row, not to the spine.
            compose.onNodeWithText("Remove").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("Removed Heat from My List")
            compose.waitForFocused("Undo")
            compose.onNodeWithText("Undo").performSemanticsAction(SemanticsActions.OnClick)
            // Heat back in the database, the bar gone and Clear My List listed again are all
            // awaited together.
            compose.waitUntil(10_000) { runBlocking { appDatabase().playbackDao().getFavoriteIds(profileId, "MOVIE").size } == 1 && !shows("Removed Heat") && shows("Clear My List") }
            compose.waitForFocused("All (1)")
            compose.onNodeWithText("Clear My List").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("Press again to clear")
            // The confirmation stays up for five seconds (the first commit's TimeoutStateUpdater variant 0).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            compose.waitForIdle()
            // Heat still being a favourite proves the first press alone cleared nothing.
            assertEquals(1, runBlocking { appDatabase().playbackDao().getFavoriteIds(profileId, "MOVIE").size })
            // The second press within the window performs the clear.
            compose.onNodeWithText("Press again to clear").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("My List is empty")
        }
    }

    // My List's film Heat and a series that left the catalogue; the active profile's id.
    private fun seedHeatAndAGoneSeries(): Long {
        val source = seedSource()
        val profileId = activeProfile()
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat")))
            // Heat is backed by a movie row, so it is listed normally.
            appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, "m1", "MOVIE", 0, 1))
            // No series row with id "gone" exists, which makes this favourite the missing one.
            appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, "gone", "SERIES", 1, 2))
        }
        return profileId
    }

    /** Heat and Ronin in the active profile's My List, in that order; returns their source. */
    private fun seedHeatAndRoninInMyList(): Long {
        val source = seedSource()
        val profileId = activeProfile()
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat"), MovieEntity("m2", source, "2", "Ronin", "ronin")))
            appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, "m1", "MOVIE", 0, 1))
            appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, "m2", "MOVIE", 1, 2))
        }
        // The source is returned so a test can store changed movies under it later.
        return source
    }

    @Test
    fun removeMissingPressedByKeysGivesTheFocusBackToMyList() {
        seedHeatAndAGoneSeries()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Favorites.INSTANCE)
            // All counts two: Heat and the missing series.
            compose.waitForFocused("All (2)")
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            compose.waitForFocused("Remove 1 missing")
            // The button leaves with the focus on it; the focus goes back to the list, not onto the spine.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            // The count drops to one once the missing entry is removed, and the focus returns to
            // the chip.
            compose.waitForFocused("All (1)")
        }
    }

    @Test
    fun theUndoBarGoingLeavesTheFocusOnTheRowItIsOn() {
        seedHeatAndRoninInMyList()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Favorites.INSTANCE)
            compose.waitForFocused("All (2)")
            // This key path presses Remove on Heat's row; Undo then taking the focus shows the
            // removal happened.
            listOf(KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER).forEach { scenario.pressKey(it) }
            compose.waitForFocused("Undo")
            // Once Heat's row has gone, the user moves on to Ronin while the bar is up; the bar's time-out leaves the focus there.
            compose.waitForGone("Heat")
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            compose.waitForFocused("Ronin")
            // Six seconds of looper time run out the bar, as the following wait for its text to go
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            compose.waitForGone("Removed Heat from My List")
            // One more second and an idle let any late focus change run before the focus is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(hasText("Ronin") and isFocused()).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun myListShownWhileASyncRenamesAndDropsTitlesReadsTheCatalogueAgain() {
        val source = seedHeatAndRoninInMyList()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Favorites.INSTANCE)
            compose.waitForText("Ronin")
            // A sync that ends while My List is shown: the provider renamed one film and dropped the other.
            runBlocking {
                // Same id m1 under a new title stands for the provider renaming the film.
                appDatabase().vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat Wave", "heat wave")))
                // The second film is deleted with raw SQL in a transaction, as a sync dropping it
                // would.
                performSuspending(appDatabase(), false, true) { it.prepare("DELETE FROM movies WHERE id = 'm2'").use { s -> s.step() } }
            }
            // The dropped film is now listed by its id, m2, and counted as missing, while Heat
            // shows under its new name.
            compose.waitUntil(10_000) { shows("Remove 1 missing") && shows("Heat Wave") && shows("m2") && !shows("Ronin") }
        }
    }

    @Test
    fun myListLeavesOutAnAdultFilmWhileAdultContentIsHidden() {
        val profileId = seedPlainAndAdultFilm()
        // Both films go into the active profile's My List, the adult one included.
        runBlocking { listOf("m1", "m2").forEach { appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, it, "MOVIE", 0, 1)) } }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Favorites.INSTANCE)
            compose.waitForText("Heat")
            // The count of 1 shows the hidden adult film is left out of the count as well as the
            // list.
            assertTrue(shows("All (1)") && !shows("Night Secrets"))
        }
    }

    @Test
    fun clearingMyListKeepsTheAdultFilmItLeavesOut() {
        val profileId = seedPlainAndAdultFilm()
        runBlocking { listOf("m1", "m2").forEach { appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, it, "MOVIE", 0, 1)) } }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Favorites.INSTANCE)
            compose.waitForText("Clear My List")
            compose.onNodeWithText("Clear My List").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("Press again to clear")
            compose.onNodeWithText("Press again to clear").performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForText("My List is empty")
            // Clearing only removes the favourites that were listed, so the hidden adult film m2
            // stays stored.
            assertEquals(listOf("m2"), runBlocking { appDatabase().playbackDao().getFavoriteIds(profileId, "MOVIE") })
        }
    }

    @Test
    fun recordingsListACompletedRecording() {
        seedSource()
        runBlocking {
            // fileSizeBytes is 3 shl 20 = 3 × 1,048,576 = 3,145,728 bytes, which is expected to
            // read as 3.0 MB.
            appDatabase().recordingDao().insert(
                RecordingEntity(sourceId = 1, channelId = "c1", channelName = "News", title = "Evening News", startAt = 1_000, endAt = 2_000,
                    state = "COMPLETED", filePath = "/tmp/evening.ts", fileSizeBytes = 3L shl 20),
            )
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Recordings.INSTANCE)
            compose.waitForText("Evening News")
            assertTrue(shows("Library"))
            // The recording's own size is shown on its row.
            assertTrue(shows("3.0 MB"))
            // The total space used is shown too, here equal to the single recording's size.
            assertTrue(shows("3.0 MB used"))
        }
    }
}
