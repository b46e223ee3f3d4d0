package unnamed

/** Text helpers under the release's name (only the members called so far). */
object TextOutlines {
    /** [prefix] followed by [code]: prefixWith(401, "HTTP ") gives "HTTP 401". */
    fun prefixWith(code: Int, prefix: String): String = prefix + code
}
