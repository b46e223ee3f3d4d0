package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The detail page of a film or series (route Detail) over the VOD details view model
 * (MovieListViewModel2, state [DetailUiState]). The hero shows the title, its tags, rating, the
 * episode count and "Joined from N playlists" for a series stitched from several playlists; the
 * action row (MovieActionsLambda) plays a film ("Play", or "Resume" and "Start over" while it is
 * in progress) or a series' episode ("Play S01E01" / "Resume S01E02"), toggles My List and goes
 * back. A series lists its seasons (two or more) and the chosen season's episodes, loaded from the
 * panel the first time the page opens. [onPlay] gets the item id, kind, series id, resume point
 * and title; [onOpenItem] opens another item's details (no section of this page links one).
 */
@Composable
fun DetailScreen(
    itemId: String,
    kind: ItemType,
    onBack: () -> Unit,
    onPlay: (String, ItemType, String?, Long, String) -> Unit,
    onOpenItem: (String, ItemType) -> Unit,
    viewModel: MovieListViewModel2 = appViewModel(),
) {
    LaunchedEffect(itemId, kind) {
        viewModel.load(itemId, kind)
        if (kind == ItemType.SERIES) VodDetailSteps.loadEpisodes(viewModel, itemId)
    }
    val stateHolder = viewModel.state.collectAsState()
    val state = stateHolder.value as DetailUiState
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    val actionsFocus = remember { FocusRequester() }
    val shown = state.movie != null || state.series != null
    if (!shown) {
        Column(Modifier.fillMaxSize().background(palette.background).padding(48.dp)) {
            AppText(if (state.isLoading) "Loading\u2026" else "This title is no longer in your playlists", style = typography.title)
            DetailButton("Back", primary = false, onClick = onBack)
        }
        return
    }
    // The first action takes the focus once it is laid out (SeriesEpisodeLoader retries on the next frames).
    LaunchedEffect(Unit) { SeriesEpisodeLoader().requestFocusWithRetry(actionsFocus) }
    val title = state.title
    @Suppress("UNCHECKED_CAST")
    val episodes = (state.episodesForSelectedSeason as List<Episode>?).orEmpty()
    LazyColumn(
        Modifier.fillMaxSize().background(palette.background),
        contentPadding = PaddingValues(horizontal = 48.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        // The backdrop (EpisodeListContent's header image): the film's or series' backdrop, else its poster.
        val image = state.movie?.backdropUrl ?: state.series?.backdropUrl ?: state.movie?.posterUrl ?: state.series?.posterUrl
        if (image != null) {
            item(key = "backdrop") { AppUi.posterImage(image, null, Modifier.fillMaxWidth().height(200.dp)) }
        }
        item(key = "hero") {
            Column(Modifier.widthIn(max = 900.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                AppText(title, style = typography.headline)
                AppText(detailTags(state, kind).joinToString("  \u00b7  "), style = typography.label.copy(color = palette.textSecondary))
                // The first commit's rating line (ComposeLambda kind 9): the rating, the episode count, "Joined from N playlists".
                val ratingLine = remember(kind, stateHolder) { ComposeLambda(kind, stateHolder, 9) }
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) { (ratingLine as @Composable () -> Unit)() }
                // The first commit's action row (MovieActionsLambda); its first button takes the focus.
                val playClick = remember(onPlay) {
                    ContentFunction5 { id, itemKind, seriesId, resumeMs, playTitle ->
                        onPlay(id as String, itemKind as ItemType, seriesId as String?, resumeMs as Long, playTitle as String)
                    }
                }
                val actions = MovieActionsLambda(kind, state.resumeProgress, playClick, itemId, stateHolder, viewModel, resumeEpisode(state), onBack)
                Row(Modifier.focusRequester(actionsFocus), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    (actions as @Composable () -> Unit)()
                }
            }
        }
        val synopsis = state.movie?.plot ?: state.series?.plot
        if (!synopsis.isNullOrBlank()) {
            item(key = "synopsis") { AppText(synopsis, style = typography.body, modifier = Modifier.widthIn(max = 900.dp)) }
        }
        @Suppress("UNCHECKED_CAST")
        val cast = (state.movie?.cast ?: state.series?.cast ?: emptyList<String>()) as List<Any?>
        if (cast.isNotEmpty()) {
            item(key = "cast") {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    AppText("Cast", style = typography.title)
                    AppText(cast.joinToString(", "), style = typography.bodySmall.copy(color = palette.textSecondary))
                }
            }
        }
        if (kind == ItemType.SERIES) {
            @Suppress("UNCHECKED_CAST")
            val seasons = (state.seasons as List<Int>?).orEmpty()
            if (seasons.size > 1) {
                item(key = "seasons") {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        items(seasons, key = { it }) { season ->
                            CatalogChipButton("Season $season", season == state.selectedSeason) { viewModel.selectedItem.value = season }
                        }
                    }
                }
            }
            item(key = "episodes-title") {
                val heading = state.selectedSeason?.let { "Season $it" } ?: "Episodes"
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    AppText(heading, style = typography.title)
                    when {
                        episodes.isNotEmpty() -> AppText("${episodes.size} episodes", style = typography.bodySmall.copy(color = palette.textSecondary))
                        state.isLoading -> AppText("Loading episodes\u2026", style = typography.body)
                        else -> {
                            AppText("No episodes listed", style = typography.title)
                            AppText("Your provider did not return episodes for this series.", style = typography.bodySmall.copy(color = palette.danger))
                        }
                    }
                }
            }
            items(episodes, key = { "episode:" + it.id }) { episode ->
                @Suppress("UNCHECKED_CAST")
                val progress = (state.progress as Map<String, WatchProgress>)[episode.id]
                val label = buildString {
                    append(episode.seasonEpisodeTag())
                    if (!episode.title.isNullOrBlank()) append("  ").append(episode.title)
                    if (progress != null && progress.isInProgress()) append("  \u00b7  ${(progress.progressFraction() * 100).toInt()}% watched")
                }
                DetailButton(label, primary = false, modifier = Modifier.fillMaxWidth()) {
                    val resume = if (progress != null && progress.isInProgress()) progress.positionMs else 0L
                    onPlay(episode.id, ItemType.SERIES, itemId, resume, "$title ${episode.seasonEpisodeTag()}")
                }
            }
        }
    }
}

/**
 * The hero's tags (EpisodeListContent's header): the kind ("Film" / "TV Series"), the year, the
 * running time, "N seasons" and up to three genres.
 */
private fun detailTags(state: DetailUiState, kind: ItemType): List<String> = buildList {
    add(if (kind == ItemType.SERIES) "TV Series" else "Film")
    state.movie?.year?.let { add(it.toString()) }
    state.series?.year?.let { add(it.toString()) }
    state.movie?.durationSeconds?.takeIf { it > 0 }?.let { add(AppUtils.formatDuration(it * 1000L)) }
    state.series?.seasonCount?.takeIf { it > 0 }?.let { add("$it seasons") }
    val genres = state.movie?.genres ?: state.series?.genres ?: emptyList<Any?>()
    genres.take(3).forEach { add(it.toString()) }
}

/**
 * The episode the series' play button starts (EpisodeListContent's pick): the one last watched,
 * or the one after it when it is finished, else the first unfinished episode, else the first.
 */
@Suppress("UNCHECKED_CAST")
internal fun resumeEpisode(state: DetailUiState): Episode? {
    val all = (state.episodes as List<Episode>?).orEmpty()
    val progress = state.progress as Map<String, WatchProgress>
    var pick: Episode? = null
    val resume = state.resumeProgress
    if (resume != null) {
        pick = all.firstOrNull { it.id == resume.itemId }
        if (pick != null && resume.isCompleted()) {
            pick = SeriesGrouper.findFirstAfter(all, pick.seasonNumber, pick.episodeNumber)
        }
    }
    return pick ?: all.firstOrNull { progress[it.id]?.isCompleted() != true } ?: all.firstOrNull()
}

@Composable
private fun DetailButton(text: String, primary: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val palette = LocalPalette.current
    val typography = SolviRioTheme.typography
    var focused by remember { mutableStateOf(false) }
    Box(
        modifier
            .onFocusChanged { focused = it.isFocused }
            .background(
                if (focused) palette.accent else if (primary) palette.onSurface.copy(alpha = 0.15f) else palette.surfaceRaised,
                RoundedCornerShape(24.dp),
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        AppText(text, style = typography.label.copy(color = if (focused) palette.background else palette.onSurface))
    }
}

/** A label of the detail header in [color] (a packed Color value; 0 = the accent colour): ComposeHelpers.drawLabel and ratingStars. */
@Composable
fun HeaderLabel(text: String, modifier: Modifier, color: Long) {
    val palette = LocalPalette.current
    AppText(text, style = SolviRioTheme.typography.bodySmall.copy(color = if (color == 0L) palette.accent else Color(color.toULong())), modifier = modifier)
}
