package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Draws one piece of the settings screen, picked by variant. The six-argument constructor always
 * builds variant 2. The seven-argument one is used with 0 and 1. The Object fields hold different
 * types per variant, and b casts them back by variant.
 */
public final class PlaylistSettingsContent implements fr1 {
    public final int variant;
    public final Object owner;
    public final Object stateHolder;
    public final e23 onAction;
    public final Object navigator;
    public final Object theme;
    public final e23 fallbackState;

    /**
     * Playlist-row form. Only here do owner, stateHolder, navigator and theme hold Dimensions,
     * PlaylistConfig, PlaylistController and ColorScheme, which the default branch of b casts
     * back.
     */
    public PlaylistSettingsContent(Dimensions dimensions, PlaylistConfig playlist, PlaylistController controller, ColorScheme colors, e23 onAction, e23 fallbackState) {
        this.variant = 2;
        this.owner = dimensions;
        this.stateHolder = playlist;
        this.navigator = controller;
        this.theme = colors;
        this.onAction = onAction;
        this.fallbackState = fallbackState;
    }

    // variant 0 draws a settings group card, 1 the rows inside it, 2 a single playlist row
    @Override
    public final Object b(Object arg1, Object arg2, Object arg3) {
        int variant = this.variant;
        // Value compared against composerImpl.R() to tell "nothing stored yet" apart from a stored
        // handler.
        sm emptySentinel = qh0.b;
        e23 fallbackState = this.fallbackState;
        e23 onAction = this.onAction;
        mj5 unit = mj5.a;
        Object theme = this.theme;
        Object navigator = this.navigator;
        Object stateHolder = this.stateHolder;
        Object owner = this.owner;
        switch (variant) {
            case 0: {
                SettingsGroup group = (SettingsGroup) owner;
                jz4 uiState = (jz4) stateHolder;
                qq1 onNavigate = (qq1) navigator;
                ym1 focusRequester = (ym1) theme;
                sh2 scope = (sh2) arg1;
                sh0 composer = (sh0) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                // Drawing is skipped only when bit 0x10 is set and bit 0x01 is clear in changed.
                // Any other combination draws.
                boolean shouldRun = (changed & 0x11) != 16;
                bs1 composerImpl = (bs1) composer;
                if (composerImpl.U(changed & 1, shouldRun)) {
                    pd3 trace = xh0.a;
                    // The card's content is a variant 1 instance over the same group, state,
                    // callbacks and focus requester, so the card and its rows share one set of
                    // inputs.
                    AppHelpersKt.SettingsGroupCard(group.title, null, null, new Object[0],
                            kh5.O(1351434473, new PlaylistSettingsContent(group, uiState, this.onAction, onNavigate, focusRequester, this.fallbackState, 1), composerImpl),
                            composerImpl, 24576, 6);
                } else {
                    // Skipping path: nothing is emitted for this pass.
                    composerImpl.X();
                }
                return unit;
            }
            case 1: {
                // The field named fallbackState is read here as the name of the section that
                // should receive focus. It is compared with section.name() further down.
                jz4 focusedSection = fallbackState;
                SettingsGroup group = (SettingsGroup) owner;
                jz4 uiState = (jz4) stateHolder;
                qq1 onNavigate = (qq1) navigator;
                ym1 focusRequester = (ym1) theme;
                gb0 scope = (gb0) arg1;
                sh0 composer = (sh0) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                boolean shouldRun = (changed & 0x11) != 16;
                bs1 composerImpl = (bs1) composer;
                if (composerImpl.U(changed & 1, shouldRun)) {
                    pd3 trace = xh0.a;
                    // Rows appear in SettingsSection.VALUES order, limited to sections whose group
                    // is this card's group.
                    ArrayList groupSections = new ArrayList<>();
                    Iterator iterator = SettingsSection.VALUES.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        if (((SettingsSection) next).group == group) {
                            groupSections.add(next);
                        }
                    }
                    // Hidden sections are dropped after grouping, so a group whose sections are
                    // all hidden draws no rows.
                    ArrayList visibleSections = new ArrayList<>();
                    int sectionCount = groupSections.size();
                    int index = 0;
                    while (index < sectionCount) {
                        Object item = groupSections.get(index);
                        index++;
                        SettingsSection section = (SettingsSection) item;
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
                        UpdateStatusValue updateState = ((SettingsUiState) uiState.getValue()).updateState;
                        String updateLabel;
                        // Only available, ready and error states give a badge. Any other update
                        // state leaves updateLabel null.
                        if (updateState instanceof UpdateAvailableState) {
                            if (((UpdateAvailableState) updateState).release.required) {
                                updateLabel = "Required";
                            } else {
                                updateLabel = "Available";
                            }
                        } else if (updateState instanceof UpdateReadyState) {
                            updateLabel = "Ready";
                        } else if (updateState instanceof UpdateError) {
                            updateLabel = "Failed";
                        } else {
                            updateLabel = null;
                        }
                        // The badge text is worked out for every row but kept only on the UPDATES
                        // row.
                        if (section != SettingsSection.UPDATES) {
                            updateLabel = null;
                        }
                        String title = section.title;
                        SettingsUiState value = (SettingsUiState) uiState.getValue();
                        String subtitle;
                        // Subtitles are chosen by enum ordinal. Reordering SettingsSection changes
                        // which text each section gets.
                        switch (section.ordinal()) {
                            case 0: {
                                List sources = value.sources;
                                SyncFilter syncProgress = value.syncProgress;
                                SyncFilterState progress;
                                if (syncProgress instanceof SyncFilterState) {
                                    progress = (SyncFilterState) syncProgress;
                                } else {
                                    progress = null;
                                }
                                // A live sync description replaces the whole summary.
                                if (progress != null) {
                                    subtitle = progress.describe();
                                } else {
                                    subtitle = null;
                                }
                                if (subtitle != null) {
                                    break;
                                }
                                // Without sources the summary is a prompt. Later code in this case
                                // can therefore rely on at least one source.
                                if (sources.isEmpty()) {
                                    subtitle = "None yet — add one to fill the catalog";
                                    break;
                                }
                                // One source gives "1 playlist". Three give "3 playlists".
                                String playlistCount = sources.size() == 1 ? "1 playlist" : ChannelSyncUtil.concatIntString(sources.size(), " playlists");
                                int failingCount;
                                if (sources.isEmpty()) {
                                    failingCount = 0;
                                } else {
                                    Iterator sourceIterator = sources.iterator();
                                    failingCount = 0;
                                    while (sourceIterator.hasNext()) {
                                        // The count goes negative only after Integer.MAX_VALUE
                                        // increments. That path calls kd4.d0 and throws.
                                        if (((PlaylistConfig) sourceIterator.next()).error != null && ++failingCount < 0) {
                                            kd4.d0();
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
                                        if (!((PlaylistConfig) sourceIterator.next()).enabled && ++disabledCount < 0) {
                                            kd4.d0();
                                            throw null;
                                        }
                                    }
                                }
                                ArrayList syncTimes = new ArrayList<>();
                                Iterator syncIterator = sources.iterator();
                                while (syncIterator.hasNext()) {
                                    Long lastSyncedAt = ((PlaylistConfig) syncIterator.next()).lastSyncedAt;
                                    if (lastSyncedAt != null) {
                                        syncTimes.add(lastSyncedAt);
                                    }
                                }
                                Number lastSync = (Long) ga0.J0(syncTimes);
                                String attention = failingCount == 1 ? "1 needs attention"
                                        : failingCount > 1 ? ChannelSyncUtil.concatIntString(failingCount, " need attention") : null;
                                Number turnedOff = disabledCount;
                                // Zero disabled sources give no "turned off" part.
                                if (disabledCount <= 0) {
                                    turnedOff = null;
                                }
                                // Parts that are null have nothing to report. With 3 sources, 1
                                // failing and 2 disabled, the parts are "3 playlists", "1 needs
                                // attention", "2 turned off" and the sync time, joined by "  ·  ".
                                subtitle = ga0.G0(tk.m0(new String[]{playlistCount, attention,
                                        turnedOff != null ? ChannelSyncUtil.concatIntString(turnedOff.intValue(), " turned off") : null,
                                        lastSync != null ? "Synced ".concat(CursorUtil.formatTimestamp(lastSync.longValue())) : null}),
                                        "  ·  ", null, null, null, 62);
                                break;
                            }
                            case 1:
                                subtitle = value.smart.describe();
                                break;
                            case 2: {
                                Set selectedCountries = value.selectedCountries;
                                if (selectedCountries.isEmpty()) {
                                    subtitle = "Every country is shown";
                                    break;
                                }
                                // From one to three countries are listed by name. Five gives "5
                                // countries selected".
                                if (selectedCountries.size() <= 3) {
                                    subtitle = ga0.G0(ga0.T0((Iterable) selectedCountries), ", ", null, null, new DispatchFunction2(8), 30);
                                    break;
                                }
                                subtitle = ChannelSyncUtil.concatIntString(selectedCountries.size(), " countries selected");
                                break;
                            }
                            case 3: {
                                Set impliedLanguages = value.impliedLanguages;
                                Set selectedLanguages = value.selectedLanguages;
                                Collection selectedCollection = (Collection) selectedLanguages;
                                // An explicit language choice always wins. Implied languages are
                                // used only when none are selected.
                                if (!selectedCollection.isEmpty() && selectedLanguages.size() <= 3) {
                                    subtitle = ga0.G0(ga0.T0((Iterable) selectedLanguages), ", ", null, null, new DispatchFunction2(6), 30);
                                    break;
                                }
                                if (!selectedCollection.isEmpty()) {
                                    subtitle = ChannelSyncUtil.concatIntString(selectedLanguages.size(), " languages selected");
                                    break;
                                }
                                if (impliedLanguages.isEmpty()) {
                                    subtitle = "Every language is shown";
                                    break;
                                }
                                if (impliedLanguages.size() <= 3) {
                                    subtitle = "Following your countries — "
                                            .concat(ga0.G0(ga0.T0((Iterable) impliedLanguages), ", ", null, null, new DispatchFunction2(7), 30));
                                    break;
                                }
                                // Four implied languages give "Following your countries — 4
                                // languages".
                                subtitle = DatabaseOpsKt.concatWithInt("Following your countries — ", impliedLanguages.size(), " languages");
                                break;
                            }
                            case 4: {
                                ParentalControl parentalControl = value.parental;
                                subtitle = ChannelSyncUtil.concatThree(parentalControl.adultShown ? "Adult content shown" : "Adult content hidden", "  ·  ",
                                        parentalControl.pinSet ? "PIN set" : "no PIN");
                                break;
                            }
                            case 5: {
                                UpdateAvailability preferences = value.preferences;
                                // The buffer is shown in whole seconds by integer division: 2500
                                // ms gives "2s buffer".
                                subtitle = ga0.G0(tk.m0(new String[]{"Opens on ".concat(preferences.openTarget.label()),
                                        ChannelSyncUtil.concatIntString(preferences.bufferMillis / 1000, "s buffer"),
                                        !preferences.autoplay ? "Autoplay off" : null,
                                        !preferences.softwareDecoding ? "Software decoding" : null}), "  ·  ", null, null, null, 62);
                                break;
                            }
                            case 6: {
                                UpdateAvailability preferences = value.preferences;
                                subtitle = preferences.daysDownloaded + " days downloaded  ·  refreshed every " + preferences.refreshHours + "h";
                                break;
                            }
                            case 7: {
                                UpdateAvailability preferences = value.preferences;
                                subtitle = ga0.G0(tk.m0(new String[]{preferences.sourceLabel.label(),
                                        !preferences.showChannelNumbers ? "Channel numbers hidden" : null,
                                        preferences.reducedMotion ? "Reduced motion" : null}), "  ·  ", null, null, null, 62);
                                break;
                            }
                            case 8: {
                                PairingState pairingState = value.pairing;
                                subtitle = pairingState.message;
                                // Starting wins over enabled, and enabled wins over the stored
                                // message. The fallback text is used only when the message is
                                // null.
                                if (pairingState.starting) {
                                    subtitle = "Starting…";
                                    break;
                                }
                                if (pairingState.enabled) {
                                    subtitle = ChannelSyncUtil.concatStrings("On  ·  ", pairingState.address);
                                    break;
                                }
                                if (subtitle == null) {
                                    subtitle = "Off — turn on to use a phone or laptop";
                                }
                                break;
                            }
                            case 9: {
                                // An unconfigured build never looks at updateState.
                                if (!value.updateConfigured) {
                                    subtitle = "Not configured in this build";
                                } else {
                                    UpdateStatusValue status = value.updateState;
                                    if (status instanceof UpdateIdleState) {
                                        subtitle = "Contacting the update server…";
                                    } else if (status instanceof UpdateAvailableState) {
                                        subtitle = ((UpdateAvailableState) status).release.version + " is available";
                                    } else if (status instanceof UpdateDownloadingState) {
                                        // Progress times 100 is truncated to an int: 0.456 gives
                                        // "Downloading 45%".
                                        subtitle = DatabaseOpsKt.concatWithInt("Downloading ", (int) (((UpdateDownloadingState) status).progress * 100.0F), "%");
                                    } else if (status instanceof UpdateReadyState) {
                                        subtitle = ((UpdateReadyState) status).release.version + " is ready to install";
                                    } else if (!(status instanceof UpdateError)) {
                                        String current = ChannelSyncUtil.concatStrings("You are on ", value.versionName);
                                        long lastCheck = value.lastUpdateCheck;
                                        Number checked = lastCheck;
                                        // A lastUpdateCheck of zero or less counts as never
                                        // checked, so no "Checked" part is shown.
                                        if (lastCheck <= 0L) {
                                            checked = null;
                                        }
                                        subtitle = ga0.G0(tk.m0(new String[]{current,
                                                checked != null ? "Checked ".concat(CursorUtil.formatTimestamp(checked.longValue())) : null}),
                                                "  ·  ", null, null, null, 62);
                                    } else {
                                        subtitle = ((UpdateError) status).message;
                                    }
                                }
                                break;
                            }
                            // Any ordinal past 9 calls ks3.p() and returns null from b, so no
                            // further rows are drawn in this pass.
                            default:
                                ks3.p();
                                return null;
                        }
                        // A click handler is rebuilt and stored only when onAction, the section
                        // ordinal or onNavigate changed, or when nothing was stored yet. Otherwise
                        // the stored one is reused.
                        boolean inputsChanged = composerImpl.g(onAction) | composerImpl.e(section.ordinal()) | composerImpl.g(onNavigate);
                        Object onClick = composerImpl.R();
                        remembered: {
                            if (!inputsChanged) {
                                sh0.Companion.getClass();
                                if (onClick != emptySentinel) {
                                    break remembered;
                                }
                            }
                            onClick = new SectionClickLambda(section, onNavigate, onAction, 12);
                            composerImpl.m0(onClick);
                        }
                        oq1 clickAction = (oq1) onClick;
                        // The focus requester is attached only to the row for which o92.m matches
                        // section.name() with the focused-section value.
                        tx2 modifier = o92.m(section.name(), (String) focusedSection.getValue()) ? fv0.t(tx2.Companion, focusRequester) : tx2.Companion;
                        zf0 badge;
                        if (updateLabel != null) {
                            // Each badge branch opens its own group key and closes it with
                            // q(false), so both branches leave the group nesting balanced.
                            composerImpl.d0(271614504);
                            badge = kh5.O(1620406119, new BadgeLambda(updateLabel, 2, (byte) 0), composerImpl);
                            composerImpl.q(false);
                        } else {
                            composerImpl.d0(272028106);
                            composerImpl.q(false);
                            badge = null;
                        }
                        AppHelpersKt.SettingsRow(title, subtitle, clickAction, modifier, badge, composerImpl, 0);
                    }
                } else {
                    composerImpl.X();
                }
                return unit;
            }
            // Every variant other than 0 and 1 lands here. The six-argument constructor fills the
            // fields this branch casts.
            default: {
                Dimensions dimensions = (Dimensions) owner;
                PlaylistConfig playlistConfig = (PlaylistConfig) stateHolder;
                PlaylistController playlistController = (PlaylistController) navigator;
                ColorScheme colorScheme = (ColorScheme) theme;
                boolean selected = (Boolean) arg1;
                sh0 composer = (sh0) arg2;
                int changed = (Integer) arg3;
                // When bits 1 and 2 of changed are both clear, record whether selected changed (4)
                // or not (2).
                if ((changed & 6) == 0) {
                    changed |= ((bs1) composer).h(selected) ? 4 : 2;
                }
                // Drawing is skipped only when changed & 0x13 equals 18, meaning selected is
                // unchanged and bit 0 is clear.
                boolean shouldRun = (changed & 0x13) != 18;
                int forceFlag = changed & 1;
                bs1 composerImpl = (bs1) composer;
                if (composerImpl.U(forceFlag, shouldRun)) {
                    pd3 trace = xh0.a;
                    tx2 fillWidth = ns4.d(tx2.Companion, 1.0F);
                    l7.Companion.getClass();
                    float spacing = dimensions.rowSpacing;
                    je4 rowPolicy = ie4.a(new bk(spacing, new p8()), k7.l, composerImpl, 48);
                    long rowKey = composerImpl.T;
                    // Folds the 64-bit key into an int: 0x100000002 gives 1 ^ 2 = 3.
                    int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
                    dn3 rowLocals = composerImpl.m();
                    tx2 rowModifier = fv0.L(composerImpl, fillWidth);
                    jh0.Companion.getClass();
                    si0 nodeConstructor = ih0.b;
                    composerImpl.g0();
                    // When S is set, a new node is created. Otherwise the existing node is reused,
                    // and the policy, locals, key, update and modifier are then applied to it in
                    // that order.
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.p0();
                    }
                    sf setPolicy = ih0.e;
                    CursorUtil.setNodeProperty(composerImpl, setPolicy, rowPolicy);
                    sf setLocals = ih0.d;
                    CursorUtil.setNodeProperty(composerImpl, setLocals, rowLocals);
                    Integer rowKeyValue = rowKeyHash;
                    sf setKeyHash = ih0.f;
                    CursorUtil.setNodeProperty(composerImpl, setKeyHash, rowKeyValue);
                    j9 nodeUpdate = ih0.g;
                    CursorUtil.applyNodeUpdate(composerImpl, nodeUpdate);
                    sf setModifier = ih0.c;
                    CursorUtil.setNodeProperty(composerImpl, setModifier, rowModifier);
                    kg2 weight = new kg2(1.0F, true);
                    fb0 columnPolicy = db0.a(dk.b, k7.n, composerImpl, 0);
                    long columnKey = composerImpl.T;
                    int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                    dn3 columnLocals = composerImpl.m();
                    tx2 columnModifier = fv0.L(composerImpl, weight);
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.p0();
                    }
                    CursorUtil.setNodeProperty(composerImpl, setPolicy, columnPolicy);
                    CursorUtil.setNodeProperty(composerImpl, setLocals, columnLocals);
                    ChannelSyncUtil.configureTwoTargets(columnKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                    CursorUtil.setNodeProperty(composerImpl, setModifier, columnModifier);
                    String name = playlistConfig.name;
                    String error = playlistConfig.error;
                    v71 typographyLocal = ResponsiveTheme.mediumStyle;
                    ClipUtils.renderText(name, null, ((Typography) composerImpl.k(typographyLocal)).titleSmall,
                            selected ? colorScheme.activeColor : colorScheme.inactiveColor, 0, 0, false, null, composerImpl, 0, 242);
                    String sourceLabel = playlistConfig.source.label();
                    Expiry expiry = playlistConfig.expiry;
                    String expiryLabel = expiry != null ? expiry.label : null;
                    String daysLeft;
                    if (expiry != null) {
                        Number expiresAt = expiry.expiresAt;
                        Number remainingDays;
                        if (expiresAt != null) {
                            // Whole days left, truncated toward zero at 86400000 ms per day. With
                            // 36 hours left this gives "1 days left". A date 12 hours past gives
                            // "0 days left", and one 2 days past gives "-2 days left".
                            remainingDays = (expiresAt.longValue() - r72.a.d().a()) / 86400000L;
                        } else {
                            remainingDays = null;
                        }
                        if (remainingDays != null) {
                            daysLeft = remainingDays.longValue() + " days left";
                        } else {
                            daysLeft = null;
                        }
                    } else {
                        daysLeft = null;
                    }
                    String syncLabel;
                    // A refresh error replaces the sync time and also colours the line with
                    // errorColor.
                    if (error != null) {
                        syncLabel = "Last refresh failed";
                    } else {
                        Number lastSyncedAt = playlistConfig.lastSyncedAt;
                        syncLabel = lastSyncedAt != null ? "Synced ".concat(CursorUtil.formatTimestamp(lastSyncedAt.longValue())) : null;
                    }
                    ClipUtils.renderText(ga0.G0(tk.m0(new String[]{sourceLabel, expiryLabel, daysLeft, syncLabel}), "  ·  ", null, null, null, 62), null,
                            ((Typography) composerImpl.k(typographyLocal)).bodySmall, error != null ? colorScheme.errorColor : colorScheme.inactiveColor,
                            1, 0, false, null, composerImpl, 24576, 226);
                    // Closes the text column node. The row node is closed at the end of this
                    // branch.
                    composerImpl.q(true);
                    ButtonVariant ghost = ButtonVariant.Ghost;
                    // The error-details button exists only while the playlist has an error. Each
                    // branch uses its own group key.
                    if (error != null) {
                        composerImpl.d0(-1194825540);
                        boolean playlistChanged = composerImpl.i(playlistConfig);
                        Object showError = composerImpl.R();
                        remembered: {
                            if (!playlistChanged) {
                                sh0.Companion.getClass();
                                if (showError != emptySentinel) {
                                    break remembered;
                                }
                            }
                            showError = new PlaylistDetailAction(playlistConfig, onAction, 0);
                            composerImpl.m0(showError);
                        }
                        ButtonComponents.button("Error details", (oq1) showError, null, ghost, null, false, composerImpl, 3078, 52);
                        composerImpl.q(false);
                    } else {
                        composerImpl.d0(-1194563218);
                        composerImpl.q(false);
                    }
                    // Refresh and enable/disable handlers are rebuilt whenever the controller or
                    // the playlist instance changes.
                    boolean refreshChanged = composerImpl.i(playlistController) | composerImpl.i(playlistConfig);
                    Object refresh = composerImpl.R();
                    remembered: {
                        if (!refreshChanged) {
                            sh0.Companion.getClass();
                            if (refresh != emptySentinel) {
                                break remembered;
                            }
                        }
                        refresh = new PlaylistAction(playlistController, playlistConfig, 0);
                        composerImpl.m0(refresh);
                    }
                    ButtonComponents.button("Refresh", (oq1) refresh, null, ghost, null, false, composerImpl, 3078, 52);
                    String toggleLabel = playlistConfig.enabled ? "Disable" : "Enable";
                    boolean toggleChanged = composerImpl.i(playlistController) | composerImpl.i(playlistConfig);
                    Object toggle = composerImpl.R();
                    remembered: {
                        if (!toggleChanged) {
                            sh0.Companion.getClass();
                            if (toggle != emptySentinel) {
                                break remembered;
                            }
                        }
                        toggle = new PlaylistAction(playlistController, playlistConfig, 1);
                        composerImpl.m0(toggle);
                    }
                    ButtonComponents.button(toggleLabel, (oq1) toggle, null, ghost, null, false, composerImpl, 3072, 52);
                    boolean removeChanged = composerImpl.i(playlistConfig);
                    Object remove = composerImpl.R();
                    remembered: {
                        if (!removeChanged) {
                            sh0.Companion.getClass();
                            if (remove != emptySentinel) {
                                break remembered;
                            }
                        }
                        // Remove goes to fallbackState rather than onAction.
                        remove = new PlaylistDetailAction(playlistConfig, fallbackState, 1);
                        composerImpl.m0(remove);
                    }
                    ButtonComponents.button("Remove", (oq1) remove, null, ButtonVariant.Destructive, null, false, composerImpl, 3078, 52);
                    composerImpl.q(true);
                } else {
                    composerImpl.X();
                }
                return unit;
            }
        }
    }

    /**
     * Group-card and row form, used with variant 0 or 1. The field names do not describe what this
     * form stores in them.
     */
    public PlaylistSettingsContent(SettingsGroup group, jz4 uiState, e23 onAction, qq1 onNavigate, ym1 focusRequester, e23 fallbackState, int variant) {
        this.variant = variant;
        this.owner = group;
        this.stateHolder = uiState;
        this.onAction = onAction;
        this.navigator = onNavigate;
        this.theme = focusRequester;
        this.fallbackState = fallbackState;
    }
}
