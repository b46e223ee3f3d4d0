/*
 * Builds a layout node with an empty measure policy inside a restart group, and keeps two prebuilt
 * tables of box measure policies keyed by nine alignments, one table per value of the placement
 * flag. LayoutContainer skips work when its modifier is unchanged. Otherwise it creates or reuses
 * a node and writes measure policy, locals, modifier and key hash into it in a fixed order.
 * lookupOrCreate serves policies from the table that matches its flag and builds a new one for any
 * alignment not in it. placeWithOffset picks a child's own alignment, or a fallback, and places
 * the child at the computed offset.
 */
package unnamed;

public abstract class ComposeDefaults {
    /**
     * Built once at class load with the flag true; lookupOrCreate reads it when
     * propagateMinConstraints is true.
     */
    public static final SelectionObserver enabledMap = createOverscrollMap(true);
    /**
     * Built once at class load with the flag false; lookupOrCreate reads it when
     * propagateMinConstraints is false.
     */
    public static final SelectionObserver disabledMap = createOverscrollMap(false);
    /**
     * Measure policy given to every node that LayoutContainer emits.
     */
    public static final EmptyMeasurePolicy defaultStyle = EmptyMeasurePolicy.INSTANCE;

    /**
     * Emits one layout node with no children. The int i carries the caller's change bits: the bits
     * under mask 6 describe modifier, and the low bit is handed to shouldExecute.
     */
    public static final void LayoutContainer(Modifier modifier, Composer composer, int i) {
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startRestartGroup(-211209833);
        int changed;
        // When the bits under mask 6 are clear, the caller gave no change state for modifier, so
        // the composer is asked: 4 marks it changed and 2 unchanged. Example: i = 0 with an
        // unchanged modifier gives changed = 2.
        if ((i & 6) == 0) {
            changed = (composerImpl2.changed(modifier) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        // changed & 3 equal to 2 means modifier is unchanged, so the second argument is false and
        // shouldExecute may let the group skip. For example, changed = 2 passes false.
        if (!composerImpl2.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composerImpl2.skipToGroupEnd();
        } else {
            ThemeLocal themeLocal = ComposeTheme.current;
            long background = composerImpl2.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XOR of its two halves; for example
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int i2 = (int) (background ^ (background >>> 32));
            Modifier modifier2 = CoroutineLauncher.materialize(composerImpl2, modifier);
            SessionState client = composerImpl2.currentLocalMap();
            SessionDefaults setModifiers = NodeUpdaters.CONSTRUCTOR;
            composerImpl2.startReusableNode();
            // A new node is created only while the composer is inserting; otherwise the node
            // already in place is reused.
            if (composerImpl2.inserting) {
                composerImpl2.createNode(setModifiers);
            } else {
                composerImpl2.useNode();
            }
            // These setters run between node start and endNode, so they apply to the node just
            // created or reused.
            CursorUtil.setNodeValue(composerImpl2, NodeUpdaters.SET_MEASURE_POLICY, defaultStyle);
            CursorUtil.setNodeValue(composerImpl2, NodeUpdaters.SET_LOCALS, client);
            CursorUtil.applyNodeUpdate(composerImpl2, NodeUpdaters.NODE_UPDATE);
            CursorUtil.setNodeValue(composerImpl2, NodeUpdaters.SET_MODIFIER, modifier2);
            Integer q = i2;
            CursorUtil.setNodeValue(composerImpl2, NodeUpdaters.SET_KEY_HASH, q);
            composerImpl2.endNode(true);
        }
        // endRestartGroup returns null when there is no scope to restart, and then no restart
        // lambda is stored.
        SelectionState u = composerImpl2.endRestartGroup();
        if (u == null) {
            return;
        }
        // Re-runs this composable when its restart group is recomposed.
        u.delegate = new RestartLambda(modifier, i, 1, (byte) 0);
    }

    /**
     * Fills one table with a BoxMeasurePolicy for each of the nine listed alignments, all sharing
     * the same usePlacementRules value.
     */
    public static final SelectionObserver createOverscrollMap(boolean usePlacementRules) {
        final SelectionObserver distinct = new SelectionObserver(9);
        distinct.put(Alignments.TOP_START, new BoxMeasurePolicy(Alignments.TOP_START, usePlacementRules));
        distinct.put(Alignments.TOP_CENTER, new BoxMeasurePolicy(Alignments.TOP_CENTER, usePlacementRules));
        distinct.put(Alignments.TOP_END, new BoxMeasurePolicy(Alignments.TOP_END, usePlacementRules));
        distinct.put(Alignments.CENTER_START, new BoxMeasurePolicy(Alignments.CENTER_START, usePlacementRules));
        distinct.put(Alignments.CENTER, new BoxMeasurePolicy(Alignments.CENTER, usePlacementRules));
        distinct.put(Alignments.CENTER_END, new BoxMeasurePolicy(Alignments.CENTER_END, usePlacementRules));
        distinct.put(Alignments.BOTTOM_START, new BoxMeasurePolicy(Alignments.BOTTOM_START, usePlacementRules));
        distinct.put(Alignments.BOTTOM_CENTER, new BoxMeasurePolicy(Alignments.BOTTOM_CENTER, usePlacementRules));
        distinct.put(Alignments.BOTTOM_END, new BoxMeasurePolicy(Alignments.BOTTOM_END, usePlacementRules));
        return distinct;
    }

    /**
     * Returns the cached policy for alignment from the table that matches propagateMinConstraints.
     * An alignment missing from that table gets a new policy on each call, and that policy is not
     * added to the table.
     */
    public static final LayoutPolicy lookupOrCreate(BiasAlignment alignment, boolean propagateMinConstraints) {
        SelectionObserver selectionObserver = propagateMinConstraints ? enabledMap : disabledMap;
        LayoutPolicy cached = (LayoutPolicy) selectionObserver.get(alignment);
        return cached == null ? new BoxMeasurePolicy(alignment, propagateMinConstraints) : cached;
    }

    /**
     * Places one child. Its alignment comes from BoxChildData in the measurable's index data when
     * that data is present and non-null; otherwise fallback is used.
     */
    public static final void placeWithOffset(PlacementScope placeable, Placeable parentIntSize, Measurable measurable, LayoutDirection layoutDirection, int contentWidth, int contentHeight, BiasAlignment fallback) {
        Object data = measurable.getIndexData();
        BoxChildData boxChildDataNode = data instanceof BoxChildData ? (BoxChildData) data : null;
        BiasAlignment alignment = boxChildDataNode != null ? boxChildDataNode.alignment : null;
        BiasAlignment resolvedAlignment = alignment == null ? fallback : alignment;
        // Packs width into the high 32 bits and height into the low 32. The mask keeps a negative
        // height from sign-extending over the width. Example: width 100 and height 50 give (100 <<
        // 32) | 50.
        long an = (long) parentIntSize.width << 32 | (long) parentIntSize.height & 0x00000000ffffffffL;
        // Packs contentWidth and contentHeight the same way; compute receives the Placeable's size
        // first and the content size second.
        long a = (long) contentWidth << 32 | (long) contentHeight & 0x00000000ffffffffL;
        PlacementScope.place(placeable, parentIntSize, resolvedAlignment.compute(an, a, layoutDirection));
    }
}
