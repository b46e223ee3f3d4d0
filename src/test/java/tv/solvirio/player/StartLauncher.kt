package tv.solvirio.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The README's start command: starts the program as Android does (SolviRioApplication, then
 * MainActivity taken to RESUMED) and plays the input in the system property `start.input`, a
 * comma-separated list of steps: UP, DOWN, LEFT, RIGHT, CENTER, BACK, any other key by its KeyEvent
 * name without KEYCODE_ (MEDIA_PLAY_PAUSE, ...), TYPE:text (into the focused field), CLICK:text (the
 * node that shows the text or names it), WAIT:seconds. The window is a 960x540 dp television.
 * After the start and after each step it prints the screen's text and writes
 * target/start/step-N.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
class StartLauncher {
    @Test
    fun run() {
        // A TV remote drives the app: the window leaves touch mode, so D-pad focus works.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // WorkManager with the Application's own configuration (its worker factory). The host has no
        // network callbacks, so WAIT reports the constraints of queued work as met, as a connected TV does.
        val app = ApplicationProvider.getApplicationContext<SolviRioApplication>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        settle(1)
        // As on a device, the window's content view holds focus, so keys reach Compose.
        (root(activity.window.decorView) as? View)?.requestFocus()
        settle(0)
        show(activity, 0, "start")
        val steps = System.getProperty("start.input").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            when {
                // Each second, work queued meanwhile (an import from Setup) gets its constraints met too.
                step.startsWith("WAIT:") -> repeat(step.removePrefix("WAIT:").toInt().coerceAtLeast(1)) {
                    val queued = WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()
                    queued.forEach { WorkManagerTestInitHelper.getTestDriver(app)?.setAllConstraintsMet(it.id) }
                    settle(1)
                }
                step.startsWith("TYPE:") -> {
                    val field = nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
                        ?: nodes(activity).firstOrNull { SemanticsActions.SetText in it.config }
                    field?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(step.removePrefix("TYPE:")))
                }
                step.startsWith("CLICK:") -> {
                    var node = nodes(activity).firstOrNull { textOf(it).contains(step.removePrefix("CLICK:")) }
                    while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
                    node?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                }
                else -> {
                    val name = when (step) {
                        "UP", "DOWN", "LEFT", "RIGHT", "CENTER" -> "KEYCODE_DPAD_$step"
                        else -> "KEYCODE_$step"
                    }
                    val code = KeyEvent.keyCodeFromString(name)
                    val now = SystemClock.uptimeMillis()
                    activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
                    activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0))
                }
            }
            settle(0)
            show(activity, i + 1, step)
        }
    }

    /** Runs the main looper and background work for [seconds] (at least one pass). */
    private fun settle(seconds: Long) {
        val end = System.currentTimeMillis() + seconds * 1000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
    }

    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(activity: MainActivity): List<SemanticsNode> {
        val top = root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode ?: return emptyList()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        walk(top)
        return all
    }

    private fun textOf(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    private fun subtreeText(node: SemanticsNode): String =
        (listOf(textOf(node)) + node.children.map(::subtreeText)).filter { it.isNotBlank() }.joinToString(" ")

    private fun show(activity: MainActivity, index: Int, step: String) {
        println("== step $index: $step")
        nodes(activity).filter { textOf(it).isNotBlank() || it.config.getOrNull(SemanticsProperties.Focused) == true }.forEach {
            val focused = it.config.getOrNull(SemanticsProperties.Focused) == true
            println("  " + if (focused) "[focused] " + subtreeText(it) else textOf(it))
        }
        val view = activity.window.decorView
        if (view.width > 0 && view.height > 0) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            val file = File("target/start/step-$index.png")
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  (picture: ${file.path})")
        }
    }
}
