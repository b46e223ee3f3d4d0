package unnamed

import kotlinx.coroutines.flow.Flow
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SeriesRuleEntity

/** The recording DAO (SolviRioDatabase.recordingDao): scheduled and finished recordings. */
interface RecordingStore {
    suspend fun insert(recording: RecordingEntity): Long

    suspend fun findById(id: Long): RecordingEntity?

    suspend fun getScheduledStartingBy(time: Long): List<RecordingEntity>

    suspend fun updateFilePath(id: Long, filePath: String?)

    suspend fun deleteById(id: Long)

    suspend fun updateStatus(id: Long, state: String, errorMessage: String?)

    /** Whether a recording that is not cancelled exists for the channel and start time. */
    suspend fun existsAt(channelId: String, startAt: Long): Boolean

    suspend fun updateFileSize(id: Long, fileSizeBytes: Long)

    /** Every recording, newest first. */
    fun observeRecordings(): Flow<List<RecordingEntity>>

    /** Recordings still to run or running. */
    fun observeRecordingUpdates(): Flow<List<RecordingEntity>>

    fun observeSeriesRules(): Flow<List<SeriesRuleEntity>>
}
