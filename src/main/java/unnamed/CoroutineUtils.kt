package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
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
    /**
     * A search hit's row (ChannelRowLambda's default case): artwork, title, the country flag and subtitle, "In My List"
     * when [selected]; OK runs [onClick], a long press [onLongClick] (none for hits that can't be favourites), and
     * [onFocused] when the row takes the focus and again on OK (a new query can put another hit in the focused row).
     */
    @JvmStatic
    @Composable
    fun searchHitRow(hit: DocHit, selected: Boolean, onLongClick: (() -> Unit)?, onClick: () -> Unit, modifier: Modifier, onFocused: () -> Unit) {
        val detail = listOfNotNull(hit.countryFlag, hit.subtitle, if (selected) "In My List" else null).joinToString("  ").ifBlank { null }
        LibraryRow(hit.title, detail, { onFocused(); onClick() }, modifier.onFocusChanged { if (it.isFocused) onFocused() }, image = hit.imageUrl, onLongClick = onLongClick)
    }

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

    /** [execute] (the caller's continuation first) under the name ContentListQuery calls. */
    @JvmStatic
    fun runQuery(completion: Continuation<Any?>, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        execute(completion, db, isReadOnly, inTransaction, block)

    /** [runOnDatabase] under the name SyncTaskCoroutine calls (the recording delete's row). */
    suspend fun runQuery(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performSuspending(db, isReadOnly, inTransaction, block)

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
    fun closeFinally(resource: java.io.Closeable?, cause: Throwable?) = closeQuietly(resource, cause)

    /** A new list that EpisodeListContent's header fills with the metadata parts. */
    @JvmStatic
    fun createList(): MutableList<Any?> = ArrayList()

    /** The header's metadata line: [parts] joined with a middle dot ("TV Series · 2020 · 2 seasons · Drama"). */
    @JvmStatic
    fun joinMetadata(parts: List<*>): String = parts.joinToString("  \u00b7  ")

    /**
     * The detail page's header (EpisodeListContent case 0), drawn with the caller's [composer]: the backdrop
     * [imageUrl] when there is one, then, inset by [padding] dp, the [kind] label ("Film", "TV Series"), the [title],
     * [subtitle] and [description] when given, the [metadata] line, the [badges] line (ComposeLambda kind 9) and the
     * [actions] row (MovieActionsLambda), and [bottomSpace] dp below.
     */
    @JvmStatic
    fun showHeader(
        imageUrl: String?,
        title: String,
        modifier: Modifier,
        subtitle: String?,
        kind: String,
        metadata: String,
        description: String?,
        padding: Float,
        badges: Function2<Composer, Int, Unit>,
        actions: Function2<Composer, Int, Unit>,
        bottomSpace: Float,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val header: @Composable () -> Unit = {
            val palette = LocalPalette.current
            val typography = SolviRioTheme.typography
            @Suppress("UNCHECKED_CAST")
            Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (imageUrl != null) AppUi.posterImage(imageUrl, null, Modifier.fillMaxWidth().height(200.dp))
                Column(Modifier.padding(horizontal = padding.dp).widthIn(max = 900.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    AppText(kind, style = typography.label.copy(color = palette.textSecondary))
                    AppText(title, style = typography.headline)
                    if (subtitle != null) AppText(subtitle, style = typography.title)
                    if (metadata.isNotEmpty()) AppText(metadata, style = typography.label.copy(color = palette.textSecondary))
                    if (description != null) AppText(description, style = typography.body)
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) { (badges as @Composable () -> Unit)() }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) { (actions as @Composable () -> Unit)() }
                }
                if (bottomSpace > 0f) Spacer(Modifier.height(bottomSpace.dp))
            }
        }
        @Suppress("UNCHECKED_CAST")
        (header as Function2<Composer, Int, Unit>).invoke(composer, 1)
    }
}
