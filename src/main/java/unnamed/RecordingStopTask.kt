package unnamed

import java.io.File
import tv.solvirio.player.service.RecordingService

/**
 * The job RecordingService launches for RECORD_STOP after cancelling the recording's job: a
 * recording still in RECORDING is marked COMPLETED with the size its file has reached, then the
 * service drops it.
 */
class RecordingStopTask(
    private val id: Long,
    private val service: RecordingService,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        val recording = service.getRepository().recordingById(id)
        // Only a recording still in RECORDING is marked COMPLETED, but the service stop runs in
        // every case.
        if ((recording?.state) == RecordingState.RECORDING) {
            service.getRepository().updateStatus(id, RecordingState.COMPLETED, null)
            recording.filePath?.let { service.getRepository().recordingDao.updateFileSize(id, File(it).length()) }
        }
        service.stopRecording(id)
        return Unit
    }
}
