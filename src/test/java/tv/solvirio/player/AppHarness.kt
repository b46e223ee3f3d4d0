package tv.solvirio.player

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import tv.solvirio.core.database.SolviRioDatabase
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.player.navigation.Destination
import unnamed.AppComponentImpl
import unnamed.PreferenceStore2

// Shared by the screen tests: the program starts as the launcher starts it (SolviRioApplication's
// graph, MainActivity), a test seeds the graph's own database and then opens a section the way the
// remote HOME key and the companion do, through MainActivity's RemoteBridge.

internal fun appGraph(): AppComponentImpl =
    ApplicationProvider.getApplicationContext<SolviRioApplication>().appComponent.value as AppComponentImpl

internal fun appDatabase(): SolviRioDatabase = appGraph().databaseProvider.invoke() as SolviRioDatabase

/** Stores a source, so that the program starts past Setup; the id of the new source. */
internal fun seedSource(name: String = "test", type: String = "M3U", url: String = "http://127.0.0.1/list.m3u"): Long =
    runBlocking { appDatabase().sourceDao().insert(SourceEntity(name = name, type = type, url = url, userAgent = "test")) }

/** Stores a source with the films Heat (m1) and Night Secrets (m2, adult) and returns the active profile's id. */
internal fun seedPlainAndAdultFilm(): Long {
    val source = seedSource()
    runBlocking {
        appDatabase().vodDao().upsertMovies(listOf(MovieEntity("m1", source, "1", "Heat", "heat"), MovieEntity("m2", source, "2", "Night Secrets", "night secrets", isAdult = true)))
    }
    return activeProfile()
}

/** The active profile, which the startup job stores on the first start; its id. */
internal fun activeProfile(): Long = runBlocking {
    val store = appGraph().viewProvider.invoke() as PreferenceStore2
    withTimeout(10_000) {
        store.settingsFlow.map { it.activeProfileId }.first { appDatabase().profileDao().findById(it) != null }
    }
}

/** Starts MainActivity with D-pad (non-touch) focus, as on a TV. */
internal fun launchMain(): ActivityScenario<MainActivity> {
    InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    return ActivityScenario.launch(MainActivity::class.java)
}

internal fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) = waitUntil(timeoutMs) {
    onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
}

/** Opens a section as the remote's HOME key and the companion do. */
internal fun ActivityScenario<MainActivity>.open(destination: Destination) =
    onActivity { it.remoteBridge.navigator.navigate(destination) }

/** Where the shell is, as it reports it to the RemoteBridge ("home", "channels", "player"...). */
internal fun ActivityScenario<MainActivity>.location(): String {
    var id = ""
    onActivity { id = it.remoteBridge.location.value.id }
    return id
}

internal fun ActivityScenario<MainActivity>.pressKey(keyCode: Int) = onActivity {
    val now = SystemClock.uptimeMillis()
    it.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0))
    it.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0))
}

/** The sections' entry counter (the first commit's SectionEntry): the token the next section visit draws follows it. */
private val entryCounter = Class.forName("tv.solvirio.player.navigation.SectionEntryKt").getDeclaredField("lastEntryToken").apply { isAccessible = true }

internal fun lastEntryToken(): Long = entryCounter.getLong(null)

/**
 * The process restored from its saved state, as a new process finds it: this one's view models gone (nothing clears
 * them, they are just gone), the activity recreated from its saved state, and the sections' entry tokens counted
 * again from the start, set back to [token] - 1 so that the next visit draws [token], a token the saved page saw.
 */
internal fun ComposeTestRule.restoreTheProcess(scenario: ActivityScenario<MainActivity>, token: Long) {
    scenario.onActivity { (ViewModelStore::class.java.getDeclaredField("map").apply { isAccessible = true }.get(it.viewModelStore) as MutableMap<*, *>).clear() }
    scenario.recreate()
    waitForText("Search")
    entryCounter.setLong(null, token - 1)
}

/** Starts the program, waits for Home (the NavHost is set up once hydration ends), opens [destination] and runs [block]. */
internal fun ComposeTestRule.startAt(destination: Destination, block: (ActivityScenario<MainActivity>) -> Unit) =
    launchMain().use { scenario ->
        waitForText("Search")
        scenario.open(destination)
        block(scenario)
    }

/**
 * Waits until [condition] holds, for at most [timeoutMs], running the main looper's due work before each check.
 * The program's coroutines resume on Dispatchers.Main (a view model's write; DataStore runs an edit's transform in
 * the caller's context), and compose's waitUntil runs the looper only for conditions that read the semantics tree:
 * a condition on the store, the database or the player needs this one.
 */
internal fun ComposeTestRule.waitUntilSettled(timeoutMs: Long = 10_000, condition: () -> Boolean) = waitUntil(timeoutMs) {
    shadowOf(Looper.getMainLooper()).idle()
    condition()
}

/** Waits until no node shows exactly [text]. */
/** Waits until the node with [text] holds the focus. */
internal fun ComposeTestRule.waitForFocused(text: String) = waitUntil(10_000) { onAllNodes(hasText(text) and isFocused()).fetchSemanticsNodes().isNotEmpty() }

internal fun ComposeTestRule.waitForGone(text: String) = waitUntil(10_000) { onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

/** Starts [server] answering every path with a one-segment HLS list and stores live channels Alpha (1) and Beta (2) of "News" on it; the base URL. */
internal fun seedTwoChannels(server: MockWebServer, source: Long = seedSource()): String {
    server.dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse =
            MockResponse().setBody("#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:1\n#EXTINF:4.0,\nseg1.ts\n")
    }
    server.start(InetAddress.getByName("127.0.0.1"), 0)
    val base = "http://127.0.0.1:${server.port}/"
    runBlocking {
        appDatabase().catalogDao().upsertCategories(listOf(CategoryEntity(id = "news", sourceId = source, kind = "LIVE", name = "News")))
        appDatabase().catalogDao().upsertChannels(
            listOf(
                ChannelEntity("alpha", source, "1", "Alpha News", "alpha news", number = 1, categoryId = "news", url = base + "alpha.m3u8"),
                ChannelEntity("beta", source, "2", "Beta Arena", "beta arena", number = 2, categoryId = "news", url = base + "beta.m3u8", sortOrder = 1),
            ),
        )
    }
    return base
}

/** A screen test whose streams come from a MockWebServer on 127.0.0.1, shut down after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class StreamScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()
}

/** A mono 16-bit PCM WAV file of silence. */
internal fun wav(seconds: Int): ByteArray {
    val rate = 8000
    val data = rate * 2 * seconds
    val buffer = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
    buffer.put("RIFF".toByteArray()).putInt(36 + data).put("WAVE".toByteArray())
    buffer.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
    buffer.put("data".toByteArray()).putInt(data)
    return buffer.array()
}
