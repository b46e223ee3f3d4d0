package tv.solvirio.player

import android.view.KeyEvent
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.player.navigation.Channels
import tv.solvirio.player.navigation.Home
import tv.solvirio.player.navigation.Movies

// The shell's sections, as the remote opens them.
@RunWith(RobolectricTestRunner::class)
class BrowseShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun focused(text: String) = compose.onAllNodes(hasText(text) and isFocused()).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun sectionSwitchesDoNotStack() {
        val sourceId = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertCategories(listOf(CategoryEntity(id = "news", sourceId = sourceId, kind = "LIVE", name = "News")))
            appDatabase().catalogDao().upsertChannels(
                listOf(ChannelEntity("alpha", sourceId, "1", "Alpha News", "alpha news", number = 1, categoryId = "news", url = "http://127.0.0.1/1.ts")),
            )
        }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Alpha News")
            scenario.open(Movies.INSTANCE)
            compose.waitUntil(10_000) { scenario.location() == "movies" }
            // BACK moves to the spine, then leaves Movies for Home, not for Channels.
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Movies") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            assertEquals("movies", scenario.location())
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { scenario.location() != "movies" }
            assertEquals("home", scenario.location())
        }
    }

    @Test
    fun aSectionOpensWithTheFocusInItsContent() {
        val sourceId = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertCategories(listOf(CategoryEntity(id = "news", sourceId = sourceId, kind = "LIVE", name = "News")))
            appDatabase().catalogDao().upsertChannels(
                listOf(ChannelEntity("alpha", sourceId, "1", "Alpha News", "alpha news", number = 1, categoryId = "news", url = "http://127.0.0.1/1.ts")),
            )
        }
        compose.startAt(Channels.INSTANCE) { scenario ->
            // The first group takes the focus, and the D-pad goes on from there, without BACK first.
            compose.waitForText("Alpha News")
            compose.waitUntil(10_000) { focused("Countries") }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { focused("Alpha News") }
        }
    }

    // After the process is restored from its saved state (no view models; the sections' entry
    // tokens counted again from the start, so a new visit can draw the token its saved page last saw), a section
    // entered from the spine starts at its first tile, not at the one the earlier process left it on.
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-television")
    fun aSectionEnteredAfterTheProcessIsRestoredStartsAtItsFirstTile() {
        val sourceId = seedSource()
        runBlocking { appDatabase().vodDao().upsertMovies((1..2).map { MovieEntity("m$it", sourceId, "$it", "Film 0$it", "film $it", addedAt = it.toLong()) }) }
        compose.startAt(Movies.INSTANCE) { scenario ->
            compose.waitUntil(10_000) { focused("Film 01") || focused("Film 02") }
            val (first, second) = if (focused("Film 01")) "Film 01" to "Film 02" else "Film 02" to "Film 01"
            val token = lastEntryToken()
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { focused(second) }
            scenario.open(Home.INSTANCE)
            compose.waitUntil(10_000) { scenario.location() == "home" }
            compose.restoreTheProcess(scenario, token)
            scenario.open(Movies.INSTANCE)
            compose.waitUntil(10_000) { focused(first) }
        }
    }

    @Test
    fun theAdultSectionFollowsTheProfile() {
        seedSource()
        launchMain().use {
            compose.waitForText("Search")
            val profileId = activeProfile()
            val adultEntry = hasContentDescription("Adult")
            assertTrue(compose.onAllNodes(adultEntry).fetchSemanticsNodes().isEmpty())
            // Showing adult titles (the parental page's "Show" after the PIN) edits the active profile.
            runBlocking {
                val dao = appDatabase().profileDao()
                dao.update(dao.findById(profileId)!!.copy(hideAdultContent = false))
            }
            compose.waitUntil(10_000) { compose.onAllNodes(adultEntry).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theAmbientOverlayStaysAfterTheInfoKeyIsReleased() {
        val sourceId = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("alpha", sourceId, "1", "Alpha News", "alpha news", number = 1, url = "http://127.0.0.1/1.ts")))
        }
        val clock = SemanticsMatcher("clock") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d\\d:\\d\\d").matches(it.text) } }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
            val shown = compose.onAllNodes(clock).fetchSemanticsNodes().size
            val now = SystemClock.uptimeMillis()
            // On a remote the key comes up a frame or more after it went down, once the overlay has the focus.
            scenario.onActivity { it.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_INFO, 0)) }
            compose.waitUntil(10_000) { compose.onAllNodes(clock).fetchSemanticsNodes().size > shown }
            scenario.onActivity { it.dispatchKeyEvent(KeyEvent(now, now + 150, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_INFO, 0)) }
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(clock).fetchSemanticsNodes().size > shown)
        }
    }

    @Test
    fun theAmbientOverlayGivesTheFocusBackToTheTileThatHadIt() {
        val sourceId = seedSource()
        runBlocking { appDatabase().vodDao().upsertMovies((1..3).map { MovieEntity("m$it", sourceId, "$it", "Film 0$it", "film $it", addedAt = it.toLong()) }) }
        activeProfile()
        launchMain().use { scenario ->
            compose.waitForText("New movies", 30_000)
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
            // From the hero's Play, down to New movies and right to its second film.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { focused("Film 02") }
            val clock = SemanticsMatcher("clock") { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { Regex("\\d\\d:\\d\\d").matches(it.text) } }
            val shown = compose.onAllNodes(clock).fetchSemanticsNodes().size
            scenario.pressKey(KeyEvent.KEYCODE_INFO)
            compose.waitUntil(10_000) { compose.onAllNodes(clock).fetchSemanticsNodes().size > shown }
            // Any key dismisses the clock; the focus is on Film 02 again, not on the first item of Home.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitUntil(10_000) { compose.onAllNodes(clock).fetchSemanticsNodes().size == shown }
            assertTrue(focused("Film 02"))
        }
    }
}
