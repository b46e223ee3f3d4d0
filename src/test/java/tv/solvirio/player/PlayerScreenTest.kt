package tv.solvirio.player

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.test.core.app.ActivityScenario
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import tv.solvirio.player.navigation.Channels
import tv.solvirio.player.navigation.Player
import unnamed.AppTheme
import unnamed.PlayerPaneController
import unnamed.PreferenceStore2
import unnamed.SearchViewModel
import unnamed.retry

// The Player route, opened as the remote and the companion open it, resolves the item's
// stream and plays it in the pane controller's focused pane, shows the title, and BACK leaves it
// (on live TV the second BACK: the first opens the channel browser). MEDIA_PLAY plays, the seek bar
// seeks; a stream that fails moves to another source of the channel (when that fails too, the error
// says so), and one waiting to reconnect is not shown as paused.
// In the Light theme the channel's name over the black video is light. A film opened with a resume position starts there; OK pauses it. An episode that autoplay moves on from is saved at its end, also one skipped to its end.
// The episode that autoplay moves on to resumes where it was left. A film that never loads keeps its saved place when left.
// Try again on a replay goes on from where it stopped.
class PlayerScreenTest : StreamScreenTest() {
    private fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path?.substringBefore('?')) {
                "/live/harbour.m3u8" -> MockResponse().setBody(
                    "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n#EXTINF:4.0,\nseg1.ts\n",
                )
                "/movie/film.wav" -> MockResponse().setBody(Buffer().write(wav(seconds = 60)))
                "/live/broken.m3u8" -> MockResponse().setBody("not a playlist")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }

    private fun playerViews(view: View): List<PlayerView> =
        if (view is PlayerView) listOf(view) else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { playerViews((view as ViewGroup).getChildAt(it)) }

    private fun engine(): PlayerPaneController = appGraph().playerFactory.invoke() as PlayerPaneController

    @Test
    fun aLiveChannelPlaysItsStreamShowsItsTitleAndBackLeaves() {
        serve()
        val url = "http://127.0.0.1:${server.port}/live/harbour.m3u8"
        val source = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("harbour", source, "7", "Harbour News", "harbour news", epgChannelId = "harbour.tv", url = url)))
            // A programme on now and one next: the channel browser's row compares the next title with the channel's name.
            val now = System.currentTimeMillis()
            appDatabase().epgDao().upsertAll(listOf(
                ProgrammeEntity(channelEpgId = "harbour.tv", title = "Tide Times", startAt = now - 60_000, endAt = now + 600_000),
                ProgrammeEntity(channelEpgId = "harbour.tv", title = "Harbour News", startAt = now + 600_000, endAt = now + 1_200_000),
            ))
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Player(itemId = "harbour", kind = "LIVE", title = "Harbour News"))
            compose.waitForText("Harbour News")
            compose.waitUntilSettled(10_000) { engine().currentPane().player?.currentMediaItem != null }
            val item = engine().currentPane().player!!.currentMediaItem!!
            assertEquals(url, item.localConfiguration!!.uri.toString())
            // The wall's tile draws that player through the first commit's video surface (VideoSurfaces).
            var shown: Any? = null
            scenario.onActivity { shown = playerViews(it.window.decorView).single().player }
            assertSame(engine().currentPane().player, shown)

            // On live TV the first BACK opens the channel browser; the second leaves.
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForText("Back again to leave this channel")
            compose.waitForText("Tide Times")
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { scenario.location() != "player" }
            compose.waitForText("Search")
            assertNull(engine().owner)
        }
    }

    @Test
    fun aChannelPlayedFromTheCompanionLeavesToTheScreenItOpenedOver() {
        serve()
        val source = seedSource()
        runBlocking { appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("harbour", source, "7", "Harbour News", "harbour news", url = "http://127.0.0.1:${server.port}/live/harbour.m3u8"))) }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Channels.INSTANCE)
            compose.waitUntil(10_000) { scenario.location() == "channels" }
            // As the companion's playLiveChannel asks: the player opens over Channels (the first commit's NavigationCollector).
            scenario.open(Player(itemId = "harbour", kind = "LIVE", title = "Harbour News"))
            compose.waitUntilSettled(10_000) { engine().currentPane().player?.currentMediaItem != null }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForText("Back again to leave this channel")
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { scenario.location() != "player" }
            assertEquals("channels", scenario.location())
        }
    }

    @Test
    fun theChannelsNameOverTheBlackVideoIsLightInTheLightTheme() {
        serve()
        val source = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("harbour", source, "7", "Harbour News", "harbour news", url = "http://127.0.0.1:${server.port}/live/harbour.m3u8")))
            (appGraph().viewProvider.invoke() as PreferenceStore2).setTheme(AppTheme.LIGHT)
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Player(itemId = "harbour", kind = "LIVE", title = "Harbour News"))
            compose.waitForText("Harbour News")
            // The info bar's (or the buffering overlay's) title, drawn on black.
            val colours = compose.onAllNodes(hasText("Harbour News"), useUnmergedTree = true).fetchSemanticsNodes().map { node ->
                val layouts = mutableListOf<TextLayoutResult>()
                node.config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
                layouts.single().layoutInput.style.color
            }
            assertTrue(colours.toString(), colours.isNotEmpty() && colours.all { it.luminance() > 0.5f })
        }
    }

    /** The 60-s film "Quiet Film" opened at 12 s, as Detail's Resume opens it; [then] gets its address and the pane's player once loaded. */
    private fun openQuietFilmAt12s(then: (ActivityScenario<MainActivity>, String, androidx.media3.common.Player) -> Unit) {
        serve()
        val url = "http://127.0.0.1:${server.port}/movie/film.wav"
        val source = seedSource()
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf(MovieEntity("film1", source, "1", "Quiet Film", "quiet film", url = url)))
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.playWithoutSound()
            scenario.open(Player(itemId = "film1", kind = "MOVIE", title = "Quiet Film", resumeMs = 12_000L))
            compose.waitForText("Quiet Film")
            playUntil { engine().currentPane().player?.currentMediaItem != null }
            then(scenario, url, engine().currentPane().player!!)
        }
    }

    @Test
    fun aFilmStartsAtItsResumePositionAndOkPausesIt() = openQuietFilmAt12s { scenario, url, player ->
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Loaded at the resume position, not played up to it.
        assertTrue("position ${player.currentPosition}", player.currentPosition in 12_000L until 20_000L)
        playUntil { player.isPlaying }
        // MEDIA_PLAY only plays: a playing film goes on.
        scenario.pressKey(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertTrue(player.playWhenReady)
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.waitForText("Paused")
        assertFalse(player.playWhenReady)

        // The info bar's seek bar seeks to the point chosen on it (half of 60 s).
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_UP)
        compose.waitUntil(10_000) { compose.onAllNodes(hasProgressBarRangeInfo()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasProgressBarRangeInfo()).performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        playUntil { player.currentPosition in 29_000L..31_000L }
    }

    // A film goes on showing its place after the activity is recreated (a font-scale, density or locale
    // change); the pane's progress loop had ended with the activity it ran in, and the bar stayed at 0:00.
    @Test
    fun aFilmShowsItsPlaceAfterTheActivityIsRecreated() = openQuietFilmAt12s { scenario, _, _ ->
        scenario.recreate()
        playUntil { (engine().volumeState.value as unnamed.PlaybackState).position >= 12_000L }
    }

    // The player opened again after a recreate follows its panes once; a second follower of the same
    // failure moved on past the next copy of a channel.
    @Test
    fun aPlayerOpenedAgainAfterTheActivityIsRecreatedFollowsItsPanesOnce() = openQuietFilmAt12s { scenario, _, _ ->
        val layout = engine().layoutState
        val followers = layout.subscriptionCount.value
        scenario.recreate()
        playUntil { engine().currentPane().player?.currentMediaItem != null }
        compose.waitForIdle()
        assertEquals(followers, layout.subscriptionCount.value)
    }

    // Try again on a film that stopped mid-way plays it again from where it stopped (as the pane's own
    // retries do), not from where it was opened.
    @Test
    fun tryAgainOnAFilmGoesOnFromWhereItStopped() = openQuietFilmAt12s { _, _, player -> tryAgainAfterStoppingAt40s(player) }

    /** Plays [player] to 0:40 and stops there (the pane gave up); the error screen's Try again plays the item again from there. */
    private fun tryAgainAfterStoppingAt40s(player: androidx.media3.common.Player) {
        player.seekTo(40_000L)
        playUntil { player.currentPosition >= 40_000L }
        player.pause()
        (engine().owner as SearchViewModel).retry()
        playUntil { engine().currentPane().player?.isPlaying == true }
        val position = engine().currentPane().player!!.currentPosition
        assertTrue("position $position", position >= 40_000L)
    }

    // Try again on a replay that stopped mid-way goes on from where it stopped, as on a film.
    @Test
    fun tryAgainOnAReplayGoesOnFromWhereItStopped() {
        serve()
        val source = seedSource()
        val base = "http://127.0.0.1:${server.port}/"
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("harbour", source, "7", "Harbour News", "harbour news", url = base + "live/harbour.m3u8", archiveDays = 3, catchupSource = base + "movie/film.wav?utc={utc}")))
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.playWithoutSound()
            scenario.open(Player(itemId = "harbour", kind = "LIVE", title = "Harbour News", catchUpStartAt = System.currentTimeMillis() - 3_600_000, catchUpMinutes = 30))
            compose.waitForText("Harbour News")
            playUntil { engine().currentPane().player?.currentMediaItem != null }
            tryAgainAfterStoppingAt40s(engine().currentPane().player!!)
        }
    }

    // The error screen's Try again has the focus again after a return from picture-in-picture, which leaves it out.
    @Test
    fun theErrorScreenTakesTheFocusAgainAfterPictureInPicture() {
        serve()
        runBlocking { appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("harbour", seedSource(), "7", "Harbour News", "harbour news", url = "http://127.0.0.1:${server.port}/live/harbour.m3u8", archiveDays = 3))) }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Player(itemId = "harbour", kind = "LIVE", title = "Harbour News", catchUpStartAt = System.currentTimeMillis() - 3_600_000, catchUpMinutes = 30))
            compose.waitForFocused("Try again")
            unnamed.PictureInPictureState.active.value = true
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Try again")).fetchSemanticsNodes().isEmpty() }
            unnamed.PictureInPictureState.active.value = false
            compose.waitForFocused("Try again")
        }
    }

    // Try again on a replay whose link could not be made plays it from its start, not from the place of the
    // film that played before it.
    @Test
    fun tryAgainOnAReplayWhoseLinkFailedStartsItFromItsBeginning() = openQuietFilmAt12s { scenario, _, player ->
        playUntil { player.currentPosition >= 20_000L }
        scenario.pressKey(KeyEvent.KEYCODE_BACK)
        compose.waitUntil(10_000) { scenario.location() != "player" }
        val source = seedSource()
        val base = "http://127.0.0.1:${server.port}/"
        val channel = ChannelEntity("harbour", source, "7", "Harbour News", "harbour news", url = base + "live/harbour.m3u8", archiveDays = 3)
        runBlocking { appDatabase().catalogDao().upsertChannels(listOf(channel)) }
        scenario.open(Player(itemId = "harbour", kind = "LIVE", title = "Harbour News", catchUpStartAt = System.currentTimeMillis() - 3_600_000, catchUpMinutes = 30))
        compose.waitForText("does not say how to reach its catch-up archive")
        // The playlist now names its archive; Try again makes the link and plays the replay.
        runBlocking { appDatabase().catalogDao().upsertChannels(listOf(channel.copy(catchupSource = base + "movie/film.wav?utc={utc}"))) }
        (engine().owner as SearchViewModel).retry()
        playUntil { engine().currentPane().player?.isPlaying == true }
        val position = engine().currentPane().player!!.currentPosition
        assertTrue("position $position", position < 12_000L)
    }

    // A playing film lets the app go into picture-in-picture when the user leaves it (auto-enter), and once BACK has
    // left the player for the browse screens it no longer does: leaving the app from there sends it to the background.
    @Test
    fun pictureInPictureIsOfferedWhileAFilmPlaysAndNotOnceThePlayerHasLeft() {
        shadowOf(androidx.test.core.app.ApplicationProvider.getApplicationContext<SolviRioApplication>().packageManager).setSystemFeature("android.software.picture_in_picture", true)
        // The window manager's side of Activity.setPictureInPictureParams: its auto-enter flags, in order.
        val autoEnter = mutableListOf<Boolean>()
        val controller = Class.forName("android.app.IActivityClientController")
        val install = Class.forName("android.app.ActivityClient").getDeclaredMethod("setActivityClientController", controller)
        val host = install.invoke(null, java.lang.reflect.Proxy.newProxyInstance(controller.classLoader, arrayOf(controller)) { _, method, args ->
            if (method.name == "setPictureInPictureParams") autoEnter += (args[1] as android.app.PictureInPictureParams).isAutoEnterEnabled
            when (method.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Long.TYPE -> 0L; String::class.java -> ""; else -> null }
        })
        try {
            openQuietFilmAt12s { scenario, _, _ ->
                playUntil { autoEnter.lastOrNull() == true }
                scenario.pressKey(KeyEvent.KEYCODE_BACK)
                compose.waitUntilSettled { scenario.location() != "player" && autoEnter.lastOrNull() == false }
            }
        } finally {
            install.invoke(null, host)
        }
    }

    // A film resumed whose stream is gone (the provider dropped it) and left at once keeps its saved place.
    @Test
    fun aFilmThatNeverLoadsKeepsItsProgressWhenLeft() {
        serve()
        val source = seedSource()
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf(MovieEntity("film2", source, "2", "Lost Film", "lost film", url = "http://127.0.0.1:${server.port}/movie/lost.wav")))
            appDatabase().playbackDao().insert(WatchProgressEntity(activeProfile(), "film2", "MOVIE", 12_000, 60_000, 5))
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Player(itemId = "film2", kind = "MOVIE", title = "Lost Film", resumeMs = 12_000L))
            compose.waitForText("Lost Film")
            playUntil { (engine().volumeState.value as unnamed.PlaybackState).retry != null }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { scenario.location() != "player" }
            compose.waitForIdle()
            val progress = runBlocking { appDatabase().playbackDao().getProgress(activeProfile(), "film2") }!!
            assertEquals(12_000L to 60_000L, progress.positionMs to progress.durationMs)
        }
    }

    @Test
    fun anEpisodeSkippedToItsEndIsSavedAsWatchedWhenAutoplayMovesOn() {
        serveTwoEpisodes()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.playWithoutSound()
            scenario.open(Player(itemId = "e1", kind = "SERIES", title = "Dark S01E01", seriesId = "s1", resumeMs = 12_000L))
            compose.waitForText("Dark S01E01")
            playUntil { (engine().currentPane().player?.currentPosition ?: 0L) > 13_000L }
            // RIGHT is Forward 30 seconds: to the end, where autoplay moves on before the pane's position is polled again.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            playUntil { compose.onAllNodes(hasText("Part 2")).fetchSemanticsNodes().isNotEmpty() }
            val profile = activeProfile()
            compose.waitUntilSettled { runBlocking { appDatabase().playbackDao().getProgress(profile, "e1") }!!.positionMs >= 29_000L }
        }
    }

    @Test
    fun theEpisodeThatAutoplayMovesOnToResumesWhereItWasLeft() {
        serveTwoEpisodes()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            // Part 2 was left at half of its 30 s before Part 1 was watched again.
            runBlocking { appDatabase().playbackDao().insert(WatchProgressEntity(activeProfile(), "e2", "SERIES", 15_000, 30_000, 5, "s1")) }
            scenario.playWithoutSound()
            scenario.open(Player(itemId = "e1", kind = "SERIES", title = "Dark S01E01", seriesId = "s1", resumeMs = 27_000L))
            compose.waitForText("Dark S01E01")
            playUntil { compose.onAllNodes(hasText("Part 2")).fetchSemanticsNodes().isNotEmpty() }
            val uri = { engine().currentPane().player?.currentMediaItem?.localConfiguration?.uri?.toString() }
            playUntil { uri()?.endsWith("/e1.wav") == false }
            val player = engine().currentPane().player!!
            // Loaded at its resume point, as Detail and Continue watching play it, not from the start.
            assertTrue("position ${player.currentPosition} of ${uri()}", player.currentPosition in 15_000L until 25_000L)
        }
    }

    /** A series "Dark" of two 30-s episodes, e1 and e2, served by [server]. */
    private fun serveTwoEpisodes() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = MockResponse().setBody(Buffer().write(wav(seconds = 30)))
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val source = seedSource()
        runBlocking {
            appDatabase().vodDao().upsertSeries(listOf(SeriesEntity("s1", source, "7", "Dark", "dark")))
            appDatabase().vodDao().upsertEpisodes((1..2).map { EpisodeEntity("e$it", "s1", source, "7$it", 1, it, "Part $it", url = "http://127.0.0.1:${server.port}/series/e$it.wav") })
        }
    }

    /** Plays the first of two copies of one channel, a list the player cannot read (not retried); the other's is [secondPath]. */
    private fun playFirstOfTwoCopies(secondPath: String, then: (second: String) -> Unit) {
        serve()
        val second = "http://127.0.0.1:${server.port}$secondPath"
        val source = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(
                listOf(
                    ChannelEntity("harbour-sd", source, "8", "Harbour News", "harbour news", url = "http://127.0.0.1:${server.port}/live/broken.m3u8", variantKey = "harbour"),
                    ChannelEntity("harbour", source, "7", "Harbour News", "harbour news", url = second, variantKey = "harbour", variantRank = 1),
                ),
            )
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Player(itemId = "harbour-sd", kind = "LIVE", title = "Harbour News"))
            then(second)
        }
    }

    @Test
    fun aStreamThatFailsMovesToAnotherSourceOfTheSameChannel() = playFirstOfTwoCopies("/live/harbour.m3u8") { good ->
        compose.waitForText("Stream failed \u2014 trying another source")
        compose.waitUntilSettled(10_000) { engine().currentPane().player?.currentMediaItem?.localConfiguration?.uri?.toString() == good }
        val health = runBlocking { appDatabase().smartDao().findStreamHealth("harbour-sd") }!!
        assertEquals(1, health.failureCount)
    }

    @Test
    fun whenEveryCopyOfAChannelFailsTheErrorSaysTheOtherWasTriedToo() = playFirstOfTwoCopies("/live/broken.m3u8") {
        compose.waitForText("\u2014 one other source for this channel was tried too")
    }

    @Test
    fun aStreamWaitingToReconnectIsNotShownAsPaused() {
        serve()
        val source = seedSource()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("gone", source, "9", "Gone TV", "gone tv", url = "http://127.0.0.1:${server.port}/live/gone.ts")))
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Player(itemId = "gone", kind = "LIVE", title = "Gone TV"))
            compose.waitForText("Gone TV")
            // The 404 is retried: the pane waits for its next attempt.
            playUntil { (engine().volumeState.value as unnamed.PlaybackState).retry != null }
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(hasText("Paused")).fetchSemanticsNodes().isEmpty())
        }
    }

    // The host's audio track takes each byte written as played, so a clip's clock would leap to the end of what has
    // loaded (even to its end): the pane's player plays without its sound, by the emulated clock.
    private fun ActivityScenario<MainActivity>.playWithoutSound() = onActivity {
        val film = engine().currentPane().createPlayer()
        val selector = film.trackSelector as DefaultTrackSelector
        selector.parameters = selector.buildUponParameters().setRendererDisabled((0 until film.rendererCount).first { film.getRendererType(it) == C.TRACK_TYPE_AUDIO }, true).build()
    }

    /** Runs the main looper (where the players report) until [done] holds, for at most 20 s. */
    private fun playUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            // Also moves the emulated clock on, which playback follows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10L)
        }
        check(done()) { "timed out: " + engine().volumeState.value }
    }

    private fun hasProgressBarRangeInfo() = SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)
}
