package unnamed

/** The string helpers the first commit's import and list code call by this name (kotlin.text underneath). */
object TextOps {
    @JvmStatic
    fun trimmed(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()

    @JvmStatic
    fun containsText(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** The first [count] characters of [text]. */
    @JvmStatic
    fun clip(count: Int, text: String): String = text.take(count)

    /** The text after the last [delimiter] in [text], or [missing] when there is none. */
    @JvmStatic
    fun afterLast(delimiter: Char, text: String, missing: String): String = text.substringAfterLast(delimiter, missing)

    @JvmStatic
    fun trimChars(text: String, vararg chars: Char): String = text.trim(*chars)

    @JvmStatic
    fun removeRange(text: CharSequence, range: IntRange): CharSequence = text.removeRange(range)
}
