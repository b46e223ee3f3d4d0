/*
 * Runs one of several composable bodies, restart calls or scroll and animation steps, chosen by
 * caseIndex, over three stored values and two call arguments. Each constructor fills arg1, arg2
 * and arg3 from its parameters in its own order, and invokeParked casts those slots and its two
 * arguments to the types its case expects. Cases 0 and 19 emit layout nodes themselves through the
 * composer, while most other composer cases forward to a screen function with a fixed
 * changed-flags value. Cases 12 and 15 take two Floats instead of a composer and flags, and every
 * case returns Unit.a.
 */
package unnamed;

import java.util.List;

import tv.solvirio.player.MainActivity;
import tv.solvirio.player.navigation.SolviRioAppKt;

/**
 * Each instance runs one case of invoke, picked by caseIndex. arg1, arg2 and arg3 are cast to
 * whatever that case expects, so a constructor must put each value in the slot its case reads, or
 * invoke throws ClassCastException.
 */
// The cases of ComposeContentLambda.java that nothing built constructs, with their constructors; out of the build
// (README). 0, 2, 4, 11: layouts and owners over types declared nowhere (ComposableLambda3, TimeCalculator policies,
// TextInputState, AnimationOwner/DisplayOptions); 1, 3, 5, 8, 13, 14, 16, 17, 18, 20 and the default: restart
// lambdas of screens drawn elsewhere or out (DataLoaderScreen, showCompanionSection with RemoteDisconnectScope,
// ContentSpec, LanguageSettingsScreen, PinDialogState,
// SettingsScope, StatefulScreen, ItemModel, ContentCardModel, FlowStateScreen, showVoiceSearch); 9: LifecycleEvent/
// LifecycleHost; 12 and 15: ResumeHost and ScrollFlingController/ScrollDispatcherHolder; 19: the update notes over
// TextSource/TextLambdas/PredicateSequence and layout-node internals (UpdateCardContent draws the notes).

public abstract class ComposeContentLambdaParked {
    /**
     * Selects the switch branch in invokeParked; any value without its own case, such as 6, 7, 10
     * or a negative number, runs the default branch.
     */
    public final int caseIndex;
    /**
     * The three slots are read back under different types per case, so their meaning comes from
     * caseIndex, not from their names: case 9 reads a LifecycleEvent from arg1, while case 1 reads
     * a Modifier there.
     */
    public final Object arg2;
    public final Object arg1;
    public final Object arg3;

    /**
     * Stores value in arg2, action in arg3 and modifier in arg1, the slot layout read by the
     * default branch (ValueProvider, Action, Modifier) and by case 18 (ContentCardModel, Action,
     * Modifier).
     */
    public ComposeContentLambdaParked(Object value, Action action, Modifier modifier, int unused, int caseIdx) {
        caseIndex = caseIdx;
        arg2 = value;
        arg3 = action;
        this.arg1 = modifier;
    }

    /**
     * Stores the values positionally, value in arg1, value2 in arg2 and function in arg3, the
     * order in which cases such as 9, 11, 12, 15 and 19 read their slots.
     */
    public ComposeContentLambdaParked(Object value, Object value2, LambdaFunction function, int unused, int caseIdx) {
        caseIndex = caseIdx;
        this.arg1 = value;
        arg2 = value2;
        arg3 = function;
    }

    /**
     * first and second are a Composer and its Integer changed flags in every case except 12 and
     * 15, where both are Floats; a null second throws NullPointerException in each case, because
     * it is either unboxed or has getClass called on it.
     */
    public final Object invokeParked(Object first, Object second) {
        int index = this.caseIndex;
        // Used only by case 19, as the vertical alignment of each note row.
        RowAlignment spec = AlignmentDefaults.rowVerticalAlignment;
        // Case 0 compares the slot value it reads from the composer with this object to decide
        // whether its callback must be built.
        CachedLambda sentinel = ComposeSentinels.empty;
        Unit result = null;
        boolean no = false;
        Unit unit = Unit.a;
        Object arg1 = this.arg1;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        switch (index) {
            case 0: 
                {
                    // Case 0 draws a box: the caller's modifier in arg1, the FavoriteStateFlow in
                    // arg2 and the child content in arg3.
                    Modifier modifier = (Modifier) arg1;
                    FavoriteStateFlow state = (FavoriteStateFlow) arg2;
                    ComposableLambda3 content = (ComposableLambda3) arg3;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // shouldRun is false only when the low two flag bits equal 2: flags 2 or 6
                    // give false, flags 0, 1 or 3 give true; defaultBits keeps just bit 0.
                    boolean shouldRun = (flags & 3) != 2;
                    int defaultBits = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // The box is built only when U accepts these two values; otherwise only X is
                    // called.
                    if (impl.U(defaultBits, shouldRun)) {
                        OpaqueKey key = ComposeTheme.opaqueKey;
                        Object callback = impl.R();
                        Composer.Companion.getClass();
                        // A StateCallbackLambda over the state is built and handed to m0 only when
                        // R returns the empty sentinel; any other value from R is used as the
                        // callback as it stands.
                        if (callback == sentinel) {
                            callback = new StateCallbackLambda(state, 0);
                            impl.m0(callback);
                        }
                        // composeModifier below works on this combined modifier, the caller's one
                        // with the callback attached, not on the bare one.
                        Modifier withDraw = AppUi.attachCallback(modifier, (SingleArgCallback) callback);
                        TimeCalculator.Companion.getClass();
                        // The box uses the box content alignment from AlignmentDefaults; the true
                        // flag goes to lookupOrCreate as given.
                        BoxLayoutPolicy styleSpec = ComposeDefaults.lookupOrCreate(AlignmentDefaults.boxContentAlignment, true);
                        long tag = impl.T;
                        // Shift binds tighter than XOR, so this is tag ^ (tag >>> 32), folding 64
                        // bits into 32: for tag 0x1_00000002 the halves 0x00000002 and 0x00000001
                        // give 3.
                        int tagHash = (int) (tag ^ tag >>> 32);
                        SessionState session = impl.m();
                        Modifier composed = CoroutineLauncher.composeModifier(impl, withDraw);
                        UiNodeFactory.Companion.getClass();
                        SessionDefaults factory = UiNodeSetters.nodeConstructor;
                        impl.g0();
                        // S decides whether the node is created with l(factory) or handled by p0;
                        // the setters below run in both branches.
                        if (impl.S) {
                            impl.l(factory);
                        } else {
                            impl.p0();
                        }
                        // Layout policy, session, key hash, update step and modifier are written
                        // in this order before content.invoke, so the children go into a node that
                        // is already configured.
                        CursorUtil.setValue(impl, UiNodeSetters.setLayoutPolicy, styleSpec);
                        CursorUtil.setValue(impl, UiNodeSetters.setSession, session);
                        Integer boxedHash = tagHash;
                        CursorUtil.setValue(impl, UiNodeSetters.setKeyHash, boxedHash);
                        CursorUtil.applyUpdate(impl, UiNodeSetters.nodeUpdate);
                        CursorUtil.setValue(impl, UiNodeSetters.setModifier, composed);
                        // The children get changed flags 0, and q(true) follows them.
                        content.invoke(impl, 0);
                        impl.q(true);
                    } else {
                        impl.X();
                    }
                    return unit;
                }
            case 1: 
                {
                    // Restart cases like this read the action from arg2, the modifier from arg1
                    // and the screen's state from arg3, then pass them in the callee's parameter
                    // order; the flags the callee gets come from updateChangedFlags over a fixed
                    // constant, here 1.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    DataLoaderScope scope = (DataLoaderScope) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ButtonComposables.DataLoaderScreen(action, modifier, scope, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 2: 
                {
                    // Here arg2 holds the TimeCalculator and arg3 the child content, with the
                    // constant 3073 given to updateChangedFlags.
                    Modifier modifier = (Modifier) arg1;
                    TimeCalculator calc = (TimeCalculator) arg2;
                    ComposableLambda3 content = (ComposableLambda3) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AppUi.ProgressStrip(modifier, calc, content, composer, AnimationRunner.updateChangedFlags(3073));
                    return unit;
                }
            case 3: 
                {
                    // Same slot layout and flag handling as case 1, with a RemoteDisconnectScope
                    // in arg3.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    RemoteDisconnectScope scope = (RemoteDisconnectScope) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    UiHelpers.showCompanionSection(action, modifier, scope, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 4: 
                {
                    // Same slot layout as case 2, with a TextInputState in arg2 and the constant
                    // 385.
                    Modifier modifier = (Modifier) arg1;
                    TextInputState textState = (TextInputState) arg2;
                    ComposableLambda3 content = (ComposableLambda3) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComposeHelpers.renderTextFieldLayout(modifier, textState, content, composer, AnimationRunner.updateChangedFlags(385));
                    return unit;
                }
            case 5: 
                {
                    // Same slot layout as case 1, with a ContentSpec in arg3.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    ContentSpec spec2 = (ContentSpec) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    CharUtils.showContentSpec(action, modifier, spec2, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 8: 
                {
                    // Same slot layout as case 1, with a LanguageSettingsState in arg3.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    LanguageSettingsState settingsState = (LanguageSettingsState) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AppUtils2.LanguageSettingsScreen(action, modifier, settingsState, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 9: 
                {
                    // arg1 is the event, arg2 the observer and arg3 the action, the positional
                    // order of the second constructor; constant 7.
                    LifecycleEvent event = (LifecycleEvent) arg1;
                    LifecycleHost observer = (LifecycleHost) arg2;
                    Action action = (Action) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    LifecycleEffects.onLifecycleEvent(event, observer, action, composer, AnimationRunner.updateChangedFlags(7));
                    return unit;
                }
            case 11: 
                {
                    // Owner in arg1, options in arg2, child content in arg3, with the same
                    // constant 385 as case 4.
                    AnimationOwner owner = (AnimationOwner) arg1;
                    DisplayOptions options = (DisplayOptions) arg2;
                    ComposableLambda3 content = (ComposableLambda3) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ClipUtils.ownerContent(owner, options, content, composer, AnimationRunner.updateChangedFlags(385));
                    return unit;
                }
            case 12: 
                {
                    // first is the float value handed to FloatUpdateLambda together with the host
                    // and owner; second is only checked to be a Float, and launch gets its two
                    // nulls and trailing 3 as written.
                    CoroutineScope scope = (CoroutineScope) arg1;
                    ResumeHost host = (ResumeHost) arg2;
                    AnimationOwner owner = (AnimationOwner) arg3;
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    CoroutineLauncher.launch(scope, null, null, new FloatUpdateLambda(floatValue, host, owner, null), 3);
                    return unit;
                }
            case 13: 
                {
                    // Same slot layout as case 1, with a PinDialogState in arg3.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    PinDialogState state = (PinDialogState) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ComposeHelpers.pinDialogHost(action, modifier, state, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 14: 
                {
                    // Same slot layout as case 1, with a SettingsScope in arg3.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    SettingsScope settings = (SettingsScope) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AnimationRunner.SettingsScreen(action, modifier, settings, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 15: 
                {
                    // holder.value is the total already dispatched, and each call asks to scroll
                    // only by floatValue minus that total, then adds back what performScroll
                    // reports. With holder.value 10, floatValue 25 and no reversal, 15 is
                    // requested; if 12 is consumed the holder becomes 22, so a next call with 25
                    // asks for the remaining 3.
                    FloatHolder holder = (FloatHolder) arg1;
                    ScrollFlingController controller = (ScrollFlingController) arg2;
                    ScrollDispatcherHolder source = (ScrollDispatcherHolder) arg3;
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    long axisVector = controller.toAxisVector(controller.reverseIfNeeded(floatValue - holder.value));
                    ScrollSourceType.Companion.getClass();
                    ScrollFlingController inner = source.controller;
                    // performScroll runs on the inner controller with its scroll scope and source
                    // 1, and its result goes back through toAxisFloat and reverseIfNeeded, the
                    // reverse of how the request was converted.
                    float delta = controller.reverseIfNeeded(controller.toAxisFloat(inner.performScroll(inner.scrollScope, axisVector, 1)));
                    holder.value += delta;
                    return unit;
                }
            case 16: 
                {
                    // The action slot holds a SingleArgCallback here, read from arg2 like the
                    // actions of case 1.
                    SingleArgCallback callback = (SingleArgCallback) arg2;
                    Modifier modifier = (Modifier) arg1;
                    ScreenState state = (ScreenState) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    ButtonComposables.StatefulScreen(callback, modifier, state, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 17: 
                {
                    // Same slot layout as case 1, with an ItemModel in arg3.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    ItemModel item = (ItemModel) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    SerializationUtil.ItemScreen(action, modifier, item, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 18: 
                {
                    // The card comes from arg2 and the action from arg3, the first constructor's
                    // layout; constant 9.
                    ContentCardModel card = (ContentCardModel) arg2;
                    Action action = (Action) arg3;
                    Modifier modifier = (Modifier) arg1;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AppUi.ContentCard(card, action, modifier, composer, AnimationRunner.updateChangedFlags(9));
                    return unit;
                }
            case 19: 
                {
                    // Case 19 reads the update info from arg1, the dimensions from arg2 and the
                    // colours from arg3, and draws one row for each string it derives from the
                    // notes.
                    UpdateInfo info = (UpdateInfo) arg1;
                    Dimensions dimensions = (Dimensions) arg2;
                    AppColors scheme = (AppColors) arg3;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean shouldRun = (flags & 3) != 2;
                    int defaultBits = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.U(defaultBits, shouldRun)) {
                        OpaqueKey key = ComposeTheme.opaqueKey;
                        String text = info.notes;
                        // A null notes value becomes an empty string, so TextSource always gets a
                        // non-null string.
                        String safe = text == null ? "" : text;
                        TextSource vk1 = new TextSource(4, safe);
                        TextLambdas transform = new TextLambdas(12);
                        MappedSequence filtered = new MappedSequence(vk1, transform, 2);
                        TextLambdas ordering = new TextLambdas(13);
                        // The notes pass through TextSource, a MappedSequence and a
                        // PredicateSequence before toList, and each resulting string gets its own
                        // row node.
                        for (String item : (List<String>) SequenceUtils.toList(new PredicateSequence(filtered, true, ordering))) {
                            float d = dimensions.spacing;
                            // Each row spaces its children by dimensions.spacing and aligns them
                            // with the shared row vertical alignment.
                            SpacedArrangement inset = new SpacedArrangement(d, new ConcurrentUtils());
                            EmptyModifier empty = Modifier.Companion;
                            TimeCalculator.Companion.getClass();
                            RowLayoutPolicy painter = RowLayouts.rowPolicy(inset, spec, impl, 0);
                            OpaqueKey key2 = ComposeTheme.opaqueKey;
                            long tag = impl.T;
                            int tagHash = (int) (tag ^ tag >>> 32);
                            SessionState session = impl.m();
                            Modifier composed = CoroutineLauncher.composeModifier(impl, empty);
                            UiNodeFactory.Companion.getClass();
                            SessionDefaults factory = UiNodeSetters.nodeConstructor;
                            impl.g0();
                            if (impl.S) {
                                impl.l(factory);
                            } else {
                                impl.p0();
                            }
                            CursorUtil.setValue(impl, UiNodeSetters.setLayoutPolicy, painter);
                            CursorUtil.setValue(impl, UiNodeSetters.setSession, session);
                            Integer boxedHash = tagHash;
                            CursorUtil.setValue(impl, UiNodeSetters.setKeyHash, boxedHash);
                            CursorUtil.applyUpdate(impl, UiNodeSetters.nodeUpdate);
                            CursorUtil.setValue(impl, UiNodeSetters.setModifier, composed);
                            Config textKey = ResponsiveTheme.mediumStyle;
                            // A middle-dot bullet in bulletColor, then the line itself in
                            // textColor, both in the body style read through
                            // ResponsiveTheme.mediumStyle; q(true) follows each row's two texts.
                            ClipUtils.styledText("\u00b7", null, ((AppTypography) impl.k(textKey)).body, scheme.bulletColor, 0, 0, false, null, impl, 6, 242);
                            ClipUtils.styledText(item, null, ((AppTypography) impl.k(textKey)).body, scheme.textColor, 0, 0, false, null, impl, 0, 242);
                            impl.q(true);
                        }
                    } else {
                        impl.X();
                    }
                    return unit;
                }
            case 20: 
                {
                    // Same slot layout as case 1, with a FlowStateViewModel in arg3.
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    FlowStateViewModel updater = (FlowStateViewModel) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AnimationRunner.FlowStateScreen(action, modifier, updater, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            // Any caseIndex without its own branch lands here: ValueProvider in arg2, Action in
            // arg3 and Modifier in arg1, the layout the first constructor stores.
            default: 
                {
                    ValueProvider provider = (ValueProvider) arg2;
                    Action action = (Action) arg3;
                    Modifier modifier = (Modifier) arg1;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    UiHelpers.showVoiceSearch(provider, action, modifier, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
        }
    }
}
