/*
 * Logs the failed check, waits min(duration × 30000, maxDelayMs) milliseconds (for example, 60000
 * for duration 2 when the cap is higher), then returns true.
 */
package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class UnfinishedWorkCheck : suspend (FlowCollector<Any?>, Throwable, Long) -> Boolean {
    override suspend fun invoke(collector: FlowCollector<Any?>, t: Throwable, duration: Long): Boolean {
        WorkLog.get().error(WorkCheckDefaults.tag, "Cannot check for unfinished work", t)
        val delayMs = min(duration * 30000L, WorkCheckDefaults.maxDelayMs)
        delay(delayMs)
        return true
    }
}
