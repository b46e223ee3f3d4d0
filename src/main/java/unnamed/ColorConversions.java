package unnamed;

import androidx.core.graphics.ColorUtils;

/** Colour-space conversions, under the release's name (only the members called so far). */
public final class ColorConversions {
    private ColorConversions() {
    }

    /** The opaque sRGB colour of CIE XYZ values on the 0..100 scale (D65), as ARGB. */
    public static int argbFromXyz(float x, float y, float z) {
        return ColorUtils.XYZToColor(x, y, z);
    }
}
