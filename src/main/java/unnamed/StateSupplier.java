/*
 * A Provider that defers one of eight static SimpleBasePlayer calls until get is invoked. The kind
 * code chooses the call. Each call takes the captured state plus the argument, cast to the type
 * that call expects.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Size;

public final class StateSupplier implements Provider {
    public final int kind;
    public final SimpleBasePlayer.State state;
    public final Object argument;

    /**
     * This constructor fixes kind 5, whose argument is the player itself. That case passes the
     * player first and the state second.
     */
    public StateSupplier(SimpleBasePlayer simpleBasePlayer, SimpleBasePlayer.State state) {
        this.kind = 5;
        this.argument = simpleBasePlayer;
        this.state = state;
    }

    @Override
    public final Object get() {
        // The argument is cast only here, so a kind paired with the wrong argument type fails with
        // ClassCastException at get time, not at construction. Any kind above 6 goes to M.
        switch (kind) {
            case 0:
                return SimpleBasePlayer.i(state, (Size) argument);
            case 1:
                return SimpleBasePlayer.q(state, (MediaMetadata) argument);
            case 2:
                return SimpleBasePlayer.D(state, (SurfaceHolder) argument);
            case 3:
                return SimpleBasePlayer.b(state, (SurfaceView) argument);
            case 4:
                return SimpleBasePlayer.w(state, (AudioAttributes) argument);
            case 5:
                return SimpleBasePlayer.S((SimpleBasePlayer) argument, state);
            case 6:
                return SimpleBasePlayer.y(state, (PlaybackParameters) argument);
            default:
                return SimpleBasePlayer.M(state, (TrackSelectionParameters) argument);
        }
    }

    /**
     * The caller must match kind to the argument type; for example, kind 3 needs a SurfaceView and
     * kind 6 needs PlaybackParameters.
     */
    public StateSupplier(SimpleBasePlayer.State state, Object object, int inKind) {
        this.kind = inKind;
        this.state = state;
        this.argument = object;
    }
}
