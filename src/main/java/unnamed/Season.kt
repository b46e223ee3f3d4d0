package unnamed

/**
 * A season of a series on the detail page (DetailUiState.seasons): SeasonsLoader builds it (under the name MediaItem2)
 * or takes the series' season rows (SeasonEntity.toModel, under the table's names), and EpisodeListContent case 1 and
 * the season chips read its number and title.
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
) {
    /** A season row of the series (SeasonEntity.toModel): [seriesRowId] is its source, [name] its title, [overview] its description. */
    constructor(id: String, seriesRowId: String, number: Int, name: String, overview: String?, posterUrl: String?, episodeCount: Int, airDate: Long?) :
        this(id, seriesRowId, name, overview, posterUrl, null, number, episodeCount)
}
