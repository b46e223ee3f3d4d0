/*
 * Takes the provider's lock to get a usable text classifier. It reuses the cached one or loads a
 * new one within 300 ms, then runs the action with it under a 200 ms limit after releasing the
 * lock.
 */
package unnamed

import android.view.textclassifier.TextClassifier

internal suspend fun classifierTimeoutLambda(
    provider: ClassifierProvider,
    action: suspend (TextClassifier?) -> Any?
): Any? {
    val lock = provider.lock
    lock.lock(null)
    var classifier: TextClassifier?
    try {
        classifier = provider.classifier
        // Load a new classifier when none is cached or the cached one was destroyed
        if (classifier == null || classifier.isDestroyed) {
            classifier = ClassifierResults.unwrap(TimeLimits.run(300L, ProviderLambda(4, null, provider)))
        }
    } catch (error: Throwable) {
        // The lock is released before rethrowing, so a failed or timed-out load does not leave it
        // held.
        lock.unlock(null)
        throw error
    }
    lock.unlock(null)
    return TimeLimits.run(200L, ClassifierActionTask(classifier, action, null, 0))
}
