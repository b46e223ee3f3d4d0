package unnamed

// Helpers split from UiHelpers.kt so they build while the rest of that file waits for the classes it
// calls. Callers reach them as UiHelpers.X (statics of the merged class): see the companion below.

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle as BarStyle
import androidx.activity.result.contract.ActivityResultContract
import java.util.Arrays
import kotlin.UninitializedPropertyAccessException as LateinitAccessException

fun trimStackTrace(e: RuntimeException, name: String) {
    val stackTrace: Array<StackTraceElement> = e.stackTrace
    val size = stackTrace.size
    var lastIntrinsic = -1
    // This finds the last frame whose class is name, and drops every frame up to and including it.
    // Example: classes [A, name, name, B] leave [B]. With no match lastIntrinsic stays -1 and the
    // whole trace is kept.
    for (i in 0 until size) {
        if (name == stackTrace[i].className) {
            lastIntrinsic = i
        }
    }
    val start = lastIntrinsic + 1
    e.stackTrace = Arrays.copyOfRange(stackTrace, start, size)
}

fun throwLateinit(propertyName: String) {
    val e = LateinitAccessException("lateinit property $propertyName has not been initialized")
    // Frames of this file's own class are cut from the reported trace
    trimStackTrace(e, Throwable().stackTrace[0].className)
    throw e
}

fun computeConstant(): Float {
    // 0.5689655172413793 cubed is about 0.18419, so the result is about 18.42.
    return Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f
}

fun equalsNullable(o1: Any?, o2: Any?): Boolean {
    return if (o1 == null) o2 == null else o1 == o2
}

fun compareInts(i1: Int, i2: Int) = when {
    i1 < i2 -> -1
    i1 == i2 -> 0
    else -> 1
}

fun compareLongs(l1: Long, l2: Long) = when {
    l1 < l2 -> -1
    l1 == l2 -> 0
    else -> 1
}

val RGB_TO_LMS_MATRIX = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)

/**
 * X, Y and Z of the reference white on a 0..100 scale, with Y at 100.
 */
val D65_WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)

// The merged class: an ActivityResultContract shape (createIntent, createOptions = getSynchronousResult,
// parseResult) and the edge-to-edge window hooks (SystemBarStyle).
private typealias SyncResult = ActivityResultContract.SynchronousResult<Any?>

abstract class UiHelpers {
    abstract fun createIntent(context: Context, input: Any?): Intent

    // createOptions returns null unless a subclass overrides it, and applyWindow does nothing by
    // default.
    open fun createOptions(context: Context, input: Any?): SyncResult? {
        return null
    }

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun configureWindow(
        progress: BarStyle,
        max: BarStyle,
        window: Window,
        view: View,
        isLandscape: Boolean,
        isRtl: Boolean
    )

    open fun applyWindow(window: Window) {}

    companion object {
        @JvmField
        val RGB_TO_LMS_MATRIX: Array<FloatArray> = unnamed.RGB_TO_LMS_MATRIX

        @JvmField
        val D65_WHITE_POINT: FloatArray = unnamed.D65_WHITE_POINT

        @JvmStatic
        fun compareInts(i1: Int, i2: Int): Int = unnamed.compareInts(i1, i2)

        @JvmStatic
        fun computeConstant(): Float = unnamed.computeConstant()

        @JvmStatic
        fun equalsNullable(o1: Any?, o2: Any?): Boolean = unnamed.equalsNullable(o1, o2)

        @JvmStatic
        fun throwLateinit(propertyName: String) = unnamed.throwLateinit(propertyName)

        @JvmStatic
        fun throwUninitialized(propertyName: String) = unnamed.throwLateinit(propertyName)

        @JvmStatic
        fun compareValues(i1: Int, i2: Int): Int = unnamed.compareInts(i1, i2)

        @JvmStatic
        fun isEqual(o1: Any?, o2: Any?): Boolean = unnamed.equalsNullable(o1, o2)

        /** The companion settings page (AppSettingsPages.kt). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun showCompanionSection(onBack: () -> Unit, modifier: androidx.compose.ui.Modifier?, viewModel: RemoteDisconnectScope?) =
            CompanionSettingsPage(onBack, modifier, viewModel)
    }
}
