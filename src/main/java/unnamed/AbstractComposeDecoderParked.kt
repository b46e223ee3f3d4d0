/*
 * Holds one abstract class whose own members walk element indexes, plus a companion of JVM statics
 * that callers reach without a Companion hop. The largest part draws a guide's channel page
 * straight against a composer: channelDetail lays out the page and hands the header to
 * channelHeader and the schedule to scheduleList, passing each a change mask rebuilt from its own,
 * and each of these composables ends by registering a restart block that reruns it with the same
 * arguments. Vector icons are built from path data on first use and kept in static fields.
 * updateThreadContext and restoreThreadContext work as a pair: the value the first returns is the
 * oldState the second is given. stateIn relies on sharingSetup to choose the upstream, buffer and
 * context before it launches sharing.
 */
package unnamed

// The members of AbstractComposeDecoder.kt that wait on classes the tree lacks (SemanticsProvider among them); out of the build (README). Move a member back to AbstractComposeDecoder.kt once it compiles there.

import android.content.Context
import android.graphics.Bitmap
import android.text.TextPaint
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import java.util.LinkedHashSet
import java.util.Objects
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

@OptIn(ExperimentalSerializationApi::class)
abstract class AbstractComposeDecoderParked : Decoder, CompositeDecoder, SemanticsProvider {
    /**
     * Forwards straight to findNextIndex. Unlike decodeElementIndexOrNull it does not look one
     * step further, so it can hand back the final index, or -1 when there is none.
     */
    override fun nextIndex(currentIndex: Int): Int = findNextIndex(currentIndex)

    override fun previousIndex(currentIndex: Int): Int = findPreviousIndex(currentIndex)

    /**
     * Returns the next index only when another index follows it; if either lookup gives -1 it
     * returns DECODE_DONE. Example: with findNextIndex walking 0, 1, 2 and then -1, starting from
     * 0 returns 1, but starting from 1 the next index 2 has no successor, so decoding ends and 2
     * is never returned.
     */
    override fun decodeElementIndexOrNull(lastIndex: Int): Int {
        val next = findNextIndex(lastIndex)
        if (next == -1 || findNextIndex(next) == -1) {
            return CompositeDecoder.DECODE_DONE
        }
        return next
    }

    /**
     * Mirror of decodeElementIndexOrNull in the backward direction, but the end is signalled with
     * a plain -1 rather than DECODE_DONE. A previous index is returned only when one more exists
     * before it.
     */
    override fun decodePreviousElementIndexOrNull(lastIndex: Int): Int {
        val previous = findPreviousIndex(lastIndex)
        if (previous == -1 || findPreviousIndex(previous) == -1) {
            return -1
        }
        return previous
    }

    /**
     * Static state shared by every caller: cached icons, marker objects compared by identity, and
     * the fold operations used by the thread-context helpers. Property initializers and the two
     * init blocks run once, in the order they are written, when the class is first used.
     */
    companion object {
        @JvmField var cachedIcon: VectorIcon? = null
        /**
         * Filled by aspectRatioIcon on its first call and returned unchanged after that; null
         * until then.
         */
        @JvmField var cachedAspectRatioIcon: VectorIcon? = null
        @JvmField val emptyMarker = EmptyMarker()
        @JvmField val bufferPool = SortComparator(13)
        @JvmField val lockObject = Any()
        @JvmField val whitePointC = Chromaticity(0.31006f, 0.31616f)
        @JvmField val whitePointD50 = Chromaticity(0.34567f, 0.3585f)
        @JvmField val whitePointD55 = Chromaticity(0.32168f, 0.33767f)
        @JvmField val whitePointD65 = Chromaticity(0.31271f, 0.32902f)
        @JvmField val whitePointXyz = floatArrayOf(0.964212f, 1.0f, 0.825188f)
        @JvmField val nullState = HandlerMarker("NULL", 4)
        @JvmField val uninitializedState = HandlerMarker("UNINITIALIZED", 4)
        @JvmField val doneState = HandlerMarker("DONE", 4)
        @JvmField val requestCache = IntKeyCache(1000)

        init {
            IntKeyCache(1007)
        }

        @JvmField val pendingCache = IntKeyCache(1008)

        init {
            IntKeyCache(1002)
        }

        @JvmField val sentinelLock = Any()
        /**
         * Returned by updateThreadContext when the context carries no thread elements, and checked
         * by identity in restoreThreadContext, which then does nothing. An equal but separate
         * object would not pass that identity test.
         */
        @JvmField val noThreadElements = HandlerMarker("NO_THREAD_ELEMENTS", 4)
        /**
         * Fold operations passed to CoroutineContext.fold: markerOne is used by
         * threadContextElements, markerTwo by restoreThreadContext to find a single element, and
         * markerThree by updateThreadContext to fill a ThreadState.
         */
        @JvmField val markerOne = RangeMarker(1)
        @JvmField val markerTwo = RangeMarker(2)
        @JvmField val markerThree = RangeMarker(3)

        /**
         * Draws a channel's guide page as a column: the channel name as a section title,
         * channelHeader, a row with Watch, Save and an optional sources button, then scheduleList
         * weighted to fill the rest. changed gives, in three bits per parameter after bit 0, what
         * the caller already knows about each argument. Only slots the caller left at zero are
         * compared here, and dirty collects the result: 4 for a changed argument and 2 for an
         * unchanged one, shifted into that parameter's slot.
         */
        @JvmStatic
        fun channelDetail(
            state: GuideState,
            channel: Channel,
            onBack: Callback0,
            onWatch: Callback2,
            onProgramAction: Callback3,
            onProgramLongPress: Callback1,
            onToggleSaved: Callback1,
            onShowSources: Callback1,
            onProgramSelected: Callback1,
            modifier: UiModifier,
            composer: Composer,
            changed: Int
        ) {
            // Read once, so the focus-effect key, the saved lookup and the sources-group check all
            // compare against the same id.
            val channelId = channel.id
            val c = composer as ComposerImpl
            c.startRestartGroup(-1361626365)
            var dirty: Int
            // The state is compared by equality unless bit 3 of changed is set, in which case it
            // is compared by instance. Either way, 4 marks it changed and 2 unchanged in bits 1 to
            // 3.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) c.changed(state) else c.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Each later parameter takes the next three-bit slot: channel at bits 4 to 6 (32 or
            // 16), onBack at 7 to 9 (256 or 128), and so on up to modifier at 28 to 30. A slot the
            // caller already filled is kept without a comparison.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(channel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(onBack)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(onWatch)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changedInstance(onProgramAction)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (c.changedInstance(onProgramLongPress)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (c.changedInstance(onToggleSaved)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (c.changedInstance(onShowSources)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (c.changedInstance(onProgramSelected)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 536870912 else 268435456)
            }
            // The mask keeps bit 0 and the low bit of all ten slots. The masked value equals
            // 306783378 only when every slot reads unchanged and bit 0 is clear, and only then is
            // shouldExecute told that nothing changed. When it declines, the else branch skips the
            // whole group. One changed callback, such as onWatch read as 2048, breaks the match.
            if (c.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
                val dimens = c.consume(ThemeLocals.dimens) as Dimens
                // Remembered values come back in the order they were stored on the first pass, so
                // the title focus handle, the list focus handle and the focus effect must keep
                // this order. A slot holds ComposerEmpty.Empty only before its value is first
                // stored.
                val firstSlot = c.rememberedValue()
                val empty = ComposerEmpty.Empty
                val titleFocus = (if (firstSlot === empty) FocusHelpers.rememberFocusHandle(c) else firstSlot) as FocusHandle
                val secondSlot = c.rememberedValue()
                val listFocus = (if (secondSlot === empty) FocusHelpers.rememberFocusHandle(c) else secondSlot) as FocusHandle
                var focusEffect = c.rememberedValue()
                if (focusEffect === empty) {
                    // Created once and never replaced. launchedEffect receives channelId alongside
                    // it, so a different channel is what prompts it again, not an ordinary
                    // recomposition.
                    focusEffect = FocusRequestEffect(titleFocus, null)
                    c.updateRememberedValue(focusEffect)
                }
                Widgets.launchedEffect(c, focusEffect as Callback2, channelId)
                val modifierCompanion = UiModifier.Companion
                // A masked value of 256 means the onBack slot reads changed, so the key handler
                // that wraps onBack is rebuilt; otherwise the remembered handler is reused.
                val onBackChanged = (dirty and 0x380) == 256
                var keyHandler = c.rememberedValue()
                if (onBackChanged || keyHandler === empty) {
                    keyHandler = KeyCallback(2, onBack)
                    c.updateRememberedValue(keyHandler)
                }
                val keyModifier = KeyModifiers.onKey(modifierCompanion, keyHandler as Callback1)
                val gap = dimens.gap
                val columnAlignment = DefaultAlignmentFn()
                val columnArrangement = SpacedArrangement(gap, columnAlignment)
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(columnArrangement, Alignments.columnStart, c, 0)
                val columnKey = c.compoundKeyHash
                val columnLocals = c.currentLocalMap()
                val columnModifier = ComposeUtils.materialize(c, modifier)
                val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                val factory = NodeOps.constructor
                // Opens the column node: it is created while the composer is inserting and reused
                // otherwise, then given its measure policy, locals, key hash, init and modifier in
                // that fixed order. Its matching c.end(true) follows scheduleList. The 64-bit
                // compound key hash is folded to an Int by xor-ing its high half into its low
                // half, a fold repeated for every node in this file.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeSupport.setNodeValue(c, setMeasurePolicy, columnPolicy)
                val setLocalMap = NodeOps.setLocalMap
                ComposeSupport.setNodeValue(c, setLocalMap, columnLocals)
                val setKeyHash = NodeOps.setKeyHash
                ComposeSupport.setNodeValue(c, setKeyHash, columnKeyHash)
                val initNode = NodeOps.initNode
                ComposeSupport.initNodeValue(c, initNode)
                val setModifier = NodeOps.setModifier
                ComposeSupport.setNodeValue(c, setModifier, columnModifier)
                RuntimeSupport.sectionTitle(0, c, null, channel.name)
                val stateBits = dirty and 0xe
                val channelBits = dirty and 0x70
                // The state and channel slots are forwarded, so channelHeader reuses this page's
                // verdict instead of comparing again. stateBits is never zero here, so the added
                // bit 3, which only selects instance comparison for an empty state slot, does not
                // trigger a comparison.
                channelHeader(state, channel, c, 8 or stateBits or channelBits)
                val rowGap = dimens.gap
                val rowAlignment = DefaultAlignmentFn()
                val rowPolicy = RowLayouts.rowMeasurePolicy(SpacedArrangement(rowGap, rowAlignment), Alignments.rowTop, c, 0)
                val rowKey = c.compoundKeyHash
                val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = c.currentLocalMap()
                val rowModifier = ComposeUtils.materialize(c, modifierCompanion)
                // The buttons row is a child of the column and is opened the same way. It closes
                // at the c.end(true) just before scheduleList.
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeSupport.setNodeValue(c, setMeasurePolicy, rowPolicy)
                ComposeSupport.setNodeValue(c, setLocalMap, rowLocals)
                MiscSupport.applyKeyHash(rowKeyHash, c, setKeyHash, c, initNode)
                ComposeSupport.setNodeValue(c, setModifier, rowModifier)
                val playIcon = ComposeSupport.playIcon()
                // Watch carries both the key handler built around onBack and the title focus
                // requester, which is the handle the page's focus effect was built with.
                val watchModifier = ComposeUtils.focusRequester(keyModifier, titleFocus)
                val onWatchBits = dirty and 0x1c00
                // The click callback captures onWatch and the channel, so it is rebuilt when the
                // onWatch slot reads changed (2048) or the channel instance differs.
                val watchChanged = (onWatchBits == 2048) or c.changedInstance(channel)
                var onWatchClick = c.rememberedValue()
                if (watchChanged || onWatchClick === empty) {
                    onWatchClick = ClickCallback(onWatch, channel, 16)
                    c.updateRememberedValue(onWatchClick)
                }
                Widgets.actionButton("Watch", onWatchClick as Callback0, watchModifier, ButtonStyle.Primary, playIcon, false, c, 3078, 32)
                // savedIds decides both the label and the icon, so the button switches between
                // Save and Saved once state.savedIds gains or drops this channel's id.
                val saved = state.savedIds.contains(channelId)
                val saveLabel = if (saved) "Saved" else "Save"
                var saveIcon: VectorIcon?
                if (saved) {
                    saveIcon = IconCache.star
                    if (saveIcon == null) {
                        val builder = VectorIconBuilder("Rounded.Star", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = ColorValue.Black
                        val brush = SolidColorBrush(black)
                        val path = PathBuilder(4)
                        path.moveTo(12.0f, 17.27f)
                        path.lineToRelative(4.15f, 2.51f)
                        path.curveToRelative(0.76f, 0.46f, 1.69f, -0.22f, 1.49f, -1.08f)
                        path.lineToRelative(-1.1f, -4.72f)
                        path.lineToRelative(3.67f, -3.18f)
                        path.curveToRelative(0.67f, -0.58f, 0.31f, -1.68f, -0.57f, -1.75f)
                        path.lineToRelative(-4.83f, -0.41f)
                        path.lineToRelative(-1.89f, -4.46f)
                        path.curveToRelative(-0.34f, -0.81f, -1.5f, -0.81f, -1.84f, 0.0f)
                        path.lineTo(9.19f, 8.63f)
                        path.lineTo(4.36f, 9.04f)
                        path.curveToRelative(-0.88f, 0.07f, -1.24f, 1.17f, -0.57f, 1.75f)
                        path.lineToRelative(3.67f, 3.18f)
                        path.lineToRelative(-1.1f, 4.72f)
                        path.curveToRelative(-0.2f, 0.86f, 0.73f, 1.54f, 1.49f, 1.08f)
                        path.lineTo(12.0f, 17.27f)
                        path.close()
                        VectorIconBuilder.addPath(builder, path.nodes, brush)
                        saveIcon = builder.build()
                        IconCache.star = saveIcon
                    }
                } else {
                    saveIcon = ComposeSupport.starBorderIcon
                    if (saveIcon == null) {
                        val builder = VectorIconBuilder("Rounded.StarBorder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = ColorValue.Black
                        val brush = SolidColorBrush(black)
                        val path = PathBuilder(4)
                        path.moveTo(19.65f, 9.04f)
                        path.lineToRelative(-4.84f, -0.42f)
                        path.lineToRelative(-1.89f, -4.45f)
                        path.curveToRelative(-0.34f, -0.81f, -1.5f, -0.81f, -1.84f, 0.0f)
                        path.lineTo(9.19f, 8.63f)
                        path.lineToRelative(-4.83f, 0.41f)
                        path.curveToRelative(-0.88f, 0.07f, -1.24f, 1.17f, -0.57f, 1.75f)
                        path.lineToRelative(3.67f, 3.18f)
                        path.lineToRelative(-1.1f, 4.72f)
                        path.curveToRelative(-0.2f, 0.86f, 0.73f, 1.54f, 1.49f, 1.08f)
                        path.lineToRelative(4.15f, -2.5f)
                        path.lineToRelative(4.15f, 2.51f)
                        path.curveToRelative(0.76f, 0.46f, 1.69f, -0.22f, 1.49f, -1.08f)
                        path.lineToRelative(-1.1f, -4.73f)
                        path.lineToRelative(3.67f, -3.18f)
                        path.curveToRelative(0.67f, -0.58f, 0.32f, -1.68f, -0.56f, -1.75f)
                        path.close()
                        path.moveTo(12.0f, 15.4f)
                        path.lineToRelative(-3.76f, 2.27f)
                        path.lineToRelative(1.0f, -4.28f)
                        path.lineToRelative(-3.32f, -2.88f)
                        path.lineToRelative(4.38f, -0.38f)
                        path.lineTo(12.0f, 6.1f)
                        path.lineToRelative(1.71f, 4.04f)
                        path.lineToRelative(4.38f, 0.38f)
                        path.lineToRelative(-3.32f, 2.88f)
                        path.lineToRelative(1.0f, 4.28f)
                        path.lineTo(12.0f, 15.4f)
                        path.close()
                        VectorIconBuilder.addPath(builder, path.nodes, brush)
                        saveIcon = builder.build()
                        ComposeSupport.starBorderIcon = saveIcon
                    }
                }
                // A masked value of 1048576 is the onToggleSaved slot reading changed. Together
                // with the channel instance check, it decides when the remembered click is
                // rebuilt.
                val saveChanged = ((dirty and 0x380000) == 1048576) or c.changedInstance(channel)
                var onSaveClick = c.rememberedValue()
                if (saveChanged || onSaveClick === empty) {
                    onSaveClick = ClickCallback(onToggleSaved, channel, 17)
                    c.updateRememberedValue(onSaveClick)
                }
                Widgets.actionButton(saveLabel, onSaveClick as Callback0, null, null, saveIcon, false, c, 0, 44)
                // The sources button appears only for a group whose kind is not NONE, that has
                // more than one member and whose primary is this channel. Any other group counts
                // as absent; for example, a group of count 1, or one led by another channel, shows
                // no button.
                var group = state.sourceGroup
                val noKind = SourceKind.NONE
                if (group == null || group.kind == noKind || group.count <= 1 || !UiUtils.areEqual(group.primary.channel.id, channelId)) {
                    group = null
                }
                // The shown and hidden branches use replace groups with different keys, so the
                // composer can tell the two layouts apart when the condition flips.
                if (group == null) {
                    c.startReplaceGroup(718283966)
                    c.end(false)
                } else {
                    val count = group.count
                    c.startReplaceGroup(718283967)
                    val kind = group.kind
                    // EVENT groups are counted as channels carrying the programme, and other kinds
                    // as sources. A group of 3 EVENT members puts " channels carrying this" after
                    // its count; a group of 3 of another kind puts " sources".
                    val sourcesLabel = MiscSupport.numberWithSuffix(
                        count,
                        if (kind != noKind && count > 1 && kind == SourceKind.EVENT) " channels carrying this" else " sources"
                    )
                    // 0x1c00000 picks the onShowSources slot, and 8388608 is its changed value.
                    // The callback also captures the group, so a new group instance rebuilds it
                    // too.
                    val groupChanged = ((0x1c00000 and dirty) == 8388608) or c.changedInstance(group)
                    var onSourcesClick = c.rememberedValue()
                    if (groupChanged || onSourcesClick === empty) {
                        onSourcesClick = ClickCallback(onShowSources, group, 18)
                        c.updateRememberedValue(onSourcesClick)
                    }
                    Widgets.actionButton(sourcesLabel, onSourcesClick as Callback0, null, null, null, false, c, 0, 60)
                    c.end(false)
                }
                c.startReplaceGroup(718952761)
                c.end(false)
                c.end(true)
                // scheduleList takes the remaining height through the weight modifier and gets
                // listFocus for its list. Its mask is rebuilt because its parameter order differs.
                // State and channel keep their slots, and onWatch, onProgramAction and
                // onProgramLongPress sit at the same bits in both functions. onProgramSelected
                // moves from bits 25-27 down to 7-9 (shift right 18), and onBack moves from 7-9 up
                // to 19-21 (shift left 12). The constant adds bit 3 and fixed focus-slot bits; the
                // modifier slot stays zero, so scheduleList compares the new weight modifier
                // itself.
                scheduleList(
                    state, channel, onProgramSelected, onWatch, onProgramAction, onProgramLongPress, onBack, listFocus,
                    WeightModifier(1.0f, true), c,
                    0xc00008 or stateBits or channelBits or ((dirty shr 18) and 0x380) or onWatchBits or (0xe000 and dirty)
                        or (0x70000 and dirty) or ((dirty shl 12) and 0x380000)
                )
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            // endRestartGroup returns a scope when this call may need to run again on its own. The
            // block captures every argument and the original changed, so a restart calls
            // channelDetail exactly as the caller did.
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ChannelDetailRestart(
                    state, channel, onBack, onWatch, onProgramAction, onProgramLongPress, onToggleSaved, onShowSources,
                    onProgramSelected, modifier, changed
                )
            }
        }

        /**
         * Packs a colour into a Long in one of two layouts. For sRGB, each channel is clamped to
         * 0..1, scaled by 255, rounded by adding 0.5, packed as alpha, red, green, blue into an
         * Int and moved to the top 32 bits, leaving the low 32 bits zero. For any other space, the
         * three components are clamped to that space's range and stored as 16-bit half floats,
         * followed by a 10-bit alpha and the space id in the lowest bits.
         */
        @JvmStatic
        fun colorOf(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpaceInfo): Long {
            if (colorSpace.isSrgb()) {
                // A NaN channel fails both comparisons and reaches the scaling step, where NaN
                // times 255 plus 0.5 converts to 0.
                var a = alpha
                if (a < 0.0f) {
                    a = 0.0f
                }
                val alphaBits = ((if (a > 1.0f) 1.0f else a) * 255.0f + 0.5f).toInt() shl 24
                var r = red
                if (r < 0.0f) {
                    r = 0.0f
                }
                val withRed = alphaBits or (((if (r > 1.0f) 1.0f else r) * 255.0f + 0.5f).toInt() shl 16)
                var g = green
                if (g < 0.0f) {
                    g = 0.0f
                }
                val withGreen = withRed or (((if (g > 1.0f) 1.0f else g) * 255.0f + 0.5f).toInt() shl 8)
                var b = 0.0f
                if (!(blue < 0.0f)) {
                    b = blue
                }
                // Worked example: red 1, green 0.5, blue 0 and alpha 1 give 255 shl 24, 255 shl 16
                // and 128 shl 8, since 0.5 times 255 plus 0.5 is 128, forming the Int 0xFFFF8000.
                // The sign extension added by toLong is pushed out by the 32-bit shift, leaving
                // 0xFFFF8000 in the top half and zeros below.
                return (withGreen or ((if (!(b > 1.0f)) b else 1.0f) * 255.0f + 0.5f).toInt()).toLong() shl 32
            }
            // Only spaces whose model holds 3 in its upper 32 bits are accepted, and an id of -1
            // is refused. reportIllegalArgument is called in either case, before any packing
            // starts.
            if ((colorSpace.model shr 32).toInt() != 3) {
                ArgChecks.reportIllegalArgument("Color only works with ColorSpaces with 3 components")
            }
            val id = colorSpace.id
            if (id == -1) {
                ArgChecks.reportIllegalArgument("Unknown color space, please use a color space in ColorSpaces")
            }

            // Each channel is clamped to the space's range and packed as a half-precision float.
            var redValue = colorSpace.minValue(0)
            // The clamp keeps red when it lies within the space's minimum and maximum. A NaN red
            // fails the less-than test and is kept, then fails the greater-than test as well, so
            // it reaches the conversion unchanged.
            val redMax = colorSpace.maxValue(0)
            if (!(red < redValue)) {
                redValue = red
            }
            val redBits = (if (!(redValue > redMax)) redValue else redMax).toRawBits()
            // The float is split into its sign bit, 8-bit exponent and 23-bit mantissa, so that
            // the 16-bit half can be built by hand.
            val redSign = redBits ushr 31
            var redExp = (redBits ushr 23) and 0xff
            val redMantissa = redBits and 0x7fffff
            var redOut: Int
            val redHalfBits: Int
            // Exponent 255 is infinity or NaN. The half exponent becomes 31; a NaN gets the
            // nonzero mantissa 512 and an infinity a zero mantissa, so a NaN input stays a NaN.
            if (redExp == 255) {
                redOut = if (redMantissa != 0) 512 else 0
                redExp = 31
                redHalfBits = redOut or ((redSign shl 15) or (redExp shl 10))
            } else {
                // The rebias of 112 is the float bias 127 minus the half bias 15. Worked example:
                // 1.0f has exponent 127, which becomes 15 with mantissa 0, so the half bits are 15
                // shl 10, that is 0x3C00.
                redExp -= 112
                // A rebiased exponent of 31 or more does not fit the half's exponent field, so it
                // takes this fixed result with a zero mantissa.
                if (redExp >= 31) {
                    redOut = 0
                    redExp = 49
                    redHalfBits = redOut or ((redSign shl 15) or (redExp shl 10))
                } else if (redExp <= 0) {
                    if (redExp >= -10) {
                        val shifted = (redMantissa or 0x800000) shr (1 - redExp)
                        redOut = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        redExp = 0
                    } else {
                        redOut = 0
                        redExp = 0
                    }
                    redHalfBits = redOut or ((redSign shl 15) or (redExp shl 10))
                } else {
                    // Normal case: the top 10 mantissa bits are kept. If the first dropped bit,
                    // bit 12, is set, 1 is added to the combined exponent and mantissa, so a carry
                    // out of the mantissa moves into the exponent.
                    redOut = redMantissa shr 13
                    if ((redBits and 0x1000) != 0) {
                        redHalfBits = (((redExp shl 10) or redOut) + 1) or (redSign shl 15)
                    } else {
                        redHalfBits = redOut or ((redSign shl 15) or (redExp shl 10))
                    }
                }
            }
            // Only the low 16 bits count. The Short is masked with 0xFFFF when packed, so a set
            // sign bit cannot spill into the other fields.
            val redHalf = redHalfBits.toShort()

            // Same clamp and half conversion as for red, applied to component 1 with that
            // component's own range.
            var greenValue = colorSpace.minValue(1)
            val greenMax = colorSpace.maxValue(1)
            if (!(green < greenValue)) {
                greenValue = green
            }
            val greenBits = (if (!(greenValue > greenMax)) greenValue else greenMax).toRawBits()
            val greenSign = greenBits ushr 31
            var greenExp = (greenBits ushr 23) and 0xff
            val greenMantissa = greenBits and 0x7fffff
            var greenOut: Int
            val greenHalfBits: Int
            if (greenExp == 255) {
                greenOut = if (greenMantissa != 0) 512 else 0
                greenExp = 31
                greenHalfBits = greenOut or ((greenSign shl 15) or (greenExp shl 10))
            } else {
                greenExp -= 112
                if (greenExp >= 31) {
                    greenOut = 0
                    greenExp = 49
                    greenHalfBits = greenOut or ((greenSign shl 15) or (greenExp shl 10))
                } else if (greenExp <= 0) {
                    if (greenExp >= -10) {
                        val shifted = (greenMantissa or 0x800000) shr (1 - greenExp)
                        greenOut = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        greenExp = 0
                    } else {
                        greenOut = 0
                        greenExp = 0
                    }
                    greenHalfBits = greenOut or ((greenSign shl 15) or (greenExp shl 10))
                } else {
                    greenOut = greenMantissa shr 13
                    if ((greenBits and 0x1000) != 0) {
                        greenHalfBits = (((greenExp shl 10) or greenOut) + 1) or (greenSign shl 15)
                    } else {
                        greenHalfBits = greenOut or ((greenSign shl 15) or (greenExp shl 10))
                    }
                }
            }
            val greenHalf = greenHalfBits.toShort()

            // Same conversion again for component 2.
            var blueValue = colorSpace.minValue(2)
            val blueMax = colorSpace.maxValue(2)
            if (!(blue < blueValue)) {
                blueValue = blue
            }
            val blueBits = (if (!(blueValue > blueMax)) blueValue else blueMax).toRawBits()
            val blueSign = blueBits ushr 31
            var blueExp = (blueBits ushr 23) and 0xff
            val blueMantissa = 0x7fffff and blueBits
            var blueOut: Int
            val blueHalfBits: Int
            if (blueExp == 255) {
                blueOut = if (blueMantissa != 0) 512 else 0
                blueExp = 31
                blueHalfBits = blueOut or ((blueSign shl 15) or (blueExp shl 10))
            } else {
                blueExp -= 112
                if (blueExp >= 31) {
                    blueOut = 0
                    blueExp = 49
                    blueHalfBits = blueOut or ((blueSign shl 15) or (blueExp shl 10))
                } else if (blueExp <= 0) {
                    if (blueExp >= -10) {
                        val shifted = (blueMantissa or 0x800000) shr (1 - blueExp)
                        blueOut = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
                        blueExp = 0
                    } else {
                        blueOut = 0
                        blueExp = 0
                    }
                    blueHalfBits = blueOut or ((blueSign shl 15) or (blueExp shl 10))
                } else {
                    blueOut = blueMantissa shr 13
                    if ((blueBits and 0x1000) != 0) {
                        blueHalfBits = (((blueExp shl 10) or blueOut) + 1) or (blueSign shl 15)
                    } else {
                        blueHalfBits = blueOut or ((blueSign shl 15) or (blueExp shl 10))
                    }
                }
            }
            val blueHalf = blueHalfBits.toShort()

            // Alpha is not stored as a half float. It is clamped to 0..1, with NaN giving 0,
            // scaled by 1023 and rounded into 10 bits.
            var alphaValue = 0.0f
            if (!(alpha < 0.0f)) {
                alphaValue = alpha
            }
            // Layout from high bits to low: red half in bits 48-63, green in 32-47, blue in 16-31,
            // alpha in 6-15 and the colour space id in 0-5. Example: alpha 1 gives 1023 shl 6,
            // that is 0xFFC0, in the low word, joined with the id.
            return (id.toLong() and 0x3fL) or (((redHalf.toLong() and 0xffffL) shl 48)
                or ((greenHalf.toLong() and 0xffffL) shl 32)
                or ((0xffffL and blueHalf.toLong()) shl 16)
                or ((((if (!(alphaValue > 1.0f)) alphaValue else 1.0f) * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL) shl 6))
        }

        /**
         * Moves a packed ARGB Int into the top half, matching the sRGB layout of colorOf. The
         * Int's sign extension is discarded by the shift, so 0xFF000000 ends up as 0xFF000000
         * followed by 32 zero bits.
         */
        @JvmStatic
        fun colorFromArgb(argb: Int): Long {
            return argb.toLong() shl 32
        }

        /**
         * Same shift for a Long: only its low 32 bits survive, so the ARGB value must be held
         * there.
         */
        @JvmStatic
        fun colorFromLong(value: Long): Long {
            return value shl 32
        }

        /**
         * Wraps one string in a single-item list; toStringArray reads such a collection back.
         */
        @JvmStatic
        fun stringCollection(value: String): StringCollectionImpl {
            return StringCollectionImpl(Shortcuts.singleItemList(value))
        }

        /**
         * Draws the header row: a rounded logo box, then a column with badges, the now-playing
         * title, its time range with progress, and the next programme. The current programme is
         * the first one in state.programs airing at state.now, and the next is the entry after it.
         * Only the state slot (bits 1-3) and channel slot (bits 4-6) are tracked; the value masked
         * by 0x13 equals 18 only when both read unchanged and bit 0 is clear.
         */
        @JvmStatic
        fun channelHeader(state: GuideState, channel: Channel, composer: Composer, changed: Int) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1531634140)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = changed or (if (if ((changed and 8) == 0) c.changed(state) else c.changedInstance(state)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(channel)) 32 else 16)
            }
            if (c.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val dimens = c.consume(ThemeLocals.dimens) as Dimens
                val palette = c.consume(ThemeLocals.palette) as Palette
                val programs = state.programs
                val now = state.now
                val iterator = programs.iterator()
                // index stays -1 when no programme is airing, and then next is never looked up.
                // Example: programmes starting at 20:00, 21:00 and 22:00 with now at 21:30 give
                // index 1 for the current programme and 2 for the next.
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if ((iterator.next() as Program).isAiringAt(now)) {
                        break
                    }
                    index++
                }
                val current = ListUtils.getOrNull(index, programs) as Program?
                var title: String? = null
                val next = if (index >= 0) ListUtils.getOrNull(index + 1, programs) as Program? else null
                val group = state.sourceGroup
                // The source group feeds the title fallback only when its primary channel is this
                // channel.
                val matchingGroup = if (group != null && UiUtils.areEqual(group.primary.channel.id, channel.id)) group else null
                val modifierCompanion = UiModifier.Companion
                val fullWidth = Sizes.fillMaxWidth(modifierCompanion, 1.0f)
                val headerHeight = dimens.headerHeight
                val smallGap = dimens.smallGap
                val logoRadius = dimens.logoRadius
                val headerModifier = Sizes.height(fullWidth, headerHeight)
                val largeGap = dimens.largeGap
                val rowArrangement = SpacedArrangement(largeGap, DefaultAlignmentFn())
                val rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, Alignments.rowCenter, c, 48)
                val rowKey = c.compoundKeyHash
                val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = c.currentLocalMap()
                val rowModifier = ComposeUtils.materialize(c, headerModifier)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeSupport.setNodeValue(c, setMeasurePolicy, rowPolicy)
                val setLocalMap = NodeOps.setLocalMap
                ComposeSupport.setNodeValue(c, setLocalMap, rowLocals)
                val setKeyHash = NodeOps.setKeyHash
                ComposeSupport.setNodeValue(c, setKeyHash, rowKeyHash)
                val initNode = NodeOps.initNode
                ComposeSupport.initNodeValue(c, initNode)
                val setModifier = NodeOps.setModifier
                ComposeSupport.setNodeValue(c, setModifier, rowModifier)
                // The logo frame is 2.4 times logoRadius wide and the header height tall, clipped
                // to the logo corner shape and filled with the surface colour.
                val logoFrame = LayoutHelpers.clip(
                    Sizes.size(modifierCompanion, 2.4f * logoRadius, dimens.headerHeight),
                    Shapes.rounded(dimens.logoCorner)
                )
                val logoBackground = GraphicsSupport.background(palette.surface, logoFrame)
                val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.boxCenter, false)
                val boxKey = c.compoundKeyHash
                val boxKeyHash = (boxKey xor (boxKey ushr 32)).toInt()
                val boxLocals = c.currentLocalMap()
                val boxModifier = ComposeUtils.materialize(c, logoBackground)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeSupport.setNodeValue(c, setMeasurePolicy, boxPolicy)
                ComposeSupport.setNodeValue(c, setLocalMap, boxLocals)
                MiscSupport.applyKeyHash(boxKeyHash, c, setKeyHash, c, initNode)
                ComposeSupport.setNodeValue(c, setModifier, boxModifier)
                val logoUrl = channel.logoUrl
                val channelName = channel.name
                val logoSize = Sizes.size(modifierCompanion, logoRadius * 2.0f, dimens.logoSize * 2.0f)
                val description = channel.name
                GraphicsSupport.channelLogo(logoUrl, channelName, logoSize, null, ScaleModes.fit, description, c, 24576, 8)
                // Closes the logo box before the text column opens beside it in the row.
                c.end(true)
                // The text column takes all the width left in the row after the logo.
                val weight = WeightModifier(1.0f, true)
                val columnGap = smallGap
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(SpacedArrangement(columnGap, DefaultAlignmentFn()), Alignments.columnStart, c, 0)
                val columnKey = c.compoundKeyHash
                val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = c.currentLocalMap()
                val columnModifier = ComposeUtils.materialize(c, weight)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeSupport.setNodeValue(c, setMeasurePolicy, columnPolicy)
                ComposeSupport.setNodeValue(c, setLocalMap, columnLocals)
                MiscSupport.applyKeyHash(columnKeyHash, c, setKeyHash, c, initNode)
                ComposeSupport.setNodeValue(c, setModifier, columnModifier)
                val badgePolicy = RowLayouts.rowMeasurePolicy(SpacedArrangement(columnGap, DefaultAlignmentFn()), Alignments.rowTop, c, 0)
                val badgeKey = c.compoundKeyHash
                val badgeKeyHash = (badgeKey xor (badgeKey ushr 32)).toInt()
                val badgeLocals = c.currentLocalMap()
                val badgeModifier = ComposeUtils.materialize(c, modifierCompanion)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeSupport.setNodeValue(c, setMeasurePolicy, badgePolicy)
                ComposeSupport.setNodeValue(c, setLocalMap, badgeLocals)
                MiscSupport.applyKeyHash(badgeKeyHash, c, setKeyHash, c, initNode)
                ComposeSupport.setNodeValue(c, setModifier, badgeModifier)
                // Badges appear only for values that are present: the channel number, the country
                // (its flag, a space, then its name) and the catch-up window in days when
                // hasCatchup is true.
                val number = channel.number
                if (number == null) {
                    c.startReplaceGroup(15605078)
                    c.end(false)
                } else {
                    c.startReplaceGroup(15605079)
                    Chips.badge(number.toInt().toString(), null, 0L, 0L, c, 0, 14)
                    c.end(false)
                }
                val countryCode = channel.countryCode
                // Both branches open a replace group, and they share the single end call that
                // follows.
                if (countryCode == null) {
                    c.startReplaceGroup(15676719)
                } else {
                    c.startReplaceGroup(15676720)
                    Chips.badge(
                        MiscSupport.concat3(Countries.flagFor(countryCode), " ", Countries.nameFor(countryCode)),
                        null, 0L, 0L, c, 0, 14
                    )
                }
                c.end(false)
                if (channel.hasCatchup()) {
                    c.startReplaceGroup(1524530225)
                    Chips.badge(Texts.join3("\u27f2 ", channel.catchupDays, "d"), null, 0L, 0L, c, 0, 14)
                } else {
                    c.startReplaceGroup(15838044)
                }
                c.end(false)
                c.end(true)
                // Title fallback, first match wins: the current programme's title, then the
                // group's titleAt(now), then a relative time built from channel.lastSeen, and
                // finally "No listings for this channel". A current programme without a title also
                // falls through to the group. Only the last case uses the muted colour, because
                // title stays null there.
                val currentTitle = current?.title
                if (current != null && currentTitle != null) {
                    title = currentTitle
                } else {
                    val groupTitle: String?
                    if (matchingGroup != null) {
                        groupTitle = matchingGroup.titleAt(now)
                    } else {
                        groupTitle = null
                    }
                    if (groupTitle == null) {
                        val lastSeen = channel.lastSeen
                        if (lastSeen != null) {
                            title = ComposeSupport.formatRelative(2, lastSeen, now)
                        }
                    } else {
                        title = groupTitle
                    }
                }
                val shownTitle = title ?: "No listings for this channel"
                val typographyLocal = ThemeLocals.typography
                val titleStyle = (c.consume(typographyLocal) as Typography).titleStyle
                val titleColor: Long
                if (title == null) {
                    titleColor = palette.mutedText
                } else {
                    titleColor = palette.primaryText
                }
                TextWidgets.text(shownTitle, null, titleStyle, titleColor, 2, 0, false, null, c, 24576, 226)
                // The time range and progress bar appear only for a current programme, with
                // progress measured at state.now.
                if (current == null) {
                    c.startReplaceGroup(263454668)
                    c.end(false)
                } else {
                    c.startReplaceGroup(263454669)
                    TextWidgets.caption(
                        MiscSupport.concat3(ComposeSupport.formatTime(current.start), " \u2013 ", ComposeSupport.formatTime(current.end)),
                        null, 0L, c, 0, 6
                    )
                    Chips.progressBar(current.progressAt(now), null, 3.0f, palette.accent, ColorValue.withAlpha(palette.track, 0.5f), false, c, 384, 34)
                    c.end(false)
                }
                // The next line shows the start time and title of the programme after the current
                // one.
                if (next == null) {
                    c.startReplaceGroup(263863961)
                    c.end(false)
                } else {
                    c.startReplaceGroup(263863962)
                    TextWidgets.text(
                        "Next  " + ComposeSupport.formatTime(next.start) + "  " + next.title, null,
                        (c.consume(typographyLocal) as Typography).captionStyle, palette.secondaryText, 1, 0, false, null, c,
                        24576, 226
                    )
                    c.end(false)
                }
                c.end(true)
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                // The restart block keeps changed and both arguments, so a restart redraws this
                // header on its own.
                scope.block = ComposableRestart(changed, 4, state, channel)
            }
        }

        /**
         * Draws one schedule row: the start time, a live or replay marker, the title, a progress
         * bar or a detail line, and, while focused, an "OK · " hint naming the action. Unlike the
         * other composables here, it compares all six arguments on every call and ORs those
         * verdicts into changed.
         */
        @JvmStatic
        fun programRow(
            program: Program,
            now: Long,
            onFocused: Callback0,
            onClick: Callback0,
            onOptions: Callback0,
            onDetails: Callback0,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-1097437706)
            val dirty = changed or (if (c.changedInstance(program)) 4 else 2) or (if (c.changedLong(now)) 32 else 16) or
                (if (c.changedInstance(onFocused)) 256 else 128) or (if (c.changedInstance(onClick)) 2048 else 1024) or
                (if (c.changedInstance(onOptions)) 16384 else 8192) or (if (c.changedInstance(onDetails)) 131072 else 65536)
            // 0x12493 keeps bit 0 and the unchanged bit of all six slots. The check passes false
            // only when the masked value is 74898, that is, when all six read unchanged and bit 0
            // is clear.
            if (c.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val dimens = Theme.dimens(c)
                val palette = Theme.palette(c)
                // focused follows the same interaction source that clickable receives below, so
                // focus on the row drives its colours and the hint.
                val interactions = UiUtils.rememberInteractionSource(c)
                val focused = ComposeUtils.collectFocused(interactions, c)
                val airing = program.isAiringAt(now)
                val replayable = program.replayable
                val ended = program.end <= now
                val focusedValue = focused.value as Boolean
                // The focus effect is rebuilt when the onFocused slot reads changed or the focused
                // state object differs. It is launched alongside focusedValue, so a change of
                // focus is what starts it again.
                val focusChanged = ((dirty and 0x380) == 256) or c.changed(focused)
                var focusEffect = c.rememberedValue()
                val empty = ComposerEmpty.Empty
                var status: String? = null
                if (focusChanged || focusEffect === empty) {
                    focusEffect = FocusChangeEffect(onFocused, focused, null, 3)
                    c.updateRememberedValue(focusEffect)
                }
                Widgets.launchedEffect(c, focusEffect as Callback2, focusedValue)
                // Status for the hint: an airing programme gives Watch, an ended replayable one
                // Replay, one not yet ended Record. An ended programme that cannot be replayed
                // gets no status, so it never shows the hint.
                if (airing) {
                    status = "Watch"
                } else if (ended && replayable) {
                    status = "Replay"
                } else if (!ended) {
                    status = "Record"
                }
                val modifierCompanion = UiModifier.Companion
                val fullWidth = Sizes.fillMaxWidth(modifierCompanion, 1.0f)
                val rowHeight = dimens.rowHeight
                val gap = dimens.gap
                val shaped = LayoutHelpers.clip(Sizes.height(fullWidth, rowHeight), Shapes.rounded(dimens.rowCorner))
                val background: Long
                // Background precedence: the focus colour, then the live colour while airing, then
                // the surface colour at 22% alpha for ended programmes and 45% for upcoming ones.
                if (focused.value as Boolean) {
                    background = palette.focus
                } else {
                    background = if (airing) palette.live else if (ended) ColorValue.withAlpha(palette.surface, 0.22f) else ColorValue.withAlpha(palette.surface, 0.45f)
                }
                val withBackground = GraphicsSupport.background(background, shaped)
                // The key handler is rebuilt when the onOptions slot reads 16384 under 0xe000, or
                // the onDetails slot reads 131072 under 0x70000, since it captures both.
                val keysChanged = ((dirty and 0xe000) == 16384) or ((dirty and 0x70000) == 131072)
                var keyHandler = c.rememberedValue()
                if (keysChanged || keyHandler === empty) {
                    keyHandler = KeyActionHandler(onOptions, onDetails, 7)
                    c.updateRememberedValue(keyHandler)
                }
                // enabled is passed as false with default mask 28, but 28 and 4 give 4, so
                // clickable turns enabled back to true. The chain runs background, key handler,
                // clickable, then padding using gap.
                val rowModifier = LayoutHelpers.padding(
                    clickable(KeyModifiers.onKey(withBackground, keyHandler as Callback1), interactions, false, onClick, 28),
                    gap, 0.0f, 2
                )
                val rowArrangement = SpacedArrangement(gap, DefaultAlignmentFn())
                val rowCenter = Alignments.rowCenter
                val rowPolicy = RowLayouts.rowMeasurePolicy(rowArrangement, rowCenter, c, 48)
                val rowKey = c.compoundKeyHash
                val rowKeyHash = (rowKey xor (rowKey ushr 32)).toInt()
                val rowLocals = c.currentLocalMap()
                val materializedRow = ComposeUtils.materialize(c, rowModifier)
                val factory = NodeOps.constructor
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeSupport.setNodeValue(c, setMeasurePolicy, rowPolicy)
                val setLocalMap = NodeOps.setLocalMap
                ComposeSupport.setNodeValue(c, setLocalMap, rowLocals)
                val setKeyHash = NodeOps.setKeyHash
                ComposeSupport.setNodeValue(c, setKeyHash, rowKeyHash)
                val initNode = NodeOps.initNode
                ComposeSupport.initNodeValue(c, initNode)
                val setModifier = NodeOps.setModifier
                ComposeSupport.setNodeValue(c, setModifier, materializedRow)
                val startTime = ComposeSupport.formatTime(program.start)
                val labelStyle = Theme.typography(c).labelStyle
                // The time is coloured onFocus while focused, muted once ended and secondary
                // otherwise. The title follows the same rule, with primary text instead of
                // secondary.
                val timeColor: Long
                if (focused.value as Boolean) {
                    timeColor = palette.onFocus
                } else {
                    timeColor = if (ended) palette.mutedText else palette.secondaryText
                }
                TextWidgets.text(startTime, null, labelStyle, timeColor, 1, 0, false, null, c, 24576, 226)
                val weighted = RowScopeSupport.weightFill(modifierCompanion, true)
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(SpacedArrangement(1.0f, DefaultAlignmentFn()), Alignments.columnStart, c, 6)
                val columnKey = c.compoundKeyHash
                val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                val columnLocals = c.currentLocalMap()
                val columnModifier = ComposeUtils.materialize(c, weighted)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeSupport.setNodeValue(c, setMeasurePolicy, columnPolicy)
                ComposeSupport.setNodeValue(c, setLocalMap, columnLocals)
                MiscSupport.applyKeyHash(columnKeyHash, c, setKeyHash, c, initNode)
                ComposeSupport.setNodeValue(c, setModifier, columnModifier)
                val smallGap = dimens.smallGap
                val titleRowPolicy = RowLayouts.rowMeasurePolicy(SpacedArrangement(smallGap, DefaultAlignmentFn()), rowCenter, c, 48)
                val titleRowKey = c.compoundKeyHash
                val titleRowKeyHash = (titleRowKey xor (titleRowKey ushr 32)).toInt()
                val titleRowLocals = c.currentLocalMap()
                val titleRowModifier = ComposeUtils.materialize(c, modifierCompanion)
                c.startReusableNode()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                ComposeSupport.setNodeValue(c, setMeasurePolicy, titleRowPolicy)
                ComposeSupport.setNodeValue(c, setLocalMap, titleRowLocals)
                MiscSupport.applyKeyHash(titleRowKeyHash, c, setKeyHash, c, initNode)
                ComposeSupport.setNodeValue(c, setModifier, titleRowModifier)
                // Marker before the title: a 9-unit live icon while airing, a 12-unit replay icon
                // for an ended replayable programme, and nothing otherwise.
                if (airing) {
                    c.startReplaceGroup(-1977464657)
                    val liveIcon = GraphicsSupport.liveIcon()
                    val liveTint: Long
                    if (focused.value as Boolean) {
                        liveTint = palette.onFocus
                    } else {
                        liveTint = palette.accent
                    }
                    Icons.icon(liveIcon, "On now", Sizes.squareSize(modifierCompanion, 9.0f), liveTint, c, 432)
                    c.end(false)
                } else if (ended && replayable) {
                    c.startReplaceGroup(-1977098268)
                    val replayIcon = IconSet.replayIcon()
                    val replayTint = if (focused.value as Boolean) palette.onFocus else palette.mutedText
                    Icons.icon(replayIcon, "Available to replay", Sizes.squareSize(modifierCompanion, 12.0f), replayTint, c, 432)
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1976794034)
                    c.end(false)
                }
                val programTitle = program.title
                val headingStyle = Theme.typography(c).headingStyle
                val titleColor = if (focused.value as Boolean) palette.onFocus else if (ended) palette.mutedText else palette.primaryText
                val titleFocused = focused.value as Boolean
                TextWidgets.text(programTitle, RowScopeSupport.weightFill(modifierCompanion, false), headingStyle, titleColor, 1, 0, titleFocused, null, c, 24576, 160)
                c.end(true)
                // Second line: while airing, a progress bar measured at now; otherwise the
                // subtitle, falling back to the category and then to an empty string.
                if (airing) {
                    c.startReplaceGroup(-1321884730)
                    Chips.progressBar(
                        program.progressAt(now), null, 2.0f, if (focused.value as Boolean) palette.onFocus else palette.accent,
                        ColorValue.withAlpha(palette.track, 0.5f), false, c, 384, 34
                    )
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1321575908)
                    var detail = program.subtitle
                    if (detail == null) {
                        detail = program.category
                        if (detail == null) {
                            detail = ""
                        }
                    }
                    TextWidgets.text(
                        detail, null, Theme.typography(c).smallStyle,
                        if (focused.value as Boolean) ColorValue.withAlpha(palette.onFocus, 0.75f) else palette.mutedText, 1, 0,
                        focused.value as Boolean, null, c, 24576, 162
                    )
                    c.end(false)
                }
                c.end(true)
                // The hint appears only while focused and only when a status was chosen. Example:
                // a focused upcoming programme shows "OK · Record".
                if ((focused.value as Boolean) && status != null) {
                    c.startReplaceGroup(-1109883265)
                    TextWidgets.text("OK \u00b7 " + status, null, Theme.typography(c).smallStyle, ColorValue.withAlpha(palette.onFocus, 0.85f), 1, 0, false, null, c, 24576, 226)
                    c.end(false)
                } else {
                    c.startReplaceGroup(-1109659352)
                    c.end(false)
                }
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ProgramRowRestart(program, now, onFocused, onClick, onOptions, onDetails, changed)
            }
        }

        /**
         * Draws the channel's programme list with a fixed-height detail box for the selected
         * programme below it. It remembers which programme ids start each day, scrolls through
         * ScrollToProgramEffect when the channel or the first programme changes, and hands the
         * list items to ScheduleListContent together with the callbacks. With no programmes it
         * draws an empty column, with no list and no detail box.
         */
        @JvmStatic
        fun scheduleList(
            state: GuideState,
            channel: Channel,
            onProgramSelected: Callback1,
            onWatch: Callback2,
            onProgramAction: Callback3,
            onProgramLongPress: Callback1,
            onBack: Callback0,
            focus: FocusHandle,
            modifier: UiModifier,
            composer: Composer,
            changed: Int
        ) {
            val c = composer as ComposerImpl
            c.startRestartGroup(-224923050)
            var dirty: Int
            // Same three-bit slots as channelDetail, in this function's own parameter order: state
            // 1-3, channel 4-6, onProgramSelected 7-9, onWatch 10-12, onProgramAction 13-15,
            // onProgramLongPress 16-18, onBack 19-21, focus 22-24, modifier 25-27.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) c.changed(state) else c.changedInstance(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (c.changedInstance(channel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (c.changedInstance(onProgramSelected)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (c.changedInstance(onWatch)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (c.changedInstance(onProgramAction)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (c.changedInstance(onProgramLongPress)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (c.changedInstance(onBack)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (c.changed(focus)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (c.changed(modifier)) 67108864 else 33554432)
            }
            // 0x2492493 keeps bit 0 and the unchanged bit of these nine slots. Only the value
            // 38347922, all nine unchanged with bit 0 clear, tells shouldExecute that nothing
            // changed.
            if (c.shouldExecute(dirty and 1, (dirty and 0x2492493) != 38347922)) {
                val dimens = c.consume(ThemeLocals.dimens) as Dimens
                val palette = c.consume(ThemeLocals.palette) as Palette
                val listState = ListStateSupport.rememberListState(c)
                val programs = state.programs
                // The day-start set is recomputed only when programs compares unequal to the
                // remembered list, so an equal list keeps the stored set.
                val programsChanged = c.changed(programs)
                var dayStarts = c.rememberedValue()
                val empty = ComposerEmpty.Empty
                if (programsChanged || dayStarts === empty) {
                    // Ids of the first program of each day.
                    val firstIds = LinkedHashSet<Long>()
                    dayStarts = firstIds
                    // Days are compared between neighbours in list order, and starting from
                    // Long.MIN_VALUE makes the first programme always count. Example: programmes
                    // starting at 22:00 and 23:30 on one day and at 00:30 on the next give the ids
                    // of the first and the third.
                    var lastDay = Long.MIN_VALUE
                    for (program in programs) {
                        val day = ComposeSupport.dayStart(program.start)
                        if (day != lastDay) {
                            firstIds.add(program.id)
                            lastDay = day
                        }
                    }
                    c.updateRememberedValue(dayStarts)
                }
                val firstOfDay = dayStarts as Set<*>
                // The detail box shows state.selectedProgram or, when that is null, the first
                // programme airing at state.now. If neither exists, the box stays empty.
                var selected = state.selectedProgram
                if (selected == null) {
                    selected = programs.firstOrNull { it.isAiringAt(state.now) }
                }
                val channelId = channel.id
                val first = ListUtils.firstOrNull(programs) as Program?
                val firstId = if (first != null) first.id else null
                val stateBits = dirty and 0xe
                // The scroll effect is rebuilt when the state slot reads changed (4), when bit 3
                // calls for an instance comparison and the instance differs, or when listState
                // changes.
                val scrollChanged = (stateBits == 4 || ((dirty and 8) != 0 && c.changedInstance(state))) or c.changed(listState)
                var scrollEffect = c.rememberedValue()
                if (scrollChanged || scrollEffect === empty) {
                    scrollEffect = ScrollToProgramEffect(state, listState, null, 1)
                    c.updateRememberedValue(scrollEffect)
                }
                Widgets.launchedEffect2(channelId, firstId, scrollEffect as Callback2, c)
                val top = Arrangements.top
                val columnStart = Alignments.columnStart
                val columnPolicy = ColumnLayouts.columnMeasurePolicy(top, columnStart, c, 0)
                val columnKey = c.compoundKeyHash
                val columnLocals = c.currentLocalMap()
                val columnModifier = ComposeUtils.materialize(c, modifier)
                val factory = NodeOps.constructor
                c.startReusableNode()
                val columnKeyHash = (columnKey xor (columnKey ushr 32)).toInt()
                if (c.inserting) {
                    c.createNode(factory)
                } else {
                    c.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                ComposeSupport.setNodeValue(c, setMeasurePolicy, columnPolicy)
                val setLocalMap = NodeOps.setLocalMap
                ComposeSupport.setNodeValue(c, setLocalMap, columnLocals)
                val setKeyHash = NodeOps.setKeyHash
                ComposeSupport.setNodeValue(c, setKeyHash, columnKeyHash)
                val initNode = NodeOps.initNode
                ComposeSupport.initNodeValue(c, initNode)
                val setModifier = NodeOps.setModifier
                ComposeSupport.setNodeValue(c, setModifier, columnModifier)
                c.startReplaceGroup(-734680265)
                // For an empty list the replace group is closed at once, so neither the list nor
                // the detail box is emitted.
                if (programs.isEmpty()) {
                    c.end(false)
                } else {
                    val modifierCompanion = UiModifier.Companion
                    val weight = WeightModifier(1.0f, true)
                    // The list gets the caller's focus handle, fills the width and takes the
                    // weight, so the detail box below keeps its fixed height.
                    val listModifier = UiUtils.groupModifier(Chips.scrollClip(ComposeUtils.focusRequester(Sizes.fillMaxWidth(weight, 1.0f), focus)))
                    val contentPadding = LayoutHelpers.paddingValues(0.0f, 0.0f, dimens.listBottomPadding, 7)
                    val smallGap = dimens.smallGap
                    val listArrangement = SpacedArrangement(smallGap, DefaultAlignmentFn())
                    // The content lambda captures the state, the day-start set, the channel and
                    // every callback, so it is rebuilt when any of them reads changed. That means
                    // onBack at 1048576 under 0x380000, onProgramSelected at 256 under 0x380,
                    // onWatch at 2048 under 0x1c00, onProgramAction and onProgramLongPress under
                    // their masks, and the rest by instance.
                    val contentChanged = ((dirty and 0x380000) == 1048576) or ((stateBits == 4 || ((dirty and 8) != 0 && c.changedInstance(state)))
                        or c.changedInstance(firstOfDay) or ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
                        or c.changedInstance(channel) or ((0xe000 and dirty) == 16384) or ((0x70000 and dirty) == 131072))
                    var content = c.rememberedValue()
                    if (contentChanged || content === empty) {
                        val listContent = ScheduleListContent(state, firstOfDay, onProgramSelected, onWatch, channel, onProgramAction, onProgramLongPress, onBack)
                        c.updateRememberedValue(listContent)
                        content = listContent
                    }
                    LazyLists.lazyColumn(listModifier, listState, contentPadding, listArrangement, null, null, false, null, content as Callback1, c, 0, 488)
                    val detailModifier = LayoutHelpers.paddingEdges(
                        Sizes.height(Sizes.fillMaxWidth(modifierCompanion, 1.0f), dimens.detailHeight), 0.0f, dimens.gap, 0.0f, 0.0f, 13
                    )
                    val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.boxTopStart, false)
                    val boxKey = c.compoundKeyHash
                    val boxKeyHash = (boxKey xor (boxKey ushr 32)).toInt()
                    val boxLocals = c.currentLocalMap()
                    val boxModifier = ComposeUtils.materialize(c, detailModifier)
                    c.startReusableNode()
                    if (c.inserting) {
                        c.createNode(factory)
                    } else {
                        c.useNode()
                    }
                    ComposeSupport.setNodeValue(c, setMeasurePolicy, boxPolicy)
                    ComposeSupport.setNodeValue(c, setLocalMap, boxLocals)
                    MiscSupport.applyKeyHash(boxKeyHash, c, setKeyHash, c, initNode)
                    ComposeSupport.setNodeValue(c, setModifier, boxModifier)
                    if (selected == null) {
                        c.startReplaceGroup(174745706)
                        c.end(false)
                    } else {
                        c.startReplaceGroup(174745707)
                        val detailPolicy = ColumnLayouts.columnMeasurePolicy(SpacedArrangement(2.0f, DefaultAlignmentFn()), columnStart, c, 6)
                        val detailKey = c.compoundKeyHash
                        val detailKeyHash = (detailKey xor (detailKey ushr 32)).toInt()
                        val detailLocals = c.currentLocalMap()
                        val detailColumnModifier = ComposeUtils.materialize(c, modifierCompanion)
                        c.startReusableNode()
                        if (c.inserting) {
                            c.createNode(factory)
                        } else {
                            c.useNode()
                        }
                        ComposeSupport.setNodeValue(c, setMeasurePolicy, detailPolicy)
                        ComposeSupport.setNodeValue(c, setLocalMap, detailLocals)
                        MiscSupport.applyKeyHash(detailKeyHash, c, setKeyHash, c, initNode)
                        ComposeSupport.setNodeValue(c, setModifier, detailColumnModifier)
                        val selectedTitle = selected.title
                        val typographyLocal = ThemeLocals.typography
                        TextWidgets.text(selectedTitle, null, (c.consume(typographyLocal) as Typography).headingStyle, palette.primaryText, 2, 0, false, null, c, 24576, 226)
                        val timeRange = MiscSupport.concat3(ComposeSupport.formatTime(selected.start), " \u2013 ", ComposeSupport.formatTime(selected.end))
                        // A programme whose sourceKey starts with "llsyn:" gets an "Estimated end"
                        // note next to its times.
                        val sourceKey = selected.sourceKey
                        val estimatedEnd = if (sourceKey != null && StringUtils.startsWith(sourceKey, "llsyn:", false)) "Estimated end" else null
                        val episode = selected.episode
                        val season = selected.season
                        // Null parts are dropped and the rest are joined with a spaced middle dot:
                        // time range, estimated-end note, episode code, category and New. Numbers
                        // are padded to two digits, so season 1 episode 5 gives S01E05 and episode
                        // 5 without a season gives E05.
                        TextWidgets.caption(
                            ListUtils.joinToString(
                                ArrayUtils.filterNotNull(
                                    arrayOf(
                                        timeRange, estimatedEnd,
                                        if (season != null && episode != null)
                                            "S" + PadUtils.padZero(2, season.toInt().toString()) + "E" +
                                                PadUtils.padZero(2, episode.toInt().toString())
                                        else if (episode != null) MiscSupport.concat2("E", PadUtils.padZero(2, episode.toInt().toString()))
                                        else null,
                                        selected.category,
                                        if (selected.isNew) "New" else null
                                    )
                                ),
                                "  \u00b7  ", null, null, null, 62
                            ),
                            null, 0L, c, 0, 6
                        )
                        // A missing description shows "No synopsis available." on a single line.
                        val synopsis = selected.description
                        TextWidgets.text(
                            synopsis ?: "No synopsis available.", null, (c.consume(typographyLocal) as Typography).captionStyle,
                            palette.secondaryText, 1, 0, false, null, c, 24576, 226
                        )
                        c.end(true)
                        c.end(false)
                    }
                    c.end(true)
                    c.end(false)
                }
                c.end(true)
            } else {
                c.skipToGroupEnd()
            }
            val scope = c.endRestartGroup()
            if (scope != null) {
                scope.block = ScheduleListRestart(
                    state, channel, onProgramSelected, onWatch, onProgramAction, onProgramLongPress, onBack, focus, modifier, changed
                )
            }
        }

        /**
         * For a pageable node, adds an Android accessibility action to info for each of page up,
         * down, left and right that the node's semantics define, using the platform action id and
         * the semantics label. Missing directions, and nodes that are not pageable, add nothing.
         */
        @JvmStatic
        fun addPageActions(info: NodeInfo, node: SemanticsNode) {
            val config = node.config
            val props = config.props
            val rangeKey = SemanticsProps.scrollRange
            val range = config.props.get(rangeKey) as ScrollRange?
            if (GraphicsSupport.isPageable(node)) {
                val pageUp = props.get(SemanticsActions.pageUp) as ActionValue?
                if (pageUp != null) {
                    info.addAction(NodeAction(null, android.R.id.accessibilityActionPageUp, pageUp.label, null))
                }
                val pageDown = props.get(SemanticsActions.pageDown) as ActionValue?
                if (pageDown != null) {
                    info.addAction(NodeAction(null, android.R.id.accessibilityActionPageDown, pageDown.label, null))
                }
                val pageLeft = props.get(SemanticsActions.pageLeft) as ActionValue?
                if (pageLeft != null) {
                    info.addAction(NodeAction(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null))
                }
                val pageRight = props.get(SemanticsActions.pageRight) as ActionValue?
                if (pageRight != null) {
                    info.addAction(NodeAction(null, android.R.id.accessibilityActionPageRight, pageRight.label, null))
                }
            }
        }

        /**
         * Starts from the event the node already holds, so it returns at once, without suspending,
         * when nothing is pressed. Otherwise it waits for further events on the given pass until
         * no change reports a pressed pointer.
         */
        @JvmStatic
        suspend fun awaitAllReleased(handler: PointerEventHandler, pass: PointerEventPass) {
            var changes = handler.node.lastEvent.changes
            while (true) {
                var anyPressed = false
                for (i in 0 until changes.size) {
                    if ((changes[i] as PointerChange).pressed) {
                        anyPressed = true
                        break
                    }
                }
                if (!anyPressed) {
                    return
                }
                changes = handler.awaitPointerEvent(pass).changes
            }
        }

        @JvmStatic
        suspend fun runPointerInput(host: PointerInputHost, block: Callback2) {
            // The task is built with the caller's coroutine context and then run inside the node's
            // awaitPointerEventScope.
            val context = coroutineContext
            val task = PointerScopeTask(context, block, null, 0)
            (host as PointerInputNodeImpl).awaitPointerEventScope(task)
        }

        /**
         * A solid-colour border: the colour becomes a brush, and the border element is appended
         * after the existing modifier.
         */
        @JvmStatic
        fun border(modifier: UiModifier, width: Float, color: Long, shape: OutlineShape): UiModifier {
            val brush = SolidColorBrush(color)
            return modifier.then(BorderElement(width, brush, shape))
        }

        /**
         * Cancels a work id together with its dependents. Each id visited that is not yet
         * SUCCEEDED or FAILED gets a WorkSpecTask run through a blocking database call, and its
         * dependents are queued in turn. Only the root id is then recorded as cancelled on the
         * processor and passed to each scheduler.
         */
        @JvmStatic
        fun cancelWorkWithDependents(runtime: WorkRuntime, id: String) {
            val database = runtime.database
            val specs = database.workSpecDao()
            val dependencies = database.dependencyDao()
            // pending is used as a stack, since removeLast takes the most recently added dependent
            // first. An id reached through two parents is visited once for each of them.
            val pending = CollectionUtils.mutableListOf(arrayOf(id))
            while (!pending.isEmpty()) {
                val current = MutableListUtils.removeLast(pending) as String
                val specStore = specs as WorkSpecStoreImpl
                val state = specStore.getState(current)
                if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                    (DbUtils.performBlocking(specStore.database, false, true, WorkSpecTask(current, 12)) as Number).toInt()
                }
                pending.addAll((dependencies as DependencyStoreImpl).getDependents(current))
            }
            val processor = runtime.processor
            // Recording the id as cancelled and removing its wrapper happen together under
            // processor.lock; the interrupt runs after the lock is released.
            val wrapper = synchronized(processor.lock) {
                WorkLogger.get()
                processor.cancelledIds.add(id)
                processor.cleanUpWrapper(id)
            }
            WorkProcessor.interrupt(wrapper, 1)
            for (scheduler in runtime.schedulers as List<Scheduler>) {
                scheduler.cancel(id)
            }
        }

        /**
         * Only the scroll axis is checked: a vertical scroller is reported when its maximum height
         * is unbounded (Int.MAX_VALUE), a horizontal one when its maximum width is. The other
         * dimension may be unbounded.
         */
        @JvmStatic
        fun checkScrollableConstraints(constraints: Long, axis: ScrollAxis) {
            if (axis == ScrollAxis.Vertical) {
                if (ConstraintsMath.maxHeight(constraints) == Int.MAX_VALUE) {
                    LayoutChecks.reportIllegalState("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                    return
                }
            } else if (ConstraintsMath.maxWidth(constraints) == Int.MAX_VALUE) {
                LayoutChecks.reportIllegalState("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                return
            }
        }

        /**
         * Bit 4 of defaultMask replaces enabled with true; programRow passes 28, which has that
         * bit set.
         */
        @JvmStatic
        fun clickable(modifier: UiModifier, interactions: InteractionSource?, enabled: Boolean, onClick: Callback0, defaultMask: Int): UiModifier {
            val resolvedEnabled = if ((defaultMask and 4) != 0) true else enabled
            return modifier.then(ClickableElement(interactions, false, resolvedEnabled, null, onClick))
        }

        /**
         * Carries a label into ClickableElement; no interaction source is given.
         */
        @JvmStatic
        fun labeledClickable(modifier: UiModifier, enabled: Boolean, label: String?, onClick: Callback0): UiModifier {
            return modifier.then(ClickableElement(null, true, enabled, label, onClick))
        }

        @JvmStatic
        fun combinedClickable(modifier: UiModifier, interactions: InteractionSource?, onLongClick: Callback0, onClick: Callback0): UiModifier {
            return modifier.then(CombinedClickableElement(onClick, onLongClick, interactions))
        }

        /**
         * Chooses the buffer size, overflow policy, context and upstream that stateIn shares from.
         * A channel-backed flow with an upstream is unwrapped so its own settings carry over; any
         * other flow is used as it is.
         */
        @JvmStatic
        fun sharingSetup(flow: DataFlow): SharingSetup {
            val defaultCapacity = ChannelCapacity.defaultCapacity
            // The base extra capacity is the default capacity minus one, and never below 0. A
            // default of 64, for example, gives 63.
            var extraCapacity = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
            val isChannelFlow = flow is ChannelBackedFlow
            val suspend = OverflowPolicy.SUSPEND
            if (isChannelFlow) {
                val channelFlow = flow as ChannelBackedFlow
                val overflow = channelFlow.overflow
                val upstream = channelFlow.upstream()
                if (upstream != null) {
                    val requested = channelFlow.capacity
                    // An explicit requested capacity is used as is. The special values -3 and -2
                    // keep the base unless the overflow policy is not SUSPEND, and 0 always gives
                    // 0.
                    if (requested != -3 && requested != -2 && requested != 0) {
                        extraCapacity = requested
                    } else if (overflow != suspend || requested == 0) {
                        extraCapacity = 0
                    }
                    val context = channelFlow.context
                    return SharingSetup(extraCapacity, overflow, context, upstream)
                }
            }
            // A plain flow keeps the base capacity with SUSPEND and an empty context.
            val context = EmptyCoroutineContext
            return SharingSetup(extraCapacity, suspend, context, flow)
        }

        /**
         * All four edges are inclusive: with left 0 and right 10, x = 10 is inside. A NaN
         * coordinate fails every comparison and counts as outside.
         */
        @JvmStatic
        fun containsPoint(bounds: Bounds, x: Float, y: Float): Boolean {
            val left = bounds.left
            if (x <= bounds.right && left <= x) {
                val top = bounds.top
                if (y <= bounds.bottom && top <= y) {
                    return true
                }
            }
            return false
        }

        /**
         * Builds the runtime's parts in dependency order: the task executor; the database on its
         * serial executor and the config clock; the constraint trackers; the processor, which
         * needs the database; and then the schedulers, whose factory receives all of them. Whether
         * a test database is used comes from a boolean resource.
         */
        @JvmStatic
        fun createWorkRuntime(context: Context, config: WorkConfig): WorkRuntime {
            val executor = WorkTaskExecutor(config.executor)
            val applicationContext = context.applicationContext
            val serialExecutor = executor.serialExecutor
            val clock = config.clock
            val useTestDatabase = context.resources.getBoolean(2130903043)
            val database = WorkDatabase.create(applicationContext, serialExecutor, clock, useTestDatabase)
            val trackers = ConstraintTrackers(Objects.requireNonNull(context.applicationContext), executor)
            val processor = WorkProcessor(context.applicationContext, config, executor, database)
            val schedulers = WorkRuntimeDefaults.schedulersFactory.create(context, config, executor, database, trackers, processor) as List<*>
            return WorkRuntime(context.applicationContext, config, executor, database, schedulers, processor, trackers)
        }

        /**
         * Built once from path data and kept in cachedAspectRatioIcon; every later call returns
         * that same instance.
         */
        @JvmStatic
        fun aspectRatioIcon(): VectorIcon {
            val cached = cachedAspectRatioIcon
            if (cached != null) {
                return cached
            }
            val builder = VectorIconBuilder("Rounded.AspectRatio", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val black = ColorValue.Black
            val brush = SolidColorBrush(black)
            val path = PathBuilder(4)
            path.moveTo(18.0f, 12.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.verticalLineToRelative(2.0f)
            path.horizontalLineToRelative(-2.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
            path.horizontalLineToRelative(3.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.verticalLineToRelative(-3.0f)
            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.close()
            path.moveTo(7.0f, 9.0f)
            path.horizontalLineToRelative(2.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
            path.lineTo(6.0f, 7.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.verticalLineToRelative(3.0f)
            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
            path.lineTo(7.0f, 9.0f)
            path.close()
            path.moveTo(21.0f, 3.0f)
            path.lineTo(3.0f, 3.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(14.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(18.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(23.0f, 5.0f)
            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.close()
            path.moveTo(20.0f, 19.01f)
            path.lineTo(4.0f, 19.01f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.lineTo(3.0f, 5.99f)
            path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.horizontalLineToRelative(16.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            path.verticalLineToRelative(12.02f)
            path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            path.close()
            VectorIconBuilder.addPath(builder, path.nodes, brush)
            val icon = builder.build()
            cachedAspectRatioIcon = icon
            return icon
        }

        /**
         * Expects the implementation class that stringCollection produces; any other
         * StringCollection fails the cast.
         */
        @JvmStatic
        fun toStringArray(collection: StringCollection): Array<String> {
            return ((collection as StringCollectionImpl).items as Collection<String>).toTypedArray()
        }

        @JvmStatic
        fun currentKeyHash(composer: Composer): Long {
            return (composer as ComposerImpl).compoundKeyHash
        }

        @JvmStatic
        fun invalidApplier() {
            throw IllegalStateException("Invalid applier")
        }

        /**
         * Select, Enter, numpad Enter and Space all count as activation; any other key does not.
         */
        @JvmStatic
        fun isActivationKey(event: KeyEvent): Boolean {
            val key = Shortcuts.keyOf(event)
            if (!KeyCodes.matches(key, KeyCodes.selectKey)) {
                if (!KeyCodes.matches(key, KeyCodes.enterKey)) {
                    if (!KeyCodes.matches(key, KeyCodes.numpadEnterKey)) {
                        if (!KeyCodes.matches(key, KeyCodes.spaceKey)) {
                            return false
                        }
                    }
                }
            }
            return true
        }

        /**
         * Returns the ItemLayoutElement itself as the modifier; it is not chained onto the
         * companion argument.
         */
        @JvmStatic
        fun itemLayout(companion: UiModifierCompanion, provider: ItemProvider, state: LayoutState, axis: ScrollAxis): UiModifier {
            val element = ItemLayoutElement(provider, state, axis)
            return element
        }

        /**
         * Keeps one ContextReference per call site in the slot table. The first pass creates it
         * with the composer's key hash, flags and composition observers and stores its holder;
         * later passes find that holder in the next slot. Every pass writes the current
         * composition locals into localsState, so the reference always sees the latest locals.
         */
        @JvmStatic
        fun rememberContextReference(composer: Composer): ContextReference {
            val c = composer as ComposerImpl
            c.startDataGroup(206, ComposerKeys.reference)
            if (c.inserting) {
                SlotWriters.markCurrentGroup(c.writer)
            }
            val slot = c.nextSlot()
            var holder: ReferenceHolder?
            if (slot is ReferenceHolder) {
                holder = slot
            } else {
                holder = null
            }
            if (holder == null) {
                holder = ReferenceSlot(
                    ContextHolder(ContextReference(c, c.compoundKeyHash, c.forceRecomposeScopes, c.sourceMarkersEnabled, c.composition.observerHolder)),
                    -1
                )
                c.updateValue(holder)
            }
            val reference = (holder.value as ContextHolder).reference
            val locals = c.currentLocalMap()
            reference.localsState.value = locals
            c.end(false)
            return reference
        }

        /**
         * Undoes updateThreadContext with the value it returned. The noThreadElements marker needs
         * nothing. A ThreadState restores each element with its saved value in reverse order, the
         * last one updated first. Any other value belongs to the single element that the fold with
         * markerTwo finds.
         */
        @JvmStatic
        fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
            if (oldState !== noThreadElements) {
                if (oldState !is ThreadState) {
                    val element = context.fold(null, markerTwo)
                    (element as ThreadContextItem).restore(oldState)
                    return
                }
                val elements = oldState.elements
                for (i in elements.indices.reversed()) {
                    elements[i]!!.restore(oldState.values[i])
                }
            }
        }

        /**
         * Clips along the scroll axis before adding the scroll element, so content extending past
         * the viewport on that axis is cut off.
         */
        @JvmStatic
        fun scrollable(
            modifier: UiModifier,
            state: ScrollState,
            axis: ScrollAxis,
            overscroll: OverscrollHandler,
            enabled: Boolean,
            fling: FlingHandler,
            interactions: InteractionSource?
        ): UiModifier {
            return modifier.then(
                if (axis == ScrollAxis.Vertical) LayoutHelpers.clip(UiModifier.Companion, ScrollClips.vertical)
                else LayoutHelpers.clip(UiModifier.Companion, ScrollClips.horizontal)
            ).then(ScrollableElement(overscroll, fling, interactions, axis, state, enabled, false))
        }

        /**
         * A NaN alpha leaves the paint untouched. Otherwise alpha is clamped to 0..1, scaled to
         * 0..255 and rounded, so 0.5 gives Math.round(127.5) = 128.
         */
        @JvmStatic
        fun setAlpha(paint: TextPaint, alpha: Float) {
            var value = alpha
            if (!value.isNaN()) {
                if (value < 0.0f) {
                    value = 0.0f
                }
                paint.alpha = Math.round((if (value > 1.0f) 1.0f else value) * 255.0f)
            }
        }

        /**
         * Treats packed as two Floats, one in each 32-bit half, subtracts amount from both and
         * floors each at 0. Example: halves 10 and 3 shrunk by 4 give 6 and 0. The low half is
         * masked so its bits cannot overwrite the high half.
         */
        @JvmStatic
        fun shrinkBy(packed: Long, amount: Float): Long {
            val first = Math.max(0.0f, Float.fromBits((packed shr 32).toInt()) - amount)
            val second = Math.max(0.0f, Float.fromBits((packed and 0xffffffffL).toInt()) - amount)
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
        }

        /**
         * Launches sharing into a new state flow that starts at initialValue, and returns it
         * wrapped as read-only. The upstream and context come from sharingSetup. The eager policy
         * launches with DEFAULT and any other policy with UNDISPATCHED.
         */
        @JvmStatic
        fun stateIn(flow: DataFlow, scope: TaskScope, started: StartPolicy, initialValue: Any?): ReadOnlyValueFlow {
            val setup = sharingSetup(flow)
            val state = LayoutHelpers.stateFlowOf(initialValue)
            val context = setup.context as CoroutineContext
            val upstream = setup.upstream as DataFlow
            ComposeUtils.launch(
                scope, context, if (started == StartPolicies.eager) StartMode.DEFAULT else StartMode.UNDISPATCHED,
                SharingTask(started, upstream, state, initialValue, null, 10)
            )
            return ReadOnlyValueFlow(state)
        }

        /**
         * Folds the context starting from 0 with markerOne. updateThreadContext treats the result
         * as either an Int count or a single element.
         */
        @JvmStatic
        fun threadContextElements(context: CoroutineContext): Any {
            val initial: Any? = 0
            return context.fold(initial, markerOne)!!
        }

        /**
         * Converts to sRGB first, then keeps the top 32 bits, where the sRGB layout of colorOf
         * holds the ARGB value.
         */
        @JvmStatic
        fun toArgb(color: Long): Int {
            return (ColorValue.convert(color, ColorSpaces.srgb) ushr 32).toInt()
        }

        /**
         * Returns the result untouched when the request lists no transformations, or when the
         * image is not a bitmap and conversion is not allowed. Otherwise it first gets a bitmap:
         * the image's own when its config, with null read as ARGB_8888, is in BitmapConfigs.valid;
         * otherwise a new one drawn from the image using the options' config, size, scale and
         * maximum size.
         */
        @JvmStatic
        suspend fun applyTransformations(
            result: LoadResult,
            request: LoadRequest,
            options: LoadOptions,
            listener: LoadListener
        ): LoadResult? {
            val transformations = ExtrasAccess.fromRequest(request, RequestExtras.transformations) as List<*>
            if (transformations.isEmpty()) {
                return result
            }
            val image = result.image
            val isBitmap = image is BitmapImage
            if (!isBitmap && !(ExtrasAccess.fromRequest(request, RequestExtras.allowConversion) as Boolean)) {
                return result
            }
            var bitmap: Bitmap? = null
            if (isBitmap) {
                val source = (image as BitmapImage).bitmap
                val config = source.config
                val resolvedConfig = config ?: Bitmap.Config.ARGB_8888
                if (ArrayUtils.contains(BitmapConfigs.valid, resolvedConfig)) {
                    bitmap = source
                }
            }
            if (bitmap == null) {
                bitmap = GraphicsSupport.toBitmap(
                    TextWidgets.toDrawable(image, options.context.resources),
                    ExtrasAccess.fromOptions(options, BitmapExtras.config) as Bitmap.Config,
                    options.size,
                    options.scale,
                    ExtrasAccess.fromOptions(options, RequestExtras.maxSize) as PixelSize,
                    options.precision == SizePrecision.INEXACT
                )
            }
            val count = transformations.size
            val index = 0
            if (index >= count) {
                return LoadResult(BitmapImage(bitmap), result.isSampled, result.origin, result.cacheKey)
            }
            // Transformation entries are not supported here.
            if (transformations[index] != null) {
                Unreachable.fail()
                return null
            }
            throw NullPointerException()
        }

        @JvmStatic
        fun unsupported() {
            throw UnsupportedOperationException()
        }

        /**
         * Installs the context's thread elements and returns what restoreThreadContext later
         * needs. A null countOrElement is first computed with threadContextElements. A count of 0
         * returns the noThreadElements marker, any other Int fills a ThreadState through the fold
         * with markerThree, and anything else is a single element whose update() result is
         * returned.
         */
        @JvmStatic
        fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
            var value = countOrElement
            if (value == null) {
                value = threadContextElements(context)
            }
            // The identity test against Integer.valueOf(0) holds for a zero boxed the usual way,
            // because the JVM caches small boxed integers and every such boxing yields the same
            // object.
            if (value === Integer.valueOf(0)) {
                return noThreadElements
            }
            if (value is Int) {
                val state = ThreadState(value, context)
                return context.fold(state, markerThree)
            }
            return (value as ThreadContextItem).update()
        }
    }
}
