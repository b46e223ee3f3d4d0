package unnamed

/** A resolved stream link: the URL to open and the request headers and user agent it needs. */
data class MediaItemData(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val isLive: Boolean = false,
    val userAgent: String? = null,
)
