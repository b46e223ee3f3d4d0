package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Search screen's voice entry: ConnectivityCallbackAction's default case on its own (that merged
 * class needs types the tree lacks). first is the search screen view model, second asks for a
 * permission (the screen's RequestPermission launcher).
 */
public final class VoiceSearchStart implements Function0 {
    public final SearchScreenViewModel first;
    public final ActivityResultLauncher<String> second;

    public VoiceSearchStart(SearchScreenViewModel first, ActivityResultLauncher<String> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        SearchScreenViewModel searchRepository = this.first;
        ActivityResultLauncher<String> authCallback = this.second;
        SpeechRecognizerHelper speechRecognizerHelper = searchRepository.speechHelper;
        // A result of 0 starts voice search on the main thread; any other result requests
        // the permission through the callback instead.
        if (ContextCompat.checkSelfPermission(speechRecognizerHelper.context, "android.permission.RECORD_AUDIO") == 0) {
            speechRecognizerHelper.getClass();
            speechRecognizerHelper.runOnMainThread(new VoiceSearchAction(speechRecognizerHelper, 2));
        } else {
            authCallback.launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
