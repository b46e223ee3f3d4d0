package unnamed

/**
 * A season of a series on the detail page (DetailUiState.seasons): SeasonsLoader builds it (under the name MediaItem2)
 * and EpisodeListContent case 1 and the season chips read its number and title.
 */
data class Season(
    @JvmField val id: String,
    @JvmField val sourceId: String,
    @JvmField val title: String,
    @JvmField val description: String?,
    @JvmField val posterUrl: String?,
    @JvmField val mediaType: ItemType?,
    @JvmField val seasonNumber: Int,
    @JvmField val episodeCount: Int,
)
