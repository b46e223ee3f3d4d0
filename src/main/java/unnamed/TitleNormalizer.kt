package unnamed

/** The clean title stored beside a catalogue row's name: trimmed, with single spaces. */
object TitleNormalizer {
    private val spaces = Regex("\\s+")

    fun normalize(title: String): String = title.trim().replace(spaces, " ")
}
