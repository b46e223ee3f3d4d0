package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.util.appendPlaceholders

/**
 * Builds the paging source of one movie ([kind] 0) or series (1) grid: titles of [categoryIds]
 * (every category when [allCategories]), without adult titles unless [includeAdult], in the
 * languages of [languageFilter], of [genre] when one is picked, in [sortOrder].
 */
class PagedQuery(
    private val sortOrder: SortOrder,
    private val repository: ContentRepository,
    private val categoryIds: List<String>,
    private val genre: GenreSelector?,
    private val includeAdult: Boolean,
    private val allCategories: Boolean,
    private val languageFilter: LanguageFilter,
    val kind: Int,
) : () -> PagingSource<Int, Any> {

    private val table = if (kind == 0) "movies" else "series"

    /** The filter SQL (without LIMIT/OFFSET) and its arguments in binding order. */
    private fun query(): Pair<String, List<Any?>> {
        val ids = categoryIds.ifEmpty { ContentRepository.defaultList }
        val languages = languageFilter.getSelectedLanguages()
        val sql = StringBuilder("SELECT * FROM $table\n        WHERE (? = 1 OR categoryId IN (")
        appendPlaceholders(sql, ids.size)
        sql.append("))\n          AND (? = 1 OR isAdult = 0)\n          AND (? = 1\n               OR (language IS NOT NULL AND language IN (")
        appendPlaceholders(sql, languages.size)
        sql.append("))\n               OR (language IS NULL AND ? = 1))")
        sql.append("\n          AND (? IS NULL OR id IN (SELECT itemId FROM item_genres WHERE kind = ? AND genre = ?))")
        sql.append("\n        ORDER BY ${sortOrder.orderBy}\n        LIMIT ? OFFSET ?")
        val args = ArrayList<Any?>()
        args.add(allCategories)
        args.addAll(ids)
        args.add(includeAdult)
        args.add(languageFilter.selected.isEmpty())
        args.addAll(languages)
        args.add(languageFilter.matchesAll())
        args.add(genre?.name)
        args.add(if (kind == 0) ItemType.MOVIE.name else ItemType.SERIES.name)
        args.add(genre?.name)
        return sql.toString() to args
    }

    override fun invoke(): PagingSource<Int, Any> = CatalogPagingSource()

    /** Offset-keyed pages of the query; invalidated when the table or the genres change. */
    private inner class CatalogPagingSource : PagingSource<Int, Any>() {
        private val tracker = (repository.database as DatabaseHolderImpl).database.invalidationTracker
        private val observer = object : InvalidationTracker.Observer(arrayOf(table, "item_genres")) {
            override fun onInvalidated(tables: Set<String>) = invalidate()
        }

        init {
            tracker.addObserver(observer)
            registerInvalidatedCallback { tracker.removeObserver(observer) }
        }

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
            val offset = params.key ?: 0
            val (sql, args) = query()
            val pageArgs = args + params.loadSize + offset
            val rows: List<Any> = if (kind == 0) {
                repository.database.queryMoviesPage(sql, pageArgs)
            } else {
                repository.database.querySeriesPage(sql, pageArgs)
            }
            return LoadResult.Page(
                data = rows,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (rows.size < params.loadSize) null else offset + rows.size,
            )
        }

        override fun getRefreshKey(state: PagingState<Int, Any>): Int? =
            state.anchorPosition?.let { maxOf(0, it - state.config.pageSize / 2) }
    }
}
