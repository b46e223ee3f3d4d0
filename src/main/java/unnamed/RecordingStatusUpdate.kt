package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * The recordings table's status update for one recording (RecordingDaoImpl.updateStatus, and the
 * cancel of DelayedTask case 7), run in a write transaction.
 */
class RecordingStatusUpdate(
    private val id: Long,
    private val state: String,
    private val errorMessage: String?,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE recordings SET state = ?, errorMessage = ? WHERE id = ?").use {
            it.bindText(1, state)
            if (errorMessage == null) it.bindNull(2) else it.bindText(2, errorMessage)
            it.bindLong(3, id)
            it.step()
        }
    }
}
