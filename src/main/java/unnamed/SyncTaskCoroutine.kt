/*
 * Runs one of two suspend tasks, chosen by a case id fixed at construction. Case 1 imports
 * playlists through the worker's syncer. Case 5 cancels a recording's scheduled work, runs a
 * database query and deletes its file. The public constructors fill the five private slots, and
 * each case casts the slots it needs back to concrete types, so a constructor call with mismatched
 * arguments fails with a ClassCastException at invoke. Any other case returns Unit, and the
 * receiver passed to invoke is ignored.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.withContext
import tv.solvirio.core.data.work.CatalogSyncWorker
import tv.solvirio.core.database.entity.FavoriteEntity
import tv.solvirio.core.database.entity.RecordingEntity

class SyncTaskCoroutine private constructor(
    private val caseId: Int,
    private val recordId: Long,
    private val tempValue: Any?,
    private val dependency: Any?,
    private val argument: Any?
) : suspend (Any?) -> Any? {

    /**
     * Case 1 keeps the worker in tempValue, the importer in dependency and the options in
     * argument.
     */
    constructor(recordId: Long, worker: CatalogSyncWorker, importer: ImportCollector, options: SyncOptions) :
        this(1, recordId, worker, importer, options)

    constructor(caseId: Int, recordId: Long, dependency: Any?, argument: Any?) :
        this(caseId, recordId, null, dependency, argument)

    /**
     * Case 5 keeps the repository in argument and leaves tempValue and dependency null.
     */
    constructor(repository: RecordingRepository, recordId: Long) :
        this(5, recordId, null, null, repository)

    constructor(tempValue: Any?, recordId: Long, dependency: Any?, argument: Any?, caseId: Int) :
        this(caseId, recordId, tempValue, dependency, argument)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseId) {
            1 -> runPlaylistImport()
            5 -> runRecordingDelete()
            // Cases 0, 2 to 4, 6, 7 and the habit read are parked in SyncTaskCoroutineParked.kt.
            else -> Unit
        }
    }

    private suspend fun runPlaylistImport(): Any? {
        val options = argument as SyncOptions
        val importer = dependency as ImportCollector
        val syncer = (tempValue as CatalogSyncWorker).syncer
        // A positive id selects the single-record import job
        return if (recordId > 0L) {
            val logger = syncer.syncLogger
            val job = PlaylistImportJob(importer, syncer, recordId, options, null)
            // The job runs in the logger's coroutine context, and its result is cast to
            // SyncFilter, so any other result type throws.
            withContext(logger, job) as SyncFilter
        } else {
            val logger = syncer.syncLogger
            // A zero or negative id runs the importer, which takes no record id.
            val job = PlaylistImporter(importer, syncer, options, null)
            withContext(logger, job) as SyncFilter
        }
    }

    private suspend fun runRecordingDelete(): Any? {
        val repo = argument as RecordingRepository
        val recordId = recordId
        val store = repo.dao as RecordingDaoImpl
        val context: Context = repo.contextHolder.context
        // Cancel anything scheduled under this recording's name
        val scheduler = WorkScheduler.getInstance(context)
        // The work name is built from the id, so id 42 cancels "solvirio.record.42".
        scheduler.cancelByName("solvirio.record.$recordId")
        // Load record file path
        val record = store.findById(recordId) as RecordingEntity?
        val filePath = record?.filePath
        // The file path was read before this query runs, so the deletion below uses the path
        // loaded first.
        CoroutineUtils.runQuery(store.db, false, true, DatabaseQuery2(recordId, 26))
        // Delete the file from disk
        return if (filePath != null) {
            // runCatching turns an exception from delete into a failed Result instead of
            // propagating it, and a file that does not exist gives success(false).
            val result = runCatching {
                val file = File(filePath)
                file.delete()
            }
            result
        } else {
            // The result is null when there is no record or no path, though the query above has
            // still run.
            null
        }
    }
}
