package unnamed

import androidx.room.util.appendPlaceholders

/** The SQL-building helpers the first commit's DAOs call through `ChannelSyncUtil`. */
object ChannelSyncUtil {
    /** Appends one "?" per item of [items], then [first], [second] and [third]; the number of items. */
    @JvmStatic
    fun appendPlaceholdersAndCount(items: List<*>, builder: StringBuilder, first: String, second: String, third: String): Int {
        appendPlaceholders(builder, items.size)
        builder.append(first).append(second).append(third)
        return items.size
    }

    /** Appends [first] and [second]; the whole text. */
    @JvmStatic
    fun appendTwoAndGet(builder: StringBuilder, first: String, second: String): String =
        builder.append(first).append(second).toString()

    /** [first] followed by [second] (the settings pages' summary and heading lines). */
    @JvmStatic
    fun concatStrings(first: String, second: String): String = FlowHelper.concatStrings(first, second)

    /** [value] followed by [suffix]: "3 playlists". */
    @JvmStatic
    fun concatIntString(value: Int, suffix: String): String = FlowHelper.concatIntString(value, suffix)

    /** [first], [second] and [third] in a row. */
    @JvmStatic
    fun concatThree(first: String, second: String, third: String): String = FlowHelper.concatThree(first, second, third)

    /** Sets a layout node's composite key hash and reconciles it (the update card's changelog column). */
    @JvmStatic
    fun setKeyHashAndUpdate(
        hash: Int,
        composer: androidx.compose.runtime.Composer,
        setKeyHash: Function2<Any?, Any?, Unit>,
        same: androidx.compose.runtime.Composer,
        block: Function1<Any?, Unit>,
    ) = NodeUpdaters.setKeyHash(hash, composer, setKeyHash, same, block)
}
