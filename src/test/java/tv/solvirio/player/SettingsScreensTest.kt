package tv.solvirio.player

import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.view.KeyEvent
import org.junit.Assert.assertTrue
import tv.solvirio.core.remote.PairingServer
import tv.solvirio.player.navigation.CompanionSettings
import tv.solvirio.player.navigation.Settings
import tv.solvirio.player.navigation.SmartSettings
import unnamed.AccessGate
import unnamed.ImportProgress
import unnamed.ImportStage
import unnamed.PreferenceStore2
import unnamed.SettingsGroup
import unnamed.SyncState
import unnamed.TuningMode

// The Settings hub opens its pages, and the pages write to the graph's settings store.
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun clickRow(text: String) =
        compose.onNode(hasText(text) and hasClickAction()).performScrollTo().performClick()

    @Test
    fun hubOpensPlaybackAndAToggleIsStored() {
        seedSource()
        val store = appGraph().viewProvider.invoke() as PreferenceStore2
        compose.startAt(Settings.INSTANCE) {
            // ComposeLambda2's heading carries the manifest's versionName; the cards are a lazy list.
            compose.waitForText("Example Player 1.0.63", 20_000)
            // The first row holds the D-pad focus once the cards are laid out.
            compose.waitUntil(10_000) {
                runCatching { compose.onNode(hasText("Playlists and accounts") and hasClickAction()).assertIsFocused() }.isSuccess
            }
            compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1 + SettingsGroup.WATCHING.ordinal)
            compose.waitForText("Opens on Home")
            clickRow("Playback")
            compose.waitForText("Hardware decoding")
            clickRow("Hardware decoding")
            compose.waitForIdle()
            compose.waitUntilSettled(10_000) { runBlocking { !store.settingsFlow.first().hardwareDecoding } }
        }
    }

    // While a sync runs, the hub's Playlists row follows its stage and share, not the stage it had when it began.
    @Test
    fun playlistsRowFollowsARunningSync() {
        seedSource()
        val progress = ImportProgress().apply { reportAllStages(ImportStage.CONNECTING) }
        compose.startAt(Settings.INSTANCE) {
            compose.waitForText("Example Player 1.0.63", 20_000)
            (appGraph().dispatchers.invoke() as SyncState).status.value = progress
            compose.waitForText("Refreshing connecting")
            progress.reportAllStages(ImportStage.MOVIES, 0.5f, 10)
            compose.waitForText("Refreshing movies 50%")
        }
    }

    private fun openAppearance() {
        compose.waitForText("Example Player 1.0.63", 20_000)
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(1 + SettingsGroup.WATCHING.ordinal)
        clickRow("Appearance")
        compose.waitForText("Show the clock")
    }

    // BACK on a page returns to the hub (the first commit's page frame, sectionHeader, takes it), not to the spine.
    @Test
    fun backOnAPageReturnsToTheHub() {
        seedSource()
        compose.startAt(Settings.INSTANCE) { scenario ->
            openAppearance()
            compose.waitUntil(10_000) { runCatching { compose.onNode(hasText("Back") and hasClickAction()).assertIsFocused() }.isSuccess }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForGone("Show the clock")
            compose.waitForText("Opens on Home")
            // The opened row has the focus again; UP to the first row scrolls the heading back into view.
            compose.waitUntil(10_000) { runCatching { compose.onNode(hasText("Appearance") and hasClickAction()).assertIsFocused() }.isSuccess }
            compose.waitForGone("Example Player 1.0.63")
            repeat(7) { scenario.pressKey(KeyEvent.KEYCODE_DPAD_UP) }
            compose.waitForText("Example Player 1.0.63")
        }
    }

    // The same after the activity is recreated on the page (a configuration change; the process restored): the page's
    // frame still takes BACK, though the whole shell is composed again at once.
    @Test
    fun backOnAPageReturnsToTheHubAfterTheActivityIsRecreated() {
        seedSource()
        compose.startAt(Settings.INSTANCE) { scenario ->
            openAppearance()
            scenario.recreate()
            compose.waitUntil(10_000) { runCatching { compose.onNode(hasText("Back") and hasClickAction()).assertIsFocused() }.isSuccess }
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForGone("Show the clock")
        }
    }

    @Test
    fun smartModeMasterSwitchTurnsFeaturesOff() {
        seedSource()
        val gate = appGraph().preferences.invoke() as AccessGate
        compose.startAt(SmartSettings.INSTANCE) {
            compose.waitForText(TuningMode.JUNK_FILTER.label)
            clickRow("SolviRio Pro")
            compose.waitForIdle()
            compose.waitForText("Off — playlists are shown exactly as they arrive")
            assertFalse(runBlocking { gate.isEnabled(TuningMode.JUNK_FILTER) })
        }
    }

    // The server follows its setting from the program's start, so a companion left on runs without its page being opened.
    @Test
    fun companionLeftOnRunsWithoutOpeningItsPage() {
        seedSource()
        val pairing = appGraph().backupService.invoke() as PairingServer
        pairing.host = "127.0.0.1"
        try {
            runBlocking { (appGraph().viewProvider.invoke() as PreferenceStore2).setCompanionEnabled(true) }
            compose.startAt(Settings.INSTANCE) { compose.waitUntilSettled { pairing.pairingStateFlow.value.running } }
        } finally {
            pairing.stop()
        }
    }

    // The companion page (UiHelpers.showCompanionSection with PairingContent): Turn on shows the address and the
    // spaced PIN, and the server stays on after the page is left.
    @Test
    fun companionPageTurnsOnShowsAddressAndPinAndStaysOnWhenLeft() {
        seedSource()
        System.setProperty(PairingServer.HOST_PROPERTY, "127.0.0.1")
        val pairing = appGraph().backupService.invoke() as PairingServer
        pairing.host = "127.0.0.1"
        try {
            compose.startAt(CompanionSettings.INSTANCE) { scenario ->
                compose.waitForText("Scan the code with a phone")
                clickRow("Turn on")
                compose.waitForText("Then enter this PIN")
                val state = pairing.pairingStateFlow.value
                compose.waitForText(state.address!!)
                compose.waitForText(state.pin!!.toList().joinToString(" "))
                compose.waitForText("Turn off")
                scenario.pressKey(KeyEvent.KEYCODE_BACK)
                compose.waitForGone("Then enter this PIN")
                compose.waitUntilSettled { true }
                assertTrue(pairing.pairingStateFlow.value.running)
            }
        } finally {
            pairing.stop()
            System.clearProperty(PairingServer.HOST_PROPERTY)
        }
    }
}
