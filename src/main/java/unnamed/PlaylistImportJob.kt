package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import unnamed.ImportFailure as Failure
import unnamed.ImportSuccess as Success
import unnamed.ImportSummary as ImportCounts

/** Imports one playlist source and reports the imported counts and the elapsed time. */
class PlaylistImportJob(
    private val progress: ImportProgress,
    private val importer: PlaylistSyncer,
    private val sourceId: Long,
    private val options: SyncOptions,
) {
    /** The job as SyncTaskCoroutine case 1 builds it (its continuation unused): [withContext] runs it. */
    constructor(progress: ImportProgress, importer: PlaylistSyncer, sourceId: Long, options: SyncOptions, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(progress, importer, sourceId, options)

    /**
     * Returns either a FailureResult or ImportCounts.
     */
    suspend fun run(): Any? {
        val client = progress
        // A deleted source gives a FailureResult instead of an exception.
        val source = importer.source.getSource(sourceId)
            ?: return FailureResult("That playlist no longer exists", null)
        val config = source.toModel()
        // The timer starts after the lookup, so the duration covers only the sync.
        val start = CursorUtil.currentTimeMillis()
        // Indexing is always forced for this job.
        return when (val result = importer.syncPlaylist(config, client, options, forceIndex = true)) {
            is Failure -> FailureResult(result.error.message, result.error.detail)
            is Success -> ImportCounts(
                liveItems = result.value.liveItems,
                movies = result.value.movies,
                series = result.value.series,
                episodes = result.value.episodes,
                durationMs = CursorUtil.currentTimeMillis() - start,
            )
        }
    }
}

/** The progress SyncTaskCoroutine case 1 hands the import jobs (the worker's ImportProgress). */
typealias ImportCollector = ImportProgress

/** Runs [job] on [context], as SyncTaskCoroutine case 1 calls it; its result: a FailureResult or an ImportSummary. */
suspend fun withContext(context: CoroutineContext, job: PlaylistImportJob): Any? = kotlinx.coroutines.withContext(context) { job.run() }

/** Runs [job] on [context], as SyncTaskCoroutine case 1 calls it; its result: a FailureResult or an ImportSummary. */
suspend fun withContext(context: CoroutineContext, job: PlaylistImporter): Any? = kotlinx.coroutines.withContext(context) { job.run() }
