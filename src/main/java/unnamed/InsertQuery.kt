package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.RecordingEntity

/**
 * Stores [entity] in the recordings table and answers its row id: RecordingDaoImpl.insert and
 * scheduleRecording run it. [kind] is the merged statement's case; this is its only one.
 */
class InsertQuery(
    private val dao: RecordingDaoImpl,
    private val entity: RecordingEntity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long = dao.insertAdapter.insertAndReturnId(connection, entity)
}
