@file:JvmName("AppUtilsKt")

package unnamed

// The members of AppUtilsKt.kt that wait on classes the tree lacks; out of the build (README). Move a member back to AppUtilsKt.kt once it compiles there.

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import tv.solvirio.core.database.entity.CategoryEntity
import tv.solvirio.core.database.entity.ChannelEntity
import tv.solvirio.core.database.entity.EpisodeEntity
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.ProfileEntity
import tv.solvirio.core.database.entity.ProgrammeEntity
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SeasonEntity
import tv.solvirio.core.database.entity.SeriesEntity
import tv.solvirio.core.database.entity.SourceEntity
import tv.solvirio.core.database.entity.WatchProgressEntity
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.regex.Pattern
import java.util.zip.GZIPInputStream
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AccountDetails as AccountStatus
import unnamed.PlaylistConfig as XtreamAccount

/**
 * Filled by the first call to gridViewIcon and returned by every later call. There is no locking,
 * so two threads that miss at the same moment each build an icon, and the last write wins.
 */
@JvmField
var gridViewIconCache: VectorIcon? = null

@JvmField
var secondIconCache: VectorIcon? = null

@JvmField
var thirdIconCache: VectorIcon? = null

/**
 * Wraps the source in a gzip decoder when it starts with the gzip magic bytes.
 */
fun BufferedByteSource.gunzipIfCompressed(): ByteSource {
    // The magic check below reads from this peeked header and not from the source itself, so the
    // receiver is not read from directly before being handed to the decoder.
    val header = peek()
    // request(2L) must succeed before any byte is read, so a source shorter than two bytes falls
    // through and is returned unchanged. Both bytes must match in order, 31 and then -117 as
    // signed bytes. A source whose first byte is 31 but whose second differs is also returned as
    // plain data.
    if (header.request(2L) && header.readByte() == 31.toByte() && header.readByte() == (-117).toByte()) {
        // The second argument is the GZIPInputStream input buffer size in bytes.
        val stream = GZIPInputStream(MiscUtils.inputStreamOf(this), 65536)
        val initToken = IoDefaults.initToken
        val streamSource = InputStreamByteSource(stream)
        // The result is buffered again, so callers get the same kind of source as for plain data,
        // but its reads return decompressed bytes.
        return BufferedByteSource(streamSource)
    }
    // For data without the magic header the receiver itself is returned, not a copy.
    return this
}

/**
 * Returns true if the pointer moved outside the parent's bounds.
 * For Touch pointers, adds parentSlop to allow some overshoot before triggering exit.
 */
fun isOutsideBounds(pointer: PointerChange, parentSize: Long, parentSlop: Long): Boolean {
    // Pointer kind 1 is touch; other kinds get no slop.
    val touchFactor = if (pointer.kind == 1) 1 else 0
    // The position is unpacked as float bits, and so is parentSlop below. parentSize, however, is
    // read as two plain ints, so its halves are whole pixels.
    val position = pointer.position
    val x = Float.fromBits((position shr 32).toInt())
    val y = Float.fromBits((position and 0xffffffffL).toInt())
    val slopWidth = Float.fromBits((parentSlop shr 32).toInt())
    // Worked example: parentSize 100x50, parentSlop (8, 8), pointer at x=105. For touch the factor
    // is 1, maxX is 108, and the pointer is still inside. For a mouse the factor is 0, maxX is
    // 100, and the pointer is outside.
    val factor = touchFactor.toFloat()
    val slopX = slopWidth * factor
    val slopY = Float.fromBits((parentSlop and 0xffffffffL).toInt()) * factor
    val maxX = (parentSize shr 32).toInt() + slopX
    val maxY = (parentSize and 0xffffffffL).toInt() + slopY
    // The comparisons are strict, so a pointer exactly on maxX, maxY, -slopX or -slopY still
    // counts as inside.
    return (x > maxX || x < -slopX || y < -slopY || y > maxY)
}

/**
 * Only save is wrapped, in SaveWrapperLambda, before both functions go to StateSaver; restore is
 * passed through unchanged.
 */
fun wrapWithDefault(
    save: (Any?, Any?) -> Any?,
    restore: (Any?) -> Any?,
): StateSaver {
    val wrappedSave = SaveWrapperLambda(0, save)
    return StateSaver(wrappedSave, restore, 3)
}

/** Returns the largest (or smallest) measured value, or [fallback] when nothing was measured. */
fun pickExtremumFromIterator(
    measure: FloatMeasure,
    pickMax: Boolean,
    items: Array<MeasureTarget>,
    fallback: Float,
): Float {
    // NaN stands for nothing measured yet, so the first measured item always replaces it, whatever
    // pickMax is.
    var result = Float.NaN
    for (item in items) {
        val candidate = measure.measure(item)
        // With pickMax true a candidate replaces the result only when it is strictly larger, so
        // ties keep the earlier item. With pickMax false it replaces it when it is not larger, so
        // ties take the later item. Trace for values 3, 5, 2 with pickMax false: 3 is kept, 5 is
        // skipped, 2 wins. A NaN candidate also replaces the result in the min case, and the next
        // item then replaces the NaN.
        if (result.isNaN() || pickMax == (candidate > result)) {
            result = candidate
        }
    }
    // An empty items array, or items that all measure NaN, yields fallback.
    return if (result.isNaN()) fallback else result
}

/** Mouse-driven text selection: extends the selection when the first modifier flag is set, else starts a new one. */
suspend fun handleMouseSelection(
    scope: PointerScope,
    handler: SelectionGestureHandler,
    clicks: ClickCounter,
    event: PointerEventData,
) {
    // Only the first change is used, so the event must hold at least one change or indexing
    // throws.
    val down = event.changes[0]
    // Modifier bit 1 set: the existing selection is extended from the current text value instead
    // of a new one being started at the pointer.
    if ((event.modifierFlags and 1) != 0) {
        val position = down.position
        val state = handler.state as SelectionStateImpl
        val started: Boolean
        // This branch needs both layout coordinates and focus. Without them the function returns
        // before consuming anything, so the down event stays available to other handlers.
        if (state.layoutHolder?.coordinates() != null && state.hasFocus()) {
            state.activeHandle = -1
            val focus = state.focusHandle
            if (focus != null) {
                FocusHandle.request(focus)
            }
            val value = state.textValue()
            // The current text value and pointer position are passed with false and the
            // single-click mode, whereas the click branch below passes true and a mode picked from
            // the click count.
            handler.updateSelection(value, position, false, SelectionModes.forSingleClick)
            started = true
        } else {
            started = false
        }
        if (!started) {
            return
        }
        try {
            // The down is consumed only once a selection has started, never on the early-return
            // paths.
            down.consume()
            // When drag returns true, every change in the latest event that is a released press
            // not yet consumed gets consumed, so later handlers see the up as already used.
            val consumeUp = PointerGestures.drag(scope, down.id, BridgeLambda(17, handler))
            if (consumeUp) {
                val changes = scope.inputNode.latestEvent.changes
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index]
                    if (isPressReleased(change)) {
                        change.consume()
                    }
                }
            }
        } finally {
            // finish runs on every exit from the drag, including exceptions and coroutine
            // cancellation thrown out of PointerGestures.drag.
            handler.finish()
        }
    } else {
        // A click count of 1 maps to single-click and 2 maps to double-click. Every other count,
        // including 0 and anything from 3 up, maps to the multi-click mode.
        val mode = when (clicks.clickCount) {
            1 -> SelectionModes.forSingleClick
            2 -> SelectionModes.forDoubleClick
            else -> SelectionModes.forMultiClick
        }
        val position = down.position
        val clickCount = clicks.clickCount
        val state = handler.state as SelectionStateImpl
        val started: Boolean
        // Unlike the extend branch, this one also needs non-empty text. With empty text the
        // function returns at once and nothing is consumed.
        if (state.hasFocus() && state.textValue().content.text.length != 0 &&
            state.layoutHolder?.coordinates() != null
        ) {
            val focus = state.focusHandle
            if (focus != null) {
                FocusHandle.request(focus)
            }
            // dragStart is stored before updateSelection, because that call reads the start point
            // back from state.dragStart rather than from the local position.
            state.dragStart = position
            state.activeHandle = -1
            state.setSelecting(true)
            val range = handler.updateSelection(state.textValue(), state.dragStart, true, mode)
            // From a double click on, the handler is flagged multiClick and keeps the range that
            // updateSelection returned, wrapped in RangeValue, as pendingRange.
            if (clickCount >= 2) {
                handler.multiClick = true
                handler.pendingRange = RangeValue(range)
            }
            started = true
        } else {
            started = false
        }
        if (!started) {
            return
        }
        try {
            val consumeRest = BooleanBox()
            // The box starts true for double and multi clicks and false for a single click.
            // DragLambda receives the same box, so the check after the drag reads whatever value
            // it holds when drag returns.
            consumeRest.value = mode != SelectionModes.forSingleClick
            val consumeUp = PointerGestures.drag(scope, down.id, DragLambda(handler, mode, consumeRest, 12))
            // Released presses are consumed only when drag reported true and the box is still
            // true. A plain single click without a box change therefore leaves the up unconsumed.
            if (consumeUp && consumeRest.value) {
                val changes = scope.inputNode.latestEvent.changes
                val size = changes.size
                for (index in 0 until size) {
                    val change = changes[index]
                    if (isPressReleased(change)) {
                        change.consume()
                    }
                }
            }
        } finally {
            handler.finish()
        }
    }
}

/**
 * Position change since the previous sample; zero when the change was consumed,
 * unless [isInMainPass] is set.
 */
fun PointerChange.getPointerDelta(isInMainPass: Boolean): Long {
    val previous = previousPosition
    // Worked example: position (10, 5) with previous (4, 5) gives a delta of (6, 0).
    val delta = OffsetMath.minus(position, previous)
    // A consumed change reports no movement unless isInMainPass is set, in which case the raw
    // delta is returned even though it was consumed.
    if (!isInMainPass && isConsumed) {
        return 0L
    }
    return delta
}

/**
 * Scroll delta of the sample, restricted to one axis when [orientation] is given;
 * zero when the sample was consumed, unless [isInMainPass] is set.
 */
fun PointerSample.getScrollDelta(
    orientation: ScrollAxis?,
    filter: AxisFilter,
    isInMainPass: Boolean,
): Long {
    var delta = scrollDelta
    if (orientation != null) {
        // Axis 1 takes the x half of the scroll delta and axis 2 the y half. Any other axis value
        // leaves the delta unprojected even when an orientation is given.
        val component: Float? = when (filter.axis) {
            1 -> Float.fromBits((delta shr 32).toInt())
            2 -> Float.fromBits((delta and 0xffffffffL).toInt())
            else -> null
        }
        if (component != null) {
            // The picked component is moved onto the orientation's axis and the other half is
            // zeroed. Example: delta (0, -3) with axis 2 and Horizontal orientation becomes (-3,
            // 0).
            delta = if (orientation == ScrollAxis.Horizontal) {
                (component.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL)
            } else {
                (0.0F.toRawBits().toLong() shl 32) or (component.toRawBits().toLong() and 0xffffffffL)
            }
        }
    }
    // The returned value is the sample position, projected the same way by getOrientation, minus
    // the projected scroll delta, rather than the delta alone.
    val result = OffsetMath.minus(getOrientation(orientation, filter), delta)
    // Consumption is checked after the arithmetic, so a consumed sample outside the main pass
    // always returns 0 whatever its values.
    if (!isInMainPass && consumed) {
        return 0L
    }
    return result
}

/** Position of the sample, projected onto one axis when [orientation] is given. */
fun PointerSample.getOrientation(orientation: ScrollAxis?, filter: AxisFilter): Long {
    // Without an orientation the full two-axis position is returned untouched.
    if (orientation == null) {
        return position
    }
    val axis = filter.axis
    val component: Float
    if (axis == 1) {
        component = Float.fromBits((position shr 32).toInt())
    } else {
        // An axis value other than 1 or 2 returns the unprojected position even though an
        // orientation was given.
        if (axis != 2) {
            return position
        }
        component = Float.fromBits((position and 0xffffffffL).toInt())
    }
    // Example: position (12, 7) with axis 1 projects to (12, 0) for Horizontal and to (0, 12) for
    // Vertical, because the x half lands in the vertical slot.
    return if (orientation == ScrollAxis.Horizontal) {
        (component.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL)
    } else {
        (0.0F.toRawBits().toLong() shl 32) or (component.toRawBits().toLong() and 0xffffffffL)
    }
}

suspend fun repeatOnLifecycle(
    lifecycle: LifecycleHost,
    state: LifecycleState,
    block: (Any?, Any?) -> Any?,
) {
    // INITIALIZED is rejected outright through Errors.illegalArgument. Every other state goes on
    // to the destroyed check.
    if (state !== LifecycleState.INITIALIZED) {
        // A lifecycle already in DESTROYED returns at once without running block. The cast assumes
        // the host is a RegistryLifecycle and throws ClassCastException for any other
        // implementation.
        if ((lifecycle as RegistryLifecycle).currentState !== LifecycleState.DESTROYED) {
            // The lifecycle, the target state and block are all packed into RepeatLifecycleBlock,
            // which runScoped then runs in place of calling block directly.
            CommonHelpers.runScoped(RepeatLifecycleBlock(lifecycle, state, block, null, 17))
        }
        return
    }
    Errors.illegalArgument("repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state.")
}

/**
 * Fills every unset style attribute with its default value and resolves the
 * text direction against the layout direction.
 */
fun TextStyleData.resolveDefaults(
    layoutDirection: LayoutDir,
): TextStyleData? {
    // The span half is resolved first, then the paragraph half, and both are rebuilt into a new
    // TextStyleData. The receiver is left unchanged.
    val span = spanStyle
    val defaultColor = StyleDefaults.color
    // The color falls back through orElse to DefaultColorLambda, so a default is computed only
    // when colorSpec is not already specified.
    val color = span.colorSpec.orElse(DefaultColorLambda(7))
    val size = span.fontSize
    // A zero unit type marks an unspecified text unit.
    val fontSize = if ((size and 0xff00000000L) == 0L) StyleDefaults.fontSize else size
    val fontWeight = span.fontWeight ?: FontWeightValue.normal
    val styleHolder = span.fontStyle
    // A missing font style becomes 0 and missing font synthesis becomes 65535, wrapped in their
    // value classes, so the result never holds null for these two fields.
    val styleValue = if (styleHolder != null) styleHolder.value else 0
    val fontStyle = FontStyleValue(styleValue)
    val synthesisHolder = span.fontSynthesis
    val synthesisValue = if (synthesisHolder != null) synthesisHolder.value else 65535
    val fontSynthesis = FontSynthesisValue(synthesisValue)
    val fontFamily = span.fontFamily ?: FontFamilyValue.defaultFamily
    val settings = span.featureSettings
    val featureSettings = settings ?: ""
    val spacing = span.letterSpacing
    // Letter spacing uses the same zero-unit-type check as fontSize: a zero unit byte means
    // unspecified and is swapped for the default.
    val letterSpacing = if ((spacing and 0xff00000000L) == 0L) StyleDefaults.letterSpacing else spacing
    val shift = span.baselineShift
    // A missing baseline shift and a NaN multiplier both end up as 0.0F, so NaN never reaches
    // BaselineShiftValue.
    var multiplier = 0.0F
    val shiftValue = if (shift != null) shift.multiplier else 0.0F
    if (!shiftValue.isNaN()) {
        multiplier = shiftValue
    }
    val baselineShift = BaselineShiftValue(multiplier)
    val transform = span.geometricTransform ?: GeometricTransform.none
    // Missing locales are filled from the provider's current list at call time, so the same style
    // can resolve differently after the locale changes.
    val locales = span.localeList ?: LocaleProvider.instance.current()
    val backgroundValue = span.background
    // 16 is the packed unspecified color.
    val background = if (backgroundValue == 16L) StyleDefaults.background else backgroundValue
    val decoration = span.decoration ?: DecorationValue.none
    val shadow = span.shadow ?: ShadowValue.none
    val drawStyleValue = span.drawStyle
    val drawStyle = drawStyleValue ?: DrawStyles.fill
    // The fifteenth argument is always null here, whatever the receiver's span held.
    val resolvedSpan = SpanStyleData(
        color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, featureSettings, letterSpacing,
        baselineShift, transform, locales, background, decoration, shadow, null, drawStyle,
    )

    val paragraph = paragraphStyle
    val paragraphDefaultFlag = ParagraphDefaults.flag
    val align = paragraph.textAlign
    val hyphensValue = paragraph.hyphens
    val lineBreakValue = paragraph.lineBreak
    var replacement = 5
    // Text align 0 is replaced with 5; every other value is kept as is.
    val textAlign = if (align == 0) 5 else paragraph.textAlign
    var direction = paragraph.textDirection
    // 3 (content based) and 0 (unset) are resolved against the layout direction.
    if (direction == 3) {
        // Trace: direction 3 becomes 4 when the layout ordinal is 0 and stays at replacement 5
        // when it is 1. Direction 0 becomes 1 for ordinal 0 and 2 for ordinal 1. Any other stored
        // direction is kept unchanged.
        val ordinal = layoutDirection.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                // A layout ordinal other than 0 or 1 ends the whole resolution with null after
                // failNoBranch, so callers must handle a null style.
                SelectionAdjust.failNoBranch()
                return null
            }
        } else {
            replacement = 4
        }
        direction = replacement
    } else if (direction == 0) {
        val ordinal = layoutDirection.ordinal
        if (ordinal == 0) {
            direction = 1
        } else {
            if (ordinal != 1) {
                SelectionAdjust.failNoBranch()
                return null
            }
            replacement = 2
            direction = replacement
        }
    }
    var lineHeight = paragraph.lineHeight
    // Line height uses the same unit-byte test: a zero unit type is replaced with the paragraph
    // default.
    if ((lineHeight and 0xff00000000L) == 0L) {
        lineHeight = ParagraphDefaults.lineHeight
    }
    val indent = paragraph.textIndent ?: TextIndentValue.none
    val platformParagraph = paragraph.platformParagraph
    val lineHeightStyle = paragraph.lineHeightStyle
    // A line break of 0 takes the default value and hyphens 0 becomes 1; nonzero values pass
    // through.
    val lineBreak = if (lineBreakValue == 0) LineBreakValue.defaultValue else lineBreakValue
    val hyphens = if (hyphensValue == 0) 1 else hyphensValue
    val motion = paragraph.textMotion ?: TextMotionValue.standard
    val resolvedParagraph = ParagraphStyleData(
        textAlign, direction, lineHeight, indent, platformParagraph, lineHeightStyle, lineBreak, hyphens, motion,
    )
    // platformStyle is carried over unchanged from the receiver.
    return TextStyleData(resolvedSpan, resolvedParagraph, platformStyle)
}

fun CategoryEntity.toModel(): Category {
    // A kind string that names no ItemType constant makes valueOf throw, and runCatching turns
    // that into LIVE, so unknown or misspelled kinds are treated as live.
    val itemType = runCatching { ItemType.valueOf(kind) }.getOrDefault(ItemType.LIVE)
    val titlePattern = TextNormalizer.titlePattern
    // The name goes through NFKC normalization, then runs of whitespace collapse to one space,
    // then it is trimmed, then the country prefix is stripped. For example, tab-separated
    // "Sports\t\tHD" becomes "Sports HD" before stripping.
    val normalized = SupportFunctions.normalize(name, NormalizationForm.NFKC)
    val collapsed = Pattern.compile("\\s+").matcher(normalized).replaceAll(" ")
    val trimmed = collapsed.trim()
    val knownCodes = CountryCodeUtils.knownCodes
    // If stripping leaves nothing but whitespace, the raw name trimmed is used instead, without
    // NFKC or whitespace collapsing.
    val cleanName = CountryCodeUtils.stripCountryPrefix(trimmed)
        .ifBlank { name.trim() }
    return Category(
        id = id,
        sourceId = sourceId,
        itemType = itemType,
        name = cleanName,
        countryCode = CountryCodeUtils.extractFlagEmoji(name, 5, null),
        parentId = parentId,
        itemCount = itemCount,
        sortOrder = sortOrder,
        isHidden = isHidden,
        isAdult = isAdult,
    )
}

fun ChannelEntity.toModel(isFavorite: Boolean): Channel2 {
    val knownCodes = CountryCodeUtils.knownCodes
    // The title is normalized, its country prefix is stripped, and it is split by
    // parseCountryFromTitle into a cleaned name and a second value. That second value is stored as
    // qualityTag, while country comes from the entity's own field.
    val (cleanName, parsedValue) = TextNormalizer.parseCountryFromTitle(
        CountryCodeUtils.stripCountryPrefix(TextNormalizer.normalizeTitle(name))
    )

    return Channel2(
        id = id,
        sourceId = sourceId,
        streamId = streamId,
        name = cleanName,
        number = number,
        logoUrl = logoUrl,
        categoryId = categoryId,
        groupTitle = groupTitle,
        country = country,
        epgChannelId = epgChannelId,
        streamUrl = url,
        catchupDays = archiveDays,
        isAdult = isAdult,
        isFavorite = isFavorite,
        sortOrder = sortOrder,
        addedAt = addedAt,
        qualityTag = parsedValue,
        variantKey = variantKey,
        variantRank = variantRank,
        eventKey = eventKey,
    )
}

/**
 * The title is normalized but, unlike channels and categories, not stripped of a country prefix.
 * Genres and cast are stored pipe-joined and split back into lists here.
 */
fun MovieEntity.toModel(): Movie = Movie(
    id = id,
    sourceId = sourceId,
    streamId = streamId,
    name = TextNormalizer.normalizeTitle(name),
    year = year,
    posterUrl = posterUrl,
    backdropUrl = backdropUrl,
    logoUrl = logoUrl,
    rating = rating,
    plot = plot,
    genres = genres.splitPipe(),
    cast = castNames.splitPipe(),
    director = director,
    duration = durationSeconds,
    containerExtension = containerExtension,
    categoryId = categoryId,
    country = country,
    url = url,
    trailerKey = trailerKey,
    isAdult = isAdult,
    addedAt = addedAt,
)

/**
 * Same mapping rules as MovieEntity.toModel: a normalized title and pipe-split genres and cast,
 * with every other field copied across.
 */
fun SeriesEntity.toModel(): SeriesItem = SeriesItem(
    id = id,
    sourceId = sourceId,
    seriesId = seriesId,
    name = TextNormalizer.normalizeTitle(name),
    year = year,
    posterUrl = posterUrl,
    backdropUrl = backdropUrl,
    logoUrl = logoUrl,
    rating = rating,
    plot = plot,
    genres = genres.splitPipe(),
    cast = castNames.splitPipe(),
    director = director,
    categoryId = categoryId,
    country = country,
    seasonCount = seasonCount,
    episodeCount = episodeCount,
    trailerKey = trailerKey,
    isAdult = isAdult,
    addedAt = addedAt,
    lastAirDate = lastAirDate,
    stitchKey = stitchKey,
)

/** Picks the fallback or error image for a failed load. */
fun failureResultOf(request: LoadRequest, error: Throwable): FailureResult {
    val resource: ImageResource?
    if (error is MissingDataException) {
        // For MissingDataException the first non-null result wins, in this order: request
        // fallback, default fallback, request error, default error. If all four return null the
        // result carries a null resource.
        val defaults = request.defaults
        resource = request.fallbackFactory.invoke(request) as ImageResource?
            ?: defaults.fallbackFactory.invoke(request) as ImageResource?
            ?: request.errorFactory.invoke(request) as ImageResource?
            ?: defaults.errorFactory.invoke(request) as ImageResource?
    } else {
        // Any other error skips both fallback factories and tries only the request's error
        // factory, then the default one.
        resource = request.errorFactory.invoke(request) as ImageResource?
            ?: request.defaults.errorFactory.invoke(request) as ImageResource?
    }
    // The original error stays on the result next to the chosen image, so callers can still
    // inspect the cause.
    return FailureResult(resource, request, error)
}

/**
 * Provides a SavedStateHolder under the saved-state registry local for content. The holder is
 * built from the outer registry and a remembered holder state, and it survives recreation through
 * StateSaver. Nested content reading the same local therefore gets the holder instead of the outer
 * registry. The factory is recreated only when the registry or holder-state instance changes;
 * otherwise the remembered one is reused. When shouldExecute says nothing changed, the whole group
 * is skipped. The restart lambda captures content and changedFlags so the group can recompose on
 * its own.
 */
@Suppress("UNCHECKED_CAST")
fun SelectionSection(
    content: ContentBlock,
    composer: UiComposer,
    changedFlags: Int
) {
    // The cast makes every composer other than UiComposerImpl fail with ClassCastException.
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-709502251)
    if (impl.shouldExecute(changedFlags and 1, (changedFlags and 3) != 2)) {
        val traceMarker = ComposeTrace.marker
        val registryLocal = SavedStateLocals.registryLocal
        val registry = impl.consume(registryLocal) as StateRegistry
        val holderState = MiscUtils.rememberHolderState(impl)
        val inputs = arrayOf<Any?>(registry)
        val save = SaveLambda(13)
        val restore = RestoreLambda(registry, holderState, 26)
        val saver = StateSaver(save, restore, 3)
        val invalid = impl.changedInstance(registry) or impl.changedInstance(holderState)
        var factory = impl.rememberedValue()
        if (invalid || factory === ComposerDefaults.empty) {
            factory = HolderFactory(registry, holderState, 29)
            impl.updateRememberedValue(factory)
        }
        // The registry is passed as the only input key, so a different registry instance restores
        // or recreates the holder.
        val holder = SupportFunctions.rememberSaved(inputs, saver, factory as () -> Any?, impl, 0) as SavedStateHolder
        ComposeUtils.provideLocal(
            registryLocal.provides(holder),
            UiHelpers.composableLambda(-412824043, ContentLambda(content, holder, 17), impl),
            impl,
            56,
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RestartLambda(content, changedFlags, 12)
    }
}

fun NavigationScaffold(
    content: ListContentBuilder,
    modifier: UiModifier,
    state: ListState,
    contentPadding: ContentPadding,
    verticalArrangement: VerticalArrangement,
    horizontalAlignment: HorizontalAlignment,
    flingStrategy: FlingStrategy,
    scrollEnabled: Boolean,
    overscroll: OverscrollHandler,
    onEvent: (Any?) -> Any?,
    composer: UiComposer,
    changedFlags: Int,
    defaultMask: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-2072102870)
    // Each changed check adds one of two bits per parameter slot. The combined flags later decide
    // both skipping and which remembered values are rebuilt.
    val baseFlags = changedFlags or (if (impl.changed(content)) 4 else 2) or (if (impl.changed(modifier)) 32 else 16)
    val stateFlag: Int
    var resolvedState: ListState
    // When bit 4 of defaultMask is set, the passed state is not compared, and on the defaults path
    // it is replaced with ListStates.remember.
    if ((defaultMask and 4) == 0) {
        resolvedState = state
        stateFlag = if (impl.changed(state)) 256 else 128
    } else {
        resolvedState = state
        stateFlag = 128
    }
    var flags = baseFlags or stateFlag or (if (impl.changed(contentPadding)) 2048 else 1024) or 0x6000 or
        (if (impl.changed(verticalArrangement)) 131072 else 65536) or
        (if (impl.changed(horizontalAlignment)) 1048576 else 524288) or 0x16400000
    val callbackFlag = if (impl.changedInstance(onEvent)) 4 else 2
    val resolvedOverscroll: OverscrollHandler
    val resolvedFling: FlingStrategy
    // On the defaults path below, enabled becomes true whatever scrollEnabled was; scrollEnabled
    // survives only on the two skip paths.
    var enabled = scrollEnabled
    if (impl.shouldExecute(flags and 1, (0x12492493 and flags) != 306783378 || (callbackFlag and 3) != 2)) {
        impl.startDefaults()
        val effectiveFlags: Int
        // When the caller marks a forced recomposition and the defaults are still valid, the
        // passed fling and overscroll are reused instead of recomputing defaults.
        if ((changedFlags and 1) != 0 && !impl.defaultsInvalid()) {
            impl.skipToGroupEnd()
            resolvedFling = flingStrategy
            resolvedOverscroll = overscroll
            effectiveFlags = (if ((defaultMask and 4) != 0) flags and 0x380.inv() else flags) and 0x8e3fffff.toInt()
        } else {
            if ((defaultMask and 4) != 0) {
                resolvedState = ListStates.remember(impl)
                flags = flags and 0x380.inv()
            }
            // On this path fling and overscroll always come from remembered defaults, and the
            // flingStrategy and overscroll arguments are not used.
            resolvedFling = FlingDefaults.remember(impl)
            resolvedOverscroll = OverscrollDefaults.remember(impl)
            effectiveFlags = flags and 0x8e3fffff.toInt()
            enabled = true
        }
        impl.endDefaults()
        val traceMarker = ComposeTrace.marker
        val providerFlags = (effectiveFlags and 0xe) or ((effectiveFlags shr 15) and 0x70)
        val invalid =
            (if (((providerFlags and 0xe) xor 6) > 4 && impl.changed(content) || (providerFlags and 6) == 4) 1 else 0) or
                (if (((providerFlags and 0x70) xor 0x30) > 32 && impl.changed(horizontalAlignment) ||
                    (providerFlags and 0x30) == 32
                ) 1 else 0)
        var provider = impl.rememberedValue()
        // The item provider is remembered and rebuilt only when the flag bits for content or
        // horizontal alignment mark a change.
        if (invalid != 0 || provider === ComposerDefaults.empty) {
            provider = ListItemProvider(ContentLambda(content, horizontalAlignment, 14))
            impl.updateRememberedValue(provider)
        }
        val itemProvider = provider as ListItemProvider
        val shifted = effectiveFlags shr 3
        // The list is drawn with the resolved state, fling, enabled flag and overscroll rather
        // than the raw parameters.
        ListLayout.render(
            modifier, resolvedState, itemProvider, contentPadding, resolvedFling, enabled, resolvedOverscroll,
            verticalArrangement, horizontalAlignment, onEvent, impl,
            (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or (effectiveFlags and 0x1c00) or 0xc06000 or
                ((effectiveFlags shl 12) and 0x70000000),
            ((effectiveFlags shr 18) and 0xe) or ((callbackFlag shl 3) and 0x70),
        )
    } else {
        // When nothing changed, the passed fling and overscroll are kept, so the restart lambda
        // below receives them.
        impl.skipToGroupEnd()
        resolvedFling = flingStrategy
        resolvedOverscroll = overscroll
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The lambda captures the resolved state, fling, enabled flag and overscroll, so a restart
        // reuses values computed on this pass.
        scope.updateBlock = ScaffoldRestartLambda(
            content, modifier, resolvedState, contentPadding, verticalArrangement, horizontalAlignment,
            resolvedFling, enabled, resolvedOverscroll, onEvent, changedFlags, defaultMask,
        )
    }
}

/** Waits for touch slop, then forwards the drag to [observer]; cancels it on any cancellation. */
suspend fun awaitTapOrCancel(
    scope: PointerScope,
    observer: DragSelectionObserver,
    event: PointerEventData,
) {
    try {
        // first() throws on an event with no changes.
        val down = event.changes.first()
        // If awaitSlop returns null the function returns without calling any observer method.
        val slopChange = PointerGestures.awaitSlop(scope, down.id) ?: return
        val position = slopChange.position
        val slop = PointerGestures.touchSlopFor(scope.viewConfig(), down.kind)
        // The function goes on only when the distance from the down to the slop change is below
        // the touch slop for the pointer kind. Example with slop 8 and the down at (0, 0): a
        // change at (3, 4) is 5 away and goes on; one at (6, 8) is 10 away and returns.
        if (!(OffsetMath.length(OffsetMath.minus(down.position, position)) < slop)) {
            return
        }
        // Selection starts at the slop position, not at the original down position, in character
        // mode.
        observer.onStart(position, CharacterSelection.mode)
        val consumeUp = PointerGestures.drag(scope, slopChange.id, ObserverLambda(observer, 1))
        // A completed drag consumes unconsumed released presses and then stops the observer. A
        // drag that returns false cancels it instead.
        if (consumeUp) {
            val changes = scope.inputNode.latestEvent.changes
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index]
                if (isPressReleased(change)) {
                    change.consume()
                }
            }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        // Cancellation also cancels the observer, and the exception is rethrown so the coroutine
        // still ends cancelled.
        observer.onCancel()
        throw e
    }
}

/**
 * Draws the EPG side spine: a column whose width animates between collapsed and expanded, with a
 * horizontal gradient background and a scrolling inner column holding one ChannelRow per entry.
 * The expanded flag lives in remembered state that starts false and is handed to the focus
 * callback. Rows get the flag, their selection and a click callback. Only the row whose id equals
 * selectedId receives focusHandle. The outer column node is created or reused, set up, and closed
 * in a fixed order by the group ends near the bottom.
 */
@Suppress("UNCHECKED_CAST")
fun EpgChannelList(
    list: List<EpgChannelRow>,
    selectedId: String,
    onSelect: (Any?) -> Any?,
    modifier: UiModifier,
    focusHandle: FocusHandle?,
    onFocusChange: (Any?) -> Any?,
    composer: UiComposer,
    changedFlags: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-230993619)
    val flags = changedFlags or (if (impl.changed(list)) 4 else 2) or (if (impl.changed(selectedId)) 32 else 16) or
        (if (impl.changedInstance(onSelect)) 256 else 128) or 0x36c00
    val appliedModifier: UiModifier
    // When shouldExecute reports no relevant change, the spine is not rebuilt and the passed
    // modifier goes to the restart lambda.
    if (impl.shouldExecute(flags and 1, (0x492493 and flags) != 4793490)) {
        val baseModifier = UiModifier.Companion
        val traceMarker = ComposeTrace.marker
        val colors = impl.consume(ThemeLocals.colors) as ThemeColors
        val dimens = impl.consume(ThemeLocals.dimens) as ThemeDimens
        var expandedState = impl.rememberedValue()
        val empty = ComposerDefaults.empty
        // The expanded state is created once, with false, and has no keys, so it persists across
        // recompositions of this group.
        if (expandedState === empty) {
            expandedState = StateFactories.mutableValueOf(false)
            impl.updateRememberedValue(expandedState)
        }
        val expanded = expandedState as MutableObservable
        // The target width switches between the expanded and collapsed dimens, and the animation
        // carries the change between them.
        val spineWidth = DpAnimations.animate(
            if (expanded.value as Boolean) dimens.spineExpandedWidth else dimens.spineCollapsedWidth,
            ModifierHelpers.tween(220, 6, null),
            "spineWidth",
            impl,
        ).value as DpValue
        val sized = SizeModifiers.fillHeight(SizeModifiers.width(baseModifier, spineWidth.value), 1.0F)
        val spineColor = colors.spineBackground
        val solid = ColorValue(spineColor)
        // The gradient runs from the solid spine color to the same color at alpha 1 when expanded
        // and alpha 0 when collapsed, so a collapsed spine fades to transparent across its width.
        val faded = ColorValue.withAlpha(colors.spineBackground, if (expanded.value as Boolean) 1.0F else 0.0F)
        val withBackground = BackgroundModifiers.brushBackground(
            sized,
            PaintBrushFactory.horizontalGradient(
                PaintBrush.Companion,
                CommonHelpers.listOfAll(arrayOf(solid, ColorValue(faded))),
            ),
        )
        var focusCallback = impl.rememberedValue()
        if (focusCallback === empty) {
            // The callback is built once from the first onFocusChange and the expanded state, then
            // reused on every later pass.
            focusCallback = FocusChangeLambda(onFocusChange, expanded, 28)
            impl.updateRememberedValue(focusCallback)
        }
        val focusAware = FocusModifiers.onFocusChanged(withBackground, focusCallback as (Any?) -> Any?)
        val verticalPadding = dimens.spineVerticalPadding
        val spacing = dimens.spacing
        // Only vertical padding is added; horizontal padding stays at 0.
        val padded = ModifierHelpers.padding(focusAware, 0.0F, verticalPadding, 1)
        val arrangement = SpacedArrangement(spacing, SpacingAlignment())
        val alignment = Alignments.columnAlignment
        val outerPolicy = ColumnPolicies.measurePolicy(arrangement, alignment, impl, 48)
        val outerKeyHash = impl.compoundKeyHash
        // The 64-bit key hash is folded to an int by xoring its two halves, the form the node's
        // key-hash setter takes.
        val outerHash = (outerKeyHash xor (outerKeyHash ushr 32)).toInt()
        val outerLocals = impl.currentLocals()
        val outerModifier = ModifierSupport.materialize(impl, padded)
        val nodeConstructor = NodeOps.constructorRef
        impl.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node is reused.
        // Policy, locals, key hash and modifier are then set in that order.
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        val setPolicy = NodeOps.setPolicy
        NodeUpdater.set(impl, setPolicy, outerPolicy)
        val setLocals = NodeOps.setLocals
        NodeUpdater.set(impl, setLocals, outerLocals)
        val setKeyHash = NodeOps.setKeyHash
        NodeUpdater.set(impl, setKeyHash, outerHash)
        val applyKeyHash = NodeOps.applyKeyHash
        NodeUpdater.apply(impl, applyKeyHash)
        val setModifier = NodeOps.setModifier
        NodeUpdater.set(impl, setModifier, outerModifier)
        impl.startReplaceGroup(1068927833)
        impl.endGroup(false)
        // The inner column takes all remaining height with weight 1.0 and scrolls, so long channel
        // lists scroll inside the fixed spine.
        val weight = WeightModifier(1.0F, true)
        val scrolling = UiHelpers.scrollWith(weight, UiHelpers.rememberScroll(impl))
        val innerPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(spacing, SpacingAlignment()), alignment, impl, 0)
        val innerKeyHash = impl.compoundKeyHash
        val innerHash = (innerKeyHash xor (innerKeyHash ushr 32)).toInt()
        val innerLocals = impl.currentLocals()
        val innerModifier = ModifierSupport.materialize(impl, scrolling)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, setPolicy, innerPolicy)
        NodeUpdater.set(impl, setLocals, innerLocals)
        ComposeOutlines.setHashAndApply(innerHash, impl, setKeyHash, impl, applyKeyHash)
        NodeUpdater.set(impl, setModifier, innerModifier)
        impl.startReplaceGroup(1317250839)
        for (row in list) {
            val selected = row.id == selectedId
            val isExpanded = expanded.value as Boolean
            // This is true when the onSelect bits in flags mark a change, which forces every row's
            // click callback to be rebuilt.
            val selectChanged = (flags and 0x380) == 256
            val invalid = impl.changed(row) or selectChanged
            var clickCallback = impl.rememberedValue()
            // Each row's callback is rebuilt when that row or onSelect changed, or on first
            // composition.
            if (invalid || clickCallback === empty) {
                clickCallback = ItemClickLambda(onSelect, row, 13)
                impl.updateRememberedValue(clickCallback)
            }
            ChannelRow(
                row,
                selected,
                isExpanded,
                clickCallback as () -> Any?,
                if (selected && focusHandle != null) ModifierSupport.focusTarget(UiModifier.Companion, focusHandle)
                else UiModifier.Companion,
                impl,
                0,
            )
        }
        // The first two group ends close the rows group and the inner column node; the next pair
        // closes an empty group and then the outer column node.
        impl.endGroup(false)
        impl.endGroup(true)
        impl.startReplaceGroup(1071155400)
        impl.endGroup(false)
        impl.endGroup(true)
        // On the composed path the restart lambda gets the empty base modifier, not the modifier
        // argument.
        appliedModifier = baseModifier
    } else {
        impl.skipToGroupEnd()
        appliedModifier = modifier
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ListRestartLambda(list, selectedId, onSelect, appliedModifier, focusHandle, onFocusChange, changedFlags)
    }
}

/** Starts a multi-click selection and waits for release, drag or long press. */
suspend fun awaitLongPressOrRelease(
    scope: PointerScope,
    observer: DragSelectionObserver,
    event: PointerEventData,
    clickCount: Int,
) {
    try {
        val down = event.changes.first()
        val pointerId = down.id
        val position = down.position
        // More than two clicks selects multi-click mode; two or fewer, including one, selects
        // double-click mode.
        val mode = if (clickCount > 2) SelectionModes.forMultiClick else SelectionModes.forDoubleClick
        observer.onStart(position, mode)
        val dragOffset = LongBox()
        // Packed unspecified offset until a drag is seen.
        dragOffset.value = 9205357640488583168L
        val timeout = scope.viewConfig().pressTimeout()
        // The wait lasts at most pressTimeout. LongPressWaitBlock gets dragOffset and may write a
        // drag position into it. A null result means the timeout expired and is handled as
        // Timeout.
        val result = scope.withTimeoutOrNull(timeout, LongPressWaitBlock(pointerId, dragOffset, null)) as PressOutcome?
        val outcome = result ?: PressOutcome.Timeout
        // Cancel cancels and Up stops, both ending the function. Drag forwards the stored offset
        // first. Timeout falls through to dragging without an onDrag call.
        if (outcome == PressOutcome.Cancel) {
            observer.onCancel()
            return
        }
        if (outcome == PressOutcome.Up) {
            observer.onStop()
            return
        }
        if (outcome == PressOutcome.Drag) {
            observer.onDrag(dragOffset.value)
        }
        // From here the flow matches awaitTapOrCancel: on success released presses are consumed
        // and the observer stopped, otherwise it is cancelled.
        val consumeUp = PointerGestures.drag(scope, pointerId, ObserverLambda(observer, 2))
        if (consumeUp) {
            val changes = scope.inputNode.latestEvent.changes
            val size = changes.size
            for (index in 0 until size) {
                val change = changes[index]
                if (isPressReleased(change)) {
                    change.consume()
                }
            }
            observer.onStop()
        } else {
            observer.onCancel()
        }
    } catch (e: CancellationException) {
        observer.onCancel()
        throw e
    }
}

/**
 * Draws one spine row: an icon, plus the title when expanded, inside a clickable rounded box.
 * Background and content colors follow the priority focused, then selected, then default, and the
 * background animates between them. Focus comes from the row's own interaction source, so it does
 * not depend on the list's selectedId. When nothing flagged as changed, the row is skipped and the
 * restart lambda re-invokes it with the same arguments.
 */
fun ChannelRow(
    row: EpgChannelRow,
    selected: Boolean,
    expanded: Boolean,
    onClick: () -> Any?,
    modifier: UiModifier,
    composer: UiComposer,
    changedFlags: Int,
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(494229666)
    val flags = changedFlags or (if (impl.changed(row)) 4 else 2) or (if (impl.changedBoolean(selected)) 32 else 16) or
        (if (impl.changedBoolean(expanded)) 256 else 128) or (if (impl.changedInstance(onClick)) 2048 else 1024) or
        (if (impl.changed(modifier)) 16384 else 8192)
    if (impl.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        val traceMarker = ComposeTrace.marker
        val colors = impl.consume(ThemeLocals.colors) as ThemeColors
        val interactions = ComposeUtils.rememberInteractions(impl)
        val focused = ModifierSupport.collectFocused(interactions, impl)
        val dimens = impl.consume(ThemeLocals.dimens) as ThemeDimens
        val corner = dimens.cornerRadius
        val itemSpacing = dimens.itemSpacing
        val rowHeight = dimens.rowHeight
        val shape = Shapes.rounded(corner)
        // Focus wins over selection, so a focused selected row shows the focused color. A row that
        // is neither gets a clear background.
        val background: Long = if (focused.value as Boolean) {
            colors.focusedBackground
        } else if (selected) {
            colors.selectedBackground
        } else {
            ColorValue.clear
        }
        val animatedBackground = ColorAnimations.animate(
            background, ModifierHelpers.tween(160, 6, null), "spineRowBackground", impl, 432,
        )
        val contentColor = if (focused.value as Boolean) {
            colors.focusedContent
        } else if (selected) {
            colors.selectedContent
        } else {
            colors.content
        }
        // The box fills the width, is inset horizontally by rowHorizontalInset plus spacing, has a
        // height of 1.1 times rowHeight, gets the outline when focused, and is clipped to the
        // rounded shape. Example: a rowHeight of 48 gives a height of 52.8.
        val framed = ModifierHelpers.clip(
            ComposeUtils.focusOutline(
                SizeModifiers.height(
                    ModifierHelpers.padding(
                        SizeModifiers.fillWidth(modifier, 1.0F),
                        dimens.rowHorizontalInset + dimens.spacing,
                        0.0F,
                        2,
                    ),
                    1.1F * rowHeight,
                ),
                focused.value as Boolean,
                shape,
                1.0F,
                null,
                impl,
                24,
            ),
            shape,
        )
        // The animated background is applied inside the clipped frame and the click area is added
        // over it. When expanded, an extra itemSpacing pad follows; collapsed rows get none.
        val clickable = ModifierHelpers.padding(
            DrawStyleKind.clickable(
                BackgroundModifiers.colorBackground((animatedBackground.value as ColorValue).value, framed),
                interactions,
                false,
                onClick,
                28,
            ),
            if (expanded) itemSpacing else 0.0F,
            0.0F,
            2,
        )
        // Expanded rows space the icon and title apart by itemSpacing; collapsed rows pack content
        // at the start.
        val rowPolicy = RowPolicies.measurePolicy(
            if (expanded) SpacedArrangement(itemSpacing, SpacingAlignment()) else Arrangements.start,
            Alignments.rowAlignment,
            impl,
            48,
        )
        val keyHash = impl.compoundKeyHash
        val hash = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = impl.currentLocals()
        val materialized = ModifierSupport.materialize(impl, clickable)
        val nodeConstructor = NodeOps.constructorRef
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(nodeConstructor)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeOps.setPolicy, rowPolicy)
        NodeUpdater.set(impl, NodeOps.setLocals, locals)
        NodeUpdater.set(impl, NodeOps.setKeyHash, hash)
        NodeUpdater.apply(impl, NodeOps.applyKeyHash)
        NodeUpdater.set(impl, NodeOps.setModifier, materialized)
        // The icon is sized to 0.55 times the row height, for example 26.4 for a row height of 48,
        // and tinted with the same content color as the title.
        IconView.render(row.icon, row.title, SizeModifiers.size(UiModifier.Companion, 0.55F * rowHeight), contentColor, impl, 0)
        // The two branches use different replace-group keys, so slots from the title branch are
        // not reused by the empty collapsed branch.
        if (expanded) {
            impl.startReplaceGroup(909889400)
            UiRuntime.text(
                row.title, null, (impl.consume(ThemeLocals.typography) as ThemeTypography).label, contentColor,
                1, 0, false, null, impl, 24576, 226,
            )
            impl.endGroup(false)
        } else {
            impl.startReplaceGroup(910085444)
            impl.endGroup(false)
        }
        impl.endGroup(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = RowRestartLambda(row, selected, expanded, onClick, modifier, changedFlags)
    }
}

/**
 * Feeds the sample into the velocity recorder. Moving samples are smoothed by averaging
 * the last three positions; with an axis the position is projected onto it.
 */
fun updateVelocityTracker(
    holder: VelocityHolder,
    sample: PointerSample,
    axis: ScrollAxis?,
    filter: AxisFilter,
    history: SampleHistory,
    offset: Long,
) {
    val samples = history.samples
    var x = Float.fromBits((sample.position shr 32).toInt())
    var y = Float.fromBits((sample.position and 0xffffffffL).toInt())
    // A new press clears the three-sample history and resets the write index, so smoothing never
    // mixes two gestures.
    val pressStarted = isSamplePressStarted(sample)
    if (pressStarted) {
        history.nextIndex = 0
        samples.clear()
    }
    // Press-start and release samples are not stored and are recorded with their raw position;
    // only moving samples are averaged.
    if (!isSamplePressReleased(sample) && !isSamplePressStarted(sample)) {
        // The history is a ring of three. Until it is full, samples are appended and the index
        // stays 0; after that each new sample overwrites the oldest slot and the index wraps from
        // 3 back to 0.
        if (samples.size == 3) {
            samples.set(history.nextIndex++, sample)
        } else {
            samples.add(sample)
        }
        if (history.nextIndex == 3) {
            history.nextIndex = 0
        }
        val content = samples.content
        val count = samples.size
        var sumX = 0.0F
        for (index in 0 until count) {
            sumX += Float.fromBits(((content[index] as PointerSample).position shr 32).toInt())
        }
        val averageCount = samples.size
        // Example: stored x values 10, 13 and 19 average to x = 14. With fewer than three stored,
        // the average covers only those stored.
        x = sumX / averageCount
        val contentForY = samples.content
        var sumY = 0.0F
        for (index in 0 until averageCount) {
            sumY += Float.fromBits(((contentForY[index] as PointerSample).position and 0xffffffffL).toInt())
        }
        y = sumY / samples.size
    }
    var packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    if (axis != null) {
        val axisValue = filter.axis
        val component: Float
        // Projection follows getOrientation. An axis value other than 1 or 2 records the
        // unprojected averaged position plus offset and returns early.
        if (axisValue == 1) {
            component = Float.fromBits((packed shr 32).toInt())
        } else {
            if (axisValue != 2) {
                val time = sample.uptimeMillis
                val position = OffsetMath.plus(packed, offset)
                (holder.recorder as VelocityRecorder).addPosition(time, position)
                return
            }
            component = Float.fromBits((packed and 0xffffffffL).toInt())
        }
        // Horizontal puts the picked component in the x half; vertical puts it in the y half and
        // zeroes x.
        packed = if (axis == ScrollAxis.Horizontal) {
            (component.toRawBits().toLong() shl 32) or (0.0F.toRawBits().toLong() and 0xffffffffL)
        } else {
            val zeroBits = 0.0F.toRawBits().toLong()
            (component.toRawBits().toLong() and 0xffffffffL) or (zeroBits shl 32)
        }
    }
    val time = sample.uptimeMillis
    // offset is added to the projected position before recording, and the sample's uptime is used
    // as the timestamp.
    val position = OffsetMath.plus(packed, offset)
    (holder.recorder as VelocityRecorder).addPosition(time, position)
}

suspend fun awaitChannelClose(
    scope: ProducerChannel,
    onClose: () -> Any?,
) {
    // The caller must run inside the producer's own coroutine, whose job in the context is the
    // same object as scope; any other caller ends up in Errors.illegalState.
    if (coroutineContext[Singletons.jobKey] !== scope) {
        Errors.illegalState("awaitClose() can only be invoked from the producer context")
        return
    }
    try {
        // The coroutine suspends until the channel reports closing. Cancellation ends the wait
        // with an exception instead.
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.invokeOnClose { continuation.resume(Unit) }
        }
    } finally {
        // onClose runs in finally, so it runs after a normal close and after cancellation alike.
        onClose.invoke()
    }
}

/** Waits until an event arrives in which every change is a fresh, unconsumed press. */
suspend fun awaitAllReady(scope: PointerScope): PointerEventData {
    // Events are read from the Main pass. Each event with any change that is not a fresh
    // unconsumed down is dropped, and the next one is awaited.
    var event = scope.awaitEvent(PointerPass.Main)
    while (true) {
        val changes = event.changes
        val size = changes.size
        var allPressed = true
        for (index in 0 until size) {
            if (!isPressStarted(changes[index])) {
                allPressed = false
                break
            }
        }
        // An event with no changes passes, because the loop never clears allPressed.
        if (allPressed) {
            return event
        }
        event = scope.awaitEvent(PointerPass.Main)
    }
}

fun fallbackWhenEmpty(container: IndexedContainer): IndexedContainer {
    val store = container.store
    // compact runs before the size check, so the store is compacted even when the container is
    // then swapped for the empty one.
    store.compact()
    if (store.size > 0) {
        return container
    }
    // An empty store yields the shared IndexedContainer.empty instead of the passed container.
    return IndexedContainer.empty
}

/**
 * A fresh down: not yet consumed, up in the previous sample and down now. The Sample and
 * IgnoringConsumed variants drop the consumed test.
 */
fun isPressStarted(change: PointerChange): Boolean {
    return !change.isConsumed && !change.previousPressed && change.pressed
}

fun isSamplePressStarted(sample: PointerSample): Boolean {
    return !sample.previousPressed && sample.pressed
}

fun isPressStartedIgnoringConsumed(change: PointerChange): Boolean {
    return !change.previousPressed && change.pressed
}

/**
 * A release: not yet consumed, down in the previous sample and up now. This is the test the drag
 * loops use before consuming an up.
 */
fun isPressReleased(change: PointerChange): Boolean {
    return !change.isConsumed && change.previousPressed && !change.pressed
}

fun isSamplePressReleased(sample: PointerSample): Boolean {
    return sample.previousPressed && !sample.pressed
}

fun isPressReleasedIgnoringConsumed(change: PointerChange): Boolean {
    return change.previousPressed && !change.pressed
}

/**
 * Collects menu components from the ancestors of [node]: leading, repeated and trailing
 * separators are dropped, and other components must pass every registered filter.
 */
@Suppress("UNCHECKED_CAST")
fun collectMenuComponents(node: UiNode): MenuData {
    val builder = MenuBuilder()
    // This function reference lets the ancestor visitor register filters with the builder, while
    // the collect lambda adds components to the same builder.
    val addFilterRef = FunctionRef(
        1, builder, MenuBuilder::class.java, "addFilter",
        "addFilter\$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 25,
    )
    val collect = BridgeLambda(26, builder)
    val visitor = BridgeLambda(collect, addFilterRef, 27)
    // Ancestors registered under MenuKeys.key are visited, and they fill builder.items and
    // builder.filters before the pass below reads them.
    UiRuntime.traverseAncestors(node, MenuKeys.key, visitor)
    val result = GrowableList()
    val items = builder.items
    val content = items.content
    val count = items.size
    var lastAdded: MenuComponent? = null
    var index = 0
    var atStart = true
    var separator = MenuSeparator.instance
    while (true) {
        separator = MenuSeparator.instance
        if (index >= count) {
            break
        }
        val component = content[index] as MenuComponent
        // atStart is cleared by the first component that is not a leading separator, whether or
        // not a filter then accepts it.
        if (!atStart || component !== separator) {
            // A separator directly after an accepted separator is dropped. Example: sep, A, sep,
            // sep, B, sep yields A, sep, B once the trailing separator below is removed.
            if (component !== separator || lastAdded !== separator) {
                var accepted = true
                if (component !== separator) {
                    val filters = builder.filters
                    val filterContent = filters.content
                    val filterCount = filters.size
                    for (filterIndex in 0 until filterCount) {
                        // Only non-separators are filtered; each filter must return true, and the
                        // first false rejects the component.
                        if (!((filterContent[filterIndex] as (Any?) -> Any?).invoke(component) as Boolean)) {
                            accepted = false
                            break
                        }
                    }
                }
                if (accepted) {
                    result.add(component)
                    lastAdded = component
                }
            }
            atStart = false
        }
        index++
    }
    // At most one trailing separator exists, because repeated separators were already dropped, so
    // a single removal is enough.
    if ((if (!result.isEmpty()) result.content[result.size - 1] else null) as MenuComponent? === separator) {
        result.removeAt(result.size - 1)
    }
    var view = result.cachedView
    // The list view is created once and stored on result, so later reads of the view share one
    // instance.
    if (view == null) {
        view = ListView(0, result)
        result.cachedView = view
    }
    return MenuData(view)
}

fun emptyStateFlow(): MutableObservable {
    val policy = Singletons.statePolicy
    // Each call creates a new state that holds Unit under the shared policy; no instance is shared
    // between callers.
    return SnapshotState(Unit, policy)
}

fun buildImageLoader(context: Context): LoaderBuilder {
    // requireNonNull throws NullPointerException for a null context before any component is added.
    val builder = LoaderBuilder(Objects.requireNonNull(context))
    val config = builder.config
    val components = config.components
    // The components are added in order: a RegistryComponent built over the components collection
    // itself, then BasicComponent, then FallbackComponent.
    components.add(RegistryComponent(components))
    val registry = config.components
    registry.add(BasicComponent())
    registry.add(FallbackComponent())
    return builder
}

/** Walks up the view hierarchy looking for an owner stored in the view's tag. */
fun View.asParentTag(): ViewTreeOwner? {
    var view: View? = this
    while (view != null) {
        // The first view, starting with the receiver, whose tag under this key is a ViewTreeOwner
        // wins; tags of other types are ignored.
        val tag = view.getTag(2131230916)
        val owner = if (tag is ViewTreeOwner) tag else null
        if (owner != null) {
            return owner
        }
        val parent: ViewParent? = ViewSupport.parentOf(view)
        // A parent that is not a View ends the walk, and the function returns null.
        view = if (parent is View) parent else null
    }
    return null
}

fun gridViewIcon(): VectorIcon {
    val cached = gridViewIconCache
    if (cached != null) {
        return cached
    }
    // The icon is drawn in a 24 by 24 viewport.
    val builder = VectorIconBuilder("Rounded.GridView", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
    val fillType = VectorDefaults.fillType
    val fillColor = ColorValue.defaultFill

    // Each tile gets its own SolidFill of the same fill color.
    val topLeftFill = SolidFill(fillColor)
    val topLeft = PathBuilder(4)
    // This path traces a square from 3 to 11 on both axes with corners of radius 2; the other
    // three tiles repeat it at x 13 to 21 and y 13 to 21, leaving a gap of 2 between tiles.
    topLeft.moveTo(5.0F, 11.0F)
    topLeft.horizontalLineToRelative(4.0F)
    topLeft.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
    topLeft.verticalLineTo(5.0F)
    topLeft.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
    topLeft.horizontalLineTo(5.0F)
    topLeft.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F)
    topLeft.verticalLineToRelative(4.0F)
    topLeft.curveTo(3.0F, 10.1F, 3.9F, 11.0F, 5.0F, 11.0F)
    topLeft.close()
    VectorIconBuilder.addPath(builder, topLeft.nodes, topLeftFill)

    val bottomLeftFill = SolidFill(fillColor)
    val bottomLeft = PathBuilder(4)
    bottomLeft.moveTo(5.0F, 21.0F)
    bottomLeft.horizontalLineToRelative(4.0F)
    bottomLeft.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
    bottomLeft.verticalLineToRelative(-4.0F)
    bottomLeft.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
    bottomLeft.horizontalLineTo(5.0F)
    bottomLeft.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
    bottomLeft.verticalLineToRelative(4.0F)
    bottomLeft.curveTo(3.0F, 20.1F, 3.9F, 21.0F, 5.0F, 21.0F)
    bottomLeft.close()
    VectorIconBuilder.addPath(builder, bottomLeft.nodes, bottomLeftFill)

    val topRightFill = SolidFill(fillColor)
    val topRight = PathBuilder(4)
    topRight.moveTo(13.0F, 5.0F)
    topRight.verticalLineToRelative(4.0F)
    topRight.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
    topRight.horizontalLineToRelative(4.0F)
    topRight.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
    topRight.verticalLineTo(5.0F)
    topRight.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
    topRight.horizontalLineToRelative(-4.0F)
    topRight.curveTo(13.9F, 3.0F, 13.0F, 3.9F, 13.0F, 5.0F)
    topRight.close()
    VectorIconBuilder.addPath(builder, topRight.nodes, topRightFill)

    val bottomRightFill = SolidFill(fillColor)
    val bottomRight = PathBuilder(4)
    bottomRight.moveTo(15.0F, 21.0F)
    bottomRight.horizontalLineToRelative(4.0F)
    bottomRight.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
    bottomRight.verticalLineToRelative(-4.0F)
    bottomRight.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
    bottomRight.horizontalLineToRelative(-4.0F)
    bottomRight.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
    bottomRight.verticalLineToRelative(4.0F)
    bottomRight.curveTo(13.0F, 20.1F, 13.9F, 21.0F, 15.0F, 21.0F)
    bottomRight.close()
    VectorIconBuilder.addPath(builder, bottomRight.nodes, bottomRightFill)

    // The built icon goes into gridViewIconCache, so this path runs only while the cache is empty.
    val icon = builder.build()
    gridViewIconCache = icon
    return icon
}

