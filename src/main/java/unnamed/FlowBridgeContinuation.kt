package unnamed

// mode 0 collects the source into the given collector, mode 1 collects it
// for the given producer scope.
class FlowBridgeContinuation(
    val source: EmitterScope,
    val content: ComposableContent,
    val mode: Int,
) {
    suspend fun run(collector: Any) {
        // Mode 0 requires a FlowCollector2 and other modes a WrappedCollector. Any other type
        // throws ClassCastException.
        when (mode) {
            // mode 0 passes a value holder, starting out empty, to the collecting adapter.
            // Other modes build a ScopedEventEmitter bridge.
            0 -> {
                val holder = ValueHolder()
                // The holder is set to the sentinel before collection starts, so the adapter never
                // sees an unset value.
                holder.value = Sentinels.NO_VALUE
                source.collect(DispatchLambda(holder, content, collector as FlowCollector2, 3))
            }
            else -> ButtonComposables.collectLatest(
                source,
                DispatchingSuspendLambda(content, ScopedEventEmitter(collector as WrappedCollector), null, 22),
            )
        }
    }
}
