package tv.solvirio.player

import android.view.KeyEvent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The program starts as the manifest declares it: SolviRioApplication builds the graph,
// MainActivity takes its bindings and composes the shell. A first run (no sources) opens Setup;
// the startup job stores the active profile. With a source it opens Home, where BACK goes to the spine and then asks before closing.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstRunOpensSetup() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is SolviRioApplication)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForText("Add a source")
            scenario.onActivity { assertTrue(it.viewModelFactory != null) }
            // The startup job stores the active profile, which the per-profile tables reference.
            activeProfile()
        }
    }

    /** BACK from a Setup form gives the focus to the source kinds again, so the D-pad can pick another. */
    @Test
    fun backFromASetupFormFocusesTheKinds() {
        launchMain().use { scenario ->
            compose.waitForText("Add a source")
            compose.onNode(hasText("M3U playlist") and hasClickAction()).performClick()
            compose.waitForText("Playlist URL")
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForFocused("M3U playlist")
        }
    }

    @Test
    fun withASourceHomeOpensAndBackAsksBeforeClosing() {
        seedSource()
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForIdle()
            scenario.pressKey(KeyEvent.KEYCODE_BACK)
            compose.waitForText("Press back again to close")
        }
    }

    /** The artwork's disk cache lies in the no-backup directory, which Android's backup leaves out. */
    @Test
    fun theArtworkDiskCacheLiesInTheNoBackupDirectory() {
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        assertEquals(File(app.noBackupFilesDir, "image_cache"), app.newImageLoader(app).diskCache?.directory?.toFile())
    }
}
