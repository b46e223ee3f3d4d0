package tv.solvirio.player

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// S1-S4: the program starts as the manifest declares it: SolviRioApplication builds the graph,
// MainActivity takes its bindings and composes the shell, and a first run (no sources) opens Setup.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun firstRunOpensSetup() {
        assertTrue(ApplicationProvider.getApplicationContext<android.content.Context>() is SolviRioApplication)
        compose.waitUntil(10_000) {
            compose.onAllNodes(androidx.compose.ui.test.hasText("Add a source")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("Add a source").assertExists()
        assertTrue(compose.activity.viewModelFactory != null)
    }
}
