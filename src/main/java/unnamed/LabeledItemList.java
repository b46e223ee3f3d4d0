package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.Alignment;
/**
 * Composable body for one labelled row. A weighted column holds the primary and optional
 * supporting text, and a row of chips follows it, one chip per item. The active flag picks the
 * text colour.
 */
public final class LabeledItemList implements Function3 {
    public final Object $itemHorizontalAlignment;
    public final List $items;
    public final Function1 $itemLabel;
    public final Function1 $onItemClick;
    public final String $primaryText;
    public final Dimensions $style;
    public final String $supportingText;
    public final ColorScheme $theme;

    public LabeledItemList(Dimensions style, String primaryText, ColorScheme theme, String supportingText, List items, Function1 itemLabel, Object itemHorizontalAlignment, Function1 onItemClick) {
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
        // If the caller gave no change bits for active (bits 1-2 both zero), compare it against
        // the stored slot: 4 means changed, 2 means unchanged.
        if ((changed & 6) == 0) {
            changed |= ((Composer) composer).changed(active) ? 4 : 2;
        }
        // The mask keeps the force bit (1), the active state bits and bit 0x10. The body may be
        // skipped only when these equal 18, meaning active is unchanged plus bit 0x10. Any other
        // value forces execution.
        boolean mayExecute = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        Composer impl = (Composer) composer;
        if (impl.shouldExecute(mayExecute, forceFlag)) {
            ProvidableLocal unusedLocal = LocalValues.current;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rowSize = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            Alignment.Companion.getClass();
            Dimensions style = this.$style;
            float horizontalSpacing = style.horizontalSpacing;
            // outer row: texts on the left, chips on the right
            RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(horizontalSpacing, new SpacingAlignment()), Alignment.Companion.getCenterVertically(), impl, 48);
            long rowKey = impl.getCompositeKeyHashCode();
            // Folds the 64-bit compound key into an int by XOR of its high and low halves. For
            // example, 0x0000000100000002 becomes 3.
            int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
            LocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(impl, rowSize);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // The node is created on first composition and reused after that. Its properties are
            // set in both cases, so the order of the setters below stays the same.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdaters.update(impl, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdaters.update(impl, setLocalMap, rowLocals);
            Integer boxedRowKeyHash = rowKeyHash;
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdaters.update(impl, setCompositeKeyHash, boxedRowKeyHash);
            Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdaters.reconcile(impl, applyKeyHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdaters.update(impl, setModifier, rowModifier);
            // weighted column holding the primary and supporting texts
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, Alignment.Companion.getStart(), impl, 0);
            long columnKey = impl.getCompositeKeyHashCode();
            int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
            LocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(impl, weight);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdaters.update(impl, setMeasurePolicy, columnPolicy);
            NodeUpdaters.update(impl, setLocalMap, columnLocals);
            MiscUtils.updateCompositeKeyHash(columnKeyHash, impl, setCompositeKeyHash, impl, applyKeyHash);
            NodeUpdaters.update(impl, setModifier, columnModifier);
            LocalKey typographyKey = TypographyLocals.localTypography;
            TextStyle titleStyle = ((Typography) impl.consume(typographyKey)).titleStyle;
            ColorScheme theme = this.$theme;
            long textColor = active ? theme.activeTextColor : theme.inactiveTextColor;
            ClipUtils.text(this.$primaryText, null, titleStyle, textColor, 0, 0, false, null, impl, 0, 242);
            String supportingText = this.$supportingText;
            // Two different group keys keep the with-text and without-text shapes apart in the
            // slot table. When supportingText switches between null and non-null, the group is
            // replaced.
            if (supportingText == null) {
                impl.startReplaceGroup(446474973);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(446474974);
                ClipUtils.text(supportingText, null, ((Typography) impl.consume(typographyKey)).supportingStyle, theme.supportingTextColor, 0, 0, false, null, impl, 0, 242);
                impl.endReplaceGroup();
            }
            // Closes the text column. The two endGroup(true) calls at the end close the chip row
            // and then the outer row, mirroring the order the nodes were started.
            impl.endNode();
            // row of selectable chips, one per item
            float itemSpacing = style.itemSpacing;
            RowMeasurePolicy chipRowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(itemSpacing, new SpacingAlignment()), Alignment.Companion.getTop(), impl, 0);
            long chipRowKey = impl.getCompositeKeyHashCode();
            int chipRowKeyHash = (int) (chipRowKey ^ chipRowKey >>> 32);
            LocalMap chipRowLocals = impl.getCurrentCompositionLocalMap();
            Modifier chipRowModifier = ComposedModifierKt.materializeModifier(impl, modifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdaters.update(impl, setMeasurePolicy, chipRowPolicy);
            NodeUpdaters.update(impl, setLocalMap, chipRowLocals);
            MiscUtils.updateCompositeKeyHash(chipRowKeyHash, impl, setCompositeKeyHash, impl, applyKeyHash);
            NodeUpdaters.update(impl, setModifier, chipRowModifier);
            impl.startReplaceGroup(-1306598103);
            for (Object item : this.$items) {
                String label = (String) this.$itemLabel.invoke(item);
                // An item is selected when it equals $itemHorizontalAlignment.
                boolean selected = EqualityUtils.areEqual(item, $itemHorizontalAlignment);
                Function1 onItemClick = this.$onItemClick;
                // The non-short-circuit | makes both change checks run on every pass, so each
                // records its slot. Using || could skip the second check and shift the slots that
                // follow.
                boolean invalid = impl.changed(onItemClick) | impl.changedInstance(item);
                Object onClick = impl.rememberedValue();
                // Reuses the stored click callback unless the callback or the item changed, or
                // nothing has been stored yet.
                remember: {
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
            impl.endReplaceGroup();
            impl.endNode();
            impl.endNode();
        } else {
            // Nothing relevant changed, so the whole group is skipped.
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
