/*
 * Runs block in one of four ways chosen by mode: marking the flag of the signal block returns,
 * working on a fresh copy of the signal's map, plain invocation, or wrapping a collector in a
 * scoped session request.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

class MapCopySuspendLambda(
    val block: suspend (Any?) -> Any?,
    val mode: Int,
) {

    suspend fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val c = p1 as BooleanSignal
                val write = block(c) as BooleanSignal
                (write.holder.flag as AtomicBoolean).set(true)
                write
            }

            1 -> {
                val p1 = p1 as BooleanSignal
                // toMutableMap gives block a new map, so its edits leave p1's map untouched; the
                // copy is returned, not block's result.
                val copy = BooleanSignal(p1.asMap().toMutableMap(), false)
                block(copy)
                copy
            }

            2 -> {
                block(p1)
                // Mode 2 and all higher modes return Unit and discard block's result.
                Unit
            }
            else -> {
                val inst = SessionRequest(p1 as FlowCollector2, block, null, 21)
                CoroutineUtils.runScoped(inst)
                Unit
            }
        }
    }
}
