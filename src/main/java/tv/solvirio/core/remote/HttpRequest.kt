package tv.solvirio.core.remote

import unnamed.SelectionUtils

/**
 * One request read by the companion server. Header names are lower-cased, so headers["content-type"]
 * finds Content-Type. query holds the decoded parameters after '?'.
 */
class HttpRequest(
    @JvmField val method: String,
    @JvmField val path: String,
    @JvmField val query: Map<String, String>,
    @JvmField val headers: Map<String, String>,
    @JvmField val body: ByteArray,
) {
    /**
     * The fields of a form-urlencoded body, read on first use; any other body gives no fields.
     */
    @Suppress("UNCHECKED_CAST")
    val form: Map<String, String> by lazy {
        // A missing content-type counts as empty.
        if ((headers["content-type"] ?: "").startsWith("application/x-www-form-urlencoded")) SelectionUtils.parseQuery(String(body, Charsets.UTF_8)) else emptyMap()
    }

    /** A form field, else the query parameter of that name. */
    fun param(name: String): String? = form[name] ?: query[name]
}
