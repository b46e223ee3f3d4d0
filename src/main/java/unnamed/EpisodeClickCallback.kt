package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/**
 * The rows of Detail's episode list (EpisodeListContent case 1): one button per episode of the chosen season,
 * "S01E02  Title" with how much of it was watched. OK plays it through [onPlay] (id, kind, [seriesId], the resume
 * point of an episode in progress, "Title S01E02"); the focused episode is remembered in [itemBuilder].
 */
class EpisodeClickCallback(
    private val episodes: List<*>,
    private val itemBuilder: ItemBuilder,
    private val onPlay: ContentFunction5,
    private val seriesId: String?,
    private val state: State<*>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(episodes.size, key = { "episode:" + (episodes[it] as Episode).id }) { index ->
            val episode = episodes[index] as Episode
            val detail = state.value as DetailUiState
            val progress = detail.progress[episode.id] as WatchProgress?
            val inProgress = progress != null && progress.isInProgress()
            val label = buildString {
                append(episode.seasonEpisodeTag())
                if (!episode.title.isNullOrBlank()) append("  ").append(episode.title)
                if (inProgress) append("  \u00b7  ${(progress!!.progressFraction() * 100).toInt()}% watched")
            }
            val key = "episode:" + episode.id
            DetailButton(label, primary = false, modifier = ComposeHelpers.conditionalModifier(Modifier, itemBuilder, key).onFocusChanged { if (it.isFocused) itemBuilder.setTarget(key) }) {
                val resume = if (inProgress) progress!!.positionMs else 0L
                onPlay.invoke(episode.id, ItemType.SERIES, seriesId, resume, detail.title + " " + episode.seasonEpisodeTag())
            }
        }
    }
}
