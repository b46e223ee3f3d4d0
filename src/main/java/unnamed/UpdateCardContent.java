/*
 * Compose content for an in-app update card, run as a three-argument lambda that takes a
 * ColumnScope, a Composer and Compose's changed flags. The first constructor sets mode 0, which
 * only builds a mode-1 copy of itself and passes it, keyed by three status flags, to
 * AppHelpersKt.FormattedMessage. Mode 1 draws the body: a status line, a progress bar while
 * downloading, a permission notice, a row with the main action button and an optional second
 * button, an automatic-check toggle, and a changelog preview. Every branch reads the settings
 * State for a UiSnapshot, and the buttons call FlowStateViewModel methods through callbacks that
 * are remembered and rebuilt only when the updater or context instance changes.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.sequences.FilteringSequence;
import kotlin.sequences.SequencesKt;

/**
 * Both constructors take the same values in a different order; the order alone decides which mode
 * the instance runs.
 */
public final class UpdateCardContent implements Function3 {
    /**
     * The offered update, or null. Null makes the main button Secondary, hides the "Later" button
     * and gives an empty changelog.
     */
    public final UpdateInfo updateInfo;
    /**
     * When true the card adds a permission notice and puts "Open permission settings" in the
     * second button slot in place of "Later".
     */
    public final boolean canInstall;
    /**
     * The current update phase; its subtype picks the status text, the main button label and the
     * main button action.
     */
    public final UpdateStatusValue updateState;
    public final ColorScheme colors;
    public final Dimensions sizes;
    public final FlowStateViewModel updater;
    /**
     * A State holding a UiSnapshot; it gives lastChecked and autoUpdate, and reading it inside
     * composition makes the card recompose when it changes.
     */
    public final State settings;
    public final Context context;
    /**
     * Passed to ShowAllAction for the "Show all" changelog button.
     */
    public final State onShowAll;
    /**
     * 0 for the outer wrapper, 1 for the card body; set only by the constructors.
     */
    public final int mode;

    public UpdateCardContent(final UpdateInfo updateInfo, final boolean canInstall, final UpdateStatusValue updateState, final ColorScheme colors, final Dimensions sizes, final FlowStateViewModel updater, final State settings, final Context context, final State onShowAll) {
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

    public UpdateCardContent(final UpdateStatusValue updateState, final UpdateInfo updateInfo, final ColorScheme colors, final boolean canInstall, final Dimensions sizes, final FlowStateViewModel updater, final State settings, final Context context, final State onShowAll) {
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

    /**
     * Both branches follow Compose's skip rule: when the changed flags masked with 0x11 equal 16,
     * no input changed, and shouldExecute can let the composer skip to the end of the group. Both
     * branches return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (mode) {
            default: {
                final ColumnScope composeScope2 = (ColumnScope) o;
                final Composer composer = (Composer) o2;
                final int intValue = (int) o3;

                composeScope2.getClass();
                // For example flags 0x10 give 16 here, so shouldCompose is false and the body may
                // be skipped, while 0x11 or 0x02 make it run.
                final boolean shouldCompose = (intValue & 0x11) != 16;
                final Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {

                    final Object themeKey = ComposerKt.getInvocation();
                    final UpdateInfo updateInfo = this.updateInfo;
                    // These three booleans form the key array for FormattedMessage: whether an
                    // update is known, whether canInstall is set, and whether a download is
                    // running.
                    final Boolean b = updateInfo != null;
                    final boolean canInstall = this.canInstall;
                    final Boolean b2 = canInstall;
                    final UpdateStatusValue updateState = this.updateState;
                    final boolean b3 = updateState instanceof UpdateDownloadingState;

                    // The mode-1 instance is built on each run of this branch with the current
                    // field values and becomes the content drawn inside FormattedMessage.
                    final UpdateCardContent updateCardContentClass = new UpdateCardContent(updateState, updateInfo, this.colors, canInstall, this.sizes, this.updater, this.settings, this.context, this.onShowAll);

                    AppHelpersKt.FormattedMessage(null, null, null, new Object[]{b, b2, b3},
                            ComposeUtilsKt.rememberKeyedState(-327275345, updateCardContentClass, composerImpl), composerImpl, 24582, 6);

                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Card body. Each optional part sits in its own replace group with a fixed key, and
            // empty branches still open and close a group so the group layout is the same shape on
            // every recomposition.
            case 1: {
                final ColumnScope scopeReceiver = (ColumnScope) o;
                final Composer composer = (Composer) o2;
                final int intValue = (int) o3;

                scopeReceiver.getClass();
                final boolean shouldCompose = (intValue & 0x11) != 16;
                final int skipBit = intValue & 1;
                final Composer composerImpl = composer;

                if (composerImpl.shouldExecute(shouldCompose, skipBit)) {

                    final Object themeKey = ComposerKt.getInvocation();

                    final State settings = this.settings;
                    ((UiSnapshot) settings.getValue()).getClass();
                    // isEnabled is a static check; the getValue() call before it still reads the
                    // State, which subscribes this group to settings changes.
                    final boolean enabled = UiSnapshot.isEnabled();

                    final UpdateStatusValue status = this.updateState;
                    final UpdateInfo updateInfo2 = this.updateInfo;

                    // The status text is picked in a fixed order: disabled, checking, up to date,
                    // failed, downloading, then any known update, then the idle text. Statuses not
                    // listed here, such as available or ready, fall through to the updateInfo
                    // test.
                    String s13;
                    if (!enabled) {
                        s13 = "Set update.manifestUrl in local.properties to enable in-app updates.";
                    } else if (status instanceof UpdateCheckingState) {
                        s13 = "Contacting the update server\u2026";
                    } else if (status instanceof UpdateUpToDateState) {

                        // Time-ago text is added only when lastChecked is above 0; otherwise the
                        // second list item is null.
                        final long checked = ((UiSnapshot) settings.getValue()).lastChecked;
                        List l = ArrayUtils.toList(new String[]{
                                "1.0.63 is the latest version.",
                                checked > 0L ? "Checked ".concat(CursorUtil.formatTimeAgo(checked)) : null
                        });

                        String cat = "  ·  ";
                        // Parts are joined with a spaced middle dot; the final 62 is a mask passed
                        // to ListOps.joinToString together with the null arguments.
                        s13 = ListOps.joinToString(l, cat, null, null, null, 62);
                    } else if (status instanceof UpdateFailedState) {
                        s13 = ((UpdateFailedState) status).message;
                    } else if (status instanceof UpdateDownloadingState) {

                        final UpdateDownloadingState updateDownloading = (UpdateDownloadingState) status;
                        final long downloadedBytes = updateDownloading.downloadedBytes;

                        // Progress is a 0 to 1 fraction truncated to a whole percent; for example
                        // 0.426 becomes 42 and the text "42%".
                        String concatIntString = ChannelSyncUtil.concatIntString((int) (updateDownloading.progress * 100.0f), "%");
                        final long sizeBytes = updateDownloading.info.sizeBytes;
                        // A size of 0 or less counts as unknown and is boxed as null.
                        final Long totalBytes = sizeBytes > 0L ? sizeBytes : null;

                        String equals1;
                        if (totalBytes != null) {
                            final long longValue = totalBytes;
                            // With a known total the text reads like "12 MB of 40 MB", using
                            // CursorUtil.formatSize for both numbers.
                            equals1 = ChannelSyncUtil.concatThree(CursorUtil.formatSize(downloadedBytes), " of ", CursorUtil.formatSize(longValue));
                        } else {
                            String s14 = CursorUtil.formatSize(downloadedBytes);
                            // Without a total, the downloaded size is shown alone and is dropped
                            // as null while nothing has arrived yet.
                            if (downloadedBytes <= 0L) {
                                s14 = null;
                            }
                            equals1 = s14;
                        }

                        String cat5 = "  ·  ";
                        s13 = ListOps.joinToString(ArrayUtils.toList(new String[]{concatIntString, equals1}), cat5, null, null, null, 62);
                    } else if (updateInfo2 != null) {
                        // A known update shows the current version, an arrow and the new
                        // versionName, plus the size when sizeBytes is above 0.
                        String s8 = ChannelSyncUtil.concatStrings("1.0.63  →  ", updateInfo2.versionName);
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
                        final long lastChecked = ((UiSnapshot) settings.getValue()).lastChecked;
                        List l2 = ArrayUtils.toList(new String[]{
                                "You are on 1.0.63.",
                                lastChecked > 0L ? "Last checked ".concat(CursorUtil.formatTimeAgo(lastChecked)) : null
                        });
                        String cat3 = "  ·  ";
                        s13 = ListOps.joinToString(l2, cat3, null, null, null, 62);
                    }

                    final CompositionLocal mediumStyle = ResponsiveTheme.mediumStyle;
                    final TextStyle bodySmall = ((Typography) composerImpl.consume(mediumStyle)).bodySmall;
                    // Only UpdateFailedState uses colors.p. Every other status uses colors.k.
                    final boolean isError = status instanceof UpdateFailedState;
                    final ColorScheme colors = this.colors;

                    TextComposables.text(s13, null, bodySmall,
                            isError ? colors.danger : colors.textSecondary,
                            2, 0, false, null, composerImpl, 24576, 226);

                    final boolean b3 = status instanceof UpdateDownloadingState;

                    // The progress bar is shown only while downloading and uses the same 0 to 1
                    // progress value as the percent text.
                    if (b3) {
                        composerImpl.startReplaceGroup(-281875437);
                        ComposeHelpers.determinateProgress(((UpdateDownloadingState) status).progress, null, 6.0f, 0L, 0L, false, composerImpl, 384, 58);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-281783181);
                        composerImpl.endReplaceGroup();
                    }

                    // The permission notice and the second-slot button both depend on canInstall,
                    // so they appear and disappear together.
                    final boolean canInstall = this.canInstall;
                    if (canInstall) {
                        composerImpl.startReplaceGroup(-281734666);

                        final String s6 = "Android needs permission to install apps from Harbor Stream.";
                        final TextStyle labelSmall = ((Typography) composerImpl.consume(mediumStyle)).labelSmall;

                        TextComposables.text(s6, null, labelSmall, colors.attention, 2, 0, false, null, composerImpl, 24582, 226);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-281430029);
                        composerImpl.endReplaceGroup();
                    }

                    // A check or a download in progress; b5 later blocks the "Later" button and
                    // swaps the main action for a fixed remembered callback.
                    final boolean b4 = status instanceof UpdateCheckingState;
                    // a check or download is running
                    final boolean b5 = b4 || b3;

                    final Dimensions sizes = this.sizes;
                    final float spacingBig = sizes.spaceLarge;

                    // The action row spaces its children by sizes.spaceLarge from the start edge
                    // and aligns them to the top.
                    final SpacedArrangement spacingArrangement = new SpacedArrangement(spacingBig, Alignment.Companion.getStart());
                    final Modifier.Companion companion = Modifier.Companion;

                    Alignment.Companion.getClass();
                    final MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacingArrangement, Alignment.Companion.getTop(), composerImpl, 0);

                    final long compositeKeyHash = composerImpl.getCompoundKeyHash();
                    // The 64-bit compound key hash is folded to an int by XOR of its high and low
                    // halves, for example 0x0000000100000002 gives 3.
                    final int n6 = (int) (compositeKeyHash ^ (compositeKeyHash >>> 32));

                    final CompositionLocalMap compositionContext = composerImpl.getCurrentCompositionLocalMap();
                    final Modifier materialize = ComposedModifierKt.materializeModifier(composerImpl, companion);

                    ComposeUiNode.Companion.getClass();
                    final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();

                    // row holding the action buttons
                    composerImpl.startReusableNode();
                    // A new layout node is created on the first composition; later recompositions
                    // reuse the existing one and only update the values set below.
                    if (composerImpl.getInserting()) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }

                    // The node is given its measure policy, composition locals, key hash and
                    // modifier in this order; setPolicy, setLocals, setCompositeKeyHash,
                    // updateBlock and setModifier are reused for the changelog column.
                    final Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    CursorUtil.setValue(composerImpl, setPolicy, measurePolicy);
                    final Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    CursorUtil.setValue(composerImpl, setLocals, compositionContext);

                    final Integer b6 = n6;
                    final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    CursorUtil.setValue(composerImpl, setCompositeKeyHash, b6);

                    final Function1 updateBlock = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
                    CursorUtil.invokeUpdate(composerImpl, updateBlock);
                    final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    CursorUtil.setValue(composerImpl, setModifier, materialize);

                    ((UiSnapshot) settings.getValue()).getClass();
                    // When updates are disabled the label stays "Check for updates" whatever the
                    // status, and the button is turned off through isEnabled below.
                    String s12 = "Check for updates";
                    if (UiSnapshot.isEnabled()) {
                        if (b4) {
                            s12 = "Checking\u2026";
                        } else if (status instanceof UpdateAvailableState) {
                            s12 = "Download";
                        } else if (b3) {
                            final UpdateDownloadingState updateDownloading2 = (UpdateDownloadingState) status;
                            final int n7 = (int) (updateDownloading2.progress * 100.0f);

                            // Shows the same whole percent as the status line, for example
                            // "Downloading 42%".
                            s12 = DatabaseOpsKt.concatWithInt("Downloading ", n7, "%");
                        } else if (status instanceof UpdateReadyState) {
                            s12 = "Install now";
                        }
                    }

                    ButtonVariant buttonVariant;
                    // The main button is Primary only while an update is known.
                    if (updateInfo2 != null) {
                        buttonVariant = ButtonVariant.Primary;
                    } else {
                        buttonVariant = ButtonVariant.Secondary;
                    }

                    ((UiSnapshot) settings.getValue()).getClass();
                    final boolean isEnabled = UiSnapshot.isEnabled();

                    final FlowStateViewModel updater = this.updater;
                    final Object emptyValue = Composer.Companion.getEmpty();

                    Function0 functionReferenceAdapter2;
                    // While busy the callback is IntConstant(22), remembered once with no change
                    // check, so the button keeps one stable instance during checks and downloads.
                    if (b5) {
                        composerImpl.startReplaceGroup(-754037803);

                        Object rememberedValue4 = composerImpl.rememberedValue();
                        if (rememberedValue4 == emptyValue) {
                            rememberedValue4 = new IntConstant(22);
                            composerImpl.updateRememberedValue(rememberedValue4);
                        }
                        functionReferenceAdapter2 = (Function0) rememberedValue4;

                        composerImpl.endReplaceGroup();
                    } else if (status instanceof UpdateAvailableState) {
                        // Each action callback is remembered in its own replace group and rebuilt
                        // only when the updater instance changes or the slot is still empty.
                        composerImpl.startReplaceGroup(-753970626);

                        final boolean changed = composerImpl.changedInstance(updater);
                        Object rememberedValue = composerImpl.rememberedValue();
                        if (changed || rememberedValue == emptyValue) {
                            rememberedValue = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "downloadUpdate", "downloadUpdate()V", 0, 14);
                            composerImpl.updateRememberedValue(rememberedValue);
                        }
                        functionReferenceAdapter2 = (Function0) rememberedValue;
                        composerImpl.endReplaceGroup();

                    } else if (status instanceof UpdateReadyState) {
                        composerImpl.startReplaceGroup(-753877409);

                        final boolean changed2 = composerImpl.changedInstance(updater);
                        Object rememberedValue2 = composerImpl.rememberedValue();
                        if (changed2 || rememberedValue2 == emptyValue) {
                            rememberedValue2 = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "installUpdate", "installUpdate()V", 0, 15);
                            composerImpl.updateRememberedValue(rememberedValue2);
                        }
                        functionReferenceAdapter2 = (Function0) rememberedValue2;
                        composerImpl.endReplaceGroup();

                    } else {
                        // Idle, up-to-date, failed and any other status fall back to
                        // checkForUpdates.
                        composerImpl.startReplaceGroup(-753816835);

                        final boolean changed3 = composerImpl.changedInstance(updater);
                        Object rememberedValue3 = composerImpl.rememberedValue();
                        if (changed3 || rememberedValue3 == emptyValue) {
                            rememberedValue3 = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "checkForUpdates", "checkForUpdates()V", 0, 16);
                            composerImpl.updateRememberedValue(rememberedValue3);
                        }
                        functionReferenceAdapter2 = (Function0) rememberedValue3;
                        composerImpl.endReplaceGroup();
                    }

                    ((UiSnapshot) settings.getValue()).getClass();
                    // The modifier and the button's enabled flag both come from
                    // UiSnapshot.isEnabled, so a disabled setup gives a button that does nothing.
                    ButtonComposables.Button(s12, functionReferenceAdapter2,
                            UiHelpers.applyEnabled(companion, UiSnapshot.isEnabled(), false, composerImpl, 6, 2), buttonVariant,
                            null, isEnabled, composerImpl, 0, 16);

                    if (canInstall) {
                        composerImpl.startReplaceGroup(-753074261);

                        final Context context = this.context;
                        // The non-short-circuit | makes both changedInstance calls run on every
                        // recomposition, so the composer compares both remembered inputs each
                        // time.
                        final boolean changed4 = composerImpl.changedInstance(context) | composerImpl.changedInstance(updater);
                        Object o5 = composerImpl.rememberedValue();
                        if (changed4 || o5 == emptyValue) {
                            o5 = new ConnectivityCallbackAction(context, updater, 21);
                            composerImpl.updateRememberedValue(o5);
                        }

                        final Function0 action = (Function0) o5;

                        ButtonComposables.Button("Open permission settings", action, null, null, null, false, composerImpl, 6, 60);
                        composerImpl.endReplaceGroup();
                    } else if (updateInfo2 != null && !b5) {
                        // "Later" is offered only when an update is known, no check or download is
                        // running, and the permission button is not shown.
                        composerImpl.startReplaceGroup(-752564621);

                        final boolean changed6 = composerImpl.changedInstance(updater);
                        Object o6 = composerImpl.rememberedValue();
                        if (changed6 || o6 == emptyValue) {
                            o6 = new FunctionReferenceAdapter(0, updater, FlowStateViewModel.class, "dismissUpdate", "dismissUpdate()V", 0, 17);
                            composerImpl.updateRememberedValue(o6);
                        }

                        final Function0 action2 = (Function0) o6;

                        ButtonComposables.Button("Later", action2, null, ButtonVariant.Ghost, null, false, composerImpl, 3078, 52);
                        composerImpl.endReplaceGroup();
                    } else {
                        composerImpl.startReplaceGroup(-752354441);
                        composerImpl.endReplaceGroup();
                    }

                    // Closes the action row node opened before the main button.
                    composerImpl.endNode();

                    ((UiSnapshot) settings.getValue()).getClass();
                    // The automatic-check toggle exists only when updates are enabled.
                    if (UiSnapshot.isEnabled()) {
                        composerImpl.startReplaceGroup(-278173541);

                        final boolean autoUpdate = ((UiSnapshot) settings.getValue()).autoUpdate;
                        final boolean changed7 = composerImpl.changedInstance(updater);
                        Object o7 = composerImpl.rememberedValue();

                        if (changed7 || o7 == emptyValue) {
                            // The toggle callback passes the new Boolean to setAutoUpdateCheck on
                            // the updater.
                            o7 = new ActionDispatcher(1, updater, FlowStateViewModel.class, "setAutoUpdateCheck", "setAutoUpdateCheck(Z)V", 0, 27);
                            composerImpl.updateRememberedValue(o7);
                        }

                        final Function1 toggleAction = (Function1) o7;
                        final String s9 = "Check for updates automatically";
                        final String s10 = "Looks when the app opens and when you come back to it, at most a few times a day. Never while something is playing.";

                        AppHelpersKt.ToggleRow(s9, autoUpdate, toggleAction, s10, false, composerImpl, 6, 16);
                        composerImpl.endReplaceGroup();
                    } else {

                        composerImpl.startReplaceGroup(-277763597);
                        composerImpl.endReplaceGroup();
                    }

                    String changelog;
                    List l3;
                    // Changelog lines come from releaseNotes through a mapped and filtered
                    // sequence; a null update or null notes gives EmptyList, so the section below
                    // is skipped.
                    if (updateInfo2 != null && (changelog = updateInfo2.releaseNotes) != null) {
                        l3 = SequencesKt.toList(new FilteringSequence(new ChainedMapper(new NameMapper(4, changelog), new SwitchFunction(12), 2), true, new SwitchFunction(13)));
                    } else {
                        l3 = null;
                    }

                    if (l3 == null) {
                        l3 = EmptyList.INSTANCE;
                    }

                    // The changelog column is emitted only when at least one entry survives the
                    // filtering.
                    if (!l3.isEmpty()) {
                        composerImpl.startReplaceGroup(-277054255);

                        final float spacingSmall = sizes.spaceSmall;

                        final SpacedArrangement spacingArrangement2 = new SpacedArrangement(spacingSmall, Alignment.Companion.getStart());

                        // Changelog children are spaced by sizes.spaceSmall and centred
                        // horizontally.
                        final MeasurePolicy measure = ColumnKt.columnMeasurePolicy(spacingArrangement2, Alignment.Companion.getCenterHorizontally(), composerImpl, 0);
                        final long compositeKeyHash2 = composerImpl.getCompoundKeyHash();
                        final int n29 = (int) (compositeKeyHash2 ^ (compositeKeyHash2 >>> 32));

                        final CompositionLocalMap compositionContext2 = composerImpl.getCurrentCompositionLocalMap();
                        final Modifier modifier4 = ComposedModifierKt.materializeModifier(composerImpl, companion);

                        // column holding the changelog
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }

                        CursorUtil.setValue(composerImpl, setPolicy, measure);
                        CursorUtil.setValue(composerImpl, setLocals, compositionContext2);
                        ChannelSyncUtil.setKeyHashAndUpdate(n29, composerImpl, setCompositeKeyHash, composerImpl, updateBlock);
                        CursorUtil.setValue(composerImpl, setModifier, modifier4);

                        final String whatsNew = "What's new in ";
                        // The header reads "What's new in " followed by the update's versionName.
                        final String s11 = ChannelSyncUtil.concatStrings(whatsNew, updateInfo2 != null ? updateInfo2.versionName : null);

                        TextComposables.label(s11, null, 0L, composerImpl, 0, 6);

                        // Only the first four entries are shown, each passed through the
                        // remembered SwitchFunction(11) and joined with newlines.
                        final List firstChanges = ListOps.take(l3, 4);
                        Object o8 = composerImpl.rememberedValue();
                        if (o8 == emptyValue) {
                            o8 = new SwitchFunction(11);
                            composerImpl.updateRememberedValue(o8);
                        }

                        final String joinToString = ListOps.joinToString(firstChanges, "\n", null, null, (Function1) o8, 30);

                        final TextStyle labelSmall2 = ((Typography) composerImpl.consume(mediumStyle)).labelSmall;
                        final long secondaryColor = colors.textSecondary;

                        // The preview is padded sideways by sizes.spaceMedium and drawn in the
                        // secondary text colour.
                        TextComposables.text(joinToString, SizeModifiers.paddingHorizontal(companion, sizes.spaceMedium), labelSmall2, secondaryColor, 4, 0, false, null, composerImpl, 24576, 224);

                        // With more than four entries a "Show all" button is added; for example 7
                        // entries show four lines and the button "Show all 7 changes".
                        if (l3.size() > 4) {
                            composerImpl.startReplaceGroup(-408790931);

                            final String concatWithInt = DatabaseOpsKt.concatWithInt("Show all ", l3.size(), " changes");

                            Object o9 = composerImpl.rememberedValue();
                            if (o9 == emptyValue) {
                                // ShowAllAction is created on the first composition only; later
                                // runs reuse the remembered instance.
                                o9 = new ShowAllAction(this.onShowAll, 16);
                                composerImpl.updateRememberedValue(o9);
                            }

                            final Function0 action3 = (Function0) o9;
                            ButtonComposables.Button(concatWithInt, action3, null, ButtonVariant.Ghost, null, false, composerImpl, 3120, 52);
                            composerImpl.endReplaceGroup();
                        } else {

                            composerImpl.startReplaceGroup(-408534499);
                            composerImpl.endReplaceGroup();
                        }

                        // endNode closes the changelog column, and endReplaceGroup then closes the
                        // group opened for the whole section.
                        composerImpl.endNode();
                        composerImpl.endReplaceGroup();
                    } else {

                        composerImpl.startReplaceGroup(-275822253);

                        composerImpl.endReplaceGroup();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
