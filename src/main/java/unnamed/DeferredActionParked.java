/*
 * Runs one cleanup step, chosen by an integer kind, on a target object whose type depends on that
 * kind. The constructor fixes both fields, so a given instance always repeats the same cleanup
 * each time dispose() runs. dispose() casts target only inside the matching case, so a wrong
 * pairing fails with ClassCastException at dispose time, not at construction. Kinds 0 to 12 have
 * their own cases, and any other value falls to the ResumeHost branch.
 */
package unnamed;

// The dispose cases of DeferredAction (an R8-merged class): DisposableEffect dispose actions over classes the tree
// lacks (DisposeAction, ResultHolder, ActivityResultRecord, DialogWrapper...). Out of the build (README).
// Move a member back to DeferredAction.java once it compiles there.

import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Window;

import java.util.LinkedHashMap;
import java.util.List;

final class DeferredActionParked implements DisposeAction {

    /**
     * Picks the case in dispose(); values outside 0 to 12 go to the default branch.
     */
    public final int kind;

    /**
     * Only case 11 checks it for null; every other case dereferences it directly.
     */
    public final Object target;

    public DeferredActionParked(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        int kind = this.kind;
        Object target = this.target;

        switch(kind) {
            // Unregisters one activity-result key from its registry and drops whatever results are
            // still waiting for it.
            case 0:
                ResultHolder resultHolder = (ResultHolder) target;

                ActivityResultRecord activityResultRecord = resultHolder.launcher;
                // Without a launcher record there is no key to work with, so this case only logs a
                // warning and stops.
                if (activityResultRecord == null) {
                    Logger2.warn("Launcher has not been initialized");
                    return;
                }

                ActivityResultRegistry registry = activityResultRecord.registry;
                String key = activityResultRecord.key;
                Bundle pendingResultBundle = registry.pendingResultBundle;
                LinkedHashMap pendingResultMap = registry.pendingResultMap;
                // Throws NullPointerException here if the key is null, before any registry map is
                // changed.
                key.getClass();

                // A key that is still in launchedKeys keeps its request-code mappings. Any other
                // key loses both directions of the key-to-request-code mapping.
                if (!registry.launchedKeys.contains(key)) {
                    Integer requestCode = (Integer) registry.keyToRequestCode.remove(key);
                    if (requestCode != null) {
                        registry.requestCodeToKey.remove(requestCode);
                    }
                }
                // The callback entry is removed whether or not the key was launched.
                registry.callbacks.remove(key);
                // Pending results are removed from both the in-memory map and the Bundle, and each
                // removal logs the key and the dropped value.
                if (pendingResultMap.containsKey(key)) {
                    Log.w("ActivityResultRegistry",
                            StringBuilders.of("Dropping pending result for request ", key, ": ")
                                    .append(pendingResultMap.get(key)).toString());
                    pendingResultMap.remove(key);
                }
                if (pendingResultBundle.containsKey(key)) {
                    Log.w("ActivityResultRegistry",
                            "Dropping pending result for request " + key + ": "
                                    + (PendingResult) BundleHelpers.getParcelable(pendingResultBundle, key, PendingResult.class));
                    pendingResultBundle.remove(key);
                }
                // The release call happens only when a lifecycle container is recorded for this
                // key.
                if (registry.lifecycleContainers.get(key) != null) {
                    LifecycleContainers.release();
                }
                return;
            case 1:
                DialogWrapper dialogWrapper = (DialogWrapper) target;
                // The dialog is dismissed before its controller is released.
                dialogWrapper.dismiss();
                dialogWrapper.dialogController.release();
                return;
            case 2:
                OverlayView overlayView = (OverlayView) target;

                // The overlay is detached and its tag cleared before removeViewImmediate takes it
                // out of the window manager synchronously.
                overlayView.detach();
                overlayView.setTag(2131230913, null);
                overlayView.wm.removeViewImmediate(overlayView);
                return;
            case 3:
                ViewActionScope viewActionScope = (ViewActionScope) target;

                ActionCallbackHolder callbackHolder = viewActionScope.callbackHolder;

                ActionCallback callback = callbackHolder.callback;

                // Cancels any pending callback and clears its holder first, then finishes an
                // active ActionMode. The field is set to null in both cases.
                if (callback != null) {
                    callback.cancel();
                }
                callbackHolder.clear();
                ActionMode actionMode = viewActionScope.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                viewActionScope.actionMode = null;
                return;
            case 4:
                StateHolderScope stateHolderScope = (StateHolderScope) target;
                StateValue stateValue = (StateValue) stateHolderScope.state.getValue();
                // A null value leaves the switch through break, which ends dispose() without
                // closing anything.
                if (stateValue == null) break;
                stateValue.close();
                return;
            case 5:
                ((ActionHolder) target).action.invoke();
                return;
            case 6:
                ((SelectionState) target).reset();
                return;
            // This case only drops the reference to the pending job; the shown code does not
            // cancel the job.
            case 7:
                ((PendingHolder) target).pendingJob = null;
                return;
            case 8:
                ProgrammeInfo programmeInfo = (ProgrammeInfo) target;
                // The waiter is marked inactive before its reference is cleared, so anything still
                // holding it sees active set to false.
                WaitQueue waitQueue = programmeInfo.waiter;
                if (waitQueue != null) {
                    waitQueue.active = false;
                }
                programmeInfo.waiter = null;
                return;
            case 9:
                ((StreamState) target).closed = true;
                return;
            case 10:
                SearchViewModel searchViewModel = (SearchViewModel) target;

                PlayerPaneController playerHolder = (PlayerPaneController) searchViewModel.playerHolder;

                // Throws NullPointerException here if the view model has no player holder.
                playerHolder.getClass();

                // Only the view model that owns the player pane hands over: it clears the pane and
                // snapshots the playback state and track list. It then launches an IndexRebuildJob
                // in its own scope, resets its source, cancels its jobs and stops the player. Any
                // other view model only cancels its four jobs and calls cancelJobs().
                if (playerHolder.playerPane == searchViewModel) {
                    playerHolder.playerPane = null;
                    PlaybackState playbackState = (PlaybackState) playerHolder.volumeStateFlow.flow.getValue();

                    List playlist = (List) playerHolder.trackStateFlow.flow.getValue();

                    ChannelLinkRequest idRequest = searchViewModel.currentSource;

                    String viewArgsId = searchViewModel.pendingTitle;

                    CoroutineScope coroutineScope = ViewModelKt.scopeOf(searchViewModel);

                    // The job is built from the source and title read just above, before
                    // requestSource(null, true) runs below.
                    IndexRebuildJob indexRebuildJob = new IndexRebuildJob(searchViewModel, playbackState, idRequest, viewArgsId, playlist, null, 6);
                    int runMode = 3;
                    CoroutineLauncher.launch(coroutineScope, null, null, indexRebuildJob, runMode);
                    searchViewModel.requestSource(null, true);
                    Job watchJob = searchViewModel.watchJob;
                    if (watchJob != null) {
                        watchJob.cancel(null);
                    }

                    Job controlsHideJob = searchViewModel.controlsHideJob;
                    if (controlsHideJob != null) {
                        controlsHideJob.cancel(null);
                    }

                    Job sourceWatchJob = searchViewModel.sourceWatchJob;
                    if (sourceWatchJob != null) {
                        sourceWatchJob.cancel(null);
                    }

                    Job sourceJob = searchViewModel.sourceJob;
                    if (sourceJob != null) {
                        sourceJob.cancel(null);
                    }

                    searchViewModel.cancelJobs();
                    // Playback stops last, after every job of the view model has been cancelled.
                    playerHolder.stopAll();
                } else {
                    Job watchJob = searchViewModel.watchJob;
                    if (watchJob != null) {
                        watchJob.cancel(null);
                    }

                    Job controlsHideJob = searchViewModel.controlsHideJob;
                    if (controlsHideJob != null) {
                        controlsHideJob.cancel(null);
                    }

                    Job sourceWatchJob = searchViewModel.sourceWatchJob;
                    if (sourceWatchJob != null) {
                        sourceWatchJob.cancel(null);
                    }

                    Job sourceJob = searchViewModel.sourceJob;
                    if (sourceJob != null) {
                        sourceJob.cancel(null);
                    }

                    searchViewModel.cancelJobs();
                }
                return;
            case 11:
                Window window = (Window) target;

                // A null window is accepted and skipped without error.
                if (window != null) {
                    int flags = 128;
                    window.clearFlags(flags);
                    return;
                }
                return;
            case 12:
                FavoriteStateFlow favoriteStateFlow = (FavoriteStateFlow) target;

                // The value is written only when one is present, so a flow that already holds null
                // gets no write.
                if ((EmptyCallback) favoriteStateFlow.getValue() != null) {
                    favoriteStateFlow.setValue(null);
                }
                return;
            default:
                ((ResumeHost) target).resume(null);
        }
    }
}
