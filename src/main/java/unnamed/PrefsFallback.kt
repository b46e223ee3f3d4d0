/*
 * Runs one of two two-argument steps chosen by kind. Kind 0 swaps scoped handles and returns the
 * new one. Other kinds handle a flow error: after an IOException the collector receives
 * BooleanSignal(true), and any other throwable propagates unchanged.
 */
package unnamed

import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

class PrefsFallback(private val kind: Int) {
    suspend operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val previous = first as ScopedHandle
                val next = second as ScopedHandle
                // The replaced handle is cancelled before the new one is passed on.
                (previous.owner.handle as CancelHandle).cancel(null)
                return next
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val collector = first as FlowCollector<Any?>
                val error = second as Throwable
                // Only I/O failures fall back; for other errors nothing is logged or emitted.
                if (error !is IOException) {
                    throw error
                }
                AppLogger.log(LogLevel.WARN, "[prefs] falling back to defaults", error)
                collector.emit(BooleanSignal(true))
                return Unit
            }
        }
    }
}
