/*
 * Each test seeds a source and calls launchListening, which grants the microphone, registers a
 * recognition service, launches the main activity, opens Search and clicks the voice entry until
 * "Speak now" shows. The test's own block then runs inside that open scenario. The first test
 * hands the newest recogniser a result and waits for the matching title. The second leaves Search
 * and comes back, then checks that the panel is gone.
 */
package tv.solvirio.player

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowSpeechRecognizer
import tv.solvirio.core.database.entity.SearchDocEntity
import tv.solvirio.player.navigation.Home
import tv.solvirio.player.navigation.Search

// The Search screen's voice entry asks the device's speech recogniser, and what it hears is
// searched like a typed query.
@RunWith(RobolectricTestRunner::class)
class VoiceSearchTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aSpokenTitleIsSearched() {
        seedSource()
        // The search row is written straight into the database, so the heard words have a row to
        // find without a sync.
        runBlocking {
            appDatabase().searchDao().insertAll(
                listOf(SearchDocEntity(itemId = "m1", kind = "MOVIE", title = "Breaking Point", normalized = "breaking point", subtitle = "1991")),
            )
        }
        launchListening {
            val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("breaking point")) }
            // The result is triggered inside runOnIdle, so it reaches the recogniser's listener on
            // the main thread once Compose is idle.
            compose.runOnIdle { Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard) }
            compose.waitForText("Breaking Point")
            // The row's kind is MOVIE, and the check only needs some node showing "Movies" to
            // exist.
            assertTrue(compose.onAllNodes(hasText("Movies")).fetchSemanticsNodes().isNotEmpty())
        }
    }

    @Test
    fun leavingSearchWhileListeningCancelsVoiceInput() {
        seedSource()
        launchListening { scenario ->
            scenario.open(Home.INSTANCE)
            // Leaving Search must take the listening panel away before Search is opened again.
            compose.waitForGone("Speak now")
            scenario.open(Search.INSTANCE)
            compose.waitForText("Say a film, series or channel")
            // Search shows its hint again but not the panel, so the earlier listening was not
            // carried over.
            assertTrue(compose.onAllNodes(hasText("Speak now")).fetchSemanticsNodes().isEmpty())
        }
    }

    /** Search with the microphone allowed and a recognition service on the device, its voice panel open. */
    private fun launchListening(block: (ActivityScenario<MainActivity>) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Granted before launch, so any RECORD_AUDIO check finds it granted from the start.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The device's speech-recognition service, which SpeechRecognizer.isRecognitionAvailable looks up.
        val service = ComponentName("com.example.voice", "com.example.voice.Recognizer")
        Shadows.shadowOf(app.packageManager).addServiceIfNotPresent(service)
        Shadows.shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        launchMain().use { scenario ->
            compose.waitForText("Search")
            scenario.open(Search.INSTANCE)
            compose.waitForText("Say a film, series or channel")
            compose.onNodeWithText("Say a film, series or channel").performClick()
            compose.waitForText("Speak now")
            // The block runs with the panel open, and use closes the scenario as soon as it
            // returns, so every wait must finish inside it.
            block(scenario)
        }
    }
}
