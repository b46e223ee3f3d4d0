package unnamed

import androidx.sqlite.SQLiteConnection
import tv.solvirio.core.database.entity.FavoriteEntity

/**
 * Room's insert step of a DAO's write (DatabaseOpsKt.addFavorite): kind 7 inserts the favourite
 * [entity] through the favourites DAO's ([store], a RoomDb) insert adapter.
 */
class InsertBlock(val store: Any, val entity: Any, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        (store as RoomDb).favoriteInsertAdapter.insert(connection, entity as FavoriteEntity)
    }
}
