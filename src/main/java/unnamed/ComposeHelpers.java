/*
 * Static helpers for a Compose UI: the parental PIN screen and its two sub-screens, a determinate
 * progress bar, detail-header labels, a focus-requester toggle and playlist-form validation, plus
 * conversion between android's 3x3 Matrix and a 16-float column-major array, and tables of
 * framework attribute ids. parentalPinScreen obtains a ParentalPinViewModel, collects its state
 * while the lifecycle is at least STARTED, and hands that state to pinPrompt when a PIN step is
 * active or to pinSettingsList when it is not. parentalPinScreen, pinSettingsList, pinPrompt and
 * determinateProgress share one pattern: build per-parameter change flags, skip the body when the
 * flags show nothing changed, and register a restart lambda so the scope can be rerun with the
 * same arguments. Both matrix methods need arrays of at least 16 floats.
 */
package unnamed;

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
import kotlin.Result;
import tv.solvirio.core.network.xtream.XtreamCredentials;
import java.util.concurrent.atomic.AtomicReference;

import tv.solvirio.core.remote.WireChannel;
import tv.solvirio.core.remote.WireItem;
import tv.solvirio.core.remote.WireProgramme;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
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
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.unit.Dp;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.compose.FlowExtKt;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class ComposeHelpers {
    public static ImageVector cachedCloseIcon;
    public static ImageVector cachedAltIcon;
    /**
     * Each table lists framework attribute ids in a fixed order; a TypedArray obtained with one of
     * these arrays returns values by position in it, so reordering entries changes which index
     * holds which attribute.
     */
    public static final int[] vectorDrawableAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
            android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
            android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
            android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] targetAttrs = {android.R.attr.name, android.R.attr.animation};
    public static final int[] objectAnimatorAttrs = {android.R.attr.interpolator, android.R.attr.duration,
            android.R.attr.startOffset, android.R.attr.repeatCount, android.R.attr.repeatMode,
            android.R.attr.valueFrom, android.R.attr.valueTo, android.R.attr.valueType};
    public static final int[] setOrderingAttrs = {android.R.attr.ordering};
    public static final int[] propertyValuesAttrs = {android.R.attr.valueFrom, android.R.attr.valueTo,
            android.R.attr.valueType, android.R.attr.propertyName};
    public static final int[] keyframeAttrs = {android.R.attr.value, android.R.attr.interpolator,
            android.R.attr.valueType, android.R.attr.fraction};
    public static final int[] pathMotionAttrs = {android.R.attr.propertyName, android.R.attr.pathData,
            android.R.attr.propertyXName, android.R.attr.propertyYName};
    // Loads a 4x4 column-major matrix into an android Matrix, then restores the first nine entries.
    public static final void setMatrix3x3Values(Matrix matrix, float[] values) {
        // Reads sixteen entries (index 15 is the last), so values must hold at least 16 floats.
        // The locals for indices 2, 6 and 8 are saved only so they can be restored below; they
        // never reach the Matrix.
        float m00 = values[0];
        float m01 = values[1];
        float m02 = values[2];
        float m03 = values[3];
        float m10 = values[4];
        float m11 = values[5];
        float m12 = values[6];
        float m13 = values[7];
        float m20 = values[8];
        float m30 = values[12];
        float m31 = values[13];
        float m33 = values[15];
        // android's Matrix takes nine row-major entries. Row 0 is built from column-major indices
        // 0, 4 and 12, row 1 from 1, 5 and 13, and the perspective row from 3, 7 and 15. The z row
        // and column (indices 2, 6, 8–11, 14) are dropped, which folds a 4x4 2D transform into
        // 3x3.
        values[0] = m00;
        values[1] = m10;
        values[2] = m30;
        values[3] = m01;
        values[4] = m11;
        values[5] = m31;
        values[6] = m03;
        values[7] = m13;
        values[8] = m33;
        matrix.setValues(values);
        // Only entries 0–8 were overwritten for setValues, so writing the saved locals back leaves
        // the caller's array exactly as it was passed. Entries 9–15 are never written.
        values[0] = m00;
        values[1] = m01;
        values[2] = m02;
        values[3] = m03;
        values[4] = m10;
        values[5] = m11;
        values[6] = m12;
        values[7] = m13;
        values[8] = m20;
    }

    // Reads an android Matrix and expands it into a 4x4 column-major matrix.
    public static final void fillMatrix4x4(Matrix matrix, float[] values) {
        // getValues writes the nine row-major entries into indices 0–8. The rest of this method
        // then widens them in place, so the array must hold at least 16 floats.
        matrix.getValues(values);
        float scaleX = values[0];
        float skewX = values[1];
        float transX = values[2];
        float skewY = values[3];
        float scaleY = values[4];
        float transY = values[5];
        float persp0 = values[6];
        float persp1 = values[7];
        float persp2 = values[8];
        // Each 3x3 entry goes to its column-major 4x4 slot, with an identity z axis (index 10 = 1,
        // the rest of the z row and column 0). Example: an identity Matrix yields 1 at indices 0,
        // 5, 10 and 15 and 0 elsewhere; a translation of (30, 40) also puts 30 at index 12 and 40
        // at index 13.
        values[0] = scaleX;
        values[1] = skewY;
        values[2] = 0.0F;
        values[3] = persp0;
        values[4] = skewX;
        values[5] = scaleY;
        values[6] = 0.0F;
        values[7] = persp1;
        values[8] = 0.0F;
        values[9] = 0.0F;
        values[10] = 1.0F;
        values[11] = 0.0F;
        values[12] = transX;
        values[13] = transY;
        values[14] = 0.0F;
        values[15] = persp2;
    }

    /**
     * Composable entry for the PIN feature. When defaults are computed, the passed modifier and
     * viewModel are replaced by Modifier.Companion and a ParentalPinViewModel taken from the
     * current ViewModelStoreOwner. Back calls dismissPrompt while a step is active and onBack
     * otherwise.
     */
    public static final void parentalPinScreen(Function0 onBack, Modifier modifier, ParentalPinViewModel viewModel,
            Composer composer, int changed) {
        // Throws NullPointerException at once if onBack is null.
        onBack.getClass();
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1101762028);
        // Bit 2 (value 4) means onBack changed and bit 1 (value 2) means unchanged. OR-ing in 0xb0
        // fixes the modifier and viewModel slots, so only onBack's bits and bit 0 decide the skip
        // test below.
        int dirty = changed | (impl.changedInstance(onBack) ? 4 : 2) | 0xb0;
        Modifier actualModifier;
        ParentalPinViewModel actualViewModel;
        // With mask 0x93 the test compares bits 0, 1, 4 and 7 against 146 (bits 1, 4 and 7).
        // Example: onBack unchanged gives bit 1 set, so the body is skipped unless bit 0 is set; a
        // changed onBack (value 4) clears bit 1 and the body runs.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            impl.startDefaults();
            int dirtyAfterDefaults;
            // When bit 0 of changed is set and the stored defaults are still valid, the defaults
            // group is skipped and the passed modifier and viewModel stay in use. The viewModel
            // slot is cleared either way so later flag arithmetic doesn't see stale bits.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                dirtyAfterDefaults = dirty & ~0x380;
                actualModifier = modifier;
                actualViewModel = viewModel;
            } else {
                // The view model is resolved through the ViewModelStoreOwner, with the factory
                // read from the LocalViewModelStore.instance composition local. The owner's
                // default creation extras are used when it provides them, and CreationExtras.Empty
                // otherwise.
                Modifier.Companion base = Modifier.Companion;
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(impl, 6);
                ViewModelProvider.Factory key = (ViewModelProvider.Factory) impl.consume(LocalViewModelStore.instance);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                actualViewModel = (ParentalPinViewModel) ViewModelKt.viewModel(Reflection.getOrCreateKotlinClass(ParentalPinViewModel.class),
                        owner, null, key, extras, impl, 0, 0);
                dirtyAfterDefaults = dirty & ~0x380;
                actualModifier = base;
            }
            impl.endDefaults();
            Object marker = ComposerKt.getInvocation();
            // Collection pauses when the lifecycle drops below STARTED. Reading getValue during
            // composition subscribes this scope, so each new PinUiState recomposes it.
            State uiState = collectWithLifecycle(actualViewModel.state, impl, 0);
            PinStep step = ((PinUiState) uiState.getValue()).step;
            PinStepNone none = PinStepNone.INSTANCE;
            boolean prompting = !Intrinsics.areEqual(step, none);
            boolean viewModelChanged = impl.changedInstance(actualViewModel);
            // The dismissPrompt reference is remembered in the slot table and rebuilt only when
            // the view model instance changes or nothing is stored yet. This keeps the callback
            // passed to BackHandler stable across recompositions.
            Object dismiss = impl.rememberedValue();
            dismissCache: {
                if (!viewModelChanged) {
                    Composer.Companion.getClass();
                    if (dismiss != Composer.Companion.getEmpty()) {
                        break dismissCache;
                    }
                }
                PromptReference reference = new PromptReference(0, actualViewModel, ParentalPinViewModel.class,
                        "dismissPrompt", "dismissPrompt()V", 0, 22);
                impl.updateRememberedValue(reference);
                dismiss = reference;
            }
            // The two BackHandlers are enabled by opposite conditions on the step. While
            // prompting, Back dismisses the prompt; when no step is active, Back goes to onBack.
            BackHandlerKt.BackHandler(prompting, (Function0) (CallableReference) dismiss, impl, 0, 0);
            // The onBack slot bits are shifted into the parameter position BackHandler uses for
            // its callback.
            BackHandlerKt.BackHandler(Intrinsics.areEqual(((PinUiState) uiState.getValue()).step, none), onBack, impl,
                    dirtyAfterDefaults << 3 & 0x70, 0);
            // The two branches use different replace-group keys, so switching between prompt and
            // list discards one subtree rather than reusing its slots for the other.
            if (!Intrinsics.areEqual(((PinUiState) uiState.getValue()).step, none)) {
                impl.startReplaceGroup(-451908262);
                pinPrompt((PinUiState) uiState.getValue(), actualViewModel, actualModifier, impl, 456);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-451818238);
                pinSettingsList((PinUiState) uiState.getValue(), actualViewModel, onBack, actualModifier, impl,
                        dirtyAfterDefaults << 6 & 0x380 | 0xc48);
                impl.endReplaceGroup();
            }
        } else {
            impl.skipToGroupEnd();
            actualModifier = modifier;
            actualViewModel = viewModel;
        }
        // endRestartGroup returns null when nothing in the body read state. Otherwise the lambda
        // reruns this function with the resolved modifier and view model, not the caller's
        // originals.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartLambda(onBack, actualModifier, actualViewModel, changed, 13));
        }
    }

    /**
     * Lazy list of PIN settings. Its rows come from PinSettingsContent, which is built from the
     * state, theme colours, spacing, view model and onBack, and is remembered until one of those
     * changes.
     */
    public static final void pinSettingsList(PinUiState uiState, ParentalPinViewModel viewModel, Function0 onBack,
            Modifier modifier, Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-1865911781);
        int dirty;
        // A parameter's slot is compared only when the caller left it at 0. For uiState and
        // viewModel, bit 3 of their caller slot chooses identity comparison (changedInstance) over
        // equals (changed). The result is 4 or 2 for slot 0, scaled by 8 for each later slot.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(uiState) : impl.changedInstance(uiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? impl.changed(viewModel) : impl.changedInstance(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onBack) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        }
        boolean backChanged = true;
        // Mask 0x493 covers bit 0 and the unchanged bit of each of the four slots; 1170 (0x492) is
        // all four unchanged with bit 0 clear. Only that exact pattern skips the body.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object marker = ComposerKt.getInvocation();
            Dimensions spacing = (Dimensions) impl.consume(ResponsiveTheme.smallStyle);
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            Modifier listModifier = ModifierUtils.edgeFocusRestorer(modifier.then(SizeModifiers.fillSizeConfig), false, false, impl, 0, 3);
            // The start padding adds the Dp from ResponsiveTheme.hiddenStyle to the gutter, while
            // the end uses the gutter alone. Example: gutter 24 and a local value of 12 give start
            // 36 and end 24.
            float start = spacing.gutter + ((Dp) impl.consume(ResponsiveTheme.hiddenStyle)).getValue();
            float end = spacing.gutter;
            float top = spacing.top;
            float bottom = spacing.spaceXxl;
            PaddingValues contentPadding = LayoutModifiers.paddingValues(start, top, end, bottom);
            float itemGap = spacing.spaceLarge;
            SpacedArrangement arrangement = new SpacedArrangement(itemGap, Alignment.Companion.getTop());
            // Non-short-circuit | makes every changed(...) call run, so each one records its value
            // in the slot table. backChanged is always true, so the last term is true exactly when
            // onBack's slot holds 256 (changed).
            boolean contentChanged = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && impl.changedInstance(uiState))
                    | impl.changed(colors) | impl.changed(spacing)
                    | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && impl.changedInstance(viewModel))
                    | ((dirty & 0x380) != 256 ? false : backChanged);
            Object content = impl.rememberedValue();
            contentCache: {
                if (!contentChanged) {
                    Composer.Companion.getClass();
                    if (content != Composer.Companion.getEmpty()) {
                        break contentCache;
                    }
                }
                // Rebuilt only when contentChanged is true or the slot is empty. Otherwise the
                // stored builder is reused, so LazyColumn sees the same content lambda instance.
                PinSettingsContent settingsContent = new PinSettingsContent(uiState, colors, spacing, viewModel, onBack, 7);
                impl.updateRememberedValue(settingsContent);
                content = settingsContent;
            }
            // The list fills its size through fillSizeConfig, and its items are spaced by
            // spaceLarge and pinned to the top.
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, arrangement, null, null, false, null, null,
                    (Function1) content, impl, 0, 0, 1002);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PinSettingsRestart(uiState, viewModel, onBack, modifier, changed, 2));
        }
    }

    /**
     * Centred column for an active PIN step: title, subtitle, PIN entry field, an error box that
     * is always laid out, and a cancel hint. Its layout nodes are emitted directly through the
     * Composer, so each start/create-or-use sequence must be matched by an endNode in the same
     * order.
     */
    public static final void pinPrompt(PinUiState uiState, ParentalPinViewModel viewModel, Modifier modifier,
            Composer composer, int changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(239887650);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(uiState) : impl.changedInstance(uiState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? impl.changed(viewModel) : impl.changedInstance(viewModel)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        // Same skip rule as parentalPinScreen: the body is skipped only when uiState, viewModel
        // and modifier are all flagged unchanged and bit 0 is clear.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Object marker = ComposerKt.getInvocation();
            Dimensions spacing = (Dimensions) impl.consume(ResponsiveTheme.smallStyle);
            ColorScheme colors = (ColorScheme) impl.consume(ResponsiveTheme.largeStyle);
            Modifier padded = LayoutModifiers.paddingHV(modifier.then(SizeModifiers.fillSizeConfig), spacing.gutter,
                    spacing.top);
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), impl, 54);
            long keyHash = impl.getCompoundKeyHash();
            // Folds the 64-bit compound key into an int by XOR-ing its high and low 32 bits.
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, padded);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created only on first insertion; on later compositions the
            // existing node is reused and only its setters run. The setters that follow must keep
            // their order, because the Composer matches them by position.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            NodeUpdaters.update(impl, setMeasurePolicy, measurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            NodeUpdaters.update(impl, setLocals, localMap);
            Integer hashValue = compositeKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            NodeUpdaters.update(impl, setKeyHash, hashValue);
            Function1 onDeactivated = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            NodeUpdaters.reconcile(impl, onDeactivated);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            NodeUpdaters.update(impl, setModifier, materialized);
            PinStep step = uiState.step;
            String error = uiState.error;
            boolean verifying = step instanceof PinStepVerify;
            String subtitle = "";
            PinStepNone none = PinStepNone.INSTANCE;
            PinStepCreate create = PinStepCreate.INSTANCE;
            String title;
            // Title by step: Verify, Create and Confirm each have their own text, and None gives
            // an empty title. A step outside these four goes to WhenErrors.noBranch().
            if (verifying) {
                title = "Enter your PIN";
            } else if (Intrinsics.areEqual(step, create)) {
                title = "Choose a PIN";
            } else if (step instanceof PinStepConfirm) {
                title = "Enter it again";
            } else {
                if (!Intrinsics.areEqual(step, none)) {
                    WhenErrors.noBranch();
                    return;
                }
                title = "";
            }
            TextComposables.label(title, null, 0L, impl, 0, 6);
            PinStep currentStep = uiState.step;
            // For a Verify step, the subtitle depends on the purpose's ordinal: 0 gives "To show
            // adult content", 1 "To change your PIN", 2 "To remove your PIN"; any other ordinal
            // goes to WhenErrors.noBranch(). Create and Confirm have fixed subtitles, and None
            // keeps the empty string.
            if (currentStep instanceof PinStepVerify) {
                int ordinal = ((PinStepVerify) currentStep).purpose.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            WhenErrors.noBranch();
                            return;
                        }
                        subtitle = "To remove your PIN";
                    } else {
                        subtitle = "To change your PIN";
                    }
                } else {
                    subtitle = "To show adult content";
                }
            } else if (Intrinsics.areEqual(currentStep, create)) {
                subtitle = "Pick 4 digits you will remember";
            } else if (currentStep instanceof PinStepConfirm) {
                subtitle = "Enter the same 4 digits once more";
            } else if (!Intrinsics.areEqual(currentStep, none)) {
                WhenErrors.noBranch();
                return;
            }
            CompositionLocal typographyLocal = ResponsiveTheme.mediumStyle;
            TextStyle bodyStyle = ((Typography) impl.consume(typographyLocal)).body;
            long subtitleColor = colors.textSecondary;
            TextAlign.Companion.getClass();
            Modifier.Companion base = Modifier.Companion;
            TextComposables.text(subtitle, LayoutModifiers.padding(base, 0.0F, spacing.spaceSmall, 0.0F, spacing.spaceMedium, 5),
                    bodyStyle, subtitleColor, 0, 0, false, TextComposables.align(3), impl, 0, 112);
            String entry = uiState.entry;
            int viewModelBits = dirty & 0x70;
            // Becomes 1 when the viewModel slot is flagged changed (32), or when identity
            // comparison was requested and the instance differs. The onEntryChange reference is
            // then rebuilt; otherwise the remembered one is reused.
            int entryChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !impl.changedInstance(viewModel)) ? 0 : 1;
            Object entryCallback = impl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            entryCache: {
                if (entryChanged == 0) {
                    Composer.Companion.getClass();
                    if (entryCallback != empty) {
                        break entryCache;
                    }
                }
                entryCallback = new EntryReference(1, viewModel, ParentalPinViewModel.class, "onEntryChange",
                        "onEntryChange(Ljava/lang/String;)V", 0, 24);
                impl.updateRememberedValue(entryCallback);
            }
            CallableReference onEntryChange = (CallableReference) entryCallback;
            // The same test is repeated for the onSubmit reference, which has its own remembered
            // slot right after the entry callback.
            int submitChanged = viewModelBits != 32 && ((dirty & 0x40) == 0 || !impl.changedInstance(viewModel)) ? 0 : 1;
            Object submitCallback = impl.rememberedValue();
            submitCache: {
                if (submitChanged == 0) {
                    Composer.Companion.getClass();
                    if (submitCallback != empty) {
                        break submitCache;
                    }
                }
                submitCallback = new EntryReference(1, viewModel, ParentalPinViewModel.class, "onSubmit",
                        "onSubmit(Ljava/lang/String;)V", 0, 25);
                impl.updateRememberedValue(submitCallback);
            }
            CallableReference onSubmit = (CallableReference) submitCallback;
            boolean hasError = error != null;
            // The field is disabled while the state reports busy, and marked as in error whenever
            // an error message is present.
            boolean fieldEnabled = !uiState.isBusy();
            PinFields.pinField(entry, (Function1) onEntryChange, (Function1) onSubmit, null, fieldEnabled, hasError, impl, 0, 8);
            // The error box is laid out on every composition, even when error is null, with width
            // formWidth and content centred at the top. Its slot stays in place whether or not a
            // message is shown.
            Modifier errorBox = SizeModifiers.fixedWidth(SizeModifiers.heightBetween(LayoutModifiers.padding(base, 0.0F, spacing.spaceMedium,
                    0.0F, 0.0F, 13), 48.0F, 0.0F, 2), spacing.formWidth);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
            long boxKeyHash = impl.getCompoundKeyHash();
            int boxCompositeKeyHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            CompositionLocalMap boxLocalMap = impl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(impl, errorBox);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdaters.update(impl, setMeasurePolicy, boxPolicy);
            NodeUpdaters.update(impl, setLocals, boxLocalMap);
            NodeUpdaters.setKeyHash(boxCompositeKeyHash, impl, setKeyHash, impl, onDeactivated);
            NodeUpdaters.update(impl, setModifier, boxMaterialized);
            // The empty group and the text group have different keys, so showing or clearing the
            // error swaps the group instead of editing it in place.
            if (error == null) {
                impl.startReplaceGroup(-1228822085);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1228822084);
                TextComposables.text(error, null, ((Typography) impl.consume(typographyLocal)).bodySmall, colors.danger,
                        0, 0, false, TextComposables.align(3), impl, 0, 114);
                impl.endReplaceGroup();
            }
            // Closes the error box; the endNode further down closes the outer column.
            impl.endNode();
            impl.startReplaceGroup(-1003262605);
            // The hint matches parentalPinScreen, where Back calls dismissPrompt while a step is
            // active.
            TextComposables.text("Press Back to cancel", null, ((Typography) impl.consume(typographyLocal)).labelSmall,
                    colors.textMuted, 0, 0, false, null, impl, 6, 242);
            impl.endReplaceGroup();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PinPromptRestart(uiState, viewModel, modifier, changed, 9));
        }
    }

    /** collectWithLifecycle under the name NetworkCalls.TvGuideScreen calls. */
    public static final State collectAsStateWithLifecycle(StateFlow flow, Composer composer, int changed) {
        return collectWithLifecycle(flow, composer, changed);
    }

    /**
     * Turns a StateFlow into Compose State tied to the current LocalLifecycleOwner. Collection
     * runs only while the lifecycle is at least STARTED, and the State starts from the flow's
     * current value.
     */
    public static final State collectWithLifecycle(StateFlow flow, Composer composer, int changed) {
        CompositionLocal ownerLocal = LocalLifecycleOwnerKt.getLocalLifecycleOwner();
        LifecycleOwner owner = (LifecycleOwner) ((Composer) composer).consume(ownerLocal);
        Object marker = ComposerKt.getInvocation();
        Object value = flow.getValue();
        Lifecycle lifecycle = owner.getLifecycle();
        // The caller's change bits are remapped onto the library call's parameter slots. The flow
        // slot stays in bits 1–3, and the bits shifted left by 3 fill the slots masked by 0x1c00
        // and 0xe000.
        int shifted = changed << 3;
        return FlowExtKt.collectAsStateWithLifecycle(flow, lifecycle, Lifecycle.State.STARTED, EmptyCoroutineContext.INSTANCE, composer, shifted & 0xe000 | (changed & 0xe | shifted & 0x1c00), 0);
    }

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is erased and the
     * compiler accepts the unchecked throw. The RuntimeException return type lets callers write
     * throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The play icon of a Play or Resume button. */
    public static ImageVector playArrowIcon() {
        return androidx.compose.material.icons.rounded.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

    /** The rating of a title as a star and its score ("\u2605 8.0"), as an accent label of the detail header. */
    public static void ratingStars(float rating, Modifier modifier, Composer composer, int changed) {
        // Locale.ROOT keeps '.' as the decimal separator whatever the device language. Example:
        // 6.0 gives "★ 6.0" and 7.25 gives "★ 7.3". A null modifier becomes Modifier.Companion,
        // and 0L is passed as the colour.
        DetailScreenKt.HeaderLabel("\u2605 " + String.format(java.util.Locale.ROOT, "%.1f", rating), modifier == null ? Modifier.Companion : modifier, 0L, composer, 0);
    }

    /**
     * A label of the detail header ("12 episodes", "Joined from 3 playlists"), in [color] (the packed Color value) or,
     * by default, the accent colour.
     */
    public static void drawLabel(String text, Modifier modifier, long color, long size, Composer composer, int changed, int defaults) {
        // Bit 2 of defaults replaces the modifier with Modifier.Companion (as does null), and bit
        // 4 replaces color with 0L. The size argument is not passed on.
        DetailScreenKt.HeaderLabel(text, modifier == null || (defaults & 2) != 0 ? Modifier.Companion : modifier, (defaults & 4) != 0 ? 0L : color, composer, 0);
    }

    /**
     * Horizontal progress bar: a rounded track with a rounded fill whose width is the clamped
     * progress fraction. The defaults bits are 2 for modifier, 4 for height (4.0), 8 for color
     * (theme accent), 0x10 for trackColor (theme track) and 0x20 for animate (true).
     */
    public static final void determinateProgress(float progress, Modifier modifier, float height, long color,
            long trackColor, boolean animate, Composer composer, int changed, int defaults) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-175733125);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A defaulted slot is marked 0x30, so it counts as static and is never compared.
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
        int heightDefault = defaults & 4;
        if (heightDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= impl.changed(height) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // When color or trackColor is defaulted, its slot is marked unchanged (1024 or 8192)
            // without calling changed, because the real value is read from the theme later.
            dirty |= (defaults & 8) == 0 && impl.changed(color) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= (defaults & 0x10) == 0 && impl.changed(trackColor) ? 16384 : 8192;
        }
        int dirtyAll = dirty | 0x30000;
        // OR-ing 0x30000 fixes the animate slot. The test then checks bit 0 and the unchanged bit
        // of each slot against 74898 (0x12492), so only progress, modifier, height and the two
        // colours can trigger a rerun.
        if (impl.shouldExecute((0x12493 & dirtyAll) != 74898, dirtyAll & 1)) {
            impl.startDefaults();
            // Defaults are reapplied unless bit 0 is set and the stored defaults are valid; in
            // that case the passed arguments are used unchanged.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else {
                if (modifierDefault != 0) {
                    actualModifier = Modifier.Companion;
                }
                if (heightDefault != 0) {
                    height = 4.0F;
                }
                if ((defaults & 8) != 0) {
                    Object marker = ComposerKt.getInvocation();
                    color = ((ColorScheme) impl.consume(ResponsiveTheme.largeStyle)).accent;
                }
                if ((defaults & 0x10) != 0) {
                    Object marker = ComposerKt.getInvocation();
                    trackColor = ((ColorScheme) impl.consume(ResponsiveTheme.largeStyle)).track;
                }
                // When its default bit is set, animate becomes true. Otherwise the passed value
                // applies.
                if ((defaults & 0x20) != 0) {
                    animate = true;
                }
            }
            impl.endDefaults();
            Object marker = ComposerKt.getInvocation();
            // Progress is clamped to 0..1 before animating, so 1.4 shows as a full bar and -0.2 as
            // empty. With animate false the tween lasts 0 ms and the bar jumps to the new value.
            // 0.01 is the visibility threshold, and 3072 and 20 are call flags.
            State animated = AnimateAsStateKt.animateFloatAsState(RangesKt.coerceIn(progress, 0.0F, 1.0F),
                    AnimationSpecKt.tween(animate ? 320 : 0, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "progress", null, impl, 3072, 20);
            Modifier sized = SizeModifiers.height(SizeModifiers.fillWidth(actualModifier, 1.0F), height);
            // A corner radius of half the height gives pill-shaped ends. Example: height 4 gives
            // radius 2, so a 4-unit bar is fully rounded.
            float radius = height / 2.0F;
            Modifier track = Backgrounds.background(trackColor, ClipKt.clip(sized, Shapes.roundedCornerShape(radius)));
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long keyHash = impl.getCompoundKeyHash();
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, track);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdaters.update(impl, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            NodeUpdaters.update(impl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Integer hashValue = compositeKeyHash;
            NodeUpdaters.update(impl, ComposeUiNode.Companion.getSetCompositeKeyHash(), hashValue);
            NodeUpdaters.reconcile(impl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            NodeUpdaters.update(impl, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The fill is sized to the animated fraction of the track's width at full height, and
            // clipped with the same radius so its ends match the track.
            BoxKt.Box(Backgrounds.background(color, ClipKt.clip(SizeModifiers.fillHeight(SizeModifiers.fillWidth(
                    Modifier.Companion, ((Number) animated.getValue()).floatValue()), 1.0F), Shapes.roundedCornerShape(radius))),
                    impl, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The lambda holds the values after defaults were applied, together with the original
            // changed and defaults bits, so a rerun applies the same defaults again.
            scope.updateScope(new ComposableInvoker(progress, actualModifier, height, color, trackColor, animate,
                    changed, defaults));
        }
    }

    /**
     * Adds the state's FocusRequester only to the item whose key ModifierUtils.areEqual matches
     * the state's current key. Only that item can then take focus through the requester, and every
     * other item gets the modifier unchanged.
     */
    public static final Modifier conditionalModifier(Modifier.Companion modifier, ItemBuilder state, String key) {
        // Each getClass call throws NullPointerException at once if its argument is null.
        modifier.getClass();
        state.getClass();
        key.getClass();
        return ModifierUtils.areEqual((String) state.currentKey.getValue(), key)
                ? FocusRequesterModifierKt.focusRequester(modifier, state.focusRequester) : modifier;
    }

    /**
     * Returns the first problem found in the form, in this order: unknown type, blank URL, missing
     * Xtream credentials, missing Stalker MAC. Returns null when none applies. Example: type
     * "stalker" with a URL and a blank MAC address gives "A Stalker portal needs a MAC address".
     */
    public static final String validatePlaylistError(PlaylistForm form) {
        form.getClass();
        Object result;
        try {
            // Locale.ROOT keeps the upper-casing independent of the device language. valueOf
            // throws for a name that isn't a SourceType constant, and a null type throws on
            // toUpperCase; both are caught as Throwable.
            String typeName = form.type.toUpperCase(Locale.ROOT);
            typeName.getClass();
            result = SourceType.valueOf(typeName);
        } catch (Throwable e) {
            result = new Result.Failure(e);
        }
        // A failed lookup becomes null, which maps to "Unknown playlist type" before any other
        // field is checked.
        SourceType type = (SourceType) (result instanceof Result.Failure ? null : result);
        if (type == null) {
            return "Unknown playlist type";
        }
        if (StringChecks.isBlank(form.url)) {
            return "A URL is required";
        }
        // As on the TV's form, a username and password inside the link count (XtreamCredentials.parse).
        if (type == SourceType.XTREAM && (StringChecks.isBlank(form.username) || StringChecks.isBlank(form.password))
                && XtreamCredentials.Companion.parse(form.url, form.username, form.password) == null) {
            return "Xtream needs a username and password";
        }
        if (type == SourceType.STALKER && StringChecks.isBlank(form.macAddress)) {
            return "A Stalker portal needs a MAC address";
        }
        // Null signals a valid form: every check above was passed.
        return null;
    }
}
