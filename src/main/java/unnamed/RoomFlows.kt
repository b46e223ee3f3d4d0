package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Room's observing query (androidx.room.coroutines.createFlow) under the name RecentSearchesLoader calls. */
object RoomFlows {
    fun createFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, block: (SQLiteConnection) -> Any?): Flow<Any?> =
        androidx.room.coroutines.createFlow(db, inTransaction, tables, block)
}
