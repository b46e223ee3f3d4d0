/*
 * Manages voice search with Android speech recognition. It keeps a MutableStateFlow of VoiceState,
 * wrapped in stateReader, plus the current recognizer, a VoiceSearchListener bound to this helper
 * and a Handler on the main looper. reportError tears down the recognizer and then publishes a
 * Failed state that carries the message. runOnMainThread runs a block right away when already on
 * the main looper, and posts it through the handler otherwise. One intent builder sets up
 * free-form recognition with partial results. The other adds a spoken prompt and returns null when
 * no activity can handle it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class SpeechRecognizerHelper {
    private static final SpeechRecognizerHelperCompanion Companion = new SpeechRecognizerHelperCompanion();
    public final Context context;
    public final Handler mainHandler;
    public final MutableStateFlow state;
    public final StateFlowWrapper stateReader;
    public SpeechRecognizer speechRecognizer;
    public final VoiceSearchListener listener;

    public SpeechRecognizerHelper(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.state = AnimationSpecs.createState(new VoiceState(null, null, null, 15));
        this.stateReader = new StateFlowWrapper(this.state);
        this.listener = new VoiceSearchListener(this);
    }

    public final void reportError(String message) {
        // The recognizer is destroyed and its field cleared before the Failed state is published.
        this.destroyRecognizer();
        VoiceState errorState = new VoiceState(VoicePhase.Failed, null, message, 6);
        this.state.setValue(errorState);
    }

    public final Intent createRecognizerIntent() {
        Intent intent;
        // The intent asks for a single result with partial results turned on. It treats 1200 ms of
        // silence as both complete and possibly complete input.
        intent = (new Intent("android.speech.action.RECOGNIZE_SPEECH")).putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.PARTIAL_RESULTS", true).putExtra("android.speech.extra.MAX_RESULTS", 1).putExtra("calling_package", this.context.getPackageName()).putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", 1200L).putExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS", 1200L);
        intent.getClass();
        return intent;
    }

    public final void runOnMainThread(Function0 block) {
        // On the main looper the block finishes before this method returns. From any other thread
        // it runs later, wrapped in an ActionRunnable.
        if (UiHelpers.equalsNullable(Looper.myLooper(), Looper.getMainLooper()) == true) {
            block.invoke();
            return;
        }

        ActionRunnable action = new ActionRunnable(6, block);
        this.mainHandler.post(action);
    }

    public final Intent createPromptIntent() {
        Intent intent = (new Intent("android.speech.action.RECOGNIZE_SPEECH")).putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form").putExtra("android.speech.extra.PROMPT", "Say a film, series or channel");
        intent.getClass();
        // The intent is returned only when some activity resolves it, so a null result means voice
        // input cannot be launched.
        return intent.resolveActivity(this.context.getPackageManager()) == null ? null : intent;
    }

    public final void destroyRecognizer() {
        SpeechRecognizer recognizer = this.speechRecognizer;
        // The field is cleared before cancel and destroy, so it ends up null even if either call
        // throws. Any such Throwable is swallowed.
        this.speechRecognizer = null;

        try {
            if (recognizer != null) {
                recognizer.cancel();
            }

            if (recognizer != null) {
                recognizer.destroy();
            }
        } catch (Throwable ignored) {
        }
    }
}
