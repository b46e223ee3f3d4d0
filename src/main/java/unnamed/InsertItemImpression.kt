/*
 * Writes one item_impressions row on the given connection from the entity's item id, show time and
 * show count, and returns Unit.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.ItemImpressionEntity

/** Kind 11 (DatabaseOpsKt.insertItemImpressions): inserts one item_impressions row. */
class InsertItemImpression(dao: EpisodeDao, private val entity: ItemImpressionEntity, @JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        connection.prepare("INSERT INTO `item_impressions` (`itemId`,`shownAt`,`shownCount`) VALUES (?,?,?)").use {
            it.bindText(1, entity.itemId)
            it.bindLong(2, entity.shownAt)
            // The count is widened to Long because the statement binds integers with bindLong.
            it.bindLong(3, entity.shownCount.toLong())
            it.step()
        }
        return Unit
    }
}
