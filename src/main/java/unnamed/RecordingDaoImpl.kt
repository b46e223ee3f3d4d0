/*
 * Implements RecordingStore on a RoomDatabase. One-shot reads and writes each hand a statement
 * object to performSuspending: reads run read-only outside a transaction, and writes run writable
 * inside one. Each call suspends until the database has run its statement. The three observe
 * methods use createFlow, which reruns their query whenever the named table changes and emits the
 * fresh list. Rows of recordings are mapped by readRecordingEntity, which both recording flows
 * share; series rules are mapped inline.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import tv.solvirio.core.database.entity.RecordingEntity
import tv.solvirio.core.database.entity.SeriesRuleEntity

class RecordingDaoImpl(val database: RoomDatabase) : RecordingStore {
    /** [database] under the name DelayedTask case 7 reads. */
    val db: RoomDatabase get() = database

    /**
     * Binds a RecordingEntity to the 17 placeholders of the insert, one per column, in the order
     * the column list names them.
     */
    internal val insertAdapter = object : EntityInsertAdapter<RecordingEntity>() {
        // nullif(?, 0) turns an id of 0 into NULL; any other id is written as given and, through
        // OR REPLACE, replaces a stored row that clashes with it.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `recordings` (`id`,`sourceId`,`channelId`,`channelName`,`title`,`description`,`posterUrl`,`startAt`,`endAt`,`padStartSeconds`,`padEndSeconds`,`state`,`filePath`,`fileSizeBytes`,`errorMessage`,`seriesRuleId`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecordingEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.sourceId)
            statement.bindText(3, entity.channelId)
            statement.bindText(4, entity.channelName)
            statement.bindText(5, entity.title)
            val _v6 = entity.description
            // Each nullable field binds an explicit SQL NULL when absent; the same pattern repeats
            // for posterUrl, filePath, errorMessage and seriesRuleId.
            if (_v6 == null) statement.bindNull(6) else statement.bindText(6, _v6)
            val _v7 = entity.posterUrl
            if (_v7 == null) statement.bindNull(7) else statement.bindText(7, _v7)
            statement.bindLong(8, entity.startAt)
            statement.bindLong(9, entity.endAt)
            // The Int pad values are widened because the statement binds integers only as Long.
            statement.bindLong(10, entity.padStartSeconds.toLong())
            statement.bindLong(11, entity.padEndSeconds.toLong())
            statement.bindText(12, entity.state)
            val _v13 = entity.filePath
            if (_v13 == null) statement.bindNull(13) else statement.bindText(13, _v13)
            statement.bindLong(14, entity.fileSizeBytes)
            val _v15 = entity.errorMessage
            if (_v15 == null) statement.bindNull(15) else statement.bindText(15, _v15)
            val _v16 = entity.seriesRuleId
            if (_v16 == null) statement.bindNull(16) else statement.bindLong(16, _v16)
            statement.bindLong(17, entity.createdAt)
        }
    }

    /**
     * Runs as a write inside a transaction; the returned Long is whatever the InsertQuery block
     * produces.
     */
    override suspend fun insert(recording: RecordingEntity): Long =
        performSuspending(database, false, true, InsertQuery(this, recording, 19))

    /** DatabaseQuery2 25, 24 and 26: one recording by id, the scheduled ones due by a time, a delete. */
    override suspend fun findById(id: Long): RecordingEntity? =
        performSuspending(database, true, false, DatabaseQuery2(id, 25)) as RecordingEntity?

    @Suppress("UNCHECKED_CAST")
    override suspend fun getScheduledStartingBy(time: Long): List<RecordingEntity> =
        performSuspending(database, true, false, DatabaseQuery2(time, 24)) as List<RecordingEntity>

    override suspend fun updateFilePath(id: Long, filePath: String?) {
        performSuspending(database, false, true, DatabaseQueryTask(16, id, filePath))
    }

    override suspend fun deleteById(id: Long) {
        performSuspending(database, false, true, DatabaseQuery2(id, 26))
    }

    override suspend fun updateStatus(id: Long, state: String, errorMessage: String?) {
        performSuspending(database, false, true, RecordingStatusUpdate(id, state, errorMessage))
    }

    /**
     * A read outside a transaction whose untyped result is cast to Boolean; a block returning
     * anything else would fail here with ClassCastException.
     */
    override suspend fun existsAt(channelId: String, startAt: Long): Boolean =
        performSuspending(database, true, false, DatabaseQueryTask(channelId, startAt, 17)) as Boolean

    override suspend fun updateFileSize(id: Long, fileSizeBytes: Long) {
        // RecordingAction takes the value before the id, so the size is passed first even though
        // this method takes the id first.
        performSuspending(database, false, true, RecordingAction(fileSizeBytes, id, 2))
    }

    /**
     * Newest first by startAt; false means the query runs outside a transaction, and any change to
     * recordings reruns it.
     */
    override fun observeRecordings(): Flow<List<RecordingEntity>> =
        createFlow(database, false, arrayOf("recordings")) { connection ->
            connection.prepare("SELECT * FROM recordings ORDER BY startAt DESC").use { readRecordingEntity(it) }
        }

    /**
     * Only the SCHEDULED and RECORDING states are listed, earliest start first, so a recording
     * drops out of this flow once its state moves to any other value.
     */
    override fun observeRecordingUpdates(): Flow<List<RecordingEntity>> =
        createFlow(database, false, arrayOf("recordings")) { connection ->
            connection.prepare("SELECT * FROM recordings WHERE state IN ('SCHEDULED', 'RECORDING') ORDER BY startAt ASC")
                .use { readRecordingEntity(it) }
        }

    /**
     * Rules come oldest first by createdAt, and the flow reruns on changes to series_rules only,
     * not on changes to recordings.
     */
    override fun observeSeriesRules(): Flow<List<SeriesRuleEntity>> =
        createFlow(database, false, arrayOf("series_rules")) { connection ->
            connection.prepare("SELECT * FROM series_rules ORDER BY createdAt ASC").use {
                // Indexes are resolved once by name before the loop; a missing column throws.
                val _id = getColumnIndexOrThrow(it, "id")
                val _channelId = getColumnIndexOrThrow(it, "channelId")
                val _titlePattern = getColumnIndexOrThrow(it, "titlePattern")
                val _newEpisodesOnly = getColumnIndexOrThrow(it, "newEpisodesOnly")
                val _keepEpisodes = getColumnIndexOrThrow(it, "keepEpisodes")
                val _enabled = getColumnIndexOrThrow(it, "enabled")
                val _createdAt = getColumnIndexOrThrow(it, "createdAt")
                val result = ArrayList<SeriesRuleEntity>()
                // newEpisodesOnly and enabled are stored as integers and read as true when
                // non-zero; keepEpisodes is narrowed to Int.
                while (it.step()) {
                    result.add(
                        SeriesRuleEntity(
                            it.getLong(_id),
                            it.getText(_channelId),
                            it.getText(_titlePattern),
                            it.getLong(_newEpisodesOnly) != 0L,
                            it.getLong(_keepEpisodes).toInt(),
                            it.getLong(_enabled) != 0L,
                            it.getLong(_createdAt),
                        ),
                    )
                }
                // The list is the block's value and becomes the flow's next emission; with no
                // rules it is empty.
                result
            }
        }

    /**
     * Maps every row that a SELECT * on recordings returns; the statement must expose all 17
     * columns, since each index is looked up with getColumnIndexOrThrow before stepping.
     */
    private fun readRecordingEntity(statement: SQLiteStatement): List<RecordingEntity> {
        val _id = getColumnIndexOrThrow(statement, "id")
        val _sourceId = getColumnIndexOrThrow(statement, "sourceId")
        val _channelId = getColumnIndexOrThrow(statement, "channelId")
        val _channelName = getColumnIndexOrThrow(statement, "channelName")
        val _title = getColumnIndexOrThrow(statement, "title")
        val _description = getColumnIndexOrThrow(statement, "description")
        val _posterUrl = getColumnIndexOrThrow(statement, "posterUrl")
        val _startAt = getColumnIndexOrThrow(statement, "startAt")
        val _endAt = getColumnIndexOrThrow(statement, "endAt")
        val _padStartSeconds = getColumnIndexOrThrow(statement, "padStartSeconds")
        val _padEndSeconds = getColumnIndexOrThrow(statement, "padEndSeconds")
        val _state = getColumnIndexOrThrow(statement, "state")
        val _filePath = getColumnIndexOrThrow(statement, "filePath")
        val _fileSizeBytes = getColumnIndexOrThrow(statement, "fileSizeBytes")
        val _errorMessage = getColumnIndexOrThrow(statement, "errorMessage")
        val _seriesRuleId = getColumnIndexOrThrow(statement, "seriesRuleId")
        val _createdAt = getColumnIndexOrThrow(statement, "createdAt")
        val result = ArrayList<RecordingEntity>()
        // Nullable columns are read only after an isNull check, and the pad seconds are narrowed
        // from Long back to Int.
        while (statement.step()) {
            result.add(
                RecordingEntity(
                    statement.getLong(_id),
                    statement.getLong(_sourceId),
                    statement.getText(_channelId),
                    statement.getText(_channelName),
                    statement.getText(_title),
                    if (statement.isNull(_description)) null else statement.getText(_description),
                    if (statement.isNull(_posterUrl)) null else statement.getText(_posterUrl),
                    statement.getLong(_startAt),
                    statement.getLong(_endAt),
                    statement.getLong(_padStartSeconds).toInt(),
                    statement.getLong(_padEndSeconds).toInt(),
                    statement.getText(_state),
                    if (statement.isNull(_filePath)) null else statement.getText(_filePath),
                    statement.getLong(_fileSizeBytes),
                    if (statement.isNull(_errorMessage)) null else statement.getText(_errorMessage),
                    if (statement.isNull(_seriesRuleId)) null else statement.getLong(_seriesRuleId),
                    statement.getLong(_createdAt),
                ),
            )
        }
        return result
    }

    companion object {
        /**
         * Room reads this list for the type converters the DAO relies on; it is empty because
         * every column is bound and read as a plain Long or String.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
