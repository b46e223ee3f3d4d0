/*
 * Feeds the given emitter from a captured value whose type depends on stateIndex. Cases 0–2 and
 * the default wrap the emitter in an adapter before collecting an upstream, case 3 runs inside a
 * child coroutine scope, cases 4 and 5 emit directly, and case 6 hands a wrapped collector to a
 * suspend block.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// Collects a different upstream source into the emitter, selected by stateIndex.
class Worker(
    private val stateIndex: Int,
    private val captured: Any?,
) : EmitterScope {
    override suspend fun invokeSuspend(emitter: FlowCollector2) {
        // Any stateIndex outside 0–6 takes the SourceFlow branch, so a mismatched captured value
        // fails at its cast.
        when (stateIndex) {
            0 -> (captured as Collector<*>).collect(ChannelMappingFlow(emitter, 11))
            1 -> (captured as SwitchFlow<*, *>).collect(ChannelMappingFlow(emitter, 21))
            2 -> (captured as SwitchFlow<*, *>).collect(ChannelMappingFlow(emitter, 22))
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val block = DispatchingSuspendLambda(captured as DebouncedRefreshCoroutine, emitter, null, 20) as suspend CoroutineScope.() -> Unit
                // coroutineScope returns only after the block and every child it launches
                // complete.
                coroutineScope(block)
            }
            4 -> {
                // Elements, nulls included, are emitted in array order; an empty array emits
                // nothing.
                val buf = captured as Array<*>
                var i = 0
                while (i < buf.size) {
                    emitter.emit(buf[i])
                    i++
                }
            }
            5 -> emitter.emit(captured)
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val block = captured as suspend (Any?) -> Unit
                // The wrapper is built with the caller's coroutineContext, so the block emits
                // through it rather than through the raw emitter.
                val safe = SafeCollector<Any?>(emitter, coroutineContext)
                try {
                    block.invoke(safe)
                } finally {
                    // The collector is released whether the block completes or throws.
                    safe.releaseIntercepted()
                }
            }
            else -> (captured as SourceFlow).collect(FlowMapper<Any?>(emitter, 20))
        }
    }
}
