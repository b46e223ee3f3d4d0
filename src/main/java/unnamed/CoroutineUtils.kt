package unnamed

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow

/**
 * The coroutine helpers the first commit's lambda bodies call through `CoroutineUtils`. Only the
 * members those callers use are here.
 */
object CoroutineUtils {
    /** Runs [block] on one of [db]'s connections (a reader when [isReadOnly]), in a transaction when asked. */
    suspend fun <R> runOnDatabase(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    /** Room's observing query: [block] runs again on [db] each time one of [tableNames] changes (ContentRepository, WatchProgressRepository). */
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        androidx.room.coroutines.createFlow(db, inTransaction, tableNames, block)

    /** [runOnDatabase] under the name RecordingLatencyTracker calls. */
    suspend fun <R> runInTransaction(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    /** [runOnDatabase] under the name ProfileUpdateCoroutine calls. */
    suspend fun <R> perform(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)

    /** [runOnDatabase] under the name ContentRepository calls, for the first commit's query classes (their rows typed by the caller). */
    @Suppress("UNCHECKED_CAST")
    suspend fun <R> execute(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): R =
        performSuspending(db, isReadOnly, inTransaction, block) as R

    /**
     * [runOnDatabase] for the first commit's Java DAOs, which hand over their caller's continuation
     * first: the rows, or COROUTINE_SUSPENDED when the caller resumes with them later.
     */
    @JvmStatic
    fun execute(completion: Continuation<Any?>, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        suspend { performSuspending(db, isReadOnly, inTransaction, block) }.startCoroutineUninterceptedOrReturn(completion)

    /** Runs [block], a DAO write that opens its own transaction on [db] (DatabaseOpsKt.syncMovies/syncSeries). */
    suspend fun runWithContext(db: RoomDatabase, block: ListProcessor): Any? = block.run()

    /** [execute] under the name EpisodeDao calls. */
    @JvmStatic
    fun runDatabase(completion: Continuation<Any?>, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        execute(completion, db, isReadOnly, inTransaction, block)

    /** ContextCompat.checkSelfPermission under the release's name (0 when granted). */
    @JvmStatic
    fun checkPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    /** A read-only list of [elements] (the standard library's listOf under the name the matchers call). */
    @JvmStatic
    fun listOf(elements: Array<out Any?>): List<Any?> = kotlin.collections.listOf(*elements)

    /** A read-only list of one [element]. */
    @JvmStatic
    fun listOf(element: Any?): List<Any?> = kotlin.collections.listOf(element)

    /** An index ran past Int.MAX_VALUE. */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /** Closes [resource], adding a failure of close to [cause] when there is one (Kotlin's use). */
    @JvmStatic
    fun closeFinally(resource: java.io.Closeable?, cause: Throwable?) {
        when {
            resource == null -> {}
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
        }
    }
}
