package unnamed

// The members of UiHelpers.kt that wait on classes the tree lacks; out of the build (README). Move a member back to UiHelpers.kt once it compiles there.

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
import androidx.activity.SystemBarStyle as BarStyle
import androidx.activity.result.contract.ActivityResultContract
import java.io.Closeable
import java.io.IOException
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.UninitializedPropertyAccessException as LateinitAccessException
import kotlin.math.pow
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Appends a CallbackModifierElement after the existing chain, so elements already on modifier stay
 * ahead of it; withMarkerElement, withHandler and withMeasureCallback below use the same
 * then-append pattern with other element types.
 */
fun applyModifierCallback(modifier: UiModifier, callback: UiFunction1): UiModifier =
    modifier.then(CallbackModifierElement(callback))

/**
 * Drains channel into collector one item at a time through the channel's iterator until hasNext
 * reports no more. When consume is true the channel is cancelled on every exit: with null after
 * the iterator runs out, or with a CancellationException when the loop fails, so the producing
 * side is told to stop as well. With consume false the channel is left open for another reader.
 */
suspend fun consumeChannelFlow(collector: ValueCollector, channel: ReceiveQueue, consume: Boolean) {
    // A ThrowingCollector carries a stored failure, which is rethrown before any item is taken, so
    // in that case the channel is neither read nor cancelled.
    if (collector is ThrowingCollector) {
        throw collector.error
    }
    try {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            collector.emit(iterator.next())
        }
    } catch (e: Throwable) {
        // The original error e is always rethrown after the cancel; when e is not already a
        // CancellationException it is wrapped, with e as cause, only to serve as the channel's
        // cancel reason, so the channel sees a cancellation while the caller still sees e.
        if (consume) {
            val ce =
                e as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed").also {
                    it.initCause(e)
                }
            channel.cancel(ce)
        }
        throw e
    }
    // Reached only after the iterator ran out without throwing; cancelling with null marks a
    // normal finish rather than a failure.
    if (consume) {
        channel.cancel(null)
    }
}

/**
 * When enabled is false it appends UiModifier.Companion, the same value used elsewhere in these
 * helpers as the no-op base, so the chain gains no element.
 */
fun withOptionalCallback(modifier: UiModifier, enabled: Boolean): UiModifier =
    modifier.then(if (enabled) OptionalCallbackElement() else UiModifier.Companion)

/**
 * An executor that is already a DispatcherExecutor is unwrapped to the dispatcher it holds, so
 * converting back and forth does not stack wrappers; any other executor gets a new
 * ExecutorDispatcher around it.
 */
fun asCoroutineDispatcher(executor: Executor): TaskDispatcher =
    if (executor is DispatcherExecutor) executor.dispatcher else ExecutorDispatcher(executor)

/**
 * Treats a single element as a context of one: a lookup by key returns the element when its key
 * matches under equalsNullable, and null otherwise.
 */
fun findElement(element: ContextElement, key: ContextKey): ContextElement? =
    if (equalsNullable(element.getKey(), key)) element else null

/**
 * Builds a PropertyValuesHolder for propertyName from the from/to attributes at valueFromId and
 * valueToId in typedArray. Type codes as read here: 0 float, 2 path data, 3 color (int values plus
 * ColorEvaluator), 4 infer from the stored values, and any other code reads ints. Returns null
 * when the path branch parses neither string, or when an int branch finds neither attribute.
 * parseAnimator passes indices 5 and 6 of the animator array, parseAnimatorSet passes 0 and 1 of
 * the holder array.
 */
fun createPropertyHolder(
    typedArray: TypedArray,
    valueType: Int,
    valueFromId: Int,
    valueToId: Int,
    propertyName: String?
): PropertyValuesHolder? {
    // peekValue yields null for an attribute the XML did not set; the TypedValue type it reports
    // decides later whether the value is read as a dimension, a color, a float or an int.
    val tvPeek = typedArray.peekValue(valueFromId)
    val hasFrom = tvPeek != null
    val fromType = if (hasFrom) tvPeek!!.type else TypedValue.TYPE_NULL

    val tvPeek2 = typedArray.peekValue(valueToId)
    val hasTo = tvPeek2 != null
    val toType = if (hasTo) tvPeek2!!.type else TypedValue.TYPE_NULL

    // 4 means "pick from the values": colors become 3, everything else 0 (float)
    val valueType1 =
        if (valueType == 4) {
            // Example: code 4 with valueFrom pointing at a color resource and valueTo absent gives
            // 3, so the int branch reads it with getColor and attaches ColorEvaluator; with
            // valueFrom 0.5 and valueTo 1.0 the result is 0 and both are read as floats.
            if ((hasFrom && isColorType(fromType)) || (hasTo && isColorType(toType))) 3 else 0
        } else valueType

    val getFloats = valueType1 == 0

    var returnValue: PropertyValuesHolder? = null

    // Path branch: both strings are parsed into node lists; with both present they must pass
    // canMorph or inflation stops with an InflateException naming both strings, and with only one
    // present a single-value holder is built from it, each time with a PathNodeEvaluator.
    if (valueType1 == 2) {
        val nameFrom = typedArray.getString(valueFromId)
        val nameTo = typedArray.getString(valueToId)
        val from = PathDataParser.parseNodes(nameFrom)
        val to = PathDataParser.parseNodes(nameTo)
        if (from != null || to != null) {
            if (from != null) {
                val evaluator = PathNodeEvaluator()
                if (to != null) {
                    if (!PathDataParser.canMorph(from, to)) {
                        throw InflateException(" Can't morph from $nameFrom to $nameTo")
                    }
                    return PropertyValuesHolder.ofObject(propertyName, evaluator, *arrayOf(from, to))
                }
                return PropertyValuesHolder.ofObject(propertyName, evaluator, *arrayOf<Any>(from))
            }
            if (to != null) {
                return PropertyValuesHolder.ofObject(propertyName, PathNodeEvaluator(), *arrayOf<Any>(to))
            }
        }
        // Reached when neither string yields nodes; the caller then applies no values from this
        // pair.
        return null
    }

    // Only code 3 gets an evaluator; float and plain int holders keep the holder's own default
    // evaluation.
    val evaluator = if (valueType1 == 3) ColorEvaluator.instance else null

    // Float branch. A dimension goes through getDimension, which returns pixels for the current
    // display metrics, anything else through getFloat. When valueFrom is absent, valueTo is read
    // even if it too is absent, and getFloat's 0f default then becomes the single value, so this
    // branch never returns null.
    if (getFloats) {
        if (hasFrom) {
            val valueFrom = if (fromType == TypedValue.TYPE_DIMENSION) {
                typedArray.getDimension(valueFromId, 0f)
            } else {
                typedArray.getFloat(valueFromId, 0f)
            }
            returnValue = if (hasTo) {
                val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
                    typedArray.getDimension(valueToId, 0f)
                } else {
                    typedArray.getFloat(valueToId, 0f)
                }
                PropertyValuesHolder.ofFloat(propertyName, valueFrom, valueTo)
            } else {
                PropertyValuesHolder.ofFloat(propertyName, valueFrom)
            }
        } else {
            val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
                typedArray.getDimension(valueToId, 0f)
            } else {
                typedArray.getFloat(valueToId, 0f)
            }
            returnValue = PropertyValuesHolder.ofFloat(propertyName, valueTo)
        }
    } else if (hasFrom) {
        val valueFrom = if (fromType == TypedValue.TYPE_DIMENSION) {
            typedArray.getDimension(valueFromId, 0f).toInt()
        } else if (isColorType(fromType)) {
            typedArray.getColor(valueFromId, 0)
        } else {
            typedArray.getInt(valueFromId, 0)
        }
        returnValue = if (hasTo) {
            val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
                typedArray.getDimension(valueToId, 0f).toInt()
            } else if (isColorType(toType)) {
                typedArray.getColor(valueToId, 0)
            } else {
                typedArray.getInt(valueToId, 0)
            }
            PropertyValuesHolder.ofInt(propertyName, valueFrom, valueTo)
        } else {
            PropertyValuesHolder.ofInt(propertyName, valueFrom)
        }
    } else if (hasTo) {
        val valueTo = if (toType == TypedValue.TYPE_DIMENSION) {
            typedArray.getDimension(valueToId, 0f).toInt()
        } else if (isColorType(toType)) {
            typedArray.getColor(valueToId, 0)
        } else {
            typedArray.getInt(valueToId, 0)
        }
        returnValue = PropertyValuesHolder.ofInt(propertyName, valueTo)
    }

    // Applied after all branches so a color holder from either the two-value or the one-value int
    // case gets ColorEvaluator; without it, packed ARGB ints from getColor would be interpolated
    // as plain numbers and the channels would bleed into each other.
    if (returnValue != null && evaluator != null) {
        returnValue.setEvaluator(evaluator)
    }

    return returnValue
}



/**
 * Fills inAnimator, or a new ValueAnimator when it is null, from the attributes at the parser's
 * current start tag. Attributes the XML leaves out keep fixed defaults: 300 ms duration, no start
 * delay, no repeat, repeat mode 1 and no interpolator. When the caller passes an ObjectAnimator,
 * the property attributes apply too: either a propertyName or a pathData motion split into x and y
 * holders. Both TypedArrays are recycled before returning, so nothing may read them afterwards.
 */
fun parseAnimator(
    context: Context,
    res: Resources?,
    theme: Resources.Theme?,
    attrs: AttributeSet,
    inAnimator: ObjectAnimator?,
    parser: XmlPullParser
): ValueAnimator {
    // Indices as used below: in arrayAnimator 0 interpolator, 1 duration, 2 startOffset, 3
    // repeatCount, 4 repeatMode, 5 valueFrom, 6 valueTo, 7 valueType; in arrayObjectAnimator 0
    // propertyName, 1 pathData, 2 propertyXName, 3 propertyYName.
    val arrayAnimator = UiSupport.obtainAttributes(res, theme, attrs, SharedUiHelpers.ANIMATOR_ATTRS)
    val arrayObjectAnimator = UiSupport.obtainAttributes(res, theme, attrs, SharedUiHelpers.PROPERTY_ANIMATOR_ATTRS)
    // The cast keeps the caller's ObjectAnimator as the same object, so everything set here lands
    // on the instance parseAnimatorSet already holds.
    var anim = inAnimator as ValueAnimator? ?: ValueAnimator()
    // Each attribute is read from the TypedArray only when the XML names it; otherwise the default
    // applies directly. duration is checked through UiSupport.hasAttribute, the others by looking
    // the name up in the android namespace.
    val duration = if (UiSupport.hasAttribute(parser, "duration")) {
        arrayAnimator.getInt(1, 300).toLong()
    } else {
        300L
    }
    val startDelay = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startOffset") == null) {
        0L
    } else {
        arrayAnimator.getInt(2, 0).toLong()
    }
    val valueType = if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType") == null) {
        4
    } else {
        arrayAnimator.getInt(7, 4)
    }

    // valueFrom and valueTo are applied only as a pair: with just one of them set, no values are
    // set here and the animator keeps what it had. Code 4 is resolved here with the same
    // color-or-float rule createPropertyHolder uses, so that call never receives 4 from this path.
    var valueType1 = valueType
    if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueFrom") != null &&
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueTo") != null
    ) {
        if (valueType == 4) {
            val tvPeek = arrayAnimator.peekValue(5)
            val hasFrom = tvPeek != null
            val fromType = if (hasFrom) tvPeek!!.type else TypedValue.TYPE_NULL

            val tvPeek2 = arrayAnimator.peekValue(6)
            val hasTo = tvPeek2 != null
            val toType = if (hasTo) tvPeek2!!.type else TypedValue.TYPE_NULL

            valueType1 = if ((hasFrom && isColorType(fromType)) || (hasTo && isColorType(toType))) 3 else 0
        }
        val valuesHolder = createPropertyHolder(arrayAnimator, valueType1, 5, 6, "")
        // A null holder, from a path pair where neither string parses, leaves the animator's
        // values untouched.
        if (valuesHolder != null) {
            anim.setValues(valuesHolder)
        }
    }
    anim.duration = duration
    anim.startDelay = startDelay
    anim.repeatCount =
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatCount") == null) {
            0
        } else {
            arrayAnimator.getInt(3, 0)
        }
    anim.repeatMode =
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatMode") == null) {
            1
        } else {
            arrayAnimator.getInt(4, 1)
        }

    // The path and property-name block runs only for an ObjectAnimator supplied by the caller; a
    // plain animator tag arrives with inAnimator null and skips it, which is what makes the cast
    // to ObjectAnimator below hold.
    if (arrayObjectAnimator != null && inAnimator != null) {
        val oa = anim as ObjectAnimator
        // pathData takes precedence over propertyName: when a path is given, propertyName is never
        // read, and at least one of propertyXName and propertyYName must be present, else
        // inflation fails with the array's position description in the message.
        val ppath = UiSupport.getNamedString(arrayObjectAnimator, parser, "pathData", 1)
        if (ppath != null) {
            val propertyXName = UiSupport.getNamedString(arrayObjectAnimator, parser, "propertyXName", 2)
            val propertyYName = UiSupport.getNamedString(arrayObjectAnimator, parser, "propertyYName", 3)
            if (propertyXName == null && propertyYName == null) {
                throw InflateException(
                    arrayObjectAnimator.positionDescription +
                        " propertyXName or propertyYName is needed for PathData"
                )
            }
            val path = Path()
            val pathParser = PathDataParser.parseNodes(ppath)
            try {
                PathDataParser.toPath(pathParser!!, path)
            } catch (e: RuntimeException) {
                throw RuntimeException("Error in parsing $ppath", e)
            }
            // First pass: contourLengths collects running totals beginning at 0. Example: two
            // contours of length 30 and 10 give [0, 30, 40] and pathLength 40. The do-while
            // measures the first contour before asking for the next, so a single-contour path
            // still counts its length.
            val pathMeasure = PathMeasure(path, false)
            val contourLengths = ArrayList<Float>()
            contourLengths.add(0f)
            var pathLength = 0f
            do {
                pathLength += pathMeasure.length
                contourLengths.add(pathLength)
            } while (pathMeasure.nextContour())
            // A second PathMeasure is needed because the first one was advanced past its last
            // contour while summing; this one starts again at the first contour.
            val measureForTotalLength = PathMeasure(path, false)
            // Samples are spaced about 0.5 apart along the whole path, capped at 100. Example:
            // length 40 gives min(100, 81) = 81 points and a step of 40 / 80 = 0.5; length 120
            // gives min(100, 241) = 100 points and a step of 120 / 99, about 1.21.
            val numPoints = minOf(100, (pathLength / 0.5f).toInt() + 1)
            val xCoordinates = FloatArray(numPoints)
            val yCoordinates = FloatArray(numPoints)
            val position = FloatArray(2)
            var contourIndex = 0
            val step = pathLength / (numPoints - 1)
            var currentDistance = 0f
            // Each sample turns the global distance into a distance inside the current contour by
            // subtracting that contour's starting total. Example with [0, 30, 40]: global distance
            // 31 is read at 1 along contour 1. Once the running distance passes the next boundary
            // the measure moves on, at most one contour per sample.
            for (i in 0 until numPoints) {
                measureForTotalLength.getPosTan(
                    currentDistance - contourLengths[contourIndex], position, null
                )
                xCoordinates[i] = position[0]
                yCoordinates[i] = position[1]
                currentDistance += step
                if ((contourIndex + 1) < contourLengths.size && currentDistance > contourLengths[contourIndex + 1]) {
                    measureForTotalLength.nextContour()
                    contourIndex++
                }
            }
            // Each coordinate array becomes a float holder under its own property name, so the x
            // and y properties step through the same sampled points together; only the names given
            // produce holders.
            val x = if (propertyXName != null) {
                PropertyValuesHolder.ofFloat(propertyXName, *xCoordinates)
            } else null
            val y = if (propertyYName != null) {
                PropertyValuesHolder.ofFloat(propertyYName, *yCoordinates)
            } else null
            if (x == null) {
                oa.setValues(y)
            } else if (y == null) {
                oa.setValues(x)
            } else {
                oa.setValues(x, y)
            }
        } else {
            // Without pathData the animator targets one named property, and its values are the
            // valueFrom/valueTo pair applied earlier.
            oa.propertyName = UiSupport.getNamedString(arrayObjectAnimator, parser, "propertyName", 0)
        }
    }

    val interpolator =
        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "interpolator") == null) {
            0
        } else {
            arrayAnimator.getResourceId(0, 0)
        }
    // A zero id stands both for an absent attribute and for no resource, so only a positive id
    // loads an interpolator; otherwise the animator keeps the interpolator it already has.
    if (interpolator > 0) {
        anim.interpolator = AnimationUtils.loadInterpolator(context, interpolator)
    }
    arrayAnimator.recycle()
    arrayObjectAnimator?.recycle()
    return anim
}

/**
 * Removes key from a one-element context: the empty context when the element's own key matches,
 * else the element unchanged. With findElement and combineElements this gives a lone element the
 * lookup, removal and addition a context supports.
 */
fun filterElement(element: ContextElement, key: ContextKey): TaskContext = if (equalsNullable(element.getKey(), key)) {
    EmptyTaskContext.instance
} else element

/**
 * Adding to the empty context short-cuts to the element itself, so no fold runs when context holds
 * nothing; any other context is merged by folding with ContextCombiner(3) and the element.
 */
fun combineElements(element: ContextElement, context: TaskContext): TaskContext {
    if (context == EmptyTaskContext.instance) return element
    return context.foldWith(ContextCombiner(3), element) as TaskContext
}

/**
 * Rewrites column col of table row from old ids to new ones using id_map rows of the given kind.
 * Example: an id_map row with old 5, new 12 and this kind turns every col value 5 into 12; rows
 * whose col value has no old entry for the kind are left alone by the WHERE clause. row and col
 * are spliced into the statement text inside backticks, while kind is bound as a parameter for
 * both placeholders.
 */
fun concatPlaceholders(database: SqlDatabase, row: String, col: String, kind: String) {
    CommonUtils.execSql(
        database,
        "UPDATE `$row` SET `$col` = (SELECT new FROM id_map WHERE old = `$row`.`$col` AND kind = ?) " +
            "WHERE `$col` IN (SELECT old FROM id_map WHERE kind = ?)",
        arrayOf(kind, kind)
    )
}

/**
 * Returns the InteractionTracker stored in the composer's next remembered slot, creating and
 * storing one on first composition, so the same tracker survives recompositions at this call
 * position; drawFocusOverlay hands it to both the clickable and the focus-state collection.
 */
fun rememberHolder(composer: UiComposer): InteractionTracker {
    val impl = composer as UiComposerImpl
    var nextSlot = impl.rememberedValue()
    if (nextSlot == ComposerSlots.empty) {
        nextSlot = InteractionTracker()
        impl.updateRememberedValue(nextSlot)
    }
    return nextSlot as InteractionTracker
}

/**
 * A FixedBound yields its own value; any other bound maps by scale mode ordinal to a sentinel, 0
 * to Int.MIN_VALUE and 1 to Int.MAX_VALUE, which clampConstraints recognises and leaves uncapped.
 */
fun resolveBound(bound: SizeBound, scaleMode: ScaleMode): Int {
    if (bound is FixedBound) return bound.value
    return when (scaleMode.ordinal) {
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> {
            ErrorHelpers.noWhenBranchMatched()
            0
        }
    }
}

/**
 * Gives modifier a shape-clipped fill and a 1-wide border whose colors animate between idle and
 * focused states. Bits of mask replace arguments with theme defaults: 4 makes the idle fill
 * transparent, 8 uses the surface color at 92% alpha as focused fill, 0x10 uses the accent at 55%
 * alpha as edge. The colors are read from the composer's locals, so this must run during
 * composition.
 */
fun withFocusScale(
    modifier: UiModifier,
    focused: Boolean,
    shape: CornerShape,
    idleFill: Long,
    focusedFill: Long,
    edgeColor: Long,
    composer: UiComposer,
    mask: Int
): UiModifier {
    var idle = idleFill
    var fill = focusedFill
    var edge = edgeColor
    if ((mask and 4) != 0) {
        idle = ColorValue.transparent
    }
    if ((mask and 8) != 0) {
        fill = ColorValue.withAlpha(((composer as UiComposerImpl).consume(UiLocals.colors) as AppColors).surface, 0.92f)
    }
    if ((mask and 0x10) != 0) {
        edge = ColorValue.withAlpha(((composer as UiComposerImpl).consume(UiLocals.colors) as AppColors).accent, 0.55f)
    }
    val impl = composer as UiComposerImpl
    // Duration 160 ms, or 0 when reduced motion is on so colors jump straight to their targets;
    // the same tween drives fill and edge so both change together.
    val tween = ModifierSupport.tween(if (impl.consume(UiLocals.reduceMotion) as Boolean) 0 else 160, 6, null)
    val fillState = ColorAnimations.animateColor(if (focused) fill else idle, tween, "focusWithinFill", impl, 384)
    // An unfocused element always animates its edge toward transparent whatever edgeColor is, so
    // the border is invisible until focus arrives and then fades in with the same tween.
    if (!focused) {
        edge = ColorValue.transparent
    }
    val edgeState = ColorAnimations.animateColor(edge, tween, "focusWithinEdge", impl, 384)
    // Order matters: clipping first makes the background follow the shape's corners, then the
    // fill, then a border of width 1 drawn along the same shape.
    val clipped = ModifierSupport.clip(modifier, shape)
    return ModifierStyles.border(
        BackgroundModifiers.background((fillState.getValue() as ColorValue).value, clipped),
        1.0f,
        (edgeState.getValue() as ColorValue).value,
        shape
    )
}

/**
 * Adds focus feedback to modifier: an animated scale, an optional glow and a focus border. Bits of
 * mask adjust arguments: 4 forces scale 1.06, 0x10 drops ringColor so the accent is used, and 0x20
 * turns the glow on. Theme colors, dimensions and the reduced-motion flag are read from the
 * composer.
 */
fun withFocusEffect(
    modifier: UiModifier,
    focused: Boolean,
    shape: ComponentShape,
    scale: Float,
    ringColor: ColorValue?,
    composer: UiComposer,
    mask: Int
): UiModifier {
    var targetScale = scale
    if ((mask and 4) != 0) {
        targetScale = 1.06f
    }
    val ring = if ((mask and 0x10) != 0) null else ringColor
    val glow = (mask and 0x20) != 0
    val impl = composer as UiComposerImpl
    val colors = impl.consume(UiLocals.colors) as AppColors
    val reduceMotion = impl.consume(UiLocals.reduceMotion) as Boolean
    // Animates toward the target only while focused with reduced motion off, otherwise toward 1,
    // so losing focus shrinks the element back through the same spring.
    val scaleState = FloatAnimations.animateFloat(
        if (focused && !reduceMotion) targetScale else 1.0f,
        ModifierSupport.spring(400.0f, null, 4),
        "focusScale",
        impl,
        3120
    )
    impl.startReplaceGroup(-717654441)
    val borderWidth = (impl.consume(UiLocals.dimens) as AppDimens).focusBorderWidth
    impl.endGroup(false)
    val scaleModifier: UiModifier
    val base: UiModifier
    // With a target of exactly 1 no scale modifier is added and the animated value is never read;
    // otherwise the current animated value is applied to both axes.
    if (targetScale == 1.0f) {
        scaleModifier = UiModifier.Companion
        base = scaleModifier
    } else {
        val companion = UiModifier.Companion
        val current = (scaleState.getValue() as Number).toFloat()
        scaleModifier = CommonUtils.scale(companion, current, current)
        base = companion
    }
    // Chain order: scale first so glow and border grow with the element, then the glow only when
    // focused and the glow bit is set, then a border of focusBorderWidth in ringColor, or the
    // accent when ring is null, only while focused.
    return modifier.then(scaleModifier)
        .then(
            if (focused && glow) {
                RuntimeHelpers.glowShadow(
                    base, 8.0f, shape,
                    ColorValue.withAlpha(colors.accent, 0.2f),
                    ColorValue.withAlpha(colors.accent, 0.28f),
                    4
                )
            } else base
        )
        .then(if (focused) ModifierStyles.border(base, borderWidth, ring?.value ?: colors.accent, shape) else base)
}

/**
 * Draws a clickable, focusable pill or button around content: accent-tinted when idle, solid
 * accent with scale and border when focused, and content colored to contrast with each state.
 * horizontalPadding is replaced by the theme's paddingMedium when defaults bit 0x20 is set. The
 * restart block stores the arguments with the padding as resolved, so a later restart re-runs with
 * the same values.
 */
fun drawFocusOverlay(
    onClick: UiFunction0,
    focusedContentColor: Long,
    accentColor: Long,
    shape: ComponentShape,
    modifier: UiModifier,
    horizontalPadding: Float,
    content: ComposableLambda,
    composer: UiComposer,
    flags: Int,
    defaults: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-816253595)
    var padding = horizontalPadding
    // Change flags use three-bit slots: argument i occupies bits 3i+1 to 3i+3, its lower bit (2,
    // 16, 128 and so on) meaning unchanged and the next bit (4, 32, 256 and so on) changed. A slot
    // the caller already filled in flags is kept; only empty slots are computed from the
    // composer's change checks.
    var dirty = if ((flags and 6) == 0) (if (impl.changedInstance(onClick)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (impl.changedLong(focusedContentColor)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (impl.changedLong(accentColor)) 256 else 128)
    }
    if ((flags and 0xc00) == 0) {
        dirty = dirty or (if (impl.changed(shape)) 2048 else 1024)
    }
    if ((flags and 0x6000) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 16384 else 8192)
    }
    if ((0x30000 and flags) == 0) {
        // A defaulted padding is always flagged unchanged here, since its value is replaced from
        // the theme inside the body.
        val paddingFlag = if ((defaults and 0x20) == 0 && impl.changedFloat(padding)) 131072 else 65536
        dirty = dirty or paddingFlag
    }
    if ((0x180000 and flags) == 0) {
        dirty = dirty or (if (impl.changedInstance(content)) 1048576 else 524288)
    }
    // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, the unchanged bit of all seven slots
    // with bit 0 clear; the test is false only when every argument reads unchanged, the one case
    // where the body may be skipped.
    if (impl.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        impl.startDefaults()
        // Bit 0 of flags marks a restart whose defaults were already resolved; if the composer
        // still holds valid defaults the block is skipped. Otherwise a defaulted padding takes
        // paddingMedium from the theme. In both cases the padding slot bits (0x70000) are cleared
        // so the padding is not treated as caller-tracked.
        if ((flags and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            if ((defaults and 0x20) != 0) {
                dirty = dirty and 0x70000.inv()
            }
        } else if ((defaults and 0x20) != 0) {
            padding = (impl.consume(UiLocals.dimens) as AppDimens).paddingMedium
            dirty = dirty and 0x70000.inv()
        }
        impl.endDefaults()
        val interactions = rememberHolder(impl)
        // Focus is collected from the same interactions object the clickable receives below, so
        // focus landing on the clickable drives the colors and scale computed here.
        val focusState = FocusHelpers.collectFocusState(interactions, impl)
        // withFocusEffect gets scale 1.06 and the accent as ring; its mask 8 sets none of the bits
        // that function tests (4, 0x10, 0x20), so the ring stays the accent and no glow is drawn.
        val clipped = ModifierSupport.clip(
            withFocusEffect(modifier, focusState.getValue() as Boolean, shape, 1.06f, ColorValue(accentColor), impl, 8),
            shape
        )
        // Focused: solid accent fill and no border. Unfocused: accent at 18% alpha inside a 1-wide
        // border of accent at 38%. Padding is horizontal only; the vertical value passed is 0.
        val styled = ModifierSupport.horizontalPadding(
            ModifierStyles.clickable(
                BackgroundModifiers.background(
                    if (focusState.getValue() as Boolean) accentColor else ColorValue.withAlpha(accentColor, 0.18f),
                    clipped
                ).then(
                    if (focusState.getValue() as Boolean) UiModifier.Companion
                    else ModifierStyles.border(UiModifier.Companion, 1.0f, ColorValue.withAlpha(accentColor, 0.38f), shape)
                ),
                interactions,
                false,
                onClick,
                28
            ),
            padding,
            0.0f,
            2
        )
        val boxPolicy = BoxPolicies.rememberBoxPolicy(Alignments.center, false)
        val keyHash = impl.compoundKeyHash
        // Folds the 64-bit compound key into an Int by xoring its high half into its low half, as
        // Long.hashCode does. Example: 0x0000000100000002 gives 1 xor 2 = 3.
        val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = impl.currentLocals()
        val nodeModifier = FocusHelpers.materialize(impl, styled)
        val nodeFactory = NodeOps.constructor
        // Emits one layout node, created while inserting and reused afterwards; measure policy,
        // locals, key hash and modifier are written in that order before content runs inside it,
        // and the endGroup(true) below closes this node.
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        UiSupport.setNodeProperty(impl, NodeOps.setMeasurePolicy, boxPolicy)
        UiSupport.setNodeProperty(impl, NodeOps.setLocals, locals)
        UiSupport.setNodeProperty(impl, NodeOps.setKeyHash, keyHashInt)
        UiSupport.updateKeyHash(impl, NodeOps.keyHashCheck)
        UiSupport.setNodeProperty(impl, NodeOps.setModifier, nodeModifier)
        // Content is tinted focusedContentColor on the solid focused fill and accentColor on the
        // pale unfocused fill, so text contrasts with the background in both states.
        val contentColor = if (focusState.getValue() as Boolean) focusedContentColor else accentColor
        // Shifting dirty right by 15 and masking 0x70 moves content's flags from slot 6 (bits 19
        // to 21) to slot 1 (bits 4 to 6), the position after the color argument in the lambda's
        // own flags.
        content.invokeWith(ColorValue(contentColor), impl, (dirty shr 15) and 0x70)
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    // When the composer returns a restart scope, its block becomes a FocusOverlayRestart holding
    // this call's arguments, with padding as resolved above.
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = FocusOverlayRestart(
            onClick, focusedContentColor, accentColor, shape, modifier, padding, content, flags, defaults
        )
    }
}

fun withMarkerElement(modifier: UiModifier): UiModifier = modifier.then(MarkerModifierElement())

/**
 * Creates a queue from a capacity code and overflow policy. Bit 1 of mask forces capacity 0 and
 * bit 2 forces SUSPEND. Capacity codes: -2 default size, -1 conflated, 0 rendezvous, Int.MAX_VALUE
 * unbounded, anything else a buffer of that size. Any non-suspending policy turns a buffered case
 * into a ConflatedQueue with that policy; example: capacity 5 with a dropping policy gives
 * ConflatedQueue(5, policy).
 */
fun createChannel(capacity: Int, mask: Int, overflow: OverflowPolicy?): BufferedQueue? {
    var size = capacity
    var policy = overflow
    if ((mask and 1) != 0) {
        size = 0
    }
    val suspend = OverflowPolicy.SUSPEND
    if ((mask and 2) != 0) {
        policy = suspend
    }
    // -2 picks the default buffer, -1 is conflated, 0 is a rendezvous queue
    return when (size) {
        -2 -> if (policy == suspend) BufferedQueue(ChannelDefaults.defaultCapacity) else ConflatedQueue(1, policy)
        -1 -> if (policy == suspend) {
            // A conflated queue is one slot that drops its oldest item, so only the default
            // SUSPEND is accepted for capacity -1; other policies go to Failures.illegalArgument,
            // and if that call returns the result is null.
            ConflatedQueue(1, OverflowPolicy.DROP_OLDEST)
        } else {
            Failures.illegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow")
            null
        }
        // A rendezvous request with a dropping policy becomes a one-slot ConflatedQueue with that
        // policy, since a zero-size buffer has nothing to drop; the unbounded case ignores the
        // policy entirely.
        0 -> if (policy == suspend) BufferedQueue(0) else ConflatedQueue(1, policy)
        Int.MAX_VALUE -> BufferedQueue(Int.MAX_VALUE)
        else -> if (policy == suspend) BufferedQueue(size) else ConflatedQueue(size, policy)
    }
}

/**
 * Shows an account section: the title, the accounts with selectedAccountId marked, connect and
 * option callbacks and an optional status line, rendered through ContentContainer.show with a
 * remembered AccountSectionContent body. statusLine is replaced by null when defaults bit 0x20 is
 * set.
 */
fun showSectionItems(
    title: String,
    accounts: List<*>,
    selectedAccountId: Any?,
    onConnectAccount: UiFunction1,
    onAccountOption: UiFunction1,
    statusLine: String?,
    composer: UiComposer,
    flags: Int,
    defaults: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(227585357)
    // The flag word tracks accounts (slot 1), selectedAccountId (slot 2) and onAccountOption (slot
    // 4); statusLine is added below in slot 5.
    var dirty = (if ((flags and 0x30) == 0) flags or (if (impl.changed(accounts)) 32 else 16) else flags) or
        (if (impl.changed(selectedAccountId)) 256 else 128) or
        (if (impl.changedInstance(onAccountOption)) 16384 else 8192)
    val statusDefault = defaults and 0x20
    var status: String?
    if (statusDefault != 0) {
        dirty = dirty or 0x30000
        status = statusLine
    } else if ((flags and 0x30000) == 0) {
        status = statusLine
        dirty = dirty or (if (impl.changed(statusLine)) 131072 else 65536)
    } else {
        status = statusLine
    }
    // 74898 is the unchanged bit of slots 0 through 5 (2 + 16 + 128 + 1024 + 8192 + 65536); a
    // defaulted statusLine sets both its bits (0x30000), which include its unchanged bit.
    if (impl.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        // A defaulted statusLine becomes null before use, and that null is also what the restart
        // block below captures.
        if (statusDefault != 0) {
            status = null
        }
        val colors = impl.consume(UiLocals.colors) as AppColors
        val dimens = impl.consume(UiLocals.dimens) as AppDimens
        // The section body is wrapped with the resolved theme values and all arguments under the
        // fixed key 1110459111 and handed to ContentContainer.show.
        ContentContainer.show(
            null,
            ComposableLambdas.rememberLambda(
                1110459111,
                AccountSectionContent(
                    dimens, title, colors, status, accounts, onConnectAccount, selectedAccountId, onAccountOption
                ),
                impl
            ),
            impl,
            48
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRestartLambdas(
            title, accounts, selectedAccountId, onConnectAccount, onAccountOption, status, flags, defaults
        )
    }
}

/**
 * Provides one local value to content for the duration of its composition. The previous
 * providersInvalid flag is saved on providerStack and restored after content, and providerCache is
 * cleared afterwards, so nested providers unwind in order. Groups 201 and 202 bracket the
 * remembered value holder and the locals map content sees.
 */
fun composeProvider(provided: ProvidedLocal, content: ComposableLambda, composer: UiComposer, flags: Int) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-149765515)
    val providerStack = impl.providerStack
    var locals = impl.currentLocals()
    impl.startGroup(201, ComposerKeys.providerGroup)
    val stored = impl.rememberedValue()
    val previous: LocalValueHolder? =
        if (equalsNullable(stored, ComposerSlots.empty)) null else stored as LocalValueHolder
    val local = provided.local
    // Whether the value changed is decided by comparing the new holder with the remembered one;
    // only a different holder is written back to the slot.
    val holder = local.updatedStateOf(provided, previous)
    val unchanged = holder == previous
    if (!unchanged) {
        impl.updateRememberedValue(holder)
    }
    val providersChanged: Boolean
    // On first composition the value is added unless the local already has a value and the
    // provided one may not override it; providersChanged stays false because there is no earlier
    // map to compare.
    if (impl.inserting) {
        if (provided.canOverride || !locals.containsKey(local)) {
            locals = locals.plus(local, holder)
        }
        impl.providersUpdated = true
        providersChanged = false
    } else {
        val reader = impl.reader
        val oldLocals = reader.groupAux(reader.groups, reader.currentGroup) as LocalsMap
        // Reuse the previous locals when the provided value did not change
        if (impl.isSkipping() && unchanged || !provided.canOverride && locals.containsKey(local)) {
            if (unchanged && !impl.providersInvalid || !impl.providersInvalid) {
                locals = oldLocals
            }
        } else {
            locals = locals.plus(local, holder)
        }
        providersChanged = impl.forceRecompose || oldLocals !== locals
    }
    // Provider updates are recorded only on recomposition; an insertion has no earlier state to
    // update.
    if (providersChanged && !impl.inserting) {
        impl.recordProviderUpdate(locals)
    }
    // The previous invalid flag is pushed before being overwritten and popped after content, so
    // the flag set here holds for this subtree only.
    providerStack.push(if (impl.providersInvalid) 1 else 0)
    impl.providersInvalid = providersChanged
    impl.providerCache = locals
    impl.startGroupWithData(202, 0, ComposerKeys.providerValues, locals)
    // Shifting flags right by 3 and masking 0xe moves content's flags from slot 1 (bits 4 to 6) to
    // slot 0, the position of the lambda's first argument.
    content.invoke(impl, (flags shr 3) and 0xe)
    impl.endGroup(false)
    impl.endGroup(false)
    impl.providersInvalid = providerStack.pop() != 0
    impl.providerCache = null
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ProviderRestartLambdas(flags, 2, provided, content)
    }
}

/**
 * Provides several local values to content at once. Group 204 stores two slots: the merged locals
 * map and the resolved provided values. On recomposition an unchanged set of resolved values lets
 * the whole group be skipped with the old map; otherwise the map is rebuilt and both slots
 * rewritten. The flag save-and-restore around content matches composeProvider.
 */
fun composeProviders(
    values: Array<ProvidedLocal>,
    content: ComposableLambda,
    composer: UiComposer,
    flags: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(415205898)
    val providerStack = impl.providerStack
    val locals = impl.currentLocals()
    impl.startGroup(201, ComposerKeys.providerGroup)
    val newLocals: LocalsMap
    val providersChanged: Boolean
    if (impl.inserting) {
        ListHelpers.prepareProviders()
        val provided = EffectHelpers.resolveProviderValues(values, locals, LocalsMap.empty)
        val builder = LocalsMapBuilder(locals)
        builder.baseMap = locals
        builder.putAll(provided)
        newLocals = builder.build()
        impl.startGroup(204, ComposerKeys.providerMaps)
        impl.nextSlot()
        impl.writeSlot(newLocals)
        impl.nextSlot()
        impl.writeSlot(provided)
        impl.endGroup(false)
        impl.providersUpdated = true
        providersChanged = false
    } else {
        val reader = impl.reader
        val oldLocals = reader.groupGet(reader.currentGroup, 0) as LocalsMap
        val reader1 = impl.reader
        val oldValues = reader1.groupGet(reader1.currentGroup, 1) as LocalsMap
        val provided = EffectHelpers.resolveProviderValues(values, locals, oldValues)
        // Skip path: skipGroup returns the number of nodes in the skipped group, which is added to
        // groupNodeCount so the parent's tally stays correct; the stored slots are not rewritten.
        if (impl.isSkipping() && !impl.forceRecompose && oldValues == provided) {
            val count = impl.groupNodeCount
            impl.groupNodeCount = impl.reader.skipGroup() + count
            newLocals = oldLocals
            providersChanged = false
        } else {
            // A new map is built over the current locals with the provided values on top; equality
            // with the old map, not identity, decides providersChanged here.
            val builder = LocalsMapBuilder(locals)
            builder.baseMap = locals
            builder.putAll(provided)
            newLocals = builder.build()
            impl.startGroup(204, ComposerKeys.providerMaps)
            impl.nextSlot()
            impl.writeSlot(newLocals)
            impl.nextSlot()
            impl.writeSlot(provided)
            impl.endGroup(false)
            providersChanged = impl.forceRecompose || newLocals != oldLocals
        }
    }
    if (providersChanged && !impl.inserting) {
        impl.recordProviderUpdate(newLocals)
    }
    providerStack.push(if (impl.providersInvalid) 1 else 0)
    impl.providersInvalid = providersChanged
    impl.providerCache = newLocals
    impl.startGroupWithData(202, 0, ComposerKeys.providerValues, newLocals)
    content.invoke(impl, (flags shr 3) and 0xe)
    impl.endGroup(false)
    impl.endGroup(false)
    impl.providersInvalid = providerStack.pop() != 0
    impl.providerCache = null
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ProviderRestartLambdas(flags, 3, values, content)
    }
}

/**
 * Shows one recording card: title and optional subtitle on the left, an optional action pill, a
 * square main button, and a thin progress bar when progress is non-null. The action pill appears
 * only when both actionLabel and onAction are given. A remembered focused flag and two focus
 * targets, one per button, are shared with a focus effect and the action's click wrapper.
 */
fun showRecordingItem(
    title: String,
    onClick: UiFunction0,
    modifier: UiModifier,
    subtitle: String?,
    actionLabel: String?,
    onAction: UiFunction0?,
    progress: Float?,
    containerColor: Long,
    contentColor: Long,
    composer: UiComposer,
    flags: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-27679725)
    val dirty = flags or (if (impl.changed(title)) 4 else 2) or (if (impl.changedInstance(onClick)) 32 else 16) or
        (if (impl.changed(modifier)) 256 else 128) or (if (impl.changed(subtitle)) 2048 else 1024) or
        (if (impl.changed(actionLabel)) 16384 else 8192) or (if (impl.changedInstance(onAction)) 131072 else 65536) or
        (if (impl.changed(progress)) 1048576 else 524288) or
        (if (impl.changedLong(containerColor)) 8388608 else 4194304) or
        (if (impl.changedLong(contentColor)) 67108864 else 33554432)
    // 38347922 is the unchanged bit of all nine slots (2 through 33554432 in steps of eight); only
    // when every argument reads unchanged may the body be skipped.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
        impl.startDefaults()
        if ((flags and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
        }
        impl.endDefaults()
        val dimens = impl.consume(UiLocals.dimens) as AppDimens
        // hasAction also keys the focus effect below, which is rebuilt whenever it flips between
        // true and false.
        val hasAction = actionLabel != null && onAction != null
        val empty = ComposerSlots.empty
        // Remembered slots are read in a fixed sequence: action focus target, main focus target,
        // focused flag, focus effect, focus-change callback, then the action click inside the
        // action branch; keep that sequence when editing, since the reads are positional.
        val slot = impl.rememberedValue()
        val actionFocus = (if (slot == empty) RememberHelpers.rememberFocusTarget(impl) else slot) as FocusTarget
        val slot1 = impl.rememberedValue()
        val mainFocus = (if (slot1 == empty) RememberHelpers.rememberFocusTarget(impl) else slot1) as FocusTarget
        var slot2 = impl.rememberedValue()
        if (slot2 == empty) {
            slot2 = RuntimeHelpers.mutableStateOf(false)
            impl.updateRememberedValue(slot2)
        }
        val focusedState = slot2 as MutableValueState
        val hasActionChanged = impl.changedBoolean(hasAction)
        var slot3 = impl.rememberedValue()
        if (hasActionChanged || slot3 == empty) {
            slot3 = ButtonFocusEffect(hasAction, focusedState, actionFocus, null)
            impl.updateRememberedValue(slot3)
        }
        EffectHelpers.launchedEffect(impl, slot3 as UiFunction2, hasAction)
        var slot4 = impl.rememberedValue()
        if (slot4 == empty) {
            slot4 = FocusStateLambdas(focusedState, 1)
            impl.updateRememberedValue(slot4)
        }
        // The remembered focused flag goes both to the focus-change callback on this full-width
        // row and to the focus effect started above.
        val rowModifier = SizeModifiers.fillMaxWidth(FocusEvents.onFocusChanged(modifier, slot4 as UiFunction1), 1.0f)
        val cornerRadius = dimens.cornerRadius
        val buttonSize = dimens.controlHeight
        val spacing = dimens.spacingSmall
        // Card: clipped to rounded corners of cornerRadius, then filled with containerColor;
        // inside, a column holds the row of text and buttons and, below it, the progress bar when
        // progress is non-null.
        val cardModifier = BackgroundModifiers.background(
            containerColor,
            ModifierSupport.clip(rowModifier, ShapeHelpers.roundedCorners(cornerRadius))
        )
        val top = Arrangements.top
        val start = Alignments.start
        val columnPolicy = ColumnPolicies.columnPolicy(top, start, impl, 0)
        val keyHash = impl.compoundKeyHash
        val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = impl.currentLocals()
        val nodeModifier = FocusHelpers.materialize(impl, cardModifier)
        val nodeFactory = NodeOps.constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        UiSupport.setNodeProperty(impl, setPolicy, columnPolicy)
        val setLocals = NodeOps.setLocals
        UiSupport.setNodeProperty(impl, setLocals, locals)
        val setKeyHash = NodeOps.setKeyHash
        UiSupport.setNodeProperty(impl, setKeyHash, keyHashInt)
        val keyHashCheck = NodeOps.keyHashCheck
        UiSupport.updateKeyHash(impl, keyHashCheck)
        val setModifier = NodeOps.setModifier
        UiSupport.setNodeProperty(impl, setModifier, nodeModifier)
        val companion = UiModifier.Companion
        val rowPadding = ModifierSupport.padding(SizeModifiers.fillMaxWidth(companion, 1.0f), dimens.paddingMedium, spacing)
        val rowPolicy = RowPolicies.rowPolicy(SpacedBy(spacing, HorizontalAlign()), Alignments.centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash
        val rowKeyHashInt = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
        val rowLocals = impl.currentLocals()
        val rowNodeModifier = FocusHelpers.materialize(impl, rowPadding)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        UiSupport.setNodeProperty(impl, setPolicy, rowPolicy)
        UiSupport.setNodeProperty(impl, setLocals, rowLocals)
        ComposeOutlines.applyKeyHash(rowKeyHashInt, impl, setKeyHash, impl, keyHashCheck)
        UiSupport.setNodeProperty(impl, setModifier, rowNodeModifier)
        val textModifier = RowModifiers.weightFill(companion, true)
        val textPolicy = ColumnPolicies.columnPolicy(top, start, impl, 0)
        val textKeyHash = impl.compoundKeyHash
        val textKeyHashInt = (textKeyHash xor (textKeyHash ushr 32)).toInt()
        val textLocals = impl.currentLocals()
        val textNodeModifier = FocusHelpers.materialize(impl, textModifier)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        UiSupport.setNodeProperty(impl, setPolicy, textPolicy)
        UiSupport.setNodeProperty(impl, setLocals, textLocals)
        ComposeOutlines.applyKeyHash(textKeyHashInt, impl, setKeyHash, impl, keyHashCheck)
        UiSupport.setNodeProperty(impl, setModifier, textNodeModifier)
        val typographyKey = UiLocals.typography
        val titleStyle = (impl.consume(typographyKey) as AppTypography).itemTitle
        // Moves contentColor's flags from slot 8 (bits 25 to 27) down 15 bits to slot 3, lined up
        // with the color argument of the title text; the same shifted bits are reused for the
        // progress bar.
        val colorFlags = (dirty shr 15) and 0x1c00
        TextHelpers.text(
            title, null, titleStyle, contentColor, 1, 0, false, null, impl,
            (dirty and 0xe) or 0x6000 or colorFlags, 226
        )
        // Present and absent subtitles open replace groups with different keys, so switching
        // between them replaces the group rather than reusing slots meant for the other shape; the
        // action and progress branches below follow the same rule.
        if (subtitle == null) {
            impl.startReplaceGroup(-339815494)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(-339815493)
            TextHelpers.text(
                subtitle, null, (impl.consume(typographyKey) as AppTypography).itemSubtitle,
                ColorValue.withAlpha(contentColor, 0.72f), 1, 0, false, null, impl, 24576, 226
            )
            impl.endGroup(false)
        }
        impl.endGroup(true)
        if (actionLabel != null && onAction != null) {
            impl.startReplaceGroup(1174196856)
            // Tests onAction's changed bit (slot 5, 131072); the click wrapper around onAction and
            // mainFocus is rebuilt only then or on first use.
            val actionChanged = (dirty and 0x70000) == 131072
            var slot5 = impl.rememberedValue()
            if (actionChanged || slot5 == empty) {
                slot5 = SecondaryClickLambdas(4, onAction, mainFocus, false)
                impl.updateRememberedValue(slot5)
            }
            val actionClick = slot5 as UiFunction0
            val pillShape = ShapeHelpers.roundedCorners(dimens.pillRadius)
            val actionModifier = FocusHelpers.withFocusRequester(SizeModifiers.height(companion, buttonSize), actionFocus)
            val actionContent = ComposableLambdas.rememberLambda(-1240017606, ButtonLabelLambdas(0, actionLabel), impl)
            val shifted = dirty shr 18
            // drawFocusOverlay receives containerColor as its focused content color and
            // contentColor as its accent, so a focused pill fills with contentColor and labels in
            // containerColor. defaults 32 makes it take paddingMedium from the theme instead of
            // the 0 passed.
            drawFocusOverlay(
                actionClick, containerColor, contentColor, pillShape, actionModifier, 0.0f, actionContent, impl,
                (shifted and 0x70) or 0x180000 or (shifted and 0x380), 32
            )
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(1175228009)
            impl.endGroup(false)
        }
        val rectangle = ShapeHelpers.rectangle
        val mainModifier = FocusHelpers.withFocusRequester(SizeModifiers.width(companion, buttonSize), mainFocus)
        val mainContent = ComposableLambdas.rememberLambda(-201921867, ButtonLabelLambdas(1, dimens), impl)
        val mainShift = dirty shr 18
        // Main button: rectangle shape, buttonSize wide, carrying mainFocus as its focus
        // requester; defaults 0 keeps the padding at 0.
        drawFocusOverlay(
            onClick, containerColor, contentColor, rectangle, mainModifier, 0.0f, mainContent, impl,
            ((dirty shr 3) and 0xe) or 0x1b0000 or (mainShift and 0x70) or (mainShift and 0x380), 0
        )
        impl.endGroup(true)
        if (progress == null) {
            impl.startReplaceGroup(1423285577)
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(1423285578)
            SharedUiHelpers.progressBar(
                progress, null, 3.0f, contentColor, ColorValue.withAlpha(contentColor, 0.24f), false, impl,
                colorFlags or 0x180, 34
            )
            impl.endGroup(false)
        }
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = RecordingItemRestart(
            title, onClick, modifier, subtitle, actionLabel, onAction, progress, containerColor, contentColor, flags
        )
    }
}

/**
 * Shows one recording as a list row: title and subtitle from the entry, a detail line built from
 * its channel, date, time, length, size and note, and a click that goes through
 * RecordingClickLambdas with the open and option actions. focusAction is passed through to the
 * row.
 */
fun showProgressRow(
    recording: RecordingEntry,
    openAction: UiFunction2,
    optionAction: UiFunction1,
    modifier: UiModifier,
    focusAction: UiFunction0,
    composer: UiComposer,
    flags: Int
) {
    val startTime = recording.startTime
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-182793881)
    val dirty = flags or (if (impl.changedInstance(recording)) 4 else 2) or
        (if (impl.changedInstance(openAction)) 32 else 16) or (if (impl.changedInstance(optionAction)) 256 else 128) or
        (if (impl.changed(modifier)) 2048 else 1024) or (if (impl.changedInstance(focusAction)) 16384 else 8192)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // Parts are added in order and joined with a spaced middle dot. Example: a recording from
        // 19:00 to 20:30 with size 0 and no note yields four parts: channel name, date, start time
        // and a 90-minute duration. A negative span is shown as zero, a size of 0 or below is left
        // out.
        val details = buildList<Any?> {
            add(recording.channelName)
            add(UiSupport.formatDate(startTime))
            add(UiSupport.formatTime(startTime))
            val length = recording.endTime - startTime
            add(UiSupport.formatDuration(if (length < 0L) 0L else length))
            val size = recording.sizeBytes
            val sizeOrNull: Number? = if (size <= 0L) null else size
            if (sizeOrNull != null) {
                add(UiSupport.formatSize(sizeOrNull.toLong()))
            }
            val note = recording.note
            if (note != null) {
                add(note)
            }
        }
        val detailLine = details.joinToString("  \u00b7  ")
        val spacing = (impl.consume(UiLocals.dimens) as AppDimens).spacingTiny
        val arrangement = SpacedBy(spacing, HorizontalAlign())
        val companion = UiModifier.Companion
        val columnPolicy = ColumnPolicies.columnPolicy(arrangement, Alignments.start, impl, 0)
        val keyHash = impl.compoundKeyHash
        val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = impl.currentLocals()
        val nodeModifier = FocusHelpers.materialize(impl, companion)
        val nodeFactory = NodeOps.constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        UiSupport.setNodeProperty(impl, NodeOps.setMeasurePolicy, columnPolicy)
        UiSupport.setNodeProperty(impl, NodeOps.setLocals, locals)
        UiSupport.setNodeProperty(impl, NodeOps.setKeyHash, keyHashInt)
        UiSupport.updateKeyHash(impl, NodeOps.keyHashCheck)
        UiSupport.setNodeProperty(impl, NodeOps.setModifier, nodeModifier)
        val title = recording.title
        val subtitle = recording.subtitle
        // The click handler is rebuilt when the recording instance, openAction (slot 1) or
        // optionAction (slot 2) changed.
        val changed = impl.changedInstance(recording) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var onClick = impl.rememberedValue()
        if (changed || onClick == ComposerSlots.empty) {
            onClick = RecordingClickLambdas(recording, openAction, optionAction, 11)
            impl.updateRememberedValue(onClick)
        }
        EffectHelpers.listRow(
            title, subtitle, onClick as UiFunction0, modifier, null, null, detailLine, null, null, null, null,
            false, false, false, 0, null, false, null, focusAction, impl,
            dirty and 0x1c00, ((dirty shl 12) and 0xe000000) or 0x180, 257968
        )
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ProgressRowRestart(recording, openAction, optionAction, modifier, focusAction, flags)
    }
}

/**
 * Shows the recordings screen from RecordingsViewModel state: an empty-state message when
 * upcoming, active and finished are all empty, otherwise a lazy column built by
 * RecordingsListContent. modifier and viewModel are resolved as defaults unless a restart supplies
 * them; the view model comes from the current owner and factory.
 */
fun showRecordingsList(
    onSelect: UiFunction2,
    modifier: UiModifier,
    viewModel: RecordingsViewModel,
    composer: UiComposer,
    flags: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-245162018)
    // 0xb0 fills the modifier and viewModel slots without checking them, so only onSelect is
    // tested for change.
    val dirty = flags or (if (impl.changedInstance(onSelect)) 4 else 2) or 0xb0
    val activeModifier: UiModifier
    val activeViewModel: RecordingsViewModel
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        impl.startDefaults()
        val dirty1: Int
        // On a restart with valid defaults the caller's modifier and viewModel are kept; otherwise
        // they are replaced by the empty modifier and a view model obtained for the current owner,
        // with the owner's default extras when it has them.
        if ((flags and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            dirty1 = dirty and 0x380.inv()
            activeModifier = modifier
            activeViewModel = viewModel
        } else {
            activeModifier = UiModifier.Companion
            val owner = ViewModelOwners.currentOwner(impl)
            val factory = impl.consume(ViewModelOwners.localFactory) as ViewModelFactory
            val extras = if (owner is HasDefaultExtras) owner.defaultExtras() else EmptyExtras.instance
            activeViewModel =
                TextHelpers.viewModel(RecordingsViewModel::class, owner, factory, extras, impl) as RecordingsViewModel
            dirty1 = dirty and 0x380.inv()
        }
        impl.endDefaults()
        val state = SharedUiHelpers.collectAsState(activeViewModel.state, impl, 0)
        val dimens = impl.consume(UiLocals.dimens) as AppDimens
        val listState = ListStates.remember(impl)
        val empty = ComposerSlots.empty
        val stateChanged = impl.changed(state)
        var reader = impl.rememberedValue()
        if (stateChanged || reader == empty) {
            reader = StateReaders(state, 3)
            impl.updateRememberedValue(reader)
        }
        val readState = reader as UiFunction0
        val stateChanged1 = impl.changed(state)
        var indexer = impl.rememberedValue()
        if (stateChanged1 || indexer == empty) {
            indexer = StateIndexers(state, 2)
            impl.updateRememberedValue(indexer)
        }
        val indexState = indexer as UiFunction1
        val listChanged = impl.changed(listState)
        var scroller = impl.rememberedValue()
        if (listChanged || scroller == empty) {
            scroller = ScrollEffects(listState, null, 2)
            impl.updateRememberedValue(scroller)
        }
        val focus = SharedUiHelpers.rememberListFocus(readState, indexState, scroller as UiFunction3, false, impl, 8)
        // The empty branch closes its replace group, ends the restart group itself and returns
        // early, registering a restart block whose last argument is 0; the normal path at the end
        // registers one with 1.
        if ((state.getValue() as RecordingsState).upcoming.isEmpty() &&
            (state.getValue() as RecordingsState).active.isEmpty() &&
            (state.getValue() as RecordingsState).finished.isEmpty()
        ) {
            impl.startReplaceGroup(2118776299)
            FocusHelpers.emptyMessage(
                "No recordings",
                "Open the TV guide, point at a programme and press the record key to schedule it. You can also record what is playing from the player controls.",
                activeModifier, null, null, impl, 390, 56
            )
            impl.endGroup(false)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = RecordingsListRestart(onSelect, activeModifier, activeViewModel, flags, 0)
            }
            return
        }
        impl.startReplaceGroup(2119077092)
        impl.endGroup(false)
        // The selection focus keeper is enabled only while focus.isActive() is false, and defaults
        // 2 keeps its focus request off.
        val listModifier = withSelectionState(activeModifier.then(SizeModifiers.fillMaxSize), !focus.isActive(), false, impl, 0, 2)
        // The first padding value adds the horizontal screen inset to screenPaddingStart; the
        // third reuses screenPaddingStart without the inset.
        val startPadding = dimens.screenPaddingStart + (impl.consume(UiLocals.insets) as ScreenInsets).horizontal
        val padding = ContentPadding(startPadding, dimens.screenPaddingTop, dimens.screenPaddingStart, dimens.screenPaddingBottom)
        val arrangement = SpacedBy(dimens.spacingSmall, HorizontalAlign())
        // The list content is rebuilt when the state, onSelect (slot 0 changed bit 4), the view
        // model, the focus helper or the dimensions change.
        val contentChanged = impl.changed(state) or ((dirty1 and 0xe) == 4) or impl.changedInstance(activeViewModel) or
            impl.changed(focus) or impl.changed(dimens)
        var content = impl.rememberedValue()
        if (contentChanged || content == empty) {
            content = RecordingsListContent(state, onSelect, activeViewModel, focus, dimens)
            impl.updateRememberedValue(content)
        }
        ListHelpers.lazyColumn(listModifier, listState, padding, arrangement, null, null, false, null, content as UiFunction1, impl, 0, 488)
    } else {
        impl.skipToGroupEnd()
        activeModifier = modifier
        activeViewModel = viewModel
    }
    val scope = impl.endRestartGroup()
    if (scope == null) {
        return
    }
    scope.block = RecordingsListRestart(onSelect, activeModifier, activeViewModel, flags, 1)
}

/**
 * Shows a full-screen section as a lazy column whose content comes from SectionListContent with
 * the title, optional header actions, optional subtitle and the section content; the back key is
 * routed to onBack. headerActions and subtitle are replaced by null when defaults bits 0x10 and
 * 0x20 are set, and the restart block captures those nulls.
 */
fun sectionHeader(
    title: String,
    onBack: UiFunction0,
    modifier: UiModifier,
    headerActions: UiFunction2?,
    subtitle: String?,
    content: UiFunction1,
    composer: UiComposer,
    flags: Int,
    defaults: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1751721370)
    var dirty = if ((flags and 6) == 0) (if (impl.changed(title)) 4 else 2) or flags else flags
    if ((flags and 0x30) == 0) {
        dirty = dirty or (if (impl.changedInstance(onBack)) 32 else 16)
    }
    if ((flags and 0x180) == 0) {
        dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
    }
    var dirty1 = dirty or 0xc00
    val actionsDefault = defaults and 0x10
    var actions: UiFunction2?
    if (actionsDefault != 0) {
        dirty1 = dirty or 0x6c00
        actions = headerActions
    } else if ((flags and 0x6000) == 0) {
        actions = headerActions
        dirty1 = dirty1 or (if (impl.changedInstance(headerActions)) 16384 else 8192)
    } else {
        actions = headerActions
    }
    val subtitleDefault = defaults and 0x20
    var sub: String?
    if (subtitleDefault != 0) {
        dirty1 = dirty1 or 0x30000
        sub = subtitle
    } else if ((0x30000 and flags) == 0) {
        sub = subtitle
        dirty1 = dirty1 or (if (impl.changed(subtitle)) 131072 else 65536)
    } else {
        sub = subtitle
    }
    if ((0x180000 and flags) == 0) {
        dirty1 = dirty1 or (if (impl.changedInstance(content)) 1048576 else 524288)
    }
    val finalSubtitle: String?
    if (impl.shouldExecute(dirty1 and 1, (dirty1 and 0x92493) != 599186)) {
        if (actionsDefault != 0) {
            actions = null
        }
        if (subtitleDefault != 0) {
            sub = null
        }
        val dimens = impl.consume(UiLocals.dimens) as AppDimens
        val backFlags = dirty1 and 0x70
        // Back is routed to onBack for the whole section, with onBack's flags from slot 1 passed
        // along.
        CommonUtils.backHandler(false, onBack, impl, backFlags, 1)
        val listModifier = withSelectionState(modifier.then(SizeModifiers.fillMaxSize), false, false, impl, 0, 3)
        val startPadding = dimens.screenPaddingStart + (impl.consume(UiLocals.insets) as ScreenInsets).horizontal
        val padding = ContentPadding(startPadding, dimens.screenPaddingTop, dimens.screenPaddingStart, dimens.screenPaddingBottom)
        val arrangement = SpacedBy(dimens.paddingMedium, HorizontalAlign())
        // The list content is rebuilt when the theme dimensions change or when any of title,
        // onBack or the later tracked arguments reports its changed bit.
        val changed = (backFlags == 32) or
            (impl.changed(dimens) or ((dirty1 and 0xe) == 4) or ((dirty1 and 0x1c00) == 2048) or ((0xe000 and dirty1) == 16384)) or
            ((0x70000 and dirty1) == 131072) or ((dirty1 and 0x380000) == 1048576)
        var listContent = impl.rememberedValue()
        if (!changed && listContent != ComposerSlots.empty) {
            finalSubtitle = sub
        } else {
            finalSubtitle = sub
            val created = SectionListContent(finalSubtitle, content, dimens, title, actions, onBack, 1)
            impl.updateRememberedValue(created)
            listContent = created
        }
        ListHelpers.lazyColumn(listModifier, null, padding, arrangement, null, null, false, null, listContent as UiFunction1, impl, 0, 490)
    } else {
        impl.skipToGroupEnd()
        finalSubtitle = sub
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = SectionRestartLambdas(title, onBack, modifier, actions, finalSubtitle, content, flags, defaults)
    }
}

/**
 * Shows the voice search overlay driven by a VoiceState collected from source: a mic level
 * indicator, the transcript or a prompt, a status line per phase and a key hint. A launched effect
 * targets the remembered focus requester on the root box, and key events go to a VoiceKeyHandler
 * bound to onClose. The modifier argument is replaced by the empty modifier inside the body.
 */
fun showVoiceSearch(
    source: ObservableFlow,
    onClose: UiFunction0,
    modifier: UiModifier,
    composer: UiComposer,
    flags: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-2041653231)
    val dirty = flags or (if (impl.changed(source)) 4 else 2) or (if (impl.changedInstance(onClose)) 32 else 16) or 0x180
    val activeModifier: UiModifier
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        activeModifier = UiModifier.Companion
        val state = SharedUiHelpers.collectAsState(source, impl, dirty and 0xe)
        val colors = impl.consume(UiLocals.colors) as AppColors
        val dimens = impl.consume(UiLocals.dimens) as AppDimens
        val empty = ComposerSlots.empty
        val slot = impl.rememberedValue()
        val focusTarget = (if (slot == empty) RememberHelpers.rememberFocusTarget(impl) else slot) as FocusTarget
        var slot1 = impl.rememberedValue()
        if (slot1 == empty) {
            slot1 = VoiceFocusEffect(focusTarget, null, 3)
            impl.updateRememberedValue(slot1)
        }
        // Keyed on Unit, a key that never changes, so recomposition alone does not restart the
        // effect.
        EffectHelpers.launchedEffect(impl, slot1 as UiFunction2, Unit)
        val fillMaxSize = SizeModifiers.fillMaxSize
        activeModifier.then(fillMaxSize)
        val background = colors.background
        val error = colors.error
        // The root box fills the screen with the background color and carries the focus requester
        // the effect targets; its key handler is rebuilt only when onClose changes (slot 1 bit
        // 32).
        val focusedModifier = withOptionalCallback(
            FocusHelpers.withFocusRequester(BackgroundModifiers.background(background, fillMaxSize), focusTarget),
            true
        )
        val closeChanged = (dirty and 0x70) == 32
        var slot2 = impl.rememberedValue()
        if (closeChanged || slot2 == empty) {
            slot2 = VoiceKeyHandler(3, onClose)
            impl.updateRememberedValue(slot2)
        }
        val rootModifier = KeyModifiers.onKeyEvent(focusedModifier, slot2 as UiFunction1)
        val rootPolicy = BoxPolicies.rememberBoxPolicy(Alignments.center, false)
        val keyHash = impl.compoundKeyHash
        val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = impl.currentLocals()
        val rootNodeModifier = FocusHelpers.materialize(impl, rootModifier)
        val nodeFactory = NodeOps.constructor
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        val setPolicy = NodeOps.setMeasurePolicy
        UiSupport.setNodeProperty(impl, setPolicy, rootPolicy)
        val setLocals = NodeOps.setLocals
        UiSupport.setNodeProperty(impl, setLocals, locals)
        val setKeyHash = NodeOps.setKeyHash
        UiSupport.setNodeProperty(impl, setKeyHash, keyHashInt)
        val keyHashCheck = NodeOps.keyHashCheck
        UiSupport.updateKeyHash(impl, keyHashCheck)
        val setModifier = NodeOps.setModifier
        UiSupport.setNodeProperty(impl, setModifier, rootNodeModifier)
        val panelModifier = ModifierSupport.horizontalPadding(
            SizeModifiers.widthAtMost(activeModifier, dimens.panelWidth), dimens.panelPadding, 0.0f, 2
        )
        val panelPolicy = ColumnPolicies.columnPolicy(
            SpacedBy(dimens.paddingMedium, HorizontalAlign()), Alignments.centerHorizontally, impl, 48
        )
        val panelKeyHash = impl.compoundKeyHash
        val panelKeyHashInt = (panelKeyHash xor (panelKeyHash ushr 32)).toInt()
        val panelLocals = impl.currentLocals()
        val panelNodeModifier = FocusHelpers.materialize(impl, panelModifier)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        UiSupport.setNodeProperty(impl, setPolicy, panelPolicy)
        UiSupport.setNodeProperty(impl, setLocals, panelLocals)
        ComposeOutlines.applyKeyHash(panelKeyHashInt, impl, setKeyHash, impl, keyHashCheck)
        UiSupport.setNodeProperty(impl, setModifier, panelNodeModifier)
        // The level feeds the indicator, which is marked as listening only in the Listening phase
        // and takes the error color only in the Failed phase.
        val level = (state.getValue() as VoiceState).level
        val listening = (state.getValue() as VoiceState).phase == VoicePhase.Listening
        val phase = (state.getValue() as VoiceState).phase
        val failed = VoicePhase.Failed
        SharedUiHelpers.micLevelIndicator(level, listening, null, 0.0f, if (phase == failed) ColorValue(error) else null, impl, 0)
        val transcriptModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(activeModifier, 1.0f), dimens.transcriptHeight)
        val topCenter = Alignments.topCenter
        val transcriptPolicy = BoxPolicies.rememberBoxPolicy(topCenter, false)
        val transcriptKeyHash = impl.compoundKeyHash
        val transcriptKeyHashInt = (transcriptKeyHash xor (transcriptKeyHash ushr 32)).toInt()
        val transcriptLocals = impl.currentLocals()
        val transcriptNodeModifier = FocusHelpers.materialize(impl, transcriptModifier)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        UiSupport.setNodeProperty(impl, setPolicy, transcriptPolicy)
        UiSupport.setNodeProperty(impl, setLocals, transcriptLocals)
        ComposeOutlines.applyKeyHash(transcriptKeyHashInt, impl, setKeyHash, impl, keyHashCheck)
        UiSupport.setNodeProperty(impl, setModifier, transcriptNodeModifier)
        val transcriptTextModifier = SizeModifiers.fillMaxWidth(activeModifier, 1.0f)
        // An empty transcript shows the Speak now prompt in the muted color; once text arrives it
        // shows in the primary color.
        var transcript = (state.getValue() as VoiceState).transcript
        if (transcript.length == 0) {
            transcript = "Speak now"
        }
        val typographyKey = UiLocals.typography
        val headline = (impl.consume(typographyKey) as AppTypography).headline
        val transcriptColor = if ((state.getValue() as VoiceState).transcript.length == 0) {
            colors.textMuted
        } else {
            colors.textPrimary
        }
        TextHelpers.text(transcript, transcriptTextModifier, headline, transcriptColor, 2, 0, false, TextAlignValue(3), impl, 24624, 96)
        impl.endGroup(true)
        val statusModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(activeModifier, 1.0f), dimens.controlHeight)
        val statusPolicy = BoxPolicies.rememberBoxPolicy(topCenter, false)
        val statusKeyHash = impl.compoundKeyHash
        val statusKeyHashInt = (statusKeyHash xor (statusKeyHash ushr 32)).toInt()
        val statusLocals = impl.currentLocals()
        val statusNodeModifier = FocusHelpers.materialize(impl, statusModifier)
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(nodeFactory)
        } else {
            impl.useNode()
        }
        UiSupport.setNodeProperty(impl, setPolicy, statusPolicy)
        UiSupport.setNodeProperty(impl, setLocals, statusLocals)
        ComposeOutlines.applyKeyHash(statusKeyHashInt, impl, setKeyHash, impl, keyHashCheck)
        UiSupport.setNodeProperty(impl, setModifier, statusNodeModifier)
        val statusTextModifier = SizeModifiers.fillMaxWidth(activeModifier, 1.0f)
        val value = state.getValue() as VoiceState
        // Status by phase ordinal: 0 and 1 preparing the microphone, 2 listening, 3 searching, 4
        // the state's message or a generic stop text; the Failed phase also colors this line with
        // the error color.
        val statusText = when (value.phase.ordinal) {
            0, 1 -> "Getting the microphone ready\u2026"
            2 -> "Listening"
            3 -> "Searching\u2026"
            4 -> value.message ?: "Voice search stopped. Try again."
            else -> {
                ErrorHelpers.noWhenBranchMatched()
                return
            }
        }
        TextHelpers.text(
            statusText, statusTextModifier, (impl.consume(typographyKey) as AppTypography).body,
            if ((state.getValue() as VoiceState).phase == failed) error else colors.textSecondary,
            2, 0, false, TextAlignValue(3), impl, 24624, 96
        )
        impl.endGroup(true)
        // After the hint, the two node closes below end the panel column and then the root box;
        // each node opened above needs its own endGroup(true), innermost first.
        TextHelpers.hintText("OK to search  \u00b7  Back to cancel", null, 0L, impl, 6, 6)
        impl.endGroup(true)
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
        activeModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambdas(source, onClose, activeModifier, flags, 21)
    }
}

/**
 * Builds a Bundle sized to the number of pairs, storing each value with the put method for its
 * runtime type; keys are cast to String. A null value is stored as a null string. Returns null as
 * soon as a value of an unsupported type is met, so no partial bundle is handed back.
 */
fun bundleOf(vararg pairs: KeyValuePair): Bundle? {
    val bundle = Bundle(pairs.size)
    for (pair in pairs) {
        val key = pair.first as String
        val value = pair.second
        // Branch order matters: Bundle is tested before CharSequence and Parcelable because a
        // Bundle is Parcelable and must go through putBundle, and Serializable comes after the
        // array cases because arrays are themselves Serializable.
        when (value) {
            null -> bundle.putString(key, null)
            is Boolean -> bundle.putBoolean(key, value)
            is Byte -> bundle.putByte(key, value)
            is Char -> bundle.putChar(key, value)
            is Double -> bundle.putDouble(key, value)
            is Float -> bundle.putFloat(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Array<*> -> {
                // Arrays are sorted by element type: Parcelable first, then String ahead of
                // CharSequence so string arrays use putStringArray, then any Serializable element
                // type as a single Serializable value.
                @Suppress("UNCHECKED_CAST")
                when {
                    value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(key, value as Array<Parcelable>)
                    value.isArrayOf<String>() -> bundle.putStringArray(key, value as Array<String>)
                    value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    value.isArrayOf<Serializable>() -> bundle.putSerializable(key, value)
                    else -> {
                        // Unsupported element types go to Failures.illegalArgumentFor with the
                        // component type's name and the key; if that call returns, the result is
                        // null.
                        val name = value.javaClass.componentType!!.canonicalName
                        Failures.illegalArgumentFor("Illegal value array type ", name, " for key \"", key, 34)
                        return null
                    }
                }
            }
            is Serializable -> bundle.putSerializable(key, value)
            is IBinder -> bundle.putBinder(key, value)
            is Size -> bundle.putSize(key, value)
            is SizeF -> bundle.putSizeF(key, value)
            else -> {
                val name = value.javaClass.canonicalName
                Failures.illegalArgumentFor("Illegal value type ", name, " for key \"", key, 34)
                return null
            }
        }
    }
    return bundle
}

/**
 * Adds a focus keeper to modifier: a remembered focus target, a focused-check flag starting at
 * true and a pending-request flag starting at false, handed to a SelectionFocusEffect keyed on
 * enabled and the pending flag. Bits of defaults replace arguments: 1 forces enabled to true, 2
 * forces requestFocus to false. Remembered slots are read in a fixed sequence that must stay the
 * same between compositions.
 */
fun withSelectionState(
    modifier: UiModifier, enabled: Boolean, requestFocus: Boolean, composer: UiComposer, flags: Int, defaults: Int
): UiModifier {
    var active = enabled
    var request = requestFocus
    if ((defaults and 1) != 0) {
        active = true
    }
    if ((defaults and 2) != 0) {
        request = false
    }
    val impl = composer as UiComposerImpl
    val empty = ComposerSlots.empty
    val slot = impl.rememberedValue()
    val focusTarget = (if (slot == empty) RememberHelpers.rememberFocusTarget(impl) else slot) as FocusTarget
    var slot1 = impl.rememberedValue()
    if (slot1 == empty) {
        slot1 = RuntimeHelpers.mutableStateOf(true)
        impl.updateRememberedValue(slot1)
    }
    val checkState = slot1 as MutableValueState
    var slot2 = impl.rememberedValue()
    if (slot2 == empty) {
        slot2 = RuntimeHelpers.mutableStateOf(false)
        impl.updateRememberedValue(slot2)
    }
    val pendingState = slot2 as MutableValueState
    // requestFocus only ever sets the pending flag to true; nothing in this function sets it back.
    if (request) {
        pendingState.setValue(true)
    }
    val activeKey = active
    val pending = pendingState.getValue() as Boolean
    // Decides whether to rebuild the effect from enabled's slot in flags (bits 4 to 6) and, when
    // that slot does not settle it, from impl.changedBoolean(active).
    val activeChanged = !((((flags and 0x70) xor 0x30) <= 32 || !impl.changedBoolean(active)) && (flags and 0x30) != 32)
    var slot3 = impl.rememberedValue()
    if (activeChanged || slot3 == empty) {
        val effect = SelectionFocusEffect(active, checkState, pendingState, focusTarget, null)
        impl.updateRememberedValue(effect)
        slot3 = effect
    }
    // The effect restarts whenever enabled or the pending flag changes, since both are its keys.
    EffectHelpers.launchedEffectPair(activeKey, pending, slot3 as UiFunction2, impl)
    val requesterModifier = FocusHelpers.withFocusRequester(modifier, focusTarget)
    var slot4 = impl.rememberedValue()
    if (slot4 == empty) {
        slot4 = FocusStateLambdas(checkState, 8)
        impl.updateRememberedValue(slot4)
    }
    // The focus-change callback holding the check flag is remembered once; the result wraps the
    // requester modifier in a focus group and then withEmptyCallback.
    return withEmptyCallback(SharedUiHelpers.withFocusGroup(FocusEvents.onFocusChanged(requesterModifier, slot4 as UiFunction1)))
}


/**
 * Computes a width and height and packs them into one Long. When size is not SizeLimits.original
 * both come from resolveBound on its width and height, which may yield the MIN or MAX sentinels.
 * Each dimension that is not a sentinel is then capped by a FixedBound in alignment; sentinels
 * pass through unchanged.
 */
fun clampConstraints(
    minWidth: Int, minHeight: Int, size: SizeLimits, contentScale: ScaleMode, alignment: SizeLimits
): Long {
    var minHeight = minHeight
    var minWidth = minWidth
    if (!equalsNullable(size, SizeLimits.original)) {
        minWidth = resolveBound(size.width, contentScale)
        minHeight = resolveBound(size.height, contentScale)
    }

    val widthBound = alignment.width
    val heightBound = alignment.height
    if (widthBound is FixedBound && minWidth != Int.MIN_VALUE && minWidth != Int.MAX_VALUE) {
        val limit = widthBound.value
        if (minWidth > limit) {
            minWidth = limit
        }
    }

    if (heightBound is FixedBound && minHeight != Int.MIN_VALUE && minHeight != Int.MAX_VALUE) {
        val limit = heightBound.value
        if (minHeight > limit) {
            minHeight = limit
        }
    }

    // Width goes in the high 32 bits and height in the low 32, masked so a negative height does
    // not overwrite the width. Example: 300 and 200 pack to (300 shl 32) or 200.
    return (minWidth.toLong() shl 32) or (minHeight.toLong() and 0xFFFFFFFFL)
}

/**
 * Returns the factor that maps the source size onto the destination. Ordinal 0 takes the larger
 * axis ratio so the destination is covered, ordinal 1 the smaller so the source fits. Example:
 * source 200x100, destination 400x400 gives ratios 2 and 4, so 4 or 2. A FixedBound in alignment
 * then caps the result: a width bound of 300 gives 300 / 200 = 1.5, so the factor becomes 1.5.
 */
fun computeScale(
    srcWidth: Int,
    srcHeight: Int,
    dstWidth: Int,
    dstHeight: Int,
    contentScale: ScaleMode,
    alignment: SizeLimits
): Double {
    val scaleX = dstWidth / srcWidth.toDouble()
    val scaleY = dstHeight / srcHeight.toDouble()

    var scale = when (contentScale.ordinal) {
        0 -> maxOf(scaleX, scaleY)
        1 -> minOf(scaleX, scaleY)
        else -> {
            ErrorHelpers.noWhenBranchMatched()
            return 0.0
        }
    }

    val widthBound = alignment.width
    if (widthBound is FixedBound) {
        val effectiveMaxWidth = widthBound.value / srcWidth.toDouble()
        if (scale > effectiveMaxWidth) {
            scale = effectiveMaxWidth
        }
    }

    val heightBound = alignment.height
    if (heightBound is FixedBound) {
        val effectiveMaxHeight = heightBound.value / srcHeight.toDouble()
        if (scale > effectiveMaxHeight) {
            return effectiveMaxHeight
        }
    }

    return scale
}

fun wrapChannel(channel: BufferedQueue): QueueFlow = QueueFlow(channel, true)

/**
 * Reads animator tags from the parser until the end of the enclosing element and returns the last
 * animator parsed at this level. With parentSet given, each animator read becomes a child played
 * together (sequentialInt 0) or in sequence (any other value). Nested set tags recurse with a
 * fresh AnimatorSet; propertyValuesHolder tags attach holders to the animator just before them.
 * Any other tag name fails inflation.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun parseAnimatorSet(
    context: Context,
    res: Resources?,
    theme: Resources.Theme?,
    parser: XmlPullParser,
    attrs: AttributeSet,
    parentSet: AnimatorSet?,
    sequentialInt: Int
): Animator? {
    val startDepth = parser.depth
    var anim: Animator? = null
    var childAnims: ArrayList<Animator?>? = null
    while (true) {
        val type = parser.next()
        var gotValues = false
        // Event codes are XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG. The
        // loop ends at an end tag no deeper than where it started, the closing tag of the
        // enclosing element, or at the end of the document.
        if (type == 3 && parser.depth <= startDepth || type == 1) {
            if (parentSet != null && childAnims != null) {
                val animsArray = arrayOfNulls<Animator>(childAnims.size)
                var index = 0
                for (animObj in childAnims) {
                    animsArray[index++] = animObj
                }
                // The value returned is the last animator parsed at this level, not parentSet, so
                // a caller building a set keeps its own reference to the set.
                if (sequentialInt == 0) {
                    parentSet.playTogether(*animsArray)
                    return anim
                }
                parentSet.playSequentially(*animsArray)
            }
            return anim
        }
        if (type != 2) continue
        val name = parser.name
        // parseAnimator fills the fresh ObjectAnimator in place, so its return value is not needed
        // here.
        if (name == "objectAnimator") {
            val objectAnimator = ObjectAnimator()
            parseAnimator(context, res, theme, attrs, objectAnimator, parser)
            anim = objectAnimator
        } else if (name == "animator") {
            anim = parseAnimator(context, res, theme, attrs, null, parser)
        } else if (name == "set") {
            // The recursive call consumes the nested tags up to the set's end tag and adds their
            // animators to set; without an ordering attribute the children play together.
            val set = AnimatorSet()
            val a = UiSupport.obtainAttributes(res, theme, attrs, SharedUiHelpers.ANIMATOR_SET_ATTRS)
            parseAnimatorSet(
                context, res, theme, parser, attrs, set,
                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "ordering") != null) {
                    a.getInt(0, 0)
                } else 0
            )
            anim = set
            a.recycle()
        } else if (name == "propertyValuesHolder") {
            // The holder tag's attributes are captured once from the parser position here; every
            // propertyValuesHolder read in the loop below obtains its attributes through this same
            // set.
            val valuesAttrs: AttributeSet = Xml.asAttributeSet(parser)
            var values: ArrayList<PropertyValuesHolder>? = null
            while (true) {
                val eventType = parser.eventType
                if (eventType == 3 || eventType == 1) break
                if (eventType != 2) {
                    parser.next()
                    continue
                }
                if (parser.name == "propertyValuesHolder") {
                    val a: TypedArray = UiSupport.obtainAttributes(res, theme, valuesAttrs, SharedUiHelpers.PROPERTY_VALUES_HOLDER_ATTRS)
                    val propertyName = UiSupport.getNamedString(a, parser, "propertyName", 3)
                    // Without a valueType attribute the code is 4, and the first keyframe decides
                    // the type for the rest.
                    val valueType =
                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType") != null) {
                            a.getInt(2, 4)
                        } else 4
                    var keyframeType = valueType
                    var keyframes: ArrayList<Keyframe>? = null
                    while (true) {
                        val next = parser.next()
                        if (next == 3 || next == 1) break
                        if (parser.name == "keyframe") {
                            // The first keyframe examined resolves code 4 to color when its value
                            // is a color, else to float; keyframeType then stops being 4, so later
                            // keyframes do not re-infer.
                            if (keyframeType == 4) {
                                val tempArray = UiSupport.obtainAttributes(
                                    res, theme, Xml.asAttributeSet(parser), SharedUiHelpers.KEYFRAME_ATTRS
                                )
                                val value: TypedValue? =
                                    if (!UiSupport.hasAttribute(parser, "value")) null else tempArray.peekValue(0)
                                keyframeType = if (value != null && isColorType(value.type)) 3 else 0
                                tempArray.recycle()
                            }
                            val keyframeAttrs = UiSupport.obtainAttributes(
                                res, theme, Xml.asAttributeSet(parser), SharedUiHelpers.KEYFRAME_ATTRS
                            )
                            val hasFraction = UiSupport.hasAttribute(parser, "fraction")
                            // -1 marks a keyframe without a fraction; such fractions are filled in
                            // after all keyframes are read.
                            var fraction = -1.0f
                            if (hasFraction) {
                                fraction = keyframeAttrs.getFloat(3, -1.0f)
                            }
                            val value: TypedValue? =
                                if (!UiSupport.hasAttribute(parser, "value")) null else keyframeAttrs.peekValue(0)
                            val hasValue = value != null
                            val frameType = if (keyframeType == 4) {
                                if (hasValue && isColorType(value!!.type)) 3 else 0
                            } else keyframeType
                            // A keyframe with a value is float for type 0 and int for types 1 and
                            // 3 (colors are ints); other types yield no keyframe. One without a
                            // value is created valueless, float for type 0 and int otherwise.
                            val keyframe: Keyframe? = if (hasValue) {
                                if (frameType != 0) {
                                    if (frameType != 1 && frameType != 3) {
                                        null
                                    } else {
                                        Keyframe.ofInt(
                                            fraction,
                                            if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "value") != null) {
                                                keyframeAttrs.getInt(0, 0)
                                            } else 0
                                        )
                                    }
                                } else {
                                    Keyframe.ofFloat(
                                        fraction,
                                        if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "value") != null) {
                                            keyframeAttrs.getFloat(0, 0.0f)
                                        } else 0.0f
                                    )
                                }
                            } else if (frameType == 0) {
                                Keyframe.ofFloat(fraction)
                            } else {
                                Keyframe.ofInt(fraction)
                            }
                            val resourceId =
                                if (parser.getAttributeValue("http://schemas.android.com/apk/res/android", "interpolator") != null) {
                                    keyframeAttrs.getResourceId(1, 0)
                                } else 0
                            if (resourceId > 0) {
                                keyframe!!.interpolator = AnimationUtils.loadInterpolator(context, resourceId)
                            }
                            keyframeAttrs.recycle()
                            if (keyframe != null) {
                                if (keyframes == null) {
                                    keyframes = ArrayList()
                                }
                                keyframes.add(keyframe)
                            }
                            parser.next()
                        }
                    }
                    var holder: PropertyValuesHolder? = null
                    val frameList = keyframes
                    if (frameList != null) {
                        // The list is made to span 0 to 1. A last fraction below 1 is set to 1
                        // when it was unset, or an extra valueless frame at 1 is appended; the
                        // first frame is treated the same way for 0. Example: fractions 0.2 and
                        // 0.6 become 0, 0.2, 0.6, 1 with size going from 2 to 4.
                        var size = frameList.size
                        if (size > 0) {
                            val firstKeyframe = frameList[0]
                            val lastKeyframe = frameList[size - 1]
                            val endFraction = lastKeyframe.fraction
                            if (endFraction < 1.0f) {
                                if (endFraction < 0.0f) {
                                    lastKeyframe.fraction = 1.0f
                                } else {
                                    frameList.add(
                                        frameList.size,
                                        when (lastKeyframe.type) {
                                            Float::class.javaPrimitiveType -> Keyframe.ofFloat(1.0f)
                                            Int::class.javaPrimitiveType -> Keyframe.ofInt(1.0f)
                                            else -> Keyframe.ofObject(1.0f)
                                        }
                                    )
                                    size++
                                }
                            }
                            val startFraction = firstKeyframe.fraction
                            if (startFraction != 0.0f) {
                                if (startFraction < 0.0f) {
                                    firstKeyframe.fraction = 0.0f
                                } else {
                                    frameList.add(
                                        0,
                                        when (firstKeyframe.type) {
                                            Float::class.javaPrimitiveType -> Keyframe.ofFloat(0.0f)
                                            Int::class.javaPrimitiveType -> Keyframe.ofInt(0.0f)
                                            else -> Keyframe.ofObject(0.0f)
                                        }
                                    )
                                    size++
                                }
                            }
                            val frames = arrayOfNulls<Keyframe>(size)
                            frameList.toArray(frames)
                            // Frames without a fraction are spread evenly between their known neighbours
                            for (index in 0 until size) {
                                // Example: fractions 0, -1, -1, 1. At index 1 the probe finds
                                // index 2 also unset, so endIndex is 2; the gap is (1 - 0) / (2 -
                                // 1 + 2) = 1/3, giving 1/3 and 2/3. A run of unset frames is
                                // filled in one pass, after which those frames are no longer
                                // negative.
                                val frame = frames[index]!!
                                if (frame.fraction < 0.0f) {
                                    if (index == 0) {
                                        frame.fraction = 0.0f
                                    } else {
                                        val lastIndex = size - 1
                                        if (index == lastIndex) {
                                            frame.fraction = 1.0f
                                        } else {
                                            var endIndex = index
                                            var probe = index + 1
                                            while (probe < lastIndex && !(frames[probe]!!.fraction >= 0.0f)) {
                                                endIndex = probe
                                                probe++
                                            }
                                            val gap = (frames[endIndex + 1]!!.fraction - frames[index - 1]!!.fraction) /
                                                (endIndex - index + 2)
                                            for (fill in index..endIndex) {
                                                frames[fill]!!.fraction = frames[fill - 1]!!.fraction + gap
                                            }
                                        }
                                    }
                                }
                            }
                            // Keyframes, when any were read, define the holder, with
                            // ColorEvaluator for type 3; only without them is the plain
                            // valueFrom/valueTo pair at indices 0 and 1 of this array used.
                            holder = PropertyValuesHolder.ofKeyframe(propertyName, *frames)
                            if (keyframeType == 3) {
                                holder.setEvaluator(ColorEvaluator.instance)
                            }
                        }
                    }
                    if (holder == null) {
                        holder = createPropertyHolder(a, valueType, 0, 1, propertyName)
                    }
                    if (holder != null) {
                        if (values == null) {
                            values = ArrayList()
                        }
                        values.add(holder)
                    }
                    a.recycle()
                }
                parser.next()
            }
            // Holders are copied into an array in tag order and applied in one setValues call,
            // replacing any values the animator had; with no preceding ValueAnimator they are
            // dropped.
            val holders: Array<PropertyValuesHolder?>? = if (values != null) {
                val size = values.size
                val array = arrayOfNulls<PropertyValuesHolder>(size)
                for (index in 0 until size) {
                    array[index] = values[index]
                }
                array
            } else null
            if (holders != null && anim is ValueAnimator) {
                anim.setValues(*holders)
            }
            gotValues = true
        } else {
            throw RuntimeException("Unknown animator name: " + parser.name)
        }

        // Only animators become children of parentSet; a propertyValuesHolder tag sets gotValues
        // so the animator before it is not added a second time.
        if (parentSet != null && !gotValues) {
            if (childAnims == null) {
                childAnims = ArrayList()
            }
            childAnims.add(anim)
        }
    }
}

fun withHandler(modifier: UiModifier, handler: UiFunction1): UiModifier {
    return modifier.then(HandlerModifierElement(handler))
}

/**
 * Paints each paragraph of group in order, then translates drawScope down by that paragraph's
 * height so the next one starts below it. The translations accumulate, so after the loop drawScope
 * is shifted down by the total height of all paragraphs.
 */
fun drawChildren(
    group: ParagraphGroup,
    drawScope: DrawCanvas,
    canvas: FillBrush,
    alpha: Float,
    shadow: ShadowStyle,
    decoration: Decoration,
    drawStyle: ModifierStyles
) {
    for (info in group.paragraphs) {
        val node = (info as ParagraphInfo).paragraph
        node.paint(drawScope, canvas, alpha, shadow, decoration, drawStyle)
        drawScope.translate(0.0f, node.height())
    }
}

fun withMeasureCallback(modifier: UiModifier, callback: UiFunction1): UiModifier =
    modifier.then(MeasureCallbackElement(callback))

/**
 * Shared composable lambdas created once with fixed keys, so every use passes the same instance
 * instead of allocating one per composition.
 */
val singletonContent1035267342 = ComposableLambda(1035267342, ComposableBodies(3), false)
val singletonContentMinus166641220 = ComposableLambda(-166641220, ComposableBodies(4), false)
val singletonContent1088140797 = ComposableLambda(1088140797, ComposableBodies(5), false)
