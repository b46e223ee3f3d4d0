/*
 * Converts the scope to a classifier, then has the delegate classify the stored text at its
 * offset.
 */
package unnamed

class ClassifierSuggestContinuation(private val offset: Long, private val delegate: TextClassificationTask, private val text: CharSequence) {

    suspend fun run(scope: Any?) {
        val classifier = ErrorUtils.toTextClassifier(scope)
        delegate.classify(text, offset, classifier)
    }
}
