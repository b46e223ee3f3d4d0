/*
 * Interprets key events for a player screen and returns Boolean.TRUE when a key was handled or
 * Boolean.FALSE to let it pass on. invoke reads the overlay, lock flag and tile layout from two
 * holders, the view model's state and the uiState flow given here. It then routes the key through
 * fixed stages: media-key passthrough, lock handling, and then either the playback key map or tab
 * navigation inside a panel overlay. Most actions call SearchViewModel methods or launch coroutine
 * tasks. The constructor flags decide which meaning the arrow and media keys take.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.media3.common.Player;

import java.util.Set;

/**
 * All fields are final and set once, so a change in any flag or state holder needs a new handler
 * instance.
 */
public final class KeyEventHandler implements Invokable {

    public final SearchViewModel viewModel;
    /**
     * When set, LEFT, RIGHT, CENTER and ENTER are returned unconsumed and UP/DOWN are swallowed
     * with no action, before any lock or overlay logic runs.
     */
    public final boolean mediaKeysEnabled;
    /**
     * When set, CENTER or ENTER on plain playback opens the focused item instead of going to the
     * tile and playback handling further down.
     */
    public final boolean centerKeyEnabled;
    /**
     * Selects the channel-browsing meaning of arrows and media keys (cycle channel, open panels,
     * digit entry, record) over the playback meaning (seek, show controls or info).
     */
    public final boolean isNavigating;
    /**
     * When set, DOWN launches a task over selectionSource on scope, and this takes precedence over
     * tile moves and channel cycling.
     */
    public final boolean hasSeekSupport;
    public final TaskScope scope;
    public final Action onAction;
    /**
     * Read for panel overlays, tile layout, selected tile, zapper kind and overlaySource; the view
     * model's own state is read separately for other checks.
     */
    public final FavoriteStateFlow uiState;
    /**
     * Holds a Boolean; true turns on the locked key map in invoke.
     */
    public final FavoriteStateFlow playerLockState;
    /**
     * Cancelled, with any throwable ignored, before UP opens controls while locked and before
     * RIGHT on the channels tab resets the state.
     */
    public final CoroutineState timerJob;
    /**
     * Current ContentKind tab of the channels panel, compared with the zapper kind to decide
     * whether LEFT or RIGHT change level.
     */
    public final FavoriteStateFlow tabState;
    public final CoroutineState selectionSource;

    public KeyEventHandler(SearchViewModel viewModel, boolean mediaKeysEnabled, boolean centerKeyEnabled,
                           boolean isNavigating, boolean hasSeekSupport, TaskScope scope,
                           Action onAction, FavoriteStateFlow uiState,
                           FavoriteStateFlow playerLockState, CoroutineState timerJob,
                           FavoriteStateFlow tabState, CoroutineState selectionSource) {
        this.viewModel = viewModel;
        this.mediaKeysEnabled = mediaKeysEnabled;
        this.centerKeyEnabled = centerKeyEnabled;
        this.isNavigating = isNavigating;
        this.hasSeekSupport = hasSeekSupport;
        this.scope = scope;
        this.onAction = onAction;
        this.uiState = uiState;
        this.playerLockState = playerLockState;
        this.timerJob = timerJob;
        this.tabState = tabState;
        this.selectionSource = selectionSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared by the early returns in the lock and panel branches, which all report the key as
        // handled.
        Boolean consumed = Boolean.TRUE;
        KeyEventWrapper keyEventWrapper = (KeyEventWrapper) obj;
        KeyEvent event = keyEventWrapper.keyEvent;
        SearchViewModel searchViewModel = this.viewModel;
        PlayerController playerHolder = searchViewModel.playerHolder;
        StateStore state = searchViewModel.state;
        // Only events the mapper classes as type 2 are processed; every other event falls to the
        // final return of FALSE.
        int action = AppUtilsKt.mapKeyActionToType(event);
        if (action == 2) {
            // Read from the view model state, not uiState. Any processed key calls
            // scheduleHideOverlay while controls or info are showing, whatever else the key then
            // does.
            OverlayType currentOverlay = ((PlayerUiState) state.getValue()).overlay;
            if (currentOverlay == OverlayType.CONTROLS || currentOverlay == OverlayType.INFO) {
                searchViewModel.scheduleHideOverlay();
            }
            // This comes before the lock check, so with media keys enabled a locked screen still
            // passes LEFT/RIGHT/CENTER/ENTER on and swallows UP/DOWN without opening controls.
            if (this.mediaKeysEnabled) {
                long key = AppHelpersKt.toHighBits(event.getKeyCode());
                if (KeyCode.matches(key, KeyCode.LEFT) || KeyCode.matches(key, KeyCode.RIGHT)
                        || KeyCode.matches(key, KeyCode.CENTER) || KeyCode.matches(key, KeyCode.ENTER)) {
                    return Boolean.FALSE;
                }
                if (KeyCode.matches(key, KeyCode.UP) || KeyCode.matches(key, KeyCode.DOWN)) {
                    return consumed;
                }
            }
            AnimatedValue stateFlow = this.uiState;
            OverlayType stateOverlay = ((PlayerUiState) stateFlow.getValue()).overlay;
            // Any of these four panels sends the key to the tab-navigation branch below instead of
            // the playback key map.
            boolean hasPanelOverlay = stateOverlay == OverlayType.CHANNELS
                    || ((PlayerUiState) stateFlow.getValue()).overlay == OverlayType.TRACKS
                    || ((PlayerUiState) stateFlow.getValue()).overlay == OverlayType.LAYOUT
                    || ((PlayerUiState) stateFlow.getValue()).overlay == OverlayType.SOURCES;
            boolean isLocked = (Boolean) this.playerLockState.getValue();
            ViewerMode defaultMode = ViewerMode.VIEWER;
            CoroutineState timerState = this.timerJob;
            // While locked, UP is the only key that acts. The five navigation keys go unconsumed,
            // and any other key drops through to the normal handling below.
            if (isLocked) {
                long key = AppHelpersKt.toHighBits(event.getKeyCode());
                if (KeyCode.matches(key, KeyCode.UP)) {
                    try {
                        // Cancel errors are swallowed so the controls overlay still opens.
                        CoroutineState.cancel(timerState);
                    } catch (Throwable ignored) {}
                    searchViewModel.setOverlay(OverlayType.CONTROLS, defaultMode);
                    return consumed;
                }
                if (KeyCode.matches(key, KeyCode.LEFT) || KeyCode.matches(key, KeyCode.RIGHT) || KeyCode.matches(key, KeyCode.DOWN)
                        || KeyCode.matches(key, KeyCode.CENTER) || KeyCode.matches(key, KeyCode.ENTER)) {
                    return Boolean.FALSE;
                }
            }
            // arrow keys move between tiles while a multi-tile layout has no tile selected
            boolean isMultiTileEmpty = ((PlayerUiState) stateFlow.getValue()).layout.isMultiTile()
                    && ((PlayerUiState) stateFlow.getValue()).selectedTile == null;
            boolean result;
            if (!hasPanelOverlay) {
                if (this.centerKeyEnabled) {
                    long key = AppHelpersKt.toHighBits(event.getKeyCode());
                    if (KeyCode.matches(key, KeyCode.CENTER) || KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.ENTER)) {
                        // focusedItem comes from the view model state. With nothing focused the
                        // key is still consumed, but nothing happens.
                        ChannelItem focusedItem = ((PlayerUiState) state.getValue()).focusedItem;
                        if (focusedItem == null) {
                            return true;
                        }
                        // The open task runs in the view model's scope with the focused item;
                        // invoke returns without waiting for it.
                        Coroutines.launch(ViewModelScopes.of(searchViewModel), null, null,
                                new CoroutineBlock(searchViewModel, focusedItem, null, 5), 3);
                        return true;
                    }
                }
                long key = AppHelpersKt.toHighBits(event.getKeyCode());
                boolean isCenter = KeyCode.matches(key, KeyCode.CENTER);
                ViewerMode autoMode = ViewerMode.AUTO;
                // The start value matters only for RECORD, the one branch that never assigns
                // result. RECORD is therefore consumed exactly when isNavigating, which is also
                // when recording runs.
                result = this.isNavigating;
                // CENTER and ENTER skip this whole chain and go to the tile and playback branch at
                // the end.
                if (!isCenter && !KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.ENTER)) {
                    if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.UP)) {
                        if (isMultiTileEmpty) {
                            searchViewModel.navigate(NavDirection.UP);
                        } else if (this.isNavigating) {
                            searchViewModel.cycleChannel(-1);
                        } else {
                            searchViewModel.setOverlay(OverlayType.CONTROLS, defaultMode);
                        }
                        result = true;
                    } else {
                        long downKey = AppHelpersKt.toHighBits(event.getKeyCode());
                        // Checked before the plain DOWN case, so with seek support DOWN never
                        // moves tiles or cycles channels.
                        if (KeyCode.matches(downKey, KeyCode.DOWN) && this.hasSeekSupport) {
                            Coroutines.launch(this.scope, null, null, new DispatchingSuspendLambda2(14, null, this.selectionSource), 3);
                            result = true;
                        } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.DOWN)) {
                            if (isMultiTileEmpty) {
                                searchViewModel.navigate(NavDirection.DOWN);
                            } else if (this.isNavigating) {
                                searchViewModel.cycleChannel(1);
                            } else {
                                searchViewModel.setOverlay(OverlayType.INFO, defaultMode);
                            }
                            result = true;
                        } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.LEFT)) {
                            if (isMultiTileEmpty) {
                                searchViewModel.navigate(NavDirection.LEFT);
                            } else if (this.isNavigating) {
                                searchViewModel.setOverlay(OverlayType.CHANNELS, defaultMode);
                            } else {
                                // Seek steps are asymmetric: LEFT and REWIND go back 10000, while
                                // RIGHT and FAST_FORWARD go forward 30000.
                                searchViewModel.seek(-10000L);
                            }
                            result = true;
                        } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.RIGHT)) {
                            if (isMultiTileEmpty) {
                                searchViewModel.navigate(NavDirection.RIGHT);
                            } else if (this.isNavigating) {
                                searchViewModel.setOverlay(OverlayType.CONTROLS, defaultMode);
                            } else {
                                searchViewModel.seek(30000L);
                            }
                            result = true;
                        } else if (!KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.CHANNEL_UP)) {
                            if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.CHANNEL_DOWN)) {
                                searchViewModel.cycleChannel(1);
                                result = true;
                            } else if (this.isNavigating && Character.isDigit((char) event.getUnicodeChar())) {
                                char cChar = (char) event.getUnicodeChar();
                                TaskHandle entryJob = searchViewModel.sourceWatchJob;
                                // Cancelling the pending task before launching a new one keeps a
                                // single entry task alive, and each digit restarts it with the
                                // longer number.
                                if (entryJob != null) {
                                    entryJob.cancel(null);
                                }
                                // The digit is appended to the current numberEntry before padStart
                                // with 4 is applied; for example, entry "1" plus key '2' becomes
                                // "12" before padding.
                                String number = StringUtils.padStart(4, ((PlayerUiState) state.getValue()).numberEntry + cChar);
                                state.updateState(null, PlayerUiState.copy((PlayerUiState) state.getValue(), null, null, null, null, null, null, null, null,
                                        number, null, 0.0F, null, null, 0, null, null, null, null, null, null, null, null, 16776959));
                                // The job is stored so that the next digit can cancel it.
                                searchViewModel.sourceWatchJob = Coroutines.launch(ViewModelScopes.of(searchViewModel), null, null,
                                        new NumberEntryTask(number, searchViewModel, null), 3);
                                result = true;
                            } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.MENU)) {
                                searchViewModel.setOverlay(OverlayType.LAYOUT, defaultMode);
                                result = true;
                            } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.RECORD)) {
                                if (this.isNavigating) {
                                    // When not navigating, the key is neither acted on nor
                                    // consumed, since result keeps its false start value.
                                    SearchViewModel.recordCurrent(searchViewModel);
                                }
                            } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.MEDIA_PLAY_PAUSE)) {
                                ((PlayerHolderImpl) playerHolder).togglePlayPause();
                                // Every play/pause style key opens controls in AUTO mode, whereas
                                // navigation keys open overlays in VIEWER mode.
                                searchViewModel.setOverlay(OverlayType.CONTROLS, autoMode);
                                result = true;
                            } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.MEDIA_PLAY)) {
                                // Play and pause act only on the current pane's player, if there
                                // is one; the controls overlay is shown even when there is none.
                                Player player = ((PlayerHolderImpl) playerHolder).currentPane().player;
                                if (player != null) {
                                    player.play();
                                }
                                searchViewModel.setOverlay(OverlayType.CONTROLS, autoMode);
                                result = true;
                            } else if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.MEDIA_PAUSE)) {
                                Player player = ((PlayerHolderImpl) playerHolder).currentPane().player;
                                if (player != null) {
                                    player.pause();
                                }
                                searchViewModel.setOverlay(OverlayType.CONTROLS, autoMode);
                                result = true;
                            } else if (!KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.ACTION)) {
                                // While navigating, FAST_FORWARD and REWIND do nothing and return
                                // false, so the key passes on.
                                if (KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.MEDIA_FAST_FORWARD)) {
                                    if (!this.isNavigating) {
                                        searchViewModel.seek(30000L);
                                    }
                                    result = !this.isNavigating;
                                } else if (!KeyCode.matches(AppHelpersKt.toHighBits(event.getKeyCode()), KeyCode.MEDIA_REWIND)) {
                                    // Any key not matched above is left unconsumed.
                                    result = false;
                                } else {
                                    if (!this.isNavigating) {
                                        searchViewModel.seek(-10000L);
                                    }
                                    result = !this.isNavigating;
                                }
                            } else {
                                this.onAction.invoke();
                                result = true;
                            }
                        } else {
                            searchViewModel.cycleChannel(-1);
                            result = true;
                        }
                    }
                } else {
                    // CENTER/ENTER priority runs: selected tile, then multi-tile layout, then
                    // navigation state, then play/pause. The first two checks read uiState, while
                    // the overlay check below reads the view model state.
                    if (((PlayerUiState) stateFlow.getValue()).selectedTile != null) {
                        searchViewModel.refreshSelection();
                    } else if (((PlayerUiState) stateFlow.getValue()).layout.isMultiTile()) {
                        searchViewModel.openSources();
                    } else if (this.isNavigating) {
                        // A press while any overlay is up goes to resetState instead of reopening
                        // controls.
                        if (((PlayerUiState) state.getValue()).overlay == OverlayType.NONE) {
                            searchViewModel.setOverlay(OverlayType.CONTROLS, defaultMode);
                        } else {
                            searchViewModel.resetState();
                        }
                    } else {
                        ((PlayerHolderImpl) playerHolder).togglePlayPause();
                        searchViewModel.setOverlay(OverlayType.CONTROLS, autoMode);
                    }
                    result = true;
                }
            } else {
                // if channel overlay is open: intercept left/right for tab navigation
                OverlayType panelOverlay = ((PlayerUiState) stateFlow.getValue()).overlay;
                // Default target kind. Each switch below either keeps it, replaces it, or sets
                // null to mean the key is consumed with no level change.
                ContentKind newKind = ContentKind.CATEGORIES;
                AnimatedValue tab = this.tabState;
                if (panelOverlay == OverlayType.CHANNELS) {
                    long key = AppHelpersKt.toHighBits(event.getKeyCode());
                    if (KeyCode.matches(key, KeyCode.RIGHT)) {
                        ContentKind value = (ContentKind) tab.getValue();
                        // RIGHT acts only when the tab is CHANNELS or equals the zapper kind in
                        // uiState; otherwise it falls through and ends unconsumed.
                        if (value == ContentKind.CHANNELS || (ContentKind) tab.getValue() == ((PlayerUiState) stateFlow.getValue()).zapper.kind) {
                            if ((ContentKind) tab.getValue() == ContentKind.CHANNELS) {
                                try {
                                    CoroutineState.cancel(timerState);
                                } catch (Throwable ignored) {}
                                // On the channels tab, RIGHT closes the panel through resetState
                                // after cancelling timerJob.
                                searchViewModel.resetState();
                                return consumed;
                            }
                            // The zapper is re-read from the view model state. Ordinal 1 moves to
                            // CHANNELS, ordinal 2 keeps CATEGORIES, and ordinal 0 gives null,
                            // which consumes the key unchanged. Any other ordinal reaches
                            // throwDefault and invoke returns null.
                            ChannelGroupState zapper = ((PlayerUiState) state.getValue()).zapper;
                            ContentKind kind = zapper.kind;
                            switch (kind.ordinal()) {
                                case 0:
                                    newKind = null;
                                    break;
                                case 1:
                                    newKind = ContentKind.CHANNELS;
                                    break;
                                case 2:
                                    break;
                                default:
                                    MediaCallbackAdapter.throwDefault();
                                    return null;
                            }
                            if (newKind == null) {
                                return consumed;
                            }
                            // Writes the chosen kind into a copy of the zapper and stores a new
                            // state holding it.
                            state.updateState(null, PlayerUiState.copy((PlayerUiState) state.getValue(), null, null, null, null, null, null,
                                    ChannelGroupState.copy(zapper, newKind, null, null, null, null, null, null, null, false, 510), null, null,
                                    null, 0.0F, null, null, 0, null, null, null, null, null, null, null, null, 16777151));
                            return consumed;
                        }
                    }
                }
                if (((PlayerUiState) stateFlow.getValue()).overlay == OverlayType.CHANNELS) {
                    long key = AppHelpersKt.toHighBits(event.getKeyCode());
                    // LEFT steps back only when the tab equals the zapper kind. showViewer runs
                    // first, and it runs even when no kind change follows.
                    if (KeyCode.matches(key, KeyCode.LEFT) && (ContentKind) tab.getValue() == ((PlayerUiState) stateFlow.getValue()).zapper.kind) {
                        searchViewModel.showViewer();
                        ChannelGroupState zapper3 = ((PlayerUiState) state.getValue()).zapper;
                        ContentKind kind2 = zapper3.kind;
                        // Mirrors the RIGHT switch: ordinal 0 keeps CATEGORIES, ordinal 1 goes to
                        // GROUPS, and ordinal 2 gives null and just consumes the key.
                        switch (kind2.ordinal()) {
                            case 0:
                                break;
                            case 1:
                                newKind = ContentKind.GROUPS;
                                break;
                            case 2:
                                newKind = null;
                                break;
                            default:
                                MediaCallbackAdapter.throwDefault();
                                return null;
                        }
                        if (newKind != null) {
                            state.updateState(null, PlayerUiState.copy((PlayerUiState) state.getValue(), null, null, null, null, null, null,
                                    ChannelGroupState.copy(zapper3, newKind, null, null, null, null, null, null, null, false, 510), null, null,
                                    null, 0.0F, null, null, 0, null, null, null, null, null, null, null, null, 16777151));
                            // Emptiness is judged on the zapper captured before the kind update.
                            // When it is empty, the old tuneJob is cancelled and a new task is
                            // launched and stored in its place.
                            if (zapper3.items.isEmpty()) {
                                TaskHandle tuneJob = searchViewModel.tuneJob;
                                if (tuneJob != null) {
                                    tuneJob.cancel(null);
                                }
                                // Re-reads the state so the kind written just above is kept, and
                                // sets the zapper's boolean argument to true before the task
                                // starts.
                                state.updateState(null, PlayerUiState.copy((PlayerUiState) state.getValue(), null, null, null, null, null, null,
                                        ChannelGroupState.copy(((PlayerUiState) state.getValue()).zapper, null, null, null, null, null, null, null, null,
                                                true, 255), null, null, null, 0.0F, null, null, 0, null, null, null, null, null,
                                        null, null, null, 16777151));
                                searchViewModel.tuneJob = Coroutines.launch(ViewModelScopes.of(searchViewModel), null, null,
                                        new CoroutineBlock(3, null, searchViewModel), 3);
                            }
                        }
                        return consumed;
                    }
                }
                // With overlaySource BACK and a key in timeKeys, showViewer is called, but result
                // stays false so the key still reaches other handlers.
                if (((PlayerUiState) stateFlow.getValue()).overlaySource == ViewerMode.BACK) {
                    Set timeKeys = PlayerScreenKt.timeKeys;
                    long key = AppHelpersKt.toHighBits(event.getKeyCode());
                    if (timeKeys.contains(new KeyCode(key))) {
                        searchViewModel.showViewer();
                    }
                }
                result = false;
            }
            return result;
        }
        return Boolean.FALSE;
    }
}
