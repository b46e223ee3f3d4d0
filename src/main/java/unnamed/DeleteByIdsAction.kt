/*
 * Writes genre rows on the connection it is invoked with. For each element of rows, it prepares an
 * insert-or-replace into item_genres, binds the five columns in order, steps once, and closes the
 * statement through use, then returns Unit.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.ItemGenreEntity

/** EpisodeDao.deleteByIds (kind 2): stores the genre rows (item_genres) of [rows], each with its own syncedAt. */
class DeleteByIdsAction(dao: EpisodeDao, private val rows: List<*>, @JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        for (row in rows) {
            // An element that is not an ItemGenreEntity throws ClassCastException here.
            row as ItemGenreEntity
            connection.prepare("INSERT OR REPLACE INTO item_genres (itemId, sourceId, kind, genre, syncedAt) VALUES (?, ?, ?, ?, ?)").use {
                it.bindText(1, row.itemId)
                it.bindLong(2, row.sourceId)
                it.bindText(3, row.kind)
                it.bindText(4, row.genre)
                it.bindLong(5, row.syncedAt)
                it.step()
            }
        }
        return Unit
    }
}
