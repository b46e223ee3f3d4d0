/*
 * Variant 0 merges several flows into a stream of their latest values; any other variant retries a
 * focus request. The merge launches one collector per source in the given scope. Each collector
 * sends indexed updates into a shared channel, and the channel closes when the last source
 * finishes. The loop reads updates in batches and, once every source has produced a value, hands
 * the current values to the transform.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

class FlowMergeLambda(
    private val variant: Int,
    private val sources: Array<Flow<Any?>>,
    private val onEmpty: () -> Array<Any?>?,
    private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>,
    private val controller: InputController?,
    private val focusTarget: FocusTarget,
    private val busyState: ValueState,
    private val failedState: ValueState,
) {
    suspend fun invoke(scope: CoroutineScope): Any? =
        if (variant == 0) invokeMerge(scope) else invokeRetry()

    suspend fun invokeMerge(scope: CoroutineScope): Any? {
        val n = sources.size
        if (n == 0) return Unit
        val latestValues = arrayOfNulls<Any?>(n)
        // The marker lets the loop spot each source's first value, so leftToEmit drops once per
        // source.
        latestValues.fill(FlowSymbols.UNINITIALIZED)
        val channel = Channel<IndexedUpdate>(n)
        val emittedCounter = AtomicInteger(n)
        for (index in 0 until n) {
            scope.launch {
                try {
                    sources[index].collect { value -> channel.send(IndexedUpdate(index, value)) }
                } finally {
                    // the last source to finish closes the channel
                    if (emittedCounter.decrementAndGet() == 0) channel.close()
                }
            }
        }
        val seenCounts = ByteArray(n)
        var iteration: Byte = 0
        var leftToEmit = n
        while (true) {
            iteration = (iteration + 1).toByte()
            // Suspends for the first update of a batch; the merge ends once the channel is closed
            // and drained.
            var update = channel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = update.index
                val previous = latestValues[index]
                latestValues[index] = update.value
                if (previous === FlowSymbols.UNINITIALIZED) leftToEmit--
                // a second value from the same source ends this batch
                if (seenCounts[index] == iteration) break
                seenCounts[index] = iteration
                update = channel.tryReceive().getOrNull() ?: break
            }
            if (leftToEmit == 0) {
                // When onEmpty returns an array, the values are copied into it; otherwise the
                // working array itself is passed, and later batches keep changing it.
                val results = onEmpty.invoke()
                if (results == null) {
                    transform.invoke(collector, latestValues)
                } else {
                    latestValues.copyInto(results)
                    transform.invoke(collector, results)
                }
            }
        }
        return Unit
    }

    suspend fun invokeRetry(): Any? {
        var attempt = 0
        val n = 10
        // retries up to n times, waiting a frame after each failure
        while (attempt < n) {
            val result = runCatching { FocusTarget.request(focusTarget) }
            if (result.isFailure) {
                FrameClocks.from(coroutineContext).awaitFrame { }
                attempt++
                continue
            }
            controller?.activate()
            return Unit
        }
        // This runs only after 10 failed requests; on success, neither state is touched.
        busyState.setValue(false)
        setFlag(failedState, true)
        return Unit
    }
}
