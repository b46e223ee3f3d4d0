/*
 * Runs one deferred task chosen by taskId against target, casting target to the type that case
 * needs. Several cases pass target to a single static or listener method. One emits pause and stop
 * lifecycle events from a tracker's counters, one detaches a view from its parent, and one drains
 * queued text-input commands into input restarts and keyboard show or hide. Both fields must be
 * set before runParked is called, and a target of the wrong type throws ClassCastException.
 */
package unnamed;

// The cases of MultiTaskRunnable.java whose types exist nowhere in the tree or only in media3 1.11 (README); out of the build.
// Nothing built constructs these ids: 1 PreCacheHelper and 5 SphericalGLSurfaceView (R8 names of private members),
// 2 ProcessLifecycleTracker/ObserverRegistry, 6, 7 SurfaceHolderFrameWriter (media3-common 1.11), 8 ViewHost, 9 TextInputService
// (SyncSettings, ObjectVector, TextInputCommand, KeyboardController), the default WatchdogTimer (media3-transformer).

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.media3.common.video.SurfaceHolderFrameWriter;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.transformer.WatchdogTimer;
import androidx.media3.ui.PlayerView;

public abstract class MultiTaskRunnableParked {
    /**
     * Selects the branch; any value other than 1, 2, 5, 6, 7, 8 and 9 reaches the default, which
     * treats target as a WatchdogTimer listener.
     */
    public int taskId;
    public Object target;

    public final void runParked() {
        int taskId = this.taskId;
        Object target = this.target;
        boolean noneStarted = true;
        switch (taskId) {
            case 1:
                PreCacheHelper.a((PreCacheHelper) target);
                return;
            case 2:
                ProcessLifecycleTracker tracker = (ProcessLifecycleTracker) target;
                ObserverRegistry observerRegistry = tracker.registry;
                // Pause is sent only when resumedCount is zero, and pauseSent records it so a stop
                // can follow.
                if (tracker.resumedCount == 0) {
                    tracker.pauseSent = true;
                    observerRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (tracker.startedCount != 0) {
                    noneStarted = false;
                }
                // Stop needs startedCount at zero and a pause already sent, now or by an earlier
                // run. Example: resumed 0 and started 0 send ON_PAUSE then ON_STOP; resumed 1 and
                // started 0 send ON_STOP only if pauseSent was set before.
                if (noneStarted && tracker.pauseSent) {
                    observerRegistry.handleEvent(LifecycleEvent.ON_STOP);
                    tracker.stopSent = true;
                    return;
                }
                return;
            case 5:
                SphericalGLSurfaceView.a((SphericalGLSurfaceView) target);
                return;
            case 6:
                SurfaceHolderFrameWriter.z((SurfaceHolderFrameWriter) target);
                return;
            case 7:
                ((SurfaceHolderFrameWriter.Listener) target).onEnded();
                return;
            case 8:
                View attachedView = ((ViewHost) target).view;
                ViewParent parent = attachedView.getParent();
                // A view whose parent is not a ViewGroup, including one with a null parent, is
                // left in place.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(attachedView);
                    return;
                }
                return;
            case 9:
                TextInputService service = (TextInputService) target;
                SyncSettings settings = service.inputMethodManager;
                Boolean startInput = null;
                service.frameCallback = null;
                ObjectVector queue = service.commandQueue;
                View hostView = service.view;
                // When another view in the same window holds focus and is a text editor, the
                // queued commands are dropped without touching the keyboard or input.
                if (!hostView.isFocused()) {
                    View focused = hostView.getRootView().findFocus();
                    if (focused != null && focused.onCheckIsTextEditor()) {
                        queue.clear();
                        return;
                    }
                }
                Boolean showKeyboard = null;
                Object[] content = queue.content;
                int size = queue.size;
                // Commands apply in order and the last one wins. Ordinal 0 sets start and show,
                // ordinal 1 sets stop and hide, and ordinals 2 and 3 change show only while no
                // stop has been seen. Example: ordinal 1 followed by ordinal 2 still ends with
                // hide.
                for (int index = 0; index < size; index++) {
                    TextInputCommand command = (TextInputCommand) content[index];
                    int ordinal = command.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            startInput = Boolean.FALSE;
                            showKeyboard = startInput;
                        } else if (ordinal == 2 || ordinal == 3) {
                            if (!UiHelpers.equalsNullable(startInput, Boolean.FALSE)) {
                                showKeyboard = command == TextInputCommand.ShowKeyboard;
                            }
                        } else {
                            // An unknown ordinal leaves through throwDefault before the queue is
                            // cleared.
                            MediaCallbackAdapter.throwDefault();
                            return;
                        }
                    } else {
                        startInput = Boolean.TRUE;
                        showKeyboard = startInput;
                    }
                }
                boolean stopInput = false;
                queue.clear();
                // restartInput runs once whether the final start flag is TRUE or FALSE; a queue
                // that is empty or holds only ordinals 2 and 3 skips it.
                if (UiHelpers.equalsNullable(startInput, Boolean.TRUE)) {
                    ((InputMethodManager) ((InputMethodProvider) settings.inputMethodManager).getValue()).restartInput((View) settings.view);
                }
                if (showKeyboard != null) {
                    if (showKeyboard.booleanValue()) {
                        ((KeyboardController) ((KeyboardController) settings.keyboardController).delegate).show();
                    } else {
                        ((KeyboardController) ((KeyboardController) settings.keyboardController).delegate).hide();
                    }
                }
                if (UiHelpers.equalsNullable(startInput, Boolean.FALSE)) {
                    stopInput = true;
                }
                if (stopInput) {
                    ((InputMethodManager) ((InputMethodProvider) settings.inputMethodManager).getValue()).restartInput((View) settings.view);
                    return;
                }
                return;
            default:
                ((WatchdogTimer.Listener) target).onTimeout();
                return;
        }
    }
}
