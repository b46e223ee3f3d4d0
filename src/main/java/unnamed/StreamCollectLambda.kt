/*
 * Maps one upstream value to an inner flow and forwards all of that flow's values to the
 * collector, in the shape of a flow transform step. The variant decides how the value is unpacked
 * and which source is observed: category counts, genre counts, paged movies, progress from
 * analytics, or preference entries of movie type.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

class StreamCollectLambda(
    private val variant: Int,
    private val viewModel: MovieListViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    /** The view model's constructor: (completion, view model, variant); the completion is unused. */
    constructor(completion: Continuation<*>?, viewModel: MovieListViewModel, variant: Int) : this(variant, viewModel)

    /**
     * emitAll returns only when the chosen inner flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> {
                val key = value as Pair<*, *>
                // In both count branches, the flag is negated before it reaches the repository.
                val booleanValue = key.first as Boolean
                val filter = key.second as LanguageFilter
                collector.emitAll(
                    viewModel.repository.observeCategoryCounts(viewModel.mediaType, !booleanValue, filter)
                )
            }
            1 -> {
                val key = value as Triple<*, *, *>
                // A null genre list is passed on unchanged.
                val genres = key.first as List<String>?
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
                collector.emitAll(viewModel.repository.pagedMovies(list, includeAdult, language, options.allCategories, options.genre, sorter.order))
            }
            3 -> {
                // Variants 3 and above read the value as a number and use it as a long id.
                val longValue = (value as Number).toLong()
                collector.emitAll(viewModel.analytics.observeProgress(longValue))
            }
            else -> {
                val longValue = (value as Number).toLong()
                collector.emitAll(viewModel.preferences.observeByIdAndType(longValue, ItemType.MOVIE))
            }
        }
    }
}
