package unnamed;

/**
 * Two composable bodies share these fields. The first constructor selects mode 0 and the second
 * mode 1. The constructors differ only in parameter order.
 */
public final class PairingContent implements Function3 {

    public final AnimatedValue pairingInfo;
    public final AppColors state;
    public final Dimensions pinStyle;
    public final RemoteDisconnectScope stopStartAction;
    public final int mode;

    public PairingContent(AnimatedValue animatedValue, AppColors colors, Dimensions hubTokens, RemoteDisconnectScope remoteControlViewModel) {
        this.mode = 0;
        pairingInfo = animatedValue;
        state = colors;
        pinStyle = hubTokens;
        stopStartAction = remoteControlViewModel;
    }

    public PairingContent(AppColors colors, Dimensions hubTokens, RemoteDisconnectScope remoteControlViewModel, AnimatedValue animatedValue) {
        this.mode = 1;
        state = colors;
        pinStyle = hubTokens;
        stopStartAction = remoteControlViewModel;
        pairingInfo = animatedValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int mode = this.mode;
        Unit unit = Unit.a;
        AnimatedValue remoteControlViewModel = this.pairingInfo;
        Dimensions hubTokens2 = this.pinStyle;
        AppColors colors = this.state;
        switch(mode) {
            case 0: {
                ComposeScope2 signIn = (ComposeScope2) obj;
                Composer s = (Composer) obj2;
                int i = ((Integer) obj3).intValue();
                signIn.getClass();
                // Bits 17 masked to 16 means nothing changed. If U then declines, the body is
                // skipped.
                boolean z = (i & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl) s;
                if (!composerImpl.U(i & 1, z)) {
                    composerImpl.X();
                    return unit;
                }
                OpaqueKey key = ComposeTheme.key;
                // The message depends on whether the server is running. The nested mode 1 lambda
                // renders the status and the on/off button.
                AppHelpersKt.FormattedMessage(null, null,
                        ((PairingState) remoteControlViewModel.getValue()).running ? "No app to install — the page opens in any browser. It stays on until you turn it off here." : "Scan the code with a phone, or type the address into a laptop on the same Wi-Fi. A page opens in the browser — no app to install — where you can browse channels, read the guide, schedule recordings, add playlists with a real keyboard, and control what is playing.",
                        new Object[]{((PairingState) remoteControlViewModel.getValue()).running},
                        ComposableLambdas.remember(96203181, new PairingContent(colors, hubTokens2, stopStartAction, remoteControlViewModel), composerImpl),
                        composerImpl, 24582, 2);
                return unit;
            }
            default: {
                ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
                Composer composer = (Composer) obj2;
                int mask = ((Integer) obj3).intValue();
                scopeReceiver.getClass();
                boolean z = (mask & 17) != 16;
                int i1 = mask & 1;
                ComposerImpl s = (ComposerImpl) composer;
                if (!s.U(i1, z)) {
                    s.X();
                    return unit;
                }
                OpaqueKey key2 = ComposeTheme.key;
                // Three exclusive states. starting is checked before running, so it wins if both
                // are set.
                if (((PairingState) remoteControlViewModel.getValue()).starting) {
                    // Each branch opens a group with its own key and closes it with q(false), so
                    // the composer can tell the branches apart.
                    s.d0(1245856706);
                    ClipUtils.StyledText("Starting the companion server…", null, ((AppTypography) s.k(ResponsiveTheme.mediumStyle)).body, colors.statusText, 0, 0, false, null, s, 6, 242);
                    Indicators.Progress(SizeModifiers.width(Modifier.Companion, hubTokens2.textWidth), 0f, s, 0, 2);
                    s.q(false);
                } else if (((PairingState) remoteControlViewModel.getValue()).running) {
                    s.d0(1246406987);
                    float spacing = hubTokens2.rowGap;
                    float width = hubTokens2.columnGap;
                    float textWidth = hubTokens2.textWidth;
                    SpacedArrangement arrangement = new SpacedArrangement(spacing, new AlignmentFunction());
                    AlignmentKeys.Companion.getClass();
                    ModifierCompanion companion = Modifier.Companion;
                    RowMeasurePolicy rowPolicy = RowPolicies.measurePolicy(arrangement, Alignments.rowAlignment, s, 48);
                    long keyHash = s.T;
                    // Folds the 64-bit key into an int by XOR of its high and low halves.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    LocalsMap currentCompositionLocalMap = s.m();
                    Modifier rowModifier = ModifierMaterializer.materialize(s, companion);
                    UiNode.Companion.getClass();
                    NodeFactory factory = UiNodeOps.factory;
                    s.g0();
                    // A new node is created only while inserting. Otherwise the existing node is
                    // reused and updated.
                    if (s.S) {
                        s.l(factory);
                    } else {
                        s.p0();
                    }
                    NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                    CursorUtil.setProperty(s, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = UiNodeOps.setLocals;
                    CursorUtil.setProperty(s, setLocals, currentCompositionLocalMap);
                    Integer valueOf = compositeKeyHash;
                    NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                    CursorUtil.setProperty(s, setKeyHash, valueOf);
                    NodeUpdate reconcile = UiNodeOps.reconcile;
                    CursorUtil.runUpdate(s, reconcile);
                    NodeSetter setModifier = UiNodeOps.setModifier;
                    CursorUtil.setProperty(s, setModifier, rowModifier);
                    AppHelpersKt.QrCode(((PairingState) remoteControlViewModel.getValue()).address, null, hubTokens2.qrSize, s, 0);
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(new SpacedArrangement(width, new AlignmentFunction()), Alignments.columnAlignment, s, 0);
                    long columnKey = s.T;
                    int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                    LocalsMap columnLocalMap = s.m();
                    Modifier columnModifier = ModifierMaterializer.materialize(s, companion);
                    s.g0();
                    if (s.S) {
                        s.l(factory);
                    } else {
                        s.p0();
                    }
                    CursorUtil.setProperty(s, setMeasurePolicy, columnPolicy);
                    CursorUtil.setProperty(s, setLocals, columnLocalMap);
                    FlowHelper.setCompositeKeyHash(columnKeyHash, s, setKeyHash, s, reconcile);
                    CursorUtil.setProperty(s, setModifier, columnModifier);
                    ClipUtils.Label("Open on your phone", null, 0L, s, 6, 6);
                    String address = ((PairingState) remoteControlViewModel.getValue()).address;
                    Config typography = ResponsiveTheme.mediumStyle;
                    ClipUtils.StyledText(address, null, ((AppTypography) s.k(typography)).title, 0L, 0, 0, false, null, s, 0, 250);
                    ClipUtils.Spacer(s, SizeModifiers.height(companion, width));
                    ClipUtils.Label("Then enter this PIN", null, 0L, s, 6, 6);
                    // Spaces out the PIN characters, so "1234" is shown as "1 2 3 4".
                    ClipUtils.StyledText(CollectionUtils.joinToString(StringUtilsKt.toCharList(((PairingState) remoteControlViewModel.getValue()).pin), " ", null, null, null, 62), null, ((AppTypography) s.k(typography)).display, colors.pinText, 0, 0, false, null, s, 0, 242);
                    // These two closes end the column, then the row, in that order.
                    s.q(true);
                    s.q(true);
                    StringBuilder builder = new StringBuilder("The PIN changes each time pairing starts, and the connection only works on your own network.");
                    // No suffix for zero devices and a singular phrase for one. Otherwise the
                    // count is inserted, e.g. 3 gives " 3 devices are connected."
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
                    TextStyle textStyle = ((AppTypography) s.k(typography)).caption;
                    long j2 = colors.hintText;
                    ClipUtils.StyledText(string, SizeModifiers.width(companion, textWidth), textStyle, j2, 3, 0, false, null, s, 24576, 224);
                    ClipUtils.StyledText("If a scan will not open, type the address instead — that always works.", SizeModifiers.width(companion, textWidth), ((AppTypography) s.k(typography)).caption, colors.hintText, 2, 0, false, null, s, 24576, 224);
                    ClipUtils.StyledText("Some phones block plain http links. iPhone: Settings → Apps → Safari → turn off Not Secure Connection Warning. Android: continue past the browser's not-secure warning.", SizeModifiers.width(companion, textWidth), ((AppTypography) s.k(typography)).caption, colors.hintText, 3, 0, false, null, s, 24576, 224);
                    s.q(false);
                } else {
                    s.d0(1251143167);
                    String str = ((PairingState) remoteControlViewModel.getValue()).message;
                    // A null message still opens and closes its own group, so the group structure
                    // stays balanced.
                    if (str == null) {
                        s.d0(1251143166);
                        s.q(false);
                    } else {
                        s.d0(1251143167);
                        ClipUtils.StyledText(str, null, ((AppTypography) s.k(ResponsiveTheme.mediumStyle)).body, colors.messageText, 0, 0, false, null, s, 0, 242);
                        s.q(false);
                    }
                    s.q(false);
                }
                // The label follows the same precedence as above: starting, then running, then
                // off.
                String str2 = ((PairingState) remoteControlViewModel.getValue()).starting ? "Starting…" : ((PairingState) remoteControlViewModel.getValue()).running ? "Turn off" : "Turn on";
                ButtonVariant cvar = ((PairingState) remoteControlViewModel.getValue()).running ? ButtonVariant.Ghost : ButtonVariant.Primary;
                boolean starting = ((PairingState) remoteControlViewModel.getValue()).starting;
                EmptySlot composerKt = SlotMarkers.empty;
                Action action;
                // While starting, one StaticAction is remembered and kept across recompositions.
                if (starting) {
                    s.d0(1252162323);
                    Object obj4 = s.R();
                    Composer.Companion.getClass();
                    if (obj4 == composerKt) {
                        obj4 = new StaticAction(11);
                        s.m0(obj4);
                    }
                    action = (Action) obj4;
                    s.q(false);
                } else if (((PairingState) remoteControlViewModel.getValue()).running) {
                    RemoteDisconnectScope remoteControlViewModel2 = this.stopStartAction;
                    s.d0(1252211334);
                    // The bound reference is rebuilt when the view model instance changes, or when
                    // nothing is remembered yet.
                    boolean y = s.i(remoteControlViewModel2);
                    Object obj5 = s.R();
                    rememberStop:
                    {
                        if (!y) {
                            Composer.Companion.getClass();
                            if (obj5 != composerKt) {
                                break rememberStop;
                            }
                        }
                        obj5 = new BoundMethodReference(0, remoteControlViewModel2, RemoteDisconnectScope.class, "stop", "stop()V", 0, 5);
                        s.m0(obj5);
                    }
                    ReferenceAction callableReference = (ReferenceAction) obj5;
                    s.q(false);
                    action = (Action) callableReference;
                } else {
                    RemoteDisconnectScope remoteControlViewModel3 = this.stopStartAction;
                    s.d0(1252258981);
                    // Same rule as for stop: rebuilt on a new view model instance or an empty
                    // slot.
                    boolean y2 = s.i(remoteControlViewModel3);
                    Object obj6 = s.R();
                    rememberStart:
                    {
                        if (!y2) {
                            Composer.Companion.getClass();
                            if (obj6 != composerKt) {
                                break rememberStart;
                            }
                        }
                        obj6 = new BoundMethodReference(0, remoteControlViewModel3, RemoteDisconnectScope.class, "start", "start()V", 0, 6);
                        s.m0(obj6);
                    }
                    ReferenceAction startReference = (ReferenceAction) obj6;
                    s.q(false);
                    action = (Action) startReference;
                }
                FlowUtilsKt.Button(str2, action, null, cvar, null, false, s, 0, 52);
                return unit;
            }
        }
    }
}
