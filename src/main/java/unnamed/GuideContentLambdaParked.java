/*
 * Holds one composable body per kind, and invokeParked picks the body from the kind field. The
 * four Object fields take a different meaning in each branch and are cast back to the types that
 * branch expects. Kind 0 remembers an item content factory and a subcompose state, optionally
 * wires prefetching, and then lays out a subcompose layout. Kind 2 remembers method references
 * bound to the view model and draws the live TV screen, and kind 3 emits a column with a title and
 * a Back button. Any other kind returns a cursor-drawing modifier for a text field; only kinds 2
 * and 3 read the skip flags.
 */
package unnamed;

// The kinds of GuideContentLambda.java whose types exist nowhere in the tree, with the constructor of kind 2; out of
// the build (README). 0: the lazy layout's item content and subcompose state (PrefetchState, LayoutMeasurePolicy,
// ItemContentFactory, SubcomposeState, ...); 2: the player's channel list overlay (LiveTvScreenKt.liveTvScreen over
// PlayerUiState); 3: a programme's info (ProgrammeInfo); default: the text field cursor (CursorBlinkState, TextEditState,
// OffsetMapping). Nothing built constructs these kinds.

import android.view.View;

import java.util.Arrays;

public abstract class GuideContentLambdaParked {
    /**
     * Selects the branch of invokeParked. The constructor sets it to 2, and other kinds need this
     * public field and the slots below assigned directly.
     */
    public int kind;
    /**
     * Untyped slots reused by every branch. Each branch's first lines show which type it expects
     * in each slot, and a wrong type fails with ClassCastException.
     */
    public Object guide;
    public Object state;
    public Object callback;
    public Object focusHandler;

    /**
     * Returns Unit for kinds 0, 2 and 3 and a Modifier for the default kind. The modifier argument
     * is the saved state holder in kind 0 and the modifier to decorate in the default kind. Only
     * kinds 2 and 3 read flags.
     */
    public final Object invokeParked(Object modifier, Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        // EMPTY is what rememberedValue returns for a slot never written, so each "== empty" test
        // means this is the first composition of that slot.
        EmptyValue empty = ComposerCompanion.EMPTY;
        switch (this.kind) {
            case 0: {
                // Kind 0 slots: state is the optional prefetch state, callback the base modifier,
                // focusHandler the measure policy and guide the item state holder.
                PrefetchState prefetchState = (PrefetchState) this.state;
                Modifier layoutModifier = (Modifier) this.callback;
                LayoutMeasurePolicy measurePolicy = (LayoutMeasurePolicy) this.focusHandler;
                StateHolder stateHolder = (StateHolder) this.guide;
                SavedStateHolder savedStateHolder = (SavedStateHolder) modifier;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                LayoutMarker marker = ConstraintLayoutKt.MARKER;
                // Each rememberedValue call reads the next slot in order. The remember steps in a
                // branch must keep their order across recompositions, or they would read each
                // other's values.
                Object remembered = composerImpl.rememberedValue();
                if (remembered == empty) {
                    // The factory is built only while its slot is empty. It is not rebuilt when
                    // stateHolder or savedStateHolder change later.
                    StateReadLambda itemProvider = new StateReadLambda(stateHolder, 8);
                    remembered = new ItemContentFactory(savedStateHolder, itemProvider);
                    composerImpl.updateRememberedValue(remembered);
                }
                ItemContentFactory middleware = (ItemContentFactory) remembered;
                Object remembered2 = composerImpl.rememberedValue();
                if (remembered2 == empty) {
                    // The reuse policy receives the factory and a fresh per-type count map, and is
                    // then wrapped in a subcompose state that is also created only on first
                    // composition.
                    ItemReusePolicy reusePolicy = new ItemReusePolicy();
                    reusePolicy.factory = middleware;
                    ObjectIntMap emptyMap = ObjectIntMaps.EMPTY_MAP;
                    reusePolicy.countsByType = new ObjectIntMap();
                    remembered2 = new SubcomposeState(reusePolicy);
                    composerImpl.updateRememberedValue(remembered2);
                }
                SubcomposeState measurer = (SubcomposeState) remembered2;
                // With a prefetch state, a replace group resolves a scheduler and registers a
                // disposable effect. Without one, an empty group with a different key is opened
                // and closed instead.
                if (prefetchState != null) {
                    composerImpl.startReplaceGroup(1743490539);
                    composerImpl.startReplaceGroup(887527095);
                    PrefetchScheduler compositionContext = PrefetchDefaults.SCHEDULER;
                    // A non-null default scheduler is used as is, inside an empty group. Otherwise
                    // the scheduler is taken from the current view.
                    if (compositionContext != null) {
                        composerImpl.startReplaceGroup(1345554384);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(1345603457);
                        View view = (View) composerImpl.consume(AndroidCompositionLocals.LOCAL_VIEW);
                        boolean viewChanged = composerImpl.changed(view);
                        Object remembered3 = composerImpl.rememberedValue();
                        // On a new view or the first pass, the view's tag is read again. An
                        // existing PrefetchScheduler tag is reused; otherwise a
                        // ViewPrefetchScheduler is created and stored, so later compositions on
                        // the same view share it.
                        if (viewChanged || remembered3 == empty) {
                            PrefetchScheduler tagged = null;
                            // The scheduler is cached on the view as a tag.
                            Object tag = view.getTag(2131230776);
                            if (tag instanceof PrefetchScheduler) {
                                tagged = (PrefetchScheduler) tag;
                            }
                            if (tagged == null) {
                                ViewPrefetchScheduler created = new ViewPrefetchScheduler(view);
                                view.setTag(2131230776, created);
                                remembered3 = created;
                            } else {
                                remembered3 = tagged;
                            }
                            composerImpl.updateRememberedValue(remembered3);
                        }
                        compositionContext = (PrefetchScheduler) remembered3;
                        composerImpl.endGroup(false);
                    }
                    composerImpl.endGroup(false);
                    Object[] keys = {prefetchState, middleware, measurer, compositionContext};
                    // The effect lambda is rebuilt when any of its four inputs differs. The
                    // prefetch state is compared with changed and the other three by instance.
                    boolean effectChanged = composerImpl.changed(prefetchState) | composerImpl.changedInstance(middleware) | composerImpl.changedInstance(measurer) | composerImpl.changedInstance(compositionContext);
                    Object remembered4 = composerImpl.rememberedValue();
                    if (effectChanged || remembered4 == empty) {
                        remembered4 = new PrefetchEffectLambda(prefetchState, middleware, measurer, compositionContext, 6);
                        composerImpl.updateRememberedValue(remembered4);
                    }
                    Function1 effect = (Function1) remembered4;
                    // The same four keys are checked again to decide whether a
                    // DisposableEffectImpl wrapping the effect is written to the next slot.
                    Object[] copyOf = Arrays.copyOf(keys, 4);
                    boolean keysChanged = false;
                    for (Object key : copyOf) {
                        keysChanged |= composerImpl.changed(key);
                    }
                    Object remembered5 = composerImpl.rememberedValue();
                    if (keysChanged || remembered5 == empty) {
                        composerImpl.updateRememberedValue(new DisposableEffectImpl(effect));
                    }
                    composerImpl.endGroup(false);
                } else {
                    // This path still opens and closes a group, so both paths leave the composer's
                    // group nesting balanced.
                    composerImpl.startReplaceGroup(1744076749);
                    composerImpl.endGroup(false);
                }
                int layoutMarker = LazyLayoutKt.LAYOUT_MARKER;
                // When prefetching is on, a PrefetchModifierElement is appended after the base
                // modifier; otherwise the base modifier is used alone.
                if (prefetchState != null) {
                    Modifier withPrefetch = layoutModifier.then(new PrefetchModifierElement(prefetchState));
                    if (withPrefetch != null) {
                        layoutModifier = withPrefetch;
                    }
                }
                // The measure-policy lambda is rebuilt when the factory or the policy changes. It
                // is then handed, with the subcompose state and the final modifier, to the layout.
                boolean policyChanged = composerImpl.changed(middleware) | composerImpl.changed(measurePolicy);
                Object remembered6 = composerImpl.rememberedValue();
                if (policyChanged || remembered6 == empty) {
                    remembered6 = new MeasurePolicyLambda(middleware, measurePolicy, 16);
                    composerImpl.updateRememberedValue(remembered6);
                }
                SubcomposeLayouts.layout(measurer, layoutModifier, (Function2) remembered6, composerImpl, 8);
                return unit;
            }
            case 2: {
                // Kind 2 reads the four slots as the constructor below fills them, and draws only
                // when the flags allow.
                SearchViewModel viewModel2 = (SearchViewModel) this.state;
                ReadableState state2 = (StateHolder) this.guide;
                ReadableState epgToday = (ReadableState) this.callback;
                StateHolder showOverlay = (StateHolder) this.focusHandler;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int intValue2 = (Integer) flags;
                // flags & 0x11 decides whether to run. Flags 16 gives false with force bit 0, so
                // shouldExecute may skip to the group end; flags 17 or 0 run the body.
                boolean shouldRun = (intValue2 & 0x11) != 16;
                if (composerImpl.shouldExecute(intValue2 & 1, shouldRun)) {
                    LayoutMarker marker = ConstraintLayoutKt.MARKER;
                    PlayerUiState ui = (PlayerUiState) state2.getValue();
                    // The overlay counts as open when the current UI state's overlay is CHANNELS.
                    boolean z = ((PlayerUiState) state2.getValue()).overlay == OverlayType.CHANNELS;
                    // Each callback is a method reference bound to the view model, kept in its own
                    // slot. It is rebuilt only when the view-model instance changes or the slot is
                    // empty, so repeated compositions pass the same objects.
                    boolean playChanged = composerImpl.changedInstance(viewModel2);
                    Object playRef = composerImpl.rememberedValue();
                    if (playChanged || playRef == empty) {
                        ViewModelMethodRef ref = new ViewModelMethodRef(1, viewModel2, SearchViewModel.class, "playChannel", "playChannel(Ltv/solvirio/core/model/Channel;)V", 0, 3);
                        composerImpl.updateRememberedValue(ref);
                        playRef = ref;
                    }
                    SuspendFunction onPlay = (SuspendFunction) playRef;
                    boolean focusChanged = composerImpl.changedInstance(viewModel2);
                    Object focusRef = composerImpl.rememberedValue();
                    if (focusChanged || focusRef == empty) {
                        ViewModelMethodRef ref = new ViewModelMethodRef(1, viewModel2, SearchViewModel.class, "onChannelFocused", "onChannelFocused(Ltv/solvirio/core/model/Channel;)V", 0, 4);
                        composerImpl.updateRememberedValue(ref);
                        focusRef = ref;
                    }
                    SuspendFunction onFocus = (SuspendFunction) focusRef;
                    // callback must hold a Number; its long value goes to liveTvScreen as the
                    // third argument.
                    long longValue = ((Number) epgToday.getValue()).longValue();
                    boolean favoriteChanged = composerImpl.changedInstance(viewModel2);
                    Object favoriteRef = composerImpl.rememberedValue();
                    if (favoriteChanged || favoriteRef == empty) {
                        ViewModelMethodRef ref = new ViewModelMethodRef(1, viewModel2, SearchViewModel.class, "toggleChannelFavorite", "toggleChannelFavorite(Ltv/solvirio/core/model/Channel;)V", 0, 5);
                        composerImpl.updateRememberedValue(ref);
                        favoriteRef = ref;
                    }
                    SuspendFunction onFavorite = (SuspendFunction) favoriteRef;
                    boolean groupChanged = composerImpl.changedInstance(viewModel2);
                    Object groupRef = composerImpl.rememberedValue();
                    if (groupChanged || groupRef == empty) {
                        ViewModelMethodRef ref = new ViewModelMethodRef(1, viewModel2, SearchViewModel.class, "focusZapperGroup", "focusZapperGroup(Ltv/solvirio/core/common/ext/CategoryGroup;)V", 0, 6);
                        composerImpl.updateRememberedValue(ref);
                        groupRef = ref;
                    }
                    SuspendFunction onGroup = (SuspendFunction) groupRef;
                    boolean listChanged = composerImpl.changedInstance(viewModel2);
                    Object listRef = composerImpl.rememberedValue();
                    if (listChanged || listRef == empty) {
                        ViewModelMethodRef ref = new ViewModelMethodRef(1, viewModel2, SearchViewModel.class, "focusZapperList", "focusZapperList(Ljava/lang/String;)V", 0, 7);
                        composerImpl.updateRememberedValue(ref);
                        listRef = ref;
                    }
                    SuspendFunction onList = (SuspendFunction) listRef;
                    boolean categoryChanged = composerImpl.changedInstance(viewModel2);
                    Object categoryRef = composerImpl.rememberedValue();
                    if (categoryChanged || categoryRef == empty) {
                        categoryRef = new ViewModelMethodRef(1, viewModel2, SearchViewModel.class, "focusZapperCategory", "focusZapperCategory(Ljava/lang/String;)V", 0, 8);
                        composerImpl.updateRememberedValue(categoryRef);
                    }
                    SuspendFunction onCategory = (SuspendFunction) categoryRef;
                    // The references are passed on as Function1, so each reference object must
                    // also implement Function1 for these casts to succeed.
                    Function1 playCallback = (Function1) onPlay;
                    Function1 focusCallback = (Function1) onFocus;
                    Function1 favoriteCallback = (Function1) onFavorite;
                    Function1 groupCallback = (Function1) onGroup;
                    Function1 listCallback = (Function1) onList;
                    Function1 categoryCallback = (Function1) onCategory;
                    Object overlaySetter = composerImpl.rememberedValue();
                    // The overlay setter captures the showOverlay holder from first composition
                    // and is never rebuilt.
                    if (overlaySetter == empty) {
                        overlaySetter = new StateSetLambda(showOverlay, 14);
                        composerImpl.updateRememberedValue(overlaySetter);
                    }
                    LiveTvScreenKt.liveTvScreen(ui, z, longValue, playCallback, focusCallback, favoriteCallback, groupCallback, listCallback, categoryCallback, (Function1) overlaySetter, composerImpl, 805306376);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // Kind 3 slots: state gives the column spacing, callback the title, focusHandler
                // the fourth argument to titleText, and guide the Back button's action.
                ProgrammeInfo progress = (ProgrammeInfo) this.state;
                String title = (String) this.callback;
                Function2 onDismiss = (Function2) this.focusHandler;
                Action onBack = (Action) this.guide;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                int intValue3 = (Integer) flags;
                boolean shouldRun = (intValue3 & 0x11) != 16;
                if (composerImpl.shouldExecute(intValue3 & 1, shouldRun)) {
                    LayoutMarker marker = ConstraintLayoutKt.MARKER;
                    float spacing = progress.spacing;
                    HorizontalAlignmentSpec alignment = new HorizontalAlignmentSpec();
                    // Children are stacked with progress.spacing between them and aligned to the
                    // start.
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, alignment);
                    ModifierCompanion modifierCompanion = Modifier.Companion;
                    ColumnPolicy policy = ColumnLayouts.measurePolicy(arrangement, AlignmentDefaults.START, composerImpl, 0);
                    long keyHash = composerImpl.compoundKeyHash;
                    // The 64-bit compound key hash is folded to an int by XOR of its halves. For
                    // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int hash = (int) (keyHash ^ (keyHash >>> 32));
                    Scope currentCompositionLocalScope = composerImpl.currentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
                    NodeFactory constructor = UiNodeOps.CONSTRUCTOR;
                    // A node is created when inserting and reused otherwise. Its measure policy,
                    // composition locals, key hash and modifier are then set before its children
                    // are emitted.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, UiNodeOps.SET_MEASURE_POLICY, policy);
                    NodeUpdater.set(composerImpl, UiNodeOps.SET_LOCAL_MAP, currentCompositionLocalScope);
                    Integer hashValue = hash;
                    NodeUpdater.set(composerImpl, UiNodeOps.SET_COMPOSITE_KEY_HASH, hashValue);
                    NodeUpdater.applyUpdate(composerImpl, UiNodeOps.APPLY_KEY_HASH);
                    NodeUpdater.set(composerImpl, UiNodeOps.SET_MODIFIER, materialized);
                    TextHelpers.titleText(title, null, null, onDismiss, composerImpl, 0, 2);
                    ComposeHelpers.button("Back", onBack, null, ButtonVariant.Ghost, null, false, composerImpl, 3078, 52);
                    // endGroup(true) closes the node opened by startReusableNode, after the title
                    // and the Back button are emitted inside it.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Default slots: state is the cursor brush, callback the focus state, focusHandler
                // the edit state (its selection is read at once) and guide the offset mapping.
                SolidBrush cursorBrush = (SolidBrush) this.state;
                TextFieldFocusState inputTransformation = (TextFieldFocusState) this.callback;
                TextEditState textEditState = (TextEditState) this.focusHandler;
                long selection = textEditState.selection;
                OffsetMapping offsetMappingState = (OffsetMapping) this.guide;
                Modifier composed = (Modifier) modifier;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // This branch opens its own replace group and closes it at the end on both paths,
                // before returning the modifier.
                composerImpl.startReplaceGroup(-84507373);
                LayoutMarker marker = ConstraintLayoutKt.MARKER;
                boolean booleanValue = (Boolean) composerImpl.consume(PlatformLocals.LOCAL_CURSOR_BLINK);
                boolean blinkChanged = composerImpl.changedBoolean(booleanValue);
                Object remembered = composerImpl.rememberedValue();
                // The blink state is recreated whenever the cursor-blink local changes, for
                // example from true to false.
                if (blinkChanged || remembered == empty) {
                    remembered = new CursorBlinkState(booleanValue);
                    composerImpl.updateRememberedValue(remembered);
                }
                CursorBlinkState blinkState = (CursorBlinkState) remembered;
                // 16L is the unspecified color.
                boolean hasColor = cursorBrush.color != 16L;
                Modifier result;
                // The cursor is drawn only when all four hold: the window has focus, the field is
                // focused, the selection is collapsed (a caret, not a range) and the brush has a
                // color. If any fails, the result is the plain Modifier.Companion.
                if ((Boolean) ((WindowInfoImpl) (WindowInfo) composerImpl.consume(PlatformLocals.LOCAL_WINDOW_INFO)).focusState.getValue() && inputTransformation.isFocused() && TextRange.collapsed(selection) && hasColor) {
                    composerImpl.startReplaceGroup(-707487962);
                    AnnotatedText text = textEditState.text;
                    TextRange range = new TextRange(selection);
                    boolean stateChanged = composerImpl.changedInstance(blinkState);
                    Object blinkEffect = composerImpl.rememberedValue();
                    if (stateChanged || blinkEffect == empty) {
                        blinkEffect = new CursorBlinkLambda(18, null, blinkState);
                        composerImpl.updateRememberedValue(blinkEffect);
                    }
                    // The blink effect is keyed on the text and the selection, so typing or moving
                    // the caret restarts it.
                    ComposeHelpers.launchedEffect(text, range, (Function2) blinkEffect, composerImpl);
                    // The draw lambda is rebuilt when any of its five captured inputs changes. It
                    // then wraps the incoming modifier through drawWithContent.
                    boolean drawChanged = composerImpl.changedInstance(blinkState) | composerImpl.changedInstance(offsetMappingState) | composerImpl.changed(textEditState) | composerImpl.changedInstance(inputTransformation) | composerImpl.changed(cursorBrush);
                    Object drawLambda = composerImpl.rememberedValue();
                    if (drawChanged || drawLambda == empty) {
                        CursorDrawLambda lambda = new CursorDrawLambda(blinkState, offsetMappingState, textEditState, inputTransformation, cursorBrush, 10);
                        composerImpl.updateRememberedValue(lambda);
                        drawLambda = lambda;
                    }
                    result = DrawModifiers.drawWithContent(composed, (Function1) drawLambda);
                    composerImpl.endGroup(false);
                } else {
                    composerImpl.startReplaceGroup(-705473241);
                    composerImpl.endGroup(false);
                    result = Modifier.Companion;
                }
                composerImpl.endGroup(false);
                return result;
            }
        }
    }

    /**
     * Sets kind 2 and fills its slots: the view model in state, the UI state holder in guide, the
     * EPG day holder in callback and the overlay flag holder in focusHandler.
     */
    public GuideContentLambdaParked(SearchViewModel searchViewModel, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3) {
        this.kind = 2;
        this.state = searchViewModel;
        this.guide = stateHolder;
        this.callback = stateHolder2;
        this.focusHandler = stateHolder3;
    }
}
