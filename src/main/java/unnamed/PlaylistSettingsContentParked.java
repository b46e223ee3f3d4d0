/*
 * Draws one playlist's row on the playlist settings page: a full-width row whose weighted column
 * holds the playlist name and a one-line summary of source, expiry, days left and last sync. After
 * the column come ghost buttons for Error details (only after a failed refresh), Refresh and
 * Enable/Disable, then a destructive Remove. The constructor captures sizes, playlist, controller,
 * colours and two callbacks. bParked then takes the selected flag, the composer and a change mask,
 * and returns mj5.a on every path. Each button's handler is built once and reused until its inputs
 * change.
 */
package unnamed;

// The playlist-row form of PlaylistSettingsContent.java (its six-argument constructor and the default branch of b),
// whose types exist nowhere in the tree (PlaylistController, Expiry, ButtonComponents and the Compose node internals it
// inlines); out of the build (README).

import java.util.ArrayList;

/**
 * The captured values are held as Object and cast back inside bParked; variant picks the switch
 * branch there.
 */
public abstract class PlaylistSettingsContentParked {
    public int variant;
    public Object owner;
    public Object stateHolder;
    public e23 onAction;
    public Object navigator;
    public Object theme;
    public e23 fallbackState;

    /**
     * Sets variant to 2, for which the switch in bParked has no case, so its default branch draws
     * the row.
     */
    public PlaylistSettingsContentParked(Dimensions dimensions, PlaylistConfig playlist, PlaylistController controller, ColorScheme colors, e23 onAction, e23 fallbackState) {
        this.variant = 2;
        this.owner = dimensions;
        this.stateHolder = playlist;
        this.navigator = controller;
        this.theme = colors;
        this.onAction = onAction;
        this.fallbackState = fallbackState;
    }

    /**
     * arg1 is the selected flag, arg2 the composer and arg3 the change mask; all three are cast
     * unchecked.
     */
    public final Object bParked(Object arg1, Object arg2, Object arg3) {
        sm emptySentinel = qh0.b;
        e23 fallbackState = this.fallbackState;
        e23 onAction = this.onAction;
        mj5 unit = mj5.a;
        Object theme = this.theme;
        Object navigator = this.navigator;
        Object stateHolder = this.stateHolder;
        Object owner = this.owner;
        switch (this.variant) {
            default: {
                Dimensions dimensions = (Dimensions) owner;
                PlaylistConfig playlistConfig = (PlaylistConfig) stateHolder;
                PlaylistController playlistController = (PlaylistController) navigator;
                ColorScheme colorScheme = (ColorScheme) theme;
                boolean selected = (Boolean) arg1;
                sh0 composer = (sh0) arg2;
                int changed = (Integer) arg3;
                // When neither bit of 6 is set, the mask gains 4 or 2 depending on
                // composerImpl.h(selected), so one of the two bits is set before the skip test.
                if ((changed & 6) == 0) {
                    changed |= ((bs1) composer).h(selected) ? 4 : 2;
                }
                // The body is skipped only when the bits of 0x13 read exactly 18 (0x10 and 2 set,
                // 1 clear): a mask of 18 skips, while 20 gives 20 & 19 = 16 and draws.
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
                    // Folds the 64-bit key into an int by XOR of its high and low halves:
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
                    dn3 rowLocals = composerImpl.m();
                    tx2 rowModifier = fv0.L(composerImpl, fillWidth);
                    jh0.Companion.getClass();
                    si0 nodeConstructor = ih0.b;
                    composerImpl.g0();
                    if (composerImpl.S) {
                        composerImpl.l(nodeConstructor);
                    } else {
                        composerImpl.p0();
                    }
                    sf setPolicy = ih0.e;
                    // The row's policy, locals, key hash, node update and modifier are applied in
                    // this order; the column below repeats the order with its own values.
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
                    // Applies the column's key hash and node update in one call, in place of the
                    // row's two separate steps.
                    ChannelSyncUtil.configureTwoTargets(columnKeyHash, composerImpl, setKeyHash, composerImpl, nodeUpdate);
                    CursorUtil.setNodeProperty(composerImpl, setModifier, columnModifier);
                    String name = playlistConfig.name;
                    String error = playlistConfig.error;
                    v71 typographyLocal = ResponsiveTheme.mediumStyle;
                    // The name uses titleSmall, in the active colour while the row is selected and
                    // the inactive colour otherwise.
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
                            // Whole days between expiresAt and r72.a.d().a(), with the millisecond
                            // difference divided by 86400000 and truncated toward zero: 302400000
                            // (three and a half days) gives 3, so the label reads 3 days left.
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
                    // A failed last refresh shows Last refresh failed even when lastSyncedAt is
                    // set; otherwise a null lastSyncedAt leaves the label null.
                    if (error != null) {
                        syncLabel = "Last refresh failed";
                    } else {
                        Number lastSyncedAt = playlistConfig.lastSyncedAt;
                        syncLabel = lastSyncedAt != null ? "Synced ".concat(CursorUtil.formatTimestamp(lastSyncedAt.longValue())) : null;
                    }
                    // The four labels, any of which may be null, pass as one array through tk.m0
                    // and then ga0.G0 with the "  ·  " separator. The line takes the error colour
                    // after a failed refresh.
                    ClipUtils.renderText(ga0.G0(tk.m0(new String[]{sourceLabel, expiryLabel, daysLeft, syncLabel}), "  ·  ", null, null, null, 62), null,
                            ((Typography) composerImpl.k(typographyLocal)).bodySmall, error != null ? colorScheme.errorColor : colorScheme.inactiveColor,
                            1, 0, false, null, composerImpl, 24576, 226);
                    composerImpl.q(true);
                    ButtonVariant ghost = ButtonVariant.Ghost;
                    // Both the error branch and the plain branch call d0 with a key of their own
                    // and close with q(false), so the two paths are bracketed alike.
                    if (error != null) {
                        composerImpl.d0(-1194825540);
                        boolean playlistChanged = composerImpl.i(playlistConfig);
                        // The handler from R() is kept unless i(playlistConfig) returned true or
                        // it is the qh0.b sentinel. Only then is a new PlaylistDetailAction built
                        // with onAction and passed to m0. The buttons below follow the same
                        // pattern.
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
                    // The non-short-circuit | calls i on both controller and playlist every time;
                    // a true from either rebuilds the Refresh handler, PlaylistAction mode 0.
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
                    // The label follows enabled; the handler, PlaylistAction mode 1, depends on
                    // controller and playlist like Refresh.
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
                    // Remove depends on the playlist alone and gets fallbackState rather than
                    // onAction, with PlaylistDetailAction mode 1 in place of the error button's
                    // mode 0.
                    boolean removeChanged = composerImpl.i(playlistConfig);
                    Object remove = composerImpl.R();
                    remembered: {
                        if (!removeChanged) {
                            sh0.Companion.getClass();
                            if (remove != emptySentinel) {
                                break remembered;
                            }
                        }
                        remove = new PlaylistDetailAction(playlistConfig, fallbackState, 1);
                        composerImpl.m0(remove);
                    }
                    ButtonComponents.button("Remove", (oq1) remove, null, ButtonVariant.Destructive, null, false, composerImpl, 3078, 52);
                    // This q(true) follows the buttons, as the earlier one followed the column's
                    // two text lines.
                    composerImpl.q(true);
                } else {
                    // When the skip test fails, only composerImpl.X() runs and this method emits
                    // no row or button.
                    composerImpl.X();
                }
                return unit;
            }
        }
    }
}
