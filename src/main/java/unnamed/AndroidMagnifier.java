/*
 * Shows an android.widget.Magnifier at a source point, with an optional zoom and an optional
 * magnifier position. Each point is two floats packed into one long, with x in the high 32 bits
 * and y in the low 32.
 */
package unnamed;

import android.widget.Magnifier;

public final class AndroidMagnifier extends PlatformMagnifier {
    @Override
    public final void show(long sourceCenter, float zoom, long magnifierCenter) {
        // A NaN zoom leaves the magnifier's current zoom unchanged.
        if (!Float.isNaN(zoom)) {
            this.magnifier.setZoom(zoom);
        }
        Magnifier magnifier = this.magnifier;
        // The magnifier center is passed only when it is specified
        if ((0x7fffffff7fffffffL & magnifierCenter) != 9205357640488583168L) {
            // The mask clears the sign bit of each packed float, so the sentinel test ignores
            // sign.
            magnifier.show(
                    Float.intBitsToFloat((int) (sourceCenter >> 32)),
                    Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL)),
                    Float.intBitsToFloat((int) (magnifierCenter >> 32)),
                    Float.intBitsToFloat((int) (magnifierCenter & 0xffffffffL))
            );
            return;
        }
        magnifier.show(
                Float.intBitsToFloat((int) (sourceCenter >> 32)),
                Float.intBitsToFloat((int) (sourceCenter & 0xffffffffL))
        );
    }

    public AndroidMagnifier(Magnifier magnifier) {
        super(magnifier);
    }
}
