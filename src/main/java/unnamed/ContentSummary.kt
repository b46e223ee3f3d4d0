package unnamed

/** One movie or series row as the home and favourites lists read it. */
class ContentSummary(
    @JvmField val rating: Float?,
    @JvmField val year: Int?,
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val cleanName: String,
    @JvmField val posterUrl: String?,
    @JvmField val backdropUrl: String?,
    @JvmField val logoUrl: String?,
)
