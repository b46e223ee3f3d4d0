/*
 * Converts between CIE L*a*b* and XYZ relative to the white point in
 * AbstractComposeDecoder.whitePointXyz. Component 0 is lightness in [0, 100], and components 1 and
 * 2 lie in [-128, 128]; every conversion clamps to these ranges. toXy and toZ split the inverse
 * conversion between them. xyzaToColor runs the forward conversion and packs the result through
 * AbstractComposeDecoder.packColor.
 */
package unnamed;

public final class LabColorSpace extends ColorSpaceModel {
    public static final LabColorSpaceCompanion Companion = new LabColorSpaceCompanion();

    public LabColorSpace(String str, long j, int i) {
        super(str, j, i);
    }

    @Override
    public final float getMaxValue(int i) {
        return i == 0 ? 100.0f : 128.0f;
    }

    @Override
    public final float getMinValue(int i) {
        return i == 0 ? 0.0f : -128.0f;
    }

    @Override
    public final long toXy(float f, float f2, float f3) {
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 100.0f) {
            f = 100.0f;
        }
        if (f2 < -128.0f) {
            f2 = -128.0f;
        }
        if (f2 > 128.0f) {
            f2 = 128.0f;
        }
        // This is the inverse CIELAB step: it cubes above 6/29 (0.20689656) and otherwise uses
        // 3·(6/29)²·(t − 4/29). For L = 0, fy = 16/116 = 4/29, so Y comes out 0; for L = 100, fy =
        // 1 and Y equals the white point's Y. Only L and a are read here, and toZ reads only L and
        // b.
        float fy = (f + 16.0f) / 116.0f;
        float f4 = fy + (f2 * 0.002f);
        float f5 = f4 > 0.20689656f ? f4 * f4 * f4 : (f4 - 0.13793103f) * 0.12841855f;
        float f6 = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
        float[] whitePoint = AbstractComposeDecoder.whitePointXyz;
        float f7 = f5 * whitePoint[0];
        float f8 = f6 * whitePoint[1];
        // X goes in the high 32 bits and Y in the low 32; masking Y's bits stops sign extension
        // from overwriting X.
        return (((long) Float.floatToRawIntBits(f8)) & 4294967295L) | (((long) Float.floatToRawIntBits(f7)) << 32);
    }

    @Override
    public final float toZ(float f, float f2, float f3) {
        if (f < 0.0f) {
            f = 0.0f;
        }
        if (f > 100.0f) {
            f = 100.0f;
        }
        if (f3 < -128.0f) {
            f3 = -128.0f;
        }
        if (f3 > 128.0f) {
            f3 = 128.0f;
        }
        float f4 = ((f + 16.0f) / 116.0f) - (0.005f * f3);
        return (f4 > 0.20689656f ? f4 * f4 * f4 : 0.12841855f * (f4 - 0.13793103f)) * AbstractComposeDecoder.whitePointXyz[2];
    }

    @Override
    public final long xyzaToColor(float f, float f2, float f3, float f4, ColorSpaceModel target) {
        float[] whitePoint = AbstractComposeDecoder.whitePointXyz;
        float f5 = f / whitePoint[0];
        float f6 = f2 / whitePoint[1];
        float f7 = f3 / whitePoint[2];
        // This is the forward step: it takes the cube root above (6/29)³ and otherwise uses
        // 7.787·t + 4/29. Feeding in the white point itself gives ratios of 1, so L = 100 and a =
        // b = 0.
        float fx = f5 > 0.008856452f ? (float) Math.cbrt(f5) : (7.787037f * f5) + 0.13793103f;
        float fy = f6 > 0.008856452f ? (float) Math.cbrt(f6) : (7.787037f * f6) + 0.13793103f;
        float fz = f7 > 0.008856452f ? (float) Math.cbrt(f7) : (7.787037f * f7) + 0.13793103f;
        float lightness = (116.0f * fy) - 16.0f;
        float aStar = 500.0f * (fx - fy);
        float bStar = 200.0f * (fy - fz);
        if (lightness < 0.0f) {
            lightness = 0.0f;
        }
        if (lightness > 100.0f) {
            lightness = 100.0f;
        }
        if (aStar < -128.0f) {
            aStar = -128.0f;
        }
        if (aStar > 128.0f) {
            aStar = 128.0f;
        }
        if (bStar < -128.0f) {
            bStar = -128.0f;
        }
        if (bStar > 128.0f) {
            bStar = 128.0f;
        }
        return AbstractComposeDecoder.packColor(lightness, aStar, bStar, f4, target);
    }
}
