package unnamed

/**
 * A tile of the home rows: a movie, an episode of a series (with its [browseKey], the series id)
 * or a live channel, with its watch progress (and the watched duration) when it has one.
 */
data class ContentItem(
    @JvmField val id: String,
    @JvmField val type: ItemType,
    @JvmField val title: String,
    @JvmField val subtitle: String? = null,
    @JvmField val posterUrl: String? = null,
    @JvmField val backdropUrl: String? = null,
    @JvmField val logoUrl: String? = null,
    @JvmField val progress: Float? = null,
    @JvmField val positionMs: Long? = null,
    @JvmField val browseKey: String? = null,
    @JvmField val plot: String? = null,
    @JvmField val rating: Float? = null,
    @JvmField val year: Int? = null,
    @JvmField val badge: String? = null,
    @JvmField val resumeDuration: Long? = null,
) {
    val isLive: Boolean get() = type == ItemType.LIVE

    // The names DispatchRunnable tag 0 reads a tile under (ItemDescriptor there): the title it plays with, whether
    // it plays directly (live) and where it resumes.
    @JvmField val value: String = title
    @JvmField val playDirectly: Boolean = isLive
    @JvmField val resumeProgress: Float? = progress
    @JvmField val resumePosition: Long? = positionMs
}
