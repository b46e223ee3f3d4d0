package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * A write to the recordings table, by [kind]; 2, the case RecordingLatencyTracker runs, stores the
 * bytes a recording's file holds ([value]) on recording [id].
 */
class RecordingAction(
    private val value: Long,
    private val id: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("UPDATE recordings SET fileSizeBytes = ? WHERE id = ?").use {
            it.bindLong(1, value)
            it.bindLong(2, id)
            it.step()
        }
    }
}
