package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

/**
 * The paging source of one catalogue query of EpisodeDao (CatalogQueryFactory): offset-keyed pages
 * of [query]'s movie rows ([kind] 0 to 3) or series rows (4 to 8), invalidated when one of
 * [tables] changes. [holder] is the DAO whose query it pages.
 */
class SeriesDao(
    private val query: RoomRawQuery,
    @JvmField val holder: EpisodeDao,
    private val database: RoomDatabase,
    tables: Array<String>,
    @JvmField val kind: Int,
) : PagingSource<Int, Any>() {
    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }

    init {
        database.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A page's prevKey is its own offset: the page before it ends there (it would load rows already shown).
        val key = params.key ?: 0
        val offset = if (params is LoadParams.Prepend) maxOf(0, key - params.loadSize) else key
        val limit = if (params is LoadParams.Prepend) key - offset else params.loadSize
        // LIMIT and OFFSET take the two places after the query's own.
        val first = query.sql.count { it == '?' } + 1
        val limitOffsetQuery = RoomRawQuery("SELECT * FROM ( ${query.sql} ) LIMIT ? OFFSET ?") {
            query.getBindingFunction().invoke(it)
            it.bindLong(first, limit.toLong())
            it.bindLong(first + 1, offset.toLong())
        }
        val rows = convertRows(limitOffsetQuery, limit)
        return LoadResult.Page(
            data = rows,
            prevKey = if (offset == 0) null else offset,
            nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
        )
    }

    /** The rows of one page: DatabaseTransactionLambda's default case reads them with CursorMapper (kind + 1). */
    private suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<Any> =
        runDaoCase(this, "convertRows", 12, limitOffsetQuery, itemCount)

    // The anchor counts from the first page held (its prevKey is its offset). The key starts a whole page, so a grid's
    // rows keep their places when the pages before it come back, and a list that fits one load is read from its top.
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition?.let {
        val pageSize = state.config.pageSize
        maxOf(0, (state.pages.firstOrNull()?.prevKey ?: 0) + it - pageSize / 2) / pageSize * pageSize
    }
}
