/*
 * Supplies one of five Player values, chosen by kind and read fresh from the player on every get()
 * call. Kind 0 gives current position, 1 buffered position, 2 content position and 3 content
 * buffered position; any other value gives total buffered duration.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;

public final class PlayerPositionSupplier implements SimpleBasePlayer.PositionSupplier {

    public final int kind;
    public final Player player;

    public PlayerPositionSupplier(int kind, Player player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final long get() {
        switch (this.kind) {
            case 0:
                return this.player.getCurrentPosition();
            case 1:
                return this.player.getBufferedPosition();
            case 2:
                return this.player.getContentPosition();
            case 3:
                return this.player.getContentBufferedPosition();
            default:
                return this.player.getTotalBufferedDuration();
        }
    }
}
