package unnamed

/** The clean title stored beside a catalogue row's name: trimmed, with single spaces. */
object TitleNormalizer {
    private val spaces = Regex("\\s+")

    fun normalize(title: String): String = title.trim().replace(spaces, " ")

    /** The title without a trailing year, and that year or null ("The Long Road (2019)"). */
    fun splitTitle(title: String): Pair<String, Int?> = ImportHelpers.extractYear(title)
}
