package unnamed

/** The SQL-text helper CatalogQueryFactory calls. */
object StringBuilderUtil {
    /** Appends the four texts in order. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) =
        appendFour(builder, first, second, third, fourth)
}
