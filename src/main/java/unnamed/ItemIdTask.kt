package unnamed

import androidx.sqlite.SQLiteConnection

/** Kind 4 (DatabaseOpsKt.deleteProfileItems): deletes the genre rows (item_genres) of the item [itemId]. */
class ItemIdTask(private val itemId: String, @JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        connection.prepare("DELETE FROM item_genres WHERE itemId = ?").use {
            it.bindText(1, itemId)
            it.step()
        }
        return Unit
    }
}
