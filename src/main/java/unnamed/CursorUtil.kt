package unnamed

import androidx.room.util.getColumnIndex as roomColumnIndex
import androidx.room.util.getColumnIndexOrThrow as roomColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** The app's clock: wall-clock time in epoch milliseconds. */
object CursorUtil {
    /** How long ago [at] was, as the settings rows say it ("5 minutes ago"). */
    @JvmStatic
    fun formatTimestamp(at: Long): String = android.text.format.DateUtils.getRelativeTimeSpanString(at).toString()

    /**
     * How far [at] lies from [now] ("in 2 hours", "5 minutes ago"), to the minute, with DateUtils' format [flags]
     * (the channel row's event start).
     */
    @JvmStatic
    fun formatRelativeTime(flags: Int, at: Long, now: Long): String =
        android.text.format.DateUtils.getRelativeTimeSpanString(at, now, android.text.format.DateUtils.MINUTE_IN_MILLIS, flags).toString()

    /** The same "5 minutes ago" text, as the update card calls it. */
    @JvmStatic
    fun formatTimeAgo(at: Long): String = formatTimestamp(at)

    /** A byte count as the update card shows it ("12.3 MB"). */
    @JvmStatic
    fun formatSize(bytes: Long): String = unnamed.formatSize(bytes)

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = now()

    /** [now] under the name SearchIndexer calls. */
    @JvmStatic
    fun nowMillis(): Long = now()

    /** [now] under the name the view models call. */
    @JvmStatic
    fun currentTime(): Long = now()

    /** The index of the result column [name]; throws when the statement has no such column (Room's SQLiteStatementUtil). */
    @JvmStatic
    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(stmt, name)

    /** [getColumnIndexOrThrow] under the name ChannelQuery calls. */
    @JvmStatic
    fun columnIndex(stmt: SQLiteStatement, name: String): Int = roomColumnIndexOrThrow(stmt, name)

    /** The index of the result column [name], or -1. */
    @JvmStatic
    fun getColumnIndex(stmt: SQLiteStatement, name: String): Int = roomColumnIndex(stmt, name)

    /** [getColumnIndex] under the name the entity readers call (Room's own columnIndexOf is internal to Kotlin). */
    @JvmStatic
    fun columnIndexOf(stmt: SQLiteStatement, name: String): Int = roomColumnIndex(stmt, name)

    /** [value] kept within [min]..[max] (the first commit's clamps: progress fractions, scales, indexes). */
    @JvmStatic
    fun clamp(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    fun clampLong(value: Long, min: Long, max: Long): Long = value.coerceIn(min, max)

    /** [clampInt] under the name SyncBackoffCoroutine calls. */
    @JvmStatic
    fun coerceIn(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    /** The range from..to-1, under the name ExoPlaybackController calls. */
    @JvmStatic
    fun until(from: Int, to: Int): IntRange = from until to

    /** Updater.set for a layout node the first commit emits inline (PairingContent's row and column): NodeUpdaters.update. */
    @JvmStatic
    fun setProperty(composer: androidx.compose.runtime.Composer, block: Function2<Any?, Any?, Unit>, value: Any?) =
        NodeUpdaters.update(composer, block, value)

    /** The same Updater.set under the name the update card's row and column call. */
    @JvmStatic
    fun setValue(composer: androidx.compose.runtime.Composer, block: Function2<Any?, Any?, Unit>, value: Any?) =
        NodeUpdaters.update(composer, block, value)

    /** Runs [block] on the current node (the update card's rows). */
    @JvmStatic
    fun invokeUpdate(composer: androidx.compose.runtime.Composer, block: Function1<Any?, Unit>) = NodeUpdaters.reconcile(composer, block)

    /** Updater.set under the name ContentDialogs' box and columns call. */
    @JvmStatic
    fun applyNodeSetter(composer: androidx.compose.runtime.Composer, block: Function2<Any?, Any?, Unit>, value: Any?) =
        NodeUpdaters.update(composer, block, value)

    /** Updater.reconcile under the name ContentDialogs' box calls. */
    @JvmStatic
    fun applyNodeCallback(composer: androidx.compose.runtime.Composer, block: Function1<Any?, Unit>) = NodeUpdaters.reconcile(composer, block)

    /** The same Updater.reconcile under the name Favorites' actions row calls (ComposeContentLambda case 6). */
    @JvmStatic
    fun applyUpdate(composer: androidx.compose.runtime.Composer, block: Function1<Any?, Unit>) = NodeUpdaters.reconcile(composer, block)

    /** Updater.reconcile for such a node: NodeUpdaters.reconcile. */
    @JvmStatic
    fun runUpdate(composer: androidx.compose.runtime.Composer, block: Function1<Any?, Unit>) = NodeUpdaters.reconcile(composer, block)
}
