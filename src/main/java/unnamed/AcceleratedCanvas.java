/*
 * Canvas that always answers true when asked whether it is hardware accelerated.
 */
package unnamed;

import android.graphics.Canvas;

public final class AcceleratedCanvas extends Canvas {

    @Override
    public final boolean isHardwareAccelerated() {
        return true;
    }
}
