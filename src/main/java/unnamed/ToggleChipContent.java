package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.ComposerKt;
/**
 * Row content with a label and an optional description in a column weighted 1, followed by an
 * On/Off button.
 */
public final class ToggleChipContent implements Function3 {
    public final boolean checked;
    public final Function1 state;
    public final boolean enabled;
    public final String label;
    public final ColorScheme colors;
    public final String description;

    public ToggleChipContent(boolean checked, Function1 state, boolean enabled, String label, ColorScheme colors, String description) {
        this.checked = checked;
        this.state = state;
        this.enabled = enabled;
        this.label = label;
        this.colors = colors;
        this.description = description;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        boolean boolValue = (Boolean) p0;
        Composer composer = (Composer) p1;
        int idx = (Integer) p2;
        // When the caller gave no change bits for p0, they are computed here: 4 if the value
        // changed, 2 if it did not.
        if ((idx & 6) == 0) {
            idx |= ((Composer) composer).changed(boolValue) ? 4 : 2;
        }
        // The body runs unless the masked bits equal 18 and the force bit is clear. Otherwise
        // skipToGroupEnd keeps the previous output.
        boolean shouldRun = (idx & 19) != 18;
        int forceFlag = idx & 1;
        Composer composerImpl = (Composer) composer;
        if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
            Object opaqueKey = ComposerKt.getInvocation();
            Modifier fillMaxWidth = SizeModifiers.fillWidth(Modifier.Companion, 1.0f);
            TimeCalculator.Companion.getClass();
            float padding = ((Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle)).spacing;
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(padding, new ConcurrentUtils()), Alignments.rowAlignment, composerImpl, 48);
            long keyHash = composerImpl.getCompositeKeyHashCode();
            // The 64-bit key hash is folded to an int by xor-ing its high and low halves.
            int id = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap sessionState = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composerImpl, fillMaxWidth);
            ComposeUiNode.Companion.getClass();
            Function0 sessionDefaults = ComposeUiNode.Companion.getConstructor();
            composerImpl.startReusableNode();
            // A node is created on first composition and reused on later recompositions.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(sessionDefaults);
            } else {
                composerImpl.useNode();
            }
            Function2 paramType = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdaters.update(composerImpl, paramType, rowPolicy);
            Function2 paramType2 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdaters.update(composerImpl, paramType2, sessionState);
            Integer boxedId = id;
            Function2 paramType3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdaters.update(composerImpl, paramType3, boxedId);
            NodeUpdaters.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            Function2 paramType4 = ComposeUiNode.Companion.getSetModifier();
            NodeUpdaters.update(composerImpl, paramType4, modifier);
            WeightModifier columnWeight2 = new WeightModifier(1.0f, true);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementMath.TOP, Alignments.columnAlignment, composerImpl, 0);
            long keyHash2 = composerImpl.getCompositeKeyHashCode();
            int id2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            CompositionLocalMap sessionState2 = composerImpl.getCurrentCompositionLocalMap();
            Modifier modifier2 = ComposedModifierKt.materializeModifier(composerImpl, columnWeight2);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(sessionDefaults);
            } else {
                composerImpl.useNode();
            }
            NodeUpdaters.update(composerImpl, paramType, columnPolicy);
            NodeUpdaters.update(composerImpl, paramType2, sessionState2);
            ChannelSyncUtil.updateKeyHash(id2, composerImpl, paramType3, composerImpl, UiNodeCompanion.KEY_HASH_BLOCK);
            NodeUpdaters.update(composerImpl, paramType4, modifier2);
            TextStyle textStyle = ((Typography) composerImpl.consume(ResponsiveTheme.mediumStyle)).label;
            // When disabled, the colour is always muted. Otherwise it follows p0, while the button
            // text and variant follow the checked field.
            long j = !this.enabled ? this.colors.mutedColor : boolValue ? this.colors.activeColor : this.colors.inactiveColor;
            ClipUtils.text(this.label, null, textStyle, j, 0, 0, false, null, composerImpl, 0, 242);
            if (this.description == null) {
                // Each branch has its own group key, so adding or removing the description
                // replaces the group instead of patching it.
                composerImpl.startReplaceGroup(11101506);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(11101507);
                ClipUtils.text(this.description, null, ((Typography) composerImpl.consume(ResponsiveTheme.mediumStyle)).caption, this.colors.mutedColor, 0, 0, false, null, composerImpl, 0, 242);
                composerImpl.endReplaceGroup();
            }
            // This closes the column node started above, and the final end(true) closes the row.
            composerImpl.endNode();
            String text = this.checked ? "On" : "Off";
            ButtonVariant buttonVariant = this.checked ? ButtonVariant.Primary : ButtonVariant.Ghost;
            Function1 suspendFunction = this.state;
            // The callback is rebuilt only on first composition or when state or checked changes.
            // Otherwise the remembered instance is reused.
            boolean inv = composerImpl.changedInstance(suspendFunction) | composerImpl.changed(this.checked);
            Object remembered = composerImpl.rememberedValue();
            if (inv || remembered == Composer.Companion.getEmpty()) {
                remembered = new ToggleCallback(suspendFunction, this.checked, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            ButtonComposables.button(text, (Function0) remembered, null, buttonVariant, null, this.enabled, composerImpl, 0, 20);
            composerImpl.endNode();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
