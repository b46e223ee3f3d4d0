/*
 * Implements a three-argument Compose content lambda whose branch is chosen by variant. Variant 0
 * draws a SettingsGroupCard titled with the group and gives it, as body, a new variant-1 instance
 * holding the same captured values. Variant 1 keeps the group's sections in enum order, drops
 * those the current SettingsUiState hides, builds a summary subtitle for each from that state, and
 * emits one SettingsRow per section with a remembered click lambda, an optional update badge and,
 * on the row named by fallbackState, the focus requester. The seven captured values sit in
 * Object-typed fields and are cast back in each branch.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistSettingsContent implements Function3 {
    /**
     * Selects the branch in invoke; 0 and 1 are handled there, and any other value reaches the
     * IllegalArgumentException at the end.
     */
    public final int variant;
    /**
     * Holds the SettingsGroup; both branches cast it back from Object.
     */
    public final Object owner;
    /**
     * A State whose value is cast to SettingsUiState at every read, so each read sees the current
     * value.
     */
    public final Object stateHolder;
    /**
     * Passed through to the variant-1 copy and to every SectionClickLambda; a new instance
     * rebuilds the remembered click lambda.
     */
    public final MutableState onAction;
    /**
     * Cast to Function1 in both branches; like onAction, it is a key of the remembered click
     * lambda.
     */
    public final Object navigator;
    /**
     * Cast to FocusRequester and attached only to the row whose section name matches
     * fallbackState.
     */
    public final Object theme;
    /**
     * Its value is compared with each section's enum name to pick the focused row.
     */
    public final MutableState fallbackState;

    // variant 0 draws a settings group card, 1 the rows inside it, 2 a single playlist row
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int variant = this.variant;
        // Read once so the remembered-value check can tell a slot that was never filled from one
        // holding a lambda.
        Object emptySentinel = Composer.Companion.getEmpty();
        MutableState fallbackState = this.fallbackState;
        MutableState onAction = this.onAction;
        Unit unit = Unit.INSTANCE;
        Object theme = this.theme;
        Object navigator = this.navigator;
        Object stateHolder = this.stateHolder;
        Object owner = this.owner;
        switch (variant) {
            case 0: {
                SettingsGroup group = (SettingsGroup) owner;
                State uiState = (State) stateHolder;
                Function1 onNavigate = (Function1) navigator;
                FocusRequester focusRequester = (FocusRequester) theme;
                LazyItemScope scope = (LazyItemScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                // getClass() only throws NullPointerException for a null scope; the scope is not
                // used otherwise.
                scope.getClass();
                // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 clear, e.g.
                // changed=16; shouldExecute combines it with bit 0 to decide between drawing and
                // skipping.
                boolean shouldRun = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    // The card body is a variant-1 instance built from the same captured values
                    // under a fixed key, so the card's rows come from the next branch of this
                    // switch.
                    AppHelpersKt.SettingsGroupCard(group.title, null, null, new Object[0],
                            ComposeUtilsKt.rememberKeyedState(1351434473, new PlaylistSettingsContent(group, uiState, this.onAction, onNavigate, focusRequester, this.fallbackState, 1), composerImpl),
                            composerImpl, 24576, 6);
                } else {
                    // Nothing relevant changed, so the composer skips the group and keeps its
                    // previous output.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                State focusedSection = fallbackState;
                SettingsGroup group = (SettingsGroup) owner;
                State uiState = (State) stateHolder;
                Function1 onNavigate = (Function1) navigator;
                FocusRequester focusRequester = (FocusRequester) theme;
                ColumnScope scope = (ColumnScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                // Same skip test as in variant 0, applied to this branch's own changed flags.
                boolean shouldRun = (changed & 0x11) != 16;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, changed & 1)) {
                    Object trace = ComposerKt.getInvocation();
                    ArrayList groupSections = new ArrayList<>();
                    // Walks SettingsSection.VALUES in order and keeps sections whose group is this
                    // group by reference, so row order follows the enum.
                    Iterator iterator = SettingsSection.VALUES.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((SettingsSection) next).group == group) {
                            groupSections.add(next);
                        }
                    }
                    ArrayList visibleSections = new ArrayList<>();
                    int sectionCount = groupSections.size();
                    int index = 0;
                    while (index < sectionCount) {
                        Object item = groupSections.get(index);
                        index++;
                        SettingsSection section = (SettingsSection) item;
                        // Drops each section in the current hiddenSections; the state value is
                        // read again for every section.
                        if (!((SettingsUiState) uiState.getValue()).hiddenSections.contains(section)) {
                            visibleSections.add(item);
                        }
                    }
                    int visibleCount = visibleSections.size();
                    int position = 0;
                    while (position < visibleCount) {
                        Object item = visibleSections.get(position);
                        position++;
                        SettingsSection section = (SettingsSection) item;
                        // Works out the update badge: mandatory available gives Required, optional
                        // available gives Available, ready gives Ready, failed gives Failed, and
                        // any other status gives no badge.
                        UpdateStatusValue updateState = ((SettingsUiState) uiState.getValue()).updateState;
                        String updateLabel;
                        if (updateState instanceof UpdateAvailableState) {
                            if (((UpdateAvailableState) updateState).info.mandatory) {
                                updateLabel = "Required";
                            } else {
                                updateLabel = "Available";
                            }
                        } else if (updateState instanceof UpdateReadyState) {
                            updateLabel = "Ready";
                        } else if (updateState instanceof UpdateFailedState) {
                            updateLabel = "Failed";
                        } else {
                            updateLabel = null;
                        }
                        // Only the UPDATES row keeps that label; every other section's badge is
                        // cleared even while an update is pending.
                        if (section != SettingsSection.UPDATES) {
                            updateLabel = null;
                        }
                        String title = section.title;
                        SettingsUiState value = (SettingsUiState) uiState.getValue();
                        String subtitle;
                        // Subtitles are picked by ordinal, so reordering SettingsSection constants
                        // changes which summary each section gets; ordinals outside 0 to 9 end in
                        // WhenBranch.unmatched() and return null from invoke.
                        switch (section.ordinal()) {
                            case 0: {
                                List sources = value.sources;
                                SyncFilter syncProgress = value.syncProgress;
                                SyncFilterState progress;
                                // A running sync, meaning a SyncFilterState whose describe() is
                                // non-null, takes the place of the playlist summary.
                                if (syncProgress instanceof SyncFilterState) {
                                    progress = (SyncFilterState) syncProgress;
                                } else {
                                    progress = null;
                                }
                                if (progress != null) {
                                    subtitle = progress.describe();
                                } else {
                                    subtitle = null;
                                }
                                if (subtitle != null) {
                                    break;
                                }
                                // With no sources the add-one prompt is shown and none of the
                                // counts below are computed.
                                if (sources.isEmpty()) {
                                    subtitle = "None yet — add one to fill the catalog";
                                    break;
                                }
                                // For example, one source gives '1 playlist' and four give '4
                                // playlists'.
                                String playlistCount = sources.size() == 1 ? "1 playlist" : ChannelSyncUtil.concatIntString(sources.size(), " playlists");
                                int failingCount;
                                if (sources.isEmpty()) {
                                    failingCount = 0;
                                } else {
                                    Iterator sourceIterator = sources.iterator();
                                    failingCount = 0;
                                    while (sourceIterator.hasNext()) {
                                        // The increment sits after &&, so only sources with a
                                        // lastSyncError are counted; the < 0 test trips only if
                                        // the count wraps past Integer.MAX_VALUE.
                                        if (((PlaylistConfig) sourceIterator.next()).lastSyncError != null && ++failingCount < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                int disabledCount;
                                if (sources.isEmpty()) {
                                    disabledCount = 0;
                                } else {
                                    Iterator sourceIterator = sources.iterator();
                                    disabledCount = 0;
                                    while (sourceIterator.hasNext()) {
                                        // Counts disabled sources in the same way, with the same
                                        // wraparound check.
                                        if (!((PlaylistConfig) sourceIterator.next()).enabled && ++disabledCount < 0) {
                                            CollectionsKt.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                                // Keeps only non-null lastSyncAt values, so maxOrNull yields the
                                // latest sync time, or null when no source has synced yet.
                                ArrayList syncTimes = new ArrayList<>();
                                Iterator syncIterator = sources.iterator();
                                while (syncIterator.hasNext()) {
                                    Long lastSyncedAt = ((PlaylistConfig) syncIterator.next()).lastSyncAt;
                                    if (lastSyncedAt != null) {
                                        syncTimes.add(lastSyncedAt);
                                    }
                                }
                                Number lastSync = (Long) CollectionsKt.maxOrNull((Iterable<Long>) syncTimes);
                                // For example, 1 failing gives '1 needs attention', 3 give '3 need
                                // attention', and 0 leaves the part out.
                                String attention = failingCount == 1 ? "1 needs attention"
                                        : failingCount > 1 ? ChannelSyncUtil.concatIntString(failingCount, " need attention") : null;
                                Number turnedOff = disabledCount;
                                // No disabled sources means the turned-off part is left out.
                                if (disabledCount <= 0) {
                                    turnedOff = null;
                                }
                                // listOfNotNull drops the parts left out before joining with a
                                // spaced middle dot and no length limit; e.g. three sources, one
                                // failing, none off and one synced give '3 playlists  ·  1 needs
                                // attention  ·  Synced ' plus the formatted time.
                                subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{playlistCount, attention,
                                        turnedOff != null ? ChannelSyncUtil.concatIntString(turnedOff.intValue(), " turned off") : null,
                                        lastSync != null ? "Synced ".concat(CursorUtil.formatTimestamp(lastSync.longValue())) : null}),
                                        "  ·  ", "", "", -1, "...", null);
                                break;
                            }
                            case 1:
                                // The smart settings object supplies its own summary text.
                                subtitle = value.smart.getSummary();
                                break;
                            case 2: {
                                Set selectedCountries = value.selectedCountries;
                                // An empty selection shows every country; 1 to 3 codes are sorted
                                // and joined with commas through DispatchFunction2(8); 4 or more
                                // show only the count, e.g. 5 gives '5 countries selected'.
                                if (selectedCountries.isEmpty()) {
                                    subtitle = "Every country is shown";
                                    break;
                                }
                                if (selectedCountries.size() <= 3) {
                                    subtitle = CollectionsKt.joinToString(CollectionsKt.sorted((Iterable) selectedCountries), ", ", "", "", -1, "...", new DispatchFunction2(8));
                                    break;
                                }
                                subtitle = ChannelSyncUtil.concatIntString(selectedCountries.size(), " countries selected");
                                break;
                            }
                            case 3: {
                                Set impliedLanguages = value.impliedLanguages;
                                Set selectedLanguages = value.selectedLanguages;
                                Collection selectedCollection = (Collection) selectedLanguages;
                                // Explicit language choices come first: 1 to 3 are sorted and
                                // listed, and more are counted; only with none selected do the
                                // languages implied by the country choice apply.
                                if (!selectedCollection.isEmpty() && selectedLanguages.size() <= 3) {
                                    subtitle = CollectionsKt.joinToString(CollectionsKt.sorted((Iterable) selectedLanguages), ", ", "", "", -1, "...", new DispatchFunction2(6));
                                    break;
                                }
                                if (!selectedCollection.isEmpty()) {
                                    subtitle = ChannelSyncUtil.concatIntString(selectedLanguages.size(), " languages selected");
                                    break;
                                }
                                // Implied languages follow the same rule under the 'Following your
                                // countries' prefix, e.g. none selected and four implied gives
                                // 'Following your countries — 4 languages'.
                                if (impliedLanguages.isEmpty()) {
                                    subtitle = "Every language is shown";
                                    break;
                                }
                                if (impliedLanguages.size() <= 3) {
                                    subtitle = "Following your countries — "
                                            .concat(CollectionsKt.joinToString(CollectionsKt.sorted((Iterable) impliedLanguages), ", ", "", "", -1, "...", new DispatchFunction2(7)));
                                    break;
                                }
                                subtitle = DatabaseOpsKt.concatWithInt("Following your countries — ", impliedLanguages.size(), " languages");
                                break;
                            }
                            case 4: {
                                ParentalSettings parentalControl = value.parental;
                                // Always two parts, e.g. adult shown and no PIN gives 'Adult
                                // content shown  ·  no PIN'.
                                subtitle = ChannelSyncUtil.concatThree(parentalControl.adultShown ? "Adult content shown" : "Adult content hidden", "  ·  ",
                                        parentalControl.pinSet ? "PIN set" : "no PIN");
                                break;
                            }
                            case 5: {
                                UpdateAvailability preferences = value.preferences;
                                // Startup screen and buffer always appear; the buffer uses whole
                                // seconds, e.g. 2500 ms gives '2s buffer'; autoplay and hardware
                                // decoding are mentioned only when turned off.
                                subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{"Opens on ".concat(preferences.getStartupScreen().getLabel()),
                                        ChannelSyncUtil.concatIntString(preferences.getBufferSizeMs() / 1000, "s buffer"),
                                        !preferences.getAutoplayNextEpisode() ? "Autoplay off" : null,
                                        !preferences.getHardwareDecoding() ? "Software decoding" : null}), "  ·  ", "", "", -1, "...", null);
                                break;
                            }
                            case 6: {
                                UpdateAvailability preferences = value.preferences;
                                // For example, 7 guide days and a 12-hour refresh give '7 days
                                // downloaded  ·  refreshed every 12h'.
                                subtitle = preferences.getGuideDaysAhead() + " days downloaded  ·  refreshed every " + preferences.getCatalogRefreshHours() + "h";
                                break;
                            }
                            case 7: {
                                UpdateAvailability preferences = value.preferences;
                                // The theme label is always shown; channel numbers appear only
                                // when hidden, and reduced motion only when on.
                                subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{preferences.getTheme().getLabel(),
                                        !preferences.getShowChannelNumbers() ? "Channel numbers hidden" : null,
                                        preferences.getReduceMotion() ? "Reduced motion" : null}), "  ·  ", "", "", -1, "...", null);
                                break;
                            }
                            case 8: {
                                PairingState pairingState = value.pairing;
                                // Priority is starting, then running with its address, then the
                                // state's message, and only with no message the off prompt.
                                subtitle = pairingState.getMessage();
                                if (pairingState.getStarting()) {
                                    subtitle = "Starting…";
                                    break;
                                }
                                if (pairingState.getRunning()) {
                                    subtitle = ChannelSyncUtil.concatStrings("On  ·  ", pairingState.getAddress());
                                    break;
                                }
                                if (subtitle == null) {
                                    subtitle = "Off — turn on to use a phone or laptop";
                                }
                                break;
                            }
                            case 9: {
                                // An unconfigured build ignores the update status; otherwise
                                // checking, available, downloading and ready each get their own
                                // text, failed shows its message, and every other status shows the
                                // current version.
                                if (!value.updateConfigured) {
                                    subtitle = "Not configured in this build";
                                } else {
                                    UpdateStatusValue status = value.updateState;
                                    if (status instanceof UpdateCheckingState) {
                                        subtitle = "Contacting the update server…";
                                    } else if (status instanceof UpdateAvailableState) {
                                        subtitle = ((UpdateAvailableState) status).info.versionName + " is available";
                                    } else if (status instanceof UpdateDownloadingState) {
                                        // Progress is a fraction cast down to whole percent, e.g.
                                        // 0.456 gives 'Downloading 45%'.
                                        subtitle = DatabaseOpsKt.concatWithInt("Downloading ", (int) (((UpdateDownloadingState) status).progress * 100.0F), "%");
                                    } else if (status instanceof UpdateReadyState) {
                                        subtitle = ((UpdateReadyState) status).info.versionName + " is ready to install";
                                    } else if (!(status instanceof UpdateFailedState)) {
                                        String current = ChannelSyncUtil.concatStrings("You are on ", value.versionName);
                                        long lastCheck = value.lastUpdateCheck;
                                        Number checked = lastCheck;
                                        // A lastUpdateCheck of zero or below means no check yet,
                                        // so the 'Checked' part is left out.
                                        if (lastCheck <= 0L) {
                                            checked = null;
                                        }
                                        subtitle = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{current,
                                                checked != null ? "Checked ".concat(CursorUtil.formatTimestamp(checked.longValue())) : null}),
                                                "  ·  ", "", "", -1, "...", null);
                                    } else {
                                        subtitle = ((UpdateFailedState) status).message;
                                    }
                                }
                                break;
                            }
                            default:
                                WhenBranch.unmatched();
                                return null;
                        }
                        // Uses | rather than || so every changed call runs on each pass and the
                        // composer records all three inputs; a change in any of them rebuilds the
                        // click lambda.
                        boolean inputsChanged = composerImpl.changedInstance(onAction) | composerImpl.changed(section.ordinal()) | composerImpl.changedInstance(onNavigate);
                        Object onClick = composerImpl.rememberedValue();
                        remembered: {
                            // The stored lambda is reused only when inputs are unchanged and the
                            // slot already holds a value; otherwise a new SectionClickLambda is
                            // made and stored.
                            if (!inputsChanged) {
                                Composer.Companion.getClass();
                                if (onClick != emptySentinel) {
                                    break remembered;
                                }
                            }
                            onClick = new SectionClickLambda(section, onNavigate, onAction, 12);
                            composerImpl.updateRememberedValue(onClick);
                        }
                        Function0 clickAction = (Function0) onClick;
                        // Only the row whose enum name equals fallbackState's value gets the focus
                        // requester; the rest get a plain Modifier.
                        Modifier modifier = Intrinsics.areEqual(section.name(), (String) focusedSection.getValue()) ? FocusRequesterModifierKt.focusRequester(Modifier.Companion, focusRequester) : Modifier.Companion;
                        Function2 badge;
                        if (updateLabel != null) {
                            // Each branch opens a replace group with its own key, so switching
                            // between badge and no badge replaces that slot rather than reusing
                            // the other branch's remembered state.
                            composerImpl.startReplaceGroup(271614504);
                            badge = ComposeUtilsKt.rememberKeyedState(1620406119, new BadgeLambda(updateLabel, 2, (byte) 0), composerImpl);
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(272028106);
                            composerImpl.endReplaceGroup();
                            badge = null;
                        }
                        // One row per visible section, each with its own subtitle, click lambda,
                        // modifier and optional badge.
                        AppHelpersKt.SettingsRow(title, subtitle, clickAction, modifier, badge, composerImpl, 0);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            // The playlist-row form (variant 2, the default branch) stands in PlaylistSettingsContentParked.java.
        }
        // Reached for any variant other than 0 or 1.
        throw new IllegalArgumentException("PlaylistSettingsContent variant " + variant + " is not in the build");
    }

    /**
     * Argument order differs from field order: group goes to owner, uiState to stateHolder,
     * onNavigate to navigator and focusRequester to theme.
     */
    public PlaylistSettingsContent(SettingsGroup group, State uiState, MutableState onAction, Function1 onNavigate, FocusRequester focusRequester, MutableState fallbackState, int variant) {
        this.variant = variant;
        this.owner = group;
        this.stateHolder = uiState;
        this.onAction = onAction;
        this.navigator = onNavigate;
        this.theme = focusRequester;
        this.fallbackState = fallbackState;
    }
}
