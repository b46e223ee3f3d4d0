/*
 * Provides numeric, colour and error helpers, a few attribute and colour tables, a chain of
 * version steps, and two hand-lowered Compose functions. The colour path goes from a lightness
 * value to a neutral grey: the value becomes XYZ through the D65 white point and is then turned
 * into an ARGB int. The lowered functions talk to the Composer directly, so they rely on reading
 * and writing remembered slots in the same order on every pass. UiHelpers is an abstract base for
 * intent, result and window hooks. Its companion re-exports the top-level helpers as JVM statics
 * and fields and forwards several page composables.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Size
import android.util.SizeF
import android.util.TypedValue
import android.util.Xml
import android.view.InflateException
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.activity.SystemBarStyle
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.math.pow
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import androidx.compose.ui.draw.alpha
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import unnamed.AppSettingsScreens.sectionHeader
import unnamed.ColorScheme as AppColors
import unnamed.Dimensions as AppDimens
import unnamed.RemoteDisconnectScope as CompanionViewModel

private typealias UiFunction0 = () -> Unit

/**
 * Bounds are inclusive, so 28 and 31 give true and 27 and 32 give false.
 */
fun isColorType(i: Int): Boolean {
    return i >= 28 && i <= 31
}

/**
 * Math.getExponent returns 1024 only for NaN and infinities, so this is true for every finite
 * value, including zero and subnormals, which report -1023.
 */
fun isNormalDouble(d: Double): Boolean {
    return Math.getExponent(d) <= 1023
}

/**
 * Applies the sRGB transfer curve to one 0..255 channel and scales the result to 0..100. Low
 * values use the linear segment and the rest use the power curve. For example, 255 gives 1.0 and
 * then 100, and 0 gives 0.
 */
fun argbChannelToLinear(c: Int): Float {
    val cs = c / 255.0f
    val result = if (cs <= 0.04045f) cs / 12.92f else ((cs + 0.055f) / 1.055f).pow(2.4f)
    return result * 100f
}

/**
 * Keeps only the frames after the last frame whose class is exactly name. For example, with frames
 * [A, X, X, B] and name X the last match is at index 2, so the trace becomes [B]. With no match,
 * start is 0 and the trace is kept whole.
 */
fun trimStackTrace(e: RuntimeException, name: String) {
    val stackTrace: Array<StackTraceElement> = e.stackTrace
    val size = stackTrace.size
    var lastIntrinsic = -1
    for (i in 0 until size) {
        if (name == stackTrace[i].className) {
            lastIntrinsic = i
        }
    }
    val start = lastIntrinsic + 1
    e.stackTrace = Arrays.copyOfRange(stackTrace, start, size)
}

/**
 * Throwable().stackTrace[0] is this function's own frame, so its class name removes every frame of
 * the top-level class up to the last one. A companion wrapper's frame belongs to a different
 * class, so it stays at the top of the trimmed trace.
 */
fun throwLateinit(propertyName: String) {
    val e = UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
    // Frames of this file's own class are cut from the reported trace
    trimStackTrace(e, Throwable().stackTrace[0].className)
    throw e
}

/**
 * Has no inputs, so every call returns the same float: the constant cubed, then times 100.
 */
fun computeConstant(): Float {
    return Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f
}

/**
 * True when both arguments are null, false when only one is, and otherwise the result of
 * o1.equals(o2).
 */
fun equalsNullable(o1: Any?, o2: Any?): Boolean {
    return if (o1 == null) o2 == null else o1 == o2
}

/**
 * Returns only -1, 0 or 1. It compares the values rather than subtracting them, so extreme inputs
 * such as Int.MIN_VALUE against 1 cannot overflow.
 */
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

/**
 * These attribute id tables are read by position, so reordering an entry changes which index a
 * reader gets for that attribute.
 */
val VECTOR_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
    android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
    android.R.attr.viewportWidth, android.R.attr.viewportHeight
)
val PATH_TRANSFORM_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
    android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
)

val PATH_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor,
    android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd,
    android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin,
    android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha,
    android.R.attr.fillType
)

val CLIP_PATH_ATTRS = intArrayOf(
    android.R.attr.name, android.R.attr.pathData
)
/**
 * Each row gives one output component as the dot product with an input triple.
 */
val RGB_TO_LMS_MATRIX = arrayOf(
    floatArrayOf(0.401288f, 0.650173f, -0.051461f),
    floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
    floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
)
val LMS_TO_RGB_MATRIX = arrayOf(
    floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
    floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
    floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
)
/**
 * An XYZ white with Y at 100. labToColor multiplies its normalised X, Y and Z by these three
 * entries.
 */
val D65_WHITE_POINT = floatArrayOf(95.047f, 100.0f, 108.883f)
/**
 * The middle row sums to 1.0, and the first and third rows sum to 0.95047 and 1.08883. A white
 * input of (1, 1, 1) therefore lands on D65_WHITE_POINT divided by 100.
 */
val SRGB_TO_XYZ_MATRIX = arrayOf(
    floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
    floatArrayOf(0.2126f, 0.7152f, 0.0722f),
    floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
)

/**
 * The nineteen entries chain from 1 to 20 without a gap, each moving one number up. The third
 * argument runs 20 to 28 for the first nine entries and equals the start number from 10 onward.
 */
val MIGRATION_1_2 = VersionMigration(1, 2, 20)
val MIGRATION_2_3 = VersionMigration(2, 3, 21)
val MIGRATION_3_4 = VersionMigration(3, 4, 22)
val MIGRATION_4_5 = VersionMigration(4, 5, 23)
val MIGRATION_5_6 = VersionMigration(5, 6, 24)
val MIGRATION_6_7 = VersionMigration(6, 7, 25)
val MIGRATION_7_8 = VersionMigration(7, 8, 26)
val MIGRATION_8_9 = VersionMigration(8, 9, 27)
val MIGRATION_9_10 = VersionMigration(9, 10, 28)
val MIGRATION_10_11 = VersionMigration(10, 11, 10)
val MIGRATION_11_12 = VersionMigration(11, 12, 11)
val MIGRATION_12_13 = VersionMigration(12, 13, 12)
val MIGRATION_13_14 = VersionMigration(13, 14, 13)
val MIGRATION_14_15 = VersionMigration(14, 15, 14)
val MIGRATION_15_16 = VersionMigration(15, 16, 15)
val MIGRATION_16_17 = VersionMigration(16, 17, 16)
val MIGRATION_17_18 = VersionMigration(17, 18, 17)
val MIGRATION_18_19 = VersionMigration(18, 19, 18)
val MIGRATION_19_20 = VersionMigration(19, 20, 19)

/**
 * These are two separate zero-length arrays, so they are not the same instance.
 */
val EMPTY_TRACE = arrayOf<StackTraceElement>()
val NO_STACK_TRACE = arrayOf<StackTraceElement>()

/**
 * When a primary throwable is given, a failure in close is attached to it as suppressed and
 * nothing new is thrown, so the caller can rethrow the original. With no primary throwable, a
 * failure in close propagates unchanged. A null closeable does nothing.
 */
fun closeQuietly(closeable: Closeable?, th: Throwable?) {
    if (closeable == null) return
    if (th != null) {
        try {
            closeable.close()
        } catch (th2: Throwable) {
            SharedUiHelpers.addSuppressed(th, th2)
        }
    } else {
        closeable.close()
    }
}

/**
 * Returns the 52 stored fraction bits with the implicit leading bit at position 52 added. Zero and
 * subnormals report exponent -1023 and have no implicit bit, so their bits are shifted left by one
 * instead. For example, 1.0 gives 1L shl 52 and 0.0 gives 0. Non-finite input fails the argument
 * check.
 */
fun toMantissaBits(d: Double): Long {
    ArgumentChecks.checkArgument(isNormalDouble(d), "not a normal value")
    val exponent = Math.getExponent(d)
    val lowerBits = (java.lang.Double.doubleToRawLongBits(d) and 0xfffffffffffffL)
    val shifted = if (exponent == -1023) {
        lowerBits shl 1
    } else {
        lowerBits or (1L shl 52)
    }
    return shifted
}

/**
 * Inputs below 1 return -16777216 (0xFF000000), and inputs above 99 return -1 (all bits set). In
 * between, x, y and z are built from the same fy, so the colour is a neutral grey. For example, f
 * = 66 gives fy = 0.7069 and a cube of 0.3532, so Y is 35.32. For f = 5, the cube 0.00593 is below
 * the threshold, so each of x, y and z becomes 5 / 903.2963.
 */
fun labToColor(f: Float): Int {
    if (f < 1.0f) return -16777216
    if (f > 99.0f) return -1
    val fy = (f + 16.0f) / 116.0f
    val yNormalized = if (f > 8.0f) fy * fy * fy else f / 903.2963f
    val fyCubed = fy * fy * fy
    val aboveEpsilon = fyCubed > 0.008856452f
    val xNormalized = if (aboveEpsilon) fyCubed else (116.0f * fy - 16.0f) / 903.2963f
    val zNormalized = if (aboveEpsilon) fyCubed else (116.0f * fy - 16.0f) / 903.2963f
    val whitePoint = D65_WHITE_POINT
    return ColorConversions.argbFromXyz(
        xNormalized * whitePoint[0],
        yNormalized * whitePoint[1],
        zNormalized * whitePoint[2]
    )
}

/**
 * Bit 0 of flags set, with valid defaults, keeps the given modifier and view model. Otherwise both
 * are replaced: the modifier by Modifier.Companion and the view model by one fetched from the
 * local store owner and factory. The pairing state, dimens and colours are then read, and
 * PairingContent is rebuilt only when one of them, or the view model instance, changes. After the
 * group ends, the restart scope stores the resolved arguments so a recomposition calls back with
 * them.
 */
private fun showCompanionSection(onBack: UiFunction0, modifier: Modifier, viewModel: CompanionViewModel, composer: Composer, flags: Int) {
    val impl = composer
    impl.startRestartGroup(866892859)
    // 0xb0 always sets bits 4, 5 and 7. Bit 2 (4) marks onBack as a changed instance and bit 1 (2)
    // marks it as the same.
    val dirty = flags or (if (impl.changedInstance(onBack)) 4 else 2) or 0xb0
    val activeModifier: Modifier
    val activeViewModel: CompanionViewModel
    // Bits 4 and 7 are always set, so the masked value equals 146 only when bit 0 is clear and bit
    // 1 is set. Only in that case does the body skip.
    if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        impl.startDefaults()
        val dirty1: Int
        if ((flags and 1) != 0 && !impl.defaultsInvalid) {
            impl.skipToGroupEnd()
            dirty1 = dirty and 0x380.inv()
            activeModifier = modifier
            activeViewModel = viewModel
        } else {
            activeModifier = Modifier.Companion
            val owner = LocalViewModelStore.getViewModelStore(impl)
            val factory = impl.consume(LocalViewModelStore.instance) as ViewModelProvider.Factory
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            activeViewModel =
                TextHelpers.viewModel(CompanionViewModel::class, owner, factory, extras, impl) as CompanionViewModel
            dirty1 = dirty and 0x380.inv()
        }
        impl.endDefaults()
        val state = SharedUiHelpers.collectAsState(activeViewModel.pairingStateFlow, impl, 0)
        val dimens = impl.consume(ResponsiveTheme.smallStyle) as AppDimens
        val colors = impl.consume(ResponsiveTheme.largeStyle) as AppColors
        val changed = impl.changed(state) or impl.changed(colors) or impl.changed(dimens) or
            impl.changedInstance(activeViewModel)
        var content = impl.rememberedValue()
        if (changed || content == Composer.Empty) {
            val created = PairingContent(state, colors, dimens, activeViewModel)
            impl.updateRememberedValue(created)
            content = created
        }
        sectionHeader(
            "Phone and laptop companion",
            onBack,
            activeModifier,
            null,
            null,
            content as PairingContent,
            impl,
            ((dirty1 shl 3) and 0x70) or 0x186,
            56
        )
    } else {
        impl.skipToGroupEnd()
        activeModifier = modifier
        activeViewModel = viewModel
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(RestartLambdas(onBack, activeModifier, activeViewModel, flags, 3))
    }
}

fun withEmptyCallback(modifier: Modifier): Modifier = modifier.then(EmptyCallbackElement.instance)

/**
 * Uses four remembered slots in a fixed order: the bring-into-view requester, a Boolean state, the
 * effect object and the focus lambda. Adding or reordering a rememberedValue call shifts every
 * later slot. The resulting modifier chain is modifier, then the requester, then onFocusChanged,
 * then the element from withEmptyCallback.
 */
fun rememberCallback(modifier: Modifier, values: Array<Any?>, composer: Composer): Modifier {
    val impl = composer
    val empty = Composer.Empty
    var nextSlot = impl.rememberedValue()
    if (nextSlot == empty) {
        nextSlot = BringIntoViewRequester()
        impl.updateRememberedValue(nextSlot)
    }
    val currentRecordHolder = nextSlot as BringIntoViewRequester
    var nextSlot1 = impl.rememberedValue()
    if (nextSlot1 == empty) {
        nextSlot1 = RuntimeHelpers.mutableStateOf(false)
        impl.updateRememberedValue(nextSlot1)
    }
    @Suppress("UNCHECKED_CAST")
    val visibleState = nextSlot1 as MutableState<Boolean>
    // The effect restarts whenever the visibility flag or any caller key changes
    val keys = ArrayList<Any?>(2)
    keys.add(visibleState.value as Boolean)
    if (values.isNotEmpty()) {
        keys.ensureCapacity(keys.size + values.size)
        Collections.addAll(keys, *values)
    }
    val copiedKeys = keys.toTypedArray()
    // The effect object is rebuilt only when the requester instance differs. The keys alone decide
    // when the effect restarts.
    val holderChanged = impl.changedInstance(currentRecordHolder)
    var nextSlot2 = impl.rememberedValue()
    if (holderChanged || nextSlot2 == empty) {
        nextSlot2 = ScrollRequestEffect(currentRecordHolder, visibleState, null, 7)
        impl.updateRememberedValue(nextSlot2)
    }
    EffectHelpers.launchedEffectKeys(copiedKeys, nextSlot2 as Function2<*, *, *>, impl)

    val requesterModifier = FocusHelpers.withScrollRequester(modifier, currentRecordHolder)
    // Created once and never replaced, so it always holds the first visibleState.
    var nextSlot4 = impl.rememberedValue()
    if (nextSlot4 == empty) {
        nextSlot4 = FocusStateLambdas(visibleState, 9)
        impl.updateRememberedValue(nextSlot4)
    }
    @Suppress("UNCHECKED_CAST")
    return withEmptyCallback(FocusEvents.onFocusChanged(requesterModifier, nextSlot4 as Function1<FocusState, Unit>))
}

// The merged class: an ActivityResultContract shape (createIntent, createOptions = getSynchronousResult,
// parseResult) and the edge-to-edge window hooks (SystemBarStyle).
private typealias SyncResult = ActivityResultContract.SynchronousResult<Any?>

/**
 * Subclasses supply createIntent, parseResult and configureWindow. createOptions and applyWindow
 * have defaults: null and a no-op.
 */
abstract class UiHelpers {
    abstract fun createIntent(context: Context, input: Any?): Intent

    // The default returns null, meaning no synchronous result. Subclasses may override it to
    // return one.
    open fun createOptions(context: Context, input: Any?): SyncResult? {
        return null
    }

    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun configureWindow(
        progress: SystemBarStyle,
        max: SystemBarStyle,
        window: Window,
        view: View,
        isLandscape: Boolean,
        isRtl: Boolean
    )

    open fun applyWindow(window: Window) {}

    // The statics of the merged class that callers name as UiHelpers.X.
    companion object {
        /** The update card's Check/Download button: dimmed while in-app updates are off, unless [keepLook]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun Modifier.applyEnabled(enabled: Boolean, keepLook: Boolean = false): Modifier =
            if (enabled || keepLook) this else this.alpha(0.5f)

        /**
         * Holds the same array instance as the top-level value, so a write through either name is
         * visible through both.
         */
        @JvmField
        val RGB_TO_LMS_MATRIX: Array<FloatArray> = unnamed.RGB_TO_LMS_MATRIX

        @JvmField
        val D65_WHITE_POINT: FloatArray = unnamed.D65_WHITE_POINT

        @JvmStatic
        fun compareInts(i1: Int, i2: Int): Int = unnamed.compareInts(i1, i2)

        /**
         * Same behaviour as compareInts: only -1, 0 or 1.
         */
        @JvmStatic
        fun compareValues(i1: Int, i2: Int): Int = unnamed.compareInts(i1, i2)

        @JvmStatic
        fun computeConstant(): Float = unnamed.computeConstant()

        @JvmStatic
        fun equalsNullable(o1: Any?, o2: Any?): Boolean = unnamed.equalsNullable(o1, o2)

        @JvmStatic
        fun closeQuietly(closeable: java.io.Closeable?, cause: Throwable?) = unnamed.closeQuietly(closeable, cause)

        /**
         * Same as equalsNullable and areEqual: both null gives true, and exactly one null gives
         * false.
         */
        @JvmStatic
        fun isEqual(o1: Any?, o2: Any?): Boolean = unnamed.equalsNullable(o1, o2)

        @JvmStatic
        fun areEqual(o1: Any?, o2: Any?): Boolean = unnamed.equalsNullable(o1, o2)

        @JvmStatic
        fun rememberCallback(modifier: Modifier, values: Array<Any?>, composer: Composer): Modifier = unnamed.rememberCallback(modifier, values, composer)

        /**
         * The page frame that NetworkCalls.TvGuideScreen draws its list in: [title] with Back and [subtitle] over the
         * items that [content] adds (LazySubPage). [headerActions] is never given (the parked sectionHeader draws them).
         */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun showSectionHeader(
            title: String,
            onBack: () -> Unit,
            modifier: Modifier = Modifier,
            headerActions: (@androidx.compose.runtime.Composable () -> Unit)? = null,
            subtitle: String?,
            content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
        ) = LazySubPage(title, onBack, modifier, subtitle, content)

        /** The node made a focus target (ContentDialogs' card): the top-level withEmptyCallback. */
        @JvmStatic
        fun withEmptyCallback(modifier: Modifier): Modifier = unnamed.withEmptyCallback(modifier)

        @JvmStatic
        fun throwLateinit(propertyName: String) = unnamed.throwLateinit(propertyName)

        /**
         * Same as throwLateinit, including the trimmed trace.
         */
        @JvmStatic
        fun throwUninitialized(propertyName: String) = unnamed.throwLateinit(propertyName)

        /**
         * The companion settings page as ArrangementKind calls it (a null modifier and view model when flags bit 0 is
         * clear: the page takes the defaults).
         */
        @JvmStatic
        fun showCompanionSection(onBack: () -> Unit, modifier: Modifier?, viewModel: CompanionViewModel?, composer: Composer, flags: Int) =
            unnamed.showCompanionSection(onBack, modifier ?: Modifier, asGiven(viewModel), composer, if (viewModel == null) flags and 1.inv() else flags)

        /** A page's button as the first commit's Kotlin content calls it with its composer (AppUtils2.languagesScreen): TvButton;
         *  the modifier, icon and enabled take their defaults where their bits (4, 16, 32) are set in [defaults]. */
        @JvmStatic
        fun actionButton(
            text: String, onClick: () -> Any?, modifier: Modifier?, style: ButtonVariant, icon: androidx.compose.ui.graphics.vector.ImageVector?,
            enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
        ) = composeIn(composer) {
            // Bit 16 of defaults drops the icon and bit 32 forces enabled to true. For example,
            // defaults = 48 draws no icon and is always enabled. A null modifier becomes Modifier.
            TvButton(text, { onClick() }, modifier ?: Modifier, style, if (defaults and 16 != 0) null else icon, enabled || defaults and 32 != 0)
        }

        // The null a Java caller passes for the view model it leaves to the page (flags bit 0 clear), handed on as it is.
        @Suppress("UNCHECKED_CAST")
        private fun <T> asGiven(value: Any?): T = value as T

        /** A settings picker (PlaybackSettingsContent's buffer, subtitle and start-screen rows): a chip per option. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun <T> showSectionItems(title: String, options: List<T>, selected: T, label: (T) -> String, onSelect: (T) -> Unit, description: String? = null) =
            ChoiceSetting(title, options, selected, label, onSelect, description)

        /** A hint line (ComposeLambda2 kind 1: a channel list's "name — count" over its rows), in the secondary text colour. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun logMessage(changed: Int, composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier?, text: String) {
            // The only caller passes no modifier.
            (hintLine as androidx.compose.runtime.internal.ComposableLambda).invoke(text, composer, changed)
        }

        /**
         * Renders text in the small body style with its colour replaced by the palette's secondary
         * text colour, read from the current composition.
         */
        private val hintLine: @androidx.compose.runtime.Composable (String) -> Unit = { text ->
            AppText(text, style = SolviRioTheme.typography.bodySmall.copy(color = LocalPalette.current.textSecondary))
        }

        /** A page's heading (ComposeLambda2's "Settings" and version line): [title] over [subtitle], then [actions]. */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun showText(
            title: String,
            modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
            subtitle: String?,
            actions: (@androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit)? = null,
        ) = PageHeading(title, modifier, subtitle, actions)
    }
}
