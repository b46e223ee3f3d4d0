/*
 * Builds the content of a labeled chip selector as a Compose lambda whose single argument is an
 * active flag. A full-width row holds a column on the left and a row of chips on the right. The
 * column shows the primary text and, if present, the supporting text, with the primary text's
 * color depending on the active flag. The chip row adds one selectable chip per item, labeled by
 * itemLabel. A chip is selected when its item equals $itemHorizontalAlignment, and clicking it
 * calls onItemClick with that item.
 */
package unnamed;

import java.util.List;

/**
 * The constructor captures every value the lambda reads, so a new instance is needed whenever any
 * of these inputs changes.
 */
public final class LabeledItemList implements Function3 {
    public final Object $itemHorizontalAlignment;
    public final List $items;
    public final SuspendFunction $itemLabel;
    public final SuspendFunction $onItemClick;
    public final String $primaryText;
    public final Dimensions $style;
    public final String $supportingText;
    public final ColorScheme $theme;

    public LabeledItemList(Dimensions style, String primaryText, ColorScheme theme, String supportingText, List items, SuspendFunction itemLabel, Object itemHorizontalAlignment, SuspendFunction onItemClick) {
        this.$style = style;
        this.$primaryText = primaryText;
        this.$theme = theme;
        this.$supportingText = supportingText;
        this.$items = items;
        this.$itemLabel = itemLabel;
        this.$itemHorizontalAlignment = itemHorizontalAlignment;
        this.$onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object activeArg, Object composerArg, Object changedArg) {
        boolean active = (Boolean) activeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the caller has not said whether the active flag changed (bits 2 and 4 both clear),
        // the composer is asked, and bit 4 (changed) or bit 2 (same) is set.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changedBoolean(active) ? 4 : 2;
        }
        // The body may be skipped only when the masked bits equal exactly 18, meaning bits 16 and
        // 2 are set and bit 1 is clear; any other pattern, such as 20 after a change, forces
        // execution.
        boolean mayExecute = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, mayExecute)) {
            ProvidableLocal unusedLocal = LocalValues.current;
            ModifierCompanion modifier = Modifier.Companion;
            Modifier rowSize = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            Alignment.Companion.getClass();
            Dimensions style = this.$style;
            float horizontalSpacing = style.horizontalSpacing;
            // outer row: texts on the left, chips on the right
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(horizontalSpacing, new SpacingAlignment()), AlignmentCompanion.centerVertically, impl, 48);
            long rowKey = impl.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR-ing its high and low halves, so
            // both halves affect the node's key hash.
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMap rowLocals = impl.currentLocalMap();
            Modifier rowModifier = ComposedModifiers.materialize(impl, rowSize);
            ComposeUiNode.Companion.getClass();
            NodeFactory constructor = ComposeUiNodeCompanion.constructor;
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused and then updated below.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.setMeasurePolicy;
            // The measure policy, local map, key hash and modifier are written in this order; the
            // key hash must be set before applyKeyHash runs on the node.
            CommonUtils.setNodeProperty(impl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeUiNodeCompanion.setLocalMap;
            CommonUtils.setNodeProperty(impl, setLocalMap, rowLocals);
            Integer boxedRowKeyHash = rowKeyHash;
            NodeSetter setCompositeKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
            CommonUtils.setNodeProperty(impl, setCompositeKeyHash, boxedRowKeyHash);
            NodeAction applyKeyHash = ComposeUiNodeCompanion.applyKeyHash;
            CommonUtils.runNodeAction(impl, applyKeyHash);
            NodeSetter setModifier = ComposeUiNodeCompanion.setModifier;
            CommonUtils.setNodeProperty(impl, setModifier, rowModifier);
            // weighted column holding the primary and supporting texts
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, AlignmentCompanion.start, impl, 0);
            long columnKey = impl.compoundKeyHash;
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            LocalMap columnLocals = impl.currentLocalMap();
            Modifier columnModifier = ComposedModifiers.materialize(impl, weight);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            CommonUtils.setNodeProperty(impl, setMeasurePolicy, columnPolicy);
            CommonUtils.setNodeProperty(impl, setLocalMap, columnLocals);
            // Performs the same set-and-apply key-hash step as the outer row, combined into one
            // helper.
            MiscUtils.updateCompositeKeyHash(columnKeyHash, impl, setCompositeKeyHash, impl, applyKeyHash);
            CommonUtils.setNodeProperty(impl, setModifier, columnModifier);
            LocalKey typographyKey = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) impl.consume(typographyKey)).titleStyle;
            ColorScheme theme = this.$theme;
            // Only the primary text changes color with the active flag; the supporting text always
            // uses supportingTextColor.
            long textColor = active ? theme.activeTextColor : theme.inactiveTextColor;
            ClipUtils.text(this.$primaryText, null, titleStyle, textColor, 0, 0, false, null, impl, 0, 242);
            String supportingText = this.$supportingText;
            // Each branch opens its own replace group with a distinct key, so switching between
            // null and non-null supporting text replaces that slot instead of reusing it.
            if (supportingText == null) {
                impl.startReplaceGroup(446474973);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(446474974);
                ClipUtils.text(supportingText, null, ((Typography) impl.consume(typographyKey)).supportingStyle, theme.supportingTextColor, 0, 0, false, null, impl, 0, 242);
                impl.endGroup(false);
            }
            // Closes the column node that was opened above; the outer row stays open until the
            // end.
            impl.endGroup(true);
            // row of selectable chips, one per item
            float itemSpacing = style.itemSpacing;
            RowMeasurePolicy chipRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(itemSpacing, new SpacingAlignment()), AlignmentCompanion.top, impl, 0);
            long chipRowKey = impl.compoundKeyHash;
            int chipRowKeyHash = (int) (chipRowKey ^ chipRowKey >>> 32);
            LocalMap chipRowLocals = impl.currentLocalMap();
            // The chip row uses the bare modifier with no weight or fill, so it sizes to its
            // chips.
            Modifier chipRowModifier = ComposedModifiers.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            CommonUtils.setNodeProperty(impl, setMeasurePolicy, chipRowPolicy);
            CommonUtils.setNodeProperty(impl, setLocalMap, chipRowLocals);
            MiscUtils.updateCompositeKeyHash(chipRowKeyHash, impl, setCompositeKeyHash, impl, applyKeyHash);
            CommonUtils.setNodeProperty(impl, setModifier, chipRowModifier);
            // Wraps the whole loop in one group so that a change in the number of items stays
            // inside it.
            impl.startReplaceGroup(-1306598103);
            for (Object item : this.$items) {
                String label = (String) this.$itemLabel.invoke(item);
                // Selection is decided by equality with $itemHorizontalAlignment; with an empty
                // list nothing is drawn and no chip is selected.
                boolean selected = EqualityUtils.areEqual(item, $itemHorizontalAlignment);
                SuspendFunction onItemClick = this.$onItemClick;
                // The non-short-circuit | makes the composer record both checks every time, even
                // when the first one already reports a change.
                boolean invalid = impl.changed(onItemClick) | impl.changedInstance(item);
                Object onClick = impl.rememberedValue();
                remember: {
                    // The remembered callback is reused only when neither input changed and a
                    // value is already stored; otherwise a new one is built and stored for this
                    // item.
                    if (!invalid) {
                        Composer.Companion.getClass();
                        if (onClick != ComposerCompanion.empty) {
                            break remember;
                        }
                    }
                    onClick = new CallbackLambda(onItemClick, item, 2);
                    impl.updateRememberedValue(onClick);
                }
                Chips.selectableChip(label, selected, (NoArgFunction) onClick, null, null, impl, 0, 56);
            }
            // Closes, in order, the loop group, the chip row node and the outer row node.
            impl.endGroup(false);
            impl.endGroup(true);
            impl.endGroup(true);
        } else {
            // When skipping is allowed, the composer keeps the previous output of this whole
            // group.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
