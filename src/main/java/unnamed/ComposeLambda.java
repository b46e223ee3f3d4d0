package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.solvirio.player.MainActivity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class serves many callbacks, chosen by `kind`. The types of first and second depend on kind
 * and are only cast inside invoke. A wrong pairing therefore fails with ClassCastException when
 * invoked, not when constructed.
 */
public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * marker is not stored or read.
     */
    public ComposeLambda(int marker, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final Object second = this.second;
        final Object first = this.first;
        switch (kind) {
            case 9: {
                final ItemType itemType = (ItemType) first;
                final State animatedValue = (State) second;
                final Composer composer = (Composer) o;
                final int changed = (Integer) o2;
                final boolean shouldRun = (changed & 3) != 2;
                final int flag = changed & 1;
                final Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRun, flag)) {
                    final Object key = ComposerKt.getInvocation();
                    final DetailUiState detailUiState = (DetailUiState) animatedValue.getValue();
                    final Movie movie = detailUiState.movie;
                    Number rating;
                    // Falls back to the series rating when there is no movie or the movie has no
                    // rating. With neither, no stars are drawn.
                    if (movie == null || (rating = movie.rating) == null) {
                        final SeriesItem series = detailUiState.series;
                        if (series != null) {
                            rating = series.rating;
                        }
                        else {
                            rating = null;
                        }
                    }
                    // The two branches use different group keys, so the composer keeps the rated
                    // and unrated cases apart.
                    if (rating == null) {
                        composerImpl.startReplaceGroup(-178535049);
                    }
                    else {
                        composerImpl.startReplaceGroup(-178535048);
                        ComposeHelpers.ratingStars(rating.floatValue(), null, composerImpl, 0);
                    }
                    composerImpl.endReplaceGroup();
                    // The episode count is shown only for series with at least one episode. For
                    // example, 12 episodes gives "12 episodes".
                    if (itemType == ItemType.SERIES && !((DetailUiState) animatedValue.getValue()).episodes.isEmpty()) {
                        composerImpl.startReplaceGroup(-178419945);
                        ComposeHelpers.drawLabel(ChannelSyncUtil.concatIntString(((DetailUiState) animatedValue.getValue()).episodes.size(), " episodes"), null, 0L, 0L, composerImpl, 0, 14);
                        composerImpl.endReplaceGroup();
                    }
                    else {
                        composerImpl.startReplaceGroup(-178326728);
                        composerImpl.endReplaceGroup();
                    }
                    // Shown only when the content was joined from more than one playlist. For
                    // example, 3 gives "Joined from 3 playlists".
                    if (((DetailUiState) animatedValue.getValue()).stitchedFrom > 1) {
                        composerImpl.startReplaceGroup(-177746005);
                        ComposeHelpers.drawLabel(DatabaseOpsKt.concatWithInt("Joined from ", ((DetailUiState) animatedValue.getValue()).stitchedFrom, " playlists"), null, 0L, 0L, composerImpl, 0, 14);
                        composerImpl.endReplaceGroup();
                    }
                    else {
                        composerImpl.startReplaceGroup(-177641256);
                        composerImpl.endReplaceGroup();
                    }
                }
                else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
        return unit;
    }
}
