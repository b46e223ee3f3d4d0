package unnamed

import kotlin.jvm.internal.Ref
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/** Writes the Stalker VOD rows VodItemMapper gathers. */
internal object ChannelVodImporter {
    /**
     * Writes the buffered [series] and then [movies] (with their category and genre links, stamped
     * with the run [runId]) once a buffer holds a batch ([PageFetcher.cache]'s batch size), or
     * whatever is buffered when [isLast]; the buffers are emptied. New or changed rows are added to
     * [changed].
     */
    suspend fun flushVodBatch(
        movies: ArrayList<MovieEntity>,
        fetcher: PageFetcher,
        series: ArrayList<SeriesEntity>,
        changed: Ref.IntRef,
        runId: Long,
        dispatcher: IoDispatcher,
        totalMovies: Ref.IntRef,
        totalSeries: Ref.IntRef,
        playlist: PlaylistConfig,
        categoryNames: Map<String, String>,
        isLast: Boolean,
    ) {
        val batchSize = fetcher.cache.batchSize
        if (series.isNotEmpty() && (isLast || series.size >= batchSize)) {
            fetcher.cache.await()
            val batch = series.toList()
            EntityCategoryBatcher(changed, fetcher, runId, playlist, categoryNames, false).batch(batch)
            series.clear()
        }
        if (movies.isNotEmpty() && (isLast || movies.size >= batchSize)) {
            fetcher.cache.await()
            val batch = movies.toList()
            EntityCategoryBatcher(changed, fetcher, runId, playlist, categoryNames, true).batch(batch)
            movies.clear()
        }
    }
}
