@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.paging.PageEvent
import androidx.paging.HintReceiver
import androidx.paging.PagingData
import androidx.paging.UiReceiver
import kotlinx.coroutines.flow.Flow
import tv.solvirio.core.database.entity.MovieEntity
import tv.solvirio.core.database.entity.SeriesEntity

/**
 * A page of catalogue rows as MovieFlowCollector cases 1 and 2 take it apart and build it again (paging's PagingData:
 * its page events, UI receiver and hint receiver).
 */
typealias FlowRequest = PagingData<Any>

/** The page events of the Movies and Series grids turned into models (MovieFlowCollector cases 1 and 2). */
internal object GenreResult {
    /** Film rows to [Movie]s (case 1, the movies grid). */
    suspend fun genreHigh(event: PageEvent<Any>): Any = event.map { (it as MovieEntity).toMovieModel() }

    /** Series rows to [SeriesItem]s (case 2, the series grid). */
    suspend fun other(event: PageEvent<Any>): Any = event.map { (it as SeriesEntity).toSeriesModel() }
}

/** The series rows of one page event, each name once (MovieFlowCollector case 2). */
internal suspend fun PageEvent<Any>.distinctBy(selector: (SeriesEntity) -> Any?): PageEvent<Any> {
    val seen = HashSet<Any?>()
    return filter { seen.add(selector(it as SeriesEntity)) }
}

/** A rebuilt page's cached first event: none (MovieFlowCollector cases 1 and 2). */
internal class NoOpAction private constructor() : () -> PageEvent.Insert<Any>? {
    override fun invoke(): PageEvent.Insert<Any>? = null

    companion object {
        @JvmField
        val INSTANCE = NoOpAction()
    }
}

/** A page rebuilt from its mapped page events (MovieFlowCollector cases 1 and 2), over paging's own constructor. */
@Suppress("FunctionName", "UNCHECKED_CAST")
internal fun FlowRequest(flow: Flow<Any>, uiReceiver: UiReceiver, hintReceiver: HintReceiver, cachedEvent: () -> PageEvent.Insert<Any>?): FlowRequest =
    PagingData(flow as Flow<PageEvent<Any>>, uiReceiver, hintReceiver, cachedEvent)
