@file:JvmName("AppHelpersKt")

package unnamed

import android.os.Bundle
import android.speech.SpeechRecognizer

/**
 * The recognizer's best guess from a results bundle: the first non-blank entry of
 * RESULTS_RECOGNITION, trimmed ("  hello " gives "hello"); null when there is none.
 */
fun getTopRecognitionResult(bundle: Bundle?): String? =
    bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        ?.firstOrNull { !it.isNullOrBlank() }
        ?.trim()
