package unnamed

import androidx.work.WorkManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * DelayedTask case 7 on its own (cancelling a scheduled recording): the recording's WorkManager
 * work is cancelled by its tag, then the row is marked CANCELLED. The other arguments keep the
 * merged class's order.
 */
class RecordingCancelTask(
    private val intent: RecordingRepository,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = intent.contextHolder.context
        val string = WorkManager.getInstance(value)
        // The tag is built from the recording id, e.g. 42 gives "solvirio.record.42".
        val key = "solvirio.record.$id"
        // Scheduled work is cancelled before the row is marked CANCELLED.
        string.cancelAllWorkByTag(key)
        intent.recordingDao.updateStatus(id, "CANCELLED", null)
    }
}
