package unnamed

// The variants of RecentSearchesLoader.kt whose types exist nowhere in the tree; out of the build (README).
// 0: SearchRequest2 (source, groupId, resultCount, topics), BlockFlow and ChannelLoadCoroutine (out); the else
// variant: SearchRepository.itemSource. Nothing built constructs these variants.

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

abstract class RecentSearchesLoaderParked(val repository: SearchRepository) {
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?, variant: Int) {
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
            else -> {
                val id = (value as RemoteResultHolder?)?.id ?: 0L
                val source = repository.itemSource
                collector.emitAll(source.observe(id))
            }
        }
    }
}
