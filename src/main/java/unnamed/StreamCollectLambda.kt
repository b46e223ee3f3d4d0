package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class StreamCollectLambda(
    private val variant: Int,
    private val viewModel: MovieListViewModel,
) {
    /**
     * Each variant expects a differently shaped value, and the cast throws if the upstream emits
     * the wrong shape. The resulting flow is forwarded in full, which suspends until it completes.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> {
                val key = value as Pair<*, *>
                val booleanValue = key.first as Boolean
                val filter = key.second as LanguageFilter
                // The boolean from the pair is passed negated.
                collector.emitAll(
                    viewModel.repository.observeCategoryCounts(viewModel.mediaType, !booleanValue, filter)
                )
            }
            1 -> {
                val key = value as Triple<*, *, *>
                val genres = key.first as List<*>
                val booleanValue = key.second as Boolean
                val filter = key.third as LanguageFilter
                collector.emitAll(
                    viewModel.repository.observeGenreCounts(viewModel.mediaType, !booleanValue, filter, genres)
                )
            }
            2 -> {
                val options = value as RecentItemsOptions
                val list = options.items
                val includeAdult = options.includeAdult
                val language = options.language
                val sorter = options.sorter
                // the selector argument keeps its default value
                collector.emitAll(viewModel.repository.recentItemsFlow(list, !includeAdult, language, sorter = sorter))
            }
            3 -> {
                // Any Number is accepted and widened to Long.
                val longValue = (value as Number).toLong()
                collector.emitAll(viewModel.analytics.observeById(longValue))
            }
            else -> {
                // Every variant above 3 lands here, always with ItemType.MOVIE.
                val longValue = (value as Number).toLong()
                collector.emitAll(viewModel.preferences.observeByIdAndType(longValue, ItemType.MOVIE))
            }
        }
    }
}
