package unnamed

/** The standard library's string helpers under the release's name (only the members called). */
object StringHelpers {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    /** A builder holding the five parts in order (XmltvParser's summary line). */
    @JvmStatic
    fun builder(first: String, second: Any?, third: String, fourth: Any?, fifth: String): StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
}
