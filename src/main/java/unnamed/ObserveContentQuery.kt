package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * Counts the stored movies and series together, leaving adult titles out when [filterAdult] is
 * set. Run by the flow that re-emits whenever either table changes.
 */
class ObserveContentQuery(private val filterAdult: Boolean) : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int =
        connection.prepare(
            "SELECT (SELECT COUNT(*) FROM movies WHERE ? = 0 OR isAdult = 0) + (SELECT COUNT(*) FROM series WHERE ? = 0 OR isAdult = 0)",
        ).use {
            val flag = if (filterAdult) 1L else 0L
            it.bindLong(1, flag)
            it.bindLong(2, flag)
            if (it.step()) it.getLong(0).toInt() else 0
        }
}
