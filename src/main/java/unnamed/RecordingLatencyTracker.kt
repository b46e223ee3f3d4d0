/*
 * Runs a RecordingAction built from the two offsets inside a transaction on the database of the
 * recording repository's DAO.
 */
package unnamed

import tv.solvirio.player.service.RecordingService
import unnamed.RecordingDaoImpl as RecordingDao

class RecordingLatencyTracker(
    private val service: RecordingService,
    private val startOffset: Long,
    private val endOffset: Long,
) {
    suspend fun recordLatency() {
        val repository = service.getRepository()
        // The DAO must be a RecordingDaoImpl, and the action takes endOffset before startOffset.
        CoroutineUtils.runInTransaction(
            (repository.dao as RecordingDao).database,
            false,
            true,
            RecordingAction(endOffset, startOffset, 2),
        )
    }
}
