package tv.solvirio.player

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.performSemanticsAction
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.player.navigation.Player
import unnamed.ExoPlaybackController
import unnamed.PlayerPaneController
import unnamed.PreferenceStore2
import unnamed.SearchViewModel
import unnamed.retry

// The player's info bar records the live channel now, named after the programme on now
// (a film has no Record), and changes the video's aspect; MENU's multi-view panel turns the
// player into a two-tile wall whose second tile plays the next channel; moving to that tile moves
// the audio there, and two tiles swap places. The source picker opened while the controls show stays open.
class PlayerControlsTest : StreamScreenTest() {
    /** Channels Alpha and Beta of one category and a film, all on the mock server; the base URL. */
    private fun seed(): String {
        val source = seedSource()
        val base = seedTwoChannels(server, source)
        runBlocking {
            appDatabase().vodDao().upsertMovies(listOf(MovieEntity("film1", source, "1", "Quiet Film", "quiet film", url = base + "film.m3u8")))
        }
        return base
    }

    private fun engine(): PlayerPaneController = appGraph().playerFactory.invoke() as PlayerPaneController

    private fun pane(index: Int): ExoPlaybackController = engine().panes[index] as ExoPlaybackController

    /** Opens [route] and waits until its title shows and its item plays in the first tile. */
    private fun openAndPlay(scenario: androidx.test.core.app.ActivityScenario<MainActivity>, route: Player) {
        scenario.open(route)
        compose.waitForText(route.title)
        poll { pane(0).currentItem != null }
    }

    /** Opens [route]; the info bar's controls show once the item plays in the focused tile (Save to My List shows then). */
    private fun openControls(scenario: androidx.test.core.app.ActivityScenario<MainActivity>, route: Player) {
        openAndPlay(scenario, route)
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Save to My List")).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A film played on a wall of two, the panel closed, the focus on the film's tile; the wall's tiles are stored (its follower is done with them). */
    private fun openAFilmOnAWallOfTwo(scenario: androidx.test.core.app.ActivityScenario<MainActivity>) {
        compose.waitForText("Search")
        openAndPlay(scenario, Player(itemId = "film1", kind = "MOVIE", title = "Quiet Film"))
        chooseInThePanel(scenario, "Two streams", thenGone = "Two streams")
        val store = appGraph().viewProvider.invoke() as PreferenceStore2
        poll { runBlocking { store.settingsFlow.first().multiViewChannels } == listOf("film:film1", "") }
    }

    /** MENU, then the panel's [option]; BACK closes the panel, and [thenGone] goes. */
    /** Alpha News played, a wall of two opened from the panel, and Beta's second tile focused (heard). */
    private fun focusBetasTileOnAWallOfTwo(scenario: androidx.test.core.app.ActivityScenario<MainActivity>) {
        compose.waitForText("Search")
        openControls(scenario, Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
        chooseInThePanel(scenario, "Two streams", thenGone = "Two streams")
        poll { pane(1).currentItem != null }
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
        poll { engine().currentPaneIndex.value == 1 }
    }

    private fun chooseInThePanel(scenario: androidx.test.core.app.ActivityScenario<MainActivity>, option: String, thenGone: String) {
        scenario.pressKey(KeyEvent.KEYCODE_MENU)
        compose.waitForText(option)
        click(option)
        scenario.pressKey(KeyEvent.KEYCODE_BACK)
        compose.waitForGone(thenGone)
    }

    /** A film on a wall of two: the second tile is empty (a film has no channel list), and OK on it opens the source picker. */
    private fun openTheSecondTilesPicker(scenario: androidx.test.core.app.ActivityScenario<MainActivity>) {
        openAFilmOnAWallOfTwo(scenario)
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
        poll { engine().currentPaneIndex.value == 1 }
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
        compose.waitForText("Tile 2")
    }

    /** Clicks the button that shows [text] or is named by it (the info bar's icon buttons). */
    private fun click(text: String, substring: Boolean = false) {
        compose.onNode((hasText(text, substring) or hasContentDescription(text)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** Runs the main looper until [done] holds, for at most 20 s. */
    private fun poll(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10L)
        }
        check(done()) { "timed out" }
    }

    /** Alpha plays with "Morning Show" on now and the info bar's Record is pressed; [then] gets the recording stored. */
    private fun recordAlpha(then: (androidx.test.core.app.ActivityScenario<MainActivity>, RecordingEntity) -> Unit) {
        seed()
        runBlocking {
            val alpha = appDatabase().catalogDao().findChannel("alpha")!!
            appDatabase().catalogDao().upsertChannels(listOf(alpha.copy(epgChannelId = "alpha.tv")))
            val now = System.currentTimeMillis()
            appDatabase().epgDao().upsertAll(listOf(ProgrammeEntity(channelEpgId = "alpha.tv", title = "Morning Show", startAt = now - 60_000, endAt = now + 3_600_000)))
        }
        launchMain().use { scenario ->
            compose.waitForText("Search")
            openControls(scenario, Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
            click("Record")
            poll { runBlocking { appDatabase().recordingDao().observeRecordings().first() }.isNotEmpty() }
            then(scenario, runBlocking { appDatabase().recordingDao().observeRecordings().first() }.single())
        }
    }

    @Test
    fun recordInTheMenuRecordsTheLiveChannelAndAFilmCannotBeRecorded() = recordAlpha { scenario, recording ->
        assertEquals("alpha", recording.channelId)
        assertEquals("Morning Show", recording.title)
        compose.waitForText("Recording now")
        compose.waitForText("REC")

        // A film's controls have no Record button, and the record key does nothing there.
        scenario.open(Player(itemId = "film1", kind = "MOVIE", title = "Quiet Film"))
        compose.waitForText("Quiet Film")
        // UP shows a film's controls.
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_UP)
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Forward 30 seconds")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasContentDescription("Record")).fetchSemanticsNodes().isEmpty())
    }

    // The recording stopped while its channel plays (the row's Stop, the notification's, the phone's) takes the REC badge away.
    @Test
    fun theRecBadgeGoesWhenTheRecordingStops() = recordAlpha { _, recording ->
        compose.waitForText("REC")
        // A later programme of the channel scheduled meanwhile is not a recording under way.
        runBlocking { appDatabase().recordingDao().insert(RecordingEntity(sourceId = 1, channelId = "alpha", channelName = "Alpha News", title = "Late Show", startAt = System.currentTimeMillis() + 3_600_000, endAt = System.currentTimeMillis() + 7_200_000, state = "SCHEDULED")) }
        // RecordingService's stop marks it COMPLETED (its capture runs on a device, not here).
        runBlocking { appDatabase().recordingDao().updateStatus(recording.id, "COMPLETED", null) }
        poll { !(engine().owner as SearchViewModel).state.value.isRecording }
    }

    // On the wall the REC badge stands for the focused tile's channel: the focus moved to a tile whose channel
    // is not being recorded takes it away.
    @Test
    fun theRecBadgeGoesWhenTheFocusMovesToATileNotRecorded() = recordAlpha { scenario, _ ->
        compose.waitForText("REC")
        scenario.pressKey(KeyEvent.KEYCODE_MENU)
        compose.waitForText("Two streams")
        click("Two streams")
        poll { pane(1).currentItem != null }
        scenario.pressKey(KeyEvent.KEYCODE_BACK)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Two streams")).fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
        poll { engine().currentPaneIndex.value == 1 }
        poll { !(engine().owner as SearchViewModel).state.value.isRecording }
    }

    @Test
    fun theAspectChoiceChangesTheVideoViewsResizeMode() {
        seed()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            openControls(scenario, Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
            click("Aspect ratio")
            compose.waitForText("Aspect: Fill")
            poll { videoView(scenario)?.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FILL }
        }
    }

    @Test
    fun aTwoTileWallPlaysTheNextChannelAndTheAudioFollowsTheFocusedTile() {
        val base = seed()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            openControls(scenario, Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
            // MENU opens the multi-view panel.
            scenario.pressKey(KeyEvent.KEYCODE_MENU)
            compose.waitForText("Two streams")
            click("Two streams")
            poll { pane(1).currentItem != null }
            assertEquals(base + "beta.m3u8", pane(1).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
            assertEquals(2, engine().layoutState.value.let { (it as unnamed.PaneLayout).paneCount })

            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Two streams")).fetchSemanticsNodes().isEmpty() }
            compose.waitForIdle()
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            poll { engine().currentPaneIndex.value == 1 }
            assertTrue(pane(1).audioEnabled)
            assertFalse(pane(0).audioEnabled)
            // OK marks the tile, LEFT and OK swap it with the first: Beta plays there, with the audio.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            poll { pane(0).player?.currentMediaItem?.localConfiguration?.uri?.toString() == base + "beta.m3u8" && pane(0).audioEnabled }
            // The companion's state names Beta too, the channel now in the focused tile.
            var named: String? = null
            scenario.onActivity { named = it.remoteBridge.currentChannel.value }
            assertEquals("beta", named)

            // Leaving and opening the player again brings the wall back.
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitUntil(10_000) { scenario.location() != "player" }
            scenario.open(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
            poll { (engine().layoutState.value as unnamed.PaneLayout).paneCount == 2 && pane(1).currentItem != null }
            compose.waitForText("2 streams")
        }
    }

    @Test
    fun tryAgainOnAFullScreenTilePlaysThatTilesChannelAgain() {
        val base = seed()
        launchMain().use { scenario ->
            focusBetasTileOnAWallOfTwo(scenario)
            chooseInThePanel(scenario, "Full screen", thenGone = "Back to the wall")
            val before = pane(1).player!!.currentMediaItem
            // The error screen's Try again over Beta's tile, full screen.
            scenario.onActivity { (engine().owner as SearchViewModel).retry() }
            poll { pane(1).player?.currentMediaItem !== before }
            assertEquals(base + "beta.m3u8", pane(1).player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        }
    }

    @Test
    fun theWallsSecondTilePlaysInThePlaybackSettingsAudioLanguage() {
        seed()
        runBlocking { (appGraph().viewProvider.invoke() as PreferenceStore2).setPreferredAudioLanguage("deu") }
        launchMain().use { scenario ->
            focusBetasTileOnAWallOfTwo(scenario)
            // Beta's tile, now heard, picks its audio track by the setting, as Alpha's did.
            assertEquals(listOf("de"), pane(1).player!!.trackSelectionParameters.preferredAudioLanguages)
        }
    }

    @Test
    fun anEmptyTileOfTheWallTakesWhatTheSourcePickerChooses() {
        val base = seed()
        launchMain().use { scenario ->
            openTheSecondTilesPicker(scenario)
            click("Live TV")
            compose.waitForText("Beta Arena")
            click("Beta Arena", substring = true)
            poll { pane(1).player?.currentMediaItem?.localConfiguration?.uri?.toString() == base + "beta.m3u8" }
        }
    }

    @Test
    fun theSourcePickerOpenedWhileTheControlsShowStaysOpen() {
        seed()
        launchMain().use { scenario ->
            openAFilmOnAWallOfTwo(scenario)
            // The controls up on the wall: the film's tile full screen, OK shows them, BACK goes back to the wall.
            chooseInThePanel(scenario, "Full screen", thenGone = "Back to the wall")
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Save to My List")).fetchSemanticsNodes().isNotEmpty() }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            poll { engine().currentPaneIndex.value == 1 }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitForText("Tile 2")
            // The controls' hiding, 4.5 s after the last key, leaves the picker open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            compose.waitForIdle()
            assertTrue(compose.onAllNodes(hasText("Tile 2")).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun aFilmSwappedIntoAnEmptyTileStopsInTheTileItLeft() {
        seed()
        launchMain().use { scenario ->
            openAFilmOnAWallOfTwo(scenario)
            // OK marks the film's tile, RIGHT and OK move it into the empty second tile.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            poll { pane(1).currentItem != null && pane(0).currentItem == null }
        }
    }

    // A wall made smaller while a swap is pending hands the focus of a tile that leaves it to the first tile.
    @Test
    fun aFocusedTileThatLeavesTheWallWhileASwapIsPendingHandsTheFocusToTheFirstTile() {
        seed()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            val alpha = Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")
            openAndPlay(scenario, alpha)
            chooseInThePanel(scenario, "Three streams", thenGone = "Three streams")
            // Once Beta plays in the second tile, OK marks Beta's tile; DOWN moves the focus on to the third tile with the mark kept.
            poll { pane(1).currentItem != null }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_DOWN)
            poll { engine().currentPaneIndex.value == 2 }
            scenario.pressKey(KeyEvent.KEYCODE_MENU)
            compose.waitForText("Two streams")
            click("Two streams")
            compose.waitForText("Tile 1 of 2")
            compose.waitForText("Change \u00b7 ${alpha.title}")
        }
    }

    // Single chosen before the tiles of the wall chosen just before it start leaves no tile playing behind the single view.
    @Test
    fun singleChosenBeforeTheWallsTilesStartLeavesNoHiddenTilePlaying() {
        val alpha = Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")
        seed()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            openAndPlay(scenario, alpha)
            scenario.pressKey(KeyEvent.KEYCODE_MENU)
            compose.waitForText("Two streams")
            // Both options pressed in one go, as two quick presses land before the wall's second tile is read and started.
            val options = listOf("Two streams", "Single").map { compose.onNode(hasText(it) and hasClickAction()).fetchSemanticsNode() }
            options.forEach { it.config[SemanticsActions.OnClick].action?.invoke() }
            repeat(100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10L)
            }
            assertEquals(null, pane(1).currentItem)
        }
    }

    /** Alpha live on a wall of two ([base] from seed(), called before the start), the film put in its first tile through the panel's Change; the panel closed. */
    private fun putTheFilmInAlphasFirstTile(scenario: androidx.test.core.app.ActivityScenario<MainActivity>, base: String) {
        compose.waitForText("Search")
        openAndPlay(scenario, Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
        scenario.pressKey(KeyEvent.KEYCODE_MENU)
        compose.waitForText("Two streams")
        click("Two streams")
        click("Change", substring = true)
        click("Films")
        compose.waitForText("Quiet Film")
        click("Quiet Film", substring = true)
        poll { pane(0).player?.currentMediaItem?.localConfiguration?.uri?.toString() == base + "film.m3u8" }
    }

    @Test
    fun aFilmLeftAloneOnALiveChannelsWallPlaysAsAFilm() {
        val base = seed()
        launchMain().use { scenario ->
            putTheFilmInAlphasFirstTile(scenario, base)
            // Back to one tile, the film keeps a film's controls (seek, skip), not live TV's.
            scenario.pressKey(KeyEvent.KEYCODE_MENU)
            compose.waitForText("Single")
            click("Single")
            compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Forward 30 seconds")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aFilmTileFullScreenOnALiveChannelsWallPlaysAsAFilm() {
        val base = seed()
        launchMain().use { scenario ->
            putTheFilmInAlphasFirstTile(scenario, base)
            chooseInThePanel(scenario, "Full screen", thenGone = "Back to the wall")
            // UP shows a film's controls (seek, skip), as on a film, instead of live TV's zap.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_UP)
            compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Forward 30 seconds")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    // A channel number typed on the wall leaves a film tile alone, as CH+/CH- do.
    @Test
    fun aNumberTypedOverAFilmTileLeavesTheFilm() {
        val base = seed()
        val film = base + "film.m3u8"
        launchMain().use { scenario ->
            putTheFilmInAlphasFirstTile(scenario, base)
            scenario.pressKey(KeyEvent.KEYCODE_2)
            poll { compose.onAllNodes(hasText("Tile 1 is not live", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(film, pane(0).player?.currentMediaItem?.localConfiguration?.uri?.toString())
        }
    }

    // The app left (HOME) and come back plays again every tile of the wall that the stop paused, not the focused one alone;
    // the film is paused and the live channel (Beta) stopped, then tuned again.
    @Test
    fun everyTileOfTheWallPlaysAgainWhenTheAppComesBack() {
        val base = seed()
        launchMain().use { scenario ->
            putTheFilmInAlphasFirstTile(scenario, base)
            poll { pane(1).player?.playWhenReady == true }
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.CREATED)
            assertFalse(pane(0).player!!.playWhenReady)
            assertEquals(androidx.media3.common.Player.STATE_IDLE, pane(1).player!!.playbackState)
            scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
            assertTrue(pane(0).player!!.playWhenReady)
            assertTrue(pane(1).player!!.playWhenReady)
            assertNotEquals(androidx.media3.common.Player.STATE_IDLE, pane(1).player!!.playbackState)
        }
    }

    // The activity recreated over a wall (a configuration change) starts its tiles again; the player's stop on
    // leaving had given the engine one pane while the tiles still showed.
    @Test
    fun theWallComesBackWhenTheActivityIsRecreated() {
        val base = seed()
        launchMain().use { scenario ->
            putTheFilmInAlphasFirstTile(scenario, base)
            poll { pane(1).currentItem != null }
            scenario.recreate()
            poll { (engine().layoutState.value as unnamed.PaneLayout).paneCount == 2 && pane(1).currentItem != null }
        }
    }

    @Test
    fun aSeriesChosenForATileIsKeptWithTheWall() {
        val base = seed()
        runBlocking {
            appDatabase().vodDao().upsertSeries(listOf(SeriesEntity(id = "s1", sourceId = 1, seriesId = "10", name = "Northern Lines", cleanName = "northern lines")))
            appDatabase().vodDao().upsertEpisodes(listOf(EpisodeEntity(id = "e1", seriesRowId = "s1", sourceId = 1, streamId = "101", seasonNumber = 1, episodeNumber = 1, title = "Pilot", url = base + "pilot.m3u8")))
        }
        launchMain().use { scenario ->
            openTheSecondTilesPicker(scenario)
            click("Series")
            compose.waitForText("Northern Lines")
            click("Northern Lines", substring = true)
            // The episode the series plays is kept in tile 2, so the wall opens with it again.
            val store = appGraph().viewProvider.invoke() as PreferenceStore2
            poll { runBlocking { store.settingsFlow.first().multiViewChannels } == listOf("film:film1", "episode:e1") }
        }
    }

    @Test
    fun theChannelBrowserTunesTheChosenChannelInTheFocusedPane() {
        val base = seed()
        val profileId = activeProfile()
        runBlocking { appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, "beta", "LIVE", 0, 1)) }
        launchMain().use { scenario ->
            playAlphaAndOpenTheBrowser(scenario)
            // A favourite channel's row carries the star.
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Beta Arena", substring = true) and hasText("\u2605")).fetchSemanticsNodes().isNotEmpty() }
            // OK on a category browses it beside the column and leaves the focus on it.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("News") and hasClickAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_CENTER)
            compose.waitForIdle()
            compose.onNode(hasText("News") and hasClickAction()).assertIsFocused()
            // The column is headed by the group's name as Channels writes it ("News", not the kind's constant).
            compose.onNode(hasText("NEWS")).assertDoesNotExist()
            compose.onNode(hasText("Beta Arena", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            poll { pane(0).player?.currentMediaItem?.localConfiguration?.uri?.toString() == base + "beta.m3u8" }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("to keep watching", substring = true)).fetchSemanticsNodes().isEmpty() }
            // Holding OK on the playing channel removes it from the favourites, and the bar's button follows.
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("\u2605")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Beta Arena", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnLongClick)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("\u2605")).fetchSemanticsNodes().isEmpty() }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Save to My List")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    // RIGHT on the categories column steps the browser back to its channels (the first commit's KeyEventHandler), as LEFT stepped it out.
    @Test
    fun rightOnTheCategoriesStepsTheBrowserBackToItsChannels() {
        seed()
        launchMain().use { scenario ->
            playAlphaAndOpenTheBrowser(scenario)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("News") and hasClickAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("\u25c0 to browse", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Alpha News", substring = true) and hasClickAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** Alpha News played from the start, then LEFT: the channel browser, on Alpha's group (Beta Arena beside it). */
    private fun playAlphaAndOpenTheBrowser(scenario: androidx.test.core.app.ActivityScenario<MainActivity>) {
        compose.waitForText("Search")
        openAndPlay(scenario, Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
        scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
        compose.waitForText("Beta Arena")
    }

    // The browser's groups column names the pay-per-view kind as the abbreviation it is ("PPV", not "Ppv").
    @Test
    fun theChannelBrowserNamesThePayPerViewGroupPPV() {
        val source = seedSource()
        val base = seedTwoChannels(server, source)
        runBlocking {
            appDatabase().catalogDao().upsertCategories(listOf(CategoryEntity(id = "ppv", sourceId = source, kind = "LIVE", name = "PPV Events")))
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("fight", source, "3", "Fight Night", "fight night", number = 3, categoryId = "ppv", url = base + "fight.m3u8", sortOrder = 2)))
        }
        launchMain().use { scenario ->
            playAlphaAndOpenTheBrowser(scenario)
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("News") and hasClickAction() and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_LEFT)
            compose.waitForText("Browse")
            compose.waitForText("PPV")
        }
    }

    // A channel saved from the phone's console while it plays shows on the bar as saved, so the bar's button does not remove it.
    @Test
    fun aChannelSavedElsewhereWhileItPlaysShowsAsSaved() {
        seed()
        val profileId = activeProfile()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            openControls(scenario, Player(itemId = "alpha", kind = "LIVE", title = "Alpha News"))
            runBlocking { appDatabase().playbackDao().addFavorite(FavoriteEntity(profileId, "alpha", "LIVE", 0, 1)) }
            compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Remove from My List")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aChannelSavedElsewhereWhileTheBrowserShowsCarriesTheStar() {
        seed()
        launchMain().use { scenario ->
            playAlphaAndOpenTheBrowser(scenario)
            runBlocking { appDatabase().playbackDao().addFavorite(FavoriteEntity(activeProfile(), "beta", "LIVE", 0, 1)) }
            compose.waitUntil(10_000) { compose.onAllNodes(hasText("Beta Arena", substring = true) and hasText("\u2605")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The single-view video view (the first PlayerView in the window). */
    private fun videoView(scenario: androidx.test.core.app.ActivityScenario<MainActivity>): PlayerView? {
        var found: PlayerView? = null
        scenario.onActivity { found = findPlayerView(it.window.decorView) }
        return found
    }

    private fun findPlayerView(view: View): PlayerView? {
        if (view is PlayerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findPlayerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
