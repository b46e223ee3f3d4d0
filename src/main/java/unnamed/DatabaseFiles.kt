package unnamed

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

/**
 * The database side of maintenance: [holder] is the context that owns "solvirio.db" and [payload]
 * the open database (a SolviRioDatabase).
 */
class DatabaseFiles(val holder: Context, val payload: Any) {

    /** Sums the sizes of the database file and its write-ahead log and shared-memory files. */
    fun getDatabaseFileSize(): Long {
        val databasePath = holder.getDatabasePath("solvirio.db")
        // Missing files count as zero, so a database that has never been created gives 0.
        return listOf(databasePath, File(databasePath.path + "-wal"), File(databasePath.path + "-shm"))
            .sumOf { if (it.exists()) it.length() else 0L }
    }

    companion object {
        /** Reads `PRAGMA <pragma>` as a number; a failed read or an empty answer gives null. */
        @JvmStatic
        fun readPragmaLong(database: SupportSQLiteDatabase, pragma: String): Long? =
            runCatching {
                database.query("PRAGMA $pragma").use { if (it.moveToFirst()) it.getLong(0) else null }
            }.getOrNull()
    }
}
