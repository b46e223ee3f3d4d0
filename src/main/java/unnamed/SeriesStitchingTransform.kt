package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import androidx.room.coroutines.createFlow

/**
 * The body ContentRepository.observeSeriesStitching runs for each value of the series-stitching
 * flag (SeriesLoadContinuation's variant 0, on its own). With stitching on, it emits the series
 * with its stitched copies ([ContentRepository.getSeriesWithStitches]) again whenever the series
 * table changes; with stitching off, the episodes of the one series as they change.
 */
class SeriesStitchingTransform(
    completion: Continuation<*>?,
    private val repository: ContentRepository,
    private val seriesId: String,
    val variant: Int,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        val stitched = value as Boolean
        if (stitched) {
            val db = (repository.database as DatabaseHolderImpl).database
            val changes = createFlow(db, false, arrayOf("series")) { Unit }
            collector.emitAll(changes.map { repository.getSeriesWithStitches(seriesId) })
        } else {
            collector.emitAll(repository.database.observeEpisodes(seriesId).map { list -> list.map { it.toEpisodeModel() } })
        }
    }
}
