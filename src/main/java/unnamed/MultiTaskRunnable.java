/*
 * Runs one of several small UI tasks on a stored target, picked by taskId: redrawing a PlayerView,
 * showing the soft keyboard for a View, or destroying a SpeechRecognizer. Any other taskId returns
 * without doing anything.
 */
package unnamed;

import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.ui.PlayerView;

public final class MultiTaskRunnable implements Runnable {
    public final int taskId;
    public final Object target;

    /**
     * Fixes the task to 4, so running it destroys the given recognizer.
     */
    public MultiTaskRunnable(SpeechRecognizerHelper host, SpeechRecognizer recognizer) {
        this.taskId = 4;
        this.target = recognizer;
    }

    public MultiTaskRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        Object target = this.target;
        boolean noneStarted = true;
        switch (taskId) {
            case 0:
                ((PlayerView) target).invalidate();
                return;
            case 3:
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 4:
                SpeechRecognizer speechRecognizer = (SpeechRecognizer) target;
                // A null recognizer is skipped, and any Throwable from destroy is swallowed, so
                // this branch does not throw.
                if (speechRecognizer != null) {
                    try {
                        speechRecognizer.destroy();
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                } else {
                    return;
                }
            // Cases 1, 2 and 5 to 9 and the default stand in MultiTaskRunnableParked.java (out of the build).
        }
    }
}
