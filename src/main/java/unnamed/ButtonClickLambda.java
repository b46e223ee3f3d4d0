package unnamed;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The film buttons of MovieActionsLambda's action row: kind 1 plays the film (from the saved position while it is
 * in progress: "Resume"), kind 2 ("Start over") plays it from the start. [onPlay] gets the item id, its kind, the
 * series id (none for a film), the start position and the title.
 */
public final class ButtonClickLambda implements Function0 {
    public final int kind;
    public final ContentFunction5 onPlay;
    public final String movieId;
    public final WatchProgress progress;
    public final State detailState;

    public ButtonClickLambda(ContentFunction5 onPlay, String movieId, WatchProgress progress, State detailState, int kind) {
        this.kind = kind;
        this.onPlay = onPlay;
        this.movieId = movieId;
        this.progress = progress;
        this.detailState = detailState;
    }

    public ButtonClickLambda(MovieListViewModel2 viewModel, ContentFunction5 onPlay, String movieId, State detailState, int kind) {
        this(onPlay, movieId, null, detailState, kind);
    }

    @Override
    public final Object invoke() {
        String title = ((DetailUiState) this.detailState.getValue()).getTitle();
        long resumeMs = this.kind == 1 && this.progress != null && this.progress.isInProgress() ? this.progress.positionMs : 0L;
        this.onPlay.invoke(this.movieId, ItemType.MOVIE, null, resumeMs, title);
        return Unit.INSTANCE;
    }
}
