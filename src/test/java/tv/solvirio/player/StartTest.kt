package tv.solvirio.player

import android.os.SystemClock
import android.view.KeyEvent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.SourceEntity
import unnamed.AppComponentImpl

// S1-S4: the program starts as the manifest declares it: SolviRioApplication builds the graph,
// MainActivity takes its bindings and composes the shell. A first run (no sources) opens Setup;
// with a source it opens Home, where BACK goes to the spine and then asks before closing.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun back(scenario: ActivityScenario<MainActivity>) = scenario.onActivity {
        val now = SystemClock.uptimeMillis()
        it.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        it.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
    }

    @Test
    fun firstRunOpensSetup() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is SolviRioApplication)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText("Add a source")
            scenario.onActivity { assertTrue(it.viewModelFactory != null) }
        }
    }

    @Test
    fun withASourceHomeOpensAndBackAsksBeforeClosing() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        val graph = app.appComponent.value as AppComponentImpl
        val db = graph.databaseProvider.invoke() as SolviRioDatabase
        runBlocking { db.sourceDao().insert(SourceEntity(name = "home", type = "M3U", url = "http://127.0.0.1/list.m3u", userAgent = "test")) }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText("Search")
            back(scenario)
            compose.waitForIdle()
            back(scenario)
            waitForText("Press back again to close")
        }
    }
}
