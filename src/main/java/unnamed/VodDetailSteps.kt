package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What the detail page shows: the item (id and type), the chosen season, the active profile and the loading flag. */
data class DetailInputs(
    val id: String?,
    val type: ItemType,
    val season: Int?,
    val profileId: Long,
    val loading: Boolean,
)

/**
 * The page's state under SeasonsLoader's names for DetailUiState's fields, in its order: [mediaItem] the series,
 * [allWatchProgress] the progress by item, [forceRefresh] whether it is in My List, [includeSpecials] whether its
 * episodes are loading, [sourceCount] the number of playlists it is stitched from.
 */
fun DetailUiState(
    loading: Boolean,
    mediaItem: SeriesItem?,
    seasons: List<Season>,
    episodes: List<Episode>,
    selectedSeason: Int?,
    allWatchProgress: Map<String, WatchProgress>,
    resumeProgress: Any?,
    forceRefresh: Boolean,
    includeSpecials: Boolean,
    sourceCount: Int,
): DetailUiState = DetailUiState(loading, null, mediaItem, seasons, episodes, selectedSeason, allWatchProgress, resumeProgress as WatchProgress?, forceRefresh, includeSpecials, sourceCount, 0)

/** The steps of the detail page's view model (MovieListViewModel2). */
object VodDetailSteps {
    @JvmField
    val inputs: suspend (String?, ItemType, Int?, Long, Boolean) -> DetailInputs = { id, type, season, profileId, loading ->
        DetailInputs(id, type, season, profileId, loading)
    }

    /**
     * The page's state for each input: the film, or the series with its copies and episodes, which
     * the first commit's SeasonsLoader turns into seasons, the chosen season, the resume point and
     * the number of playlists; with the watch progress and whether it is in My List. Favourite,
     * progress and episode changes re-emit.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun state(vm: MovieListViewModel2, inputs: Flow<DetailInputs>): Flow<DetailUiState> = inputs.transformLatest { input ->
        val id = input.id
        if (id == null) {
            emit(DetailUiState(true, null, null, null, null, null, null, null, false, false, 0, 2047))
            return@transformLatest
        }
        val progress = vm.repository
        val favorite = progress.observeFavorite(input.profileId, id)
        val watched = progress.observeProgress(input.profileId)
        if (input.type == ItemType.MOVIE) {
            // Read again on each change of the films, so that a sync ending while the page is shown renames the film, or
            // shows it gone when the provider dropped it.
            val film = progress.database.database.invalidationTracker.createFlow("movies").map { vm.handle.getMovieById(id) }
            emitAll(combine(film, favorite, watched) { movie, fav, rows ->
                @Suppress("UNCHECKED_CAST") val map = rows as Map<String, WatchProgress>
                // 0x18: a film's seasons and episodes are empty lists (DetailUiState.equals reads them).
                DetailUiState(input.loading, movie, null, null, null, null, map, map[id], fav as Boolean, false, 1, 0x18)
            })
        } else {
            val series = vm.handle.getSeriesById(id)
            val members = vm.handle.getSeriesWithStitches(id)
            val episodes = vm.handle.database.observeEpisodes(id)
            emitAll(combine(favorite, watched, episodes) { fav, rows, list ->
                @Suppress("UNCHECKED_CAST") val map = rows as Map<String, WatchProgress>
                val models = list.map { it.toEpisodeModel() }
                val ids = models.mapTo(HashSet()) { it.id }
                // The series with its copies, season rows (without them SeasonsLoader numbers the seasons from the
                // episodes) and episodes; both load from the panel while input.loading is set (loadEpisodes).
                val seasons = vm.handle.database.getSeasons(id).map { it.toModel() }
                val stitched = StitchedSeries(series, members, seasons, models, emptyMap<String, String>())
                SeasonsLoader(stitched, input.season, vm, input.profileId, id, input.loading).invoke(map.filterKeys { it in ids }, fav as Boolean)
            })
        }
    }

    /** Adds the page's item to My List, or removes it, for the active profile. */
    @JvmStatic
    fun toggleFavorite(vm: MovieListViewModel2) {
        val id = vm.query.value as String? ?: return
        val type = vm.filter.value as ItemType
        vm.viewModelScope.launch {
            val profileId = vm.preferences.asFlow().first()
            val dao: DbHolder = vm.repository.database
            withContext(vm.preferences.dispatcher) { dao.toggleFavorite(profileId, id, type) }
        }
    }

    /**
     * Loads the series' seasons and episodes from its panel the first time its page opens
     * (ContentRepository.countStitchedSeries: XtreamSeriesSync for it and, with stitching, the
     * series joined to it); [MovieListViewModel2.loading] is set meanwhile.
     */
    @JvmStatic
    fun loadEpisodes(vm: MovieListViewModel2, id: String) {
        vm.viewModelScope.launch {
            vm.loading.value = true
            try {
                vm.handle.countStitchedSeries(id)
            } finally {
                vm.loading.value = false
            }
        }
    }
}
