package unnamed

/** The standard library's string helpers under the release's name (only the members called). */
object StringHelpers {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
