/*
 * Requests focus twice, each time after waiting for the next frame, but only when enabled and
 * shouldFocus currently holds true.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

suspend fun CoroutineScope.retryLoop(
    shouldFocus: StateFlow<Boolean>,
    enabled: Boolean,
    focusRequester: FocusRequester
) {
    if (!enabled) return
    if (!shouldFocus.value) return
    // Both attempts run even when the first succeeds.
    for (attempt in 0..1) {
        withFrameNanos { }
        try {
            focusRequester.requestFocus()
        } catch (e: Throwable) {
            // failures are ignored
        }
    }
}
