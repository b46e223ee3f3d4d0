package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Reads one page of 1000 catalogue rows in id order, starting at [offset]: channels for kinds 0
 * and 1, series (with their year) for kind 3.
 */
class BatchQuery(private val offset: Int, private val kind: Int) : (SQLiteConnection) -> List<CatalogRow> {
    override fun invoke(connection: SQLiteConnection): List<CatalogRow> {
        val sql = when (kind) {
            3 -> "SELECT id, name, year FROM series ORDER BY id LIMIT 1000 OFFSET ?"
            else -> "SELECT id, name, NULL FROM channels ORDER BY id LIMIT 1000 OFFSET ?"
        }
        return connection.prepare(sql).use {
            it.bindLong(1, offset.toLong())
            val rows = ArrayList<CatalogRow>()
            while (it.step()) {
                rows.add(CatalogRow(it.getText(0), it.getText(1), if (it.isNull(2)) null else it.getLong(2).toInt()))
            }
            rows
        }
    }
}
