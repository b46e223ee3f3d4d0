/*
 * Collects in one of two ways chosen by kind. Kind 0 combines upstream with first, used as a
 * second flow, through the three-argument function in second. Any other kind forwards upstream
 * into a ForwardingCollector built from first and second.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCombiner(
    private val upstream: Flow<Any?>,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                val combined = CombineTransform(second as Function3<Any?, Any?, Any?, Any?>, null, 9)
                combineFlows(collector, arrayOf(upstream, first as Flow<Any?>), LambdaInstances.arrayFactory, combined)
            }
            else -> upstream.collect(ForwardingCollector(collector, first as FilterState, second as FilterRule, 12))
        }
    }
}
