package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow as roomCreateFlow
import androidx.room.util.performSuspending as roomPerformSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Room's query runners under the names ProfileSyncCoroutine calls. */
object DbUtil {
    /** Runs [block] on a connection of [db] (Room's performSuspending). */
    suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformSuspending(db, isReadOnly, inTransaction, block)

    /** [block]'s result, again each time one of [tables] changes (Room's createFlow). */
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        roomCreateFlow(db, inTransaction, tables, block)
}
