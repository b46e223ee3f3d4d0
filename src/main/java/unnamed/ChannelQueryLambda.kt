/*
 * Streams the visible channels of one network to the collector. It runs either a collapsed or a
 * plain DAO query, depending on the collapse options. The query result is wrapped in a flow, which
 * ContextFactory then wraps with the tag.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun ChannelQueryLambda(
    collector: FlowCollector<List<Channel>>,
    options: ChannelQueryOptions,
    repository: ChannelRepository,
    networkKey: String,
    includeHidden: Boolean,
    filter: CategoryFilter,
    tag: String,
) {
    val includeAdult = options.includeAdult
    val collapse = options.collapse
    val collapseAll = collapse.collapseAll
    // Either collapse flag selects the collapsed query. events is true only under collapseAll,
    // while variants carries collapseVariants as it is.
    val result = if (collapseAll || collapse.collapseVariants) {
        // allCategories is true exactly when the filter lists no categories.
        val channels = repository.channelDao.getVisibleChannelsCollapsed(
            networkKey = networkKey,
            includeHidden = includeHidden,
            includeAdult = includeAdult,
            allCategories = filter.categories.isEmpty(),
            events = collapseAll,
            variants = collapse.collapseVariants,
            categoryIds = filter.categoryIds(),
            junkFilter = filter.junkFilter(),
        )
        CollapsedChannelFlow(channels, repository, collapse)
    } else {
        val channels = repository.channelDao.getVisibleChannels(
            networkKey = networkKey,
            includeHidden = includeHidden,
            includeAdult = includeAdult,
            allCategories = filter.categories.isEmpty(),
            categoryIds = filter.categoryIds(),
            junkFilter = filter.junkFilter(),
        )
        ChannelListFlow(channels)
    }
    val flowOf = ContextFactory(result, tag)
    // emitAll suspends until the wrapped flow completes, so this function returns only after that.
    collector.emitAll(flowOf)
}
