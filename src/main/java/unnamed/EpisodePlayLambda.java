package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The series' play button of MovieActionsLambda's action row: plays [episode] of the series [seriesId] from its
 * saved position while it is in progress ("Resume S01E02"), else from the start, titled with the episode's tag.
 */
public final class EpisodePlayLambda implements Function0 {
    public final ContentFunction5 onPlay;
    public final Episode episode;
    public final String seriesId;
    public final WatchProgress progress;
    public final State detailState;

    public EpisodePlayLambda(ContentFunction5 onPlay, Episode episode, String seriesId, WatchProgress progress, State detailState) {
        this.onPlay = onPlay;
        this.episode = episode;
        this.seriesId = seriesId;
        this.progress = progress;
        this.detailState = detailState;
    }

    @Override
    public final Object invoke() {
        String title = ((DetailUiState) this.detailState.getValue()).getTitle();
        long resumeMs = this.progress != null && this.progress.isInProgress() ? this.progress.positionMs : 0L;
        this.onPlay.invoke(this.episode.id, ItemType.SERIES, this.seriesId, resumeMs, title + " " + this.episode.seasonEpisodeTag());
        return Unit.INSTANCE;
    }
}
