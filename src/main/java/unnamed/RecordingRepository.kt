package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class RecordingRepository(
    val recordingDao: RecordingStore,
    val database: ChannelDao,
    val contextHolder: ContextProvider,
    val dispatcherProvider: CoroutineDispatcher,
) {
    val recordings: Flow<List<Recording>> = recordingDao.observeRecordings().map { list -> list.map { it.toModel() } }
    val recordingUpdates: Flow<List<Recording>> = recordingDao.observeRecordingUpdates().map { list -> list.map { it.toModel() } }

    /** [recordings] and [recordingUpdates] under the field names CoroutineStateHolder reads. */
    @JvmField val e: Flow<List<Recording>> = recordings
    @JvmField val f: Flow<List<Recording>> = recordingUpdates

    init {
        // The series rules flow is created here but not kept.
        recordingDao.observeSeriesRules()
    }

    private companion object {}

    /** [contextHolder] under the name the cancel (DelayedTask case 7) reads the context from. */
    val scheduler: ContextProvider get() = contextHolder

    /** [dispatcherProvider] under the name the Recordings actions (DelayedFetchLambda) run on. */
    val dispatcher: CoroutineDispatcher get() = dispatcherProvider

    /** [recordingDao] under the name DelayedTask case 7 reads. */
    val dao: RecordingStore get() = recordingDao

    /** [recordingById] under the name the service's stop (DelayedTask case 8) calls. */
    suspend fun getRecording(recordingId: Long): Recording? = recordingById(recordingId)

    /**
     * The service's stop (DelayedTask case 8): [updateStatus]; the cancelled recording job stores
     * the size once its file is closed.
     */
    suspend fun stopRecording(recordingId: Long, newStatus: RecordingState, filePath: String?) {
        updateStatus(recordingId, newStatus, filePath)
    }

    suspend fun upcomingRecordings(withinMillis: Long): List<Recording> {
        // The cutoff is now plus the window, so withinMillis 3_600_000 covers recordings up to one
        // hour ahead.
        val cutoff = System.currentTimeMillis() + withinMillis
        return recordingDao.getScheduledStartingBy(cutoff).map { it.toModel() }
    }

    suspend fun recordingById(recordingId: Long): Recording? =
        recordingDao.findById(recordingId)?.toModel()

    suspend fun updateStatus(recordingId: Long, newStatus: RecordingState, filePath: String?) {
        // The status is stored by its enum name, so renaming a RecordingStatus constant changes
        // the stored value.
        recordingDao.updateStatus(recordingId, newStatus.name, filePath)
    }
}
