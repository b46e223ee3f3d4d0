/*
 * Compose dialog building blocks that share one layout. ScrollableDialogBody draws a full-area
 * backdrop that takes key and pointer input and centres a bounded card inside it. The card holds
 * an optional caption, a title, a scrolling content area with a hint while more lies below, and a
 * footer. ConfirmationDialog calls ConfirmDialog, and ConfirmDialog and InfoDialog call the body;
 * those three only pick arguments and build footer or content lambdas. Each function computes
 * per-parameter change bits, skips its body when nothing changed, and registers a restart lambda
 * that calls it again with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Objects;
import java.util.Set;

public abstract class ContentDialogs {
    /**
     * The four arrow-key codes, wrapped as KeyCode values once when the class loads.
     */
    public static final Set handledKeys;

    static {
        KeyCodeCompanion keyCodes = KeyCode.Companion;
        keyCodes.getClass();
        long upKey = KeyCode.upKey;
        KeyCode up = new KeyCode(upKey);
        keyCodes.getClass();
        long downKey = KeyCode.downKey;
        KeyCode down = new KeyCode(downKey);
        keyCodes.getClass();
        long leftKey = KeyCode.leftKey;
        KeyCode left = new KeyCode(leftKey);
        keyCodes.getClass();
        long rightKey = KeyCode.rightKey;
        handledKeys = ArrayUtils.toSet(new KeyCode[]{up, down, left, new KeyCode(rightKey)});
    }

    /**
     * Builds the shared dialog frame, calling content inside the scrolling area and footer below
     * it. changed carries the caller's change bits for the six parameters in order, three bits
     * each starting at bit 1, and bit 0 forces execution.
     */
    public static final void ScrollableDialogBody(String title, Function0 onClose, Modifier modifier, String subtitle,
                                                  Function2 content, Function2 footer,
                                                  Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(848215940);
        // Each parameter owns a group of bits telling whether it changed since the last composition.
        int partial;
        // For title, 4 means changed and 2 means unchanged. Any non-zero value the caller already
        // put in bits 1-2 is trusted, and no comparison is made.
        if ((changed & 6) == 0) {
            partial = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            partial = changed;
        }
        if ((changed & 0x30) == 0) {
            // Lambdas are compared by instance, so a caller that creates a new onClose on each
            // composition marks it changed each time.
            partial |= composerImpl.changedInstance(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            partial |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            partial |= composerImpl.changed(subtitle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            partial |= composerImpl.changedInstance(content) ? 16384 : 8192;
        }
        int dirty = (0x30000 & changed) == 0 ? partial | (composerImpl.changedInstance(footer) ? 131072 : 65536) : partial;
        // 0x12493 selects the force bit and the lowest bit of each parameter group, and 74898 is
        // the same mask without the force bit. The body is therefore skipped only when all six
        // parameters are reported unchanged or static and execution is not forced.
        if (composerImpl.shouldExecute((dirty & 0x12493) != 74898, dirty & 1)) {
            Object themeState = ComposerKt.getInvocation();
            ColorScheme colors = (ColorScheme) composerImpl.consume(ResponsiveTheme.largeStyle);
            Dimensions dimens = (Dimensions) composerImpl.consume(ResponsiveTheme.smallStyle);
            // One scroll state is shared by the key handler, the scrolling column and the
            // more-below hint, so all three see the same position.
            ScrollState scrollState = ComposeUtilsKt.rememberUnitState(composerImpl);
            Object scopeValue = composerImpl.rememberedValue();
            Composer.Companion.getClass();
            Object empty = Composer.Companion.getEmpty();
            // The slot holds the empty marker only on first composition, so the coroutine scope is
            // created once and reused afterwards.
            if (scopeValue == empty) {
                scopeValue = ButtonComposables.createScope(composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            // The backdrop fills the available area on top of the caller's modifier and is painted
            // with the background colour; the card later uses the surface colour.
            Modifier filled = modifier.then(SizeModifiers.fillSize);
            long background = colors.background;
            long surface = colors.surface;
            Modifier withBackground = AppUi.withBackgroundColor(background, filled);
            // (dirty & 0x70) == 32 means onClose changed. The handler is rebuilt then, or when the
            // scroll state or scope instance differs, so it does not keep a stale onClose.
            boolean invalid = (dirty & 0x70) == 32 | composerImpl.changed(scrollState) | composerImpl.changedInstance(scope);
            Object keyHandler = composerImpl.rememberedValue();
            if (invalid || keyHandler == empty) {
                keyHandler = new DialogKeyHandler(onClose, scrollState, scope, 0);
                composerImpl.updateRememberedValue(keyHandler);
            }
            // The key handler is attached as a trailing handler and the shared default one as a
            // leading handler, both on the backdrop rather than on the card.
            Modifier withKeys = AppUtils.withTrailingHandler(withBackground, (Function1) keyHandler);
            Object previewHandler = composerImpl.rememberedValue();
            if (previewHandler == empty) {
                previewHandler = PreviewKeyHandlers.defaultHandler;
                composerImpl.updateRememberedValue(previewHandler);
            }
            Modifier withPreviewKeys = AppUtils.withLeadingHandler(withKeys, (Function1) previewHandler);
            Object pointerHandler = composerImpl.rememberedValue();
            if (pointerHandler == empty) {
                pointerHandler = PointerInputAdapter.DRAG_HANDLER;
                composerImpl.updateRememberedValue(pointerHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;
            // Using Unit as the key keeps the pointer-input coroutine running across
            // recompositions, and the remembered drag handler is the same object each time.
            Modifier outer = SuspendingPointerInputFilterKt.pointerInput(withPreviewKeys, Unit.INSTANCE, handler);
            Alignment.Companion.getClass();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long boxKey = composerImpl.getCompoundKeyHash();
            // The 64-bit compound key is folded into an int by XORing its halves; for example,
            // 0x0000000100000002 becomes 3.
            int boxHash = (int) (boxKey ^ boxKey >>> 32);
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composerImpl, outer);
            ComposeUiNode.Companion.getClass();
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // On first composition createNode builds a new layout node, and later useNode reuses
            // the existing one. The setters below must run before any children are emitted.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            CursorUtil.applyNodeSetter(composerImpl, setPolicy, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            CursorUtil.applyNodeSetter(composerImpl, setLocals, boxLocals);
            Integer boxHashValue = boxHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            CursorUtil.applyNodeSetter(composerImpl, setKeyHash, boxHashValue);
            Function1 onAttach = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            CursorUtil.applyNodeCallback(composerImpl, onAttach);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            CursorUtil.applyNodeSetter(composerImpl, setModifier, boxModifier);
            BoxScopeInstance hintAlign = BoxScopeInstance.INSTANCE;
            Modifier.Companion base = Modifier.Companion;
            float dialogWidth = dimens.dialogWidth;
            float contentSpacing = dimens.contentSpacing;
            float cornerRadius = dimens.dialogCornerRadius;
            // The card chain, from the innermost call outward: fixed dialogWidth, height range up
            // to dialogMaxHeight, rounded clip, surface background, applyShadow with width 1 and
            // the outline colour in the same shape, then dialogPadding.
            Modifier card = AnimationSpecs.padAll(AbstractComposeDecoder.applyShadow(AppUi.withBackgroundColor(surface,
                    AnimationSpecs.clip(SizeModifiers.heightRange(SizeModifiers.width(base, dialogWidth), 0.0F, dimens.dialogMaxHeight, 1),
                            Shapes.rounded(cornerRadius))), 1.0F, colors.outline, Shapes.rounded(cornerRadius)), dimens.dialogPadding);
            Object callbackValue = composerImpl.rememberedValue();
            if (callbackValue == empty) {
                // The IndexedCallback is created once and reused across recompositions, then
                // wrapped in a modifier element on the card.
                callbackValue = new IndexedCallback(14);
                composerImpl.updateRememberedValue(callbackValue);
            }
            Function1 callback = (Function1) callbackValue;
            Modifier cardModifier = UiHelpers.withEmptyCallback(card.then(new CallbackModifierElement(new CallbackHolder(callback))));
            float sectionSpacing = dimens.sectionSpacing;
            SpacedArrangement sectionArrangement = new SpacedArrangement(sectionSpacing, Alignment.Companion.getTop());
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(sectionArrangement, start, composerImpl, 0);
            long columnKey = composerImpl.getCompoundKeyHash();
            int columnHash = (int) (columnKey ^ columnKey >>> 32);
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            CursorUtil.applyNodeSetter(composerImpl, setPolicy, columnPolicy);
            CursorUtil.applyNodeSetter(composerImpl, setLocals, columnLocals);
            // SharedHelpers.applyKeyHash receives the same key-hash setter and attach callback
            // that the root box applies one at a time.
            SharedHelpers.applyKeyHash(columnHash, composerImpl, setKeyHash, composerImpl, onAttach);
            CursorUtil.applyNodeSetter(composerImpl, setModifier, columnModifier);
            // The empty and non-empty subtitle branches use separate replace groups, so the slot
            // table stays aligned when the subtitle appears or disappears. A subtitle is drawn as
            // a caption above the title.
            if (subtitle == null) {
                composerImpl.startReplaceGroup(1240676221);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1240676222);
                ClipUtils.caption(subtitle, null, 0L, composerImpl, 0, 6);
                composerImpl.endReplaceGroup();
            }
            ProvidableCompositionLocal typographyLocal = ResponsiveTheme.mediumStyle;
            // dirty & 0xe passes the title's own change bits to the text call as its
            // first-parameter flags.
            ClipUtils.text(title, null, ((Typography) composerImpl.consume(typographyLocal)).title, colors.onSurface, 0, 0, false, null,
                    composerImpl, dirty & 0xe, 242);
            // Weight 1 gives the scrolling area the card height left after caption, title and
            // footer, so the footer stays in view. fill is false, so the area may be shorter than
            // that.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, false);
            MeasurePolicy weightedPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long weightedKey = composerImpl.getCompoundKeyHash();
            int weightedHash = (int) (weightedKey ^ weightedKey >>> 32);
            CompositionLocalMap weightedLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier weightedModifier = ComposedModifierKt.materializeModifier(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            CursorUtil.applyNodeSetter(composerImpl, setPolicy, weightedPolicy);
            CursorUtil.applyNodeSetter(composerImpl, setLocals, weightedLocals);
            SharedHelpers.applyKeyHash(weightedHash, composerImpl, setKeyHash, composerImpl, onAttach);
            CursorUtil.applyNodeSetter(composerImpl, setModifier, weightedModifier);
            // The inner column spans the full width and is tied to scrollState through
            // ComposeUtilsKt.applyPaddingModifier.
            Modifier scrolling = ComposeUtilsKt.applyPaddingModifier(SizeModifiers.fillWidth(base, 1.0F), scrollState);
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(contentSpacing, Alignment.Companion.getTop()), start, composerImpl, 0);
            long innerKey = composerImpl.getCompoundKeyHash();
            int innerHash = (int) (innerKey ^ innerKey >>> 32);
            CompositionLocalMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
            Modifier innerModifier = ComposedModifierKt.materializeModifier(composerImpl, scrolling);
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            CursorUtil.applyNodeSetter(composerImpl, setPolicy, innerPolicy);
            CursorUtil.applyNodeSetter(composerImpl, setLocals, innerLocals);
            SharedHelpers.applyKeyHash(innerHash, composerImpl, setKeyHash, composerImpl, onAttach);
            CursorUtil.applyNodeSetter(composerImpl, setModifier, innerModifier);
            // dirty >> 12 & 0xe moves content's bits 13-15 down to bits 1-3; for example, 16384
            // (changed) becomes 4.
            content.invoke(composerImpl, dirty >> 12 & 0xe);
            // This closes the scrolling column, so the hint below becomes its sibling inside the
            // weighted box.
            composerImpl.endNode();
            // The hint is shown only while content extends past the bottom of the viewport, and it
            // disappears once the end is reached.
            if (scrollState.getCanScrollForward()) {
                composerImpl.startReplaceGroup(-488150613);
                TextStyle hintStyle = ((Typography) composerImpl.consume(typographyLocal)).labelSmall;
                long hintColor = colors.onSurfaceVariant;
                // The hint is aligned to the bottom centre of the weighted box, clipped to
                // hintCornerRadius and backed by the surface colour, so it covers the content
                // under it.
                ClipUtils.text("More below  \u2193", AnimationSpecs.padSymmetric(AppUi.withBackgroundColor(surface,
                                AnimationSpecs.clip(hintAlign.align(base, Alignment.Companion.getBottomCenter()), Shapes.rounded(dimens.hintCornerRadius))),
                        contentSpacing, dimens.hintVerticalPadding), hintStyle, hintColor, 0, 0,
                        false, null, composerImpl, 6, 240);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-487620544);
                composerImpl.endReplaceGroup();
            }
            // This closes the weighted box, so the footer is emitted directly in the card column
            // below it.
            composerImpl.endNode();
            // dirty >> 15 & 0xe moves footer's bits 16-18 down to bits 1-3.
            footer.invoke(composerImpl, dirty >> 15 & 0xe);
            // The last two endNode calls close the card column and the root box, so the four
            // startReusableNode calls are matched by four endNode calls.
            composerImpl.endNode();
            composerImpl.endNode();
        } else {
            // Nothing changed, so the nodes emitted earlier are kept as they are.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope means the body read state that can invalidate it. The registered lambda
        // re-enters with the original arguments and the caller's changed value.
        ScopeUpdateScope restart = composerImpl.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new ScrollableDialogBodyRestart(title, onClose, modifier, subtitle, content, footer, changed));
        }
    }

    /**
     * Builds a remembered footer from the labels and callbacks and passes extraButtonContent to
     * the body as its scrolling content. Bit 0x10 of defaultMask means the caller left modifier at
     * its default.
     */
    public static final void ConfirmDialog(String title, String message, Function0 onConfirm, Function0 onCancel, Modifier modifier,
                                           String subtitle, String extraButtonLabel, ButtonVariant extraButtonVariant,
                                           Function2 extraButtonContent, Composer composer, int changed, int defaultMask) {
        Objects.requireNonNull(title);
        Objects.requireNonNull(onConfirm);
        Objects.requireNonNull(onCancel);
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(306205815);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(message) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onConfirm) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 2048 : 1024;
        }
        int modifierDefault = defaultMask & 0x10;
        Modifier actualModifier;
        // With a defaulted modifier, its slot is marked static (0x6000) so no comparison runs, and
        // Modifier.Companion replaces it once the body executes.
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            actualModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            actualModifier = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            actualModifier = modifier;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(subtitle) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(extraButtonLabel) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            // The variant is compared by its ordinal, an int, so a null extraButtonVariant throws
            // here.
            dirty |= composerImpl.changed(extraButtonVariant.ordinal()) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(extraButtonContent) ? 67108864 : 33554432;
        }
        // 0x2492493 selects the force bit and the lowest bit of all nine parameter groups, and
        // 38347922 is that mask without the force bit.
        if (composerImpl.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = Modifier.Companion;
            }
            Object themeState = ComposerKt.getInvocation();
            Function2 footer = ComposeUtilsKt.rememberKeyedState(556863875,
                    new ConfirmDialogFooter(extraButtonLabel, onCancel, message, onConfirm, extraButtonVariant, 0), composerImpl);
            int shifted = dirty >> 6;
            // onCancel doubles as the body's onClose. The flag expression moves each parameter's
            // bits to its slot in the body. Title stays at 0xe. onCancel and modifier shift down
            // six bits. subtitle moves from 0x70000 to 0x1c00. extraButtonContent shifts down
            // twelve bits into the content slot. 0x30000 marks the footer static, so the body does
            // not compare it.
            ScrollableDialogBody(title, onCancel, actualModifier, subtitle, extraButtonContent, footer, composerImpl,
                    dirty >> 12 & 0xe000 | (dirty & 0xe | 0x30000 | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00));
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restart = composerImpl.endRestartGroup();
        if (restart != null) {
            // The restart records actualModifier, so after an executed run with a defaulted
            // modifier it holds Modifier.Companion rather than the caller's value.
            restart.updateScope(new ConfirmDialogRestart(title, message, onConfirm, onCancel, actualModifier, subtitle, extraButtonLabel,
                    extraButtonVariant, extraButtonContent, changed, defaultMask));
        }
    }

    /**
     * Wraps message in a remembered MessageContent lambda that becomes the content, then calls
     * ConfirmDialog with the Destructive variant, the literal Cancel label and Modifier.Companion.
     */
    public static final void ConfirmationDialog(String title, String message, String extraButtonLabel, Function0 onConfirm,
                                                      Function0 onCancel, Modifier modifier, String confirmLabel, String cancelLabel,
                                                      ButtonVariant confirmVariant, Composer composer, int changed) {
        Objects.requireNonNull(title);
        Objects.requireNonNull(onConfirm);
        Objects.requireNonNull(onCancel);
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(289468121);
        // title is compared only when the caller left its bits unknown, while message and
        // onConfirm are always compared. 0x6c30000 marks modifier, cancelLabel and confirmVariant
        // static, so they are never compared here.
        int dirty = ((changed & 6) == 0 ? changed | (composerImpl.changed(title) ? 4 : 2) : changed)
                | (composerImpl.changed(message) ? 32 : 16) | (composerImpl.changedInstance(onConfirm) ? 2048 : 1024)
                | 0x6c30000;
        Modifier actualModifier;
        String actualCancelLabel;
        ButtonVariant actualVariant;
        if (composerImpl.shouldExecute((0x2492493 & dirty) != 38347922, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Object themeState = ComposerKt.getInvocation();
            Function2 messageContent = ComposeUtilsKt.rememberKeyedState(2092012516, new MessageContent(message, 0, (byte) 0), composerImpl);
            actualVariant = ButtonVariant.Destructive;
            // onConfirm's bits move from 0x1c00 to 0x380 and title's bits stay at 0xe. 0x6000030
            // and 0xdb6c00 set fixed flags for the other slots, and defaultMask 0 makes
            // ConfirmDialog use base as given.
            ConfirmDialog(title, extraButtonLabel, onConfirm, onCancel, base, confirmLabel, "Cancel", actualVariant, messageContent,
                    composerImpl, dirty >> 3 & 0x380 | (dirty & 0xe | 0x6000030) | 0xdb6c00, 0);
            // These assignments feed the restart lambda, so a restart passes base and Cancel
            // instead of the caller's modifier and cancelLabel.
            actualModifier = base;
            actualCancelLabel = "Cancel";
        } else {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
            actualCancelLabel = cancelLabel;
            actualVariant = confirmVariant;
        }
        ScopeUpdateScope restart = composerImpl.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new DestructiveDialogRestart(title, message, extraButtonLabel, onConfirm, onCancel, actualModifier,
                    confirmLabel, actualCancelLabel, actualVariant, changed));
        }
    }

    /**
     * Shows content in the body with a footer built from a remembered IndexedActionLambda that
     * wraps onClose, which is also passed as the body's onClose.
     */
    public static final void InfoDialog(String title, Function0 onClose, Modifier modifier, String subtitle, String closeLabel,
                                        Function2 content, Composer composer, int changed) {
        Objects.requireNonNull(onClose);
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-689258872);
        // Only title is compared here. 0x6180 marks modifier and closeLabel static, while onClose,
        // subtitle and content rely on the caller's bits.
        int dirty = (composerImpl.changed(title) ? 4 : 2) | changed | 0x6180;
        Modifier actualModifier;
        if (composerImpl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Object themeState = ComposerKt.getInvocation();
            // 0x36db0 marks every body slot except title static, and title's bits pass through
            // from dirty.
            ScrollableDialogBody(title, onClose, base, subtitle, content,
                    ComposeUtilsKt.rememberKeyedState(-1921725188, new IndexedActionLambda(7, onClose), composerImpl), composerImpl,
                    dirty & 0xe | 0x36db0);
            // closeLabel and actualModifier are overwritten, so the restart lambda carries Close
            // and Modifier.Companion.
            closeLabel = "Close";
            actualModifier = base;
        } else {
            composerImpl.skipToGroupEnd();
            actualModifier = modifier;
        }
        String finalCloseLabel = closeLabel;
        ScopeUpdateScope restart = composerImpl.endRestartGroup();
        if (restart != null) {
            restart.updateScope(new InfoDialogRestart(title, onClose, actualModifier, subtitle, finalCloseLabel, content, changed));
        }
    }
}
