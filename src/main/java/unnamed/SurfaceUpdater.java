package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The video surface's update: the view shows exoPlayer (set only when it is another one) and fills
 * its box as scaleMode says. aspectRatio is kept as the surface passes it; the view takes the
 * picture's ratio from the video itself.
 */
public final class SurfaceUpdater implements Function1 {
    public final ExoPlayer exoPlayer;
    public final AspectMode scaleMode;
    public final float aspectRatio;

    public SurfaceUpdater(ExoPlayer exoPlayer, AspectMode scaleMode, float aspectRatio) {
        this.exoPlayer = exoPlayer;
        this.scaleMode = scaleMode;
        this.aspectRatio = aspectRatio;
    }

    @Override
    public final Object invoke(Object view) {
        PlayerView playerView = (PlayerView) view;
        if (playerView.getPlayer() != exoPlayer) {
            playerView.setPlayer(exoPlayer);
        }
        playerView.setResizeMode(PlayerViewModelActionsKt.resizeMode(scaleMode));
        return Unit.INSTANCE;
    }
}
