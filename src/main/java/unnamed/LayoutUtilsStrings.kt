package unnamed

/**
 * The string-building members of LayoutUtils that query code calls. LayoutUtils itself stays out
 * of the build (it also holds media3-effect cases); callers import this object under its name.
 */
object LayoutUtilsStrings {
    /** A new builder holding [str]. */
    fun newBuilder(str: String): StringBuilder = StringBuilder().append(str)

    /**
     * Appends the four strings to [sb] and returns its whole text; the text stays in [sb], so a
     * caller may keep appending.
     */
    fun appendFour(sb: StringBuilder, str: String, str2: String, str3: String, str4: String): String {
        sb.append(str)
        sb.append(str2)
        sb.append(str3)
        sb.append(str4)
        return sb.toString()
    }
}
