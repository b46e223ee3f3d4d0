/*
 * Draws one toggle row inside a composition. invoke receives the current value as p0, the composer
 * as p1 and change flags as p2, and skips the whole group when the flags show nothing needs
 * redrawing. Otherwise it emits a full-width row node spaced by the theme, which holds a weighted
 * column with the label text and an optional description. After the column comes a button reading
 * On or Off. The label color follows enabled and p0, while the button's text, variant and click
 * action follow checked and state.
 */
package unnamed;

public final class ToggleChipContent implements Function3 {
    public final boolean checked;
    public final SuspendFunction state;
    public final boolean enabled;
    public final String label;
    public final ColorScheme colors;
    public final String description;

    public ToggleChipContent(boolean checked, SuspendFunction state, boolean enabled, String label, ColorScheme colors, String description) {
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
        // If neither bit 2 nor bit 4 says whether p0 changed, the composer is asked, and 4
        // (changed) or 2 (unchanged) is merged into the flags.
        if ((idx & 6) == 0) {
            idx |= ((ComposerImpl) composer).changed(boolValue) ? 4 : 2;
        }
        // Mask 19 keeps bits 1, 2 and 16. Only the result 18, meaning unchanged with bit 16 set
        // and bit 1 clear, lets shouldExecute skip the work.
        boolean shouldRun = (idx & 19) != 18;
        int forceFlag = idx & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            OpaqueKey opaqueKey = ComposeTheme.KEY;
            Modifier fillMaxWidth = SizeModifiers.fillWidth(Modifier.Companion, 1.0f);
            TimeCalculator.Companion.getClass();
            float padding = ((Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle)).spacing;
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedArrangement(padding, new ConcurrentUtils()), Alignments.rowAlignment, composerImpl, 48);
            long keyHash = composerImpl.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XORing its upper and lower halves.
            int id = (int) (keyHash ^ keyHash >>> 32);
            SessionState sessionState = composerImpl.currentCompositionLocalMap();
            Modifier modifier = CoroutineLauncher.materializeModifier(composerImpl, fillMaxWidth);
            UiNode.Companion.getClass();
            SessionDefaults sessionDefaults = UiNodeCompanion.CONSTRUCTOR;
            // A new node is created while the composer is inserting; otherwise the existing node
            // is reused.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(sessionDefaults);
            } else {
                composerImpl.useNode();
            }
            ParamType paramType = UiNodeCompanion.SET_MEASURE_POLICY;
            // The row node receives its measure policy, composition locals, key hash and modifier,
            // in that order.
            CursorUtil.setValue(composerImpl, paramType, rowPolicy);
            ParamType paramType2 = UiNodeCompanion.SET_LOCALS;
            CursorUtil.setValue(composerImpl, paramType2, sessionState);
            Integer boxedId = id;
            ParamType paramType3 = UiNodeCompanion.SET_KEY_HASH;
            CursorUtil.setValue(composerImpl, paramType3, boxedId);
            CursorUtil.applyBlock(composerImpl, UiNodeCompanion.KEY_HASH_BLOCK);
            ParamType paramType4 = UiNodeCompanion.SET_MODIFIER;
            CursorUtil.setValue(composerImpl, paramType4, modifier);
            // The column has weight 1 with fill on, so it takes all the width the button does not
            // use.
            WeightModifier columnWeight2 = new WeightModifier(1.0f, true);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(ArrangementMath.TOP, Alignments.columnAlignment, composerImpl, 0);
            long keyHash2 = composerImpl.compoundKeyHash;
            int id2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            SessionState sessionState2 = composerImpl.currentCompositionLocalMap();
            Modifier modifier2 = CoroutineLauncher.materializeModifier(composerImpl, columnWeight2);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(sessionDefaults);
            } else {
                composerImpl.useNode();
            }
            CursorUtil.setValue(composerImpl, paramType, columnPolicy);
            CursorUtil.setValue(composerImpl, paramType2, sessionState2);
            // Sets the column's key hash, doing in one call what the row's two key-hash steps did.
            ChannelSyncUtil.updateKeyHash(id2, composerImpl, paramType3, composerImpl, UiNodeCompanion.KEY_HASH_BLOCK);
            CursorUtil.setValue(composerImpl, paramType4, modifier2);
            TextStyle textStyle = ((Typography) composerImpl.consume(ResponsiveTheme.mediumStyle)).label;
            // The label is muted when disabled; otherwise it uses the active or inactive color
            // depending on p0. For example, enabled with p0 false gives inactiveColor.
            long j = !this.enabled ? this.colors.mutedColor : boolValue ? this.colors.activeColor : this.colors.inactiveColor;
            ClipUtils.text(this.label, null, textStyle, j, 0, 0, false, null, composerImpl, 0, 242);
            // The two branches open replace groups with different keys, so the composer can tell
            // whether the description is present. The null branch leaves its group empty.
            if (this.description == null) {
                composerImpl.startReplaceGroup(11101506);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(11101507);
                ClipUtils.text(this.description, null, ((Typography) composerImpl.consume(ResponsiveTheme.mediumStyle)).caption, this.colors.mutedColor, 0, 0, false, null, composerImpl, 0, 242);
                composerImpl.end(false);
            }
            // Closes the column node; the end(true) after the button closes the row.
            composerImpl.end(true);
            String text = this.checked ? "On" : "Off";
            ButtonVariant buttonVariant = this.checked ? ButtonVariant.Primary : ButtonVariant.Ghost;
            SuspendFunction suspendFunction = this.state;
            // Uses a single | so that both change checks always run.
            boolean inv = composerImpl.changedInstance(suspendFunction) | composerImpl.changed(this.checked);
            Object remembered = composerImpl.rememberedValue();
            // The click callback is rebuilt only when state or checked has changed, or when no
            // value has been remembered yet.
            if (inv || remembered == ComposeSentinels.EMPTY) {
                remembered = new ToggleCallback(suspendFunction, this.checked, 3);
                composerImpl.updateRememberedValue(remembered);
            }
            ButtonComposables.button(text, (Action) remembered, null, buttonVariant, null, this.enabled, composerImpl, 0, 20);
            composerImpl.end(true);
        } else {
            // Nothing needs redrawing, so the composer jumps past this group's contents.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
