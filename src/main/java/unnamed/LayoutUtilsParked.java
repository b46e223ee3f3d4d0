/*
 * Static helpers of several kinds that share no state: argument checks, zero-amount requests sent
 * to an AmountTarget's channel, a lazy layout's sub-layout built from a state read inside an
 * entered snapshot, min and max intrinsic heights and widths, density conversions among px, dp and
 * sp for single floats and for two floats packed in a long, adding a section to a ComposeScope's
 * intervals, and wrapping a session result code. Every intrinsic helper wraps its block or blocks
 * in IntrinsicWrapper, packs constraints from the given size and returns one dimension of what the
 * measurer yields.
 */
package unnamed;

// The members of LayoutUtils.java that wait on classes the tree lacks or on media3-effect 1.11; out of the build (README). Move a member back to LayoutUtils.java once it compiles there.

import android.content.Context;

import androidx.media3.effect.DefaultShaderProgram;
import androidx.media3.effect.MatrixTransformation;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.session.SessionResult;

import java.util.ArrayList;
import java.util.List;

public abstract class LayoutUtilsParked {
    /**
     * Passes each of the five values to AppHelpersKt.toHighBits, first to fifth, and returns
     * nothing.
     */
    public static void validateAll(int first, int second, int third, int fourth, int fifth) {
        AppHelpersKt.toHighBits(first);
        AppHelpersKt.toHighBits(second);
        AppHelpersKt.toHighBits(third);
        AppHelpersKt.toHighBits(fourth);
        AppHelpersKt.toHighBits(fifth);
    }

    /**
     * Null returns at once; any other argument goes to ErrorUtils.fail.
     */
    public static void throwIfNotNull(Object obj) {
        if (obj == null) {
            return;
        }
        ErrorUtils.fail();
    }

    /**
     * Sends a ChangeRequest carrying an AmountChange of Amount.ZERO, wrapped once more in a
     * WrappedRequest; the B and C variants below send the ChangeRequest unwrapped, with
     * AmountUpdate and AmountSet respectively.
     */
    public static void sendZeroConstraintsA(AmountTarget target) {
        target.channel.send(new WrappedRequest(new ChangeRequest(new AmountChange(Amount.ZERO))));
    }

    public static void sendZeroConstraintsB(AmountTarget target) {
        target.channel.send(new ChangeRequest(new AmountUpdate(Amount.ZERO)));
    }

    public static void sendZeroConstraintsC(AmountTarget target) {
        target.channel.send(new ChangeRequest(new AmountSet(Amount.ZERO)));
    }

    /**
     * True when the holder reports flag 7.
     */
    public static boolean hasFlagSeven(FlagHolder holder) {
        FlagKinds.Companion.getClass();
        return holder.hasFlag(7);
    }

    /**
     * Reads the layout state inside a snapshot entered from the current one, then builds the
     * sub-layout for index i from that state's itemProvider, the delayer's content and an
     * IndexedLambda over i and the state.
     */
    public static SubLayoutResult composeSubLayout(ValueHolder holder, int i) {
        StateSnapshotCompanion companion = StateSnapshot.Companion;
        Delayer delayer = (Delayer) holder.value;
        companion.getClass();
        StateSnapshot previous = StateSnapshotCompanion.current();
        ObserverCallback observer = previous != null ? previous.readObserver() : null;
        // The previous snapshot and its read observer are captured first so the finally block can
        // hand both back to restore.
        StateSnapshot entered = StateSnapshotCompanion.enter(previous);
        LayoutState state;
        try {
            state = (LayoutState) delayer.stateHolder.getValue();
        } finally {
            // Runs even when getValue throws, so the caller's snapshot is current again before
            // create runs or the exception leaves.
            StateSnapshotCompanion.restore(previous, entered, observer);
        }
        return delayer.factory.create(i, state.itemProvider, delayer.content, new IndexedLambda(i, state));
    }

    /**
     * Height queries put the given size i in the second packConstraints argument with 13 as the
     * last; the width queries below put it in the fourth with 7, and the rest of the function is
     * the same.
     */
    public static int rowIntrinsicHeightMax(SampleStreamReader sampleStreamReader, DensityOwner density, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxKind.Max, WidthHeightKind.Height, 1);
        long b = ConstraintsHelper.packConstraints(0, i, 0, 0, 13);
        Direction layoutDirection = density.getLayoutDirection();
        return sampleStreamReader.measure(new MeasureContext(density, layoutDirection), measurable, b).getHeight();
    }

    public static int columnIntrinsicHeightMax(LayoutMeasurer layoutMeasurer, IntrinsicOwner owner, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxMode.Max, WidthHeightMode.Height, 2);
        long b = ConstraintsHelper.packConstraints(0, i, 0, 0, 13);
        Direction layoutDirection = owner.getLayoutDirection();
        return layoutMeasurer.measure(new MeasureContext(owner, layoutDirection), measurable, b).getHeight();
    }

    /**
     * Every block of the list gets its own IntrinsicWrapper in list order, and the measurer
     * receives the whole list at once; an empty list still reaches measure with no wrappers.
     */
    public static int multiIntrinsicHeightMax(MultiMeasurer measurer, IntrinsicOwner owner, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicWrapper((IndexMapper) list.get(i2), MinMaxType.Max, WidthHeightType.Height, 0));
        }
        long b = ConstraintsHelper.packConstraints(0, i, 0, 0, 13);
        Direction layoutDirection = owner.getLayoutDirection();
        return measurer.measure(new MeasureContext(owner, layoutDirection), arrayList, b).getHeight();
    }

    /**
     * Same as the row height query except for Width and the width-style constraints, and it reads
     * getWidth from the result.
     */
    public static int rowIntrinsicWidthMax(SampleStreamReader sampleStreamReader, DensityOwner density, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxKind.Max, WidthHeightKind.Width, 1);
        long b = ConstraintsHelper.packConstraints(0, 0, 0, i, 7);
        Direction layoutDirection = density.getLayoutDirection();
        return sampleStreamReader.measure(new MeasureContext(density, layoutDirection), measurable, b).getWidth();
    }

    public static int columnIntrinsicWidthMax(LayoutMeasurer layoutMeasurer, IntrinsicOwner owner, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxMode.Max, WidthHeightMode.Width, 2);
        long b = ConstraintsHelper.packConstraints(0, 0, 0, i, 7);
        Direction layoutDirection = owner.getLayoutDirection();
        return layoutMeasurer.measure(new MeasureContext(owner, layoutDirection), measurable, b).getWidth();
    }

    public static int multiIntrinsicWidthMax(MultiMeasurer measurer, IntrinsicOwner owner, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicWrapper((IndexMapper) list.get(i2), MinMaxType.Max, WidthHeightType.Width, 0));
        }
        long b = ConstraintsHelper.packConstraints(0, 0, 0, i, 7);
        Direction layoutDirection = owner.getLayoutDirection();
        return measurer.measure(new MeasureContext(owner, layoutDirection), arrayList, b).getWidth();
    }

    /**
     * The Min helpers from here on mirror the Max helpers above, differing only in the Min kind
     * passed to IntrinsicWrapper.
     */
    public static int rowIntrinsicHeightMin(SampleStreamReader sampleStreamReader, DensityOwner density, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxKind.Min, WidthHeightKind.Height, 1);
        long b = ConstraintsHelper.packConstraints(0, i, 0, 0, 13);
        Direction layoutDirection = density.getLayoutDirection();
        return sampleStreamReader.measure(new MeasureContext(density, layoutDirection), measurable, b).getHeight();
    }

    public static int columnIntrinsicHeightMin(LayoutMeasurer layoutMeasurer, IntrinsicOwner owner, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxMode.Min, WidthHeightMode.Height, 2);
        long b = ConstraintsHelper.packConstraints(0, i, 0, 0, 13);
        Direction layoutDirection = owner.getLayoutDirection();
        return layoutMeasurer.measure(new MeasureContext(owner, layoutDirection), measurable, b).getHeight();
    }

    public static int multiIntrinsicHeightMin(MultiMeasurer measurer, IntrinsicOwner owner, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicWrapper((IndexMapper) list.get(i2), MinMaxType.Min, WidthHeightType.Height, 0));
        }
        long b = ConstraintsHelper.packConstraints(0, i, 0, 0, 13);
        Direction layoutDirection = owner.getLayoutDirection();
        return measurer.measure(new MeasureContext(owner, layoutDirection), arrayList, b).getHeight();
    }

    public static int rowIntrinsicWidthMin(SampleStreamReader sampleStreamReader, DensityOwner density, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxKind.Min, WidthHeightKind.Width, 1);
        long b = ConstraintsHelper.packConstraints(0, 0, 0, i, 7);
        Direction layoutDirection = density.getLayoutDirection();
        return sampleStreamReader.measure(new MeasureContext(density, layoutDirection), measurable, b).getWidth();
    }

    public static int columnIntrinsicWidthMin(LayoutMeasurer layoutMeasurer, IntrinsicOwner owner, IndexMapper block, int i) {
        IntrinsicWrapper measurable = new IntrinsicWrapper(block, MinMaxMode.Min, WidthHeightMode.Width, 2);
        long b = ConstraintsHelper.packConstraints(0, 0, 0, i, 7);
        Direction layoutDirection = owner.getLayoutDirection();
        return layoutMeasurer.measure(new MeasureContext(owner, layoutDirection), measurable, b).getWidth();
    }

    public static int multiIntrinsicWidthMin(MultiMeasurer measurer, IntrinsicOwner owner, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(new IntrinsicWrapper((IndexMapper) list.get(i2), MinMaxType.Min, WidthHeightType.Width, 0));
        }
        long b = ConstraintsHelper.packConstraints(0, 0, 0, i, 7);
        Direction layoutDirection = owner.getLayoutDirection();
        return measurer.measure(new MeasureContext(owner, layoutDirection), arrayList, b).getWidth();
    }

    /**
     * Both positive and negative infinity map to Integer.MAX_VALUE; otherwise Math.round applies,
     * so 2.5 px gives 3 and NaN gives 0.
     */
    public static int toPxRounded(float value, DensityScope density) {
        float px = density.toPx(value);
        if (Float.isInfinite(px)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(px);
    }

    /**
     * After the type check reports a non-Sp unit it still goes on converting. At a font scale of
     * 1.03 or more the value goes through the converter forScale returns, or is scaled linearly
     * when there is none; below that it is always linear, so 14 sp at scale 1.0 gives 14.
     */
    public static float spToPx(long textUnit, DensityScope density) {
        long type = TextUnits.typeOf(textUnit);
        TextUnitTypes.Companion.getClass();
        if (!TextUnitTypes.isSame(type, 4294967296L)) {
            ErrorReporter.report("Only Sp can convert to Px");
        }
        float[] scales = FontScaleConverters.scales;
        if (density.fontScale() >= 1.03f) {
            ScaleConverter converter = FontScaleConverters.forScale(density.fontScale());
            float value = TextUnits.rawValue(textUnit);
            return converter != null ? converter.spToDp(value) : density.fontScale() * value;
        }
        return density.fontScale() * TextUnits.rawValue(textUnit);
    }

    // 9205357640488583168L is the packed "unspecified" value
    public static long toPxSize(long packed, DensityScope density) {
        if (packed == 9205357640488583168L) {
            PackedDpSize.Companion.getClass();
            return 9205357640488583168L;
        }
        // The high 32 bits hold x and the low 32 bits hold y, each as float bits, and each half is
        // passed through density.toDp before ButtonComposables.packFloats packs them again.
        float x = density.toDp(Float.intBitsToFloat((int) (packed >> 32)));
        float y = density.toDp(Float.intBitsToFloat((int) (packed & 4294967295L)));
        return ButtonComposables.packFloats(x, y);
    }

    public static DefaultShaderProgram createShaderProgram(MatrixTransformation matrixTransformation, Context context, boolean z) {
        // The transformation is passed as a one-element list, with ListConstants.DEFAULT and the
        // boolean z handed straight through.
        return DefaultShaderProgram.create(context, TrackGroups.singletonList(matrixTransformation), ListConstants.DEFAULT, z);
    }

    public static float spToPxFloat(long textUnit, DensityScope density) {
        long type = TextUnits.typeOf(textUnit);
        TextUnitTypes.Companion.getClass();
        if (!TextUnitTypes.isSame(type, 4294967296L)) {
            ErrorReporter.report("Only Sp can convert to Px");
        }
        // Converts in two steps, text unit to dp through textUnitToDp and then dp to px through
        // toPx, after the same Sp check as spToPx.
        return density.toPx(density.textUnitToDp(textUnit));
    }

    public static long toRawPxPacked(long packed, DensityScope density) {
        if (packed == 9205357640488583168L) {
            PackedSize.Companion.getClass();
            return 9205357640488583168L;
        }
        float x = density.toPx(Float.intBitsToFloat((int) (packed >> 32)));
        float y = density.toPx(Float.intBitsToFloat((int) (packed & 4294967295L)));
        // The low half is masked with 4294967295L because a negative y would otherwise sign-extend
        // and overwrite x in the high 32 bits.
        return (Float.floatToRawIntBits(y) & 4294967295L) | ((long) Float.floatToRawIntBits(x) << 32);
    }

    /**
     * Does the reverse of spToPx: 28 at scale 2.0 with no converter gives 14 sp. The result is
     * packed with the same unit type 4294967296L that spToPx checks for, and a font scale of zero
     * gives infinity or NaN instead of throwing.
     */
    public static long pxToSp(float value, DensityScope density) {
        float[] scales = FontScaleConverters.scales;
        if (density.fontScale() >= 1.03f) {
            ScaleConverter converter = FontScaleConverters.forScale(density.fontScale());
            return TextUnitFactory.pack(4294967296L, converter != null ? converter.dpToSp(value) : value / density.fontScale());
        }
        return TextUnitFactory.pack(4294967296L, value / density.fontScale());
    }

    public static void addNamedSection(ComposeScope composeScope, String str, ComposableLambda3 content, int i) {
        // Bit 1 of i drops the given name, so the section then gets no key.
        if ((i & 1) != 0) {
            str = null;
        }
        IntervalList intervals = composeScope.intervals;
        SwitchLambda key = str != null ? new SwitchLambda(23, str) : null;
        IndexedLambda type = new IndexedLambda(24);
        ContentLambda wrapped = new ContentLambda(2, content);
        ComposableLambda3 lambda = new ComposableLambda3(-857469575, wrapped, true);
        // Adds a single item whose key function exists only when a name was given; the type
        // function and the wrapped content are always set.
        intervals.add(1, new SectionEntry(key, type, lambda));
    }

    public static CoroutineState createAndAttach(RecomposeContext context) {
        CoroutineState coroutineState = new CoroutineState();
        // The new state is stored in the context before it is returned, so the caller holds the
        // same instance the context keeps.
        context.storeValue(coroutineState);
        return coroutineState;
    }

    /**
     * The result code is wrapped in a SessionResult and returned through FutureHelpers.immediate,
     * so callers get a future rather than a bare result.
     */
    public static SessionFuture errorResult(int resultCode) {
        return FutureHelpers.immediate(new SessionResult(resultCode));
    }

}
