/*
 * Retries a saved action against a shared flag in one of two modes picked by kind. Kind 0 needs a
 * non-null flag, tries up to 30 times and ends by setting it null; other kinds need a true flag,
 * try up to 10 times and end by setting it false.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class RetryingFlagContinuation(private val flagState: StateHolder<Any?>, private val savedAction: CoroutineState, private val kind: Int) {

    suspend fun run() {
        if (kind == 0) {
            if (flagState.value == null) return
            var attempt = 0
            // Waits on the context's clock before each of up to 30 attempts.
            while (attempt < 30) {
                val clock = ContextClocks.from(coroutineContext)
                clock.await(DispatchFunction2(5))
                // runCatching turns any exception from perform into a result, so a failed attempt
                // moves on to the next one instead of propagating.
                val result = runCatching { CoroutineState.perform(savedAction) }
                if (result.isSuccess) {
                    flagState.value = null
                    return
                }
                attempt++
            }
            // Reached after 30 failures; the flag is cleared just as on success.
            flagState.value = null
        } else {
            if (flagState.value != true) return
            var attempt = 0
            // Up to 10 attempts, waiting on the context's clock after each failure.
            while (attempt < 10) {
                val result = runCatching { CoroutineState.perform(savedAction) }
                if (result.isSuccess) {
                    CursorUtil.setValue(flagState, false)
                    return
                }
                val clock = ContextClocks.from(coroutineContext)
                clock.await(RetryCallback(4))
                attempt++
            }
            flagState.value = false
        }
    }
}
