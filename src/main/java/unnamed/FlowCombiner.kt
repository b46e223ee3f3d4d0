package unnamed

// Combines the values of all flows into the collector; the mode selects the
// array factory and transform that are used.
class FlowCombiner(
    val flows: Array<EmitterScope>,
    val mode: Int,
) : EmitterScope {
    override suspend fun collect(collector: FlowCollector2) {
        // Only mode 0 is special. Every other value uses the second factory and emitter pair.
        when (mode) {
            0 -> CoroutineUtils.combineInternal(
                collector,
                flows,
                ArrayFactory(flows, 1),
                ArrayEmitter(3, null, 0),
            )
            else -> CoroutineUtils.combineInternal(
                collector,
                flows,
                ArrayFactory(flows, 2),
                ArrayEmitter(3, null, 1),
            )
        }
    }
}
