/*
 * Runs a catalog stats fetch alongside a progress tracker and a watchdog, returning the fetch
 * result. A cancellation turns into null only when the shared flag is set, and both helper jobs
 * are cancelled however the fetch ends.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tv.solvirio.core.data.work.CatalogSyncWorker

class CatalogSyncTask(
	private val flags: Ref.BooleanRef,
	private val waitMillis: Long,
	private val catalogWorker: CatalogSyncWorker,
	private val request: Long,
	private val syncParams: SyncOptions,
	private val lastSyncTime: Long?,
) : suspend (CoroutineScope) -> SyncFilter? {
	override suspend fun invoke(scope: CoroutineScope): SyncFilter? {
		val sync = scope.async { catalogWorker.fetchStats(waitMillis, request, syncParams) }
		val progressJob = scope.launch { catalogWorker.trackProgress(lastSyncTime) }
		// The watchdog receives the same flag the catch block checks, plus the fetch's deferred.
		val watchdogJob = scope.launch { catalogWorker.watchSync(flags, sync) }
		return try {
			sync.await()
		} catch (cancelled: CancellationException) {
			// Cancellation only yields null when the flag was raised; otherwise it propagates.
			if (!flags.value) throw cancelled
			null
		} finally {
			// Runs on success, null return and rethrow alike, so neither launched job outlives the
			// fetch.
			watchdogJob.cancel()
			progressJob.cancel()
		}
	}
}

/** The flag's [Ref.BooleanRef.element] under the name CatalogSyncTask reads. */
private val Ref.BooleanRef.value: Boolean get() = element
