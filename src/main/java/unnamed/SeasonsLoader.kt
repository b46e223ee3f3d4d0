/*
 * Builds the detail screen state for a possibly stitched series from its episodes, seasons and
 * watch progress. Seasons come from the stitched data when present; otherwise they are derived
 * from the episodes. The resume progress comes from the supplied map when several sources are
 * stitched, and from the repository when there is only one.
 */
package unnamed

internal class SeasonsLoader(
    private val stitched: StitchedSeries,
    private val requestedSeason: Int?,
    private val viewModel: MovieListViewModel2,
    private val delayMs: Long,
    private val showId: String,
    private val includeSpecials: Boolean
) {

    suspend fun invoke(
        resultMap: Map<String, WatchProgress>,
        forceRefresh: Boolean
    ): DetailUiState {
       val episodes = stitched.episodes
       // Fallback seasons are the distinct episode season numbers in ascending order. Each season
       // gets an id of the form showId:season:N and an episode count taken from the matching
       // episodes, so episodes in seasons 2, 1, 2 yield Season 1 with 1 episode and Season 2 with
       // 2.
       val seasons = stitched.seasons.ifEmpty {
            episodes.map { it.seasonNumber }.distinct().sorted().map { season ->
                Season(
                    id = "$showId:season:$season",
                    sourceId = showId,
                    title = "Season $season",
                    description = null,
                    posterUrl = null,
                    mediaType = null,
                    seasonNumber = season,
                    episodeCount = episodes.count { it.seasonNumber == season }
                )
            }
        }

        val series = stitched.series

        // This is null when no season is requested and no seasons exist.
        val seasonNumber = requestedSeason ?: seasons.firstOrNull()?.seasonNumber

        // With several members, the entry with the greatest updatedAt is used. An empty map gives
        // null here.
        val progress = if (stitched.members.size > 1) {
            resultMap.values.maxByOrNull { it.updatedAt }
        } else {
            viewModel.repository.loadProgress(
                delayMs,
                showId
            )
        }

        return DetailUiState(
            loading = false,
            mediaItem = series,
            seasons = seasons,
            episodes = episodes,
            selectedSeason = seasonNumber,
            allWatchProgress = resultMap,
            resumeProgress = progress,
            forceRefresh = forceRefresh,
            includeSpecials = includeSpecials,
            sourceCount = stitched.members.size
        )
    }
}
