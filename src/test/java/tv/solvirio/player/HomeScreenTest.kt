package tv.solvirio.player

import android.view.KeyEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import java.net.InetAddress
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Test
import org.robolectric.annotation.Config
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import unnamed.PreferenceStore2
import unnamed.ProviderService
import unnamed.TuningMode

// Home from the program's start takes the focus, and an episode in Continue watching resumes in
// the player under its series title and episode tag; a channel in On now plays at once; BACK from Detail focuses the tile opened in a row scrolled right; On now follows Merge channel variants;
// an adult film stays out of Continue watching while adult content is hidden, and a finished film leaves the hero;
// a focused tile keeps the focus when its row is reordered, and hands it to the row when it leaves.
@Config(qualifiers = "w960dp-h540dp-land-television")
class HomeScreenTest : StreamScreenTest() {
    @Test
    fun continueWatchingResumesAnEpisodeUnderItsTag() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(Buffer().write(wav(seconds = 60)))
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val source = seedSource()
        val profile = activeProfile()
        runBlocking {
            val db = appDatabase()
            db.vodDao().upsertSeries(listOf(SeriesEntity("s1", source, "7", "Dark", "dark")))
            db.vodDao().upsertEpisodes(
                listOf(EpisodeEntity("e1", "s1", source, "71", 1, 2, "Lies", url = "http://127.0.0.1:${server.port}/series/e1.wav")),
            )
            db.playbackDao().insert(WatchProgressEntity(profile, "e1", "SERIES", 20_000, 60_000, 1_000, "s1"))
        }
        launchMain().use {
            compose.waitForText("S01E02", 30_000)
            // Home's content holds the focus, so the remote's D-pad works at once.
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("S01E02", substring = true).performClick()
            compose.waitForText("Dark S01E02")
        }
    }

    @Test
    fun continueWatchingLeavesOutAnAdultFilmWhileAdultContentIsHidden() {
        val profile = seedPlainAndAdultFilm()
        runBlocking { listOf("m1", "m2").forEach { appDatabase().playbackDao().insert(WatchProgressEntity(profile, it, "MOVIE", 20_000, 60_000, 1_000, null)) } }
        launchMain().use {
            compose.waitForText("Continue watching", 30_000)
            compose.onAllNodesWithText("Heat")[0].assertExists()
            compose.onNodeWithText("Night Secrets").assertDoesNotExist()
            // The focused tile's film shows in the hero; once finished it leaves the row and the hero.
            it.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            compose.waitForText("Resume")
            runBlocking { appDatabase().playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 60_000, 60_000, 2_000, null)) }
            compose.waitForGone("Resume")
        }
    }

    @Test
    fun aChannelOnNowPlaysAtOnce() {
        seedTwoChannels(server)
        launchMain().use {
            compose.waitForText("On now", 30_000)
            compose.onNodeWithText("Beta Arena").performClick()
            compose.waitForText("LIVE")
            compose.onAllNodesWithText("Beta Arena")[0].assertExists()
        }
    }

    @Test
    fun aDisabledPlaylistLeavesOnNow() {
        val source = seedSource()
        seedTwoChannels(server, source)
        launchMain().use {
            compose.waitForText("Beta Arena", 30_000)
            // Settings' Disable and the phone's sourceEnabled both run ProviderService.setReminder.
            runBlocking { (appGraph().syncService.invoke() as ProviderService).setReminder(source, false) }
            compose.waitForGone("Beta Arena")
        }
    }

    @Test
    fun onNowFollowsMergeChannelVariants() {
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(seedSource("a"), seedSource("b")).map { ChannelEntity("c$it", it, "1", "Alpha News", "alpha news", variantKey = "alpha") })
        }
        activeProfile()
        launchMain().use {
            compose.waitForText("Alpha News", 30_000)
            // The copies show once (the hero names the row's first tile too); with the setting off, both show.
            val once = compose.onAllNodesWithText("Alpha News").fetchSemanticsNodes().size
            runBlocking { (appGraph().viewProvider.invoke() as PreferenceStore2).saveFlag(TuningMode.VARIANT_COLLAPSE.key, false) }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Alpha News").fetchSemanticsNodes().size == once + 1 }
        }
    }

    @Test
    fun backFromDetailFocusesTheTileOpenedInARowScrolledRight() {
        val source = seedSource()
        runBlocking { appDatabase().vodDao().upsertMovies((1..12).map { MovieEntity("m$it", source, "$it", "Film %02d".format(it), "film $it", addedAt = it.toLong()) }) }
        activeProfile()
        launchMain().use {
            compose.waitForText("New movies", 30_000)
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
            it.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            repeat(8) { _ -> it.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT) }
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused() and hasText("Film 0", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            val tile = compose.onAllNodes(isFocused()).fetchSemanticsNodes().single().config[SemanticsProperties.Text].joinToString()
            it.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitForText("My List")
            it.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused() and hasText(tile, substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aFocusedContinueTileKeepsTheFocusWhenTheRowIsReordered() = withBetaFilmFocusedInContinueWatching { profile ->
        // Beta Film's progress saved anew puts it first; the focus stays on it.
        runBlocking { appDatabase().playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 30_000, 60_000, 3_000, null)) }
        compose.waitForText("50% watched")
        compose.onAllNodes(isFocused() and hasText("Beta Film", substring = true)).fetchSemanticsNodes().single()
    }

    @Test
    fun aFocusedContinueTileThatIsFinishedHandsTheFocusToItsRow() = withBetaFilmFocusedInContinueWatching { profile ->
        // Beta Film finished leaves the row; the focus goes to the row's first tile, not to the spine.
        runBlocking { appDatabase().playbackDao().insert(WatchProgressEntity(profile, "m1", "MOVIE", 60_000, 60_000, 3_000, null)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("33% watched").fetchSemanticsNodes().size == 1 }
        compose.waitUntil(10_000) { compose.onAllNodes(isFocused() and hasText("Alpha Film", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Alpha Film and Beta Film in Continue watching (Alpha first), the focus moved to Beta Film's tile; [block] gets the profile. */
    private fun withBetaFilmFocusedInContinueWatching(block: (Long) -> Unit) {
        val source = seedSource()
        val profile = activeProfile()
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf("Alpha Film", "Beta Film").mapIndexed { i, name -> MovieEntity("m$i", source, "$i", name, name.lowercase()) })
            listOf("m0", "m1").forEachIndexed { i, id -> appDatabase().playbackDao().insert(WatchProgressEntity(profile, id, "MOVIE", 20_000, 60_000, 2_000L - i, null)) }
        }
        launchMain().use {
            compose.waitForText("Continue watching", 30_000)
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
            it.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            it.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { compose.onAllNodes(isFocused() and hasText("Beta Film", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            block(profile)
        }
    }
}
