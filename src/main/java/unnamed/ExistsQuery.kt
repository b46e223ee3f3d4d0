package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Whether a recording of [channelId] starting at [startAt] is already stored (and not cancelled):
 * RecordingDaoImpl.existsAt and scheduleRecording run it. [kind] is the merged statement's case; this
 * is its only one.
 */
class ExistsQuery(
    private val channelId: String,
    private val startAt: Long,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SQLiteConnection) -> Boolean {
    override fun invoke(connection: SQLiteConnection): Boolean =
        connection.prepare(
            "\n        SELECT EXISTS(\n            SELECT 1 FROM recordings\n            WHERE channelId = ? AND startAt = ? AND state != 'CANCELLED'\n        )\n        ",
        ).use {
            it.bindText(1, channelId)
            it.bindLong(2, startAt)
            it.step() && it.getLong(0) != 0L
        }
}
