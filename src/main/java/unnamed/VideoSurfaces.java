package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

public abstract class VideoSurfaces {
    public static final void videoSurface(ExoPlayer exoPlayer, ScaleMode scaleMode, ModifierChain modifier, float aspectRatio, UiComposer composer, int changed) {
        int dirty;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startGroup(-996881711);
        // Each parameter owns a three-bit slot in changed, starting at bits 0, 3, 6 and 9. When
        // the caller left a slot at 0, the composer is asked, and the slot records changed or
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(exoPlayer) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changedInt(scaleMode.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composerImpl.changedFloat(aspectRatio) ? 2048 : 1024;
        }
        if (composerImpl.shouldRun(dirty & 1, (dirty & 1171) != 1170)) {
            LocalKey localKey = ComposerLocals.localKey;
            Object factory = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerMarkers.empty;
            // The factory and release lambdas are allocated only on first composition and reused
            // afterwards.
            if (factory == empty) {
                factory = new IndexedLambda(25);
                composerImpl.remember(factory);
            }
            UnaryFunction viewFactory = (UnaryFunction) factory;
            Object release = composerImpl.rememberedValue();
            if (release == empty) {
                release = new IndexedLambda(26);
                composerImpl.remember(release);
            }
            UnaryFunction viewRelease = (UnaryFunction) release;
            // The updater is rebuilt when scaleMode or aspectRatio is marked changed or the player
            // instance differs. A modifier change alone keeps the old updater.
            boolean invalid = ((dirty & 112) == 32) | composerImpl.changedInstance(exoPlayer) | ((dirty & 7168) == 2048);
            Object updater = composerImpl.rememberedValue();
            if (invalid || updater == empty) {
                updater = new SurfaceUpdater(exoPlayer, scaleMode, aspectRatio);
                composerImpl.remember(updater);
            }
            HostedView.render(viewFactory, modifier, viewRelease, (UnaryFunction) updater, composerImpl, ((dirty >> 3) & 112) | 3078);
        } else {
            composerImpl.skipGroup();
        }
        RestartScope restartScope = composerImpl.endGroup();
        if (restartScope != null) {
            // On restart the same arguments and the original changed flags are passed back in.
            restartScope.onRestart = new VideoSurfaceRestart(exoPlayer, scaleMode, modifier, aspectRatio, changed);
        }
    }
}
