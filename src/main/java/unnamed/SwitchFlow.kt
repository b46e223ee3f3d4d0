/*
 * Wraps an upstream flow and, by kind, either runs block as a prefix emitter before collecting
 * upstream, or collects upstream through a transforming or aborting collector built around block.
 * The secondary constructor selects kind 0.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SwitchFlow(
    val upstream: EmitterScope,
    val block: suspend FlowCollector2.() -> Unit,
    val kind: Int,
) : EmitterScope {

    constructor(upstream: EmitterScope, block: suspend FlowCollector2.() -> Unit) : this(upstream, block, 0)

    override suspend fun collect(collector: FlowCollector2) {
        when (kind) {
            0 -> {
                // block emits through a SafeCollector bound to the current context, which is
                // released even if block throws. Upstream is collected only after block completes
                // normally.
                val safeCollector = SafeCollector(collector, coroutineContext)
                try {
                    safeCollector.block()
                } finally {
                    safeCollector.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> {
                upstream.collect(TransformingCollector(Ref(), collector, block, 5))
            }
            2 -> {
                val abortingCollector = AbortingCollector(block, collector)
                try {
                    upstream.collect(abortingCollector)
                } catch (e: AbortFlowException) {
                    // Only the abort raised by this collector ends the flow quietly
                    if (e.owner !== abortingCollector) {
                        throw e
                    }
                    // After this collector's own abort, the context is checked for cancellation
                    // before returning.
                    CoroutineSupport.checkNotCancelled(coroutineContext)
                }
            }
            3 -> {
                // Kinds 3 and above pass collector first plus a mode code, unlike the argument
                // order used for kind 2.
                upstream.collect(AbortingCollector(collector, block, 1))
            }
            else -> {
                upstream.collect(AbortingCollector(collector, block, 2))
            }
        }
    }
}
