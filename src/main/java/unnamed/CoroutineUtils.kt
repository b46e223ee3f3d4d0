package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * The coroutine helpers the first commit's lambda bodies call through `CoroutineUtils`. Only the
 * members those callers use are here.
 */
object CoroutineUtils {
    /** Runs [block] on one of [db]'s connections (a reader when [isReadOnly]), in a transaction when asked. */
    suspend fun <R> runOnDatabase(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    /** [runOnDatabase] under the name ProfileUpdateCoroutine calls. */
    suspend fun <R> perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    /** ContextCompat.checkSelfPermission under the release's name (0 when granted). */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
