package unnamed

/** One home row ("continue", "new-movies", "new-series", "top-movies", ...) and its items. */
data class ContentGroup(
    @JvmField val key: String,
    @JvmField val items: List<ContentItem>,
)
