/*
 * Builds a catalog snapshot from the given items plus three concurrent queries over the last 14
 * days, then stores it with the current time through the repository and returns it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StatsRefreshContinuation(private val repository: HomeContentRepository, private val inputItems: List<Any?>, private val extraItems: List<Any?>, private val windowSource: GenreSelector?, private val force: Boolean, private val policy: LanguageFilter) {

    suspend fun run(scope: CoroutineScope): CatalogSnapshot {
        val nowMs = CursorUtil.currentTimeMillis()
        // Whole UTC days since the epoch, plus one; nowMs 172800000, which is two days, gives 3.
        val today = nowMs / 86400000L + 1
        val cutoffMs = nowMs - 14L * 86400000L
        // Starts the three queries concurrently, then awaits them in order.
        val newMoviesDeferred = CoroutineLauncher.startAsync(scope, null, FilteredItemQuery(repository, force, policy, cutoffMs, today, null, 0), 3)
        val newSeriesDeferred = CoroutineLauncher.startAsync(scope, null, FilteredItemQuery(repository, force, policy, cutoffMs, today, null, 1), 3)
        val movieOd = CoroutineLauncher.startAsync(scope, null, MovieQueryCoroutine(windowSource, repository, cutoffMs, today, force, policy, null), 3)
        val newMovies = newMoviesDeferred.await()
        val newSeries = newSeriesDeferred.await()
        val movs = movieOd.await()
        // Reached only after every await has returned; a failed query throws before this, so
        // nothing is stored.
        val totals = CatalogSnapshot(inputItems, extraItems, newMovies, newSeries, windowSource, movs)
        repository.refreshDailyCatalog(totals, nowMs)
        return totals
    }
}
