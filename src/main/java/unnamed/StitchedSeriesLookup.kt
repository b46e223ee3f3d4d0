package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tv.solvirio.core.database.entity.SeriesEntity

/** Loads a series together with the copies stitched to it (ContentRepository.getSeriesWithStitches). */
class StitchedSeriesLookup(
    private val repository: ContentRepository,
    private val seriesId: String,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> List<SeriesEntity> {
    override suspend fun invoke(scope: CoroutineScope): List<SeriesEntity> = repository.getSeriesWithStitches(seriesId)
}
