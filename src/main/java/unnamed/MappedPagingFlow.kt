package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * Pages of catalogue rows turned into models: [kind] 18 maps movie rows to [Movie], 19 series rows
 * to [SeriesItem].
 */
class MappedPagingFlow(upstream: Flow<PagingData<Any>>, val kind: Int) : Flow<PagingData<Any>> by upstream.map({ page ->
    page.map { row ->
        when (kind) {
            18 -> (row as MovieEntity).toMovieModel()
            else -> (row as SeriesEntity).toSeriesModel()
        }
    }
})
