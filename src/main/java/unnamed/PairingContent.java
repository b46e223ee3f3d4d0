/*
 * Supplies the body of two composable column scopes that share one pairing state, color scheme,
 * dimensions and start/stop target, with the constructor's parameter order choosing the mode. Mode
 * 0 shows one of two intro messages depending on whether the companion server is running, and
 * passes a mode 1 instance as the message's content. Mode 1 shows progress while starting, the QR
 * code, address, PIN and hints while running, or else any status message. It then shows a button
 * that is inert while starting and otherwise stops or starts the server. Each branch reads the
 * current PairingState again from the State on every access.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PairingContent implements Function3 {

    /**
     * Holds the PairingState that decides which texts and branches are shown.
     */
    public final State pairingInfo;
    /**
     * Supplies the status, PIN, hint and message text colors.
     */
    public final ColorScheme state;
    /**
     * Supplies the gaps, widths and QR size used in the layout.
     */
    public final Dimensions pinStyle;
    /**
     * The object whose stop and start methods become the button actions.
     */
    public final RemoteDisconnectScope stopStartAction;
    /**
     * 0 for the intro message, 1 for the status and controls.
     */
    public final int mode;

    /**
     * Mode 0 constructor; it differs from the mode 1 one only in parameter order.
     */
    public PairingContent(State animatedValue, ColorScheme colors, Dimensions hubTokens, RemoteDisconnectScope remoteControlViewModel) {
        this.mode = 0;
        pairingInfo = animatedValue;
        state = colors;
        pinStyle = hubTokens;
        stopStartAction = remoteControlViewModel;
    }

    /**
     * Mode 1 constructor, which mode 0 builds as its content lambda.
     */
    public PairingContent(ColorScheme colors, Dimensions hubTokens, RemoteDisconnectScope remoteControlViewModel, State animatedValue) {
        this.mode = 1;
        state = colors;
        pinStyle = hubTokens;
        stopStartAction = remoteControlViewModel;
        pairingInfo = animatedValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        State remoteControlViewModel = this.pairingInfo;
        Dimensions hubTokens2 = this.pinStyle;
        ColorScheme colors = this.state;
        switch(mode) {
            case 0: {
                ColumnScope signIn = (ColumnScope) obj;
                Composer s = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                signIn.getClass();
                // Compose change flags: when bits 0 and 4 read exactly 16 (unchanged and not
                // forced), z is false and the body may be skipped; values such as 0 or 17 make it
                // run.
                boolean z = (i & 17) != 16;
                Composer composerImpl = (Composer) s;
                if (!composerImpl.shouldExecute(z, i & 1)) {
                    composerImpl.skipToGroupEnd();
                    return unit;
                }
                Object key = ComposerKt.getInvocation();
                // The running flag picks the text and is also the single format argument, and the
                // mode 1 lambda, wrapped with key 96203181, is passed as the content.
                AppHelpersKt.FormattedMessage(null, null,
                        ((PairingState) remoteControlViewModel.getValue()).running ? "No app to install — the page opens in any browser. It stays on until you turn it off here." : "Scan the code with a phone, or type the address into a laptop on the same Wi-Fi. A page opens in the browser — no app to install — where you can browse channels, read the guide, schedule recordings, add playlists with a real keyboard, and control what is playing.",
                        new Object[]{((PairingState) remoteControlViewModel.getValue()).running},
                        ComposableLambdas.remember(96203181, new PairingContent(colors, hubTokens2, stopStartAction, remoteControlViewModel), composerImpl),
                        composerImpl, 24582, 2);
                return unit;
            }
            // Mode 1: status area first, then the toggle button.
            default: {
                ColumnScope scopeReceiver = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int mask = ((Integer) obj3).intValue();
                scopeReceiver.getClass();
                boolean z = (mask & 17) != 16;
                int i1 = mask & 1;
                Composer s = (Composer) composer;
                if (!s.shouldExecute(z, i1)) {
                    s.skipToGroupEnd();
                    return unit;
                }
                Object key2 = ComposerKt.getInvocation();
                // Starting is checked before running, so a state with both flags set shows the
                // progress bar, and the message only appears when neither is set.
                if (((PairingState) remoteControlViewModel.getValue()).starting) {
                    // Each branch opens a replace group with its own key, so a change of state
                    // replaces the previous branch's content instead of reusing it.
                    s.startReplaceGroup(1245856706);
                    ClipUtils.StyledText("Starting the companion server…", null, ((Typography) s.consume(ResponsiveTheme.mediumStyle)).body, colors.statusText, 0, 0, false, null, s, 6, 242);
                    // The progress bar is as wide as the text column below it.
                    Indicators.Progress(SizeModifiers.width(Modifier.Companion, hubTokens2.textWidth), 0f, s, 0, 2);
                    s.endReplaceGroup();
                } else if (((PairingState) remoteControlViewModel.getValue()).running) {
                    s.startReplaceGroup(1246406987);
                    float spacing = hubTokens2.rowGap;
                    float width = hubTokens2.columnGap;
                    float textWidth = hubTokens2.textWidth;
                    // The row spaces its QR code and column by rowGap, and the inner column spaces
                    // its texts by columnGap.
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, Alignment.Companion.getStart());
                    Alignment.Companion.getClass();
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getTop(), s, 48);
                    long keyHash = s.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by xoring its halves; for example
                    // 0x0000000100000002 becomes 3.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = s.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(s, companion);
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = ComposeUiNode.Companion.getConstructor();
                    // On the first composition a node is created, and on later ones the existing
                    // node is reused.
                    s.startReusableNode();
                    if (s.getInserting()) {
                        s.createNode(factory);
                    } else {
                        s.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are set on the row
                    // node in this order before its children are emitted.
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    CursorUtil.setProperty(s, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    CursorUtil.setProperty(s, setLocals, currentCompositionLocalMap);
                    Integer valueOf = compositeKeyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    CursorUtil.setProperty(s, setKeyHash, valueOf);
                    Function1 reconcile = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    CursorUtil.runUpdate(s, reconcile);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    CursorUtil.setProperty(s, setModifier, rowModifier);
                    // The QR code is the row's first child, and the text column is the second.
                    AppHelpersKt.QrCode(((PairingState) remoteControlViewModel.getValue()).address, null, hubTokens2.qrSize, s, 0);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(new SpacedArrangement(width, Alignment.Companion.getStart()), Alignment.Companion.getStart(), s, 0);
                    long columnKey = s.getCompositeKeyHashCode();
                    int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                    CompositionLocalMap columnLocalMap = s.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(s, companion);
                    s.startReusableNode();
                    if (s.getInserting()) {
                        s.createNode(factory);
                    } else {
                        s.useNode();
                    }
                    CursorUtil.setProperty(s, setMeasurePolicy, columnPolicy);
                    CursorUtil.setProperty(s, setLocals, columnLocalMap);
                    FlowHelper.setCompositeKeyHash(columnKeyHash, s, setKeyHash, s, reconcile);
                    CursorUtil.setProperty(s, setModifier, columnModifier);
                    ClipUtils.Label("Open on your phone", null, 0L, s, 6, 6);
                    String address = ((PairingState) remoteControlViewModel.getValue()).address;
                    ProvidableCompositionLocal typography = ResponsiveTheme.mediumStyle;
                    ClipUtils.StyledText(address, null, ((Typography) s.consume(typography)).title, 0L, 0, 0, false, null, s, 0, 250);
                    ClipUtils.Spacer(s, SizeModifiers.height(companion, width));
                    ClipUtils.Label("Then enter this PIN", null, 0L, s, 6, 6);
                    // The PIN is split into characters joined by single spaces, so 1234 shows as 1
                    // 2 3 4.
                    ClipUtils.StyledText(CollectionUtils.joinToString(StringUtilsKt.toCharList(((PairingState) remoteControlViewModel.getValue()).pin), " ", null, null, null, 62), null, ((Typography) s.consume(typography)).display, colors.pinText, 0, 0, false, null, s, 0, 242);
                    // The first endNode closes the column and the second the row, in reverse of
                    // the order they were opened.
                    s.endNode();
                    s.endNode();
                    StringBuilder builder = new StringBuilder("The PIN changes each time pairing starts, and the connection only works on your own network.");
                    // A count of 0 adds nothing and 1 adds the singular sentence; any other value,
                    // for example 3, adds " 3 devices are connected.".
                    switch (((PairingState) remoteControlViewModel.getValue()).connectedCount) {
                        case 0:
                            break;
                        case 1:
                            builder.append(" One device is connected.");
                            break;
                        default:
                            builder.append(" " + ((PairingState) remoteControlViewModel.getValue()).connectedCount + " devices are connected.");
                            break;
                    }
                    String string = builder.toString();
                    TextStyle textStyle = ((Typography) s.consume(typography)).caption;
                    long j2 = colors.hintText;
                    ClipUtils.StyledText(string, SizeModifiers.width(companion, textWidth), textStyle, j2, 3, 0, false, null, s, 24576, 224);
                    ClipUtils.StyledText("If a scan will not open, type the address instead — that always works.", SizeModifiers.width(companion, textWidth), ((Typography) s.consume(typography)).caption, colors.hintText, 2, 0, false, null, s, 24576, 224);
                    ClipUtils.StyledText("Some phones block plain http links. iPhone: Settings → Apps → Safari → turn off Not Secure Connection Warning. Android: continue past the browser's not-secure warning.", SizeModifiers.width(companion, textWidth), ((Typography) s.consume(typography)).caption, colors.hintText, 3, 0, false, null, s, 24576, 224);
                    s.endReplaceGroup();
                } else {
                    s.startReplaceGroup(1251143167);
                    String str = ((PairingState) remoteControlViewModel.getValue()).message;
                    // A null message still opens and closes an empty group, so the group structure
                    // is the same either way.
                    if (str == null) {
                        s.startReplaceGroup(1251143166);
                        s.endReplaceGroup();
                    } else {
                        s.startReplaceGroup(1251143167);
                        ClipUtils.StyledText(str, null, ((Typography) s.consume(ResponsiveTheme.mediumStyle)).body, colors.messageText, 0, 0, false, null, s, 0, 242);
                        s.endReplaceGroup();
                    }
                    s.endReplaceGroup();
                }
                // The label follows the same priority as the status area: Starting…, then Turn
                // off, then Turn on.
                String str2 = ((PairingState) remoteControlViewModel.getValue()).starting ? "Starting…" : ((PairingState) remoteControlViewModel.getValue()).running ? "Turn off" : "Turn on";
                // Only a running server gets the Ghost style; starting and stopped both use
                // Primary.
                ButtonVariant variant = ((PairingState) remoteControlViewModel.getValue()).running ? ButtonVariant.Ghost : ButtonVariant.Primary;
                boolean starting = ((PairingState) remoteControlViewModel.getValue()).starting;
                Object composerKt = Composer.Companion.getEmpty();
                Function0 action;
                // While starting, the action is a StaticAction created once and then reused from
                // the composer's remembered slot.
                if (starting) {
                    s.startReplaceGroup(1252162323);
                    Object obj4 = s.rememberedValue();
                    Composer.Companion.getClass();
                    if (obj4 == composerKt) {
                        obj4 = new StaticAction(11);
                        s.updateRememberedValue(obj4);
                    }
                    action = (Function0) obj4;
                    s.endReplaceGroup();
                } else if (((PairingState) remoteControlViewModel.getValue()).running) {
                    RemoteDisconnectScope remoteControlViewModel2 = this.stopStartAction;
                    s.startReplaceGroup(1252211334);
                    // The stop reference is rebuilt when the target instance changes or nothing is
                    // remembered yet; otherwise the remembered reference is reused.
                    boolean y = s.changedInstance(remoteControlViewModel2);
                    Object obj5 = s.rememberedValue();
                    rememberStop:
                    {
                        if (!y) {
                            Composer.Companion.getClass();
                            if (obj5 != composerKt) {
                                break rememberStop;
                            }
                        }
                        obj5 = new BoundMethodReference(0, remoteControlViewModel2, RemoteDisconnectScope.class, "stop", "stop()V", 0, 5);
                        s.updateRememberedValue(obj5);
                    }
                    FunctionReferenceImpl callableReference = (FunctionReferenceImpl) obj5;
                    s.endReplaceGroup();
                    action = (Function0) callableReference;
                } else {
                    RemoteDisconnectScope remoteControlViewModel3 = this.stopStartAction;
                    s.startReplaceGroup(1252258981);
                    // The start reference follows the same rule as stop, in its own replace group.
                    boolean y2 = s.changedInstance(remoteControlViewModel3);
                    Object obj6 = s.rememberedValue();
                    rememberStart:
                    {
                        if (!y2) {
                            Composer.Companion.getClass();
                            if (obj6 != composerKt) {
                                break rememberStart;
                            }
                        }
                        obj6 = new BoundMethodReference(0, remoteControlViewModel3, RemoteDisconnectScope.class, "start", "start()V", 0, 6);
                        s.updateRememberedValue(obj6);
                    }
                    FunctionReferenceImpl startReference = (FunctionReferenceImpl) obj6;
                    s.endReplaceGroup();
                    action = (Function0) startReference;
                }
                // The label, the action and the style chosen above are passed to the button
                // together.
                FlowUtilsKt.Button(str2, action, null, variant, null, false, s, 0, 52);
                return unit;
            }
        }
    }
}
