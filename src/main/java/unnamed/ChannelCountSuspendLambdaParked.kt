/*
 * Unpacks the selection triple into two lists and a filter, builds a ListingFlowLambda flow from
 * them with the other arguments, and emits all its values into the collector.
 */
package unnamed

internal suspend fun collectListing(
    source: ListingSource,
    flag: Boolean,
    options: ListingOptions,
    collector: ValueCollector,
    selection: ValueTriple
) {
    val first = selection.first as List<*>
    val second = selection.second as List<*>
    val third = selection.third as ListingFilter
    val lambda = ListingFlowLambda(source, first, second, third, flag, options, null)
    val flow = LambdaFlow(6, lambda)
    FlowUtils.emitAll(collector, flow)
}
