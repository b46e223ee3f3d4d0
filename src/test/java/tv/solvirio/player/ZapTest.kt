package tv.solvirio.player

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.requestFocus
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.remote.PairingServer
import tv.solvirio.player.navigation.Channels
import tv.solvirio.player.navigation.Home
import tv.solvirio.player.navigation.Player
import unnamed.ExoPlaybackController
import unnamed.PaneLayout
import unnamed.PlayerPaneController
import unnamed.PreferenceStore2
import unnamed.SearchViewModel
import unnamed.finishSwap
import unnamed.moveWallFocus
import unnamed.TransportAction

// Number keys typed on the Channels screen or in the player tune the channel with that
// number or say "Not in this list"; the companion's channel number reaches the player the same way.
// A catch-up opened over a kept wall names the programme it replays.
class ZapTest : StreamScreenTest() {
    /** Channels 1 and 2 of one category, both playable from the mock server; answers channel 2's URL. */
    private fun seedChannels(): String = seedTwoChannels(server) + "beta.m3u8"

    /** Channels 1 and 2 of one category and Gamma Info, 3, after them; answers the streams' base URL. */
    private fun seedThreeChannels(): String {
        val source = seedSource()
        val base = seedTwoChannels(server, source)
        runBlocking {
            appDatabase().catalogDao().upsertChannels(
                listOf(ChannelEntity("gamma", source, "3", "Gamma Info", "gamma info", number = 3, categoryId = "news", url = base + "gamma.m3u8", sortOrder = 2)),
            )
        }
        return base
    }

    private fun playing(): String? =
        (appGraph().playerFactory.invoke() as PlayerPaneController).currentPane().player?.currentMediaItem?.localConfiguration?.uri?.toString()

    @Test
    fun aNumberTypedOnTheChannelsScreenPlaysThatChannelAndAnUnknownOneIsNotInTheList() {
        val beta = seedChannels()
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Beta Arena")
            // D-pad focus on the list, as a TV user moves it there.
            compose.onNode(hasText("All channels") and hasClickAction()).requestFocus()
            scenario.pressKey(KeyEvent.KEYCODE_9)
            compose.waitForText("Channel number")
            compose.waitForText("Not in this list")

            scenario.pressKey(KeyEvent.KEYCODE_2)
            compose.waitUntil(10_000) { scenario.location() == "player" && playing() != null }
            assertEquals(beta, playing())
        }
    }

    @Test
    fun aNumberTypedOnTheChannelsScreenPlaysAMergedRowsOtherCopy() {
        val source = seedSource()
        val base = seedTwoChannels(server, source)
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(
                ChannelEntity("beta", source, "2", "Beta Arena", "beta arena", number = 2, categoryId = "news", url = base + "beta.m3u8", sortOrder = 1, variantKey = "beta", variantRank = 1),
                ChannelEntity("beta-copy", source, "5", "Beta Arena", "beta arena", number = 5, categoryId = "news", url = base + "copy.m3u8", sortOrder = 2, variantKey = "beta"),
            ))
        }
        compose.startAt(Channels.INSTANCE) { scenario ->
            compose.waitForText("Beta Arena")
            compose.onNode(hasText("All channels") and hasClickAction()).requestFocus()
            scenario.pressKey(KeyEvent.KEYCODE_5)
            compose.waitUntil(10_000) { scenario.location() == "player" && playing() != null }
            assertEquals(base + "copy.m3u8", playing())
        }
    }

    @Test
    fun aNumberNoChannelHasSaysSoInThePlayer() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            looperUntil { playing() != null }
            // The player's root takes focus once it has settled; ChannelSwitchTask waits on the looper's clock.
            waitTwoSeconds()
            scenario.pressKey(KeyEvent.KEYCODE_9)
            // The first commit's KeyEventHandler: StringUtils.padStart(4, numberEntry + digit).
            looperUntil { compose.onAllNodes(hasText("0009")).fetchSemanticsNodes().isNotEmpty() }
            // A second digit makes the four-digit number "0092", not "00092".
            scenario.pressKey(KeyEvent.KEYCODE_2)
            looperUntil { compose.onAllNodes(hasText("0092")).fetchSemanticsNodes().isNotEmpty() }
            looperUntil { compose.onAllNodes(hasText("No channel 92 in this list")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theCompanionsChannelNumberTunesThePlayer() {
        val beta = seedChannels()
        // The companion is switched on in its setting; it serves on 127.0.0.1.
        System.setProperty(PairingServer.HOST_PROPERTY, "127.0.0.1")
        val pairing = appGraph().backupService.invoke() as PairingServer
        pairing.host = "127.0.0.1"
        runBlocking { (appGraph().viewProvider.invoke() as PreferenceStore2).setCompanionEnabled(true) }
        // What the Companion page's view model takes: the server that follows the setting.
        appGraph().restoreService.invoke()
        try {
            compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) {
                looperUntil { pairing.pairingStateFlow.value.running }
                looperUntil { playing() != null }
                // The number reaches the player as its keys, which its root takes once it has settled (a key before goes nowhere).
                val settled = System.currentTimeMillis() + 2_000L
                looperUntil { System.currentTimeMillis() > settled }
                val state = pairing.pairingStateFlow.value
                // The console's calls run off the main thread; the TV answers them on its looper.
                val answer = AtomicInteger()
                thread {
                    val paired = post("${state.address}/api/pair", "pin=${state.pin}&name=phone", null).second
                    val token = Regex("\"token\":\"([^\"]+)\"").find(paired)!!.groupValues[1]
                    answer.set(post("${state.address}/api/number", "number=2", token).first)
                    post("${state.address}/api/volume", "level=30", token)
                }
                looperUntil { answer.get() != 0 }
                looperUntil { playing() == beta }
                assertEquals(200, answer.get())
                // The console's volume is the sound's.
                val pane = (appGraph().playerFactory.invoke() as PlayerPaneController).currentPane()
                looperUntil { pane.player?.volume == 0.3f }
            }
        } finally {
            pairing.stop()
            System.clearProperty(PairingServer.HOST_PROPERTY)
        }
    }

    // The console's Next plays the list's next channel (as DOWN and CHANNEL_DOWN do), Previous the one before.
    @Test
    fun theCompanionsNextAndPreviousFollowTheList() {
        val base = seedThreeChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            looperUntil { playing() != null }
            // The transport reaches the player as its keys, which its root takes once it has settled.
            waitTwoSeconds()
            scenario.onActivity { it.remoteBridge.perform(TransportAction.NEXT, 0L) }
            looperUntil { playing()?.endsWith("alpha.m3u8") == false }
            assertEquals(base + "beta.m3u8", playing())
            scenario.onActivity { it.remoteBridge.perform(TransportAction.PREVIOUS, 0L) }
            looperUntil { playing()?.endsWith("beta.m3u8") == false }
            assertEquals(base + "alpha.m3u8", playing())
        }
    }

    // CHANNEL_DOWN pressed twice before the first channel is tuned goes two channels on, not one.
    @Test
    fun twoQuickChannelDownsGoTwoChannelsOn() {
        val base = seedThreeChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            looperUntil { playing() != null }
            // The keys reach the player's root once it has settled.
            waitTwoSeconds()
            scenario.onActivity { activity ->
                repeat(2) {
                    val now = SystemClock.uptimeMillis()
                    activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_DOWN, 0))
                    activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_DOWN, 0))
                }
            }
            looperUntil { playing()?.endsWith("alpha.m3u8") == false }
            waitTwoSeconds()
            assertEquals(base + "gamma.m3u8", playing())
        }
    }

    // A sync while a channel plays that gives the next channel a new id: CHANNEL_DOWN tunes the row the list has now.
    @Test
    fun channelDownAfterASyncThatRenumberedTheNextChannelTunesItsNewRow() {
        val base = seedThreeChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            looperUntil { playing() != null }
            waitTwoSeconds()
            runBlocking {
                // As a sync writes the panel's rows under its run and prunes the rest: Beta Arena is now stream 7.
                val dao = appDatabase().catalogDao()
                val rows = dao.getBySource(dao.findChannel("alpha")!!.sourceId)
                dao.upsertChannels(rows.map { if (it.id == "beta") it.copy(id = "beta-7", streamId = "7") else it }, 99L)
                dao.deleteStaleChannels(rows.first().sourceId, 99L)
            }
            waitTwoSeconds()
            scenario.pressKey(KeyEvent.KEYCODE_CHANNEL_DOWN)
            looperUntil { playing()?.endsWith("alpha.m3u8") == false }
            assertEquals(base + "beta.m3u8", playing())
        }
    }

    /** [seedThreeChannels] with Beta Arena unreadable and its copy, copy.m3u8, in a Backup category; answers the streams' base URL. */
    private fun seedBetaWithACopyInAnotherCategory(): String {
        val base = seedThreeChannels()
        runBlocking {
            val dao = appDatabase().catalogDao()
            val beta = dao.findChannel("beta")!!
            dao.upsertCategories(listOf(CategoryEntity(id = "backup", sourceId = beta.sourceId, kind = "LIVE", name = "Backup")))
            dao.upsertChannels(listOf(beta.copy(url = base + "broken.m3u8", variantKey = "beta"), beta.copy(id = "beta-copy", streamId = "9", categoryId = "backup", url = base + "copy.m3u8", variantKey = "beta")))
        }
        val playlist = server.dispatcher
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/broken.m3u8") MockResponse().setBody("not a playlist") else playlist.dispatch(request)
        }
        return base
    }

    // After Beta Arena fails over to its copy in another category, CHANNEL_DOWN goes on from Beta Arena's place.
    @Test
    fun channelDownAfterAFailoverToACopyInAnotherCategoryGoesOnInTheChosenList() {
        val base = seedBetaWithACopyInAnotherCategory()
        compose.startAt(Player(itemId = "beta", kind = "LIVE", title = "Beta Arena")) { scenario ->
            looperUntil { playing() == base + "copy.m3u8" }
            waitTwoSeconds()
            scenario.pressKey(KeyEvent.KEYCODE_CHANNEL_DOWN)
            val shown = System.currentTimeMillis() + 5_000L
            looperUntil { playing() == base + "gamma.m3u8" || System.currentTimeMillis() > shown }
            assertEquals(base + "gamma.m3u8", playing())
        }
    }

    // A wall of two opened over that copy fills its second tile with the channel after Beta Arena, not Beta Arena again.
    @Test
    fun aWallOpenedOverAFailoverCopyFillsItsSecondTileWithTheNextChannel() {
        val base = seedBetaWithACopyInAnotherCategory()
        compose.startAt(Player(itemId = "beta", kind = "LIVE", title = "Beta Arena")) { scenario ->
            looperUntil { playing() == base + "copy.m3u8" }
            scenario.onActivity { it.remoteBridge.setLayout(2) }
            val tile = { (appGraph().playerFactory.invoke() as PlayerPaneController).panes[1].let { (it as ExoPlaybackController).player?.currentMediaItem?.localConfiguration?.uri?.toString() } }
            looperUntil { tile() != null }
            assertEquals(base + "gamma.m3u8", tile())
        }
    }

    @Test
    fun theCompanionsTileCommandPutsTheChannelInThatTile() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val engine = appGraph().playerFactory.invoke() as PlayerPaneController
            fun tile(i: Int) = (engine.panes[i] as ExoPlaybackController).player?.currentMediaItem?.localConfiguration?.uri?.toString()
            looperUntil { playing() != null }
            // Two tiles: the wall fills the second with Beta Arena; the console then asks for Alpha News there.
            scenario.onActivity { it.remoteBridge.setLayout(2) }
            looperUntil { tile(1)?.endsWith("beta.m3u8") == true }
            // The console's state names the focused tile's channel.
            scenario.onActivity { it.remoteBridge.selectTile(1) }
            looperUntil { var id: String? = null; scenario.onActivity { id = it.remoteBridge.currentChannel.value }; id == "beta" }
            scenario.onActivity { it.remoteBridge.setTile(1, "alpha") }
            looperUntil { tile(1)?.endsWith("alpha.m3u8") == true }
            assertEquals(true, tile(0)?.endsWith("alpha.m3u8"))
            // Once the player has left, the console's state names no channel.
            scenario.onActivity { it.remoteBridge.navigator.navigate(Home.INSTANCE) }
            looperUntil { var id: String? = "?"; scenario.onActivity { id = it.remoteBridge.currentChannel.value }; id == null }
            // Without the player a layout changes nothing: the engine stays in the single view the next player opens in.
            scenario.onActivity { it.remoteBridge.setLayout(4) }
            val later = System.currentTimeMillis() + 1_000L
            looperUntil { System.currentTimeMillis() > later }
            assertEquals(1, (engine.layoutState.value as PaneLayout).paneCount)
        }
    }

    // Once the player has left, the console's state says nothing plays (the engine keeps pane 0's stopped player).
    @Test
    fun theConsolesStateSaysNothingPlaysOnceThePlayerHasLeft() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val pairing = appGraph().backupService.invoke() as PairingServer
            fun now() = runBlocking { pairing.stateFlow().first().nowPlaying }
            looperUntil { playing() != null && now().playing }
            scenario.onActivity { it.remoteBridge.navigator.navigate(Home.INSTANCE) }
            looperUntil { (appGraph().playerFactory.invoke() as PlayerPaneController).owner == null }
            looperUntil { !now().playing }
        }
    }

    @Test
    fun theCompanionsTuneWhileTile2HasTheFocusPlaysInTile1WithItsSound() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val engine = appGraph().playerFactory.invoke() as PlayerPaneController
            looperUntil { playing() != null }
            scenario.onActivity { it.remoteBridge.setLayout(2) }
            looperUntil { (engine.panes[1] as ExoPlaybackController).player?.currentMediaItem != null }
            scenario.onActivity { it.remoteBridge.selectTile(1) }
            looperUntil { engine.currentPaneIndex.value == 1 }
            // The phone's tune opens a new player over the wall; it plays in tile 1, whose pane has the sound.
            scenario.onActivity { it.remoteBridge.navigator.navigate(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) }
            looperUntil { engine.currentPaneIndex.value == 0 && playing()?.endsWith("alpha.m3u8") == true }
        }
    }

    @Test
    fun aWallKeptWhenThePlayerLeavesPlaysItsSecondTileAgain() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val tile = keepAWallOfTwoAndGoHome(scenario)
            scenario.onActivity { it.remoteBridge.navigator.navigate(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) }
            looperUntil { tile(1)?.endsWith("beta.m3u8") == true }
        }
    }

    @Test
    fun openingTheChannelThatTile2HoldsShowsItOnce() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val tile = keepAWallOfTwoAndGoHome(scenario)
            // Tile 2's channel opened: it plays in tile 1, and tile 2 takes another channel (the saved key is already shown).
            scenario.onActivity { it.remoteBridge.navigator.navigate(Player(itemId = "beta", kind = "LIVE", title = "Beta Arena")) }
            looperUntil { tile(0)?.endsWith("beta.m3u8") == true && tile(1) != null }
            assertEquals(true, tile(1)?.endsWith("alpha.m3u8"))
        }
    }

    @Test
    fun tile2sChannelOpenedAloneShowsOnceWhenTwoTilesAreChosen() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val tile = keepAWallOfTwoAndGoHome(scenario)
            // The phone's setting keeps one tile instead (the tiles alpha, beta stay saved); Beta opened alone, then two tiles chosen.
            runBlocking { (appGraph().viewProvider.invoke() as PreferenceStore2).setMultiViewLayout(PaneLayout.SINGLE) }
            scenario.onActivity { it.remoteBridge.navigator.navigate(Player(itemId = "beta", kind = "LIVE", title = "Beta Arena")) }
            // Once the start's restore is done, tile 2 does not hold Beta a second time.
            val viewer = { (appGraph().playerFactory.invoke() as PlayerPaneController).owner as? SearchViewModel }
            looperUntil { tile(0)?.endsWith("beta.m3u8") == true && viewer()?.let { it.tilesRestore.isCompleted && it.state.value.tiles[1].source == null } == true }
            scenario.onActivity { it.remoteBridge.setLayout(2) }
            looperUntil { tile(1) != null }
            assertEquals(true, tile(1)?.endsWith("alpha.m3u8"))
        }
    }

    @Test
    fun aCatchUpOpenedOverAKeptWallNamesTheProgrammeItReplays() {
        replayOldStoryOverAKeptWall { _, tile ->
            val settled = System.currentTimeMillis() + 1_000L
            looperUntil { System.currentTimeMillis() > settled }
            assertEquals(true, tile(0)?.contains("replay"))
            compose.waitForText("Old Story")
            assertEquals(0, compose.onAllNodes(hasText("Now Story")).fetchSemanticsNodes().size)
        }
    }

    @Test
    fun aCatchUpSwappedIntoTile2GoesOnReplaying() {
        replayOldStoryOverAKeptWall { scenario, tile ->
            // OK on tile 1 (the replay, 3 s in), RIGHT, OK: the replay moves to tile 2, from where it was, and Beta to tile 1.
            val engine = appGraph().playerFactory.invoke() as PlayerPaneController
            val viewer = engine.owner as SearchViewModel
            val at = { i: Int -> (engine.panes[i] as ExoPlaybackController).player?.currentPosition }
            scenario.onActivity { (engine.panes[0] as ExoPlaybackController).player?.seekTo(3_000L); viewer.toggleSwap(); viewer.moveWallFocus(unnamed.Direction.RIGHT); viewer.finishSwap() }
            looperUntil { tile(0)?.endsWith("beta.m3u8") == true && tile(1)?.endsWith("beta.m3u8") == false }
            val settled = System.currentTimeMillis() + 1_000L
            looperUntil { System.currentTimeMillis() > settled }
            assertEquals(true, tile(1)?.contains("replay"))
            assertEquals(3_000L, at(1)?.coerceAtMost(3_000L))
        }
    }

    @Test
    fun aReplayOnTheWallGoesOnReplayingWhenTheWallGoesBackToOneTile() {
        replayOldStoryOverAKeptWall { scenario, tile ->
            // The phone's layout tiles=1 (the wall's own panel sets the same layout): tile 1, the replay, fills the screen.
            scenario.onActivity { it.remoteBridge.setLayout(1) }
            looperUntil { ((appGraph().playerFactory.invoke() as PlayerPaneController).layoutState.value as PaneLayout).paneCount == 1 && tile(0) != null }
            val settled = System.currentTimeMillis() + 1_000L
            looperUntil { System.currentTimeMillis() > settled }
            assertEquals(true, playing()?.contains("replay"))
        }
    }

    @Test
    fun aLiveTileBesideAReplayNamesTheNextProgrammeOnceItsOwnHasEnded() {
        val replay = seedAlphaWithOldStory()
        val now = System.currentTimeMillis()
        runBlocking {
            val beta = appDatabase().catalogDao().findChannel("beta")!!
            appDatabase().catalogDao().upsertChannels(listOf(beta.copy(epgChannelId = "beta.tv")))
            appDatabase().epgDao().upsertAll(listOf(
                ProgrammeEntity(channelEpgId = "beta.tv", title = "Beta Ending", startAt = now - 600_000, endAt = now + 20_000),
                ProgrammeEntity(channelEpgId = "beta.tv", title = "Beta Next", startAt = now + 20_000, endAt = now + 600_000),
            ))
        }
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val tile = keepAWallOfTwoAndGoHome(scenario)
            scenario.onActivity { it.remoteBridge.navigator.navigate(replay) }
            looperUntil { tile(0)?.contains("replay") == true && tile(1)?.endsWith("beta.m3u8") == true }
            // The focus on tile 2 (Beta, live) while Old Story replays in tile 1: Beta Ending ends, tile 2 names Beta Next and tile 1 still its replay.
            val viewer = (appGraph().playerFactory.invoke() as PlayerPaneController).owner as SearchViewModel
            scenario.onActivity { viewer.focusTile(1) }
            looperUntil { viewer.state.value.tiles[1].nowPlaying?.title == "Beta Next" }
            assertEquals("Old Story", viewer.state.value.tiles[0].nowPlaying?.title)
        }
    }

    @Test
    fun aChannelZappedToFromAReplayPlaysAsLiveTV() {
        compose.startAt(seedAlphaWithOldStory()) { scenario ->
            looperUntil { playing()?.contains("replay") == true }
            val settled = System.currentTimeMillis() + 2_000L
            looperUntil { System.currentTimeMillis() > settled }
            // The channel key moves on to Beta, live; BACK then opens the channel browser, as on live TV, rather than leaving.
            scenario.pressKey(KeyEvent.KEYCODE_CHANNEL_DOWN)
            looperUntil { playing()?.endsWith("beta.m3u8") == true }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            looperUntil { compose.onAllNodes(hasText("Back again to leave this channel")).fetchSemanticsNodes().isNotEmpty() || scenario.location() != "player" }
            assertEquals("player", scenario.location())
        }
    }

    // BACK held on live TV (the remote repeats it while held) is one press: it opens the channel browser, and the channel plays on.
    @Test
    fun aHeldBackOnLiveTvOpensTheChannelBrowserRatherThanLeaving() {
        seedChannels()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            looperUntil { playing() != null }
            waitTwoSeconds()
            scenario.onActivity { activity ->
                val down = SystemClock.uptimeMillis()
                (0..3).forEach { activity.dispatchKeyEvent(KeyEvent(down, down + 500L + 50L * it, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, it)) }
                activity.dispatchKeyEvent(KeyEvent(down, down + 700L, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
            }
            looperUntil { compose.onAllNodes(hasText("Back again to leave this channel")).fetchSemanticsNodes().isNotEmpty() || scenario.location() != "player" }
            assertEquals("player", scenario.location())
        }
    }

    @Test
    fun theBarNamesTheNextProgrammeOnceTheOneOnNowHasEnded() {
        playAlphaWhileItsProgrammeEnds(10_000) { scenario, now ->
            // Ending Story ends while Alpha plays; RIGHT shows the bar, which names the programme on now.
            val ended = now + 11_000L
            looperUntil { System.currentTimeMillis() > ended }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            looperUntil { compose.onAllNodes(hasText("Next Story", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theChannelBrowserNamesTheNextProgrammeOnceTheOneOnNowHasEnded() {
        playAlphaWhileItsProgrammeEnds(20_000) { scenario, now ->
            // BACK opens the channel browser while Ending Story is on; it stays open past its end, and Alpha's row then tells of Next Story with its minutes left.
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            looperUntil { compose.onAllNodes(hasText("Ending Story", substring = true) and hasText("min left", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            val ended = now + 21_000L
            looperUntil { System.currentTimeMillis() > ended }
            looperUntil { compose.onAllNodes(hasText("Next Story", substring = true) and hasText("min left", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theBarNamesTheProgrammeThatStartsAfterAGapInTheGuide() {
        playAlphaWhileItsProgrammeEnds(-60_000, gapMs = 80_000) { scenario, now ->
            // Nothing is on while Alpha starts (Ending Story ended a minute before); Next Story starts 20 s after, and RIGHT's bar then names it.
            looperUntil { System.currentTimeMillis() > now + 21_000L }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            looperUntil { compose.onAllNodes(hasText("Next Story", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun theBarNamesNoProgrammeInTheGapAfterTheOneOnNowHasEnded() {
        playAlphaWhileItsProgrammeEnds(10_000, gapMs = 300_000) { scenario, now ->
            // Ending Story ends while Alpha plays and nothing is on for five minutes; once the tile has no programme, RIGHT's bar names none.
            looperUntil { System.currentTimeMillis() > now + 11_000L }
            val viewer = (appGraph().playerFactory.invoke() as PlayerPaneController).owner as SearchViewModel
            looperUntil { viewer.state.value.tiles.first().nowPlaying == null }
            scenario.pressKey(KeyEvent.KEYCODE_DPAD_RIGHT)
            looperUntil { compose.onAllNodes(hasText("LIVE")).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(0, compose.onAllNodes(hasText("Ending Story", substring = true)).fetchSemanticsNodes().size)
        }
    }

    /** Alpha News plays live while its Ending Story ends in [endsInMs] and Next Story follows [gapMs] later; [block] gets the start time. */
    private fun playAlphaWhileItsProgrammeEnds(endsInMs: Long, gapMs: Long = 0, block: (androidx.test.core.app.ActivityScenario<MainActivity>, Long) -> Unit) {
        val source = seedSource()
        val base = seedTwoChannels(server, source)
        val now = System.currentTimeMillis()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("alpha", source, "1", "Alpha News", "alpha news", number = 1, categoryId = "news", epgChannelId = "alpha.tv", url = base + "alpha.m3u8")))
            appDatabase().epgDao().upsertAll(listOf(
                ProgrammeEntity(channelEpgId = "alpha.tv", title = "Ending Story", startAt = now - 600_000, endAt = now + endsInMs),
                ProgrammeEntity(channelEpgId = "alpha.tv", title = "Next Story", startAt = now + endsInMs + gapMs, endAt = now + 600_000),
            ))
        }
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            looperUntil { playing() != null }
            block(scenario, now)
        }
    }

    @Test
    fun theEmptyTilesOfAFourTileWallNameNoChannel() {
        seedTwoChannels(server)
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val engine = appGraph().playerFactory.invoke() as PlayerPaneController
            looperUntil { playing() != null }
            // Two channels for four tiles: tiles 3 and 4 stay empty and play nothing.
            scenario.onActivity { it.remoteBridge.setLayout(4) }
            looperUntil { (engine.panes[1] as ExoPlaybackController).player?.currentMediaItem?.localConfiguration?.uri?.toString()?.endsWith("beta.m3u8") == true }
            compose.waitForText("2  Beta Arena")
            assertEquals(0, compose.onAllNodes(hasText("Alpha News")).fetchSemanticsNodes().size)
        }
    }

    /** Alpha (with an archive: Old Story ended, Now Story on now) and Beta kept as a wall of two; the guide's replay of
     *  Old Story opened over it: tile 1 replays it, the wall comes back with Beta in tile 2; then [then]. */
    private fun replayOldStoryOverAKeptWall(then: (androidx.test.core.app.ActivityScenario<MainActivity>, (Int) -> String?) -> Unit) {
        val replay = seedAlphaWithOldStory()
        compose.startAt(Player(itemId = "alpha", kind = "LIVE", title = "Alpha News")) { scenario ->
            val tile = keepAWallOfTwoAndGoHome(scenario)
            scenario.onActivity { it.remoteBridge.navigator.navigate(replay) }
            looperUntil { tile(0)?.contains("replay") == true && tile(1)?.endsWith("beta.m3u8") == true }
            then(scenario, tile)
        }
    }

    /** Alpha with an archive (Old Story ended, Now Story on now) and Beta, as seedTwoChannels stores them; the Player route replaying Old Story. */
    private fun seedAlphaWithOldStory(): Player {
        val source = seedSource()
        val base = seedTwoChannels(server, source)
        val now = System.currentTimeMillis()
        runBlocking {
            appDatabase().catalogDao().upsertChannels(listOf(ChannelEntity("alpha", source, "1", "Alpha News", "alpha news", number = 1, categoryId = "news", epgChannelId = "alpha.tv", url = base + "alpha.m3u8", archiveDays = 3, catchupMode = "default", catchupSource = base + "replay/{duration}/alpha.m3u8")))
            appDatabase().epgDao().upsertAll(listOf(
                ProgrammeEntity(channelEpgId = "alpha.tv", title = "Old Story", startAt = now - 2_400_000, endAt = now - 600_000),
                ProgrammeEntity(channelEpgId = "alpha.tv", title = "Now Story", startAt = now - 600_000, endAt = now + 600_000),
            ))
        }
        return Player(itemId = "alpha", kind = "LIVE", title = "Alpha News", catchUpStartAt = now - 2_400_000, catchUpMinutes = 30)
    }

    /** Alpha playing, a wall of two (tile 2 plays Beta, the next channel) kept in the settings, then Home; gives each tile's stream. */
    private fun keepAWallOfTwoAndGoHome(scenario: androidx.test.core.app.ActivityScenario<MainActivity>): (Int) -> String? {
        val engine = appGraph().playerFactory.invoke() as PlayerPaneController
        val tile = { i: Int -> (engine.panes[i] as ExoPlaybackController).player?.currentMediaItem?.localConfiguration?.uri?.toString() }
        looperUntil { playing() != null }
        scenario.onActivity { it.remoteBridge.setLayout(2) }
        looperUntil { tile(1)?.endsWith("beta.m3u8") == true }
        scenario.onActivity { it.remoteBridge.navigator.navigate(Home.INSTANCE) }
        looperUntil { engine.owner == null }
        return tile
    }

    /** Runs the main looper and the UI clock (and lets the server's threads run) until [done] holds, for at most 30 s (a loaded machine is slow). */
    private fun looperUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000L
        while (!done() && System.currentTimeMillis() < deadline) {
            compose.mainClock.advanceTimeBy(20L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10L)
        }
        check(done()) { "timed out" }
    }

    /** Runs the looper for two seconds of real time, as the player's root settles. */
    private fun waitTwoSeconds() {
        val settled = System.currentTimeMillis() + 2_000L
        looperUntil { System.currentTimeMillis() > settled }
    }

    private fun post(url: String, body: String, token: String?): Pair<Int, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        if (token != null) c.setRequestProperty("X-Token", token)
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body.toByteArray()) }
        val code = c.responseCode
        return code to (if (code < 400) c.inputStream else c.errorStream).reader().readText()
    }
}
