/*
 * Turns one selection into a stream of channel sync states: each selected item is observed in the
 * repository for the given cache, the item streams are merged, and the result is paired with the
 * account-level stream so that every change rebuilds the state through the owner.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Builds the state flow for the latest selection and emits it; without a selection a loading state is emitted.
internal class ChannelSyncLambda(
    private val owner: ChannelSync,
    private val cacheId: Long,
    private val stalkerAccountId: String,
    private val vodCategoryId: Int?,
    private val detail: Boolean,
) : suspend (FlowCollector<ChannelSyncState>, SyncSelection?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ChannelSyncState>, selection: SyncSelection?) {
        val repository = owner.repository
        val source = if (selection != null) {
            val ids = selection.items.map { it.id }
            val itemFlows = ids.map { repository.observeById(cacheId, it) }
            // A single item with no filters is passed straight through, so merge runs only when
            // several item streams or filters must be combined.
            val merged = if (itemFlows.size == 1 && selection.filters.isEmpty()) {
                itemFlows.single()
            } else {
                combine(itemFlows) { values -> selection.merge(values) }
            }
            val extra = repository.observeByAccount(cacheId, stalkerAccountId)
            // combine waits until both streams have emitted once, then rebuilds the state whenever
            // either emits again.
            combine(merged, extra) { items, extraValue ->
                owner.buildState(selection, vodCategoryId, cacheId, stalkerAccountId, detail, items, extraValue)
            }
        } else {
            flowOf(ChannelSyncState(true))
        }
        collector.emitAll(source)
    }
}
