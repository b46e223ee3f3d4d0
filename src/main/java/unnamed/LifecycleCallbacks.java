/*
 * Reacts to lifecycle events in one of three ways chosen by kind. Kind 0 copies the event's target
 * state into an EntryHost and, once the host has a root, into each entry's state before refreshing
 * it. Kind 1 handles a LiveTvViewModel around stop and start. It uses manualTuning to mark a stop
 * taken while the model owned the player pane, and isFirstLaunch to record whether playback was
 * playing or buffering then. Any other kind records in a ForegroundTracker whether the owner is
 * started.
 */
package unnamed;

import androidx.media3.common.Player;

import java.util.Iterator;

// Lifecycle listener whose reaction to an event depends on kind.
public final class LifecycleCallbacks implements LifecycleEventListener {
    public final int kind;
    public final Object target;

    public LifecycleCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(LifecycleObserver lifecycleObserver, LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            case 0: {
                EntryHost entryHost = (EntryHost) this.target;
                // Host state is updated even when root is null. Only the per-entry loop is
                // skipped.
                entryHost.hostState = lifecycleEvent.targetState();
                if (entryHost.root == null) return;
                Iterator it = ListOps.toArrayList(entryHost.entries).iterator();
                while (it.hasNext()) {
                    HostEntry hostEntry = (HostEntry) it.next();
                    EntryState entryState = hostEntry.state;
                    entryState.target.lifecycleState = lifecycleEvent.targetState();
                    entryState.hostState = lifecycleEvent.targetState();
                    entryState.refresh();
                }
                return;
            }
            case 1: {
                LiveTvViewModel liveTvViewModel = (LiveTvViewModel) this.target;
                PlayerController playerController = liveTvViewModel.playerHolder;
                switch (lifecycleEvent) {
                    case ON_START:
                        // Acts only when this model still owns the player pane and the ON_STOP
                        // branch below set manualTuning. The flag is cleared before the playback
                        // check.
                        if (((PlayerPaneController) playerController).playerPane == liveTvViewModel && liveTvViewModel.manualTuning) {
                            liveTvViewModel.manualTuning = false;
                            if (!liveTvViewModel.isFirstLaunch) return;
                            liveTvViewModel.isFirstLaunch = false;
                            // Sync action 3 is launched only if playback was active at stop time,
                            // and isFirstLaunch is cleared first.
                            CoroutineLauncher.launch(ViewModelScopes.of(liveTvViewModel), null, null, new PlayerSyncAction(liveTvViewModel, null, 3), 3);
                            return;
                        }
                        return;
                    case ON_STOP:
                        PlayerPaneController playerPaneController = (PlayerPaneController) playerController;
                        // Returns early when another pane owns the player or manualTuning is
                        // already set, so repeated ON_STOP events run the teardown once.
                        if (playerPaneController.playerPane != liveTvViewModel || liveTvViewModel.manualTuning) {
                            return;
                        }
                        liveTvViewModel.manualTuning = true;
                        liveTvViewModel.cancelJobs();
                        PlaybackState playbackState = ((PlayerUiState) liveTvViewModel.stateFlow.state.getValue()).playerState;
                        // Records whether playback was playing or buffering, which the ON_START
                        // branch reads to decide whether to relaunch sync.
                        liveTvViewModel.isFirstLaunch = playbackState.playing || playbackState.buffering;
                        CoroutineLauncher.launch(ViewModelScopes.of(liveTvViewModel), null, null, new PlayerSyncAction(liveTvViewModel, null, 2), 3);
                        Job job = playerPaneController.playerController;
                        if (job != null) {
                            job.i(null);
                        }
                        for (ExoPlaybackController exoPlaybackController : playerPaneController.panes) {
                            if (exoPlaybackController.player != null) {
                                // Panes whose shared state has releaseOnStop set are stopped. The
                                // other panes only have their player paused.
                                if (((PlaybackState) exoPlaybackController.sharedPlayerState.state.getValue()).releaseOnStop) {
                                    exoPlaybackController.stop();
                                } else {
                                    Player player = exoPlaybackController.player;
                                    if (player != null) {
                                        player.pause();
                                    }
                                }
                            }
                        }
                        return;
                    default:
                        return;
                }
            }
            default: {
                ForegroundTracker foregroundTracker = (ForegroundTracker) this.target;
                // Only ON_START and ON_STOP change started. Other events leave it as is.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    foregroundTracker.started = true;
                    return;
                } else {
                    if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                        foregroundTracker.started = false;
                        return;
                    }
                    return;
                }
            }
        }
    }
}
