package unnamed

import okhttp3.HttpUrl

/**
 * One GET request: the URL and its headers as name/value pairs, in the order they are sent.
 */
class HttpRequestData(
    val url: String,
    val headers: List<Pair<String, String>> = emptyList(),
) {
    class Builder {
        private var url: String? = null
        private val headers = ArrayList<Pair<String, String>>()

        fun url(url: HttpUrl): Builder = apply { this.url = url.toString() }

        fun url(url: String): Builder = apply { this.url = url }

        /** Replaces every earlier value of the header, compared without case. */
        fun header(name: String, value: String): Builder = apply {
            headers.removeAll { it.first.equals(name, ignoreCase = true) }
            headers.add(name to value)
        }

        fun build(): HttpRequestData = HttpRequestData(checkNotNull(url) { "url == null" }, headers.toList())
    }
}
