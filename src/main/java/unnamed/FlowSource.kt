/*
 * Delegates to an upstream source, reusing its cached values and collecting through a FlowMerger
 * built with the mapper.
 */
package unnamed

class FlowSource(
    private val upstream: UpstreamSource,
    private val mapper: Mapper,
) : Source {
    override fun cachedValues(): List<Any?> = upstream.cachedValues()
    override suspend fun collect(collector: FlowCollector2): Nothing {
        upstream.collect(FlowMerger(collector, mapper))
    }
}
