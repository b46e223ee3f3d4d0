package unnamed

/** The home screen's hero: the featured item with its artwork, synopsis, meta line and play label. */
data class HomeFeaturedItem(
    @JvmField val item: ContentItem,
    @JvmField val backdropUrl: String?,
    @JvmField val logoUrl: String?,
    @JvmField val synopsis: String?,
    @JvmField val meta: String,
    @JvmField val playLabel: String,
)
