package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCombiner(
    private val upstream: Flow<Any?>?,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Flow<Any?> {

    // Combines the values of all flows into the collector; the mode selects the
    // array factory and transform that are used.
    constructor(flows: Array<Flow<Any?>>, mode: Int) : this(null, flows, null, if (mode == 0) -1 else -2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // kind 0 combines upstream with first, using second as the three-argument combine
        // function. Otherwise upstream is forwarded through a collector built from first's
        // FilterState and second's FilterRule.
        when (kind) {
            0 -> {
                val combined = CombineTransform(second as Function3<Any?, Any?, Any?, Any?>, null, 9)
                combineFlows(collector, arrayOf(upstream!!, first as Flow<Any?>), LambdaInstances.arrayFactory, combined)
            }
            // Only mode 0 is special. Every other value uses the second factory and emitter pair.
            -1 -> {
                val flows = first as Array<Flow<Any?>>
                CoroutineUtils.combineInternal(
                    collector,
                    flows,
                    ArrayFactory(flows, 1),
                    ArrayEmitter(3, null, 0),
                )
            }
            -2 -> {
                val flows = first as Array<Flow<Any?>>
                CoroutineUtils.combineInternal(
                    collector,
                    flows,
                    ArrayFactory(flows, 2),
                    ArrayEmitter(3, null, 1),
                )
            }
            else -> upstream!!.collect(ForwardingCollector(collector, first as FilterState, second as FilterRule, 12))
        }
    }
}
