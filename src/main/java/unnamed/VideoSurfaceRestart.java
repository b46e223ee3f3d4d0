/*
 * Stores the player, scale mode, modifier, aspect ratio and changed flags of one videoSurface
 * call. When invoked with a Composer, it calls VideoSurfaces.videoSurface again with those same
 * stored values, ignores its second argument and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts VideoSurfaces.videoSurface with the arguments of the skipped composition. */
public final class VideoSurfaceRestart implements Function2 {
    public final ExoPlayer exoPlayer;
    public final AspectMode scaleMode;
    public final Modifier modifier;
    public final float aspectRatio;
    public final int changed;

    public VideoSurfaceRestart(ExoPlayer exoPlayer, AspectMode scaleMode, Modifier modifier, float aspectRatio, int changed) {
        this.exoPlayer = exoPlayer;
        this.scaleMode = scaleMode;
        this.modifier = modifier;
        this.aspectRatio = aspectRatio;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        // Bit 0 is set on the stored flags before updateChangedFlags turns them into the flags for
        // the repeated call.
        VideoSurfaces.videoSurface(this.exoPlayer, this.scaleMode, this.modifier, this.aspectRatio, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
