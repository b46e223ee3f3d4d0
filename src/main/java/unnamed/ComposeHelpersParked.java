package unnamed;

// The members of ComposeHelpers.java that wait on classes the tree lacks; out of the build (README). Move a member back to ComposeHelpers.java once it compiles there.

import android.content.Context;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EdgeEffect;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import tv.solvirio.core.remote.WireChannel;
import tv.solvirio.core.remote.WireItem;
import tv.solvirio.core.remote.WireProgramme;
import androidx.compose.ui.Alignment;
import androidx.compose.animation.core.Animations;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.graphics.Color;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.compose.ui.text.input.EditingBuffer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.foundation.text.selection.HandlePositionProvider;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.text.KeyboardActionRunner;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.foundation.MagnifierElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl;
import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import androidx.compose.foundation.text.selection.SelectedTextType;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.lazy.staggeredgrid.SpanRange;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;
import androidx.compose.ui.graphics.StrokeCap;
import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.foundation.text.TextDelegate;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.foundation.text.TextFieldDelegate;
import androidx.compose.foundation.text.TextFieldScrollerPosition;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.TextInputService;
import androidx.compose.ui.text.input.TextInputSession;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.foundation.text.TextLayoutResultProxy;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.text.UndoManager;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.platform.WindowInfoImpl;

/**
 * Holder for static members only and declared abstract, so nothing creates an instance. The static
 * block fills every public constant once, when the class is first loaded.
 */
public abstract class ComposeHelpersParked {
    /**
     * Shared composable lambda, built once in the static block around a ComposableLambdaBody, with
     * its integer key and false flag passed as given.
     */
    public static final ComposableLambda composableLambda;
    public static final DensityValues unitScale;
    public static final InsetSpec edgeStartSpacing;
    public static final InsetSpec edgeEndSpacing;
    public static final InsetSpec innerSpacingSmall;
    public static final InsetSpec innerSpacingMedium;
    public static final InsetSpec innerSpacingLarge;
    public static final InsetSpec outerSpacingLarge;
    public static final InsetSpec outerSpacingSmall;
    public static final InsetSide topInset;
    public static final InsetSide bottomInset;
    public static final InsetSide startInset;
    public static final InsetSide endInset;
    /**
     * Ten entries, 10^0 through 10^9, which are all the powers of ten that fit in an int. Index n
     * holds 10^n, so powersOfTen[3] is 1000 and powersOfTen[9] is 1000000000.
     */
    public static final int[] powersOfTen;
    public static final TagHolder emptyTag;
    /**
     * Single shared instance that renderEditableTextField passes to AutofillSemanticsElement
     * whenever an autofillable field gets autofill semantics.
     */
    public static final UnsetValue unsetMarker;
    /**
     * Filled by shuffle on its first call and returned unchanged by every later call, so the path
     * is built only once per process.
     */
    private static ImageVector cachedCloseIcon;

    static {
        ComposableLambdaBody body = new ComposableLambdaBody(2);
        composableLambda = new ComposableLambda(331459442, body, false);
        // Density values with both factors 1.0, so scaling through unitScale leaves a measure
        // unchanged.
        unitScale = new DensityValues(1.0F, 1.0F);
        // Spacing descriptors built from a flag and an index. They are created once and shared by
        // reference, so code that reads them must not expect a fresh instance per use.
        edgeStartSpacing = new InsetSpec(true, 5);
        edgeEndSpacing = new InsetSpec(true, 1);
        innerSpacingSmall = new InsetSpec(false, 3);
        innerSpacingMedium = new InsetSpec(true, 2);
        innerSpacingLarge = new InsetSpec(true, 4);
        outerSpacingLarge = new InsetSpec(true, 6);
        outerSpacingSmall = new InsetSpec(false, 7);
        // Inset side descriptors. top, bottom, start and end carry indices 2, 3, 0 and 1
        // respectively, each with the flag set to true.
        topInset = new InsetSide(true, 2);
        bottomInset = new InsetSide(true, 3);
        startInset = new InsetSide(true, 0);
        endInset = new InsetSide(true, 1);
        powersOfTen = new int[]{1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
        emptyTag = new TagHolder();
        unsetMarker = new UnsetValue();
    }

    /**
     * Appends a FocusRequesterElement bound to the shared FocusRequester.Default after the given
     * modifier, leaving the caller's chain in front. drawBrowseSection wraps its list modifier
     * with it before applying focusGroup.
     */
    public static Modifier withNavigationPadding(Modifier modifier) {
        FocusRequester.Companion.getClass();
        FocusRequester defaultRequester = FocusRequester.Default;
        return modifier.then(new FocusRequesterElement(defaultRequester));
    }

    /**
     * Builds, once, a 24 by 24 vector named "Rounded.Close", filled solid black. Its path traces
     * two diagonal bars with rounded ends that cross at (12, 12). Every call after the first
     * returns the cached instance.
     */
    public static final ImageVector shuffle() {
        ImageVector icon = cachedCloseIcon;
        if (icon != null) {
            return icon;
        }
        // The default size and the viewport are all 24 by 24, so path coordinates map one to one
        // onto the icon's units.
        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = VectorDefaults.DefaultFillType;
        Color.Companion.getClass();
        long black = Color.Black;
        SolidColor fill = new SolidColor(black);
        StrokeCap.Companion.getClass();
        StrokeJoin.Companion.getClass();
        PathBuilder path = new PathBuilder(4);
        path.moveTo(18.3F, 5.71F);
        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
        path.lineTo(12.0F, 10.59F);
        path.lineTo(7.11F, 5.7F);
        path.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
        path.lineTo(10.59F, 12.0F);
        path.lineTo(5.7F, 16.89F);
        path.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
        path.lineTo(12.0F, 13.41F);
        path.lineToRelative(4.89F, 4.89F);
        path.curveToRelative(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
        path.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
        path.lineTo(13.41F, 12.0F);
        path.lineToRelative(4.89F, -4.89F);
        path.curveToRelative(0.38F, -0.38F, 0.38F, -1.02F, 0.0F, -1.4F);
        // close joins the last point back to the start at (18.3, 5.71), which completes the cross
        // outline before the path is added.
        path.close();
        // Only the path nodes and the black SolidColor fill reach the builder. build produces the
        // icon, which is stored in cachedCloseIcon in the same expression that returns it.
        ImageVectorBuilder.addPath(builder, path.nodes, fill);
        return cachedCloseIcon = builder.build();
    }

    /**
     * Returns the Parcelable stored under key only when it is an instance of clazz. On API 34 and
     * later the typed Bundle overload does the filtering; on earlier versions the untyped read is
     * checked by hand.
     */
    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return BundleApi34.getParcelable(bundle, key, clazz);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        // isInstance is false for null, so a missing key and a value of the wrong class both
        // produce null. For example, asking for an Intent under a key that holds a Bundle returns
        // null.
        if (clazz.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    /**
     * Forwards the current text layout and layout coordinates to the field's active input session
     * so that the session can track where the text sits. It returns without doing anything unless
     * a layout result, an input session and layout coordinates all exist.
     */
    public static final void notifyInputSessionLayout(TextFieldState state, TextFieldValue value, OffsetMapping mapping) {
        Snapshot.Companion.getClass();
        // Keeps the current snapshot's read observer, then makes a non-observable snapshot
        // current. As a result, the state reads below do not subscribe the caller to changes in
        // the layout result, the session or the coordinates.
        Snapshot previous = SnapshotScopes.current();
        Callback1 readObserver = previous != null ? previous.getReadObserver() : null;
        Snapshot nonObservable = SnapshotScopes.makeCurrentNonObservable(previous);
        try {
            TextLayoutResultProxy layoutResult = state.getLayoutResult();
            if (layoutResult == null) {
                return;
            }
            TextInputSession session = state.inputSession;
            if (session == null) {
                return;
            }
            LayoutCoordinates coordinates = state.getLayoutCoordinates();
            if (coordinates == null) {
                return;
            }
            TextFieldDelegateCompanion delegate = TextFieldDelegate.Companion;
            TextDelegate textDelegate = state.textDelegate;
            TextLayoutResult layout = layoutResult.value;
            boolean hasFocus = state.hasFocus();
            delegate.getClass();
            // The untransformed value goes together with the offset mapping, so the delegate can
            // convert between original and transformed offsets. hasFocus is read inside the
            // non-observable snapshot.
            TextFieldDelegateCompanion.notifyLayoutChange(value, textDelegate, layout, coordinates, session, hasFocus, mapping);
        } finally {
            // Runs on every exit, including the three early returns, and puts back the previous
            // snapshot and its read observer. Without it, later reads on this thread would stay
            // unobserved.
            SnapshotScopes.restoreNonObservable(previous, nonObservable, readObserver);
        }
    }

    /**
     * Remembers, for each call site, a FocusRestoreState built from a saveable key state and the
     * enabled flag. It then launches a FocusRestoreEffect keyed on that state. The effect reads
     * onRestore, onSave and onMove through updated-state holders, so it always calls the newest
     * lambdas.
     */
    public static final FocusRestoreState rememberPinSession(Callback0 onRestore, Callback1 onSave, Callback3 onMove,
            boolean enabled, Composer composer, int defaults) {
        // Calling getClass on each callback acts as a null check: a null argument throws
        // NullPointerException here rather than later inside the running effect.
        onRestore.getClass();
        onSave.getClass();
        onMove.getClass();
        // Bit 8 of defaults marks enabled as omitted by the caller, in which case it becomes true.
        // For example, defaults 8 with enabled false still yields true.
        if ((defaults & 8) != 0) {
            enabled = true;
        }
        TraceMarker marker = ComposeTrace.MARKER;
        Object[] inputs = new Object[0];
        ComposerImpl impl = (ComposerImpl) composer;
        // Remembered slots are read strictly in call order, and EMPTY means this is the first
        // composition, so the factory is created and stored then. Reordering these remember blocks
        // would give each slot another block's object.
        Object factory = impl.rememberedValue();
        ComposerCompanion.class.getClass();
        Composer.Companion.getClass();
        EmptyMarker empty = ComposerCompanion.EMPTY;
        if (factory == empty) {
            factory = new ValueFactory(28);
            impl.updateRememberedValue(factory);
        }
        // rememberSaveable has no inputs here, so the factory only seeds the key state the first
        // time. After that, the saved value is restored, including after recreation.
        MutableStateImpl savedKey = (MutableStateImpl) FoundationComposables.rememberSaveable(inputs, (Callback0) factory, impl, 48);
        Object cachedState = impl.rememberedValue();
        if (cachedState == empty) {
            // enabled is captured only when the state is first created. Later calls with a
            // different enabled value reuse the cached FocusRestoreState as it is.
            cachedState = new FocusRestoreState(savedKey, enabled);
            impl.updateRememberedValue(cachedState);
        }
        FocusRestoreState state = (FocusRestoreState) cachedState;
        // Each callback is wrapped in a state that is refreshed on every recomposition. This lets
        // the long-running effect see the latest lambda without being rebuilt for it.
        MutableStateImpl restoreState = StateComposables.rememberUpdatedState(onRestore, impl);
        MutableStateImpl saveState = StateComposables.rememberUpdatedState(onSave, impl);
        MutableStateImpl moveState = StateComposables.rememberUpdatedState(onMove, impl);
        // The non-short-circuit | makes all three changed calls run every time. Each call reads
        // the next composer slot, so skipping one would shift every slot after it.
        boolean invalid = impl.changed(restoreState) | impl.changed(saveState) | impl.changed(moveState);
        Object effect = impl.rememberedValue();
        if (invalid || effect == empty) {
            FocusRestoreEffect restoreEffect = new FocusRestoreEffect(state, restoreState, saveState, moveState, null);
            impl.updateRememberedValue(restoreEffect);
            effect = restoreEffect;
        }
        // The effect is keyed on state, which stays the same object after its first creation, and
        // it receives the effect lambda as remembered above.
        Effects.launchedEffect(impl, (Callback2) effect, state);
        return state;
    }

    /**
     * Looks for the nearest focus-target descendant whose layout node's compositeKeyHash equals
     * target.savedChildHash, and moves focus there. It tries to restore inside that child first.
     * It returns true only when some focus request succeeded.
     */
    public static final boolean restoreFocusedChild(FocusTargetNode target) {
        // With no hash held in memory, it asks the saved-state registry for the key "pfc" followed
        // by the target's own compositeKeyHash, which is the key saveFocusedChild registers.
        // consumeRestored hands the value out once.
        if (target.savedChildHash == null) {
            SaveableStateRegistry registry = (SaveableStateRegistry) readCompositionLocal(target, SaveableLocals.LocalSaveableStateRegistry);
            if (registry != null) {
                Object restored = registry.consumeRestored("pfc" + NodeUtils.requireLayoutNode(target).compositeKeyHash);
                if (restored != null) {
                    // The restored object is cast straight to Integer. It comes from the
                    // SavedHashProvider that saveFocusedChild registers under the same key.
                    target.savedChildHash = (Integer) restored;
                }
            }
        }
        if (target.savedChildHash != null) {
            // The walk follows node links that are only meaningful while the target is attached,
            // so an unattached target is reported as an illegal state first.
            if (!target.node.isAttached) {
                Preconditions.throwIllegalState("visitChildren called on an unattached node");
            }
            // branches is an explicit stack. It is seeded with the next node after self in its
            // modifier chain or, when self is last in the chain, with the children of its layout
            // node.
            MutableVector branches = new MutableVector(new ModifierNode[16]);
            ModifierNode self = target.node;
            ModifierNode firstChild = self.child;
            if (firstChild == null) {
                NodeUtils.addLayoutNodeChildren(branches, self);
            } else {
                branches.add(firstChild);
            }
            while (true) {
                // Pops from the end, which makes the walk depth-first. An empty stack means every
                // branch was searched without a match, and the method returns false.
                int size = branches.size;
                if (size == 0) {
                    return false;
                }
                size--;
                ModifierNode branch = (ModifierNode) branches.removeAt(size);
                // When no node at or below this branch carries the 0x400 kind bit, its modifier
                // chain is skipped and only its layout node's children are queued.
                if ((branch.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.addLayoutNodeChildren(branches, branch);
                    continue;
                }
                // Moves along the modifier chain to the first node carrying the 0x400 kind bit.
                // The break after the inner loop ends this chain at that node, so neither the
                // nodes after it nor its layout children are searched here; deeper levels are
                // reached only through the recursive call on a matched child.
                for (; branch != null; branch = branch.child) {
                    if ((branch.kindSet & 0x400) != 0) {
                        // stack is created only when a delegating node has two or more delegates
                        // carrying the kind bit.
                        MutableVector stack = null;
                        while (branch != null) {
                            if (branch instanceof FocusTargetNode) {
                                FocusTargetNode child = (FocusTargetNode) branch;
                                if (child.isAttached) {
                                    int hash = NodeUtils.requireLayoutNode(child).compositeKeyHash;
                                    Integer saved = target.savedChildHash;
                                    if (saved != null && hash == saved.intValue()) {
                                        // A matched child is first asked to restore its own saved
                                        // child, so a deeper saved focus wins. If that finds
                                        // nothing, focus goes to the child itself, provided its
                                        // focus properties allow it. For example, a matched row
                                        // whose own savedChildHash names a cell focuses the cell
                                        // rather than the row.
                                        return restoreFocusedChild(child)
                                                || child.fetchFocusProperties().canFocus && FocusUtils.requestFocus(child);
                                    }
                                }
                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) branch).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector(new ModifierNode[16]);
                                            }
                                            if (branch != null) {
                                                stack.add(branch);
                                                branch = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                // count == 1 means branch now holds the only matching delegate, so
                                // the while loop examines it instead of popping.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // popOrNull yields null for a null or empty stack, which ends the
                            // while loop and, through the break, this chain.
                            branch = NodeUtils.popOrNull(stack);
                        }
                        break;
                    }
                }
            }
        }
        // Reached when there is no saved hash, neither on the node nor in the registry, so there
        // is nothing to restore.
        return false;
    }

    /**
     * Suspending scroll helper. It returns UnitValue.INSTANCE at once when the item at index is
     * already among the visible items; otherwise it returns whatever animateScrollToItem returns,
     * which may be the suspend marker. For example, index 7 with items 3 to 9 visible returns
     * immediately, while index 20 animates.
     */
    public static final Object resolveCachedResult(LazyListState listState, int index, ScrollContinuation continuation) {
        List visibleItems = listState.getLayoutInfo().visibleItemsInfo;
        if (!visibleItems.isEmpty()) {
            Iterator iterator = visibleItems.iterator();
            while (iterator.hasNext()) {
                if (((LazyItemInfo) iterator.next()).index == index) {
                    return UnitValue.INSTANCE;
                }
            }
        }
        return LazyListState.animateScrollToItem(listState, index, continuation);
    }

    /**
     * Runs only while the target or one of its descendants has focus. Stores the hash of the first focused
     * focus-target descendant found by the same depth-first walk as restoreFocusedChild. Returns
     * false if none is focused.
     */
    public static final boolean saveFocusedChild(FocusTargetNode target) {
        // Nothing is saved unless focus lies within this subtree, so a target without focus
        // returns false without walking.
        if (target.getFocusState().getHasFocus()) {
            if (!target.node.isAttached) {
                Preconditions.throwIllegalState("visitChildren called on an unattached node");
            }
            MutableVector branches = new MutableVector(new ModifierNode[16]);
            ModifierNode self = target.node;
            ModifierNode firstChild = self.child;
            if (firstChild == null) {
                NodeUtils.addLayoutNodeChildren(branches, self);
            } else {
                branches.add(firstChild);
            }
            while (true) {
                int size = branches.size;
                if (size == 0) {
                    return false;
                }
                size--;
                ModifierNode branch = (ModifierNode) branches.removeAt(size);
                if ((branch.aggregateChildKindSet & 0x400) == 0) {
                    NodeUtils.addLayoutNodeChildren(branches, branch);
                    continue;
                }
                for (; branch != null; branch = branch.child) {
                    if ((branch.kindSet & 0x400) != 0) {
                        MutableVector stack = null;
                        while (branch != null) {
                            if (branch instanceof FocusTargetNode) {
                                FocusTargetNode child = (FocusTargetNode) branch;
                                // Only a target that itself holds focus matches. The nearest
                                // target whose focus is held in one of its own descendants is
                                // passed over, because this walk does not go below it.
                                if (child.getFocusState().isFocused()) {
                                    int hash = NodeUtils.requireLayoutNode(child).compositeKeyHash;
                                    // The child's hash is stored on the target for in-memory
                                    // restore and registered with the registry under "pfc" plus
                                    // the target's hash, which is the key restoreFocusedChild
                                    // consumes. Changing the prefix on only one side stops
                                    // restoration after recreation.
                                    target.savedChildHash = hash;
                                    SaveableStateRegistry registry = (SaveableStateRegistry) readCompositionLocal(target,
                                            SaveableLocals.LocalSaveableStateRegistry);
                                    if (registry != null) {
                                        registry.registerProvider("pfc" + NodeUtils.requireLayoutNode(target).compositeKeyHash,
                                                new SavedHashProvider(hash));
                                    }
                                    return true;
                                }
                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                ModifierNode delegate = ((DelegatingNode) branch).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x400) != 0) {
                                        if (++count == 1) {
                                            branch = delegate;
                                        } else {
                                            if (stack == null) {
                                                stack = new MutableVector(new ModifierNode[16]);
                                            }
                                            if (branch != null) {
                                                stack.add(branch);
                                                branch = null;
                                            }
                                            stack.add(delegate);
                                        }
                                    }
                                }
                                if (count == 1) {
                                    continue;
                                }
                            }
                            branch = NodeUtils.popOrNull(stack);
                        }
                        break;
                    }
                }
            }
        }
        // Reached when the target has no focus in its subtree.
        return false;
    }

    /**
     * Maps a channel to its wire form. The favourite flag is true when either the argument or the
     * stored channel says so. The current and next programmes are converted only when present and
     * stay null otherwise.
     */
    public static final WireChannel toWireChannel(ChannelEntry channel, boolean favorite, ProgrammeEntry current,
            ProgrammeEntry next) {
        channel.getClass();
        return new WireChannel(channel.id, channel.name, channel.number, channel.logoUrl, channel.groupTitle,
                channel.streamUrl, favorite || channel.favorite, channel.hasArchive(),
                current != null ? toWireProgramme(current) : null, next != null ? toWireProgramme(next) : null);
    }

    /**
     * Builds a wire item of type "MOVIE" with the movie's duration in seconds and the optional
     * progress. The season and episode counts are 0, and the last argument is passed as given.
     */
    public static final WireItem toWireMovie(MovieEntry movie, boolean favorite, Float progress) {
        movie.getClass();
        WireItem item;
        return item = new WireItem(movie.id, "MOVIE", movie.title, movie.posterUrl, movie.backdropUrl, movie.plot,
                movie.year, movie.rating, movie.genre, movie.categoryId, movie.durationSeconds, favorite, progress, 0, 0,
                24576);
    }

    /**
     * Builds a wire item of type "SERIES" with duration 0 and null progress, filling in the season
     * and episode counts instead. A null series throws NullPointerException at the first field
     * read.
     */
    public static final WireItem toWireSeries(SeriesEntry series, boolean favorite) {
        WireItem item;
        return item = new WireItem(series.id, "SERIES", series.title, series.posterUrl, series.backdropUrl, series.plot,
                series.year, series.rating, series.genre, series.categoryId, 0, favorite, null, series.seasonCount,
                series.episodeCount, 5120);
    }

    /**
     * Copies the programme field for field into a WireProgramme. The getClass call rejects a null
     * programme before any field is read.
     */
    public static final WireProgramme toWireProgramme(ProgrammeEntry programme) {
        programme.getClass();
        return new WireProgramme(programme.id, programme.channelId, programme.title, programme.description,
                programme.start, programme.end, programme.category, programme.iconUrl, programme.isLive);
    }

    /**
     * Runs block with value under context's thread-context elements. The previous thread state is
     * restored in finally, so an exception from block or a suspension leaves the thread as it was.
     */
    public static final Object runWithSuspendScope(CoroutineContext context, Object value, Object countOrElement,
            Callback2 block, ContinuationImpl continuation) {
        Object oldState = ThreadContexts.updateThreadContext(context, countOrElement);
        Object result;
        try {
            // The block receives a StackFrameContinuation built from the caller's continuation and
            // context, not the caller's continuation itself.
            StackFrameContinuation frame = new StackFrameContinuation(continuation, context);
            ComposeIntrinsics.checkFunctionArity(2, block);
            result = block.invoke(value, frame);
        } finally {
            ThreadContexts.restoreThreadContext(context, oldState);
        }
        // On suspension the marker is returned unchanged so that the caller also suspends. The
        // getClass call only null-checks the continuation.
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            continuation.getClass();
        }
        return result;
    }

    /**
     * Composes the browse column: a header whose title depends on mode and the selected group,
     * then either an empty-group message or a lazy list. The list content is rebuilt only when the
     * state, the mode or the click callbacks read as changed. A remembered scroll effect is keyed
     * on mode and the selected group.
     */
    public static final void drawBrowseSection(BrowseState state, BrowseMode mode, boolean restoreFocus,
            Callback1 onChannelClick, Callback1 onChannelLongClick, Callback1 onGroupClick, Callback0 onBack,
            Callback0 onSearch, Callback0 onSettings, FocusRequester focusRequester, Modifier modifier,
            Composer composer, int changed) {
        state.getClass();
        ChannelGroup group = state.selectedGroup;
        mode.getClass();
        onChannelClick.getClass();
        onChannelLongClick.getClass();
        onGroupClick.getClass();
        onBack.getClass();
        onSearch.getClass();
        onSettings.getClass();
        focusRequester.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        // The restart group lets the composer re-run just this call. Its key must stay stable, and
        // endRestartGroup at the end must pair with it.
        impl.startRestartGroup(-669918094);
        int dirty;
        // Each parameter owns a three-bit slot, starting at bit 1: state uses bits 1-3, mode 4-6,
        // restoreFocus 7-9, and so on. A slot the caller already filled is kept; an empty slot is
        // filled from the composer, with the slot's middle bit meaning changed and its lowest bit
        // meaning unchanged. For example, an unchanged mode writes 16.
        if ((changed & 6) == 0) {
            // Bit 8 of the caller's flags selects changedInstance instead of changed when
            // comparing state.
            dirty = (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInt(mode.ordinal()) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedBoolean(restoreFocus) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onChannelClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(onChannelLongClick) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= impl.changedInstance(onGroupClick) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= impl.changedInstance(onBack) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= impl.changedInstance(onSearch) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= impl.changedInstance(onSettings) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= impl.changed(focusRequester) ? 536870912 : 268435456;
        }
        // modifier is the eleventh parameter, so its slot goes in a second flags word, and it is
        // always compared by the composer.
        int dirty1 = impl.changed(modifier) ? 4 : 2;
        // The body is skipped only when bit 0 is clear and every slot has its lowest bit set. The
        // mask 0x12492493 picks bit 0 plus each slot's lowest bit, and 306783378 is 0x12492492.
        // For example, if onSearch changed, its slot holds 8388608 (2 << 22), bit 22 is clear, the
        // masked value differs, and the body runs.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            TraceMarker marker = ComposeTrace.MARKER;
            Spacing spacing = (Spacing) impl.consume(ResponsiveTheme.compactStyle);
            LazyListState listState = LazyListStates.rememberLazyListState(impl);
            boolean listChanged = impl.changed(listState);
            // The scroll effect is rebuilt when the list state reads as changed or on first
            // composition. Otherwise the remembered instance is reused.
            Object scrollEffect = impl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            scrollCache: {
                if (!listChanged) {
                    Composer.Companion.getClass();
                    if (scrollEffect != empty) {
                        break scrollCache;
                    }
                }
                scrollEffect = new ScrollToTopEffect(listState, null, 0);
                impl.updateRememberedValue(scrollEffect);
            }
            // Keyed on mode and the selected group, so switching either relaunches the effect
            // against this list state.
            Effects.launchedEffectKeys(mode, group, (Callback2) scrollEffect, impl);
            Alignment.Companion.getClass();
            HorizontalAlignment start = Alignments.Start;
            ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(Arrangements.Top, start, impl, 0);
            long keyHash = impl.compoundKeyHash;
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, modifier);
            ComposeUiNode.Companion.getClass();
            // Folds the 64-bit compound key into an int by xoring its halves. For example,
            // 0x0000000500000003 gives 5 ^ 3 = 6.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            // On insertion a new layout node is created; on recomposition the existing one is
            // reused. Either way, the setters below then update it in place.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // The measure policy, the resolved locals, the key hash, the deactivation action and
            // the modifier are applied in this order. Every layout-emitting composable here
            // repeats the same order, all while the node group is open.
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            // Replace group around the header and the body. It is closed by the second endGroup in
            // the empty branch, or after lazyColumn in the list branch.
            impl.startReplaceGroup(-52107917);
            int ordinal = mode.ordinal();
            String title;
            // Ordinal 0 titles the header "Browse". Ordinal 1 uses the selected group's title, or
            // "Categories" when no group is selected. Any other ordinal reaches
            // noWhenBranchMatched and returns.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    WhenErrors.noWhenBranchMatched();
                    return;
                }
                title = group != null ? group.title : "Categories";
            } else {
                title = "Browse";
            }
            StateComposables.sectionHeader(0, impl, null, title);
            impl.startReplaceGroup(-51286170);
            impl.endGroup(false);
            // Only CATEGORIES mode with no channels and no subgroups shows "Nothing in this
            // group."; an empty BROWSE mode still composes the list. The second endGroup here
            // closes the group opened before the header.
            if (mode == BrowseMode.CATEGORIES && state.channels.isEmpty() && state.subgroups.isEmpty()) {
                impl.startReplaceGroup(-51132503);
                StateComposables.emptyMessage(6, impl, null, "Nothing in this group.");
                impl.endGroup(false);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-51043130);
                impl.endGroup(false);
                ModifierCompanion base = Modifier.Companion;
                FillElement fillMaxSize = SizeModifiers.FillMaxSize;
                base.getClass();
                // Built inside out. The caller's focusRequester goes on a full-size base;
                // edgeFocusRestorer gets a flag that is true only when there are no rows and
                // loading has finished, plus restoreFocus. Then comes the default focus requester
                // element, with focusGroup outermost. dirty & 0x380 forwards restoreFocus's own
                // slot.
                Modifier listModifier = ModifierUtils.focusGroup(withNavigationPadding(ModifierUtils.edgeFocusRestorer(
                        ModifierNodes.focusRequester(fillMaxSize, focusRequester), state.rows.isEmpty() && !state.isLoading,
                        restoreFocus, impl, dirty & 0x380, 0)));
                // Of the padding values passed, only spacing.listBottom is nonzero.
                PaddingValues contentPadding = LayoutModifiers.paddingValues(0.0F, 0.0F, spacing.listBottom, 7);
                // Rows are laid out with a gap of 2 between them.
                SpacedArrangement arrangement = new SpacedArrangement(2.0F, new AlignStart());
                // Becomes 1 when onChannelLongClick, mode, onChannelClick, onGroupClick, onBack or
                // onSearch reads changed in its slot, or when state's slot reads 4 (or, with bit 8
                // set, changedInstance reports a change). Any 1 rebuilds BrowseListContent.
                int contentChanged = ((dirty & 0xe000) == 16384 ? 1 : 0) | (((dirty & 0x70) == 32 ? 1 : 0)
                        | ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !impl.changedInstance(state)) ? 0 : 1)
                        | ((dirty & 0x1c00) == 2048 ? 1 : 0)
                        | ((0x70000 & dirty) == 131072 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0)
                        | ((0x1c00000 & dirty) == 8388608 ? 1 : 0));
                Object content = impl.rememberedValue();
                contentCache: {
                    if (contentChanged == 0) {
                        Composer.Companion.getClass();
                        if (content != empty) {
                            break contentCache;
                        }
                    }
                    BrowseListContent listContent = new BrowseListContent(mode, state, onChannelClick, onGroupClick,
                            onBack, onSearch, onChannelLongClick);
                    impl.updateRememberedValue(listContent);
                    content = listContent;
                }
                // Renders the list with the assembled modifier, the remembered list state, the
                // padding, the spacing and the item content chosen above.
                FoundationComposables.lazyColumn(listModifier, listState, contentPadding, arrangement, null, null, false,
                        null, (Callback1) content, impl, 0, 488);
                impl.endGroup(false);
            }
            // Closes the layout node opened by startReusableNode.
            impl.endGroup(true);
        } else {
            // A skipped body leaves the previous output in place and still goes on to
            // endRestartGroup below.
            impl.skipToGroupEnd();
        }
        // When the composer returns a scope, its block is set to a lambda that re-invokes this
        // method with every argument and the caller's original changed flags.
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new BrowseSectionRestart(state, mode, restoreFocus, onChannelClick, onChannelLongClick,
                    onGroupClick, onBack, onSearch, onSettings, focusRequester, modifier, changed);
        }
    }

    /**
     * Composable body of an editable text field. On every recomposition it keeps a remembered
     * TextFieldState, its EditProcessor buffer, an UndoManager and a SelectionManager in step with
     * value. It wires focus, pointer, key, autofill, cursor, handwriting and semantics modifiers
     * around them. It then passes the finished modifier and the decoration content to
     * renderTextFieldLayout.
     */
    public static final void renderEditableTextField(TextFieldValue value, Callback1 onValueChange, Modifier modifier,
            TextStyle textStyle, VisualTransformation visualTransformation, Callback1 onTextLayout,
            SolidColor cursorBrush, boolean softWrap, int maxLines, int minLines, KeyboardOptions imeOptions,
            KeyboardActions keyboardActions, boolean enabled, ComposableLambda decorationBox, Composer composer,
            int changed, int changed1) {
        long selection = value.selection;
        TextRange composition = value.composition;
        AnnotatedString text = value.annotatedString;
        int keyboardType = imeOptions.keyboardType;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(31062401);
        int dirty;
        // Sixteen parameters need two flags words: changed holds the slots from value to maxLines,
        // and changed1 holds the slots from minLines onward.
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(value) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int flag16 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onValueChange) ? 32 : 16;
        }
        int flag128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(textStyle) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(visualTransformation) ? 16384 : 8192;
        }
        int flag131072 = 131072;
        if ((changed & 0x30000) == 0) {
            dirty |= impl.changedInstance(onTextLayout) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= impl.changed(null) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= impl.changed(cursorBrush) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= impl.changedBoolean(softWrap) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= impl.changedInt(maxLines) ? 536870912 : 268435456;
        }
        int dirty1;
        // The second word restarts slot numbering at bits 1-3, with minLines as its first slot.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (impl.changedInt(minLines) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= impl.changed(imeOptions) ? 32 : flag16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= impl.changed(keyboardActions) ? 256 : flag128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= impl.changedBoolean(enabled) ? 2048 : flag1024;
        }
        if ((changed1 & 0x6000) == 0) {
            // This slot compares the constant false rather than a parameter.
            dirty1 |= impl.changedBoolean(false) ? 16384 : flag8192;
        }
        // decorationBox's slot is compared the same way as the others, and 0x180000 is set
        // outright in the next slot, so that slot is never compared.
        int dirty2 = ((changed1 & 0x30000) == 0 ? dirty1 | (!impl.changedInstance(decorationBox) ? 65536 : flag131072)
                : dirty1) | 0x180000;
        // Same skip test as elsewhere, applied to both words. The first word is checked across ten
        // slots; the second uses 0x92493 against 599186 (0x92492), which covers bit 0 and the
        // lowest bit of slots 0 to 6 of dirty2.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x92493) != 599186)) {
            // When bit 0 of changed is set and the defaults are still valid, the defaults group is
            // skipped, so the values from the previous pass stand.
            impl.startDefaults();
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            }
            impl.endDefaults();
            TraceMarker marker = ComposeTrace.MARKER;
            Object cachedRequester = impl.rememberedValue();
            ComposerCompanion companion = Composer.Companion;
            companion.getClass();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            // Reuses the remembered focus requester, or creates one on the first composition.
            FocusRequester focusRequester = (FocusRequester) (cachedRequester == empty
                    ? FocusUtils.createFocusRequester(impl) : cachedRequester);
            Object cachedInput = impl.rememberedValue();
            // The PlatformTextInput, and the TextInputService built over it, are created once and
            // kept for as long as this call site lives.
            if (cachedInput == empty) {
                InputMethodPolicy policy = InputMethodPolicies.DEFAULT;
                cachedInput = new PlatformTextInput();
                impl.updateRememberedValue(cachedInput);
            }
            PlatformTextInput platformInput = (PlatformTextInput) cachedInput;
            Object cachedService = impl.rememberedValue();
            if (cachedService == empty) {
                cachedService = new TextInputService(platformInput);
                impl.updateRememberedValue(cachedService);
            }
            TextInputService inputService = (TextInputService) cachedService;
            Density density = (Density) impl.consume(UiLocals.LocalDensity);
            FontFamilyResolver fontFamilyResolver = (FontFamilyResolver) impl.consume(UiLocals.LocalFontFamilyResolver);
            long selectionBackground = ((SelectionColors) impl.consume(SelectionColorLocals.LocalTextSelectionColors)).backgroundColor;
            FocusManager focusManager = (FocusManager) impl.consume(UiLocals.LocalFocusManager);
            WindowInfo windowInfo = (WindowInfo) impl.consume(UiLocals.LocalWindowInfo);
            SoftwareKeyboardController keyboardController = (SoftwareKeyboardController) impl.consume(UiLocals.LocalSoftwareKeyboardController);
            Orientation vertical = Orientation.Vertical;
            Orientation orientation;
            // Horizontal scrolling applies only when maxLines is 1, softWrap is false and
            // imeOptions.singleLine is true. Any other combination scrolls vertically.
            if (maxLines == 1 && !softWrap && imeOptions.singleLine) {
                orientation = Orientation.Horizontal;
            } else {
                orientation = vertical;
            }
            impl.startReplaceGroup(-213744626);
            Object[] scrollInputs = {orientation};
            TextFieldScrollerPosition.Companion.getClass();
            StateSaver scrollSaver = TextFieldScrollerPosition.Saver;
            boolean orientationChanged = impl.changedInt(orientation.ordinal());
            Object scrollFactory = impl.rememberedValue();
            // The scroller position is saved with TextFieldScrollerPosition.Saver. Its factory is
            // rebuilt whenever the orientation's ordinal reads as changed.
            if (orientationChanged || scrollFactory == empty) {
                scrollFactory = new ScrollerPositionFactory(11, orientation);
                impl.updateRememberedValue(scrollFactory);
            }
            TextFieldScrollerPosition scrollerPosition = (TextFieldScrollerPosition) FoundationComposables.rememberSaveableWithSaver(
                    scrollInputs, scrollSaver, (Callback0) scrollFactory, impl, 0);
            impl.endGroup(false);
            // A restored position can carry a different orientation from the one computed now. In
            // that case an IllegalArgumentException is thrown rather than scrolling along the
            // wrong axis.
            if ((Orientation) scrollerPosition.orientationState.getValue() != orientation) {
                String message = "Mismatching scroller orientation; "
                        .concat(orientation == vertical ? "only single-line, non-wrap text fields can scroll horizontally"
                        : "single-line, non-wrap text fields can only scroll horizontally");
                throw new IllegalArgumentException(message);
            }
            int valueBits = dirty & 0xe;
            // The visual transformation is re-run only when value's slot reads 4, when
            // visualTransformation's slot reads 16384, or on the first composition.
            int transformChanged = (valueBits == 4 ? 1 : 0) | ((dirty & 0xe000) == 16384 ? 1 : 0);
            Object cachedTransformed = impl.rememberedValue();
            if (transformChanged != 0 || cachedTransformed == empty) {
                TransformedText filtered = VisualTransformations.filterWithValidation(visualTransformation, text);
                OffsetMapping filteredMapping = filtered.offsetMapping;
                // An active composition is underlined in the transformed text. Its range is packed
                // with the start in the high 32 bits and the end in the low 32; both ends go
                // through originalToTransformed and are ordered by min and max. For example, (3L
                // << 32) | 6 under an identity mapping underlines offsets 3 to 6.
                if (composition != null) {
                    long compositionRange = composition.packedValue;
                    TextFieldDelegate.Companion.getClass();
                    TextRangeCompanion rangeCompanion = TextRange.Companion;
                    int transformedStart = filteredMapping.originalToTransformed((int) (compositionRange >> 32));
                    int transformedEnd = filteredMapping.originalToTransformed((int) (compositionRange & 0xffffffffL));
                    int min = Math.min(transformedStart, transformedEnd);
                    int max = Math.max(transformedStart, transformedEnd);
                    AnnotatedString filteredText = filtered.text;
                    AnnotatedStringBuilder builder = new AnnotatedStringBuilder(filteredText);
                    TextDecoration.Companion.getClass();
                    TextDecoration underline = TextDecoration.Underline;
                    SpanStyle spanStyle = new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            underline, null, 61439);
                    SpanRange spanRange = new SpanRange(spanStyle, min, max, "");
                    builder.spanStyles.add(spanRange);
                    AnnotatedString underlined = builder.toAnnotatedString();
                    // The offset mapping is taken from the filtered result unchanged, since adding
                    // a span style moves no characters.
                    cachedTransformed = new TransformedText(underlined, filteredMapping);
                } else {
                    cachedTransformed = filtered;
                }
                impl.updateRememberedValue(cachedTransformed);
            }
            TransformedText transformed = (TransformedText) cachedTransformed;
            AnnotatedString transformedText = transformed.text;
            OffsetMapping offsetMapping = transformed.offsetMapping;
            // A recompose scope is required; without one the method reports an illegal state and
            // returns before touching any field state.
            RecomposeScope recomposeScope = impl.currentRecomposeScope();
            if (recomposeScope == null) {
                Errors.illegalState("no recompose scope found");
                return;
            }
            // Sets the scope's lowest flag bit before the scope is stored in a new TextFieldState.
            recomposeScope.flags |= 1;
            boolean keyboardChanged = impl.changed(keyboardController);
            Object cachedState = impl.rememberedValue();
            EmptyList placeholders = EmptyList.INSTANCE;
            // The TextFieldState and its processor survive recompositions. They are recreated only
            // when the software keyboard controller reads as changed, or on the first composition.
            if (keyboardChanged || cachedState == empty) {
                TextDelegates.Companion.getClass();
                TextDelegate delegate = new TextDelegate(transformedText, textStyle, softWrap, density, fontFamilyResolver, placeholders);
                cachedState = new TextFieldState(delegate, recomposeScope, keyboardController);
                impl.updateRememberedValue(cachedState);
            }
            TextFieldState state = (TextFieldState) cachedState;
            // These fields are refreshed on every pass, so the state's callbacks use the latest
            // onValueChange, selection colour, keyboard actions, focus manager and untransformed
            // text.
            state.onValueChange = onValueChange;
            state.selectionBackgroundColor = selectionBackground;
            KeyboardActionRunner actionRunner = state.keyboardActionRunner;
            actionRunner.keyboardActions = keyboardActions;
            actionRunner.focusManager = focusManager;
            state.untransformedText = text;
            TextDelegate textDelegate = state.textDelegate;
            TextDelegates.Companion.getClass();
            // A new TextDelegate is built only when the text, style, softWrap, density or
            // placeholders differ by areEqual, or when the font resolver is a different instance.
            if (!ModifierUtils.areEqual(textDelegate.text, transformedText) || !ModifierUtils.areEqual(textDelegate.style, textStyle)
                    || textDelegate.softWrap != softWrap || !ModifierUtils.areEqual(textDelegate.density, density)
                    || !ModifierUtils.areEqual(textDelegate.placeholders, placeholders)
                    || textDelegate.fontFamilyResolver != fontFamilyResolver) {
                textDelegate = new TextDelegate(transformedText, textStyle, softWrap, density, fontFamilyResolver, placeholders);
            }
            // Any replacement marks the layout result stale; updateCursorVisibility checks this
            // flag before using the result for handles.
            if (state.textDelegate != textDelegate) {
                state.isLayoutResultStale = true;
            }
            state.textDelegate = textDelegate;
            EditProcessor processor = state.processor;
            TextInputSession session = state.inputSession;
            // Compared before the buffer is touched, so it tells whether value brings the same
            // composition range the buffer already holds.
            boolean compositionUnchanged = ModifierUtils.areEqual(composition, ((EditingBuffer) processor.buffer).getComposition());
            int selectionChanged;
            int textChanged;
            // A text change replaces the whole buffer with value's text and selection; a change to
            // the selection alone moves it in place. The two flags record which of the two
            // happened.
            if (!ModifierUtils.areEqual(((TextFieldValue) processor.currentValue).annotatedString.text, text.text)) {
                processor.buffer = new EditingBuffer(text, selection);
                textChanged = 1;
                selectionChanged = 0;
            } else if (!TextRange.equalsRange(((TextFieldValue) processor.currentValue).selection, selection)) {
                ((EditingBuffer) processor.buffer).setSelection(TextRange.min(selection), TextRange.max(selection));
                textChanged = 0;
                selectionChanged = 1;
            } else {
                textChanged = 0;
                selectionChanged = 0;
            }
            // A null composition resets the buffer's range to -1, -1. A collapsed range, where
            // start equals end, leaves the buffer's composition as it was.
            if (composition == null) {
                EditingBuffer buffer = (EditingBuffer) processor.buffer;
                buffer.compositionStart = -1;
                buffer.compositionEnd = -1;
            } else {
                long compositionRange = composition.packedValue;
                if (!TextRange.collapsed(compositionRange)) {
                    ((EditingBuffer) processor.buffer).setComposition(TextRange.min(compositionRange), TextRange.max(compositionRange));
                }
            }
            long noSnapshot = 0L;
            TextFieldValue newValue;
            // value is kept as it is when the text is unchanged and either only the selection
            // moved or the composition matched. Otherwise the buffer's composition is cleared and
            // a copy of value is stored. For example, new text therefore always drops the
            // composition range.
            if (textChanged == 0 && (selectionChanged != 0 || compositionUnchanged)) {
                newValue = value;
            } else {
                EditingBuffer buffer = (EditingBuffer) processor.buffer;
                buffer.compositionStart = -1;
                buffer.compositionEnd = -1;
                newValue = TextFieldValue.copy(value, null, 0L, 3);
            }
            TextFieldValue oldValue = (TextFieldValue) processor.currentValue;
            processor.currentValue = newValue;
            // The update reaches the platform only through a session that the service still holds
            // as current. A session that has been replaced is not told.
            if (session != null && ModifierUtils.areEqual((TextInputSession) session.service.currentSession.get(), session)) {
                session.platformSession.updateState(oldValue, newValue);
            }
            Object cachedUndo = impl.rememberedValue();
            if (cachedUndo == empty) {
                cachedUndo = new UndoManager();
                impl.updateRememberedValue(cachedUndo);
            }
            UndoManager undoManager = (UndoManager) cachedUndo;
            long currentTimeMillis = System.currentTimeMillis();
            // Undo snapshots are limited to one every 5000 ms unless forceNextSnapshot is set.
            // With no earlier snapshot the comparison uses 0. For example, with the last snapshot
            // at 10000, a call at 14000 is skipped, while one at 15001 snapshots and records
            // 15001.
            if (!undoManager.forceNextSnapshot) {
                Long lastSnapshot = undoManager.lastSnapshotTime;
                if (currentTimeMillis > (lastSnapshot != null ? lastSnapshot.longValue() : noSnapshot) + 5000L) {
                    undoManager.lastSnapshotTime = currentTimeMillis;
                    undoManager.makeSnapshot(value);
                }
            } else {
                undoManager.lastSnapshotTime = currentTimeMillis;
                undoManager.makeSnapshot(value);
            }
            Object cachedScope = impl.rememberedValue();
            if (cachedScope == empty) {
                cachedScope = Effects.createCoroutineScope(impl);
                impl.updateRememberedValue(cachedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cachedScope;
            Object cachedBringIntoView = impl.rememberedValue();
            if (cachedBringIntoView == empty) {
                cachedBringIntoView = new BringIntoViewRequester();
                impl.updateRememberedValue(cachedBringIntoView);
            }
            BringIntoViewRequester bringIntoView = (BringIntoViewRequester) cachedBringIntoView;
            Object cachedManager = impl.rememberedValue();
            if (cachedManager == empty) {
                cachedManager = new SelectionManager(undoManager);
                impl.updateRememberedValue(cachedManager);
            }
            SelectionManager manager = (SelectionManager) cachedManager;
            // The SelectionManager is remembered once, but every input it reads is reassigned here
            // on each pass, so it never works from an old value, mapping or callback.
            manager.offsetMapping = offsetMapping;
            manager.visualTransformation = visualTransformation;
            manager.onValueChange = state.onValueChangeWrapper;
            manager.state = state;
            manager.valueState.setValue(value);
            manager.previousSelection = new TextRange(selection);
            manager.clipboard = (ClipboardManager) impl.consume(UiLocals.LocalClipboardManager);
            manager.coroutineScope = coroutineScope;
            TextToolbar textToolbar = (TextToolbar) impl.consume(UiLocals.LocalTextToolbar);
            manager.hapticFeedback = (HapticFeedback) impl.consume(UiLocals.LocalHapticFeedback);
            manager.focusRequester = focusRequester;
            manager.editableState.setValue(true);
            manager.enabledState.setValue(enabled);
            impl.startReplaceGroup(1966756105);
            LocaleList localeList = textStyle.spanStyle.localeList;
            CompositionLocalKey coroutineLocal = SelectionLocals.LocalCoroutineContext;
            impl.startReplaceGroup(430530635);
            // Platform selection behaviors are created only on API 28 and later, where they are
            // rebuilt when the coroutine context, the context or the style's locale list changes.
            // Below 28 the manager gets null.
            int sdkInt = Build.VERSION.SDK_INT;
            PlatformSelectionBehaviors behaviors;
            if (sdkInt < 28) {
                impl.endGroup(false);
                behaviors = null;
            } else {
                Context context = (Context) impl.consume(AndroidLocals.LocalContext);
                CoroutineContext coroutineContext = (CoroutineContext) impl.consume(SelectionLocals.LocalCoroutineContext);
                boolean behaviorsChanged = impl.changed(coroutineContext) | impl.changed(context) | impl.changed(localeList);
                Object cachedBehaviors = impl.rememberedValue();
                behaviorsCache: {
                    if (!behaviorsChanged) {
                        companion.getClass();
                        if (cachedBehaviors != empty) {
                            break behaviorsCache;
                        }
                    }
                    SelectionLocals.SelectedTextTypes.getClass();
                    SelectedTextType textType = SelectedTextType.EditableText;
                    cachedBehaviors = new PlatformSelectionBehaviorsImpl(coroutineContext, context, textType, localeList);
                    impl.updateRememberedValue(cachedBehaviors);
                }
                behaviors = (PlatformSelectionBehaviors) cachedBehaviors;
                impl.endGroup(false);
            }
            manager.platformBehaviors = behaviors;
            impl.endGroup(false);
            state.hasFocus();
            Modifier base = Modifier.Companion;
            boolean stateChanged = impl.changedInstance(state);
            int enabledBits = dirty2 & 0x1c00;
            // Collects the inputs that the focus handler captures: the state's identity, enabled's
            // slot reading 2048, the 0xe000 slot reading 16384, the input service's identity, and
            // value's slot reading 4.
            boolean focusChanged = stateChanged | enabledBits == 2048 | (dirty2 & 0xe000) == 16384
                    | impl.changedInstance(inputService) | valueBits == 4;
            // Flips the two low bits of imeOptions's slot. imeOptions counts as changed when its
            // slot reads 32, or when the flipped value is above 32 and the composer reports a
            // change. For example, a slot of 16 flips to 32 and counts as unchanged.
            int imeOptionsBits = dirty2 & 0x70 ^ 0x30;
            boolean imeOptionsChanged;
            if ((imeOptionsBits <= 32 || !impl.changed(imeOptions)) && (dirty2 & 0x30) != 32) {
                imeOptionsChanged = false;
            } else {
                imeOptionsChanged = true;
            }
            boolean focusHandlerChanged = focusChanged | imeOptionsChanged | impl.changedInstance(offsetMapping)
                    | impl.changedInstance(coroutineScope) | impl.changedInstance(bringIntoView) | impl.changedInstance(manager);
            Object cachedFocusHandler = impl.rememberedValue();
            if (focusHandlerChanged || cachedFocusHandler == empty) {
                cachedFocusHandler = new FocusChangeHandler(state, enabled, inputService, value, imeOptions, offsetMapping,
                        manager, coroutineScope, bringIntoView, 0);
                impl.updateRememberedValue(cachedFocusHandler);
            }
            Callback1 focusHandler = (Callback1) cachedFocusHandler;
            // Focus wiring, from the inside out: the field's own requester, then onFocusChanged
            // with the handler, then focusable gated by enabled.
            Modifier focusModifier = ModifierUtils.focusable(DrawModifiers.onFocusChanged(
                    ModifierNodes.focusRequester(base, focusRequester), focusHandler), enabled);
            // enabled is wrapped in an updated state, so the session effect reads its current
            // value through that holder.
            State enabledState = StateComposables.rememberUpdatedState(enabled, impl);
            boolean sessionChanged = impl.changed(enabledState) | impl.changedInstance(state)
                    | impl.changedInstance(inputService) | impl.changedInstance(manager);
            boolean imeOptionsChanged2;
            if ((imeOptionsBits <= 32 || !impl.changed(imeOptions)) && (dirty2 & 0x30) != 32) {
                imeOptionsChanged2 = false;
            } else {
                imeOptionsChanged2 = true;
            }
            boolean sessionEffectChanged = imeOptionsChanged2 | sessionChanged;
            Object cachedSessionEffect = impl.rememberedValue();
            if (sessionEffectChanged || cachedSessionEffect == empty) {
                SessionEffect sessionEffect = new SessionEffect(state, enabledState, inputService, manager, imeOptions, null, 1);
                impl.updateRememberedValue(sessionEffect);
                cachedSessionEffect = sessionEffect;
            }
            // Keyed on UnitValue.INSTANCE, which is the same object on every recomposition.
            Effects.launchedEffect(impl, (Callback2) cachedSessionEffect, UnitValue.INSTANCE);
            StateCallback tapCallback = new StateCallback(state, 4);
            // pointerInput uses a constant key, so the handler built from the tap callback is not
            // keyed to any argument.
            Modifier tapModifier = PointerInputs.pointerInput(base, 8675309, new PointerHandler(1, tapCallback));
            TapHandler tapHandler = new TapHandler(state, focusRequester, enabled, manager, offsetMapping);
            // The tap handler element is attached only when enabled; a disabled field keeps just
            // the base pointer input.
            Modifier pointerModifier = enabled ? ModifierNodes.withNode(tapModifier, new PointerElement(12, tapHandler)) : tapModifier;
            OffsetState magnifierCenter = manager.magnifierCenter;
            SizeState magnifierSize = manager.magnifierSize;
            PointerHandler magnifierHandler = new PointerHandler(4, manager);
            Modifier magnifierModifier = pointerModifier.then(new MagnifierElement(magnifierCenter, magnifierSize, magnifierHandler, 4));
            PointerIcon.Companion.getClass();
            Modifier pointerIconModifier = magnifierModifier.then(new PointerIconElement());
            Modifier semanticsModifier = ModifierUtils.textSemantics(base, new PositionCallback(state, value, offsetMapping, 3));
            boolean positionChanged = impl.changedInstance(state) | enabledBits == 2048 | impl.changed(windowInfo)
                    | impl.changedInstance(manager) | valueBits == 4 | impl.changedInstance(offsetMapping);
            Object cachedPositionHandler = impl.rememberedValue();
            if (positionChanged || cachedPositionHandler == empty) {
                PositionHandler positionHandler = new PositionHandler(state, enabled, windowInfo, manager, value, offsetMapping);
                impl.updateRememberedValue(positionHandler);
                cachedPositionHandler = positionHandler;
            }
            Modifier positionModifier = Backgrounds.onPositioned(base, (Callback1) cachedPositionHandler);
            // A password field is recognised by type: only a PasswordTransformation instance sets
            // isPassword for the layout element.
            boolean isPassword = visualTransformation instanceof PasswordTransformation;
            TextLayoutElement layoutElement = new TextLayoutElement(transformed, value, state, enabled, isPassword,
                    offsetMapping, manager, imeOptions, focusRequester);
            Modifier handwritingModifier;
            // The handwriting element is added only when the field is enabled, the window is
            // focused, and both the deletion and selection preview highlights are collapsed
            // ranges.
            if (enabled && (Boolean) ((WindowInfoImpl) windowInfo).windowFocused.getValue()
                    && TextRange.collapsed(((TextRange) state.deletionPreviewHighlight.getValue()).packedValue)
                    && TextRange.collapsed(((TextRange) state.selectionPreviewHighlight.getValue()).packedValue)) {
                handwritingModifier = ModifierNodes.withNode(base, new HandwritingElement(cursorBrush, state, value, offsetMapping, 4));
            } else {
                handwritingModifier = base;
            }
            boolean managerChanged = impl.changedInstance(manager);
            Object cachedToolbarDisposer = impl.rememberedValue();
            if (managerChanged || cachedToolbarDisposer == empty) {
                cachedToolbarDisposer = new ToolbarDisposer(manager, 0);
                impl.updateRememberedValue(cachedToolbarDisposer);
            }
            // Keyed on manager; the disposer is rebuilt whenever the manager instance reads as
            // changed.
            Effects.disposableEffect(manager, (Callback1) cachedToolbarDisposer, impl);
            boolean imeEffectChanged = impl.changedInstance(state) | impl.changedInstance(inputService) | valueBits == 4
                    | (imeOptionsBits > 32 && impl.changed(imeOptions) || (dirty2 & 0x30) == 32);
            Object cachedImeEffect = impl.rememberedValue();
            if (imeEffectChanged || cachedImeEffect == empty) {
                ImeOptionsEffect imeEffect = new ImeOptionsEffect(state, inputService, value, imeOptions, 2);
                impl.updateRememberedValue(imeEffect);
                cachedImeEffect = imeEffect;
            }
            Effects.disposableEffect(imeOptions, (Callback1) cachedImeEffect, impl);
            StateCallback valueCallback = state.onValueChangeWrapper;
            boolean singleLine = maxLines == 1;
            int imeAction = imeOptions.imeAction;
            // singleLine here depends only on maxLines being 1, unlike the orientation check,
            // which also needs softWrap off and imeOptions.singleLine.
            Modifier keyInputModifier = ModifierNodes.withNode(base, new KeyInputElement(state, manager, value, true,
                    singleLine, offsetMapping, undoManager, valueCallback, imeAction));
            ImeAction.Companion.getClass();
            boolean autofillable;
            // Keyboard types 7 and 8 are excluded from autofill; every other keyboard type counts
            // as autofillable.
            if (keyboardType == 7 || keyboardType == 8) {
                autofillable = false;
            } else {
                autofillable = true;
            }
            boolean isEnabled = (Boolean) enabledState.getValue();
            boolean autofillChanged = impl.changedBoolean(autofillable) | impl.changedInstance(platformInput);
            Object cachedAutofill = impl.rememberedValue();
            if (autofillChanged || cachedAutofill == empty) {
                cachedAutofill = new AutofillRequest(autofillable, platformInput, 2);
                impl.updateRememberedValue(cachedAutofill);
            }
            Callback0 autofillRequest = (Callback0) cachedAutofill;
            Modifier autofillModifier;
            // Autofill modifiers are attached only while enabled and while AutofillConfig.enabled
            // is true. The semantics element is added for autofillable types only, and the
            // callback element is added in both cases.
            if (isEnabled && AutofillConfig.enabled) {
                Modifier autofillBase;
                if (autofillable) {
                    autofillBase = new AutofillSemanticsElement(unsetMarker);
                    base.getClass();
                } else {
                    autofillBase = base;
                }
                autofillModifier = autofillBase.then(new AutofillCallbackElement(autofillRequest));
            } else {
                autofillModifier = base;
            }
            // The brush from the local is replaced by a solid brush of the local cursor colour,
            // unless that colour equals the unspecified colour computed just below.
            Brush cursor = (Brush) impl.consume(CursorLocals.LocalCursorBrush);
            long cursorColor = ((Color) impl.consume(CursorLocals.LocalCursorColor)).value;
            long unspecified = ThreadContexts.colorOf(1308617531);
            ColorCompanion colorCompanion = Color.Companion;
            if (!ColorMath.colorEquals(cursorColor, unspecified)) {
                cursor = new SolidColor(cursorColor);
            }
            boolean cursorChanged = impl.changedInstance(state) | impl.changed(cursor);
            Object cachedCursorDrawer = impl.rememberedValue();
            if (cursorChanged || cachedCursorDrawer == empty) {
                cachedCursorDrawer = new CursorDrawer(state, cursor, 11);
                impl.updateRememberedValue(cachedCursorDrawer);
            }
            Modifier cursorModifier = ModifierUtils.drawWithContent(base, (Callback1) cachedCursorDrawer);
            TraceMarker marker2 = ComposeTrace.MARKER;
            // Chain order: the caller's modifier, cursor drawing, text input, autofill, focus, two
            // callback modifiers and key input. Scrolling, the pointer icon and the text layout
            // element follow, with the positioning and key-event handlers outermost.
            Modifier combined = ModifierChains.chain(ModifierChains.chain(LayoutModifiers.textFieldInputModifier(
                    modifier.then(cursorModifier), platformInput, state, manager).then(autofillModifier).then(focusModifier),
                    new ModifierCallback(focusManager, state, 26)), new ModifierCallback(state, manager, 5))
                    .then(keyInputModifier);
            ScrollableCallback scrollableCallback = new ScrollableCallback(scrollerPosition, enabled, 2);
            Modifier decorated = NodeUtils.onKeyEvent(Backgrounds.onPositioned(combined.then(new ComposedElement(scrollableCallback))
                    .then(pointerIconModifier).then(layoutElement), new StateCallback(state, 0)),
                    new CallbackLambda(manager, coroutineScope, 26));
            boolean showHandwriting;
            // Handwriting also needs touch mode and window focus. When it is shown on API 28 or
            // later, a pointer element for the manager is added to base, which DecorationContent
            // receives.
            if (enabled && state.hasFocus() && (Boolean) state.isInTouchMode.getValue()
                    && (Boolean) ((WindowInfoImpl) windowInfo).windowFocused.getValue()) {
                showHandwriting = true;
            } else {
                showHandwriting = false;
            }
            if (showHandwriting) {
                HandwritingSpec handwritingSpec = HandwritingDefaults.DEFAULT;
                if (sdkInt >= 28) {
                    base = ModifierNodes.withNode(base, new PointerElement(13, manager));
                }
            }
            // The remaining modifiers and state go into DecorationContent, wrapped in a remembered
            // composable lambda that renderTextFieldLayout composes inside its box.
            renderTextFieldLayout(decorated, manager,
                    ComposeIntrinsics.rememberComposableLambda(-814563849,
                    new DecorationContent(decorationBox, state, textStyle, minLines, maxLines, scrollerPosition, value,
                            visualTransformation, handwritingModifier, semanticsModifier, positionModifier, base,
                            bringIntoView, manager, showHandwriting, onTextLayout, offsetMapping, density), impl), impl, 384);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new EditableTextFieldRestart(value, onValueChange, modifier, textStyle, visualTransformation,
                    onTextLayout, cursorBrush, softWrap, maxLines, minLines, imeOptions, keyboardActions, enabled,
                    decorationBox, changed, changed1);
        }
    }

    /**
     * Emits a single box layout node aligned TopStart, carrying modifier, and composes content
     * inside it together with the selection manager through textFieldContent.
     */
    public static final void renderTextFieldLayout(Modifier modifier, SelectionManager manager, ComposableLambda content,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(2036174316);
        // Only modifier and manager are compared here. content's slot comes solely from the
        // caller's flags, and the mask 0x93 against 146 tests bit 0 and all three slots.
        int dirty = (impl.changed(modifier) ? 4 : 2) | changed | (impl.changedInstance(manager) ? 32 : 16);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            TraceMarker marker = ComposeTrace.MARKER;
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, true);
            long keyHash = impl.compoundKeyHash;
            // Same 64-bit fold as elsewhere, written with the shift first. Because xor is
            // symmetric, the result is identical.
            int compositeKeyHash = (int) (keyHash >>> 32 ^ keyHash);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, modifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            // dirty >> 3 & 0x7e moves manager's slot from bits 4-6 to bits 1-3, and content's slot
            // from bits 7-9 to bits 4-6, lining them up with textFieldContent's first two slots.
            ModifierNodes.textFieldContent(manager, content, impl, dirty >> 3 & 0x7e);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(modifier, manager, content, changed, 4);
        }
    }

    /**
     * Pill that holds a pulsing dot next to a LIVE caption, both drawn in colors.live over a
     * tinted background.
     */
    public static final void liveBadge(Modifier modifier, String label, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-101415020);
        int modifierDefault = defaults & 1;
        // Bit 1 of defaults marks modifier as omitted; its slot is then forced and
        // Modifier.Companion is used. 0x30 fills the label slot without a comparison.
        int dirty = (modifierDefault != 0 ? changed | 6 : (impl.changed(modifier) ? 4 : 2) | changed) | 0x30;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            TraceMarker marker = ComposeTrace.MARKER;
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            Spacing spacing = (Spacing) impl.consume(ResponsiveTheme.compactStyle);
            boolean reducedMotion = (Boolean) impl.consume(ResponsiveTheme.reducedMotion);
            InfiniteTransition transition = Transitions.rememberInfiniteTransition("livePulse", impl);
            TweenSpec tween = LayoutModifiers.tween(900, 6, null);
            // The alpha swings between 0.45 and 1.0 over 900 ms each way, reversing each time.
            // Under reduced motion the dot is drawn at alpha 1, although the transition is still
            // created.
            TransitionAnimation pulse = Transitions.animateFloat(transition, 0.45F, 1.0F,
                    LayoutModifiers.infiniteRepeatable(4, 0L, RepeatMode.Reverse, tween), "livePulseAlpha", impl, 29112);
            float cornerRadius = spacing.cornerRadius;
            float chipVertical = spacing.chipVertical;
            float chipHorizontal = spacing.chipHorizontal;
            // The corner radius is half the theme's cornerRadius, so 16 gives 8. The background is
            // colors.live at 16% alpha, with padding from chipHorizontal and chipVertical.
            Modifier clipped = LayoutModifiers.clip(modifier, Shapes.roundedCornerShape(cornerRadius * 0.5F));
            Modifier padded = LayoutModifiers.paddingHV(Backgrounds.background(Color.withAlpha(colors.live, 0.16F), clipped),
                    chipHorizontal, chipVertical);
            Alignment.Companion.getClass();
            // The dot and the caption are centred vertically, spaced chipVertical + 2 apart; for
            // example, chipVertical 4 gives a gap of 6.
            RowMeasurePolicy measurePolicy = Rows.rowMeasurePolicy(new SpacedArrangement(chipVertical + 2.0F, new AlignStart()),
                    Alignments.CenterVertically, impl, 48);
            long keyHash = impl.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, padded);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            // The dot's diameter is 0.85 times chipHorizontal, and it is clipped to a circle.
            Modifier dot = LayoutModifiers.clip(ComposeIntrinsics.alpha(SizeModifiers.size(Modifier.Companion, chipHorizontal * 0.85F),
                    reducedMotion ? 1.0F : ((Number) pulse.valueState.getValue()).floatValue()), Shapes.CircleShape);
            Boxes.box(Backgrounds.background(colors.live, dot), impl, 0);
            TextComposables.label("LIVE", null, colors.live, impl, 6, 2);
            impl.endGroup(true);
            label = "LIVE";
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new LiveBadgeRestart(modifier, label, changed, defaults);
        }
    }

    /**
     * Chip label: text drawn in foreground on a rounded background. When omitted, background falls
     * back to the theme's surfaceVariant and foreground to its onSurface.
     */
    public static final void drawLabel(String text, Modifier modifier, long background, long foreground,
            Composer composer, int changed, int defaults) {
        text.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1776472826);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The defaults bits are 2 for modifier, 4 for background and 8 for foreground. An omitted
        // colour never calls changedLong, because the && short-circuits, so its slot reads
        // unchanged.
        int modifierDefault = defaults & 2;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= (defaults & 4) == 0 && impl.changedLong(background) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= (defaults & 8) == 0 && impl.changedLong(foreground) ? 2048 : 1024;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            impl.startDefaults();
            // On a pass that skips the defaults, the earlier values stand, and the slots of
            // omitted colours are cleared so they are not forwarded as compared.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    TraceMarker marker = ComposeTrace.MARKER;
                    background = ((ColorScheme) impl.consume(ResponsiveTheme.largeStyle)).surfaceVariant;
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    TraceMarker marker = ComposeTrace.MARKER;
                    foreground = ((ColorScheme) impl.consume(ResponsiveTheme.largeStyle)).onSurface;
                    dirty &= ~0x1c00;
                }
            }
            impl.endDefaults();
            TraceMarker marker = ComposeTrace.MARKER;
            CompositionLocalKey spacingLocal = ResponsiveTheme.compactStyle;
            // Reads the spacing local three times: once for the corner radius (half of
            // cornerRadius) and once each for the horizontal and vertical padding.
            Modifier padded = LayoutModifiers.paddingHV(Backgrounds.background(background, LayoutModifiers.clip(actualModifier,
                    Shapes.roundedCornerShape(((Spacing) impl.consume(spacingLocal)).cornerRadius * 0.5F))),
                    ((Spacing) impl.consume(spacingLocal)).chipHorizontal,
                    ((Spacing) impl.consume(spacingLocal)).chipVertical);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false);
            long keyHash = impl.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, padded);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            // dirty & 0xe passes the text slot. dirty >> 3 & 0x380 moves foreground's slot from
            // bits 10-12 to bits 7-9, which is label's third slot.
            TextComposables.label(text, null, foreground, impl, dirty & 0xe | dirty >> 3 & 0x380, 2);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelRestart(text, actualModifier, background, foreground, changed, defaults);
        }
    }

    /**
     * Full-width rounded track with a gradient highlight that sweeps from left to right without
     * end.
     */
    public static final void indeterminateProgress(Modifier modifier, float height, Composer composer, int changed,
            int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-2145507537);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier actualModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else {
            actualModifier = modifier;
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        }
        int heightDefault = defaults & 2;
        int dirtyAll;
        // An omitted height defaults to 4, giving a corner radius of 2 (height / 2), so the track
        // is pill shaped.
        if (heightDefault != 0) {
            dirtyAll = dirty | 0x30;
        } else {
            dirtyAll = dirty | (impl.changedFloat(height) ? 32 : 16);
        }
        if (impl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x13) != 18)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            if (heightDefault != 0) {
                height = 4.0F;
            }
            TraceMarker marker = ComposeTrace.MARKER;
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            // offset runs linearly from -0.35 to 1.0 over 1200 ms and then restarts. Below zero
            // the stops clamp toward 0, so the highlight enters from the left edge.
            TransitionAnimation offset = Transitions.animateFloat(Transitions.rememberInfiniteTransition("indeterminate", impl),
                    -0.35F, 1.0F, LayoutModifiers.infiniteRepeatable(6, 0L, null, LayoutModifiers.tween(1200, 2, Easings.Linear)),
                    "indeterminateOffset", impl, 29064);
            Modifier track = LayoutModifiers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(actualModifier, 1.0F), height),
                    Shapes.roundedCornerShape(height / 2.0F));
            Modifier trackBackground = Backgrounds.background(colors.track, track);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false);
            long keyHash = impl.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, trackBackground);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            Modifier fill = SizeModifiers.fillMaxWidth(SizeModifiers.fillMaxHeight(Modifier.Companion, 1.0F), 1.0F);
            BrushCompanion brushCompanion = Brush.Companion;
            float offsetValue = ((Number) offset.valueState.getValue()).floatValue();
            SnapshotState offsetState = offset.valueState;
            // Three stops, each clamped to [0, 1]: transparent at offset, primary at offset +
            // 0.15, transparent at offset + 0.35. For example, 0.5 gives 0.5, 0.65 and 0.85; -0.2
            // gives 0, 0 and 0.15; 0.9 gives 0.9, 1.0 and 1.0.
            Float startStop = ComposeOps.coerceIn(offsetValue, 0.0F, 1.0F);
            Color.Companion.getClass();
            long transparent = Color.Transparent;
            Color startColor = new Color(transparent);
            ColorStop start = new ColorStop(startStop, startColor);
            Float middleStop = ComposeOps.coerceIn(((Number) offsetState.getValue()).floatValue() + 0.15F, 0.0F, 1.0F);
            long primary = colors.primary;
            Color middleColor = new Color(primary);
            ColorStop middle = new ColorStop(middleStop, middleColor);
            Float endStop = ComposeOps.coerceIn(((Number) offsetState.getValue()).floatValue() + 0.35F, 0.0F, 1.0F);
            Color endColor = new Color(transparent);
            Boxes.box(Backgrounds.backgroundBrush(fill, BrushCompanion.horizontalGradientStops(brushCompanion,
                    new ColorStop[]{start, middle, new ColorStop(endStop, endColor)})), impl, 0);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressRestart(actualModifier, height, changed, defaults);
        }
    }

    /**
     * Fills the available space and centres a spinner carrying caption inside it.
     */
    public static final void drawLoadingCaption(int changed, Composer composer, Modifier modifier, String caption) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-53766020);
        int dirty = (impl.changed(caption) ? 32 : 16) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TraceMarker marker = ComposeTrace.MARKER;
            Modifier filled = modifier.then(SizeModifiers.FillMaxSize);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.Center, false);
            long keyHash = impl.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, filled);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            // dirty << 6 & 0x1c00 moves caption's slot from bits 4-6 to bits 10-12, which is
            // spinner's fourth slot.
            spinner(null, 0.0F, 0.0F, caption, impl, dirty << 6 & 0x1c00);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new CallbackLambda(changed, 22, modifier, caption);
        }
    }

    /**
     * Buffered progress bar. The track is 6 units tall with a radius of 3. A muted bar at half
     * alpha shows buffered, and a primary-to-secondary gradient bar shows progress.
     */
    public static final void drawDotsPulse(float progress, float buffered, Modifier modifier, float height,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1972077659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changedFloat(progress) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // 0xd80 fills the modifier and height slots, so only progress and buffered are compared.
        int dirtyAll = ((changed & 0x30) == 0 ? dirty | (impl.changedFloat(buffered) ? 32 : 16) : dirty) | 0xd80;
        Modifier actualModifier;
        if (impl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            actualModifier = Modifier.Companion;
            TraceMarker marker = ComposeTrace.MARKER;
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            Modifier track = LayoutModifiers.clip(SizeModifiers.height(SizeModifiers.fillMaxWidth(actualModifier, 1.0F), 6.0F),
                    Shapes.roundedCornerShape(3.0F));
            Modifier trackBackground = Backgrounds.background(colors.track, track);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.TopStart, false);
            long keyHash = impl.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, trackBackground);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            // Both fractions are clamped to [0, 1]; for example, buffered 1.3 fills the track and
            // progress -0.1 draws a zero-width bar.
            Modifier bufferedBar = SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(actualModifier,
                    ComposeOps.coerceIn(buffered, 0.0F, 1.0F)), 1.0F);
            Boxes.box(Backgrounds.background(Color.withAlpha(colors.muted, 0.5F), bufferedBar), impl, 0);
            Modifier progressBar = SizeModifiers.fillMaxHeight(SizeModifiers.fillMaxWidth(actualModifier,
                    ComposeOps.coerceIn(progress, 0.0F, 1.0F)), 1.0F);
            BrushCompanion brushCompanion = Brush.Companion;
            long primary = colors.primary;
            Color startColor = new Color(primary);
            long secondary = colors.secondary;
            // The progress bar is emitted after the buffered bar, so it is drawn over it within
            // the box.
            Boxes.box(Backgrounds.backgroundBrush(progressBar, BrushCompanion.horizontalGradient(brushCompanion,
                    Lists.listOf(new Color[]{startColor, new Color(secondary)}))), impl, 0);
            impl.endGroup(true);
            // Sets height to 6 so that the restart lambda captures the height actually drawn.
            height = 6.0F;
        } else {
            impl.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new BufferedProgressRestart(progress, buffered, actualModifier, height, changed);
        }
    }

    /**
     * Column holding a 48-unit canvas that draws an animated arc, with an optional caption below
     * it.
     */
    public static final void spinner(Modifier modifier, float size, float strokeWidth, String caption,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1289168359);
        // 0x1b6 fills the first three slots, so caption is the only argument compared.
        int dirty = changed | 0x1b6;
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (impl.changed(caption) ? 2048 : 1024) : dirty;
        Modifier actualModifier;
        if (impl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x493) != 1170)) {
            ModifierCompanion base = Modifier.Companion;
            TraceMarker marker = ComposeTrace.MARKER;
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            InfiniteTransition transition = Transitions.rememberInfiniteTransition("spinner", impl);
            // Rotation turns from 0 to 360 degrees linearly every 1100 ms. Sweep swings between 24
            // and 290 degrees over 1400 ms with FastOutSlowIn, reversing each time. Both
            // animations share one infinite transition.
            TransitionAnimation rotation = Transitions.animateFloat(transition, 0.0F, 360.0F,
                    LayoutModifiers.infiniteRepeatable(6, 0L, null, LayoutModifiers.tween(1100, 2, Easings.Linear)),
                    "spinnerRotation", impl, 29112);
            TweenSpec sweepTween = LayoutModifiers.tween(1400, 2, Easings.FastOutSlowIn);
            TransitionAnimation sweep = Transitions.animateFloat(transition, 24.0F, 290.0F,
                    LayoutModifiers.infiniteRepeatable(4, 0L, RepeatMode.Reverse, sweepTween), "spinnerSweep", impl, 29112);
            Alignment.Companion.getClass();
            float gap = ((Spacing) impl.consume(ResponsiveTheme.compactStyle)).spinnerGap;
            ColumnMeasurePolicy measurePolicy = Columns.columnMeasurePolicy(new SpacedArrangement(gap, new AlignStart()),
                    Alignments.CenterHorizontally, impl, 48);
            long keyHash = impl.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, base);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            Modifier canvasModifier = SizeModifiers.size(base, 48.0F);
            boolean drawerChanged = (dirtyAll & 0x380) == 256 | impl.changed(colors) | impl.changed(rotation) | impl.changed(sweep);
            Object drawer = impl.rememberedValue();
            drawerCache: {
                if (!drawerChanged) {
                    Composer.Companion.getClass();
                    if (drawer != ComposerCompanion.EMPTY) {
                        break drawerCache;
                    }
                }
                // The drawer is rebuilt when the colours or either animation reads as changed, and
                // it is given a stroke width of 4.
                drawer = new SpinnerDrawer(4.0F, colors, rotation, sweep);
                impl.updateRememberedValue(drawer);
            }
            DrawModifiers.canvas(canvasModifier, (Callback1) drawer, impl, 0);
            // The two branches use distinct replace-group keys, so the composer can tell a caption
            // that appears apart from one that was already shown.
            if (caption == null) {
                impl.startReplaceGroup(1769319388);
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1769319389);
                TextComposables.text(caption, null, ((Typography) impl.consume(ResponsiveTheme.mediumStyle)).labelMedium,
                        colors.onSurface, 0, 0, false, null, impl, 0, 242);
                impl.endGroup(false);
            }
            impl.endGroup(true);
            // Records the size, stroke width and modifier actually used, so that the restart
            // lambda passes them back.
            size = 48.0F;
            strokeWidth = 4.0F;
            actualModifier = base;
        } else {
            impl.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new SpinnerRestart(actualModifier, size, strokeWidth, caption, changed);
        }
    }

    /**
     * Keeps a saveable last-seen value and launches an effect keyed on value. The effect receives
     * value, onChange and that state.
     */
    public static final void onValueChangedEffect(String value, Callback1 onChange, Composer composer, int changed) {
        value.getClass();
        onChange.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-683982196);
        int dirty = (impl.changed(value) ? 4 : 2) | changed | (impl.changed(onChange) ? 32 : 16);
        boolean callbackChanged = true;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TraceMarker marker = ComposeTrace.MARKER;
            Object[] inputs = new Object[0];
            int valueBits = dirty & 0xe;
            int valueChanged = valueBits == 4 ? 1 : 0;
            Object factory = impl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.EMPTY;
            factoryCache: {
                if (valueChanged == 0) {
                    Composer.Companion.getClass();
                    if (factory != empty) {
                        break factoryCache;
                    }
                }
                factory = new InitialValueFactory(value, 0);
                impl.updateRememberedValue(factory);
            }
            // rememberSaveable has no inputs, so the factory seeds the state only once and later
            // values of value do not reset it.
            MutableStateImpl lastValue = (MutableStateImpl) FoundationComposables.rememberSaveable(inputs, (Callback0) factory, impl, 0);
            // callbackChanged is always true, so the onChange term reduces to whether its slot
            // reads 32.
            boolean effectChanged = valueBits == 4 | impl.changed(lastValue) | ((dirty & 0x70) != 32 ? false : callbackChanged);
            Object effect = impl.rememberedValue();
            effectCache: {
                if (!effectChanged) {
                    Composer.Companion.getClass();
                    if (effect != empty) {
                        break effectCache;
                    }
                }
                SuspendCallback syncEffect = new SuspendCallback(value, onChange, lastValue, null, 23);
                impl.updateRememberedValue(syncEffect);
                effect = syncEffect;
            }
            // Keyed on value, with the effect lambda that was rebuilt above whenever value, the
            // saved state or onChange read as changed.
            Effects.launchedEffect(impl, (Callback2) effect, value);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new CallbackLambda(changed, 11, value, onChange);
        }
    }

    /**
     * Rating chip coloured by threshold: 7.5 and above uses ratingHigh, 5.0 up to 7.5 uses
     * ratingMid, and anything below uses muted. For example, 8.2 is high, 6.0 is mid and 4.9 is
     * muted.
     */
    public static final void ratingStars(float rating, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-760483324);
        // 0x30 fills modifier's slot; the chip is always drawn with Modifier.Companion.
        int dirty = ((changed & 6) == 0 ? (impl.changedFloat(rating) ? 4 : 2) | changed : changed) | 0x30;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ModifierCompanion base = Modifier.Companion;
            TraceMarker marker = ComposeTrace.MARKER;
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            long color;
            if (rating >= 7.5F) {
                color = colors.ratingHigh;
            } else if (rating >= 5.0F) {
                color = colors.ratingMid;
            } else {
                color = colors.muted;
            }
            // The background is the chosen colour at 14% alpha. The text is the rating shown to
            // one decimal place behind a star glyph, in the full colour.
            drawLabel(Formats.format("\u2605 %.1f", rating), base, Color.withAlpha(color, 0.14F), color, impl, dirty & 0x70, 0);
            modifier = base;
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ProgressRestart(rating, modifier, changed);
        }
    }

    /**
     * Recording chip in colors.recording on an 18% alpha background. Flags 54 pass both label
     * slots as already decided.
     */
    public static final void recordingBadge(Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-414313524);
        int dirty = changed | 6;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ModifierCompanion base = Modifier.Companion;
            TraceMarker marker = ComposeTrace.MARKER;
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            drawLabel("\u25cf REC", base, Color.withAlpha(colors.recording, 0.18F), colors.recording, impl, 54, 0);
            modifier = base;
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeRestart(modifier, changed, 1);
        }
    }

    /**
     * When visible, it draws the selection handles for a non-collapsed selection and shows or
     * hides the floating toolbar. When not visible, it only hides the toolbar.
     */
    public static final void updateCursorVisibility(SelectionManager manager, boolean visible, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(626339208);
        int dirty = (impl.changedInstance(manager) ? 4 : 2) | changed | (impl.changedBoolean(visible) ? 32 : 16);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            TraceMarker marker = ComposeTrace.MARKER;
            if (visible) {
                impl.startReplaceGroup(1530097388);
                TextFieldState state = manager.state;
                TextLayoutResult layout = null;
                // The layout is used only when the state exists, has a layout result and that
                // result is not stale; without a layout, no handles are drawn and the toolbar is
                // left alone.
                if (state != null) {
                    TextLayoutResultProxy proxy = state.getLayoutResult();
                    if (proxy != null) {
                        TextLayoutResult value = proxy.value;
                        TextFieldState current = manager.state;
                        if (current != null ? !current.isLayoutResultStale : false) {
                            layout = value;
                        }
                    }
                }
                if (layout == null) {
                    impl.startReplaceGroup(1530097387);
                    impl.endGroup(false);
                } else {
                    impl.startReplaceGroup(1530097388);
                    if (!TextRange.collapsed(manager.getValue().selection)) {
                        impl.startReplaceGroup(2109807302);
                        // The selection's start (high 32 bits) and end (low 32 bits) are mapped
                        // from original offsets to transformed ones.
                        int start = manager.offsetMapping.originalToTransformed((int) (manager.getValue().selection >> 32));
                        int end = manager.offsetMapping.originalToTransformed((int) (manager.getValue().selection & 0xffffffffL));
                        TextDirection startDirection = layout.getBidiRunDirection(start);
                        // The end direction is read at end - 1, the last selected character,
                        // clamped at 0. For example, a selection of 2 to 5 reads directions at 2
                        // and at 4.
                        TextDirection endDirection = layout.getBidiRunDirection(Math.max(end - 1, 0));
                        TextFieldState startState = manager.state;
                        if (startState != null && (Boolean) startState.showSelectionHandleStart.getValue()) {
                            impl.startReplaceGroup(2110225306);
                            // dirty << 6 & 0x380 moves manager's slot from bits 1-3 to bits 7-9,
                            // selectionHandle's third slot, and | 6 fills the first slot.
                            SelectionHandles.selectionHandle(true, startDirection, manager, impl, dirty << 6 & 0x380 | 6);
                            impl.endGroup(false);
                        } else {
                            impl.startReplaceGroup(2110490542);
                            impl.endGroup(false);
                        }
                        TextFieldState endState = manager.state;
                        if (endState != null && (Boolean) endState.showSelectionHandleEnd.getValue()) {
                            impl.startReplaceGroup(2110574459);
                            SelectionHandles.selectionHandle(false, endDirection, manager, impl, dirty << 6 & 0x380 | 6);
                            impl.endGroup(false);
                        } else {
                            impl.startReplaceGroup(2110838734);
                            impl.endGroup(false);
                        }
                        impl.endGroup(false);
                    } else {
                        impl.startReplaceGroup(2110860558);
                        impl.endGroup(false);
                    }
                    TextFieldState current = manager.state;
                    if (current != null) {
                        SnapshotState showToolbar = current.showFloatingToolbar;
                        // A text change since oldValue clears the toolbar flag, so a focused field
                        // then hides its toolbar.
                        if (!ModifierUtils.areEqual(manager.oldValue.annotatedString.text, manager.getValue().annotatedString.text)) {
                            showToolbar.setValue(Boolean.FALSE);
                        }
                        // Toolbar visibility follows the flag only while the field is focused; an
                        // unfocused field leaves the toolbar as it is.
                        if (current.hasFocus()) {
                            if ((Boolean) showToolbar.getValue()) {
                                manager.showSelectionToolbar();
                            } else {
                                manager.hideSelectionToolbar();
                            }
                        }
                    }
                    impl.endGroup(false);
                }
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(1989076778);
                impl.endGroup(false);
                // Hides the toolbar on every pass in which visible is false.
                manager.hideSelectionToolbar();
            }
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new HandlesRestart(manager, visible, changed);
        }
    }

    /**
     * Draws a draggable handle under the caret, but only when the state asks for a cursor handle
     * and the transformed text is non-empty.
     */
    public static final void cursorHandle(SelectionManager manager, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1436003720);
        int dirty = (impl.changedInstance(manager) ? 4 : 2) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TraceMarker marker = ComposeTrace.MARKER;
            TextFieldState state = manager.state;
            // Both conditions that fail use the same replace-group key, so the composer treats
            // them as the same empty group.
            if (state != null && (Boolean) state.showCursorHandle.getValue()) {
                AnnotatedString transformedText = manager.getTransformedText();
                if (transformedText != null && transformedText.text.length() > 0) {
                    impl.startReplaceGroup(-2112351432);
                    boolean managerChanged = impl.changed(manager);
                    Object cachedObserver = impl.rememberedValue();
                    EmptyMarker empty = ComposerCompanion.EMPTY;
                    observerCache: {
                        if (!managerChanged) {
                            Composer.Companion.getClass();
                            if (cachedObserver != empty) {
                                break observerCache;
                            }
                        }
                        cachedObserver = new CursorDragObserver(manager);
                        impl.updateRememberedValue(cachedObserver);
                    }
                    DragObserver observer = (DragObserver) cachedObserver;
                    Density density = (Density) impl.consume(UiLocals.LocalDensity);
                    OffsetMapping offsetMapping = manager.offsetMapping;
                    long selection = manager.getValue().selection;
                    TextRangeCompanion rangeCompanion = TextRange.Companion;
                    // The caret is the selection start mapped into transformed offsets, then
                    // clamped into 0..length for getCursorRect. For example, a mapped 12 in a
                    // 10-character text becomes 10.
                    int cursorOffset = offsetMapping.originalToTransformed((int) (selection >> 32));
                    TextFieldState current = manager.state;
                    TextLayoutResultProxy proxy;
                    if (current != null) {
                        proxy = current.getLayoutResult();
                    } else {
                        proxy = null;
                    }
                    // getClass null-checks the proxy, so reaching this point without a layout
                    // result throws NullPointerException.
                    proxy.getClass();
                    TextLayoutResult layout = proxy.value;
                    Rect cursorRect = layout.getCursorRect(ComposeOps.coerceInRange(cursorOffset, 0,
                            layout.layoutInput.text.text.length()));
                    float left = cursorRect.left;
                    // x is the caret rectangle's left edge plus half of a 2-dp width in pixels; at
                    // density 2 that is left + 2. y is the rectangle's bottom.
                    float x = density.toPx(2.0F) / 2.0F + left;
                    float y = cursorRect.bottom;
                    // Packs the raw float bits of x into the high 32 bits and those of y into the
                    // low 32, so one changedLong call can key both the provider and the semantics.
                    long position = (long) Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y);
                    boolean positionChanged = impl.changedLong(position);
                    Object cachedProvider = impl.rememberedValue();
                    providerCache: {
                        if (!positionChanged) {
                            Composer.Companion.getClass();
                            if (cachedProvider != empty) {
                                break providerCache;
                            }
                        }
                        cachedProvider = new HandlePositionProvider(position);
                        impl.updateRememberedValue(cachedProvider);
                    }
                    OffsetProvider provider = (OffsetProvider) cachedProvider;
                    ModifierCompanion base = Modifier.Companion;
                    boolean handlerChanged = impl.changedInstance(observer) | impl.changedInstance(manager);
                    Object cachedHandler = impl.rememberedValue();
                    handlerCache: {
                        if (!handlerChanged) {
                            Composer.Companion.getClass();
                            if (cachedHandler != empty) {
                                break handlerCache;
                            }
                        }
                        cachedHandler = new CursorPointerHandler(observer, manager);
                        impl.updateRememberedValue(cachedHandler);
                    }
                    // pointerInput is keyed on the observer, so drag handling resets whenever a
                    // new observer is built for a changed manager.
                    Modifier pointerModifier = PointerInputs.pointerInput(base, observer, (PointerInputEventHandler) cachedHandler);
                    boolean semanticsChanged = impl.changedLong(position);
                    Object cachedSemantics = impl.rememberedValue();
                    semanticsCache: {
                        if (!semanticsChanged) {
                            Composer.Companion.getClass();
                            if (cachedSemantics != empty) {
                                break semanticsCache;
                            }
                        }
                        cachedSemantics = new CursorSemantics(position, 6);
                        impl.updateRememberedValue(cachedSemantics);
                    }
                    CursorHandles.cursorHandle(provider, SemanticsModifiers.semantics(pointerModifier, (Callback1) cachedSemantics),
                            0L, impl, 0);
                    impl.endGroup(false);
                } else {
                    impl.startReplaceGroup(-2111042550);
                    impl.endGroup(false);
                }
            } else {
                impl.startReplaceGroup(-2111042550);
                impl.endGroup(false);
            }
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeRestart(manager, changed, 4);
        }
    }

    /**
     * Round voice button. A canvas draws a ring and a glow from an animated level and a pulse, and
     * a microphone icon at 30% of size sits on top.
     */
    public static final void voiceButton(float level, boolean listening, Modifier modifier, float size, Color tint,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-641862489);
        // 0x580 fills the modifier and size slots; level, listening and tint are compared.
        int dirty = changed | (impl.changedFloat(level) ? 4 : 2) | (impl.changedBoolean(listening) ? 32 : 16) | 0x580
                | (impl.changed(tint) ? 16384 : 8192);
        Modifier actualModifier;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            impl.startDefaults();
            // On a full pass, modifier becomes Modifier.Companion and size comes from the theme's
            // voiceButtonSize. A pass that skips the defaults keeps the arguments.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                actualModifier = modifier;
            } else {
                actualModifier = Modifier.Companion;
                TraceMarker marker = ComposeTrace.MARKER;
                size = ((Spacing) impl.consume(ResponsiveTheme.compactStyle)).voiceButtonSize;
            }
            impl.endDefaults();
            TraceMarker marker = ComposeTrace.MARKER;
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            boolean reducedMotion = (Boolean) impl.consume(ResponsiveTheme.reducedMotion);
            // tint, when given, replaces both the ring and the glow colour; otherwise the ring
            // uses primary and the glow uses secondary.
            long ringColor = tint != null ? tint.value : colors.primary;
            long glowColor = tint != null ? tint.value : colors.secondary;
            // The target is level clamped to [0, 1] while listening without reduced motion, and 0
            // otherwise, animated by a spring. For example, 1.4 targets 1.0, and stopping
            // listening eases the level back to 0.
            State animatedLevel = Animations.animateFloatAsState(listening && !reducedMotion
                    ? ComposeOps.coerceIn(level, 0.0F, 1.0F) : 0.0F, LayoutModifiers.spring(1500.0F, null, 4),
                    "voiceLevel", impl, 3120);
            float pulse;
            // The pulse runs from 0 to 1 over 1800 ms and restarts, but only while listening
            // without reduced motion; otherwise it is 0. Separate replace groups keep the
            // transition's slots apart from the idle branch.
            if (listening && !reducedMotion) {
                impl.startReplaceGroup(-529934661);
                InfiniteTransition transition = Transitions.rememberInfiniteTransition("voicePulse", impl);
                TweenSpec tween = LayoutModifiers.tween(1800, 2, Easings.Linear);
                pulse = ((Number) Transitions.animateFloat(transition, 0.0F, 1.0F,
                        LayoutModifiers.infiniteRepeatable(4, 0L, RepeatMode.Restart, tween), "voicePulseValue", impl, 29112)
                        .valueState.getValue()).floatValue();
                impl.endGroup(false);
            } else {
                impl.startReplaceGroup(-529497623);
                impl.endGroup(false);
                pulse = 0.0F;
            }
            Modifier sized = SizeModifiers.size(actualModifier, size);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Alignments.Center, false);
            long keyHash = impl.compoundKeyHash;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.currentCompositionLocalMap();
            Modifier materialized = ModifierNodes.materializeModifier(impl, sized);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeUiNodeOps.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetMeasurePolicy, measurePolicy);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetResolvedCompositionLocals, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetCompositeKeyHash, hashValue);
            ComposeOps.applyNodeAction(impl, ComposeUiNodeOps.ApplyOnDeactivated);
            ComposeOps.setNodeValue(impl, ComposeUiNodeOps.SetModifier, materialized);
            ModifierCompanion base = Modifier.Companion;
            FillElement fillMaxSize = SizeModifiers.FillMaxSize;
            base.getClass();
            // The drawer is rebuilt whenever pulse changes, which means on every animation frame
            // while the pulse runs.
            boolean drawerChanged = impl.changedFloat(pulse) | impl.changedLong(glowColor) | impl.changedLong(ringColor)
                    | impl.changed(animatedLevel);
            Object drawer = impl.rememberedValue();
            drawerCache: {
                if (!drawerChanged) {
                    Composer.Companion.getClass();
                    if (drawer != ComposerCompanion.EMPTY) {
                        break drawerCache;
                    }
                }
                drawer = new VoiceLevelDrawer(pulse, glowColor, ringColor, animatedLevel);
                impl.updateRememberedValue(drawer);
            }
            DrawModifiers.canvas(fillMaxSize, (Callback1) drawer, impl, 6);
            ImageVector icon = MicIcons.micIcon();
            long iconColor = colors.onPrimary;
            IconComposables.icon(icon, null, SizeModifiers.size(base, 0.3F * size), iconColor, impl, 48);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
            actualModifier = modifier;
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new VoiceButtonRestart(level, listening, actualModifier, size, tint, changed);
        }
    }

    /**
     * Decides whether an edge effect absorbs a fling. It estimates the fling distance from
     * velocity; if that does not exceed the effect's current distance times size, it passes the
     * rounded velocity to onAbsorb and returns velocity as consumed. Otherwise it returns 0.
     */
    public static float calculateEdgeOverscroll(EdgeEffect effect, float velocity, float size, Density density) {
        float friction = FlingConstants.friction;
        // decel is friction times a density-scaled coefficient, and the distance is decel times
        // exp(decelerationRate / decelMinusOne times ln(0.35 times the absolute velocity /
        // decel)).
        double physicalCoefficient = density.getDensity() * 386.0878F * 160.0F * 0.84F;
        double scaledVelocity = Math.abs(velocity) * 0.35F;
        double decel = FlingConstants.friction * physicalCoefficient;
        double log = Math.log(scaledVelocity / decel);
        float flingDistance = (float) (Math.exp(FlingConstants.decelerationRate / FlingConstants.decelMinusOne * log) * decel);
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 31 the effect's distance is taken as 0, so only an estimate of 0 or less is
        // absorbed; from API 31 onward the effect's real distance is read.
        if (flingDistance <= (sdkInt >= 31 ? EdgeEffectApi31.getDistance(effect) : 0.0F) * size) {
            int absorbed = Effects.roundToInt(velocity);
            if (sdkInt >= 31) {
                effect.onAbsorb(absorbed);
                return velocity;
            }
            // Before API 31, onAbsorb is called only when the effect has finished, yet the
            // velocity is reported as consumed either way.
            if (effect.isFinished()) {
                effect.onAbsorb(absorbed);
            }
            return velocity;
        }
        return 0.0F;
    }

    /**
     * Attaches suppressed to error unless they are the same object, which Throwable.addSuppressed
     * rejects. When the platform API version is unknown or 19 and above, the method is called
     * directly; otherwise a reflectively found Method is invoked if one exists.
     */
    public static void addSuppressedSafely(Throwable error, Throwable suppressed) {
        try {
            error.getClass();
            suppressed.getClass();
            if (error != suppressed) {
                Integer apiVersion = PlatformVersion.apiVersion;
                if ((apiVersion != null && apiVersion.intValue() < 19 ? 0 : 1) != 0) {
                    error.addSuppressed(suppressed);
                    return;
                }
                Method addSuppressed = SuppressedReflection.addSuppressed;
                if (addSuppressed != null) {
                    addSuppressed.invoke(error, suppressed);
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable raised inside, including a null argument or a failed reflective call,
            // leaves through rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Returns a remembered state seeded with initial, fed by a producer that collects flow against
     * lifecycle. The launched effect is keyed on flow, lifecycle, STARTED and the empty context.
     */
    public static final MutableStateImpl collectStateSafely(Flow flow, Object initial, Lifecycle lifecycle,
            Composer composer, int changed) {
        TraceMarker marker = ComposeTrace.MARKER;
        Object[] keys = new Object[4];
        keys[0] = flow;
        keys[1] = lifecycle;
        LifecycleState minState = LifecycleState.STARTED;
        keys[2] = minState;
        EmptyCoroutineContext context = (EmptyCoroutineContext) (keys[3] = EmptyCoroutineContext.INSTANCE);
        ComposerImpl impl = (ComposerImpl) composer;
        // The minState term asks the composer only when its slot (bits 10-12), xored with 0xc00,
        // exceeds 2048; otherwise it counts as changed only when the slot reads 2048.
        boolean producerChanged = impl.changedInstance(lifecycle)
                | ((changed & 0x1c00 ^ 0xc00) > 2048 && impl.changedInt(minState.ordinal()) || (changed & 0xc00) == 2048)
                | impl.changedInstance(context) | impl.changedInstance(flow);
        Object cachedProducer = impl.rememberedValue();
        EmptyMarker empty = ComposerCompanion.EMPTY;
        producerCache: {
            if (!producerChanged) {
                Composer.Companion.getClass();
                if (cachedProducer != empty) {
                    break producerCache;
                }
            }
            cachedProducer = new SuspendCallback(lifecycle, flow, null, 21);
            impl.updateRememberedValue(cachedProducer);
        }
        Callback2 producer = (Callback2) cachedProducer;
        Object cachedState = impl.rememberedValue();
        Composer.Companion.getClass();
        // The state is created once from initial; later calls with a different initial value do
        // not reset it.
        if (cachedState == empty) {
            cachedState = StateComposables.mutableStateOf(initial);
            impl.updateRememberedValue(cachedState);
        }
        MutableStateImpl result = (MutableStateImpl) cachedState;
        Object[] effectKeys = Arrays.copyOf(keys, 4);
        boolean effectChanged = impl.changedInstance(producer);
        Object cachedEffect = impl.rememberedValue();
        if (effectChanged || cachedEffect == empty) {
            cachedEffect = new ProduceStateEffect(producer, result, null, 3);
            impl.updateRememberedValue(cachedEffect);
        }
        Effects.launchedEffectKeysArray(effectKeys, (Callback2) cachedEffect, impl);
        return result;
    }

    /**
     * Copies source into a new instance from source.newInstance. The loop bound comes from the
     * copy, so newInstance must report the same size as source; set takes the value first and the
     * index second.
     */
    public static final IndexedList cloneList(IndexedList source) {
        IndexedList copy = source.newInstance();
        int size = copy.size();
        for (int index = 0; index < size; index++) {
            copy.set(source.get(index), index);
        }
        return copy;
    }

    /**
     * Reads a CompositionLocal from the map of the node's layout node. The node must be attached,
     * which the focus save and restore walks depend on when they look up the registry.
     */
    public static final Object readCompositionLocal(LocalConsumerNode node, CompositionLocal key) {
        if (!((ModifierNode) node).node.isAttached) {
            Preconditions.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        CompositionLocalMap localMap = (CompositionLocalMap) NodeUtils.requireLayoutNode(node).compositionLocalMap;
        localMap.getClass();
        return Effects.readLocal(localMap, key);
    }

    /**
     * Ends the field's input session. It first pushes a copy of the processor's current value
     * through onValueChange, then clears the service's current session and stops platform input.
     */
    public static final void disposeTextFieldSession(TextFieldState state) {
        TextInputSession session = state.inputSession;
        if (session != null) {
            TextFieldDelegateCompanion delegate = TextFieldDelegate.Companion;
            EditProcessor processor = state.processor;
            StateCallback onValueChange = state.onValueChangeWrapper;
            delegate.getClass();
            onValueChange.invoke(TextFieldValue.copy((TextFieldValue) processor.currentValue, null, 0L, 3));
            TextInputService service = session.service;
            AtomicReference currentSession = service.currentSession;
            // The session is cleared and input stopped only while this session is still current.
            // If another session has taken over, the while test fails and the loop exits without
            // stopping input.
            do {
                if (currentSession.compareAndSet(session, null)) {
                    service.platformService.stopInput();
                    break;
                }
            } while (currentSession.get() == session);
        }
        // Cleared even when no session existed, so the state never holds on to a session that has
        // ended.
        state.inputSession = null;
    }

}
