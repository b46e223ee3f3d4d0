/*
 * Asks a TextClassifier to suggest a selection around the range packed in offset and returns the
 * suggestion as a SelectionRange. On API 31 and above, when the suggestion carries a
 * classification, it stores a ClassifiedSelection into the controller's classification while
 * holding the controller's mutex. Otherwise it hands classification to updateClassification. Label
 * 0 starts the work, 1 resumes after the lock is acquired, and 2 resumes after
 * updateClassification.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TextSelectionLambda(
    val offset: Long,
    completion: Continuation<Any>?,
    val stateHolder: SelectionController,
    val sourceText: CharSequence
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {

    /**
     * These fields carry the lock, controller, text and range across the mutex suspension for the
     * label 1 branch.
     */
    var lock: SuspendLock? = null
    var savedState: SelectionController? = null
    var savedText: CharSequence? = null
    var savedRange: Long = 0L
    var label: Int = 0
    var current: Any? = null

    override fun create(classifier: Any?, completion: Continuation<Any>?): Continuation<Any> {
        val lambda = TextSelectionLambda(offset, completion, stateHolder, sourceText)
        // The classifier argument is kept in current. Later the same field holds the TextSelection
        // across the lock.
        lambda.current = classifier
        return lambda
    }

    override fun invoke(classifier: Any?, continuation: Any?): Any? {
        return (create(classifier, continuation as Continuation<Any>?) as TextSelectionLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val range: Long
        val text: CharSequence
        val state: SelectionController
        val held: Lockable
        val selection: TextSelection
        when (label) {
            0 -> {
                ResultUtils.throwOnFailure(result)
                val classifier = current as TextClassifier
                val start = SelectionRange.start(offset)
                val end = SelectionRange.end(offset)
                text = sourceText
                val builder = TextSelection.Request.Builder(text, start, end)
                state = stateHolder
                val request = builder.setDefaultLocales(state.locales())
                val sdk = Build.VERSION.SDK_INT
                // The request option to include a classification exists only from API 31.
                if (sdk >= 31) {
                    request.setIncludeTextClassification(true)
                }
                selection = classifier.suggestSelection(request.build())
                range = Ranges.pack(selection.selectionStartIndex, selection.selectionEndIndex)
                // Without a classification in the selection, classify separately
                if (sdk < 31 || selection.textClassification == null) {
                    // Only the range is saved, because the label 2 branch only returns it.
                    savedRange = range
                    label = 2
                    if (stateHolder.updateClassification(sourceText, range, classifier, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return SelectionRange(range)
                }
                val mutex = state.mutex
                // Everything needed after the lock is stored before suspending, so label 1 can
                // restore it.
                current = selection
                lock = mutex
                savedState = state
                savedText = text
                savedRange = range
                label = 1
                if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                held = mutex
            }
            1 -> {
                range = savedRange
                text = savedText!!
                state = savedState!!
                held = lock!!
                selection = current as TextSelection
                ResultUtils.throwOnFailure(result)
            }
            2 -> {
                range = savedRange
                ResultUtils.throwOnFailure(result)
                return SelectionRange(range)
            }
            else -> {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            val textClassification = selection.textClassification
            // On this path the classification was checked as non-null before locking.
            val classified = ClassifiedSelection(text, range, textClassification!!)
            state.classification.setValue(classified)
        } finally {
            // Unlocking in finally keeps the mutex from staying held if building or storing the
            // classification throws.
            held.unlock(null)
        }
        return SelectionRange(range)
    }
}
