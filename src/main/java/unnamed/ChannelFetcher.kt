package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Runs an UPDATE whose first parameter is [key] (bound as NULL when null) and whose remaining
 * parameters are [ids], as built by the catalogue upgrade ("... SET x = ? WHERE id IN (...)").
 * Kind 0 writes channels, kind 1 series; the statement text carries the table.
 */
class ChannelFetcher(
    private val kind: Int,
    private val sql: String,
    private val key: String?,
    private val ids: List<String>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(sql).use {
            if (key == null) it.bindNull(1) else it.bindText(1, key)
            ids.forEachIndexed { index, id -> it.bindText(index + 2, id) }
            it.step()
        }
    }
}
