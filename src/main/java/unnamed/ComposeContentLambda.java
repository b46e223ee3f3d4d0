/*
 * Holds up to three captured values and, when invoked with a Composer and a boxed Integer of
 * change flags, runs the composable body selected by caseIndex. Case 6 emits a Row of favorites
 * action buttons: one removes missing entries and one clears the list. Case 7 forwards to the TV
 * guide screen. Case 10 composes the app root with the version-check callbacks. Each body reads
 * the same three fields but casts them to different types, so a constructor's arguments must match
 * the case it selects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.RowKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import java.util.List;

import tv.solvirio.player.MainActivity;
import tv.solvirio.player.navigation.SolviRioAppKt;

public final class ComposeContentLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke. The three-argument constructor fixes it at 10, and the
     * other constructors take it from the caller.
     */
    public final int caseIndex;
    /**
     * The fields are typed Object because their meaning depends on the case. For example, arg2 is
     * a State in cases 6 and 10 but a Function0 in case 7.
     */
    public final Object arg2;
    public final Object arg1;
    public final Object arg3;

    /**
     * Builds the case-10 body: the activity goes to arg1, the view model to arg3 and the state to
     * arg2, which is the order case 10 reads them back.
     */
    public ComposeContentLambda(MainActivity activity, VersionCheckViewModel viewModel, State state) {
        caseIndex = 10;
        this.arg1 = activity;
        this.arg3 = viewModel;
        arg2 = state;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int index = this.caseIndex;
        Alignment.Vertical spec = Alignment.Companion.getTop();
        // A remembered slot holding this empty marker has never been written, so the callback
        // caches below treat it like a changed input.
        Object sentinel = Composer.Companion.getEmpty();
        Unit result = null;
        boolean no = false;
        Unit unit = Unit.INSTANCE;
        Object arg1 = this.arg1;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        switch (index) {
            // Cases 0-5, 8, 9, 11-20 and the default case stand in ComposeContentLambdaParked.java (out of the build).
            case 6: 
                {
                    Dimensions dimensions = (Dimensions) arg1;
                    State animated = (State) arg2;
                    FavoriteViewModel viewModel = (FavoriteViewModel) arg3;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    // The body runs unless the low two flag bits equal 2. Flags 2 give false,
                    // while 0, 1 and 3 give true; shouldExecute then makes the final decision.
                    boolean shouldRun = (flags & 3) != 2;
                    int defaultBits = flags & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, defaultBits)) {
                        Object key = ComposerKt.getInvocation();
                        // The Row is composed only while at least one entry exists. Otherwise the
                        // empty group at -628023740 keeps the group structure, and the differing
                        // keys tell the composer which branch was emitted last time.
                        if (((FavoriteUiState) animated.getValue()).entries.count() > 0) {
                            impl.startReplaceGroup(-629252859);
                            float d = dimensions.spacing;
                            // Buttons sit dimensions.spacing apart from the start edge, and the
                            // measure policy aligns them to the top via spec.
                            SpacedArrangement inset = new SpacedArrangement(d, Alignment.Companion.getStart());
                            Modifier.Companion empty = Modifier.Companion;
                            Alignment.Companion.getClass();
                            MeasurePolicy painter = RowKt.rowMeasurePolicy(inset, spec, impl, 0);
                            long tag = impl.getCompoundKeyHash();
                            // Folds the 64-bit compound key into an int by XORing its halves. For
                            // example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                            int tagHash = (int) (tag ^ tag >>> 32);
                            CompositionLocalMap session = impl.getCurrentCompositionLocalMap();
                            Modifier composed = ComposedModifierKt.materializeModifier(impl, empty);
                            ComposeUiNode.Companion.getClass();
                            Function0 factory = ComposeUiNode.Companion.getConstructor();
                            // Opens the Row node: a new one is built from the factory while
                            // inserting, otherwise the existing node is reused. Its measure
                            // policy, locals, key hash and modifier are then set before the
                            // buttons are emitted as children.
                            impl.startReusableNode();
                            if (impl.getInserting()) {
                                impl.createNode(factory);
                            } else {
                                impl.useNode();
                            }
                            CursorUtil.setValue(impl, (Function2) ComposeUiNode.Companion.getSetMeasurePolicy(), painter);
                            CursorUtil.setValue(impl, (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals(), session);
                            Integer boxedHash = tagHash;
                            CursorUtil.setValue(impl, (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash(), boxedHash);
                            CursorUtil.applyUpdate(impl, (Function1) ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                            CursorUtil.setValue(impl, (Function2) ComposeUiNode.Companion.getSetModifier(), composed);
                            // The remove-missing button appears only when missingCount > 0. Its
                            // label joins the two text pieces around that count.
                            int d1 = ((FavoriteUiState) animated.getValue()).entries.missingCount;
                            ButtonVariant buttonStyle = ButtonVariant.Ghost;
                            if (d1 > 0) {
                                impl.startReplaceGroup(1870482032);
                                String removeLabel = DatabaseOpsKt.concatWithInt("Remove ", ((FavoriteUiState) animated.getValue()).entries.missingCount, " missing");
                                // The removeMissing reference is rebuilt only when the view model
                                // instance changed or the slot is still empty. Otherwise the break
                                // keeps the remembered callback, so recomposition passes the same
                                // object.
                                boolean removeChanged = impl.changedInstance(viewModel);
                                Object callback = impl.rememberedValue();
                                reuseRemove: {
                                    if (!removeChanged) {
                                        Composer.Companion.getClass();
                                        if (callback != sentinel) {
                                            break reuseRemove;
                                        }
                                    }
                                    ToggleFavoriteReference ref = new ToggleFavoriteReference(0, viewModel, FavoriteViewModel.class, "removeMissing", "removeMissing()V", 0, 11);
                                    impl.updateRememberedValue(ref);
                                    callback = ref;
                                }
                                ButtonComposables.ActionButton(removeLabel, (Function0) (FunctionReference) callback, null, buttonStyle, null, false, impl, 3072, 52);
                                impl.endReplaceGroup();
                            } else {
                                impl.startReplaceGroup(1870743269);
                                impl.endReplaceGroup();
                            }
                            String label;
                            // While a clear is being confirmed the label asks for a second press.
                            // Otherwise it follows filterType: null gives "Clear My List", and
                            // buckets 1, 2 and 3 give channels, movies and TV series. Any other
                            // bucket calls throwDefault and leaves the method.
                            if (((FavoriteUiState) animated.getValue()).confirmingClear) {
                                label = "Press again to clear";
                            } else {
                                ItemType itemType = ((FavoriteUiState) animated.getValue()).filterType;
                                int bucket;
                                if (itemType == null) {
                                    bucket = -1;
                                } else {
                                    bucket = FavoritesWhenMappings.$SwitchMap$unnamed$ItemType[itemType.ordinal()];
                                }
                                if (bucket != -1) {
                                    if (bucket != 1) {
                                        if (bucket != 2) {
                                            if (bucket != 3) {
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
                            // The clear button switches to Destructive during confirmation and
                            // otherwise uses the same Ghost style as the remove button.
                            ButtonVariant buttonStyle2 = ((FavoriteUiState) animated.getValue()).confirmingClear ? ButtonVariant.Destructive : buttonStyle;
                            // The clear callback is cached the same way as removeMissing, keyed on
                            // the view model instance.
                            boolean changed = impl.changedInstance(viewModel);
                            Object callback = impl.rememberedValue();
                            reuseClear: {
                                if (!changed) {
                                    Composer.Companion.getClass();
                                    if (callback != sentinel) {
                                        break reuseClear;
                                    }
                                }
                                ToggleFavoriteReference ref = new ToggleFavoriteReference(0, viewModel, FavoriteViewModel.class, "clear", "clear()V", 0, 12);
                                impl.updateRememberedValue(ref);
                                callback = ref;
                            }
                            ButtonComposables.ActionButton(label, (Function0) (FunctionReference) callback, null, buttonStyle2, null, false, impl, 0, 52);
                            // Closes the Row node before its replace group, mirroring the order in
                            // which they were opened; swapping these would unbalance the
                            // composer's group stack.
                            impl.endNode();
                            impl.endReplaceGroup();
                        } else {
                            impl.startReplaceGroup(-628023740);
                            impl.endReplaceGroup();
                        }
                    } else {
                        // When execution is not needed, the previously composed output for this
                        // group is kept as is.
                        impl.skipToGroupEnd();
                    }
                    result = unit;
                    return result;
                }
            case 7: 
                {
                    // Case 7 passes the captured action, modifier and guide view model straight to
                    // TvGuideScreen. It sends updateChangedFlags(1) instead of the incoming flags.
                    Function0 action = (Function0) arg2;
                    Modifier modifier = (Modifier) arg1;
                    GuideViewModel guideState = (GuideViewModel) arg3;
                    Composer composer = (Composer) first;
                    ((Integer) second).getClass();
                    AppHelpersKt.TvGuideScreen(action, modifier, guideState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return unit;
                }
            case 10: 
                {
                    MainActivity activity = (MainActivity) arg1;
                    VersionCheckViewModel viewModel = (VersionCheckViewModel) arg3;
                    State animated = (State) arg2;
                    Composer composer = (Composer) first;
                    int flags = (Integer) second;
                    MainActivityCompanion companion = MainActivity.Companion;
                    boolean shouldRun = (flags & 3) != 2 ? true : no;
                    int defaultBits = flags & 1;
                    Composer impl = (Composer) composer;
                    if (impl.shouldExecute(shouldRun, defaultBits)) {
                        Object key = ComposerKt.getInvocation();
                        MainState value = (MainState) animated.getValue();
                        // remoteBridge must be set before this content composes. When it is null,
                        // throwLateinit is called with the field name and the method exits by
                        // throwing.
                        RemoteBridge remoteBridge = activity.remoteBridge;
                        if (remoteBridge == null) {
                            UiHelpers.throwLateinit("remoteBridge");
                            throw null;
                        }
                        ArrangementKind arrangement = ArrangementKind.KIND_5;
                        // The non-short-circuit | makes both changedInstance calls run, so each
                        // input is checked on every pass. The dismiss callback is rebuilt if
                        // either the view model or the activity changed.
                        boolean reuseRemote = impl.changedInstance(viewModel) | impl.changedInstance(activity);
                        Object callback = impl.rememberedValue();
                        reuseRemoteLabel: {
                            if (!reuseRemote) {
                                Composer.Companion.getClass();
                                if (callback != sentinel) {
                                    break reuseRemoteLabel;
                                }
                            }
                            // Captures the view model and activity together with selector 28 and
                            // stores the result for reuse on later passes.
                            callback = new ActivityCallbackLambda(viewModel, activity, 28);
                            impl.updateRememberedValue(callback);
                        }
                        Function1 dismiss = (Function1) callback;
                        // The banner callback depends only on the view model. It is rebuilt when
                        // that instance changes or the slot is empty.
                        boolean reuseBanner = impl.changedInstance(viewModel);
                        Object callback2 = impl.rememberedValue();
                        reuseBannerLabel: {
                            if (!reuseBanner) {
                                Composer.Companion.getClass();
                                if (callback2 != sentinel) {
                                    break reuseBannerLabel;
                                }
                            }
                            // Refers to VersionCheckViewModel.dismissBanner, wrapped as the
                            // Function0 that SolviRioApp receives.
                            ToggleFavoriteReference ref = new ToggleFavoriteReference(0, viewModel, VersionCheckViewModel.class, "dismissBanner", "dismissBanner()V", 0, 19);
                            impl.updateRememberedValue(ref);
                            callback2 = ref;
                        }
                        SolviRioAppKt.SolviRioApp(value, remoteBridge, arrangement, dismiss, (Function0) (FunctionReference) callback2, null, impl, 392, 32);
                    } else {
                        impl.skipToGroupEnd();
                    }
                    return unit;
                }
            // Unrecognised case values compose nothing and return Unit.
            default:
                return unit;
        }
    }


    /**
     * Stores the values in field order arg1, arg2, arg3, so callers must order them as the
     * selected case reads them.
     */
    public ComposeContentLambda(Object value, Object value2, Object value3, int caseIdx) {
        caseIndex = caseIdx;
        arg1 = value;
        arg2 = value2;
        arg3 = value3;
    }

    /**
     * The function goes to arg2 and the view model to arg3, matching case 7's reads. The int
     * parameter before caseIdx is not stored.
     */
    public ComposeContentLambda(Function0 function, Modifier modifier, ViewModel key, int unused, int caseIdx) {
        caseIndex = caseIdx;
        arg2 = function;
        this.arg1 = modifier;
        arg3 = key;
    }
}
