package unnamed

import tv.solvirio.player.service.RecordingService

/** Stores the bytes a running recording has written so far as its file size. */
class RecordingSizeUpdater(
    private val service: RecordingService,
    private val recordingId: Long,
    private val bytesWritten: Long,
) {
    suspend fun recordLatency() {
        service.getRepository().recordingDao.updateFileSize(recordingId, bytesWritten)
    }
}
