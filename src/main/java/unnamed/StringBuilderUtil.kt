package unnamed

/** The SQL-text helper CatalogQueryFactory calls. */
object StringBuilderUtil {
    /** Appends the four texts in order. */
    @JvmStatic
    fun appendAll(builder: StringBuilder, first: String, second: String, third: String, fourth: String) =
        appendFour(builder, first, second, third, fourth)

    /** Appends the three texts and returns the finished SQL (ContentListQuery's last step). */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, first: String, second: String, third: String): String =
        LanguageFilterRepository.finish(builder, first, second, third)
}
