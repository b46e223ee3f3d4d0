package unnamed

class RecordingRepository(
    val recordingDao: RecordingDao,
    val database: AppDatabase,
    val contextHolder: ContextHolder,
    val dispatcherProvider: DispatcherProvider,
) {
    val recordings: MappedFlow = MappedFlow(recordingDao.observeRecordings(), 14)
    val recordingUpdates: MappedFlow = MappedFlow(recordingDao.observeRecordingUpdates(), 15)

    init {
        // The series rules flow is created here but not kept.
        recordingDao.observeSeriesRules()
    }

    private companion object

    suspend fun upcomingRecordings(withinMillis: Long): List<RecordingModel> {
        // The cutoff is now plus the window, so withinMillis 3_600_000 covers recordings up to one
        // hour ahead.
        val cutoff = TimeProvider.currentTimeMillis() + withinMillis
        return recordingDao.getRecordingsUntil(cutoff).map { it.toRecordingModel() }
    }

    suspend fun recordingById(recordingId: Long): RecordingModel? =
        recordingDao.getRecording(recordingId)?.toRecordingModel()

    suspend fun updateStatus(recordingId: Long, newStatus: RecordingStatus, filePath: String?) {
        // The status is stored by its enum name, so renaming a RecordingStatus constant changes
        // the stored value.
        recordingDao.updateStatus(recordingId, newStatus.name, filePath)
    }
}
