package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Renders the update card. mode 0 wraps the content in keyed state; mode 1 draws the status text,
 * buttons, auto-update toggle and changelog.
 */
public final class UpdateCardContent implements fr1 {
    public final UpdateInfo updateInfo;
    public final boolean canInstall;
    public final UpdateStatusValue updateState;
    public final ln2 colors;
    public final Dimensions sizes;
    public final FlowStateViewModel updater;
    public final FavoriteStateFlow settings;
    public final Context context;
    public final FavoriteStateFlow onShowAll;
    public final int mode;

    /**
     * Sets mode 0.
     */
    public UpdateCardContent(final UpdateInfo updateInfo, final boolean canInstall, final UpdateStatusValue updateState, final ln2 colors, final Dimensions sizes, final FlowStateViewModel updater, final FavoriteStateFlow settings, final Context context, final FavoriteStateFlow onShowAll) {
        this.mode = 0;
        this.updateInfo = updateInfo;
        this.canInstall = canInstall;
        this.updateState = updateState;
        this.colors = colors;
        this.sizes = sizes;
        this.updater = updater;
        this.settings = settings;
        this.context = context;
        this.onShowAll = onShowAll;
    }

    /**
     * Sets mode 1. The argument order differs from the mode 0 constructor, which is the only thing
     * that picks this overload.
     */
    public UpdateCardContent(final UpdateStatusValue updateState, final UpdateInfo updateInfo, final ln2 colors, final boolean canInstall, final Dimensions sizes, final FlowStateViewModel updater, final FavoriteStateFlow settings, final Context context, final FavoriteStateFlow onShowAll) {
        this.mode = 1;
        this.updateState = updateState;
        this.updateInfo = updateInfo;
        this.colors = colors;
        this.canInstall = canInstall;
        this.sizes = sizes;
        this.updater = updater;
        this.settings = settings;
        this.context = context;
        this.onShowAll = onShowAll;
    }

    @Override
    public final Object b(final Object o, final Object o2, final Object o3) {
        switch (mode) {
            default: {
                final ComposeScope2 composeScope2 = (ComposeScope2) o;
                final sh0 composer = (sh0) o2;
                final int intValue = (int) o3;

                composeScope2.getClass();
                // Composes unless bits 0 and 4 of the flags read exactly 16. For example, 0x10
                // skips while 0x11 composes.
                final boolean shouldCompose = (intValue & 0x11) != 16;
                final bs1 composerImpl = (bs1) composer;
                if (composerImpl.U(intValue & 1, shouldCompose)) {

                    final pd3 themeKey = ComposeTheme.themeKey;
                    final UpdateInfo updateInfo = this.updateInfo;
                    // The three keys are: whether update info is present, canInstall, and whether
                    // a download is running. The body below depends on these.
                    final Boolean b = updateInfo != null;
                    final boolean canInstall = this.canInstall;
                    final Boolean b2 = canInstall;
                    final UpdateStatusValue updateState = this.updateState;
                    final boolean b3 = updateState instanceof UpdateDownloading;

                    // Builds the mode 1 instance with the same fields. It becomes the content
                    // passed to rememberKeyedState.
                    final UpdateCardContent updateCardContentClass = new UpdateCardContent(updateState, updateInfo, this.colors, canInstall, this.sizes, this.updater, this.settings, this.context, this.onShowAll);

                    AppHelpersKt.FormattedMessage(null, null, null, new Object[]{b, b2, b3},
                            ComposeUtilsKt.rememberKeyedState(-327275345, updateCardContentClass, composerImpl), composerImpl, 24582, 6);

                } else {
                    composerImpl.X();
                }
                return mj5.a;
            }

            case 1: {
                final ScopeReceiver scopeReceiver = (ScopeReceiver) o;
                final sh0 composer = (sh0) o2;
                final int intValue = (int) o3;

                scopeReceiver.getClass();
                final boolean shouldCompose = (intValue & 0x11) != 16;
                final int skipBit = intValue & 1;
                final bs1 composerImpl = (bs1) composer;

                if (composerImpl.U(skipBit, shouldCompose)) {

                    final pd3 themeKey = ComposeTheme.themeKey;

                    final FavoriteStateFlow settings = this.settings;
                    ((SettingsStore) settings.getValue()).getClass();
                    final boolean enabled = SettingsStore.isEnabled();

                    final UpdateStatusValue status = this.updateState;
                    final UpdateInfo updateInfo2 = this.updateInfo;

                    // Check order matters: disabled first, then each state class. A status
                    // matching none of them falls through to the updateInfo2 check.
                    String s13;
                    if (!enabled) {
                        s13 = "Set update.manifestUrl in local.properties to enable in-app updates.";
                    } else if (status instanceof UpdateIdleState) {
                        s13 = "Contacting the update server\u2026";
                    } else if (status instanceof UpdateCheckingState) {

                        // The "Checked" part is null unless lastChecked is above zero.
                        final long checked = ((SettingsStore) settings.getValue()).lastChecked;
                        List l = ArrayUtils.toList(new String[]{
                                "1.0.63 is the latest version.",
                                checked > 0L ? "Checked ".concat(CursorUtil.formatTimeAgo(checked)) : null
                        });

                        String cat = "  ·  ";
                        s13 = ListOps.joinToString(l, cat, null, null, null, 62);
                    } else if (status instanceof UpdateOtherState) {
                        s13 = ((UpdateOtherState) status).message;
                    } else if (status instanceof UpdateDownloading) {

                        final UpdateDownloading updateDownloading = (UpdateDownloading) status;
                        final long downloadedBytes = updateDownloading.downloadedBytes;

                        // Truncates rather than rounds: progress 0.425 gives 42, shown as "42%".
                        String concatIntString = ChannelSyncUtil.concatIntString((int) (updateDownloading.progress * 100.0f), "%");
                        final long sizeBytes = updateDownloading.info.sizeBytes;
                        // A size of zero or less is treated as unknown. Only the downloaded amount
                        // is then shown, and it is null when nothing has arrived yet.
                        final Long totalBytes = sizeBytes > 0L ? sizeBytes : null;

                        String equals1;
                        if (totalBytes != null) {
                            final long longValue = totalBytes;
                            equals1 = ChannelSyncUtil.concatThree(CursorUtil.formatSize(downloadedBytes), " of ", CursorUtil.formatSize(longValue));
                        } else {
                            String s14 = CursorUtil.formatSize(downloadedBytes);
                            if (downloadedBytes <= 0L) {
                                s14 = null;
                            }
                            equals1 = s14;
                        }

                        String cat5 = "  ·  ";
                        s13 = ListOps.joinToString(ArrayUtils.toList(new String[]{concatIntString, equals1}), cat5, null, null, null, 62);
                    } else if (updateInfo2 != null) {
                        // For example, "1.0.63  →  1.1.0". The current version text also appears
                        // in two other strings here, so keep all three in step.
                        String s8 = ChannelSyncUtil.concatStrings("1.0.63  →  ", updateInfo2.version);
                        final long sizeBytes = updateInfo2.sizeBytes;
                        final Long str3 = sizeBytes > 0L ? sizeBytes : null;

                        String equals2 = null;
                        if (str3 != null) {
                            final long longValue2 = str3;
                            equals2 = CursorUtil.formatSize(longValue2);
                        }
                        String cat2 = "  ·  ";
                        s13 = ListOps.joinToString(ArrayUtils.toList(new String[]{s8, equals2}), cat2, null, null, null, 62);
                    } else {
                        final long lastChecked = ((SettingsStore) settings.getValue()).lastChecked;
                        List l2 = ArrayUtils.toList(new String[]{
                                "You are on 1.0.63.",
                                lastChecked > 0L ? "Last checked ".concat(CursorUtil.formatTimeAgo(lastChecked)) : null
                        });
                        String cat3 = "  ·  ";
                        s13 = ListOps.joinToString(l2, cat3, null, null, null, 62);
                    }

                    final Config mediumStyle = ResponsiveTheme.mediumStyle;
                    final dc5 bodySmall = ((qn2) composerImpl.k(mediumStyle)).f;
                    // Only UpdateOtherState uses colors.p. Every other status uses colors.k.
                    final boolean isError = status instanceof UpdateOtherState;
                    final ln2 colors = this.colors;

                    TextComponent.Text(s13, null, bodySmall,
                            isError ? colors.p : colors.k,
                            2, 0, false, null, composerImpl, 24576, 226);

                    final boolean b3 = status instanceof UpdateDownloading;

                    // The progress bar is drawn only while downloading. Every branch, even an
                    // empty one, calls d0 with its own key and then q(false); keep that pairing
                    // when adding branches.
                    if (b3) {
                        composerImpl.d0(-281875437);
                        ComposeHelpers.determinateProgress(((UpdateDownloading) status).progress, null, 6.0f, 0L, 0L, false, composerImpl, 384, 58);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-281783181);
                        composerImpl.q(false);
                    }

                    final boolean canInstall = this.canInstall;
                    // When canInstall is true, a permission hint is shown here, and the settings
                    // button replaces "Later" below.
                    if (canInstall) {
                        composerImpl.d0(-281734666);

                        final String s6 = "Android needs permission to install apps from Harbor Stream.";
                        final dc5 labelSmall = ((qn2) composerImpl.k(mediumStyle)).h;

                        TextComponent.Text(s6, null, labelSmall, colors.o, 2, 0, false, null, composerImpl, 24582, 226);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-281430029);
                        composerImpl.q(false);
                    }

                    final boolean b4 = status instanceof UpdateIdleState;
                    // a check or download is running
                    final boolean b5 = b4 || b3;

                    final Dimensions sizes = this.sizes;
                    final float spacingBig = sizes.spacingBig;

                    final SpacingArrangement spacingArrangement = new SpacingArrangement(spacingBig, new ConcurrentUtils());
                    final qx2 companion = tx2.Companion;

                    TimeCalculator.Companion.getClass();
                    final je4 measurePolicy = LayoutHelper.rememberMeasurePolicy(spacingArrangement, Alignments.topStart, composerImpl, 0);

                    final long compositeKeyHash = composerImpl.T;
                    // Folds the 64-bit key into an int. For example, 0x0000000100000002 gives 1 ^
                    // 2 = 3.
                    final int n6 = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));

                    final LocalValueMap compositionContext = composerImpl.m();
                    final tx2 materialize = CoroutineLauncher.materialize(composerImpl, companion);

                    NodeKeysHolder.Companion.getClass();
                    final SessionDefaults nodeFactory = NodeKeys.nodeFactory;

                    // row holding the action buttons
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeFactory);
                    } else {
                        composerImpl.p0();
                    }

                    final NodeSetter setPolicy = NodeKeys.setPolicy;
                    CursorUtil.setValue(composerImpl, setPolicy, measurePolicy);
                    final NodeSetter setLocals = NodeKeys.setLocals;
                    CursorUtil.setValue(composerImpl, setLocals, compositionContext);

                    final Integer b6 = n6;
                    final NodeSetter setCompositeKeyHash = NodeKeys.setCompositeKeyHash;
                    CursorUtil.setValue(composerImpl, setCompositeKeyHash, b6);

                    final NodeUpdateBlock updateBlock = NodeKeys.updateBlock;
                    CursorUtil.invokeUpdate(composerImpl, updateBlock);
                    final NodeSetter setModifier = NodeKeys.setModifier;
                    CursorUtil.setValue(composerImpl, setModifier, materialize);

                    ((SettingsStore) settings.getValue()).getClass();
                    // The label stays "Check for updates" when updates are disabled or the status
                    // matches no case below.
                    String s12 = "Check for updates";
                    if (SettingsStore.isEnabled()) {
                        if (b4) {
                            s12 = "Checking\u2026";
                        } else if (status instanceof UpdateAvailableState) {
                            s12 = "Download";
                        } else if (b3) {
                            final UpdateDownloading updateDownloading2 = (UpdateDownloading) status;
                            // Same truncation as the status line: 0.999 shows "Downloading 99%".
                            final int n7 = (int) (updateDownloading2.progress * 100.0f);

                            s12 = DatabaseOpsKt.concatWithInt("Downloading ", n7, "%");
                        } else if (status instanceof UpdateReadyState) {
                            s12 = "Install now";
                        }
                    }

                    ButtonVariant buttonVariant;
                    // The button is Primary whenever update info exists, whatever the status.
                    if (updateInfo2 != null) {
                        buttonVariant = ButtonVariant.Primary;
                    } else {
                        buttonVariant = ButtonVariant.Secondary;
                    }

                    ((SettingsStore) settings.getValue()).getClass();
                    final boolean isEnabled = SettingsStore.isEnabled();

                    final FlowStateViewModel updater = this.updater;
                    final EmptyConstant emptyValue = ComposeSentinels.emptyValue;

                    Action functionReferenceAdapter2;
                    // While busy, the button gets a fixed IntConstant(22) action. It is stored
                    // once and never rebuilt.
                    if (b5) {
                        composerImpl.d0(-754037803);

                        Object rememberedValue4 = composerImpl.R();
                        if (rememberedValue4 == emptyValue) {
                            rememberedValue4 = new IntConstant(22);
                            composerImpl.m0(rememberedValue4);
                        }
                        functionReferenceAdapter2 = (Action) rememberedValue4;

                        composerImpl.q(false);
                    } else if (status instanceof UpdateAvailableState) {
                        composerImpl.d0(-753970626);

                        // Each updater-bound action is rebuilt when the check on updater is true,
                        // or when R() returns emptyValue.
                        final boolean changed = composerImpl.i(updater);
                        Object rememberedValue = composerImpl.R();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "downloadUpdate", "downloadUpdate()V", 0, 14);
                            composerImpl.m0(rememberedValue);
                        }
                        functionReferenceAdapter2 = (Action) (CallableRef) rememberedValue;
                        composerImpl.q(false);

                    } else if (status instanceof UpdateReadyState) {
                        composerImpl.d0(-753877409);

                        final boolean changed2 = composerImpl.i(updater);
                        Object rememberedValue2 = composerImpl.R();
                        if (changed2 || rememberedValue2 == emptyValue) {
                            rememberedValue2 = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "installUpdate", "installUpdate()V", 0, 15);
                            composerImpl.m0(rememberedValue2);
                        }
                        functionReferenceAdapter2 = (Action) (CallableRef) rememberedValue2;
                        composerImpl.q(false);

                    } else {
                        composerImpl.d0(-753816835);

                        final boolean changed3 = composerImpl.i(updater);
                        Object rememberedValue3 = composerImpl.R();
                        if (changed3 || rememberedValue3 == emptyValue) {
                            rememberedValue3 = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "checkForUpdates", "checkForUpdates()V", 0, 16);
                            composerImpl.m0(rememberedValue3);
                        }
                        functionReferenceAdapter2 = (Action) (CallableRef) rememberedValue3;
                        composerImpl.q(false);
                    }

                    ((SettingsStore) settings.getValue()).getClass();
                    ButtonComposables.Button(s12, functionReferenceAdapter2,
                            UiHelpers.applyEnabled(companion, SettingsStore.isEnabled(), false, composerImpl, 6, 2), buttonVariant,
                            null, isEnabled, composerImpl, 0, 16);

                    // Only one secondary button is shown: the settings button takes priority over
                    // "Later".
                    if (canInstall) {
                        composerImpl.d0(-753074261);

                        final Context context = this.context;
                        final boolean changed4 = composerImpl.i(context) | composerImpl.i(updater);
                        Object o5 = composerImpl.R();
                        if (changed4 || o5 == emptyValue) {
                            o5 = new ConnectivityCallbackAction(context, updater, 21);
                            composerImpl.m0(o5);
                        }

                        final Action action = (Action) o5;

                        ButtonComposables.Button("Open permission settings", action, null, null, null, false, composerImpl, 6, 60);
                        composerImpl.q(false);
                    } else if (updateInfo2 != null && !b5) {
                        composerImpl.d0(-752564621);

                        final boolean changed6 = composerImpl.i(updater);
                        Object o6 = composerImpl.R();
                        if (changed6 || o6 == emptyValue) {
                            o6 = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "dismissUpdate", "dismissUpdate()V", 0, 17);
                            composerImpl.m0(o6);
                        }

                        final Action action2 = (Action) (CallableRef) o6;

                        ButtonComposables.Button("Later", action2, null, ButtonVariant.Ghost, null, false, composerImpl, 3078, 52);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-752354441);
                        composerImpl.q(false);
                    }

                    // Matches the g0 call for the button row. The changelog column has its own
                    // pair below.
                    composerImpl.q(true);

                    ((SettingsStore) settings.getValue()).getClass();
                    // The auto-update toggle appears only when updates are enabled.
                    if (SettingsStore.isEnabled()) {
                        composerImpl.d0(-278173541);

                        final boolean autoUpdate = ((SettingsStore) settings.getValue()).autoUpdate;
                        final boolean changed7 = composerImpl.i(updater);
                        Object o7 = composerImpl.R();

                        if (changed7 || o7 == emptyValue) {
                            o7 = new ActionDispatcher(1, updater, FlowStateViewModel.class, "setAutoUpdateCheck", "setAutoUpdateCheck(Z)V", 0, 27);
                            composerImpl.m0(o7);
                        }

                        final qq1 toggleAction = (qq1) (CallableRef) o7;
                        final String s9 = "Check for updates automatically";
                        final String s10 = "Looks when the app opens and when you come back to it, at most a few times a day. Never while something is playing.";

                        AppHelpersKt.ToggleRow(s9, autoUpdate, toggleAction, s10, false, composerImpl, 6, 16);
                        composerImpl.q(false);
                    } else {

                        composerImpl.d0(-277763597);
                        composerImpl.q(false);
                    }

                    String changelog;
                    List l3;
                    // An absent update info or changelog gives the empty list, which skips the
                    // whole changelog column.
                    if (updateInfo2 != null && (changelog = updateInfo2.changelog) != null) {
                        l3 = SequenceUtils.toList(new FilterSequence(new ChainedMapper(new NameMapper(4, changelog), new FunctionAdapter(12), 2), true, new FunctionAdapter(13)));
                    } else {
                        l3 = null;
                    }

                    if (l3 == null) {
                        l3 = DefaultConstants.emptyList;
                    }

                    if (!l3.isEmpty()) {
                        composerImpl.d0(-277054255);

                        final float spacingSmall = sizes.spacingSmall;

                        final SpacingArrangement spacingArrangement2 = new SpacingArrangement(spacingSmall, new ConcurrentUtils());

                        final fb0 measure = ColumnHelper.measure(spacingArrangement2, Alignments.center, composerImpl, 0);
                        final long compositeKeyHash2 = composerImpl.T;
                        final int n29 = (int) (compositeKeyHash2 ^ (compositeKeyHash2 >>> 32));

                        final LocalValueMap compositionContext2 = composerImpl.m();
                        final tx2 modifier4 = CoroutineLauncher.materialize(composerImpl, companion);

                        // column holding the changelog
                        composerImpl.g0();
                        if (composerImpl.S) {
                            composerImpl.l(nodeFactory);
                        } else {
                            composerImpl.p0();
                        }

                        CursorUtil.setValue(composerImpl, setPolicy, measure);
                        CursorUtil.setValue(composerImpl, setLocals, compositionContext2);
                        // Uses the same folded key as the button row.
                        ChannelSyncUtil.setKeyHashAndUpdate(n29, composerImpl, setCompositeKeyHash, composerImpl, updateBlock);
                        CursorUtil.setValue(composerImpl, setModifier, modifier4);

                        final String whatsNew = "What's new in ";
                        final String s11 = ChannelSyncUtil.concatStrings(whatsNew, updateInfo2 != null ? updateInfo2.version : null);

                        TextComponent.Title(s11, null, 0L, composerImpl, 0, 6);

                        // Shows at most four entries, one per line.
                        final List firstChanges = ListOps.take(l3, 4);
                        Object o8 = composerImpl.R();
                        if (o8 == emptyValue) {
                            o8 = new FunctionAdapter(11);
                            composerImpl.m0(o8);
                        }

                        final String joinToString = ListOps.joinToString(firstChanges, "\n", null, null, (qq1) o8, 30);

                        final dc5 labelSmall2 = ((qn2) composerImpl.k(mediumStyle)).h;
                        final long secondaryColor = colors.l;

                        TextComponent.Text(joinToString, SizeModifiers.paddingHorizontal(companion, sizes.contentPadding), labelSmall2, secondaryColor, 4, 0, false, null, composerImpl, 24576, 224);

                        // With seven entries, four are shown and the button reads "Show all 7
                        // changes".
                        if (l3.size() > 4) {
                            composerImpl.d0(-408790931);

                            final String concatWithInt = DatabaseOpsKt.concatWithInt("Show all ", l3.size(), " changes");

                            Object o9 = composerImpl.R();
                            if (o9 == emptyValue) {
                                o9 = new ShowAllAction(this.onShowAll, 16);
                                composerImpl.m0(o9);
                            }

                            final Action action3 = (Action) o9;
                            ButtonComposables.Button(concatWithInt, action3, null, ButtonVariant.Ghost, null, false, composerImpl, 3120, 52);
                            composerImpl.q(false);
                        } else {

                            composerImpl.d0(-408534499);
                            composerImpl.q(false);
                        }

                        // q(true) closes the column, and q(false) closes the d0 group opened for
                        // it.
                        composerImpl.q(true);
                        composerImpl.q(false);
                    } else {

                        composerImpl.d0(-275822253);

                        composerImpl.q(false);
                    }
                } else {
                    composerImpl.X();
                }
                return mj5.a;
            }
        }
    }
}
