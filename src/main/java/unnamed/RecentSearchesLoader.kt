package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import unnamed.DatabaseQuery2 as DatabaseHelper
import unnamed.Profile as RemoteResultHolder
import unnamed.SearchScreenViewModel as SearchRepository

class RecentSearchesLoader(
    val variant: Int,
    val repository: SearchRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        // Variant 0 loads for a search request, 1 watches recent searches, and any other value
        // observes the item source. (Variant 0 and the others stand in RecentSearchesLoaderParked.kt, out of the build.)
        when (variant) {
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
        }
    }
}
