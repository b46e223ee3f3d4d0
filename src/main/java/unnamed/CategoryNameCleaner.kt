package unnamed

/**
 * A provider category name without the country or provider prefix panels put before it
 * ("EN | Action", "VOD - Drama", "FR: Kids" give "Action", "Drama", "Kids"): what movies and
 * series of the category take as their genre.
 */
object CategoryNameCleaner {
    private val prefix = Regex("^[^|:\\-]{1,12}(?:\\s*[|:]|\\s-|-\\s)\\s*")

    fun clean(name: String): String {
        val trimmed = name.trim()
        val stripped = trimmed.replaceFirst(prefix, "").trim()
        return stripped.ifEmpty { trimmed }
    }
}
