package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection

/** Raw SQL on a DAO's database, for the catalogue upgrade's bulk reads and writes. */
class ConnectionScope(private val database: RoomDatabase) {
    /** Runs [block] on a connection: a reader when [readOnly], inside a transaction when [exclusive]. */
    suspend fun <T> executeInTransaction(readOnly: Boolean, exclusive: Boolean, block: (SQLiteConnection) -> T): T =
        performSuspending(database, readOnly, exclusive, block)

    /** Runs [block] (DAO writes) as one transaction. */
    suspend fun executeWrite(block: suspend () -> Unit) {
        database.withTransaction { block() }
    }
}
