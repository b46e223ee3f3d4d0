package unnamed;

/**
 * One class serves five composable bodies, chosen by variant. Variant 4 and the default build the
 * "Adult content" and "PIN" sections, whose content is variant 0 and variant 1. Those two wrap a
 * card around variant 2 and variant 3, which draw the row itself. Every variant returns the shared
 * unit value.
 */
public final class ParentalControlContent implements ComposableContent {
    public final int variant;
    public final ParentalUiState state;
    public final InsetsHolder styles;
    public final ParentalControlsViewModel pinActions;
    public final ColorScheme colors;

    public ParentalControlContent(InsetsHolder styles, ParentalUiState state, ParentalControlsViewModel pinActions,
            ColorScheme colors, int variant) {
        this.variant = variant;
        this.styles = styles;
        this.state = state;
        this.pinActions = pinActions;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        int variant = this.variant;
        HorizontalAlign start = LayoutAlignments.start;
        VerticalArrangement top = Arrangements.top;
        VerticalAlign centerVertically = LayoutAlignments.centerVertically;
        EmptyMarker empty = ComposerCompanion.EMPTY;
        ColorScheme colors = this.colors;
        ParentalUiState state = this.state;
        InsetsHolder styles = this.styles;
        UnitResult unit = UnitResult.INSTANCE;
        switch (variant) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) o1;
                int changed = (Integer) o2;
                // shouldRun is false only when bit 4 is set and bit 0 is clear. shouldExecute
                // makes the final call, and when it declines, the whole group is skipped.
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    TraceToken trace = ComposeTracing.MARKER;
                    // Key 2043488097 must stay unique to this call site. The remembered lambda is
                    // variant 2, built from the same fields.
                    SettingsCards.card(null, ComposableLambdas.remember(2043488097,
                            new ParentalControlContent(this.styles, this.state, this.pinActions, this.colors, 2),
                            composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ComposerImpl composer = (ComposerImpl) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    TraceToken trace = ComposeTracing.MARKER;
                    SettingsCards.card(null, ComposableLambdas.remember(-1087898014,
                            new ParentalControlContent(this.styles, this.state, this.pinActions, this.colors, 3),
                            composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                boolean focused = (Boolean) o;
                ComposerImpl composer = (ComposerImpl) o1;
                int changed = (Integer) o2;
                // When bits 1 and 2 say nothing about focused yet, the composer is asked. 4 means
                // focused changed and 2 means it did not, so an incoming 0 becomes 4 on a focus
                // change.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(focused) ? 4 : 2;
                }
                // With the focused bits folded in, a value of 18 under 0x13 means focused is
                // unchanged and bit 0 is clear. That is the only case that lets the row skip.
                boolean shouldRun = (changed & 0x13) != 18;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    TraceToken trace = ComposeTracing.MARKER;
                    UiModifier rowModifier = SizeModifiers.fillMaxWidth(UiModifier.Companion, 1.0F);
                    float spacing = styles.spacingMedium;
                    RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(spacing, new StartAligner()),
                            centerVertically, composer, 48);
                    // Fold the 64-bit key hash into an int.
                    long rowKey = composer.compoundKeyHash;
                    // For example, a key of 0x0000000500000003 folds to 3 ^ 5 = 6.
                    int rowHash = (int) (rowKey ^ rowKey >>> 32);
                    LocalValues rowLocals = composer.currentCompositionLocalMap();
                    UiModifier rowMaterialized = RuntimeHelpers.materializeModifier(composer, rowModifier);
                    NodeFactory constructor = UiNodeCompanion.CONSTRUCTOR;
                    // A node is created only while the composer is inserting. On recomposition the
                    // node in this slot is reused and its policy, locals, key hash and modifier
                    // are set again.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = UiNodeCompanion.SET_LOCALS;
                    NodeUpdater.set(composer, setLocals, rowLocals);
                    Integer rowHashValue = rowHash;
                    NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                    NodeUpdater.set(composer, setKeyHash, rowHashValue);
                    NodeCallback onKeyHash = UiNodeCompanion.ON_KEY_HASH;
                    NodeUpdater.apply(composer, onKeyHash);
                    NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
                    NodeUpdater.set(composer, setModifier, rowMaterialized);
                    // Weight 1 with fill makes the text column take all the width the button
                    // leaves, so the button sits at the row's end.
                    WeightElement weight = new WeightElement(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                    long columnKey = composer.compoundKeyHash;
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    LocalValues columnLocals = composer.currentCompositionLocalMap();
                    UiModifier columnMaterialized = RuntimeHelpers.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, setLocals, columnLocals);
                    // This sets the same key hash and runs the same callback as the row, done
                    // through one helper.
                    MiscHelpers.setKeyHash(columnHash, composer, setKeyHash, composer, onKeyHash);
                    NodeUpdater.set(composer, setModifier, columnMaterialized);
                    ParentalSettings settings = state.settings;
                    boolean adultShown = settings.adultShown;
                    // Both flags read the same field, so the title and the button branch always
                    // agree.
                    boolean showHide = settings.adultShown;
                    String title = adultShown ? "Adult content is shown" : "Adult content is hidden";
                    LocalKey typographyKey = ThemeLocals.LOCAL_TYPOGRAPHY;
                    TextViews.text(title, null, ((TypeScale) composer.consume(typographyKey)).titleStyle,
                            focused ? colors.activeText : colors.inactiveText, 0, 0, false, null, composer, 0, 242);
                    TextViews.text(showHide ? "Hiding it does not need the PIN."
                            : "Nothing marked adult appears anywhere on this television.", null,
                            ((TypeScale) composer.consume(typographyKey)).bodyStyle, colors.secondaryText, 0, 0, false,
                            null, composer, 0, 242);
                    // This closes the column node only. The button that follows becomes the row's
                    // second child.
                    composer.end(true);
                    if (showHide) {
                        // Each branch opens its own replace group with a distinct key. The empty
                        // else group keeps the group structure the same shape whichever way
                        // showHide flips.
                        composer.startReplaceGroup(1969644418);
                        ParentalControlsViewModel pinActions = this.pinActions;
                        boolean actionsChanged = composer.changed(pinActions);
                        Object hideAction = composer.rememberedValue();
                        // The callback is rebuilt only when pinActions differs or the slot is
                        // still empty, so recompositions reuse one instance.
                        if (actionsChanged || hideAction == empty) {
                            hideAction = new IndexedCallback(8, pinActions);
                            composer.updateRememberedValue(hideAction);
                        }
                        Buttons.button("Hide", (Callback) hideAction, null, ButtonStyle.Secondary, null, false, composer,
                                3078, 52);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1969888357);
                        composer.end(false);
                    }
                    // This closes the row node opened at the top of this variant.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                boolean focused = (Boolean) o;
                ComposerImpl composer = (ComposerImpl) o1;
                int changed = (Integer) o2;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(focused) ? 4 : 2;
                }
                boolean shouldRun = (changed & 0x13) != 18;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    TraceToken trace = ComposeTracing.MARKER;
                    UiModifier rowModifier = SizeModifiers.fillMaxWidth(UiModifier.Companion, 1.0F);
                    // This card uses the small spacing, while the adult-content card uses the
                    // medium one.
                    float spacing = styles.spacingSmall;
                    RowPolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(spacing, new StartAligner()),
                            centerVertically, composer, 48);
                    long rowKey = composer.compoundKeyHash;
                    int rowHash = (int) (rowKey ^ rowKey >>> 32);
                    LocalValues rowLocals = composer.currentCompositionLocalMap();
                    UiModifier rowMaterialized = RuntimeHelpers.materializeModifier(composer, rowModifier);
                    NodeFactory constructor = UiNodeCompanion.CONSTRUCTOR;
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeCompanion.SET_MEASURE_POLICY;
                    NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = UiNodeCompanion.SET_LOCALS;
                    NodeUpdater.set(composer, setLocals, rowLocals);
                    Integer rowHashValue = rowHash;
                    NodeSetter setKeyHash = UiNodeCompanion.SET_KEY_HASH;
                    NodeUpdater.set(composer, setKeyHash, rowHashValue);
                    NodeCallback onKeyHash = UiNodeCompanion.ON_KEY_HASH;
                    NodeUpdater.apply(composer, onKeyHash);
                    NodeSetter setModifier = UiNodeCompanion.SET_MODIFIER;
                    NodeUpdater.set(composer, setModifier, rowMaterialized);
                    WeightElement weight = new WeightElement(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composer, 0);
                    long columnKey = composer.compoundKeyHash;
                    int columnHash = (int) (columnKey ^ columnKey >>> 32);
                    LocalValues columnLocals = composer.currentCompositionLocalMap();
                    UiModifier columnMaterialized = RuntimeHelpers.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composer, setLocals, columnLocals);
                    MiscHelpers.setKeyHash(columnHash, composer, setKeyHash, composer, onKeyHash);
                    NodeUpdater.set(composer, setModifier, columnMaterialized);
                    ParentalSettings settings = state.settings;
                    boolean pinSet = settings.pinSet;
                    boolean hasPin = settings.pinSet;
                    String title = pinSet ? "A PIN is set" : "No PIN yet";
                    LocalKey typographyKey = ThemeLocals.LOCAL_TYPOGRAPHY;
                    TextViews.text(title, null, ((TypeScale) composer.consume(typographyKey)).titleStyle,
                            focused ? colors.activeText : colors.inactiveText, 0, 0, false, null, composer, 0, 242);
                    TextViews.text(hasPin ? "Changing or removing it needs the current PIN."
                            : "Without one, anyone holding the remote can show adult content.", null,
                            ((TypeScale) composer.consume(typographyKey)).bodyStyle, colors.secondaryText, 0, 0, false,
                            null, composer, 0, 242);
                    composer.end(true);
                    ParentalControlsViewModel pinActions = this.pinActions;
                    if (hasPin) {
                        composer.startReplaceGroup(1534500164);
                        // Change and Remove are both disabled while the state reports locked, and
                        // each reads isLocked on its own.
                        boolean changeEnabled = !state.isLocked();
                        boolean actionsChanged = composer.changed(pinActions);
                        Object changeAction = composer.rememberedValue();
                        if (actionsChanged || changeAction == empty) {
                            changeAction = new MethodRef(0, pinActions, ParentalControlsViewModel.class, "changePin",
                                    "changePin()V", 0, 23);
                            composer.updateRememberedValue(changeAction);
                        }
                        Buttons.button("Change", (Callback) changeAction, null, null, null, changeEnabled, composer, 6,
                                28);
                        boolean removeEnabled = !state.isLocked();
                        // Remove has its own changed check and remembered slot, separate from
                        // Change's. Slots are positional and are read in call order.
                        boolean actionsChangedAgain = composer.changed(pinActions);
                        Object removeAction = composer.rememberedValue();
                        if (actionsChangedAgain || removeAction == empty) {
                            removeAction = new MethodRef(0, pinActions, ParentalControlsViewModel.class, "removePin",
                                    "removePin()V", 0, 24);
                            composer.updateRememberedValue(removeAction);
                        }
                        Buttons.button("Remove", (Callback) removeAction, null, ButtonStyle.Destructive, null,
                                removeEnabled, composer, 3078, 20);
                        composer.end(false);
                    } else {
                        // With no PIN there is only the "Set a PIN" button, in a group keyed apart
                        // from the has-PIN branch.
                        composer.startReplaceGroup(1535096108);
                        boolean actionsChanged = composer.changed(pinActions);
                        Object setAction = composer.rememberedValue();
                        if (actionsChanged || setAction == empty) {
                            setAction = new MethodRef(0, pinActions, ParentalControlsViewModel.class, "setFirstPin",
                                    "setFirstPin()V", 0, 25);
                            composer.updateRememberedValue(setAction);
                        }
                        Buttons.button("Set a PIN", (Callback) setAction, null, ButtonStyle.Primary, null, false,
                                composer, 3078, 52);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    TraceToken trace = ComposeTracing.MARKER;
                    ParentalUiState sectionState = this.state;
                    // The section receives adultShown in its Object[] beside the content lambda.
                    // The lambda key must stay unique to this site.
                    SettingsCards.section("Adult content", null,
                            "Channels, films and series your provider marks as adult, and anything whose category names it. Hidden everywhere at once \u2014 the channel list, the guide, both catalogues, search, the home screen and the phone companion.",
                            new Object[]{sectionState.settings.adultShown},
                            ComposableLambdas.remember(-977626693,
                                    new ParentalControlContent(this.styles, sectionState, this.pinActions, this.colors, 0),
                                    composer),
                            composer, 24582, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposerImpl composer = (ComposerImpl) o1;
                int changed = (Integer) o2;
                boolean shouldRun = (changed & 0x11) != 16;
                if (composer.shouldExecute(changed & 1, shouldRun)) {
                    TraceToken trace = ComposeTracing.MARKER;
                    ParentalUiState sectionState = this.state;
                    // The section receives pinSet in its Object[] beside the content lambda, whose
                    // key differs from the adult section's.
                    SettingsCards.section("PIN", null,
                            "4 digits, entered on the television. Wrong entries are counted, and the pad closes for a while after a few of them \u2014 that count survives closing the app, which is what stops it being guessed at leisure.",
                            new Object[]{sectionState.settings.pinSet},
                            ComposableLambdas.remember(185954492,
                                    new ParentalControlContent(this.styles, sectionState, this.pinActions, this.colors, 1),
                                    composer),
                            composer, 24582, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * This sets the same fields as the first constructor, with state placed before styles in the
     * argument list.
     */
    public ParentalControlContent(ParentalUiState state, InsetsHolder styles, ParentalControlsViewModel pinActions,
            ColorScheme colors, int variant) {
        this.variant = variant;
        this.state = state;
        this.styles = styles;
        this.pinActions = pinActions;
        this.colors = colors;
    }
}
