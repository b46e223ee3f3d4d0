/*
 * Holds the constant initialPosition, which the static initializer sets to 0.
 */
package unnamed;

import androidx.media3.common.SimpleBasePlayer;

public abstract class PlayerConstants {
    public static final int initialPosition;

    static {
        initialPosition = 0;
        SimpleBasePlayer.PositionSupplier ZERO = SimpleBasePlayer.PositionSupplier.ZERO;
    }
}
