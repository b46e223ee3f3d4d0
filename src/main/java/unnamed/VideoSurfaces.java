/*
 * Composable that shows an ExoPlayer in a hosted view. It remembers a view factory and a release
 * callback once, plus a SurfaceUpdater that is rebuilt when the player, scale mode or aspect ratio
 * changes, and passes all three with the modifier to HostedView.render. A restart scope re-runs it
 * with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

public abstract class VideoSurfaces {
    public static final void videoSurface(ExoPlayer exoPlayer, AspectMode scaleMode, Modifier modifier, float aspectRatio, Composer composer, int changed) {
        int dirty;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-996881711);
        // Each argument owns two bits of changed; when the caller left them 0, the composer
        // compares and sets the upper bit (4, 32, 256, 2048) for a change or the lower bit (2, 16,
        // 128, 1024) for none.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(exoPlayer) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(scaleMode.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changed(aspectRatio) ? 2048 : 1024;
        }
        // 1170 is the four unchanged bits, so the body runs when any argument changed or is
        // uncertain, or bit 0 is set.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            Object localKey = ComposerKt.getInvocation();
            Object factory = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (factory == empty) {
                factory = new IndexedLambda(25);
                composerImpl.updateRememberedValue(factory);
            }
            Function1 viewFactory = (Function1) factory;
            Object release = composerImpl.rememberedValue();
            if (release == empty) {
                release = new IndexedLambda(26);
                composerImpl.updateRememberedValue(release);
            }
            Function1 viewRelease = (Function1) release;
            // A change to the modifier alone keeps the old updater, since the modifier goes
            // straight to render.
            boolean invalid = ((dirty & 112) == 32) | composerImpl.changedInstance(exoPlayer) | ((dirty & 7168) == 2048);
            Object updater = composerImpl.rememberedValue();
            if (invalid || updater == empty) {
                updater = new SurfaceUpdater(exoPlayer, scaleMode, aspectRatio);
                composerImpl.updateRememberedValue(updater);
            }
            // Shifting dirty right by 3 moves the modifier's bits 128 and 256 down to 16 and 32,
            // the slot of render's second parameter.
            HostedView.render(viewFactory, modifier, viewRelease, (Function1) updater, composerImpl, ((dirty >> 3) & 112) | 3078);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new VideoSurfaceRestart(exoPlayer, scaleMode, modifier, aspectRatio, changed));
        }
    }
}
