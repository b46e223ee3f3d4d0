/*
 * Runs one of two actions on a playlist when invoked: mode 0 asks the loader to refresh it, and
 * any other mode flips its enabled flag. Both show a message through the host first. The toggle
 * runs later in a coroutine on the host's scope, so invoke returns before it finishes.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
public final class PlaylistAction implements Function0 {
    public final int mode;
    public final PlaylistController playlistHost;
    public final PlaylistConfig playlist;
    
    public PlaylistAction(PlaylistController playlistHost, PlaylistConfig playlist, int mode) {
        this.mode = mode;
        this.playlistHost = playlistHost;
        this.playlist = playlist;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        final PlaylistConfig playlist = this.playlist;
        switch (mode) {
        case 0: {
            long a = playlist.id;
            final PlaylistController host = this.playlistHost;
            PlaylistLoader2.refresh(host.loader, a, 2);
            host.messages.show("Refreshing that playlist");
            return unit;
        }
        default: {
            final long a2 = playlist.id;
            // The message reflects the state before the flip: an enabled playlist is reported as
            // having its channels removed, since b is its negation.
            final boolean enabled = playlist.enabled;
            final boolean b = !enabled;
            final PlaylistController host = this.playlistHost;
            host.messages.show(enabled ? "Removing that playlist's channels…" : "Enabling playlist…");
            final PlaylistToggle playlistController$timedToggle$1 = new PlaylistToggle(host, a2, b, null);
            int n = 3;
            // PlaylistToggle receives the target state b, not the current one, and starts with the
            // default start mode on host.scope.
            kotlinx.coroutines.BuildersKt.launch(host.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, playlistController$timedToggle$1);
            return unit;
        }
    }
    }
}
