package unnamed

/** The placeholder helpers CatalogQueryFactory calls. */
object SqlBuilderUtil {
    /** Appends one "?" per item of [items], then [first], [second] and [third]; the number of items. */
    @JvmStatic
    fun appendPlaceholders(items: List<*>, builder: StringBuilder, first: String, second: String, third: String): Int =
        ChannelSyncUtil.appendPlaceholdersAndCount(items, builder, first, second, third)

    /** Appends [first] and [second]; the whole text. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String, second: String): String =
        ChannelSyncUtil.appendTwoAndGet(builder, first, second)
}
