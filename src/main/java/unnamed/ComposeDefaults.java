package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.Alignment;
public abstract class ComposeDefaults {
    public static final SelectionObserver enabledMap = createOverscrollMap(true);
    public static final SelectionObserver disabledMap = createOverscrollMap(false);
    public static final EmptyMeasurePolicy defaultStyle = EmptyMeasurePolicy.INSTANCE;

    public static final void LayoutContainer(Modifier modifier, Composer composer, int i) {
        Composer composerImpl2 = (Composer) composer;
        composerImpl2.startRestartGroup(-211209833);
        int changed;
        // Bits 1–2 of i record whether modifier changed. When they are 0 the caller did not know,
        // so it is compared here: 4 means changed, 2 means unchanged.
        if ((i & 6) == 0) {
            changed = (composerImpl2.changed(modifier) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // Skips the body only when nothing changed, that is when (changed & 3) == 2, and the
        // composer allows skipping.
        if (!composerImpl2.shouldExecute((changed & 3) != 2, changed & 1)) {
            composerImpl2.skipToGroupEnd();
        } else {
            Object themeLocal = ComposerKt.getInvocation();
            long background = composerImpl2.getCompositeKeyHashCode();
            // Folds the 64-bit key hash into an int by XORing its halves. For example,
            // 0x0000000100000002 gives 3.
            int i2 = (int) (background ^ (background >>> 32));
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composerImpl2, modifier);
            CompositionLocalMap client = composerImpl2.getCurrentCompositionLocalMap();
            Function0 setModifiers = ComposeUiNode.Companion.getConstructor();
            composerImpl2.startReusableNode();
            // A fresh node is created only while inserting. Otherwise the existing node at this
            // position is reused.
            if (composerImpl2.getInserting()) {
                composerImpl2.createNode(setModifiers);
            } else {
                composerImpl2.useNode();
            }
            // These setters run on both paths, so a reused node is refreshed with the current
            // policy, locals, modifier and key hash.
            NodeUpdaters.update(composerImpl2, ComposeUiNode.Companion.getSetMeasurePolicy(), defaultStyle);
            NodeUpdaters.update(composerImpl2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), client);
            NodeUpdaters.reconcile(composerImpl2, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdaters.update(composerImpl2, ComposeUiNode.Companion.getSetModifier(), modifier2);
            Integer q = i2;
            NodeUpdaters.update(composerImpl2, ComposeUiNode.Companion.getSetCompositeKeyHash(), q);
            composerImpl2.endNode();
        }
        ScopeUpdateScope u = composerImpl2.endRestartGroup();
        // A null restart scope means no restart is needed, so no restart lambda is stored.
        if (u == null) {
            return;
        }
        // Re-runs this composable when its restart group is recomposed.
        u.updateScope(new RestartLambda(modifier, i, 1, (byte) 0));
    }

    /**
     * Prebuilds one BoxMeasurePolicy for each of the nine standard alignments, all sharing the
     * given flag.
     */
    public static final SelectionObserver createOverscrollMap(boolean usePlacementRules) {
        final SelectionObserver distinct = new SelectionObserver(9);
        distinct.put(Alignment.Companion.getTopStart(), new BoxMeasurePolicy(Alignment.Companion.getTopStart(), usePlacementRules));
        distinct.put(Alignment.Companion.getTopCenter(), new BoxMeasurePolicy(Alignment.Companion.getTopCenter(), usePlacementRules));
        distinct.put(Alignment.Companion.getTopEnd(), new BoxMeasurePolicy(Alignment.Companion.getTopEnd(), usePlacementRules));
        distinct.put(Alignment.Companion.getCenterStart(), new BoxMeasurePolicy(Alignment.Companion.getCenterStart(), usePlacementRules));
        distinct.put(Alignment.Companion.getCenter(), new BoxMeasurePolicy(Alignment.Companion.getCenter(), usePlacementRules));
        distinct.put(Alignment.Companion.getCenterEnd(), new BoxMeasurePolicy(Alignment.Companion.getCenterEnd(), usePlacementRules));
        distinct.put(Alignment.Companion.getBottomStart(), new BoxMeasurePolicy(Alignment.Companion.getBottomStart(), usePlacementRules));
        distinct.put(Alignment.Companion.getBottomCenter(), new BoxMeasurePolicy(Alignment.Companion.getBottomCenter(), usePlacementRules));
        distinct.put(Alignment.Companion.getBottomEnd(), new BoxMeasurePolicy(Alignment.Companion.getBottomEnd(), usePlacementRules));
        return distinct;
    }

    /**
     * Standard alignments return the cached policy. Any other alignment gets a new policy on every
     * call.
     */
    public static final LayoutPolicy lookupOrCreate(BiasAlignment alignment, boolean propagateMinConstraints) {
        SelectionObserver selectionObserver = propagateMinConstraints ? enabledMap : disabledMap;
        LayoutPolicy cached = (LayoutPolicy) selectionObserver.get(alignment);
        return cached == null ? new BoxMeasurePolicy(alignment, propagateMinConstraints) : cached;
    }

    public static final void placeWithOffset(PlacementScope placeable, Placeable parentIntSize, Measurable measurable, LayoutDirection layoutDirection, int contentWidth, int contentHeight, BiasAlignment fallback) {
        // A child's own BoxChildData alignment overrides the fallback.
        Object data = measurable.getIndexData();
        BoxChildData boxChildDataNode = data instanceof BoxChildData ? (BoxChildData) data : null;
        BiasAlignment alignment = boxChildDataNode != null ? boxChildDataNode.alignment : null;
        BiasAlignment resolvedAlignment = alignment == null ? fallback : alignment;
        // Packs two ints into a long, with width in the high 32 bits and height in the low 32
        // bits. The mask stops a negative height from overwriting the width bits. For example, 100
        // by 50 gives 0x0000006400000032.
        long an = (long) parentIntSize.width << 32 | (long) parentIntSize.height & 0x00000000ffffffffL;
        long a = (long) contentWidth << 32 | (long) contentHeight & 0x00000000ffffffffL;
        PlacementScope.place(placeable, parentIntSize, resolvedAlignment.compute(an, a, layoutDirection));
    }
}
