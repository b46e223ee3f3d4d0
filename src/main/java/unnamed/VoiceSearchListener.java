/*
 * Feeds Android speech-recognizer callbacks into the SpeechRecognizerHelper's state flow as
 * VoiceState values. Progress callbacks (ready, speech start and end, partial results, sound
 * level) change single fields through compare-and-set loops. An update that lands between the read
 * and the write makes the loop retry instead of being overwritten. The terminal callbacks, onError
 * and onResults, first detach the recognizer from the helper and post it in a MultiTaskRunnable to
 * the main handler. They then replace the whole state.
 */
package unnamed;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VoiceSearchListener implements RecognitionListener {
    public final SpeechRecognizerHelper controller;

    public VoiceSearchListener(SpeechRecognizerHelper speechRecognizerHelper) {
        this.controller = speechRecognizerHelper;
    }

    @Override
    public final void onBeginningOfSpeech() {
        MutableStateFlow mutableState = this.controller.state;
        Object value;
        // In copy, a set bit in the last argument keeps the current field. So mask 14 changes only
        // the phase, to Listening.
        while (!mutableState.compareAndSet(value = mutableState.getValue(), VoiceState.copy((VoiceState) value, VoicePhase.Listening, null, 0.0f, 14))) {
        }
    }

    @Override
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override
    public final void onEndOfSpeech() {
        MutableStateFlow mutableState = this.controller.state;
        Object value;
        // Mask 10 sets the phase to Working and also resets the level to 0, so the meter drops
        // when speech ends.
        while (!mutableState.compareAndSet(value = mutableState.getValue(), VoiceState.copy((VoiceState) value, VoicePhase.Working, null, 0.0f, 10))) {
        }
    }

    @Override
    public final void onError(int i) {
        VoiceState voiceUnavailableState;
        SpeechRecognizerHelper speechRecognizerHelper = this.controller;
        SpeechRecognizer speechRecognizer = speechRecognizerHelper.speechRecognizer;
        // The field is cleared before posting, so later code sees no recognizer. The old instance
        // goes to the runnable to be handled on the main thread.
        speechRecognizerHelper.speechRecognizer = null;
        speechRecognizerHelper.mainHandler.post(new MultiTaskRunnable(speechRecognizerHelper, speechRecognizer));
        MutableStateFlow mutableState = speechRecognizerHelper.state;
        // Code 5 is SpeechRecognizer.ERROR_CLIENT, and it resets to an all-default state with no
        // message. Every other code becomes a Failed state with a message. For example, 1 and 2
        // are network timeout and network errors, 6 and 7 are speech timeout and no match, and
        // unlisted codes such as 10 get the generic text.
        if (i != 5) {
            switch (i) {
                case 1:
                case 2:
                    voiceUnavailableState = new VoiceState(VoicePhase.Failed, null, "Voice search needs a working internet connection.", 6);
                    break;
                case 3:
                    voiceUnavailableState = new VoiceState(VoicePhase.Failed, null, "The microphone could not be read.", 6);
                    break;
                case 4:
                case 11:
                    voiceUnavailableState = new VoiceState(VoicePhase.Failed, null, "The voice service is not answering. Try again.", 6);
                    break;
                case 6:
                case 7:
                    voiceUnavailableState = new VoiceState(VoicePhase.Failed, null, "Didn't catch that. Try again.", 6);
                    break;
                case 8:
                    voiceUnavailableState = new VoiceState(VoicePhase.Failed, null, "Voice search is busy. Try again in a moment.", 6);
                    break;
                case 9:
                    voiceUnavailableState = new VoiceState(VoicePhase.Failed, null, "Voice search needs permission to use the microphone.", 6);
                    break;
                default:
                    voiceUnavailableState = new VoiceState(VoicePhase.Failed, null, "Voice search stopped. Try again.", 6);
                    break;
            }
        } else {
            voiceUnavailableState = new VoiceState(null, null, null, 15);
        }
        // A plain setValue is used here because the terminal state replaces everything, including
        // any partial text.
        mutableState.setValue(voiceUnavailableState);
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // Partial results with no top hypothesis leave the state unchanged.
        String topRecognitionResult = AppHelpersKt.getTopRecognitionResult(bundle);
        if (topRecognitionResult != null) {
            MutableStateFlow mutableState = this.controller.state;
            Object value;
            // Mask 13 keeps the phase and level and replaces only the live text.
            while (!mutableState.compareAndSet(value = mutableState.getValue(), VoiceState.copy((VoiceState) value, null, topRecognitionResult, 0.0f, 13))) {
            }
        }
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        MutableStateFlow mutableState = this.controller.state;
        Object value;
        while (!mutableState.compareAndSet(value = mutableState.getValue(), VoiceState.copy((VoiceState) value, VoicePhase.Listening, null, 0.0f, 14))) {
        }
    }

    @Override
    public final void onResults(Bundle bundle) {
        String topRecognitionResult = AppHelpersKt.getTopRecognitionResult(bundle);
        SpeechRecognizerHelper speechRecognizerHelper = this.controller;
        SpeechRecognizer speechRecognizer = speechRecognizerHelper.speechRecognizer;
        speechRecognizerHelper.speechRecognizer = null;
        speechRecognizerHelper.mainHandler.post(new MultiTaskRunnable(speechRecognizerHelper, speechRecognizer));
        MutableStateFlow mutableState = speechRecognizerHelper.state;
        // A missing top result is reported like a no-match error. Otherwise the state resets to
        // defaults, keeping only the final text.
        mutableState.setValue(topRecognitionResult == null ? new VoiceState(VoicePhase.Failed, null, "Didn't catch that. Try again.", 6) : new VoiceState(null, topRecognitionResult, null, 13));
    }

    @Override
    public final void onRmsChanged(float f) {
        MutableStateFlow mutableState = this.controller.state;
        Object current;
        VoiceState voiceState;
        float max;
        do {
            current = mutableState.getValue();
            voiceState = (VoiceState) current;
            float f2 = voiceState.level;
            // Scale the dB reading to 0..1; the previous level decays so the meter falls off smoothly.
            if (Float.isNaN(f)) {
                max = f2 * 0.82f;
            } else {
                // Example: a 4 dB reading maps to (4 + 2) / 12 = 0.5. A previous level of 0.8
                // decays to 0.656, which wins the max. Readings at or below -2 dB map to 0, and at
                // or above 10 dB they map to 1.
                max = Math.max(CursorUtil.clamp((f - -2.0f) / 12.0f, 0.0f, 1.0f), Float.isNaN(f2) ? 0.0f : CursorUtil.clamp(f2, 0.0f, 1.0f) * 0.82f);
            }
        } while (!mutableState.compareAndSet(current, VoiceState.copy(voiceState, null, null, max, 11)));
    }
}
