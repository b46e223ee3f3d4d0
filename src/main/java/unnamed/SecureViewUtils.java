/*
 * Hosts composable content in a separately managed OverlayLayout and reports whether a view's
 * window has the secure flag. SecureContent reads the view, density and layout direction, plus the
 * LocalTag and LocalSecure locals. It builds the OverlayLayout once for its composition slot, then
 * keeps it current through remembered effects, a draw modifier and a measure policy on the layout
 * node it emits. isSecureWindow is a standalone check on the root view's window parameters.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.UUID;

public abstract class SecureViewUtils {

    /**
     * SecureContent reads both locals with consume and casts the results, so LocalSecure must
     * yield a Boolean and LocalTag a String.
     */
    public static final Config LocalSecure = new Config(0, DefaultFactories.defaultSecure);

    public static final Config LocalTag = new Config(0, DefaultFactories.defaultTag);

    /**
     * $changed carries two bits per parameter from the caller, and $default bit 2 marks mediaType
     * as omitted. The method builds $dirty from them, runs or skips its body, and registers
     * SecureContentRestart so the same arguments can be replayed.
     */
    public static final void SecureContent(final DurationResolver videoResolution, Action mediaType, final OverlayProperties onRatioChanged, final ComposableLambda3 content, UiComposer $composer, final int $changed, final int $default) {
        UiComposerImpl $composer2 = (UiComposerImpl) $composer;
        $composer2.startRestartGroup(-1772091631);
        int $dirty = $changed;
        // Each parameter owns a two-bit slot (6, 48, 384, 3072). When the caller left a slot
        // empty, the composer comparison sets the higher bit for changed or the lower bit for
        // unchanged; a changed videoResolution adds 4, an unchanged one adds 2.
        if (($changed & 6) == 0) {
            $dirty |= $composer2.changed(videoResolution) ? 4 : 2;
        }
        Action mediaType2 = mediaType;
        // An omitted mediaType sets both bits of its slot (48) and is replaced by null inside the
        // body.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.changedInstance(mediaType2) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.changed(onRatioChanged) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer2.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 is the low bit of every slot above bit 0. The second argument is true unless all
        // four low bits are set and bit 0 is clear.
        if ($composer2.shouldExecute($dirty & 1, ($dirty & 1171) != 1170)) {
            if (($default & 2) != 0) {
                mediaType2 = null;
            }
            OpaqueKey opaqueKey = ComposeTheme.defaultKey;
            View view = (View) $composer2.consume(AndroidLocals.localView);
            DensityScope density = (DensityScope) $composer2.consume(UiLocals.localDensity);
            String str = (String) $composer2.consume(LocalTag);
            final LayoutDirectionValue layoutDirection = (LayoutDirectionValue) $composer2.consume(UiLocals.localLayoutDirection);
            final CoroutineScopeRef coroutineScope = AbstractComposeDecoder.rememberSnapshotState($composer2);
            final FavoriteStateFlow composition = RuntimeHelpers.rememberUpdated(content, $composer2);
            Object[] inputs = new Object[0];
            Object uuidFactory = $composer2.rememberedValue();
            UiComposer.Companion.getClass();
            MarkerObject empty = UiComposerCompanion.empty;
            // The factory is remembered, so rememberSaveable, called with no inputs, receives the
            // same Action on later passes.
            if (uuidFactory == empty) {
                uuidFactory = DefaultFactories.newUuid;
                $composer2.updateRememberedValue(uuidFactory);
            }
            UUID windowKey = (UUID) SaveableHelpers.rememberSaveable(inputs, (Action) uuidFactory, $composer2, 48);
            boolean secure = ((Boolean) $composer2.consume(LocalSecure)).booleanValue();
            Object layerValue = $composer2.rememberedValue();
            // The OverlayLayout is built only on the first pass through this slot. Later changes
            // to view, density, windowKey or the secure flag do not rebuild it; only the values
            // handed to the effects below reach it afterwards.
            if (layerValue == empty) {
                OverlayLayout layerOverlay = new OverlayLayout(mediaType2, onRatioChanged, str, view, density, videoResolution, windowKey, secure);
                // Its content wraps composition, the value RuntimeHelpers.rememberUpdated returned
                // for content, rather than content itself.
                layerOverlay.setContent(coroutineScope, new ComposableLambda3(-297523940, new SecureContentLambda(layerOverlay, composition, 1), true));
                $composer2.updateRememberedValue(layerOverlay);
                layerValue = layerOverlay;
            }
            final OverlayLayout overlayLayer = (OverlayLayout) layerValue;
            int dismissBits = $dirty & 112;
            int propertiesBits = $dirty & 896;
            // dismissBits == 32 and propertiesBits == 256 test the changed bits of the mediaType
            // and onRatioChanged slots. Together with the overlay instance, the tag and the layout
            // direction, they decide whether a new ShowOverlayEffect replaces the cached one.
            boolean z3 = $composer2.changedInstance(overlayLayer) | dismissBits == 32 | propertiesBits == 256 | $composer2.changed(str) | $composer2.changedInt(layoutDirection.ordinal());
            Object value$iv = $composer2.rememberedValue();
            if (z3 || value$iv == empty) {
                value$iv = new ShowOverlayEffect(overlayLayer, mediaType2, onRatioChanged, str, layoutDirection);
                $composer2.updateRememberedValue(value$iv);
            }
            ButtonComposables.disposableEffect(overlayLayer, (UnaryCallback) value$iv, $composer2);
            // This uses the same key set as above, so the UpdateOverlayEffect handed to sideEffect
            // is rebuilt exactly when the ShowOverlayEffect is.
            boolean z1 = $composer2.changedInstance(overlayLayer) | dismissBits == 32 | propertiesBits == 256 | $composer2.changed(str) | $composer2.changedInt(layoutDirection.ordinal());
            Object value$iv2 = $composer2.rememberedValue();
            if (z1 || value$iv2 == empty) {
                value$iv2 = new UpdateOverlayEffect(overlayLayer, mediaType2, onRatioChanged, str, layoutDirection);
                $composer2.updateRememberedValue(value$iv2);
            }
            ButtonComposables.sideEffect((Action) value$iv2, $composer2);
            // ($dirty & 14) == 4 is the changed bit of the videoResolution slot.
            boolean z4 = $composer2.changedInstance(overlayLayer) | ($dirty & 14) == 4;
            Object value$iv3 = $composer2.rememberedValue();
            if (z4 || value$iv3 == empty) {
                value$iv3 = new ResumeAction(overlayLayer, videoResolution, 2);
                $composer2.updateRememberedValue(value$iv3);
            }
            ButtonComposables.disposableEffect(videoResolution, (UnaryCallback) value$iv3, $composer2);
            boolean z5 = $composer2.changedInstance(overlayLayer);
            Object value$iv4 = $composer2.rememberedValue();
            if (z5 || value$iv4 == empty) {
                value$iv4 = new SuspendTaskLambda(4, null, overlayLayer);
                $composer2.updateRememberedValue(value$iv4);
            }
            ButtonComposables.launchedEffect($composer2, (BinaryCallback) value$iv4, overlayLayer);
            UiModifierCompanion companion = UiModifier.Companion;
            boolean z6 = $composer2.changedInstance(overlayLayer);
            Object value$iv5 = $composer2.rememberedValue();
            if (z6 || value$iv5 == empty) {
                value$iv5 = new OverlayPositionLambda(overlayLayer, 0);
                $composer2.updateRememberedValue(value$iv5);
            }
            UiModifier adjusted = AppUi.drawWith(companion, (UnaryCallback) value$iv5);
            // The measure policy also depends on layout direction, so a direction change rebuilds
            // it even when the overlay is the same.
            boolean z7 = $composer2.changedInstance(overlayLayer) | $composer2.changedInt(layoutDirection.ordinal());
            Object value$iv6 = $composer2.rememberedValue();
            if (z7 || value$iv6 == empty) {
                value$iv6 = new OverlayMeasurePolicy(overlayLayer, layoutDirection, 0);
                $composer2.updateRememberedValue(value$iv6);
            }
            MeasureRule update = (MeasureRule) value$iv6;
            // Fold the 64-bit compound key into an int hash
            long keyHash = $composer2.compoundKeyHash;
            // For example, keyHash 0x0000000100000002 gives 1 ^ 2 = 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValuesMap localMap = $composer2.currentLocalMap();
            final UiModifier materialized$iv = CoroutineLauncher.materializeModifier($composer2, adjusted);
            UiNodeContract.Companion.getClass();
            NodeFactory constructor$iv = UiNodeContractCompanion.factory;
            $composer2.startReusableNode();
            // A node is created while the composer is inserting and reused otherwise; the setters
            // that follow then apply to whichever node is current.
            if ($composer2.inserting) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            LayoutNodeHelpers.setValue($composer2, UiNodeContractCompanion.setMeasurePolicy, update);
            LayoutNodeHelpers.setValue($composer2, UiNodeContractCompanion.setLocalMap, localMap);
            Integer hashValue = hash;
            LayoutNodeHelpers.setValue($composer2, UiNodeContractCompanion.setKeyHash, hashValue);
            LayoutNodeHelpers.applyValue($composer2, UiNodeContractCompanion.applyHook);
            LayoutNodeHelpers.setValue($composer2, UiNodeContractCompanion.setModifier, materialized$iv);
            $composer2.endGroup(true);
        } else {
            $composer2.skipToGroupEnd();
        }
        SelectionState endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda captures mediaType2, which is null when mediaType was omitted,
            // together with the original $changed and $default.
            endRestartGroup.delegate = new SecureContentRestart(videoResolution, mediaType2, onRatioChanged, content, $changed, $default);
        }
    }

    public static final boolean isSecureWindow(View here) {
        WindowManager.LayoutParams params;
        // Only a root view whose layout params are WindowManager.LayoutParams can report the flag;
        // any other params, or none, count as not secure.
        ViewGroup.LayoutParams lp = here.getRootView().getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams) {
            params = (WindowManager.LayoutParams) lp;
        } else {
            params = null;
        }
        // 8192 is WindowManager.LayoutParams.FLAG_SECURE
        if (params == null || (params.flags & 8192) == 0) {
            return false;
        }
        return true;
    }
}
