package unnamed;

import java.util.List;

import tv.solvirio.player.MainActivity;
import tv.solvirio.player.navigation.SolviRioAppKt;

/**
 * Each instance runs one case of invoke, picked by caseIndex. arg1, arg2 and arg3 are cast to
 * whatever that case expects, so a constructor must put each value in the slot its case reads, or
 * invoke throws ClassCastException.
 */
public final class ComposeContentLambda implements SuspendFunction2 {
    public final int caseIndex;
    public final Object arg2;
    public final Object arg1;
    public final Object arg3;

    /**
     * Fixes case 10, which reads the activity from arg1, the view model from arg3 and the state
     * from arg2.
     */
    public ComposeContentLambda(MainActivity activity, VersionCheckViewModel viewModel, FavoriteStateFlow state) {
        caseIndex = 10;
        this.arg1 = activity;
        this.arg3 = viewModel;
        arg2 = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.caseIndex;
        RowAlignment spec = AlignmentDefaults.rowVerticalAlignment;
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
                    Modifier modifier = (Modifier) arg1;
                    FavoriteStateFlow state = (FavoriteStateFlow) arg2;
                    ComposableLambda3 content = (ComposableLambda3) arg3;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // The body is skipped only when the low two bits equal 2, e.g. flags 2 or 6;
                    // flags 0, 1 and 3 all run it.
                    boolean shouldRun = (flags & 3) != 2;
                    int defaultBits = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.U(defaultBits, shouldRun)) {
                        OpaqueKey key = ComposeTheme.opaqueKey;
                        Object callback = impl.R();
                        Composer.Companion.getClass();
                        // The callback is built only while the stored value is the empty sentinel.
                        // The captured state is never compared, so a different state object on a
                        // later pass keeps the first callback.
                        if (callback == sentinel) {
                            callback = new StateCallbackLambda(state, 0);
                            impl.m0(callback);
                        }
                        Modifier withDraw = AppUi.attachCallback(modifier, (SingleArgCallback) callback);
                        TimeCalculator.Companion.getClass();
                        BoxLayoutPolicy styleSpec = ComposeDefaults.lookupOrCreate(AlignmentDefaults.boxContentAlignment, true);
                        long tag = impl.T;
                        // Folds the 64-bit tag into an int by XOR-ing its high and low halves,
                        // e.g. 0x1_00000002 gives 1 ^ 2 = 3.
                        int tagHash = (int) (tag ^ tag >>> 32);
                        SessionState session = impl.m();
                        Modifier composed = CoroutineLauncher.composeModifier(impl, withDraw);
                        UiNodeFactory.Companion.getClass();
                        SessionDefaults factory = UiNodeSetters.nodeConstructor;
                        // The setter calls below must stay after this branch and before the
                        // content is invoked; cases 6 and 19 repeat the same order.
                        impl.g0();
                        if (impl.S) {
                            impl.l(factory);
                        } else {
                            impl.p0();
                        }
                        CursorUtil.setValue(impl, UiNodeSetters.setLayoutPolicy, styleSpec);
                        CursorUtil.setValue(impl, UiNodeSetters.setSession, session);
                        Integer boxedHash = tagHash;
                        CursorUtil.setValue(impl, UiNodeSetters.setKeyHash, boxedHash);
                        CursorUtil.applyUpdate(impl, UiNodeSetters.nodeUpdate);
                        CursorUtil.setValue(impl, UiNodeSetters.setModifier, composed);
                        content.invoke(impl, 0);
                        impl.q(true);
                    } else {
                        impl.X();
                    }
                    return unit;
                }
            case 1: 
                {
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    DataLoaderScope scope = (DataLoaderScope) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    // The flags argument is only cast, so a non-Integer still fails here; the call
                    // gets a fixed flag value instead, as in the other delegating cases.
                    ButtonComposables.DataLoaderScreen(action, modifier, scope, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 2: 
                {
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
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    ContentSpec spec2 = (ContentSpec) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    CharUtils.showContentSpec(action, modifier, spec2, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 6: 
                {
                    Dimensions dimensions = (Dimensions) arg1;
                    AnimatedValue animated = (FavoriteStateFlow) arg2;
                    FavoriteViewModel viewModel = (FavoriteViewModel) arg3;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    boolean shouldRun = (flags & 3) != 2;
                    int defaultBits = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.U(defaultBits, shouldRun)) {
                        OpaqueKey key = ComposeTheme.opaqueKey;
                        // The row and both of its buttons are emitted only when there is at least
                        // one entry; zero entries compose nothing in this branch.
                        if (((FavoritesUiState) animated.getValue()).entries.count() > 0) {
                            impl.d0(-629252859);
                            float d = dimensions.spacing;
                            SpacedArrangement inset = new SpacedArrangement(d, new ConcurrentUtils());
                            EmptyModifier empty = Modifier.Companion;
                            TimeCalculator.Companion.getClass();
                            RowLayoutPolicy painter = RowLayouts.rowPolicy(inset, spec, impl, 0);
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
                            int d1 = ((FavoritesUiState) animated.getValue()).entries.missingCount;
                            ButtonVariant buttonStyle = ButtonVariant.Ghost;
                            // The remove button appears only for a positive missing count, and its
                            // label embeds that count.
                            if (d1 > 0) {
                                impl.d0(1870482032);
                                String removeLabel = DatabaseOpsKt.concatWithInt("Remove ", ((FavoritesUiState) animated.getValue()).entries.missingCount, " missing");
                                boolean removeChanged = impl.i(viewModel);
                                Object callback = impl.R();
                                // The removeMissing reference is rebuilt when the view model
                                // changed or nothing is stored yet; otherwise the stored one is
                                // reused.
                                reuseRemove: {
                                    if (!removeChanged) {
                                        Composer.Companion.getClass();
                                        if (callback != sentinel) {
                                            break reuseRemove;
                                        }
                                    }
                                    ToggleFavoriteReference ref = new ToggleFavoriteReference(0, viewModel, FavoriteViewModel.class, "removeMissing", "removeMissing()V", 0, 11);
                                    impl.m0(ref);
                                    callback = ref;
                                }
                                ButtonComposables.ActionButton(removeLabel, (Action) (ReferencedFunction) callback, null, buttonStyle, null, false, impl, 3072, 52);
                                impl.q(false);
                            } else {
                                impl.d0(1870743269);
                                impl.q(false);
                            }
                            String label;
                            // While confirmingClear is set, the label asks for a second press and
                            // the button below switches to the Destructive variant.
                            if (((FavoritesUiState) animated.getValue()).confirmingClear) {
                                label = "Press again to clear";
                            } else {
                                ItemType itemType = ((FavoritesUiState) animated.getValue()).filterType;
                                int bucket;
                                // A null filter type maps to -1 and the generic "Clear My List"
                                // label; buckets 1, 2 and 3 give channels, movies and TV series.
                                if (itemType == null) {
                                    bucket = -1;
                                } else {
                                    bucket = FavoritesWhenMappings.$SwitchMap$unnamed$ItemType[itemType.ordinal()];
                                }
                                if (bucket != -1) {
                                    if (bucket != 1) {
                                        if (bucket != 2) {
                                            if (bucket != 3) {
                                                // Any other bucket calls throwDefault and returns
                                                // null rather than Unit, so a bucket beyond 3 needs
                                                // its own label here.
                                                MediaCallbackAdapter.throwDefault();
                                                return result;
                                            }
                                            label = "Clear TV series";
                                        } else {
                                            label = "Clear movies";
                                        }
                                    } else {
                                        label = "Clear channels";
                                    }
                                } else {
                                    label = "Clear My List";
                                }
                            }
                            ButtonVariant buttonStyle2 = ((FavoritesUiState) animated.getValue()).confirmingClear ? ButtonVariant.Destructive : buttonStyle;
                            // Same reuse rule as the remove button, bound to clear instead.
                            boolean changed = impl.i(viewModel);
                            Object callback = impl.R();
                            reuseClear: {
                                if (!changed) {
                                    Composer.Companion.getClass();
                                    if (callback != sentinel) {
                                        break reuseClear;
                                    }
                                }
                                ToggleFavoriteReference ref = new ToggleFavoriteReference(0, viewModel, FavoriteViewModel.class, "clear", "clear()V", 0, 12);
                                impl.m0(ref);
                                callback = ref;
                            }
                            ButtonComposables.ActionButton(label, (Action) (ReferencedFunction) callback, null, buttonStyle2, null, false, impl, 0, 52);
                            impl.q(true);
                            impl.q(false);
                        } else {
                            impl.d0(-628023740);
                            impl.q(false);
                        }
                    } else {
                        impl.X();
                    }
                    result = unit;
                    return result;
                }
            case 7: 
                {
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    GuideSettingsState guideState = (GuideSettingsState) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AppHelpersKt.TvGuideScreen(action, modifier, guideState, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
            case 8: 
                {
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
                    LifecycleEvent event = (LifecycleEvent) arg1;
                    LifecycleHost observer = (LifecycleHost) arg2;
                    Action action = (Action) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    LifecycleEffects.onLifecycleEvent(event, observer, action, composer, AnimationRunner.updateChangedFlags(7));
                    return unit;
                }
            case 10: 
                {
                    MainActivity activity = (MainActivity) arg1;
                    VersionCheckViewModel viewModel = (VersionCheckViewModel) arg3;
                    AnimatedValue animated = (FavoriteStateFlow) arg2;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    MainActivityCompanion companion = MainActivity.Companion;
                    boolean shouldRun = (flags & 3) != 2 ? true : no;
                    int defaultBits = flags & 1;
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.U(defaultBits, shouldRun)) {
                        OpaqueKey key = ComposeTheme.opaqueKey;
                        MainState value = (MainState) animated.getValue();
                        RemoteBridge remoteBridge = activity.remoteBridge;
                        // remoteBridge must be assigned before the first composition; if
                        // throwLateinit returns, throw null still ends in a NullPointerException.
                        if (remoteBridge == null) {
                            UiHelpers.throwLateinit("remoteBridge");
                            throw null;
                        }
                        ArrangementKind arrangement = ArrangementKind.KIND_5;
                        // Bitwise | runs both checks on every pass; || would skip the activity
                        // check whenever the view model changed.
                        boolean reuseRemote = impl.i(viewModel) | impl.i(activity);
                        Object callback = impl.R();
                        reuseRemoteLabel: {
                            if (!reuseRemote) {
                                Composer.Companion.getClass();
                                if (callback != sentinel) {
                                    break reuseRemoteLabel;
                                }
                            }
                            // Rebuilt when the view model or the activity changed, or when nothing
                            // is stored yet.
                            callback = new ActivityCallbackLambda(viewModel, activity, 28);
                            impl.m0(callback);
                        }
                        SingleArgCallback dismiss = (SingleArgCallback) callback;
                        // Depends on the view model alone, so an activity change keeps the stored
                        // dismissBanner reference.
                        boolean reuseBanner = impl.i(viewModel);
                        Object callback2 = impl.R();
                        reuseBannerLabel: {
                            if (!reuseBanner) {
                                Composer.Companion.getClass();
                                if (callback2 != sentinel) {
                                    break reuseBannerLabel;
                                }
                            }
                            ToggleFavoriteReference ref = new ToggleFavoriteReference(0, viewModel, VersionCheckViewModel.class, "dismissBanner", "dismissBanner()V", 0, 19);
                            impl.m0(ref);
                            callback2 = ref;
                        }
                        SolviRioAppKt.SolviRioApp(value, remoteBridge, arrangement, dismiss, (Action) (ReferencedFunction) callback2, null, impl, 392, 32);
                    } else {
                        impl.X();
                    }
                    return unit;
                }
            case 11: 
                {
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
                    CoroutineScope scope = (CoroutineScope) arg1;
                    ResumeHost host = (ResumeHost) arg2;
                    AnimationOwner owner = (AnimationOwner) arg3;
                    // Only the first Float is used; the second is cast just so a wrong type fails.
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    // Every call launches a new coroutine, and nothing here cancels an earlier
                    // one.
                    CoroutineLauncher.launch(scope, null, null, new FloatUpdateLambda(floatValue, host, owner, null), 3);
                    return unit;
                }
            case 13: 
                {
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
                    FloatHolder holder = (FloatHolder) arg1;
                    ScrollFlingController controller = (ScrollFlingController) arg2;
                    ScrollDispatcherHolder source = (ScrollDispatcherHolder) arg3;
                    float floatValue = (Float) first;
                    ((Float) second).getClass();
                    // Requests only the difference from the last consumed position. Without
                    // reversal, holder 10 and value 25 ask for 15.
                    long axisVector = controller.toAxisVector(controller.reverseIfNeeded(floatValue - holder.value));
                    ScrollSourceType.Companion.getClass();
                    ScrollFlingController inner = source.controller;
                    float delta = controller.reverseIfNeeded(controller.toAxisFloat(inner.performScroll(inner.scrollScope, axisVector, 1)));
                    // Advances by what the scroll reports as consumed, not by the request. If 12
                    // of those 15 are consumed, the holder ends at 22 and the unconsumed 3 stays
                    // in the next difference.
                    holder.value += delta;
                    return unit;
                }
            case 16: 
                {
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
                        // Null notes are treated as empty text rather than skipping the list.
                        String safe = text == null ? "" : text;
                        TextSource vk1 = new TextSource(4, safe);
                        TextLambdas transform = new TextLambdas(12);
                        MappedSequence filtered = new MappedSequence(vk1, transform, 2);
                        TextLambdas ordering = new TextLambdas(13);
                        // One row per item left after the transform and the predicate, each row a
                        // bullet followed by the item's text.
                        for (String item : (List<String>) SequenceUtils.toList(new PredicateSequence(filtered, true, ordering))) {
                            float d = dimensions.spacing;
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
                    Action action = (Action) arg2;
                    Modifier modifier = (Modifier) arg1;
                    FlowStateViewModel updater = (FlowStateViewModel) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AnimationRunner.FlowStateScreen(action, modifier, updater, composer, AnimationRunner.updateChangedFlags(1));
                    return unit;
                }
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

    /**
     * Slot layout for case 18 and the default case: value goes in arg2, action in arg3 and
     * modifier in arg1. The int before caseIdx is ignored.
     */
    public ComposeContentLambda(Object value, Action action, Modifier modifier, int unused, int caseIdx) {
        caseIndex = caseIdx;
        arg2 = value;
        arg3 = action;
        this.arg1 = modifier;
    }

    /**
     * Fills arg1, arg2 and arg3 in parameter order; the int before caseIdx is ignored.
     */
    public ComposeContentLambda(Object value, Object value2, LambdaFunction function, int unused, int caseIdx) {
        caseIndex = caseIdx;
        this.arg1 = value;
        arg2 = value2;
        arg3 = function;
    }

    /**
     * Plain ordered slots with no type checks, so a mismatch surfaces only as a cast failure
     * inside invoke.
     */
    public ComposeContentLambda(Object value, Object value2, Object value3, int caseIdx) {
        caseIndex = caseIdx;
        arg1 = value;
        arg2 = value2;
        arg3 = value3;
    }

    /**
     * Puts the function in arg2 and the modifier in arg1, the layout that cases 1, 3, 5 and
     * similar read; the int before caseIdx is ignored.
     */
    public ComposeContentLambda(LambdaFunction function, Modifier modifier, SessionKey key, int unused, int caseIdx) {
        caseIndex = caseIdx;
        arg2 = function;
        this.arg1 = modifier;
        arg3 = key;
    }
}
