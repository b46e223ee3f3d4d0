/*
 * Zero-argument action over one playlist, chosen by actionId. Id 0 reloads the playlist through
 * the controller's loader state, and any other id launches its removal on the controller's scope.
 * Both paths write a log message and set pendingState to null as their last step.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
public final class PlaylistAction2 implements Function0 {
    public final int actionId;
    public final PlaylistController playlistStore;
    public final PlaylistConfig playlist;
    public final MutableState pendingState;

    public PlaylistAction2(PlaylistController playlistStore, PlaylistConfig playlist, MutableState pendingState, int i) {
        this.actionId = i;
        this.playlistStore = playlistStore;
        this.playlist = playlist;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        MutableState favoriteStateFlow = this.pendingState;
        PlaylistConfig playlistConfig = this.playlist;
        switch (this.actionId) {
            case 0:
                long j = playlistConfig.id;
                PlaylistController playlistController = this.playlistStore;
                // The reload is keyed by the playlist's id, and the log line is written after the
                // load call.
                PlaylistLoader2.load(playlistController.loaderState, j, 2);
                PlaylistMessages appLogger = playlistController.logger;
                appLogger.info("Refreshing that playlist");
                favoriteStateFlow.setValue(null);
                break;
            default:
                long j2 = playlistConfig.id;
                PlaylistController playlistController2 = this.playlistStore;
                PlaylistMessages appLogger2 = playlistController2.logger;
                appLogger2.info("Removing playlist…");
                // The removal runs as a DelayedTask given the controller and the id; pendingState
                // is cleared as soon as launch returns, without waiting for that task.
                CoroutineLauncher.launch$default(playlistController2.scope, null, null, new DelayedTask(playlistController2, j2, null, 5), 3);
                favoriteStateFlow.setValue(null);
                break;
        }
        return unit;
    }
}
