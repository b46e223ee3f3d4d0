package unnamed

/**
 * What the focused player tile shows (FlowMapper kind 7): the favourite target it belongs to, its
 * title and subtitle, and its images. [programme] is the guide entry on air, when known.
 */
data class NowPlaying(
    val categoryId: String,
    val kind: String,
    val title: String,
    val subtitle: String,
    val trackId: String?,
    val imageUrl: String?,
    val iconUrl: String?,
    val programme: Programme?,
)
