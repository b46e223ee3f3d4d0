package tv.solvirio.player

import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.os.Bundle
import android.os.SystemClock
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * The README's start command: starts the program as Android does (SolviRioApplication, then
 * MainActivity taken to RESUMED) and plays the input in the system property `start.input`, a
 * comma-separated list of steps: UP, DOWN, LEFT, RIGHT, CENTER, BACK, any other key by its KeyEvent
 * name without KEYCODE_ (MEDIA_PLAY_PAUSE, ...), TYPE:text (into the focused field), CLICK:text (the
 * node that shows the text or names it, else a posted notification's action of that title),
 * SAY:words (to the speech recogniser) and WAIT:seconds. The window is a 960x540 dp television.
 * It also plays the rest of the host: it runs the app's started services, meets the delays of
 * queued work as they come due, answers permission requests as a user who allows them and stands
 * in for the speech recogniser. After the start and after each step it prints what the host did,
 * the notifications the app has posted and the screen's text, and writes target/start/step-N.png.
 * It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = [StartLauncher.HostWorkManager::class])
class StartLauncher {
    /**
     * On a device WorkManager stands ready before the Application queues work. Here the launcher's
     * WorkManager (its test driver over the Application's own configuration) is set up while the
     * Application is created, at its super.onCreate(), so the startup job queues into it.
     */
    @Implements(Application::class)
    class HostWorkManager : ShadowApplication() {
        @RealObject private lateinit var real: Application

        @Implementation
        protected fun onCreate() {
            val app = real as? SolviRioApplication ?: return
            WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        }
    }

    private val app by lazy { ApplicationProvider.getApplicationContext<SolviRioApplication>() }
    private lateinit var activity: MainActivity

    /** What the host did since the last print: services run, work let run, permissions answered. */
    private val hostLog = mutableListOf<String>()

    /** The app's started services that are running, by component, as Android keeps one instance of each. */
    private val services = mutableMapOf<ComponentName, ServiceController<out Service>>()
    private var startId = 0
    private var answered: ShadowActivity.PermissionsRequest? = null

    @Test
    fun run() {
        // A TV remote drives the app: the window leaves touch mode, so D-pad focus works.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // The device's speech recogniser: a recognition service SpeechRecognizer finds; SAY hands it words.
        val recogniser = ComponentName("host.speech", "host.speech.Recogniser")
        Shadows.shadowOf(app.packageManager).addServiceIfNotPresent(recogniser)
        Shadows.shadowOf(app.packageManager).addIntentFilterForService(recogniser, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        firstDecode()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        // A device draws the window on each frame that changed it, and drawing lays out what the frame composed
        // (a lazy list composes its rows there, so that a screen's focus request finds them). Here the window has
        // no surface to draw on, so the frame's pre-draw pass lays it out and draws it into a one-pixel canvas: a
        // view that was invalidated and not drawn since asks for no further frame, so without the draw the window
        // would wait for the next step's picture (a section's rows, and its focus, only came then).
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        activity.window.decorView.viewTreeObserver.addOnPreDrawListener {
            root(activity.window.decorView)?.measureAndLayoutForTest()
            activity.window.decorView.draw(frame)
            true
        }
        settle(1)
        // As on a device, the window's content view holds focus, so keys reach Compose.
        (root(activity.window.decorView) as? View)?.requestFocus()
        settle(0)
        // The work the Application queued at its start, in the launcher's WorkManager.
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach { hostLog += "work queued: " + describe(it, withNextRun = false) }
        show(0, "start")
        // A comma followed by text that is no step (no key name or digit key, no CLICK:, TYPE:, SAY: or WAIT:) belongs
        // to the step before it: CLICK:Say a film, series or channel.
        val steps = mutableListOf<String>()
        System.getProperty("start.input").orEmpty().split(',').forEach { piece ->
            if (steps.isNotEmpty() && piece.isNotBlank() && !Regex("[A-Z][A-Z0-9_]*(:.*)?|[0-9]").matches(piece.trim())) steps[steps.lastIndex] += ",$piece"
            else if (piece.isNotBlank()) steps += piece.trim()
        }
        steps.forEachIndexed { i, step ->
            when {
                step.startsWith("WAIT:") -> repeat(step.removePrefix("WAIT:").toInt().coerceAtLeast(1)) {
                    letWorkRun()
                    settle(1)
                }
                step.startsWith("TYPE:") -> {
                    val field = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
                        ?: nodes().firstOrNull { SemanticsActions.SetText in it.config }
                    field?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(step.removePrefix("TYPE:")))
                }
                step.startsWith("CLICK:") -> {
                    val text = step.removePrefix("CLICK:")
                    // A node that shows just that text comes first, so the banner's "Download is 115 B" doesn't take CLICK:Download;
                    // of those, the first that lies in something clickable (a header showing the focused tile's title is none).
                    val onScreen = nodes()
                    fun clickable(shown: SemanticsNode): SemanticsNode? = generateSequence(shown) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }
                    val node = onScreen.filter { textOf(it) == text }.firstNotNullOfOrNull(::clickable)
                        ?: onScreen.filter { textOf(it).contains(text) }.firstNotNullOfOrNull(::clickable)
                    if (node != null) {
                        node.config[SemanticsActions.OnClick].action?.invoke()
                    } else {
                        // Not on the screen: the action of a posted notification, pressed in the shade.
                        val action = notifications().flatMap { it.notification.actions.orEmpty().asList() }.firstOrNull { it.title.toString() == text }
                        action?.actionIntent?.send()
                        if (action != null) hostLog += "notification action pressed: $text"
                    }
                }
                step.startsWith("SAY:") -> {
                    // The recogniser hears the words and hands them to the listening app as its result.
                    val listening = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
                    val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(step.removePrefix("SAY:"))) }
                    if (listening != null) Shadows.shadowOf(listening).triggerOnResults(heard) else hostLog += "speech: no recogniser is listening"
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
            show(i + 1, step)
        }
        services.values.forEach { it.destroy() }
    }

    /**
     * The host has no network callbacks, so the constraints of queued work count as met, as on a
     * connected TV. The clock does move: work whose next run (its initial delay, or its period
     * for periodic work) has come runs now, as the job scheduler would run it.
     */
    private fun letWorkRun() {
        val driver = WorkManagerTestInitHelper.getTestDriver(app) ?: return
        val now = System.currentTimeMillis()
        WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().forEach { work ->
            driver.setAllConstraintsMet(work.id)
            if (work.nextScheduleTimeMillis <= now && (work.initialDelayMillis > 0 || work.periodicityInfo != null)) {
                hostLog += "work due: " + describe(work, withNextRun = true)
                driver.setInitialDelayMet(work.id)
                if (work.periodicityInfo != null) driver.setPeriodDelayMet(work.id)
            }
        }
    }

    /** The work's tags (its worker by its simple name), its period and, if asked, when it was due. */
    private fun describe(work: WorkInfo, withNextRun: Boolean): String =
        work.tags.map { if (it.substringAfterLast('.').firstOrNull()?.isUpperCase() == true) it.substringAfterLast('.') else it }.sorted().joinToString() +
            work.periodicityInfo?.let { ", every ${it.repeatIntervalMillis / 60_000} min" }.orEmpty() +
            if (withNextRun) ", due at " + SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(Date(work.nextScheduleTimeMillis)) else ""

    /**
     * Robolectric's native graphics runtime sets up its JNI constants on the first image decode, and that set-up is
     * not thread-safe: when coil's decoder threads make their first decodes at once, one goes on with another
     * thread's JNIEnv (-Xcheck:jni: "Using JNIEnv in the wrong thread" in ImageDecoder.nCreate), its FindClass fails
     * and the JVM aborts ("JniConstants: Class not found: java/nio/FloatBuffer"). So the host makes the first decode
     * itself, on the main thread, through both of coil's decoders (ImageDecoder for cached files, else BitmapFactory).
     */
    private fun firstDecode() {
        val file = File(app.cacheDir, "host-first-decode.png")
        file.outputStream().use { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        ImageDecoder.decodeBitmap(ImageDecoder.createSource(file))
        file.inputStream().use { BitmapFactory.decodeStream(it) }
        file.delete()
    }

    /** Runs the main looper, the host's part and background work for [seconds] (at least one pass). */
    private fun settle(seconds: Long) {
        val end = System.currentTimeMillis() + seconds * 1000
        do {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            runServices()
            answerPermissions()
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Android's part for started services: each intent started or foreground-started since the last
     * pass goes to the service it resolves to (created on its first start, one instance each) by
     * onStartCommand; a service that stopped itself or was stopped is destroyed.
     */
    private fun runServices() {
        val host = Shadows.shadowOf(app)
        services.entries.removeAll { (_, service) -> Shadows.shadowOf(service.get()).isStoppedBySelf.also { if (it) stop(service, "stopped itself") } }
        while (true) {
            val stopped = host.nextStoppedService ?: break
            val name = stopped.component ?: app.packageManager.resolveService(stopped, 0)?.serviceInfo?.let { ComponentName(it.packageName, it.name) }
            services.remove(name)?.let { stop(it, "stopped") }
        }
        while (true) {
            val intent = host.nextStartedService ?: break
            val info = app.packageManager.resolveService(intent, PackageManager.MATCH_ALL)?.serviceInfo
            if (info == null || info.packageName != app.packageName) {
                hostLog += "service: nothing answers ${intent.action ?: intent.component}"
                continue
            }
            val name = ComponentName(info.packageName, info.name)
            @Suppress("UNCHECKED_CAST")
            val service = services.getOrPut(name) {
                Robolectric.buildService(Class.forName(info.name) as Class<Service>, intent).create()
            }
            hostLog += "service: ${info.name.substringAfterLast('.')} gets ${intent.action}" +
                intent.extras?.let { extras -> extras.keySet().joinToString(", ", " (", ")") { "$it=${extras.get(it)}" } }.orEmpty()
            service.withIntent(intent).startCommand(0, ++startId)
        }
    }

    private fun stop(service: ServiceController<out Service>, how: String) {
        hostLog += "service: ${service.get().javaClass.simpleName} $how, destroyed"
        service.destroy()
    }

    /** A permission request is answered as a user who allows it would. */
    private fun answerPermissions() {
        val request = Shadows.shadowOf(activity).lastRequestedPermission ?: return
        if (request === answered) return
        answered = request
        Shadows.shadowOf(app).grantPermissions(*request.requestedPermissions)
        hostLog += "permission allowed: " + request.requestedPermissions.joinToString { it.substringAfterLast('.') }
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
    }

    private fun notifications() = app.getSystemService(NotificationManager::class.java)!!.activeNotifications.toList()

    private fun root(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(): List<SemanticsNode> {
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

    private fun show(index: Int, step: String) {
        // The picture first: drawing lays out what the last frame composed, so the text below matches it.
        val view = activity.window.decorView
        val picture = if (view.width > 0 && view.height > 0) File("target/start/step-$index.png") else null
        if (picture != null) {
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            picture.parentFile?.mkdirs()
            picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("== step $index: $step")
        hostLog.forEach { println("  [host] $it") }
        hostLog.clear()
        notifications().forEach {
            val extras = it.notification.extras
            println("  [notification ${it.notification.channelId}] " + listOfNotNull(extras.getCharSequence("android.title"), extras.getCharSequence("android.text")).joinToString(" \u00b7 ") +
                it.notification.actions.orEmpty().joinToString("") { action -> " [${action.title}]" })
        }
        nodes().filter { textOf(it).isNotBlank() || it.config.getOrNull(SemanticsProperties.Focused) == true }.forEach {
            val focused = it.config.getOrNull(SemanticsProperties.Focused) == true
            println("  " + if (focused) "[focused] " + subtreeText(it) else textOf(it))
        }
        if (picture != null) println("  (picture: ${picture.path})")
    }
}
