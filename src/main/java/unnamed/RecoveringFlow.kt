@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.ThrowingCollector

/**
 * Recovery runs exactly once per collect, whether the delegate completes or fails.
 */
class RecoveringFlow<T>(
    val delegate: Flow<T>,
    val recovery: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            delegate.collect(collector)
        } catch (e: Throwable) {
            // The action gets the failure first, then the failure is rethrown.
            invokeSuspendingCatching(ThrowingCollector(e), recovery, e)
            throw e
        }
        // Normal completion: the action runs with a null cause.
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            recovery(safeCollector, null)
        } finally {
            // Runs even when the action throws, so the wrapper is released on every exit.
            safeCollector.releaseIntercepted()
        }
    }
}

// kotlinx-coroutines' invokeSafely (private there): a different failure from the action keeps the
// original cause as suppressed.
private suspend fun <T> invokeSuspendingCatching(
    collector: FlowCollector<T>,
    action: suspend FlowCollector<T>.(cause: Throwable?) -> Unit,
    cause: Throwable?,
) {
    try {
        action(collector, cause)
    } catch (e: Throwable) {
        if (cause !== null && cause !== e) e.addSuppressed(cause)
        throw e
    }
}
