/*
 * Syncs each enabled playlist configuration in turn and adds up the counts from each one. Storage
 * is rebuilt once after the loop. The totals then become either a summary with elapsed time or a
 * failure result.
 */
package unnamed

import unnamed.FailureResult as ImportFailureResult
import unnamed.ImportProgress as ImportStorage
import unnamed.SyncReport as ImportCounts

import androidx.room.util.performSuspending

class PlaylistImporter(
    private val storage: ImportStorage,
    private val deps: PlaylistSyncer,
    private val reporter: SyncOptions,
) {
    /** The job as SyncTaskCoroutine case 1 builds it (its continuation unused). */
    constructor(storage: ImportStorage, deps: PlaylistSyncer, reporter: SyncOptions, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(storage, deps, reporter)

    suspend fun run(): Any {
        val jobs = storage

        val configs = deps.source.getEnabled()
            .map { it.toModel() }
        // When nothing is enabled, this returns before timing, syncing or rebuilding.
        if (configs.isEmpty()) {
            return ImportFailureResult("No playlists have been added yet", null)
        }

        val startTime = CursorUtil.now()
        var totals = ImportCounts()
        var failure: ErrorResult? = null

        val iter = configs.iterator()
        while (iter.hasNext()) {
            val config = iter.next()
            when (val result = deps.syncPlaylist(config, jobs, reporter, false)) {
                // The last failure wins; successes are summed up
                is ImportFailure -> failure = result.error
                is ImportSuccess -> {
                    val a = totals
                    val b = result.value
                    // Each field is summed separately; (2,1,0,0,0) plus (1,0,3,1,0) gives
                    // (3,1,3,1,0).
                    totals = ImportCounts(
                        a.added + b.added,
                        a.updated + b.updated,
                        a.removed + b.removed,
                        a.failed + b.failed,
                        a.skipped + b.skipped,
                    )
                }
            }
        }

        // This runs once after every playlist has been tried, even when all of them failed.
        deps.storage.runRebuild(jobs)

        val elapsed = CursorUtil.now() - startTime
        val err = failure
        // Success needs a nonzero added, updated or removed count. Totals of (0,0,0,3,2) report
        // the last sync failure, or "Nothing was imported" if there was none. Once anything
        // changed, failures are dropped and the summary leaves out skipped.
        return if (totals.added <= 0 && totals.updated <= 0 && totals.removed <= 0) {
            if (err != null) {
                ImportFailureResult(err.message, err.detail)
            } else {
                ImportFailureResult("Nothing was imported", null)
            }
        } else {
            ImportSummary(
                totals.added,
                totals.updated,
                totals.removed,
                totals.failed,
                elapsed
            )
        }
    }
}
