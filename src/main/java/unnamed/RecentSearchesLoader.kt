package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class RecentSearchesLoader(
    val variant: Int,
    val repository: SearchRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Variant 0 loads for a search request, 1 watches recent searches, and any other value
        // observes the item source.
        when (variant) {
            0 -> {
                val request = value as SearchRequest2
                collector.emitAll(BlockFlow(6, ChannelLoadCoroutine(
                    repository,
                    request.source,
                    request.groupId,
                    request.resultCount,
                    request.topics,
                    null
                )))
            }
            1 -> {
                // A null holder falls back to id 0.
                val id = (value as RemoteResultHolder?)?.id ?: 0L
                val source = repository.recentSearchDao
                // The flow re-emits whenever the recent_searches table is invalidated.
                collector.emitAll(MappedFlow(
                    RoomFlows.createFlow(
                        (source.database as RoomDb).roomDatabase,
                        false,
                        arrayOf("recent_searches"),
                        DatabaseHelper(id, 11)
                    ),
                    10
                ))
            }
            else -> {
                val id = (value as RemoteResultHolder?)?.id ?: 0L
                val source = repository.itemSource
                collector.emitAll(source.observe(id))
            }
        }
    }
}
