/*
 * Runs one of four voice-search steps on a SpeechRecognizerHelper, chosen by step, and always
 * returns Unit. Step 0 tears down the recognizer and resets state. Step 1 stops an active
 * listening session. Step 2 checks availability, replaces any previous recognizer and starts
 * listening. Any other step tears down and records a microphone-permission failure. Every state
 * change goes through the helper's MutableStateFlow. Failures while creating or starting the
 * recognizer are caught, logged and passed to reportError.
 */
package unnamed;

import android.speech.SpeechRecognizer;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VoiceSearchAction implements Function0 {
    public final int step;
    public final SpeechRecognizerHelper viewModel;

    public VoiceSearchAction(SpeechRecognizerHelper speechRecognizerHelper, int step) {
        this.step = step;
        this.viewModel = speechRecognizerHelper;
    }

    @Override
    public final Object invoke() {
        int i = this.step;
        Unit unit = Unit.INSTANCE;
        SpeechRecognizerHelper speechRecognizerHelper = this.viewModel;
        switch (i) {
            case 0:
                speechRecognizerHelper.destroyRecognizer();
                speechRecognizerHelper.state.setValue(new VoiceState(null, null, null, 15));
                return unit;
            case 1:
                // Acts only while the phase is Listening; in any other phase the call does
                // nothing.
                if (((VoiceState) speechRecognizerHelper.state.getValue()).phase == VoicePhase.Listening) {
                    MutableStateFlow mutableState = speechRecognizerHelper.state;
                    Object value;
                    VoiceState voiceState;
                    // Retries the compare-and-set until no other update lands between the read and
                    // the write, moving the phase to Working.
                    do {
                        value = mutableState.getValue();
                        voiceState = (VoiceState) value;
                    } while (!mutableState.compareAndSet(value, VoiceState.copy(voiceState, VoicePhase.Working, null, 0.0f, 10)));
                    // Errors from stopListening are ignored; the phase has already moved to
                    // Working.
                    try {
                        SpeechRecognizer speechRecognizer = speechRecognizerHelper.speechRecognizer;
                        if (speechRecognizer != null) {
                            speechRecognizer.stopListening();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return unit;
            case 2:
                // This check runs before destroyRecognizer, so an unavailable service is reported
                // without this step tearing down the current recognizer.
                if (!SpeechRecognizer.isRecognitionAvailable(speechRecognizerHelper.context)) {
                    speechRecognizerHelper.reportError("This device has no voice recogniser installed.");
                    return unit;
                }
                // Any previous recognizer is destroyed before a new one is created, and the state
                // is reset to Starting.
                speechRecognizerHelper.destroyRecognizer();
                speechRecognizerHelper.state.setValue(new VoiceState(VoicePhase.Starting, null, null, 14));
                Object createSpeechRecognizer;
                try {
                    createSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(speechRecognizerHelper.context);
                } catch (Throwable e) {
                    // A thrown error becomes a Failure value, which the instanceof check below
                    // turns into a null recognizer. A null returned by createSpeechRecognizer
                    // takes the same error path.
                    createSpeechRecognizer = new Failure(e);
                }
                Throwable error = ResultUnwrapper.throwableOf(createSpeechRecognizer);
                if (error != null) {
                    AppLogger.log(LogLevel.WARN, "[search] could not create the speech recogniser", error);
                }
                SpeechRecognizer recognizer = (SpeechRecognizer) (createSpeechRecognizer instanceof Failure ? null : createSpeechRecognizer);
                if (recognizer == null) {
                    speechRecognizerHelper.reportError("Voice search could not start. Try again.");
                    return unit;
                }
                // The recognizer is stored on the helper and given its listener before listening
                // starts, so the listener is in place when startListening begins.
                speechRecognizerHelper.speechRecognizer = recognizer;
                recognizer.setRecognitionListener(speechRecognizerHelper.listener);
                Object startListening;
                try {
                    recognizer.startListening(speechRecognizerHelper.createRecognizerIntent());
                    startListening = unit;
                } catch (Throwable e) {
                    startListening = new Failure(e);
                }
                Throwable startError = ResultUnwrapper.throwableOf(startListening);
                if (startError == null) {
                    return unit;
                }
                // When startListening throws, the error is logged and then reported to the user.
                AppLogger.log(LogLevel.WARN, "[search] the speech recogniser refused to start", startError);
                speechRecognizerHelper.reportError("Voice search could not start. Try again.");
                return unit;
            default:
                speechRecognizerHelper.destroyRecognizer();
                // Sets the Failed phase with the permission message after tearing down any
                // recognizer.
                speechRecognizerHelper.state.setValue(new VoiceState(VoicePhase.Failed, null, "Voice search needs permission to use the microphone.", 6));
                return unit;
        }
    }
}
